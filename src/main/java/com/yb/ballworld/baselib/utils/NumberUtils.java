package com.yb.ballworld.baselib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Arithmetic on amounts written as text, exact (BigDecimal). Text that is no number counts as 0,
 * so binders and input handlers never throw.
 */
public class NumberUtils {

    private static BigDecimal of(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal n) {
        BigDecimal s = n.stripTrailingZeros();
        return (s.scale() < 0 ? s.setScale(0) : s).toPlainString();
    }

    /** a / b with up to 2 decimals (rounded down); "0" when b is 0. */
    public static String divide(String a, String b) {
        return divide(a, b, 2);
    }

    /** a / b with up to scale decimals (rounded down); "0" when b is 0. */
    public static String divide(String a, String b, int scale) {
        BigDecimal d = of(b);
        if (d.signum() == 0) {
            return "0";
        }
        return plain(of(a).divide(d, scale, RoundingMode.DOWN));
    }

    public static String multiply(String a, String b) {
        return plain(of(a).multiply(of(b)));
    }

    /** a × b with scale decimals (rounded down): ("5", "100", 0) gives "500". */
    public static String calculate(String a, String b, int scale) {
        return plain(of(a).multiply(of(b)).setScale(scale, RoundingMode.DOWN));
    }

    /** The integer, 0 when the text is no integer. */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The whole part. */
    public static int toInt(String s) {
        return of(s).intValue();
    }

    public static double toDouble(String s) {
        return of(s).doubleValue();
    }

    /** The integer, the fallback when the text is no integer. */
    public static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The long, 0 when the text is no integer. */
    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static float parseFloat(String s) {
        return of(s).floatValue();
    }

    public static float toFloat(String s) {
        return of(s).floatValue();
    }

    /** The line as the other side takes it: "0.5/1" gives "-0.5/1", "-0.5" gives "0.5", "0" stays. */
    public static String reverseSign(String s) {
        if (s == null || s.isEmpty() || s.equals("0")) {
            return s;
        }
        return s.startsWith("-") ? s.substring(1) : "-" + s;
    }

    /** The handicap line of the other side (see reverseSign). */
    public static String formatOdds(String s) {
        return reverseSign(s);
    }

    /** A won (+) or lost (-) amount with up to 2 decimals: 85 gives "+85", -100.5 gives "-100.5". */
    public static String formatAmount(double amount) {
        String text = plain(BigDecimal.valueOf(amount).setScale(2, RoundingMode.DOWN));
        return amount > 0 ? "+" + text : text;
    }

    /** The whole part, as a long. */
    public static long toLong(String s) {
        return of(s).longValue();
    }

    /** The number written plainly; "0" when the text is no number. */
    public static String format(String s) {
        return plain(of(s));
    }
}
