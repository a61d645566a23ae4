package com.yb.ballworld.score.ui.match.scorelist.bean;

import java.util.HashMap;

/** The list's static match information (venue) by match id. */
public class MatchListStaticInfoResponse {
    public HashMap<Integer, String> dataList;
}
