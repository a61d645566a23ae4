/*
 * Hosts two pages for one match, the odds page and the betting record page, in a ViewPager with a
 * two-item selector above it. The match id is read from the arguments in initVM and passed on to
 * GuessFragment when initView builds the pages, so initVM has to run first. A swipe updates the
 * selector through setSelectItemNoAction and a selector click moves the pager, so neither change
 * loops back into the other.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.EventTracker;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.main.databinding.FragmentLiveGuessBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveGuessFragment extends BaseFragment {
    private static final String KEY_MATCH_ID = "match_id";
    private String matchId;
    private FragmentLiveGuessBinding binding;

    public static LiveGuessFragment getInstance(String matchId) {
        LiveGuessFragment fragment = new LiveGuessFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_MATCH_ID, matchId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.selector.setItems("竞猜", "记录");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GuessFragment.getInstance(matchId));
        fragments.add(GuessRecordFragment.getInstance());
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        binding.vpGuess.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps both pages alive, so switching tabs
        // does not destroy and recreate the other page's view.
        binding.vpGuess.setOffscreenPageLimit(fragments.size());
        binding.vpGuess.setCurrentItem(0);
        binding.selector.setSelectItemNoAction(0);
        binding.vpGuess.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selector in step with swipes without calling its click listener.
                binding.selector.setSelectItemNoAction(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.selector.setOnItemClickListener(position -> {
            binding.vpGuess.setCurrentItem(position);
        });
        EventTracker.instance.trackView(binding.selector);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getString(KEY_MATCH_ID);
        }
    }

    @Override
    public View viewBindRootView() {
        binding = FragmentLiveGuessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Serves the prebuilt fragment list by position; FragmentPagerAdapter calls getItem only for a
     * position whose fragment is not yet held by the child FragmentManager.
     */
    private static class PagerFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public PagerFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
