/*
 * Hosts the Score tab's football and basketball pages. initData gives the football manager a popup
 * helper bound to the activity and starts it, starts the basketball clock manager, then fetches
 * the league tab config. The pages are built when that request ends, whether it succeeds or fails,
 * and after the config is saved when there is one. The selected page's title and sport type (1
 * football, 2 basketball) go to MatchHomeDataManager on each page change and once at start.
 * onDestroy stops the football manager.
 */
package com.yb.ballworld.score.ui.match.score;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnevio.sports.HttpApi;
import com.belnevio.sports.HttpRequest;
import com.belnevio.sports.ObjectParser;
import com.flyco.tablayout.SlidingTabLayout;
import com.yb.ballworld.common.api.bean.MatchTabBean;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.base.BaseFragmentStateAdapter;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.match.manager.BasketballTimeManager;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.manager.MatchHomeDataManager;
import com.yb.ballworld.score.ui.match.scorelist.ui.BaseIndexFragment;
import com.yb.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.yb.ballworld.score.ui.match.scorelist.ui.basketball.MatchTopBasketLeagueFragment;
import com.yb.ballworld.score.util.ScoreTabUtil;

import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Score tab: football and basketball pages (basketball with its league tabs, from the league
 * tab config the backend gives). While it lives, football pushes are merged into the lists with
 * their goal and red-card popups, and the basketball clocks run.
 */
public class ScoreHomeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.score_fragment_home;
    }

    @Override
    protected void initData() {
        // The helper is set before onCreate starts the manager.
        FootballDataManager.getInstance().setScoreAnimationHelper(new ScoreAnimationHelperFoot(requireActivity()));
        FootballDataManager.getInstance().onCreate();
        BasketballTimeManager.INSTANCE.initData();
        new HttpApi().getApi(HttpRequest.get("/qiutx-score/v1/app/match/tab"))
                .asParser(new ObjectParser<MatchTabBean>(MatchTabBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tabs -> {
                    // Saved before showPages, so the pages built there can read the league config
                    // through ScoreTabUtil.
                    ScoreTabUtil.INSTANCE.saveTabBean(tabs);
                    showPages();
                }, e -> showPages());
    }

    private void showPages() {
        // The request can end after this fragment is detached; getString and
        // getChildFragmentManager would then throw IllegalStateException.
        if (!isAdded()) {
            return;
        }
        List<String> titles = Arrays.asList(getString(R.string.score_football), getString(R.string.score_basketball));
        // The page order must match titles, and positions 0 and 1 map to sport types 1 and 2
        // below.
        List<Fragment> pages = Arrays.asList(BaseIndexFragment.newInstance(1), MatchTopBasketLeagueFragment.Companion.newInstance());
        ViewPager pager = findView(R.id.score_sport_pager);
        // Uses the child fragment manager, so the pages live and die with this fragment.
        pager.setAdapter(new BaseFragmentStateAdapter(getChildFragmentManager(), pages, titles));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MatchHomeDataManager.setSocreCurrPage(titles.get(position));
                // Position 0 gives 1 (football) and any other position gives 2 (basketball).
                MatchHomeDataManager.getInstance().setSportType(position == 0 ? 1 : 2);
            }
        });
        ((SlidingTabLayout) findView(R.id.score_sport_tabs)).setViewPager(pager);
        // onPageSelected is not called for the page shown first, so its title and sport type are
        // set here directly.
        MatchHomeDataManager.setSocreCurrPage(titles.get(0));
        MatchHomeDataManager.getInstance().setSportType(1);
    }

    @Override
    public void onDestroy() {
        // Stops the football manager that initData started.
        FootballDataManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
