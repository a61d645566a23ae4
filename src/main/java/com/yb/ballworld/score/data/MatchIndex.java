package com.yb.ballworld.score.data;

import java.math.BigDecimal;

/**
 * One play's odds of a match (typeId 1/121 handicap, 3/122 over/under, 2/128 win-draw-win; the
 * first of each pair opening, the second live): home, away and draw odds, their opening (0)
 * values, the line (ovalue) and the other side's line (value2), and how each odds moved since the
 * last poll (1 up, -1 down, 0 same).
 */
public class MatchIndex {

    private String typeId;
    public String ovalue;
    private String ovalue0;
    private String value2;
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    public String value0ForType1;
    public String value0ForType2;
    public String value0ForTypeX;
    private int homeOddsChange;
    private int awayOddsChange;
    private int drawOddsChange;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    /** The line in quarter form: 0.75 is "0.5/1", -0.25 is "-0/0.5". */
    public String getOvalueSlash() {
        return slash(ovalue);
    }

    public String getOvalue0Slash() {
        return slash(ovalue0);
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public int getHomeOddsChange() {
        return homeOddsChange;
    }

    public int getAwayOddsChange() {
        return awayOddsChange;
    }

    public int getDrawOddsChange() {
        return drawOddsChange;
    }

    /** Marks each odds against the same play's odds of the previous poll. */
    public void doJiChange(MatchIndex old) {
        homeOddsChange = change(old.valueForType1, valueForType1);
        awayOddsChange = change(old.valueForType2, valueForType2);
        drawOddsChange = change(old.valueForTypeX, valueForTypeX);
    }

    private static int change(String before, String now) {
        try {
            return new BigDecimal(now).compareTo(new BigDecimal(before));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String slash(String line) {
        try {
            BigDecimal value = new BigDecimal(line);
            BigDecimal quarters = value.abs().multiply(BigDecimal.valueOf(4));
            if (quarters.remainder(BigDecimal.valueOf(2)).compareTo(BigDecimal.ONE) != 0) {
                return line;
            }
            BigDecimal low = value.abs().subtract(new BigDecimal("0.25"));
            String text = low.stripTrailingZeros().toPlainString() + "/" + low.add(new BigDecimal("0.5")).stripTrailingZeros().toPlainString();
            return value.signum() < 0 ? "-" + text : text;
        } catch (RuntimeException e) {
            return line;
        }
    }
}
