package com.yb.ballworld.score.ui.match.scorelist.bean;

import com.belnevio.sports.MatchExtendsBean;

import java.util.HashMap;

/** The list's extra flags (video, animation) by match id. */
public class MatchListExtendsResponse {
    public HashMap<Integer, MatchExtendsBean> dataList;
}
