package com.samsung.concierge.util;

/**
 * Check-letter validation of Singapore identity numbers: NRIC (S/T prefix) and FIN (F/G prefix),
 * one letter, seven digits and a check letter.
 */
public class NricUtils {

    private static final int[] WEIGHTS = {2, 7, 6, 5, 4, 3, 2};
    private static final String NRIC_LETTERS = "JZIHGFEDCBA";
    private static final String FIN_LETTERS = "XWUTRQPNMLK";

    public static boolean isNRICValid(String nric) {
        return isValid(nric, 'S', 'T', NRIC_LETTERS);
    }

    public static boolean isFINValid(String fin) {
        return isValid(fin, 'F', 'G', FIN_LETTERS);
    }

    /**
     * The weighted digit sum, plus 4 for the second prefix, modulo 11 picks the check letter.
     */
    private static boolean isValid(String id, char prefix, char laterPrefix, String letters) {
        if (id == null || !id.toUpperCase().matches("[A-Z][0-9]{7}[A-Z]")) {
            return false;
        }
        String value = id.toUpperCase();
        char first = value.charAt(0);
        if (first != prefix && first != laterPrefix) {
            return false;
        }
        int sum = first == laterPrefix ? 4 : 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (value.charAt(i + 1) - '0') * WEIGHTS[i];
        }
        return value.charAt(8) == letters.charAt(sum % 11);
    }
}
