/*
 * Exercises the information module's widgets inside a set-up MainActivity: the tag cloud adapter,
 * two spinner adapters with a hidden item, the vote card, the author header, the topic detail
 * bottom bar and the rotation gesture detector. Most tests build the widget directly and feed it
 * beans parsed from JSON with Gson. They read its texts through MatchLibFragmentTest.texts, tap
 * its views and then check the started intent, the latest toast or the backend's state. The user
 * is signed out after every test, so each test starts anonymous.
 */
package com.yb.ballworld.information.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.sports.ItemTextFormatter;
import com.belnevio.sports.ShareSdkParamBean;
import com.belnevio.sports.UserManager;
import com.google.gson.Gson;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.common.data.bean.Vote;
import com.yb.ballworld.information.MatchLibFragmentTest;
import com.yb.ballworld.information.data.UserInfoData;
import com.yb.ballworld.information.ui.home.bean.IndexLableDetailBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContentWidgetsTest extends BackendTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and its
     * own queue of started intents.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void signOut() {
        UserManager.logout();
    }

    /**
     * The list mixes a label bean with a plain String and both render as one text; only the bean's
     * view leads anywhere, and tapping its root starts a screen that carries the bean's referId of
     * 82.
     */
    @Test
    public void tagCloudShowsLabelsAndTextsAndALabelOpensItsPage() {
        FlowTagAdapter<Object> adapter = new FlowTagAdapter<>(activity);
        adapter.replaceAll(Arrays.asList(new Gson().fromJson("{lable:'英超',type:2,referId:'82',sportType:1}", IndexLableDetailBean.class), "热门"));
        View label = adapter.getView(0, null, null);
        assertEquals("英超|", MatchLibFragmentTest.texts(label));
        assertEquals("热门|", MatchLibFragmentTest.texts(adapter.getView(1, null, null)));
        label.findViewById(R.id.rl_tag_new_root_view).performClick();
        assertEquals("82", shadowOf(activity).getNextStartedActivity().getStringExtra("referId"));
    }

    @Test
    public void spinnerAdaptersLeaveOutTheHiddenItem() {
        // The "#" prefix shows that each row's text goes through the formatter.
        ItemTextFormatter formatter = item -> "#" + item;
        ListSpinnerAdapter<String> list = new ListSpinnerAdapter<>(activity, Arrays.asList("A", "B", "C", "D"), 0xFF000000, R.drawable.btn_zlk, formatter, PopUpTextAlignment.CENTER);
        // Hiding position 1 ("B") drops getCount to three, and view index 1 then shows "C".
        list.setHiddenPosition(1);
        // No hidden position is set here, yet the wrapped adapter yields only "#B#C", so it leaves
        // out its first item.
        AdapterSpinnerAdapter wrapped = new AdapterSpinnerAdapter(activity, new ArrayAdapter<>(activity, 0, Arrays.asList("A", "B", "C")), 0xFF000000, R.drawable.btn_zlk, formatter, PopUpTextAlignment.START);
        FrameLayout parent = new FrameLayout(activity);
        StringBuilder out = new StringBuilder();
        for (SpinnerBaseAdapter<?> adapter : new SpinnerBaseAdapter<?>[]{list, wrapped}) {
            // Views are asked for by visible index up to getCount, so a hidden row never reaches
            // the string.
            for (int i = 0; i < adapter.getCount(); i++) {
                out.append(((TextView) adapter.getView(i, null, parent).findViewById(R.id.text_view_spinner)).getText());
            }
            out.append(' ');
        }
        assertEquals("#A#C#D #B#C ", out.toString());
    }

    @Test
    public void voteCardShowsSharesTimeLeftAndCountsForItsVoter() {
        signIn("13800000001", "pass1234");
        VoteLayout card = new VoteLayout(activity);
        activity.setContentView(card);
        // The time left is endDate minus currentTime: 90062000 − 1000 = 90061000 ms. That is 86400
        // s for one day, 3600 s for one hour, 60 s for one minute and 1 s left over, shown as
        // 1天1小时1分.
        card.bindVote(new Gson().fromJson("{voteTitle:'谁会赢',voteSum:'8',optionList:[{voteOption:'主队',voteSum:'3'},{voteOption:'客队',voteSum:'5'}],"
                + "currentTime:'1000',endDate:'90062000',userId:'10001'}", Vote.class));
        List<String> clicked = new ArrayList<>();
        // The listener receives the tapped option. Its ratio for 主队 is 3 of 8 votes, 37.5 percent,
        // which reaches the listener as 37.
        card.setOnItemClickListener((view, vote, item) -> clicked.add(item.getVoteOption() + item.getRatio()));
        // The card is read only once 客队 is in the view tree, so both option rows are there before
        // the texts are compared.
        waitFor(() -> MatchLibFragmentTest.texts(card).contains("客队"));
        assertEquals("谁会赢|距结束还有:1天1小时1分|主队|3 votes|客队|5 votes|8 votes in total|", MatchLibFragmentTest.texts(card));
        ((View) card.findViewById(R.id.tv_content).getParent()).performClick();
        // The tap on the first option's row reports that option alone.
        assertEquals(Arrays.asList("主队37"), clicked);
    }

    @Test
    public void authorHeaderShowsNameAndDateAndForwardsTaps() {
        UserInfoView header = new UserInfoView(activity);
        header.setData(new UserInfoData("球迷小王", "2026-12-17", ""));
        List<Integer> taps = new ArrayList<>();
        header.setOnClickListeners(v -> taps.add(v.getId()));
        // Tapping the name hands the name view itself to the listener, so its own id is recorded.
        header.findViewById(R.id.tv_name_info).performClick();
        assertEquals("球迷小王|2026-12-17|", MatchLibFragmentTest.texts(header));
        assertEquals(Arrays.asList(R.id.tv_name_info), taps);
    }

    @Test
    public void topicBarCollectsOnTheStandInCommentsAndShares() {
        signIn("13800000001", "pass1234");
        TopicDetailBottomLayout bar = new TopicDetailBottomLayout(activity);
        bar.bindData(1, "n7", "r1", false, true);
        // The share tap at the end builds its chooser from this title and link.
        bar.setShareSdkParamBean(new ShareSdkParamBean("标题", "http://x/7"));
        List<Boolean> changes = new ArrayList<>();
        // Every collect change is recorded, so the wait below ends once the collect request has
        // come back.
        bar.setOnCollectListener(changes::add);
        // hidden and shown again, the collect area takes taps
        bar.setCollectionVisibility(false);
        bar.setCollectionVisibility(true);
        assertTrue(bar.findViewById(R.id.rlInforCollect).isEnabled());
        bar.findViewById(R.id.rlInforCollect).performClick();
        waitFor(() -> !changes.isEmpty());
        // The collect stores the news id n7 in the backend's topicCollects map under the signed-in
        // user 10001.
        assertEquals("[\"n7\"]", server.state.getAsJsonObject("topicCollects").get("10001").toString());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        bar.findViewById(R.id.tvChatHint).performClick();
        // The comment screen is not queued by the time the click returns, so the test waits until
        // a started activity is queued before reading its news_id.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("n7", shadowOf(activity).getNextStartedActivity().getStringExtra("news_id"));
        bar.findViewById(R.id.rlInforShare).performClick();
        // The chooser is started from the application and not from the activity, so its intent is
        // read from the application's shadow.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void topicBarTellsAFrozenUserAndTurnsAFailedCollectBack() {
        signIn("13800000002", "pass5678");
        // With 10002 marked frozen in the backend, the chat hint shows a toast and opens no
        // screen, as the empty intent queue at the end confirms.
        server.state.getAsJsonArray("frozenUsers").add(10002);
        TopicDetailBottomLayout bar = new TopicDetailBottomLayout(activity);
        bar.bindData(1, "n8", "", true, true);
        bar.findViewById(R.id.tvChatHint).performClick();
        waitFor(() -> "用户已冻结".equals(ShadowToast.getTextOfLatestToast()));
        // not collected on the stand-in: the cancel fails and the icon turns back to collected
        bar.findViewById(R.id.rlInforCollect).performClick();
        waitFor(() -> "not collected".equals(ShadowToast.getTextOfLatestToast()));
        // The drawable's resource id shows that the icon went back to ic_news_collected after the
        // failed cancel.
        assertEquals(R.drawable.ic_news_collected, shadowOf(((ImageView) bar.findViewById(R.id.imgCollect)).getDrawable()).getCreatedFromResId());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rotationGestureReportsTheAngleBetweenTwoFingers() {
        List<String> rotations = new ArrayList<>();
        RotateGestureDetector detector = new RotateGestureDetector((angle, x, y) -> rotations.add(Math.round(angle) + "@" + x + "," + y));
        // The first event puts both fingers on a horizontal line, so the starting angle between
        // them is 0°.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN, 0, 0, 100, 0));
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 0, 100, 100));
        assertEquals(Arrays.asList("45@50.0,50.0"), rotations);
    }

    /**
     * Builds a two-pointer event with pointer ids 0 and 1 placed at the given points.
     */
    private static MotionEvent twoFingers(int action, float x1, float y1, float x2, float y2) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] at = {{x1, y1}, {x2, y2}};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
        }
        // For ACTION_POINTER_DOWN, pointer index 1 is packed into the action bits so the event
        // says the second finger went down; other actions are passed through as given.
        int masked = action == MotionEvent.ACTION_POINTER_DOWN ? action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        // After the coordinates come meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(0, 0, masked, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
