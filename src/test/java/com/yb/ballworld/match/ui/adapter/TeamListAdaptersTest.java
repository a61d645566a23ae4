/*
 * Checks the match module's list adapters by setting each one on a single RecyclerView hosted in a
 * MainActivity and reading the rows back as pipe-joined texts. Data is built from short lenient
 * JSON through Gson, typed as a list of the bean class. A team row's click is followed into the
 * team detail screen, whose honour list reports its 'more' click to a listener the test installs.
 * The medal adapter is checked for the drawable each placing gets, including when a row view is
 * rebound to another placing.
 */
package com.yb.ballworld.match.ui.adapter;

import static com.yb.ballworld.information.MatchLibFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.BackendTest;
import com.yb.ballworld.MainActivity;
import com.yb.ballworld.R;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.match.model.Anchor;
import com.yb.ballworld.match.model.CompetetionTeamInfoBean;
import com.yb.ballworld.match.model.CompetitionTeamMemberBean;
import com.yb.ballworld.match.ui.activity.CompetetionTeamDataDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamListAdaptersTest extends BackendTest {

    /**
     * Both fields are created per test instance, so each test gets its own started MainActivity
     * and its own list built on that activity's context.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    /**
     * Turns a JSON array into a List of the given class. TypeToken.getParameterized supplies the
     * generic ArrayList type that a bare Class cannot carry, so Gson builds beans rather than
     * maps.
     */
    private static <T> List<T> json(String text, Class<T> type) {
        return new Gson().fromJson(text, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /**
     * Swaps the adapter onto the shared list and waits until there is one child per item, so every
     * row is bound before its texts are read. Only laid-out rows are children, so all items must
     * fit on screen.
     */
    private String show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        waitFor(() -> list.getChildCount() == adapter.getItemCount());
        return texts(list);
    }

    @Test
    public void teamListsShowTheirRows() {
        // The layout manager and the content view must be set before any show call; without them
        // the list lays out no children and show waits in vain.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        CompetetionTeamHonorAdapter honor = new CompetetionTeamHonorAdapter();
        // The second honour has no price, so its row contributes only its ranking and middle text:
        // '8|LPL|'.
        honor.setList(json("[{ranking:'2',price:'$50',middleText:'MSI'},{ranking:'8',middleText:'LPL'}]", CompetetionTeamInfoBean.class));
        assertEquals("2|$50|MSI|8|LPL|", show(honor));

        // Until member display is turned on, a team row shows only the team name. The DOTA code is
        // passed as the game type.
        CompetitionTeamRcvAdapter teams = new CompetitionTeamRcvAdapter(json("[{teamId:'7',teamName:'LGD',players:[{playerName:'Ame'},{playerName:'NothingToSay'}]}]",
                CompetitionTeamMemberBean.class), MatchEnum.DOTA.code);
        assertEquals("LGD|", show(teams));
        // a team row opens the team's page: its honours and transfers, and its map win rates
        list.getChildAt(0).performClick();
        // Clicking the row queues an intent on the activity. Building
        // CompetetionTeamDataDetailActivity from that intent loads the team page from the backend.
        Activity team = Robolectric.buildActivity(CompetetionTeamDataDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View page = ((ViewGroup) team.findViewById(android.R.id.content)).getChildAt(0);
        // The page is complete once a percentage ends the text.
        waitFor(() -> texts(page).endsWith("%|"));
        assertEquals("赛事荣誉|More|1|TI|09-15|转会记录|In|Out|Ame|1|EHOME|2024-01-01|奖金|$2,000,000|55%|Mirage|12场|45%|", texts(page));
        List<Integer> clicked = new ArrayList<>();
        // The page's first child is a RecyclerView driven by CompetetionTeamInfoAdapter. Replacing
        // its child-click listener records positions instead of acting on them.
        CompetetionTeamInfoAdapter info = (CompetetionTeamInfoAdapter) ((RecyclerView) ((ViewGroup) page).getChildAt(0)).getAdapter();
        info.setOnItemChildClickListener((adapter, view, position) -> clicked.add(position));
        ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(0).findViewById(R.id.tv_inspect_more).performClick();
        // The 'more' view in the first row reports position 0.
        assertEquals(Arrays.asList(0), clicked);
        // Turning member display on rebinds the row. Each player is then added under a position
        // label, in list order.
        teams.setShowTeamMember(true);
        waitFor(() -> texts(list).equals("LGD|一号位|Ame|二号位|NothingToSay|"));

        MatchAnchorRcvAdapter anchors = new MatchAnchorRcvAdapter(activity);
        anchors.setNewData(json("[{liveTitle:'决赛直播',anchorname:'小明'}]", Anchor.class));
        // An anchor row shows the live title, then the anchor name.
        assertEquals("决赛直播|小明|", show(anchors));

        // The adapter gets 5 and the placings 1 and 3. The second row, for placing 3, must show
        // the drawable created from icon_2nd_runner_up.
        show(new MatchAchieveRcvAdapter(5, Arrays.asList(1, 3)));
        assertEquals(R.drawable.icon_2nd_runner_up, shadowOf(((ImageView) list.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }

    /** A medal row bound anew to a placing with no medal shows no icon. */
    @Test
    public void aMedalRowReusedForAPlacingWithoutAMedalShowsNoIcon() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // A mutable list holding placing 1 gives the single row a medal icon first.
        MatchAchieveRcvAdapter medals = new MatchAchieveRcvAdapter(5, new ArrayList<>(Arrays.asList(1)));
        show(medals);
        ImageView row = (ImageView) list.getChildAt(0);
        // The data is replaced with placing 4, and idling the looper for 100 ms lets the rebind
        // run.
        medals.setNewData(new ArrayList<>(Arrays.asList(4)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // assertSame shows the same ImageView was reused. So the null drawable proves that binding
        // clears the icon left by the earlier placing, not that a new view started empty.
        assertSame(row, list.getChildAt(0));
        assertNull(row.getDrawable());
    }
}
