package com.belnevio.sports;

import android.text.TextUtils;

/**
 * Masks names and account numbers for display.
 */
public class MaskUtils {

    /** All but the last character are starred: "张三丰" gives "**丰". */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name == null ? "" : name;
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /**
     * An e-mail keeps up to 3 characters before "@" and the domain; any other account keeps its
     * first 3 and last 4 characters: "13812345678" gives "138****5678".
     */
    public static String maskAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at >= 0) {
            String local = account.substring(0, at);
            return local.substring(0, Math.min(3, local.length())) + "****" + account.substring(at);
        }
        if (account.length() <= 7) {
            return account;
        }
        return account.substring(0, 3) + stars(account.length() - 7) + account.substring(account.length() - 4);
    }

    /**
     * Keeps the first {@code head} and last {@code tail} digits and stars the rest; with
     * {@code grouped} the result is split into groups of {@code group} characters:
     * ("6222021234567890123", true, 4, 4, 4) gives "6222 **** **** ***0 123".
     */
    public static String maskNumber(String number, boolean grouped, int head, int tail, int group) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String masked = number;
        if (number.length() > head + tail) {
            masked = number.substring(0, head) + stars(number.length() - head - tail) + number.substring(number.length() - tail);
        }
        if (!grouped || group <= 0) {
            return masked;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < masked.length(); i++) {
            if (i > 0 && i % group == 0) {
                out.append(' ');
            }
            out.append(masked.charAt(i));
        }
        return out.toString();
    }

    private static String stars(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append('*');
        }
        return s.toString();
    }
}
