package com.yb.ballworld.information;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.UserManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MatchLibFragmentTest extends BackendTest {

    @After
    public void signOut() {
        UserManager.logout();
    }

    private static MainActivity openDataTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.main_tabs)).setSelectedItemId(R.id.tab_data);
        return activity;
    }

    /** The visible texts under the view, in view order, separated by "|". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The group names of the tournament browser, then the tournaments of the open groups. */
    static String groups(ExpandableListView list) {
        StringBuilder out = new StringBuilder();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            out.append(texts(adapter.getGroupView(g, false, null, list)));
            for (int c = 0; list.isGroupExpanded(g) && c < adapter.getChildrenCount(g); c++) {
                out.append(texts(adapter.getChildView(g, c, false, null, list)));
            }
        }
        return out.toString();
    }

    @Test
    public void dataTabShowsHotFollowsAndTournamentsAndSavesAFollow() {
        signIn("13800000001", "pass1234");
        MainActivity activity = openDataTab();
        View near = activity.findViewById(R.id.recyclerView_match_near);
        ExpandableListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> texts(near).startsWith("英超|西甲|意甲|欧冠|") && groups(list).equals("欧洲赛事|"));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(1, guide.getIntExtra("type", 0));

        activity.findViewById(R.id.tv_focus).performClick();
        waitFor(() -> texts(activity.findViewById(R.id.recyclerView_head)).equals("英超|欧冠|NBA|"));

        // Europe's tournaments; in edit mode the groups open and La Liga is followed, then saved
        ((RecyclerView) activity.findViewById(R.id.tab_selector)).getChildAt(1).performClick();
        waitFor(() -> groups(list).equals("英格兰|西班牙|意大利|"));
        activity.findViewById(R.id.iv_edit).performClick();
        assertEquals("英格兰|英超|英冠|西班牙|西甲|意大利|意甲|", groups(list));
        list.getExpandableListAdapter().getChildView(1, 0, false, null, list).findViewById(R.id.iv_selector).performClick();
        waitFor(() -> texts(activity.findViewById(R.id.recyclerView_head)).equals("英超|欧冠|NBA|西甲|"));
        activity.findViewById(R.id.tv_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> server.state.getAsJsonObject("libFollows").has("10001"));
        assertEquals("[82,2,1,120]", server.state.getAsJsonObject("libFollows").get("10001").toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sjpm).getVisibility());
    }
}
