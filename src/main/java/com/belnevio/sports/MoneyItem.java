package com.belnevio.sports;

/**
 * One amount tile of the wallet (a recharge preset or an exchange preset): its text and whether
 * it is the selected one.
 */
public class MoneyItem {

    private String text;
    private boolean selected;

    public MoneyItem(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
