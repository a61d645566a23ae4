/*
 * Shows the anchor tab of the wealth screen. It inflates the shared plain-screen layout and sets
 * its title to the anchor-rank string.
 */
package com.yb.ballworld.user.ui.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yb.ballworld.user.R;

/**
 * The anchor tab of the wealth screen (plain form): its title.
 */
public class AnchorFragment extends Fragment {

    /**
     * Takes no arguments, so the fragment needs nothing from its caller.
     */
    public static AnchorFragment newInstance() {
        return new AnchorFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.account_plain_screen, container, false);
        ((TextView) view.findViewById(R.id.plain_title)).setText(R.string.user_anchor_rank);
        return view;
    }
}
