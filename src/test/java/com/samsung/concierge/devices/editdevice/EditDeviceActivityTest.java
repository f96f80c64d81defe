/*
 * Covers editing a device from its info tab. Device types are cached, the tablet row of the
 * devices tab opens My device, and the info tab's Edit button starts the edit screen. A successful
 * save is checked on the server, on My device and in the list. Failed saves must leave the edit
 * screen open with a field error or a toast. serialOnServer reads device 12, the tablet, directly
 * from the backend.
 */
package com.samsung.concierge.devices.editdevice;

import static com.samsung.concierge.devices.DevicesScreens.TABLET;
import static com.samsung.concierge.devices.DevicesScreens.cacheDeviceTypes;
import static com.samsung.concierge.devices.DevicesScreens.deviceInfoTab;
import static com.samsung.concierge.devices.DevicesScreens.open;
import static com.samsung.concierge.devices.DevicesScreens.openList;
import static com.samsung.concierge.devices.DevicesScreens.row;
import static com.samsung.concierge.devices.DevicesScreens.text;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.devices.mydevice.MyDeviceActivity;
import com.samsung.concierge.home.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit device: Edit on a device's info tab; the change is saved on the server and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDeviceActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void savedSerialReachesTheServerMyDeviceAndTheList() throws Exception {
        cacheDeviceTypes();
        ActivityController<DevicesActivity> list = openList(3);
        MyDeviceActivity myDevice = open(MyDeviceActivity.class, row(list.get(), TABLET, R.id.deviceInfoContainer));
        // Paused while My device covers it, then resumed at the end so that the row can show the
        // new serial.
        list.pause();
        EditDeviceActivity edit = open(EditDeviceActivity.class, deviceInfoTab(myDevice).findViewById(R.id.edit));

        // The form opens already filled with the tablet's model name and model number.
        assertEquals("Galaxy Tab S3", text(edit, R.id.textView_model_name));
        assertEquals("SM-T820", text(edit, R.id.editText_model_number));
        field(edit, R.id.editText_serial_number).setText("R52K0000001");
        edit.findViewById(R.id.button_submit).performClick();

        // The screen finishes only after a successful save, so finishing marks the save as done.
        waitUntil(edit::isFinishing);
        assertEquals("R52K0000001", serialOnServer());
        // My device shows the serial after a leading space.
        assertEquals(" R52K0000001", text(myDevice, R.id.device_serial_txt));
        list.resume();
        // The list reloads after resuming, so the row's serial is polled until it changes.
        waitUntil(() -> "R52K0000001".equals(((TextView) row(list.get(), TABLET, R.id.textViewSerialNumber)).getText().toString()));
    }

    @Test
    public void saveChecksTheModelNumberAndSerialAndReportsAServerFailure() throws Exception {
        cacheDeviceTypes();
        MyDeviceActivity myDevice = open(MyDeviceActivity.class,
                row(openList(3).get(), TABLET, R.id.deviceInfoContainer));
        EditDeviceActivity edit = open(EditDeviceActivity.class, deviceInfoTab(myDevice).findViewById(R.id.edit));
        EditText modelNumber = field(edit, R.id.editText_model_number);
        EditText serial = field(edit, R.id.editText_serial_number);

        // a model number that the user's country doesn't sell
        modelNumber.setText("SM-T825");
        edit.findViewById(R.id.button_submit).performClick();
        // The check runs in the background, so the error is polled.
        waitUntil(() -> modelNumber.getError() != null);
        assertEquals("Please enter a valid model number.", modelNumber.getError().toString());

        // a tablet's serial has 11 characters
        modelNumber.setText("SM-T820");
        // This serial has six characters.
        serial.setText("R52K00");
        edit.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> serial.getError() != null);
        assertEquals("The serial number is invalid.", serial.getError().toString());
        // The rejected serial never reaches the server, which still holds the seeded one.
        assertEquals("R52K7654321", serialOnServer());

        // the server out of reach
        mBackend.server.stop();
        // A valid serial again, so only the request can fail.
        serial.setText("R52K0000001");
        edit.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> "The device could not be saved.".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the edit screen open, so the user can try again.
        assertFalse(edit.isFinishing());
    }

    private String serialOnServer() throws Exception {
        return mBackend.call("GET", "/api/devices/12/", null).getAsJsonObject().get("product_serial").getAsString();
    }

    private static EditText field(EditDeviceActivity edit, int id) {
        return (EditText) edit.findViewById(id);
    }
}
