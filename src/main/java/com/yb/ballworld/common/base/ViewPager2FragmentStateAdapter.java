/*
 * Serves ViewPager2 pages from the list given to the constructor: createFragment returns the
 * list's fragment at the position and getItemCount its size, so the pager shows those exact
 * instances.
 */
package com.yb.ballworld.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** A ViewPager2 adapter over a fixed list of fragments. */
public class ViewPager2FragmentStateAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    public ViewPager2FragmentStateAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the held instance rather than a new one; a position outside the list throws from
        // List.get.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so the pager asks for no fragments.
        return fragments == null ? 0 : fragments.size();
    }
}
