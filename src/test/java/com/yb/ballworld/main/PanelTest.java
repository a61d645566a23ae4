package com.yb.ballworld.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnevio.sports.LiveNavigator;
import com.google.android.material.tabs.TabLayout;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.ui.activity.LiveRoomActivity;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;

import org.robolectric.Robolectric;

/** Opens a live panel (a page of the live room) or a routed screen, and reads what its views show. */
public abstract class PanelTest extends BackendTest {

    protected FragmentActivity host;

    /** Opens anchor 20001's live room the way the app does and turns to the page of the title. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F page(int title) {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveNavigator.openLive(from, new LiveParams("20001"));
        host = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TabLayout tabs = host.findViewById(R.id.live_room_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (host.getString(title).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                ViewPager pager = host.findViewById(R.id.live_room_pager);
                pager.setCurrentItem(i);
                return (F) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no page " + host.getString(title));
    }

    /** Opens the route the way the app does and starts the screen it asked for. */
    protected static Activity open(String path) throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build(path).navigation(from);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The visible texts under the view, each followed by '|', after laying it out on a tall screen. */
    protected static String texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return visible(view);
    }

    private static String visible(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visible(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Taps the view of the id (0: the row) in the index-th row of the panel's list. */
    protected static void tap(Fragment panel, int index, int id) {
        texts(panel.requireView());
        View row = ((ViewGroup) panel.requireView().findViewById(R.id.recyclerView)).getChildAt(index);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The number of rows of the panel's list. */
    protected static int count(Fragment panel) {
        return ((RecyclerView) panel.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }
}
