package com.yb.ballworld.user.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.MemberTaskList;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.user.R;
import com.yb.ballworld.user.ui.member.activity.DoneTaskActivity;
import com.yb.ballworld.user.ui.member.activity.MemberActivity;
import com.yb.ballworld.user.ui.member.activity.MemberLevelDetailActivity;
import com.yb.ballworld.user.ui.member.activity.RightsActivity;
import com.yb.ballworld.user.ui.member.adapter.UnDoTaskAdapter;
import com.yb.ballworld.user.ui.member.vm.MemberVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The member centre, its task panel, the done-task list, the level table and its rules. */
public class MemberCentreTest extends MemberBackendTest {

    /**
     * Identifies the scale image by the resource it was created from, so a test can tell which
     * level's scale is displayed.
     */
    private static int scaleImage(MemberActivity centre) {
        return shadowOf(((ImageView) centre.findViewById(R.id.iv_kedu)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void centreShowsTheLevelAndASwipeReloadsTheBenefits() {
        signIn("13800000001", "pass1234");
        MemberActivity centre = open("/USER/MyMemberActivity", null);
        RecyclerView benefits = centre.findViewById(R.id.rv_benefits_list);
        waitFor(() -> benefits.getAdapter().getItemCount() > 0);
        // Member 10001 has 1250 experience points and level 4, so the V4 scale and V4 benefits
        // show; the gallery card says 250 more points reach the next level.
        assertEquals("1250", ((TextView) centre.findViewById(R.id.tv_dangqianjingyanzhi)).getText().toString());
        assertEquals(R.drawable.kedu_v4, scaleImage(centre));
        assertEquals("V4专属徽章|在聊天室和个人主页展示V4徽章", rows(benefits).get(0));
        RecyclerView gallery = centre.findViewById(R.id.rv_gally);
        assertTrue(rows(gallery).contains("V4|加油! 还有250分升为更高级会员"));

        // Scrolling the gallery by one card's width moves it to V5, and the scale and the benefits
        // list follow the selected card.
        gallery.smoothScrollBy(gallery.getChildAt(0).getWidth(), 0);
        waitFor(() -> scaleImage(centre) == R.drawable.kedu_v5);
        assertEquals("V5专属徽章|在聊天室和个人主页展示V5徽章", rows(benefits).get(0));

        // The more link opens the level detail table.
        centre.findViewById(R.id.more).performClick();
        assertEquals(MemberLevelDetailActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskPanelShowsTheChosenTabAndTheLatestDoneTasks() {
        signIn("13800000001", "pass1234");
        Bundle extras = new Bundle();
        // With ischangeDailyTask set, the panel opens on the daily tab, the second of its five
        // tabs, and lists the pending daily tasks.
        extras.putBoolean("ischangeDailyTask", true);
        MemberActivity centre = open("/USER/MyMemberActivity", extras);
        RecyclerView undone = centre.findViewById(R.id.list_undo_task);
        RecyclerView done = centre.findViewById(R.id.list_done_task);
        waitFor(() -> undone.getAdapter().getItemCount() > 0 && done.getAdapter().getItemCount() > 0);
        TabSelector<?> tabs = centre.findViewById(R.id.tab_selector);
        assertEquals(5, tabs.getChildCount());
        assertEquals("每日任务", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(Arrays.asList("每日登录|+5|待完成", "观看直播10分钟|+10|待完成", "参与竞猜1次|+10|待完成"), rows(undone));
        // The first tab lists tasks already completed, while the done list beside it shows three
        // done tasks.
        tabs.getChildAt(0).performClick();
        assertEquals(Arrays.asList("完善个人资料|+20|已完成", "首次关注主播|+10|已完成"), rows(undone));
        assertEquals(Arrays.asList("使用AI分析|+10", "购买球赚|+20", "首次关注主播|+10"), rows(done));

        // tv_more opens the full done-task list.
        centre.findViewById(R.id.tv_more).performClick();
        assertEquals(DoneTaskActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void undoTaskListShowsTheTasksItIsMadeWith() {
        // Builds the adapter directly from two parsed tasks, with no backend. Status 0 shows as
        // pending and 1 as done, and each value gets a plus sign.
        List<MemberTaskList.TaskItem> tasks = new ArrayList<>();
        tasks.add(new Gson().fromJson("{\"name\":\"每日登录\",\"value\":5,\"status\":0,\"type\":1}", MemberTaskList.TaskItem.class));
        tasks.add(new Gson().fromJson("{\"name\":\"参与竞猜1次\",\"value\":10,\"status\":1,\"type\":16}", MemberTaskList.TaskItem.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new UnDoTaskAdapter(tasks, host));
        assertEquals(Arrays.asList("每日登录|+5|待完成", "参与竞猜1次|+10|已完成"), rows(list));
    }

    @Test
    public void doneTaskListIsEmptyUntilATaskIsDoneThenRefreshShowsIt() {
        signIn("13800000002", "pass5678");
        DoneTaskActivity list = open("/USER/DoneTaskActivity", null);
        PlaceholderView placeholder = list.findViewById(R.id.placeholderView);
        // Member 10002 has no done tasks yet, so the list starts in the empty state.
        waitFor(() -> placeholder.getState() == PlaceholderView.STATE_EMPTY);

        new MemberVM(RuntimeEnvironment.getApplication()).upLoadMemberTask(3);
        waitFor(() -> server.state.getAsJsonObject("member").getAsJsonObject("members").getAsJsonObject("10002").getAsJsonArray("done").size() == 1);
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        RecyclerView rows = list.findViewById(R.id.list_done_task);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(rows(rows).get(0).startsWith("每日登录|+5|每日任务|"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void levelTableListsLevelsByPrivilegeAndOpensTheRules() {
        MemberLevelDetailActivity table = open("/USER/MemberLevelDetailActivity", null);
        RecyclerView columns = table.findViewById(R.id.rv_dataRight);
        // The right side holds five columns of level data; the left side holds a header row and
        // then ten level rows ending at Lv9.
        waitFor(() -> columns.getAdapter().getItemCount() == 5);
        List<String> levels = rows(table.findViewById(R.id.rv_dataLeft));
        assertEquals(11, levels.size());
        assertEquals("会员等级", levels.get(0));
        assertEquals("Lv9", levels.get(10));
        // The rate column starts with a label, shows "-" for the lowest level, which cannot
        // exchange, and then improves by 5 per level from 120:1 to 80:1. Level 4 gets 105:1, as in
        // the exchange tests.
        assertEquals("  球票兑换汇率  |-|120:1|115:1|110:1|105:1|100:1|95:1|90:1|85:1|80:1", rows(columns).get(1));

        table.findViewById(R.id.tv_to_detial).performClick();
        // started builds the rules screen that the table asked to open; in its list, row 2 is the
        // rate heading and row 3 the text under it.
        RightsActivity rules = started(table);
        List<String> rows = rows(rules.findViewById(R.id.list_problem));
        assertEquals(10, rows.size());
        assertEquals("2.球票兑换汇率", rows.get(2));
        assertEquals("等级越高，球票兑换球赚的汇率越优惠，V0不可兑换。", rows.get(3));
    }

    @Test
    public void memberVmGivesTheMeTabTheLevelOnlyWhenSignedIn() {
        // Before sign-in, the level request leaves the view model without a result; after signing
        // in as member 10001 it yields level 4.
        MemberVM vm = new MemberVM(RuntimeEnvironment.getApplication());
        vm.getMemberLevelInfo();
        waitFor(() -> true);
        assertNull(vm.mem_level_info_result.getValue());

        signIn("13800000001", "pass1234");
        vm.getMemberLevelInfo();
        waitFor(() -> vm.mem_level_info_result.getValue() != null);
        assertEquals(4, vm.mem_level_info_result.getValue().getData().getLevel());
    }
}
