package com.belnevio.sports;

/**
 * The ticket exchange's terms for the member
 * (/qiutx-integral/integral/exchange/privilege/detail/get): tickets per unit, the flow needed,
 * the member's valid flow, and exchanges (count and amount) done and still allowed.
 */
public class QiuzhuanQuanyiBean {
    private int rate;
    private int minFlow;
    private int validFlow;
    private int doneCount;
    private int pendingCount;
    private float doneAmount;
    private float pendingAmount;

    public int getRate() {
        return rate;
    }

    public int getMinFlow() {
        return minFlow;
    }

    public int getValidFlow() {
        return validFlow;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public float getDoneAmount() {
        return doneAmount;
    }

    public float getPendingAmount() {
        return pendingAmount;
    }
}
