package com.belnevio.sports;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes an amount as shown: at most two decimals, no trailing zeros ("1250.0" is "1250").
 * Text that is no number is returned as it is.
 */
public class StringFormatter {

    public static String format(String amount) {
        try {
            return StringUtils.plain(new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN));
        } catch (RuntimeException e) {
            return amount;
        }
    }
}
