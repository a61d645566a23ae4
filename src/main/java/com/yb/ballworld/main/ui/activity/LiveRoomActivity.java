/*
 * Builds the live room screen from the LiveParams in its intent. The title shows the anchor id,
 * and createPages supplies an ordered map from title to page. A ViewPager with a state adapter
 * shows those pages under a TabLayout wired to it. GuessBetHost.attach is called last, so taps on
 * odds from the guess page open the bet slip on this screen. Subclasses can change the page set by
 * overriding createPages.
 */
package com.yb.ballworld.main.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.common.base.BaseFragmentStateAdapter;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.fragment.GuessBetHost;
import com.yb.ballworld.main.ui.fragment.HotListFragment;
import com.yb.ballworld.main.ui.fragment.LiveActivitiesFragment;
import com.yb.ballworld.main.ui.fragment.LiveChatFragment;
import com.yb.ballworld.main.ui.fragment.LiveGuessFragment;
import com.yb.ballworld.main.ui.fragment.LivePagedFragment;
import com.yb.ballworld.main.ui.fragment.LiveRankFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The live room (plain form), opened by LiveNavigator with LiveParams: the anchor's room title and
 * the room's pages as tabs, the chat first.
 */
public class LiveRoomActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the opener stores the LiveParams as a Serializable.
     */
    public static final String EXTRA_PARAMS = "params";

    private LiveParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_room_activity);
        // Read before anything else in onCreate, because the title and every page below take the
        // anchor id from it; with no extra, both params and the anchor id are null.
        params = (LiveParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        ((TextView) findViewById(R.id.live_room_title)).setText(getString(R.string.live_room_title, getAnchorId()));
        Map<String, Fragment> pages = createPages();
        ViewPager pager = findViewById(R.id.live_room_pager);
        // The limit equals the page count, so no page's view is destroyed when the user moves
        // between tabs.
        pager.setOffscreenPageLimit(pages.size());
        // Values and keys are copied from the same LinkedHashMap, so page i and tab title i match
        // in the insertion order of createPages.
        pager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(),
                new ArrayList<>(pages.values()), new ArrayList<>(pages.keySet())));
        ((TabLayout) findViewById(R.id.live_room_tabs)).setupWithViewPager(pager);
        GuessBetHost.attach(this);
    }

    /** The room's pages in tab order, title to page: one line per page. */
    protected Map<String, Fragment> createPages() {
        // A LinkedHashMap keeps insertion order, which becomes the tab order; since titles are the
        // keys, two pages with the same title string would leave only the later one.
        Map<String, Fragment> pages = new LinkedHashMap<>();
        pages.put(getString(R.string.live_room_chat), LiveChatFragment.newInstance(getAnchorId()));
        pages.put(getString(R.string.panels_activities), LiveActivitiesFragment.newInstance());
        pages.put(getString(R.string.panels_room_contributions), LiveRankFragment.newInstance(LiveRankFragment.ROOM, getAnchorId(), 0));
        pages.put(getString(R.string.panels_fans_rank), LiveRankFragment.newInstance(LiveRankFragment.PRICE, getAnchorId(), 1));
        pages.put(getString(R.string.panels_anchor_rank), LiveRankFragment.newInstance(LiveRankFragment.ANCHOR, getAnchorId(), 1));
        pages.put(getString(R.string.panels_year_rank), LiveRankFragment.newInstance(LiveRankFragment.YEAR, getAnchorId(), 0));
        pages.put(getString(R.string.panels_month_rank), LiveRankFragment.newInstance(LiveRankFragment.MONTH, getAnchorId(), 0));
        pages.put(getString(R.string.panels_vip_seats), LivePagedFragment.newInstance(LivePagedFragment.VIP_SEATS, getAnchorId()));
        pages.put(getString(R.string.panels_booked), LivePagedFragment.newInstance(LivePagedFragment.BOOKED, getAnchorId()));
        pages.put(getString(R.string.panels_hot), HotListFragment.newInstance());
        // the room is opened with its anchor only, no match: the guess tab shows its plays without odds, and the records
        pages.put(getString(R.string.live_room_guess), LiveGuessFragment.getInstance(null));
        return pages;
    }

    public LiveParams getLiveParams() {
        return params;
    }

    /** The anchor whose room this is; the room's chat room id as well. */
    public String getAnchorId() {
        return params == null ? null : params.getAnchorId();
    }
}
