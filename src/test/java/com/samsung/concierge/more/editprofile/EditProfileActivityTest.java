/*
 * Drives the edit-profile form against the backend rule. setUp opens EditProfileActivity with the
 * rule's user and waits for a loaded form. A successful save is checked by waiting for the screen
 * to finish and reading the profile back through the backend's GET endpoint. Invalid input is
 * checked by the field's error text and by the server value staying unchanged.
 */
package com.samsung.concierge.more.editprofile;

import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class EditProfileActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();
    private EditProfileActivity mEdit;
    private EditProfileFragment mForm;

    @Before
    public void setUp() throws Exception {
        User user = mBackend.user;
        Application app = RuntimeEnvironment.getApplication();
        mEdit = Robolectric.buildActivity(EditProfileActivity.class,
                started(() -> EditProfileActivity.start(app, user))).setup().get();
        mForm = (EditProfileFragment) mEdit.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The name alone is not enough to wait for, since the spinner could still be at position
        // 0, which this wait does not accept as a chosen country.
        waitUntil(() -> "Alex".equals(mForm.mFirstName.getText().toString())
                && mForm.mCountrySpinner.getSelectedItemPosition() > 0);
    }

    private String serverProfile(String field) throws Exception {
        return mBackend.call("GET", "/api/profile/", null).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Backend exceptions are rethrown as AssertionError so the method can be used inside the
     * waitUntil lambda, which cannot throw checked exceptions.
     */
    private boolean serverHasPhoto() {
        try {
            return !mBackend.call("GET", "/api/profile/", null).getAsJsonObject().get("profile_image").isJsonNull();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the country in the form's spinner, as the user does. */
    private void chooseCountry(String name) {
        // Items are matched by their String.valueOf text, and the loop does not stop at a match,
        // so with duplicate names the last matching position is selected.
        for (int i = 0; i < mForm.mCountrySpinner.getCount(); i++) {
            if (name.equals(String.valueOf(mForm.mCountrySpinner.getAdapter().getItem(i)))) {
                mForm.mCountrySpinner.setSelection(i);
            }
        }
        // The helper polls until the spinner reports the chosen item, so callers can rely on the
        // selection having taken effect.
        waitUntil(() -> name.equals(String.valueOf(mForm.mCountrySpinner.getSelectedItem())));
    }

    @Test
    public void changedNameIsSavedOnTheServerAndTheScreenCloses() throws Exception {
        mForm.mFirstName.setText("Sam");
        chooseCountry("Singapore");
        mEdit.findViewById(R.id.tv_save).performClick();

        waitUntil(mEdit::isFinishing);
        assertEquals("Sam", serverProfile("first_name"));
        // The country comes back as the three-letter code under address, so the display name
        // picked in the spinner must be turned into "SGP" on save.
        assertEquals("SGP", mBackend.call("GET", "/api/profile/", null).getAsJsonObject()
                .getAsJsonObject("address").get("country").getAsString());
    }

    @Test
    public void aNewPictureIsUploadedWithTheProfile() throws Exception {
        // What the picture dialog hands back once the user has taken or picked a photo.
        mEdit.onPictureChanged(null, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        chooseCountry("Singapore");
        mEdit.findViewById(R.id.tv_save).performClick();

        // Both conditions are polled together, so the test passes only once the screen has closed
        // and profile_image on the backend is no longer JSON null.
        waitUntil(() -> mEdit.isFinishing() && serverHasPhoto());
        assertTrue(serverProfile("profile_image").contains("/media/profile-"));
    }

    @Test
    public void anEmptyNameIsNotSavedAndTheFieldSaysWhy() throws Exception {
        mForm.mLastName.setText("");
        mEdit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> true);

        assertEquals(mEdit.getString(R.string.err_not_empty), mForm.mLastName.getError().toString());
        assertNull(mForm.mFirstName.getError());
        // Reading last_name back from the server shows that the invalid form was never submitted.
        assertEquals("Tan", serverProfile("last_name"));
    }

    @Test
    public void aPhoneNumberWithLettersIsNotSaved() throws Exception {
        mForm.mPhoneNumber.setText("9123abcd");
        mEdit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> true);

        assertEquals(mEdit.getString(R.string.err_invalid_phone), mForm.mPhoneNumber.getError().toString());
        // The stored number is still the seeded one, so the letters stopped the save before any
        // request was made.
        assertEquals("91234567", serverProfile("phone_number"));
    }
}
