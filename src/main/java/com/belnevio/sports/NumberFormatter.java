package com.belnevio.sports;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Counts for display: below 10000 with up to two decimals, from 10000 on in units
 * of 万 (ten thousand) with up to two decimals, cut not rounded: "12345" → "1.23万".
 * Text that is not a number is returned unchanged.
 */
public class NumberFormatter {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    public static String format(String number) {
        if (number == null) {
            return "0";
        }
        BigDecimal value;
        try {
            value = new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return number;
        }
        if (value.abs().compareTo(TEN_THOUSAND) < 0) {
            return plain(value.setScale(2, RoundingMode.DOWN));
        }
        return plain(value.divide(TEN_THOUSAND, 2, RoundingMode.DOWN)) + "万";
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0).toPlainString() : stripped.toPlainString();
    }
}
