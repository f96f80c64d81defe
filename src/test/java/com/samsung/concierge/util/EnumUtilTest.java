/*
 * Checks EnumUtil round-tripping a StoreType through an Intent: a fresh intent yields null, and a
 * serialized value comes back equal.
 */
package com.samsung.concierge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.samsung.concierge.locateus.domain.model.StoreType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
// Until ConciergeApplication compiles; then the manifest's app class starts
public class EnumUtilTest {

    @Test
    public void enumsTravelInTheIntentUnderTheirOwnType() {
        Intent intent = new Intent();
        // Nothing has been written to the intent yet, so the result is null rather than a default
        // constant.
        assertNull(EnumUtil.deserialize(StoreType.class).from(intent));

        // The value at index 1 is used, so the round trip is not satisfied by the first constant.
        EnumUtil.serialize(StoreType.values()[1]).to(intent);
        assertEquals(StoreType.values()[1], EnumUtil.deserialize(StoreType.class).from(intent));
    }
}
