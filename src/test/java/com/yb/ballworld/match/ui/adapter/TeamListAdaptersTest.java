package com.yb.ballworld.match.ui.adapter;

import static com.yb.ballworld.information.MatchLibFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import com.yb.ballworld.match.model.MapRankingBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamListAdaptersTest extends BackendTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);

    private static <T> List<T> json(String text, Class<T> type) {
        return new Gson().fromJson(text, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private String show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        waitFor(() -> list.getChildCount() == adapter.getItemCount());
        return texts(list);
    }

    @Test
    public void teamListsShowTheirRows() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        CompetetionTeamInfoAdapter info = new CompetetionTeamInfoAdapter();
        info.setList(json("[{titleType:1},{titleType:2,ranking:'1',middleText:'S赛',honorTime:'2025-11-02 20:00'},{titleType:3,transfer:0},"
                + "{titleType:4,leftText:'Faker',postion:'中单',fromTeamName:'SKT',toTeamName:'X',joinTime:'2024-01-01 00:00'},{titleType:0,leftText:'奖金',rightText:'$100'}]", CompetetionTeamInfoBean.class));
        assertEquals("赛事荣誉|More|1|S赛|11-02|转会记录|In|Out|Faker|中单|SKT|2024-01-01|奖金|$100|", show(info));
        List<Integer> clicked = new ArrayList<>();
        info.setOnItemChildClickListener((adapter, view, position) -> clicked.add(position));
        list.getChildAt(0).findViewById(R.id.tv_inspect_more).performClick();
        assertEquals(Arrays.asList(0), clicked);

        CompetetionTeamHonorAdapter honor = new CompetetionTeamHonorAdapter();
        honor.setList(json("[{ranking:'2',price:'$50',middleText:'MSI'},{ranking:'8',middleText:'LPL'}]", CompetetionTeamInfoBean.class));
        assertEquals("2|$50|MSI|8|LPL|", show(honor));

        CompetitionTeamRcvAdapter teams = new CompetitionTeamRcvAdapter(json("[{teamId:'7',teamName:'LGD',players:[{playerName:'Ame'},{playerName:'NothingToSay'}]}]",
                CompetitionTeamMemberBean.class), MatchEnum.DOTA.code);
        assertEquals("LGD|", show(teams));
        list.getChildAt(0).performClick();
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("teamId"));
        teams.setShowTeamMember(true);
        waitFor(() -> texts(list).equals("LGD|一号位|Ame|二号位|NothingToSay|"));

        assertEquals("55%|Mirage|12场|45%|", show(new MapRandingRcvAdapter(json("[{mapName:'Mirage',winRateCt:'55',winRateT:'45',matchCount:'12'}]", MapRankingBean.class))));

        MatchAnchorRcvAdapter anchors = new MatchAnchorRcvAdapter(activity);
        anchors.setNewData(json("[{liveTitle:'决赛直播',anchorname:'小明'}]", Anchor.class));
        assertEquals("决赛直播|小明|", show(anchors));

        show(new MatchAchieveRcvAdapter(5, Arrays.asList(1, 3)));
        assertEquals(R.drawable.icon_2nd_runner_up, shadowOf(((ImageView) list.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }
}
