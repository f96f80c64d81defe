/*
 * Exercises the add-device form end to end. Device types are cached first, the devices tab opens
 * with its three seeded rows, and a tap on its add button starts the form. The choose helper fills
 * the category, model and colour spinners in order, waiting between steps because each spinner
 * only appears after the previous choice. The tests then type the remaining fields and watch the
 * Done button. Results are checked on the server through the Backend rule's call, in the form's
 * result intent, and in the list after it resumes.
 */
package com.samsung.concierge.devices.adddeviceform;

import static com.samsung.concierge.devices.DevicesScreens.backTo;
import static com.samsung.concierge.devices.DevicesScreens.cacheDeviceTypes;
import static com.samsung.concierge.devices.DevicesScreens.open;
import static com.samsung.concierge.devices.DevicesScreens.openList;
import static com.samsung.concierge.devices.DevicesScreens.row;
import static com.samsung.concierge.devices.DevicesScreens.text;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.concierge.R;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.home.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Add device: "+" on the devices tab; the form's category, model, colour, model number, serial
 * and IMEI, saved on the server and shown in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceFormActivityTest {

    /** Positions in the form's spinners, behind their hint rows: Phone; Galaxy S8, Galaxy Note8. */
    private static final int PHONE = 1;
    /**
     * Position 0 of each spinner is its hint row, so real entries start at 1.
     */
    private static final int GALAXY_S8 = 1;
    private static final int GALAXY_NOTE8 = 2;

    /**
     * A JUnit rule that gives each test a backend; tests use its server field to stop it and its
     * call method to read data over HTTP.
     */
    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void addedPhoneIsSavedAndTheListShowsIt() throws Exception {
        // Must run first, because the form relies on the device types and models that this caches.
        cacheDeviceTypes();
        ActivityController<DevicesActivity> list = openList(3);
        AddDeviceFormActivity add = open(AddDeviceFormActivity.class, list.get().findViewById(R.id.add_device_button));
        // Paused as Android would pause it while the form covers it; backTo resumes it later and
        // waits for the new count.
        list.pause();

        choose(add, PHONE, GALAXY_NOTE8);
        // the model number from the model's suggestions
        AutoCompleteTextView modelNumber = (AutoCompleteTextView) add.findViewById(R.id.model_number_spinner);
        // Typing a prefix filters the model number suggestions, and the test waits for exactly one
        // match before opening the drop-down.
        modelNumber.setText("SM");
        waitUntil(() -> modelNumber.getAdapter().getCount() == 1);
        modelNumber.showDropDown();
        waitUntil(modelNumber::isPopupShowing);
        modelNumber.setListSelection(0);
        waitUntil(() -> modelNumber.getListSelection() == 0);
        // performCompletion copies the selected suggestion into the field, replacing the typed
        // prefix.
        modelNumber.performCompletion();
        assertEquals("SM-N950F", modelNumber.getText().toString());
        field(add, R.id.serial_number_edittext).setText("R58K1111111");
        field(add, R.id.imei_edittext).setText("356789012345999");
        // Done is enabled only after every required field is filled, so clicking before this wait
        // would do nothing.
        waitUntil(() -> add.findViewById(R.id.done_button).isEnabled());
        add.findViewById(R.id.done_button).performClick();

        // The save runs against the server in the background, so the success dialog's title is
        // polled.
        waitUntil(() -> "Device added".equals(text(ShadowDialog.getLatestDialog(), R.id.title)));
        JsonObject saved = added();
        // The saved product code starts with the chosen model number and adds two more characters
        // to it.
        assertEquals("SM-N950FZK", saved.get("product_code").getAsString());
        assertEquals("356789012345999", saved.get("imei").getAsString());
        // Confirming the dialog finishes the form with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The extra named key_added_product_serial carries the id that the server assigned, not
        // the serial that was typed.
        assertEquals(saved.get("id").getAsString(),
                shadowOf(add).getResultIntent().getStringExtra("key_added_product_serial"));

        // There are four rows now, and the new device is appended as row 3, after the seed's
        // three.
        backTo(list, 4);
        assertEquals("Galaxy Note8", ((TextView) row(list.get(), 3, R.id.textViewDeviceName)).getText().toString());
    }

    @Test
    public void formRefusesMissingFieldsWrongModelNumbersAndOwnedDevicesAndReportsAServerFailure() throws Exception {
        cacheDeviceTypes();
        AddDeviceFormActivity add = open(AddDeviceFormActivity.class,
                openList(3).get().findViewById(R.id.add_device_button));
        // The fields group stays hidden while the category spinner rests on its hint row.
        assertFalse(add.findViewById(R.id.fields_viewgroup).isShown()); // on the category hint

        choose(add, PHONE, GALAXY_S8);
        AutoCompleteTextView modelNumber = (AutoCompleteTextView) add.findViewById(R.id.model_number_spinner);
        EditText serial = field(add, R.id.serial_number_edittext);
        modelNumber.setText("SM-N950F");
        serial.setText("R58J1234567");
        // a phone needs its IMEI
        assertFalse(add.findViewById(R.id.done_button).isEnabled());
        field(add, R.id.imei_edittext).setText("356789012345999");
        // Done becomes enabled once the IMEI is typed.
        waitUntil(() -> add.findViewById(R.id.done_button).isEnabled());

        // another model's number
        add.findViewById(R.id.done_button).performClick();
        // The typed model number belongs to a different model from the chosen one, so Done sets a
        // field error instead of saving.
        assertEquals("Please enter a valid model number.", String.valueOf(modelNumber.getError()));

        // the Galaxy S8 of the list has this serial
        modelNumber.setText("SM-G950F");
        add.findViewById(R.id.done_button).performClick();
        // The model number now matches, but the serial equals a device already in the list, so a
        // toast refuses the save.
        assertEquals("This device is already in your list.", ShadowToast.getTextOfLatestToast());

        // the server out of reach: the form stays
        serial.setText("R58K2222222");
        // Stopped after a fresh serial is typed, so only the request itself can fail.
        mBackend.server.stop();
        add.findViewById(R.id.done_button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Saving shows a ProgressDialog; the test waits for it to close, then checks that the form
        // is still open.
        assertTrue(loading instanceof android.app.ProgressDialog);
        waitUntil(() -> !loading.isShowing());
        assertTrue(add.findViewById(R.id.done_button).isShown());
        assertFalse(add.isFinishing());
    }

    /** Picks the category, then the model name and its only colour, as the user does. */
    private static void choose(AddDeviceFormActivity add, int category, int model) {
        // Each step waits for the next spinner to be shown, because it only appears after the
        // previous choice.
        waitUntil(() -> add.findViewById(R.id.main_scrollview).isShown());
        ((Spinner) add.findViewById(R.id.product_categories_spinner)).setSelection(category);
        waitUntil(() -> add.findViewById(R.id.model_names_spinner).isShown());
        ((Spinner) add.findViewById(R.id.model_names_spinner)).setSelection(model);
        Spinner colour = (Spinner) add.findViewById(R.id.colors_spinner);
        // Two entries: the hint row plus the model's one colour.
        waitUntil(() -> colour.getCount() == 2);
        colour.setSelection(1);
        waitUntil(() -> colour.getSelectedItemPosition() == 1);
    }

    /** The device that the server added to the seed's three. */
    private JsonObject added() throws Exception {
        // Finds the added device among all the server's devices by the serial typed in the first
        // test, and throws an AssertionError if it is absent.
        for (JsonElement device : mBackend.call("GET", "/api/devices/", null).getAsJsonArray()) {
            if ("R58K1111111".equals(((JsonObject) device).get("product_serial").getAsString())) {
                return (JsonObject) device;
            }
        }
        throw new AssertionError("not on the server");
    }

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }
}
