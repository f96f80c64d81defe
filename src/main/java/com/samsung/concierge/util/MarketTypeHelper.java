/*
 * Works out the market type from a country code and the country lists held in IConciergeCache.
 * checkMarketType loads the supported-country lists off the main thread and stores the country.
 * When the country is in the mySS list, it takes device support from the cache or, failing that,
 * from the CMS config call, and then checkSupport picks the type. onMarketCheckFinish writes the
 * type to the cache before telling the listener, and errors from either request go to
 * onCheckError. The list helpers build the GL and non-GL sets from copies, leaving the cached
 * lists untouched.
 */
package com.samsung.concierge.util;

import android.text.TextUtils;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.SupportedCountries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketTypeHelper {

    public static List<String> getGLSupportedList(IConciergeCache conciergeCache) {
        return conciergeCache.getGLSupportedCountries();
    }

    /**
     * Example: mySS [A, B, C] and GL [B] give [A, C]; the copy keeps removeAll from altering the
     * cached list.
     */
    public static List<String> getNonGLSupportedList(IConciergeCache conciergeCache) {
        List<String> mySSList = new ArrayList<>(conciergeCache.getMySSSupportedCountries());
        List<String> glList = conciergeCache.getGLSupportedCountries();
        mySSList.removeAll(glList);
        return mySSList;
    }

    /**
     * Returns a copy, so callers may change it without touching the cache.
     */
    public static List<String> getMYSSSupportedList(IConciergeCache conciergeCache) {
        List<String> mySSList = new ArrayList<>(conciergeCache.getMySSSupportedCountries());
        return mySSList;
    }

    /**
     * True when the locale code is null, when both codes match ignoring case, or when both are in
     * the GL list or both in the non-GL list. Example: A and B both in GL give true; A in GL with
     * B only in non-GL gives false. The list lookups are case-sensitive, unlike the equality
     * check.
     */
    public static boolean isSameSupportCountryGroup(String localeCountryCode, String lastValidCountryCode, IConciergeCache conciergeCache) {
        List<String> userCountryList = Arrays.asList(localeCountryCode, lastValidCountryCode);

        List<String> glList = conciergeCache.getGLSupportedCountries();
        List<String> mySSList = new ArrayList<>(conciergeCache.getMySSSupportedCountries());
        mySSList.removeAll(glList); // remove gl list

        return localeCountryCode == null
                || (localeCountryCode != null && lastValidCountryCode != null && localeCountryCode.toUpperCase().equals(lastValidCountryCode.toUpperCase()))
                || glList.containsAll(userCountryList)
                || mySSList.containsAll(userCountryList);
    }

    /**
     * Both requests subscribe on the io scheduler and deliver on the main thread, so the listener
     * and the cache writes run on the main thread.
     */
    public static void checkMarketType(final IConciergeCache conciergeCache, final CmsService cmsService, final String country, final MarketDetectionListener marketDetectionListener) {
        // Check and compare MySamsung supported countries
        conciergeCache.getSupportedCountriesList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SupportedCountries>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the failure as non-fatal and passes it on; the stored country
                        // and market type stay unchanged.
                        ConciergeApplication.logNonFatalCrashlytics(e);
                        if (marketDetectionListener != null) {
                            marketDetectionListener.onCheckError(e);
                        }
                    }

                    @Override
                    public void onNext(SupportedCountries supportedCountries) {
                        boolean isSupportedCountry;
                        // Upper-cased, as checkSupport does before its own lookups.
                        if (!TextUtils.isEmpty(country) && supportedCountries.mySS.contains(country.toUpperCase())) {
                            isSupportedCountry = true;
                        } else {
                            isSupportedCountry = false;
                        }

                        // The country is stored in both the cache and PrefUtils whether or not it
                        // is supported, before any market type is set.
                        conciergeCache.setMarketCountry(country);
                        PrefUtils.getInstance().setMarketCountry(country);

                        if (!isSupportedCountry) {
                            // Countries outside the mySS list go straight to MY_SAMSUNG_EXTENDED
                            // without checking device support.
                            onMarketCheckFinish(marketDetectionListener, conciergeCache, CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED);
                        } else {
                            // checking into cache to check if this device is 'DEVICE SUPPORT' or not
                            String cachedSupport = conciergeCache.getIsDeviceSupport();
                            // If cached is not null, a supported country, then
                            // - check market (GL or MYSSI/EXTENDED)
                            if (!TextUtils.isEmpty(cachedSupport)) {
                                // parseBoolean gives true only for "true" in any letter case, so
                                // any other cached text counts as unsupported.
                                boolean isDeviceSupported = Boolean.parseBoolean(cachedSupport);
                                checkSupport(isDeviceSupported, conciergeCache, marketDetectionListener, country);
                            } else {
                                // If cached is null, a supported country, then
                                // - check GL or non GL
                                // - check device support
                                // - check market (GL or MYSSI)
                                cmsService.configsApi.get()
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Config>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                ConciergeApplication.logNonFatalCrashlytics(e);
                                                if (marketDetectionListener != null) {
                                                    marketDetectionListener.onCheckError(e);
                                                }
                                            }

                                            @Override
                                            public void onNext(Config config) {
                                                // Caches the flag as text so the next check can take
                                                // the cached branch and skip this request.
                                                conciergeCache.setDeviceSupport(String.valueOf(config.device_compatible));
                                                checkSupport(config.device_compatible, conciergeCache, marketDetectionListener, country);
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * GL country with device support gives FULL and without gives GL; a non-GL mySS country with
     * support gives MY_SAMSUNG and without gives MY_SAMSUNG_EXTENDED; any other country gives
     * MY_SAMSUNG_EXTENDED.
     */
    private static void checkSupport(boolean isDeviceSupported, IConciergeCache conciergeCache, MarketDetectionListener marketDetectionListener, String country) {
        country = CommonUtils.getUpperCase(country);
        //Is GL or not
        if (getGLSupportedList(conciergeCache).contains(country)) {
            //Check device support
            if (isDeviceSupported) {
                onMarketCheckFinish(marketDetectionListener, conciergeCache, CommonUtils.MARKET_TYPE.FULL);
            } else {
                onMarketCheckFinish(marketDetectionListener, conciergeCache, CommonUtils.MARKET_TYPE.GL);
            }
        } else if (getNonGLSupportedList(conciergeCache).contains(country)){ // Is nonGL country
            if (isDeviceSupported) {
                onMarketCheckFinish(marketDetectionListener, conciergeCache, CommonUtils.MARKET_TYPE.MY_SAMSUNG);
            } else {
                onMarketCheckFinish(marketDetectionListener, conciergeCache, CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED);
            }
        } else {
            onMarketCheckFinish(marketDetectionListener, conciergeCache, CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED);
        }
    }

    /**
     * The cache is written before the listener runs, so a listener that reads the cache sees the
     * new type.
     */
    private static void onMarketCheckFinish(MarketDetectionListener marketDetectionListener, IConciergeCache conciergeCache, CommonUtils.MARKET_TYPE marketType) {
        conciergeCache.setMarketType(marketType);
        if (marketDetectionListener != null) {
            marketDetectionListener.onCheckDone(marketType);
        }
    }

    /**
     * Null or empty codes are ignored, keeping the previous market country.
     */
    public static void updateMarketCountry(IConciergeCache conciergeCache, String newCountryCode) {
        if (!TextUtils.isEmpty(newCountryCode)) {
            conciergeCache.setMarketCountry(newCountryCode);
        }
    }

    /**
     * Callback for checkMarketType; a null listener is accepted and simply not called.
     */
    public interface MarketDetectionListener {
        void onCheckDone(CommonUtils.MARKET_TYPE marketType);
        void onCheckError(Throwable e);
    }

}
