package com.yb.ballworld.baselib.data.live.data.entity;

import java.math.BigDecimal;

/**
 * A bet record: its number and time, the match, play type id, line, pick, odds, stake, how it
 * was paid (1 diamonds, 2 tickets), settle status ("1" open, "2" settled) and the amount won or
 * lost; matchStatus ("1" not started, "2" started) is set by the app from the match time.
 */
public class BettingInfo {

    private String bettingNo;
    private String bettingTime;
    private int sportId;
    private Match match;
    private String typeId;
    private String oddsIndex;
    private String bettingItem;
    private BigDecimal odds;
    private BigDecimal bettingAmount;
    private int bettingType;
    private String settleStatus;
    private double settleAmount;
    private String matchStatus;

    public String getBettingNo() {
        return bettingNo;
    }

    public String getBettingTime() {
        return bettingTime;
    }

    public int getSportId() {
        return sportId;
    }

    public Match getMatch() {
        return match;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getOddsIndex() {
        return oddsIndex;
    }

    public String getBettingItem() {
        return bettingItem;
    }

    public BigDecimal getOdds() {
        return odds;
    }

    public BigDecimal getBettingAmount() {
        return bettingAmount;
    }

    public String getBettingAmountString() {
        return bettingAmount == null ? "" : bettingAmount.stripTrailingZeros().toPlainString();
    }

    public int getBettingType() {
        return bettingType;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }
}
