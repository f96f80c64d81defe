/*
 * Covers My device, opened from a row of the devices tab: removing a device, registering its
 * warranty, and the limits that apply to this phone. Helpers act for the user and for Android.
 * dialogFrom taps a view and returns the new dialog it shows. pickReceipt answers the chooser with
 * a temporary PNG. signIn answers the account token request with a chosen result code. Server
 * state is read back with device through the Backend rule, and the tablet is device 12.
 */
package com.samsung.concierge.devices.mydevice;

import static com.samsung.concierge.devices.DevicesScreens.TABLET;
import static com.samsung.concierge.devices.DevicesScreens.THIS_PHONE;
import static com.samsung.concierge.devices.DevicesScreens.backTo;
import static com.samsung.concierge.devices.DevicesScreens.deviceInfoTab;
import static com.samsung.concierge.devices.DevicesScreens.open;
import static com.samsung.concierge.devices.DevicesScreens.openList;
import static com.samsung.concierge.devices.DevicesScreens.row;
import static com.samsung.concierge.devices.DevicesScreens.text;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.samsung.concierge.R;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.home.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * My device (a row of the devices tab): the device info tab's remove and warranty registration.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTabTest {

    /**
     * Each test gets its own backend; device reads it over HTTP, and the server can be stopped
     * through it.
     */
    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void removeDeviceConfirmedDeletesItOnTheServerAndTheListDropsIt() throws Exception {
        ActivityController<DevicesActivity> list = openList(3);
        MyDeviceActivity myDevice = open(MyDeviceActivity.class, row(list.get(), TABLET, R.id.deviceInfoContainer));
        // Paused while My device covers it; backTo resumes it after the removal.
        list.pause();

        // deviceInfoTab selects the last tab and waits for the remove panel before the tap.
        Dialog confirm = dialogFrom(deviceInfoTab(myDevice).findViewById(R.id.delete_device_container));
        assertEquals("Remove device", text(confirm, R.id.title));
        confirm.findViewById(R.id.ok).performClick();
        waitUntil(() -> "Device removed".equals(text(ShadowDialog.getLatestDialog(), R.id.title)));
        // The backend answers a GET for a deleted device with a detail of "Not found."
        assertEquals("Not found.", device("12").get("detail").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Confirming the removal dialog finishes My device.
        assertTrue(myDevice.isFinishing());

        // Two rows remain, and row 1, the first owned device, is unchanged.
        backTo(list, 2);
        assertEquals("Galaxy S8", ((TextView) row(list.get(), 1, R.id.textViewDeviceName)).getText().toString());
    }

    @Test
    public void warrantyRegistrationSendsDateAndReceiptAndShowsTheReceipt() throws Exception {
        // The row's warranty button opens My device straight on the registration form, so no tab
        // has to be selected.
        MyDeviceActivity myDevice = open(MyDeviceActivity.class,
                row(openList(3).get(), TABLET, R.id.buttonDeviceRegisterWarranty));
        waitUntil(() -> shown(myDevice, R.id.cta_submit));

        DatePickerDialog picker = (DatePickerDialog) dialogFrom(myDevice.findViewById(R.id.date_of_purchase_edit_container));
        // DatePicker months are zero-based, so the value 2 means the third month, which the field
        // shows by its short name.
        picker.updateDate(2018, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "05 Mar, 2018".equals(text(myDevice, R.id.edit_date_of_purchase)));

        pickReceipt(myDevice);
        // On the consent dialog, ok agrees, and submitting then starts the sign-in request.
        dialogFrom(myDevice.findViewById(R.id.cta_submit)).findViewById(R.id.ok).performClick(); // agree
        signIn(myDevice, Activity.RESULT_OK);

        waitUntil(() -> shown(myDevice, R.id.warranty_registered));
        JsonObject stored = device("12");
        // The server stores the date as year-month-day, while the screen shows day, short month
        // name and year.
        assertEquals("2018-03-05", stored.get("purchase_date").getAsString());
        // A non-null registration timestamp marks the device as registered.
        assertFalse(stored.get("registered_with_gcic_at").isJsonNull());
        assertEquals("05 Mar, 2018", text(myDevice, R.id.date_of_purchase));
        // The registration form is hidden once the device is registered.
        assertEquals(View.GONE, myDevice.findViewById(R.id.warranty_layout).getVisibility());
        // the stored receipt, fetched through its URL
        ImageView receipt = (ImageView) myDevice.findViewById(R.id.receipt_imageview);
        // Glide loads the image in the background, so the drawable's type is polled.
        waitUntil(() -> receipt.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void warrantyNeedsAReceiptConsentASignInAndStorageAccess() throws Exception {
        MyDeviceActivity myDevice = open(MyDeviceActivity.class,
                row(openList(3).get(), TABLET, R.id.deviceInfoContainer));
        // The toggle opens the registration form from the info tab.
        deviceInfoTab(myDevice).findViewById(R.id.toggle_register_warranty).performClick();
        waitUntil(() -> shown(myDevice, R.id.cta_submit));

        // Submitting before any receipt is chosen shows a message dialog instead.
        Dialog noReceipt = dialogFrom(myDevice.findViewById(R.id.cta_submit));
        assertEquals("Please add your proof of purchase.", text(noReceipt, R.id.message));
        noReceipt.findViewById(R.id.ok).performClick();

        // disagreeing sends nothing; a refused sign-in shows the network error
        pickReceipt(myDevice);
        dialogFrom(myDevice.findViewById(R.id.cta_submit)).findViewById(R.id.cancel).performClick();
        // Cancelling consent starts nothing, so no sign-in request is pending.
        assertNull(shadowOf(myDevice).peekNextStartedActivityForResult());
        dialogFrom(myDevice.findViewById(R.id.cta_submit)).findViewById(R.id.ok).performClick();
        signIn(myDevice, Activity.RESULT_CANCELED);
        waitUntil(() -> "Network error. Please try again.".equals(text(ShadowDialog.getLatestDialog(), R.id.message)));
        // Gson's get returns null only for an absent key, unlike the JSON null checked in the
        // other test, so the device was never registered.
        assertNull(device("12").get("registered_with_gcic_at"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        // without storage access the receipt asks for it; retry opens the app's settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlertDialog rationale = (AlertDialog) dialogFrom(myDevice.findViewById(R.id.your_proof_of_purchase_layout));
        Intent settings = started(() -> rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // The rationale's positive button opens the app's details page in Settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void thisPhoneCanBeNeitherEditedNorRemoved() {
        MyDeviceActivity myDevice = open(MyDeviceActivity.class,
                row(openList(3).get(), THIS_PHONE, R.id.deviceInfoContainer));
        View info = deviceInfoTab(myDevice);
        // For this phone, both the edit button and the remove panel are gone.
        assertEquals(View.GONE, info.findViewById(R.id.edit).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.remove_device_panel).getVisibility());
    }

    /** The dialog that a tap on the view shows. */
    private static Dialog dialogFrom(View view) {
        // Dialogs are compared by identity, so only a dialog other than the previous latest one
        // ends the wait, and it must also be showing.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The receipt: storage permission (granted), the photo prompt, then the gallery's picture. */
    private static void pickReceipt(MyDeviceActivity myDevice) throws Exception {
        // Answers the prompt with ok, which starts a chooser for a result.
        dialogFrom(myDevice.findViewById(R.id.your_proof_of_purchase_layout)).findViewById(R.id.ok).performClick();
        ShadowActivity shadow = shadowOf(myDevice);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        // Taking the request removes it, so later peeks only see newer starts.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A real 40×30 PNG is written to a temp file, removed at exit, and returned as the
        // chooser's data URI.
        File file = File.createTempFile("receipt", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picture as if it had been chosen, which the screen receives through its
        // result callback.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The edit button appears once the receipt is attached.
        waitUntil(() -> shown(myDevice, R.id.edit_proof_button));
    }

    /** Answers the Samsung account's token request that submitting starts. */
    private static void signIn(MyDeviceActivity myDevice, int result) {
        ShadowActivity shadow = shadowOf(myDevice);
        // Waits for the token request, takes it, and checks by class-name suffix that it targets
        // the account activity.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertTrue(request.intent.getComponent().getClassName().endsWith("S3OSamsungActivity"));
        // The result code decides the outcome; the auth_token extra is sent with either code.
        shadow.receiveResult(request.intent, result, new Intent().putExtra("auth_token", "sa-token"));
    }

    private JsonObject device(String id) throws Exception {
        return mBackend.call("GET", "/api/devices/" + id + "/", null).getAsJsonObject();
    }

    private static boolean shown(Activity activity, int id) {
        // findViewById returns null when the view is not in the current layout, and isShown also
        // needs every ancestor to be visible.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
