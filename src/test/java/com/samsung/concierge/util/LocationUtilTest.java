/*
 * Checks LocationUtil's conversions between ISO 3166 alpha-3 codes, alpha-2 codes and display
 * names, including reading a user's address. The default locale is set to English for the checks
 * and restored afterwards, because display names depend on it.
 */
package com.samsung.concierge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.User;

import org.junit.Test;

import java.util.Locale;

public class LocationUtilTest {

    @Test
    public void iso3CodesConvertToIso2AndDisplayNamesAndBack() {
        // Saved so that the finally block restores it even when an assertion fails, keeping other
        // tests' locale unchanged.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        try {
            check();
        } finally {
            Locale.setDefault(saved);
        }
    }

    private void check() {
        assertEquals("SG", LocationUtil.iso3ToIso2("SGP"));
        // Lower-case input is accepted: "aus" still maps to "AU".
        assertEquals("AU", LocationUtil.iso3ToIso2("aus"));
        // A code that names no country yields null instead of throwing.
        assertNull(LocationUtil.iso3ToIso2("XXX"));

        // The login country spinner shows display names and maps the chosen one back
        String name = LocationUtil.getDisplayCountryFromISO3Code("MYS");
        assertEquals("Malaysia", name);
        // The display name maps back to the same alpha-3 code it came from.
        assertEquals("MYS", LocationUtil.getCountryCodeFromCountry(name));

        User user = new User();
        user.address = new Address.Builder().setCountryCode("NZL").build();
        // The user's country code is read from their address and returned as it is stored.
        assertEquals("NZL", LocationUtil.getCountryCodeFromUser(user));
        assertEquals("New Zealand", LocationUtil.getCountryFromUser(user));
    }
}
