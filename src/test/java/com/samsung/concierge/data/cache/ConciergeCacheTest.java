/*
 * Checks that ConciergeCache keeps the market country beyond one instance and derives the market
 * type from the country together with the device-compatible flag in PrefUtils. It also checks that
 * setting the owned devices replaces the held list rather than altering the previous one.
 */
package com.samsung.concierge.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.CommonUtils.MARKET_TYPE;
import com.samsung.concierge.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConciergeCacheTest {

    @Test
    public void marketCountrySurvivesRestartAndDecidesMarketType() {
        // The flag lives in PrefUtils, outside the cache, so it must be set before the market
        // types below are read.
        PrefUtils.getInstance().setDeviceCompatible(false);
        new ConciergeCache().setMarketCountry("SGP");

        // A new instance reading "SGP" shows that the country is stored outside the instance that
        // set it.
        ConciergeCache restarted = new ConciergeCache();
        assertEquals("SGP", restarted.getMarketCountry());
        // SGP is a GL country; without device support the market is GL
        assertEquals(MARKET_TYPE.GL, restarted.getRealMarketType());

        ConciergeCache australia = new ConciergeCache();
        australia.setMarketCountry("AUS");
        // Australia maps to MY_SAMSUNG_EXTENDED while the device is not compatible.
        assertEquals(MARKET_TYPE.MY_SAMSUNG_EXTENDED, australia.getRealMarketType());

        // A supported device in a GL country gets the full market
        PrefUtils.getInstance().setDeviceCompatible(true);
        ConciergeCache singapore = new ConciergeCache();
        singapore.setMarketCountry("SGP");
        // Only the flag changed from the first case; the same country now gives FULL.
        assertEquals(MARKET_TYPE.FULL, singapore.getRealMarketType());
    }

    @Test
    public void settingOwnedDevicesKeepsTheListAlreadyHandedOut() {
        ConciergeCache cache = new ConciergeCache();
        List<Device> first = new ArrayList<>();
        first.add(new Device());
        cache.setOwnedDevices(first);

        List<Device> second = new ArrayList<>();
        cache.setOwnedDevices(second);

        // The first list still holds its one device, so setting a new list did not clear the old
        // one in place; the getter returns the very list last set.
        assertEquals(1, first.size());
        assertSame(second, cache.getOwnedDevices());
    }
}
