/*
 * Maps a bank name to a card background and a logo drawable. indexOf scans NAMES row by row and
 * returns the first row with an alias contained in the name. That index picks from BACKGROUNDS and
 * LOGOS, so all three arrays must keep the same order and length.
 */
package com.belnevio.sports;

import com.yb.ballworld.user.R;

/**
 * The card background and logo of a bank, looked up by the bank's Chinese or short English name;
 * unknown banks get the plain pair.
 */
public class BankLogoUtils {

    /**
     * Matching is a case-sensitive substring test, so "中国工商银行" hits row 0 through "工商银行", while
     * "icbc" matches nothing.
     */
    private static final String[][] NAMES = {{"工商银行", "ICBC"}, {"建设银行", "CCB"}, {"农业银行", "ABC"}, {"中国银行", "BOC"}, {"招商银行", "CMB"}};
    private static final int[] BACKGROUNDS = {R.drawable.tools_bank_bg_red, R.drawable.tools_bank_bg_blue,
            R.drawable.tools_bank_bg_green, R.drawable.tools_bank_bg_red, R.drawable.tools_bank_bg_red};
    private static final int[] LOGOS = {R.drawable.tools_bank_logo_icbc, R.drawable.tools_bank_logo_ccb,
            R.drawable.tools_bank_logo_abc, R.drawable.tools_bank_logo_boc, R.drawable.tools_bank_logo_cmb};

    public static int getBankBackground(String bankName) {
        int i = indexOf(bankName);
        return i < 0 ? R.drawable.tools_bank_bg_default : BACKGROUNDS[i];
    }

    public static int getBankLogo(String bankName) {
        int i = indexOf(bankName);
        return i < 0 ? R.drawable.tools_bank_logo_default : LOGOS[i];
    }

    private static int indexOf(String bankName) {
        // A null name, or one containing no alias, yields -1, and both getters then return the
        // default drawable.
        if (bankName != null) {
            for (int i = 0; i < NAMES.length; i++) {
                for (String name : NAMES[i]) {
                    if (bankName.contains(name)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }
}
