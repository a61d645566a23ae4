/*
 * Shows a sport's status tabs above one BaseScoreListFragment child. initView builds the tabs from
 * a string array. initData creates the list and puts it in the container. Each tab selection tells
 * the list which position to show and posts on "key_hide_filter_button" whether the filter button
 * hides. Subclasses reuse withSport and can override isLeague.
 */
package com.yb.ballworld.score.ui.match.scorelist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListVM;

/**
 * A sport's score index: the status tabs (all, going, not started, finished) over the sport's
 * score list.
 */
public class BaseIndexFragment extends BaseFragment {

    /**
     * Set in initData; a tab selection must not reach showPosition before then.
     */
    protected BaseScoreListFragment<ScoreListVM> list;

    public static BaseIndexFragment newInstance(int sportType) {
        return withSport(new BaseIndexFragment(), sportType);
    }

    /**
     * Generic so that a subclass gets its own type back, with the sport type argument set.
     */
    protected static <F extends BaseIndexFragment> F withSport(F fragment, int sportType) {
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    /** A league page: its list takes the selected league. */
    protected boolean isLeague() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_fragment_index;
    }

    @Override
    protected void initView() {
        TabLayout tabs = findView(R.id.score_status_tabs);
        // The array's order gives the positions 0 to 3 that BaseScoreListFragment.showPosition
        // reads: all, going, not started, finished.
        for (String title : getResources().getStringArray(R.array.score_status_tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // Added after the tabs, so selecting the first tab while adding it does not call the list,
        // which exists only after initData.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                list.showPosition(tab.getPosition());
                notifyByTabChangeToIvMatchFilter();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
        // isLeague decides whether the list adds the selected league to its request.
        list = BaseScoreListFragment.newInstance(requireArguments().getInt("sportType"), isLeague());
        // replace, so a repeated initData swaps the child instead of stacking a second list.
        getChildFragmentManager().beginTransaction().replace(R.id.score_list_container, list).commit();
    }

    /** The list shown. */
    public Fragment getCurFragment() {
        return list;
    }

    /** The selected status tab's title. */
    public String getTabText() {
        TabLayout tabs = findView(R.id.score_status_tabs);
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    /** Tells the score home whether its filter button hides: only the full list is filtered. */
    public void notifyByTabChangeToIvMatchFilter() {
        TabLayout tabs = findView(R.id.score_status_tabs);
        // Posts true, meaning hide, for any tab but the first. For example, tab 2 posts true and
        // tab 0 posts false.
        LiveEventBus.get("key_hide_filter_button").post(tabs.getSelectedTabPosition() != 0);
    }
}
