package com.belnevio.sports;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/** Amounts for display: up to two decimals, cut not rounded ("85.456" → "85.45", "85.0" → "85"). */
public class NumberFormats {

    public static NumberFormat getInstance() {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }
}
