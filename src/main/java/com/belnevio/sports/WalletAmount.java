package com.belnevio.sports;

/**
 * The wallet's diamond balance. {@code value} is the balance in hundredths (12.5 diamonds is
 * 1250), {@code balance} the balance as shown, {@code hint} the recharge notes.
 */
public class WalletAmount {

    public double value;
    private String balance;
    private String hint;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getBalance() {
        return balance;
    }

    public String getHint() {
        return hint;
    }
}
