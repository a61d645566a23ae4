package com.yb.ballworld.score.ui.match.scorelist.ui.basketball;

import com.yb.ballworld.score.ui.match.scorelist.ui.BaseIndexFragment;

/** The basketball score index of all (hot) leagues. */
public class BasketballIndexFragment extends BaseIndexFragment {

    public static BasketballIndexFragment newInstance() {
        return withSport(new BasketballIndexFragment(), 2);
    }
}
