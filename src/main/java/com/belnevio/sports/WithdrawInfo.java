package com.belnevio.sports;

/**
 * What the exchange tab's tip shows: the balance, the exchange rate, and the limits left today
 * and per exchange (both in hundredths).
 */
public class WithdrawInfo {

    public String balance;
    public String rate;
    public String totalLimit;
    public String maxAmount;
}
