/*
 * Shows the wealth tab of the wealth screen in the shared plain-screen layout, with the money-rank
 * title and a line giving the onlyTab flag.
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
 * The wealth tab of the wealth screen (plain form): its title and whether it is the only tab.
 */
public class WalletFragment extends Fragment {

    /**
     * Puts onlyTab in the fragment's arguments, which the framework restores when the fragment is
     * recreated; a field would lose the value.
     */
    public static WalletFragment newInstance(boolean onlyTab) {
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putBoolean("onlyTab", onlyTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_plain_screen, container, false);
        ((TextView) view.findViewById(R.id.plain_title)).setText(R.string.user_money_rank);
        ((TextView) view.findViewById(R.id.plain_text)).setText("onlyTab: " + requireArguments().getBoolean("onlyTab"));
        return view;
    }
}
