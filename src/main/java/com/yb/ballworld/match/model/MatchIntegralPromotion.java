/*
 * One bracket match and the layout values the page attaches to it. Most fields have getters only.
 * x, y and form are the only ones with setters, and the page uses them to record where it placed
 * the match and where its source matches sit.
 */
package com.yb.ballworld.match.model;

import java.util.List;

/**
 * A match of a bracket: its group (sequenceType), column, row and number, the two teams and
 * their scores; x, y and the sources' positions (form) are worked out by the page.
 */
public class MatchIntegralPromotion {
    private int sequenceType;
    private int columnNum;
    private int rowNum;
    /**
     * The match number that MatchIntegralData's line lists refer to, so a line [3, [5, 6]] joins
     * match 3 to matches 5 and 6.
     */
    private int num;
    private int homeTeamScore;
    private int awayTeamScore;
    private String homeTeamName;
    private String awayTeamName;
    private String homeTeamLogo;
    private String awayTeamLogo;
    private String promotionName;
    private String roundNameZh;
    private String matchTime;
    private int matchId;
    private long homeTeamId;
    private long awayTeamId;
    private boolean hasLine;
    /**
     * x and y stay 0 until setX and setY are called.
     */
    private int x;
    private int y;
    /**
     * Marked transient, so Java serialization skips it; it stays null until setForm is called.
     */
    private transient List<int[]> form;

    public int getSequenceType() {
        return sequenceType;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getNum() {
        return num;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getRoundNameZh() {
        return roundNameZh;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public List<int[]> getForm() {
        return form;
    }

    public void setForm(List<int[]> form) {
        this.form = form;
    }
}
