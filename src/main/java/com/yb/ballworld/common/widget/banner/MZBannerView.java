/*
 * Shows a ViewPager of pages with a row of indicator images over its bottom centre. setPages
 * builds one page per item through a fresh holder from the creator and one indicator per item. A
 * page listener keeps the indicators matched to the current page. start() posts a runnable that
 * advances one page every 3000 ms and posts itself again. It stops once looping is off or there
 * are fewer than two pages, and when the view is detached.
 */
package com.yb.ballworld.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.BannerItemHolder;
import com.belnevio.sports.HolderCreator;

import java.util.List;

/**
 * A banner: one page per item, each made by a new holder of the creator, with a row of
 * indicators; after start() it moves on every 3 s while looping is on and there are two pages or
 * more.
 */
public class MZBannerView extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager pager;
    private final LinearLayout indicators;
    private int normalRes;
    private int selectedRes;
    private boolean canLoop;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            // When this check fails the runnable does not post itself again, so auto-play stays
            // stopped until start() is called again.
            if (canLoop && adapter != null && adapter.getCount() > 1) {
                // The page wraps around at the end: with 3 pages and page 2 current, (2 + 1) % 3 =
                // 0 returns to the first page.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, 3000);
            }
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // This fires for swipes and for timer moves alike, so the indicators follow both.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * Call this before setPages, because setPages paints the indicators at once from these two
     * fields.
     */
    public void setIndicatorRes(int normalRes, int selectedRes) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public <T> void setPages(List<T> pages, HolderCreator<? extends BannerItemHolder<T>> creator) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // No holder is reused: each page the pager builds gets a new holder from the
                // creator.
                BannerItemHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(getContext(), position);
                holder.bindView(getContext(), position, pages.get(position), view);
                // The page view itself is the key object: isViewFromObject matches it by identity,
                // and destroyItem removes it.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The old indicators are cleared first so that their count always equals the number of
        // pages.
        indicators.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            indicators.addView(new ImageView(getContext()));
        }
        // The first page is marked by hand, since the page listener is not called for the page
        // shown when the adapter is set.
        showIndicator(0);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageResource(i == position ? selectedRes : normalRes);
        }
    }

    public void start() {
        // Any pending step is removed first, so repeated calls to start() do not stack up timers
        // that advance the pager faster.
        removeCallbacks(next);
        postDelayed(next, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so that it does not keep posting once the view has left the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
