package com.yb.ballworld.match.model;

import java.util.List;

/** A stage's bracket: its matches and the lines between them ([from, [to, …]] by match number). */
public class MatchIntegralData {
    private List<MatchIntegralPromotion> pvpList;
    private List<List<Object>> pvpLineList;

    public List<MatchIntegralPromotion> getPvpList() {
        return pvpList;
    }

    public List<List<Object>> getPvpLineList() {
        return pvpLineList;
    }
}
