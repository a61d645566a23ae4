package com.belnevio.sports;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Phone number and SMS code checks. Mainland numbers (area "86") are 11 digits starting 13..19
 * and are shown as "138 1234 5678"; other areas take 6 to 20 digits as typed.
 */
public class PhoneUtils {

    private static final String AREA_CN = "86";

    public static boolean isValidPhone(String areaNo, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return AREA_CN.equals(areaNo) ? phone.matches("1[3-9]\\d{9}") : phone.matches("\\d{6,20}");
    }

    /** Whether what has been typed so far can start a number of the area. */
    public static boolean isPhonePrefixValid(String areaNo, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return AREA_CN.equals(areaNo) ? phone.matches("1([3-9]\\d*)?") : phone.matches("\\d+");
    }

    /** SMS codes are 4 to 6 digits. */
    public static boolean isValidAuthCode(String code) {
        return !TextUtils.isEmpty(code) && code.matches("\\d{4,6}");
    }

    /**
     * Re-spaces the field as 3-4-4 digits while typing, keeping the cursor after the same digit.
     * Nothing is changed when the text is already in that form.
     */
    public static void applyPhoneFormat(EditText editText, CharSequence s, int start, int before) {
        String text = s.toString();
        String digits = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (formatted.toString().equals(text)) {
            return;
        }
        int cursor = Math.min(Math.max(editText.getSelectionStart(), 0), text.length());
        int digitsBefore = text.substring(0, cursor).replace(" ", "").length();
        editText.setText(formatted);
        int position = 0;
        for (int seen = 0; position < formatted.length() && seen < digitsBefore; position++) {
            if (formatted.charAt(position) != ' ') {
                seen++;
            }
        }
        editText.setSelection(Math.min(position, editText.getText().length()));
    }
}
