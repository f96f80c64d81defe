/*
 * Validates and normalises phone-number fields. SG_PHONE_NUMBER matches the field text against an
 * eight-digit pattern and sets an error on failure, while the focus listener strips non-digits
 * from the text both when focus arrives and when it leaves.
 */
package com.samsung.concierge.util;

import android.widget.TextView;

import com.samsung.concierge.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SGBookingUtils {

    /**
     * Requires exactly eight digits starting with 9 or 8: "91234567" matches, but "61234567" and
     * "9123 4567" do not.
     */
    static Pattern sPhonePattern = Pattern.compile("^[98][0-9]{7}$");
    /**
     * Checks the raw text, so separators make it fail unless they were stripped first.
     */
    public static final FormUtils.Validation SG_PHONE_NUMBER = (input) -> {
        String phoneNumber = input.getText().toString();
        Matcher matcher =
                sPhonePattern.matcher(phoneNumber);
        boolean isValid = matcher.matches();
        if (!isValid) {
            input.setError(input.getContext().getString(R.string.invalid_phone_number));
        }
        return isValid;
    };

    public static void setDisplayListener(TextView tv) {
        tv.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // get string
                String s = tv.getText().toString();
                // remove anything that isnt a digit
                StringBuilder stringBuilder = new StringBuilder(s);
                removeNonDigit(stringBuilder);
                tv.setText(stringBuilder);
            } else {
                reformatPhone(tv);
            }
        });
    }

    public static void reformatPhone(TextView tv) {
        // get string
        String s = tv.getText().toString();
        // remove anything that isnt a digit
        StringBuilder stringBuilder = new StringBuilder(s);
        removeNonDigit(stringBuilder);
        tv.setText(stringBuilder);
    }


    /**
     * The index advances only past digits, because deleting at i shifts the next character into i.
     * "9a-1" loses 'a' and then '-', both at index 1, and becomes "91".
     */
    private static StringBuilder removeNonDigit(StringBuilder stringBuilder) {
        int i = 0;
        while (i < stringBuilder.length()) {
            char chara = stringBuilder.charAt(i);
            if (Character.isDigit(chara)) {
                i++;
            } else {
                stringBuilder.deleteCharAt(i);
            }
        }
        return stringBuilder;
    }

}
