package com.belnevio.sports;

import java.util.List;

/**
 * A pay channel of the recharge tab: its name and icon, its pay type (WX_APP, ALIPAY_MOBILE,
 * KJ_H5, …), its preset amounts, and whether a custom amount between min and max may be typed
 * (inputMode 1).
 */
public class PayChannel {

    private String name;
    private String icon;
    private boolean selected;
    private String payType;
    private int inputMode;
    private int min;
    private int max;
    private List<MoneyItem> moneyList;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPayType() {
        return payType;
    }

    public int getInputMode() {
        return inputMode;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public List<MoneyItem> getMoneyList() {
        return moneyList;
    }
}
