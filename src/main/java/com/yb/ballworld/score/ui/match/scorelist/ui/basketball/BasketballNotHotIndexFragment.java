package com.yb.ballworld.score.ui.match.scorelist.ui.basketball;

import com.yb.ballworld.score.ui.match.scorelist.ui.BaseIndexFragment;

/** The basketball score index of the league chosen in the league tabs. */
public class BasketballNotHotIndexFragment extends BaseIndexFragment {

    public static BasketballNotHotIndexFragment newInstance() {
        return withSport(new BasketballNotHotIndexFragment(), 2);
    }

    @Override
    protected boolean isLeague() {
        return true;
    }
}
