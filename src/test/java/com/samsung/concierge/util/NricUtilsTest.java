/*
 * Checks that NricUtils accepts an NRIC or FIN only with its matching check letter, also in
 * lowercase, and rejects an F-prefixed number as an NRIC and a six-digit one as a FIN.
 */
package com.samsung.concierge.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NricUtilsTest {

    @Test
    public void checkLetterDecidesNricAndFin() {
        assertTrue(NricUtils.isNRICValid("S1234567D"));
        assertTrue(NricUtils.isNRICValid("t1234567j"));
        assertFalse(NricUtils.isNRICValid("S1234567A"));
        assertFalse(NricUtils.isNRICValid("F1234567N"));

        assertTrue(NricUtils.isFINValid("F1234567N"));
        assertTrue(NricUtils.isFINValid("G1234567X"));
        assertFalse(NricUtils.isFINValid("G1234567N"));
        assertFalse(NricUtils.isFINValid("F123456N"));
    }
}
