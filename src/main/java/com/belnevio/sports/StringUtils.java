package com.belnevio.sports;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small text helpers: blank checks and counts written short ("12500" is "1.25万").
 */
public class StringUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * A count as shown: up to two decimals, and from ten thousand on in 万 with up to two decimals.
     * Text that is no number is returned as it is.
     */
    public static String formatNumber(String number) {
        BigDecimal n;
        try {
            n = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            return number;
        }
        if (n.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
            return plain(n.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN)) + "万";
        }
        return plain(n.setScale(2, RoundingMode.DOWN));
    }

    static String plain(BigDecimal n) {
        BigDecimal s = n.stripTrailingZeros();
        return (s.scale() < 0 ? s.setScale(0) : s).toPlainString();
    }
}
