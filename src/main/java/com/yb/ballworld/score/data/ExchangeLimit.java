package com.yb.ballworld.score.data;

/**
 * The ticket-to-diamond exchange's terms today: times and diamonds allowed and left, the ticket
 * flow needed and reached, and the rate (tickets for one diamond).
 */
public class ExchangeLimit {

    private int allowedTimes;
    private int remainTimes;
    private String allowedAmount;
    private String remainAmount;
    private String limitFlow;
    private String effectFlow;
    private String exchangeRate;

    public int getAllowedTimes() {
        return allowedTimes;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public String getAllowedAmount() {
        return allowedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getLimitFlow() {
        return limitFlow;
    }

    public String getEffectFlow() {
        return effectFlow;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }
}
