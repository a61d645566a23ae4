package com.yb.ballworld.match.model;

/** A CS map's win rates (CT and T side, percent) and match count. */
public class MapRankingBean {
    public String mapLogoUrl;
    public String mapName;
    public String winRateCt;
    public String winRateT;
    public String matchCount;
}
