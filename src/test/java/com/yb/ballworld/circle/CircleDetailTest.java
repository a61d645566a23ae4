/*
 * Opens a circle's detail screen the way the app does and checks four things: the header, the post
 * list across sort and tab changes, pull-to-refresh gated by the app bar state on LiveEventBus,
 * and who may use the publish button. Posts are read from the CommunityHotAdapter behind
 * rv_community. waitFor polls while background loads finish. Logging out after each test keeps one
 * test's signIn from reaching the next.
 */
package com.yb.ballworld.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.sports.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.circle.ui.activity.CircleDetailActivity;
import com.yb.ballworld.circle.ui.widget.AppBarStateChangeListener;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.information.ui.community.CommunityHotAdapter;
import com.yb.ballworld.information.ui.community.view.CommunityNewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A circle opened the way the code opens it (CircleDetailActivity.launch), against the stand-in. */
public class CircleDetailTest extends BackendTest {

    /**
     * The MainActivity used by the latest open; each call replaces it.
     */
    private Activity host;

    @After
    public void signOut() {
        UserManager.logout();
    }

    private CircleDetailActivity open(long circleId) {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleDetailActivity.launch(host, circleId);
        // getNextStartedActivity takes the intent launch queued on the host, so the detail screen
        // is built from exactly the extras launch wrote.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static CommunityHotAdapter posts(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_community);
        // Returns null while the list is not in the layout; callers check for null before reading
        // data.
        return list == null ? null : (CommunityHotAdapter) list.getAdapter();
    }

    private static String firstTitle(Activity screen) {
        CommunityHotAdapter adapter = posts(screen);
        // Gives "" rather than null when nothing is loaded yet, so waitFor lambdas can call equals
        // directly.
        return adapter == null || adapter.getData().isEmpty() ? "" : adapter.getData().get(0).title;
    }

    @Test
    public void headerAndPostsByTabAndSort() {
        CircleDetailActivity screen = open(1);
        // The first load for circle 1 is expected to bring 3 posts.
        waitFor(() -> posts(screen) != null && posts(screen).getData().size() == 3);
        assertEquals("Premier League talk", text(screen, R.id.tvCircleName));
        assertEquals("Matches, transfers and tactics", text(screen, R.id.tvCircleDesc));
        assertEquals("Derby day thread", firstTitle(screen));
        // Tapping the sort control changes the order: the first title changes and the label shows
        // "最新回复".
        screen.findViewById(R.id.llSort).performClick();
        waitFor(() -> firstTitle(screen).equals("Who wins the title?"));
        assertEquals("最新回复", text(screen, R.id.tvSort));
        ((ViewGroup) screen.findViewById(R.id.selectorLayout)).getChildAt(1).performClick();
        // After the second tab's click the list holds one post, which has showJc set.
        waitFor(() -> posts(screen).getData().size() == 1);
        assertTrue(posts(screen).getData().get(0).showJc);
    }

    @Test
    public void newPostOnTopAndRefreshOnlyWithTheAppBarExpanded() {
        CircleDetailActivity screen = open(1);
        waitFor(() -> posts(screen) != null && posts(screen).getData().size() == 3);
        CommunityPost post = new CommunityPost();
        post.title = "Just posted";
        // A post sent on this bus key is expected to be inserted at the top of the list.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).post(post);
        waitFor(() -> firstTitle(screen).equals("Just posted"));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_community);
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class)
                .post(AppBarStateChangeListener.State.COLLAPSED);
        // autoRefresh both tries to start a refresh and reports whether it did. While the app bar
        // is collapsed, the lambda keeps asking until one is refused.
        waitFor(() -> !refresh.autoRefresh());
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class)
                .post(AppBarStateChangeListener.State.EXPANDED);
        // Once the app bar is expanded a refresh must start. The reload brings the list back to
        // the 3 posts the server holds, without the locally added one.
        waitFor(refresh::autoRefresh);
        waitFor(() -> posts(screen).getData().size() == 3);
    }

    @Test
    public void postButtonAsksForLoginRefusesAFrozenUserAndOpensTheComposer() {
        CircleDetailActivity screen = open(1);
        // The publish button shows only after loading, so the click waits for it.
        waitFor(() -> screen.findViewById(R.id.iv_publish).isShown());
        screen.findViewById(R.id.iv_publish).performClick();
        // Signed out, publishing opens the login screen, checked by class name.
        assertEquals("com.yb.ballworld.user.ui.login.UserLoginActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002", "pass5678");
        // This account is expected to be frozen. A fresh screen is opened so the new user state is
        // read.
        CircleDetailActivity frozen = open(1);
        waitFor(() -> frozen.findViewById(R.id.iv_publish).isShown());
        // The click repeats inside waitFor because the user's state may still be loading. Polling
        // stops once the frozen toast appears.
        waitFor(() -> {
            frozen.findViewById(R.id.iv_publish).performClick();
            return "Your account is frozen and may not post".equals(ShadowToast.getTextOfLatestToast());
        });
        // A frozen user gets the toast and no started activity.
        assertFalse(shadowOf(frozen).peekNextStartedActivity() != null);

        // Logs the frozen user out before signing in the normal account.
        UserManager.logout();
        signIn("13800000001", "pass1234");
        CircleDetailActivity mine = open(1);
        waitFor(() -> mine.findViewById(R.id.iv_publish).isShown());
        mine.findViewById(R.id.iv_publish).performClick();
        Intent composer = shadowOf(mine).getNextStartedActivity();
        assertEquals(CommunityNewActivity.class.getName(), composer.getComponent().getClassName());
        CommunityNewActivity page = Robolectric.buildActivity(CommunityNewActivity.class, composer).setup().get();
        // The composer shows the circle it was opened from at once. The list of the user's
        // circles, joined by newlines, arrives later, hence the wait.
        assertEquals("Premier League talk", text(page, R.id.tv_new_post_circle));
        waitFor(() -> text(page, R.id.tv_new_post_circles).equals("Premier League talk\nNBA court"));
    }
}
