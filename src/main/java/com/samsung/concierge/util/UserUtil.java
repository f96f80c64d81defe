package com.samsung.concierge.util;

import com.samsung.concierge.data.cache.IConciergeCache;

public class UserUtil {

    /**
     * The ISO 3 country of the cached user's address; "SGP" when there is none.
     */
    public static String getCountryFromCache(IConciergeCache cache) {
        String country = CommonUtils.getUserCountry(cache.getChinchillaUser());
        return country != null ? country : "SGP";
    }

    public static String convertCountryIsoCode3toIsoCode2(String iso3) {
        return LocationUtil.iso3ToIso2(iso3);
    }
}
