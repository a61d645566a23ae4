/*
 * Carries one column of half-time/full-time counts as parsed data, read through getters only. All
 * columns report the same item type, so a multi-type adapter gives every column one layout.
 */
package com.yb.ballworld.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One column of the half-time/full-time table: whose matches ("0" all, "1" home, "2" away; "3"
 * the label column), how many, and how many ended in each half/full result.
 */
public class MatchHalfFullInfoBean implements MultiItemEntity {

    private String hostGuestType;
    private int matchSize;
    private int winAndWin;
    private int winAndDraw;
    private int winAndLose;
    /**
     * Each count is named by the half-time result and then the full-time result: drawAndWin counts
     * matches that were level at half time and won at full time.
     */
    private int drawAndWin;
    private int drawAndDraw;
    private int drawAndLose;
    private int loseAndWin;
    private int loseAndDraw;
    private int loseAndLose;

    @Override
    public int getItemType() {
        // The type is a constant, so the label column ("3") can only be told apart through
        // hostGuestType, not through this value.
        return 0;
    }

    public String getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getWinAndWin() {
        return winAndWin;
    }

    public int getWinAndDraw() {
        return winAndDraw;
    }

    public int getWinAndLose() {
        return winAndLose;
    }

    public int getDrawAndWin() {
        return drawAndWin;
    }

    public int getDrawAndDraw() {
        return drawAndDraw;
    }

    public int getDrawAndLose() {
        return drawAndLose;
    }

    public int getLoseAndWin() {
        return loseAndWin;
    }

    public int getLoseAndDraw() {
        return loseAndDraw;
    }

    public int getLoseAndLose() {
        return loseAndLose;
    }
}
