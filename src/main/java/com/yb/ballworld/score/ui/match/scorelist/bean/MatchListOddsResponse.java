package com.yb.ballworld.score.ui.match.scorelist.bean;

import com.yb.ballworld.baselib.data.match.MatchOddsBean;

import java.util.HashMap;

/** The list's odds by match id. */
public class MatchListOddsResponse {
    public HashMap<Integer, MatchOddsBean> dataList;
}
