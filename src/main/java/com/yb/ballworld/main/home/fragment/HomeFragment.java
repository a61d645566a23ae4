/*
 * Puts a PopularFragment into an otherwise empty FrameLayout once the view exists, built from the
 * anchor groups the live API client returns. A failed load goes through the same onSuccess path
 * with an empty list, so both outcomes run one transaction.
 */
package com.yb.ballworld.main.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belnevio.sports.LiveApiClient;
import com.belnevio.sports.ResultCallback;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home tab: loads the anchor groups, then shows them as the tabs of a PopularFragment (none
 * when the load fails, which shows its empty page).
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // A child fragment transaction needs a container id, and a generated id does not clash
        // with ids from the app's layouts.
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        new LiveApiClient().getAnchorGroups(new ResultCallback<List<AnchorGroup>>() {
            @Override
            public void onSuccess(List<AnchorGroup> groups) {
                getChildFragmentManager().beginTransaction()
                        .replace(view.getId(), PopularFragment.newInstance(new ArrayList<>(groups))).commit();
            }

            @Override
            public void onFailed(int code, String msg) {
                onSuccess(new ArrayList<>());
            }

            @Override
            public boolean isActive() {
                // True only while this fragment still shows the view the load was started for, so
                // a result arriving after the view was destroyed or recreated can be told apart.
                return getView() == view;
            }
        });
    }
}
