/*
 * Runs DevicesRemoteDataSource against a backend server held by a class-level BackendRule, using
 * the app's own CmsService from its component. The test adds a device, checks that the owned list
 * then contains its id, deletes the device by that id, and checks that the id is gone. Each
 * observable is read with toBlocking().first(), so every call waits for exactly one emission
 * before the next step.
 */
package com.samsung.concierge.devices.data.datasouce.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.Device;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendRule;

/**
 * CMS devices through the app's DevicesRemoteDataSource against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesRemoteDataSourceTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void addedDeviceIsOwnedUntilDeleted() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        CmsService cmsService = app.getAppComponent().cmsService();
        // Builds the source through its generated factory, with lambdas as providers that hand
        // over the app and the service directly.
        DevicesRemoteDataSource source = DevicesRemoteDataSource_Factory.create(() -> app, () -> cmsService).get();

        Device added = source.createOrUpdateDevice(
                new AddDevice(null, "SM-N950F", "ZK", "R58N0000001", "359999000000001", "SM-N950FZKAXSP"))
                .toBlocking().first();
        assertEquals("SM-N950F", added.model_code);

        List<Device> owned = source.getOwnedDevices().toBlocking().first();
        assertTrue(ids(owned).contains(added.id));

        // The id comes back as a string, so it is parsed to a long for deleteDevice; a non-numeric
        // id would throw NumberFormatException here.
        source.deleteDevice(Long.parseLong(added.id)).toBlocking().first();
        assertFalse(ids(source.getOwnedDevices().toBlocking().first()).contains(added.id));
    }

    /**
     * Collects the ids in list order so that contains can check membership.
     */
    private static List<String> ids(List<Device> devices) {
        List<String> ids = new java.util.ArrayList<>();
        for (Device device : devices) {
            ids.add(device.id);
        }
        return ids;
    }
}
