package com.samsung.concierge.more.editprofile;

import static com.samsung.concierge.home.HomeScreens.call;
import static com.samsung.concierge.home.HomeScreens.signIn;
import static com.samsung.concierge.home.HomeScreens.startBackend;
import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class EditProfileActivityTest {

    private BackendServer mServer;
    private EditProfileActivity mEdit;
    private EditProfileFragment mForm;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        User user = signIn(mServer);
        Application app = RuntimeEnvironment.getApplication();
        mEdit = Robolectric.buildActivity(EditProfileActivity.class,
                started(() -> EditProfileActivity.start(app, user))).setup().get();
        mForm = (EditProfileFragment) mEdit.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        waitUntil(() -> "Alex".equals(mForm.mFirstName.getText().toString())
                && mForm.mCountrySpinner.getSelectedItem() != null);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private String serverProfile(String field) throws Exception {
        return call(mServer, "GET", "/api/profile/", null).getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void changedNameIsSavedOnTheServerAndTheScreenCloses() throws Exception {
        mForm.mFirstName.setText("Sam");
        mEdit.findViewById(R.id.tv_save).performClick();

        waitUntil(mEdit::isFinishing);
        assertEquals("Sam", serverProfile("first_name"));
        assertEquals("SGP", call(mServer, "GET", "/api/profile/", null).getAsJsonObject()
                .getAsJsonObject("address").get("country").getAsString());
    }

    @Test
    public void anEmptyNameIsNotSavedAndTheFieldSaysWhy() throws Exception {
        mForm.mLastName.setText("");
        mEdit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> true);

        assertEquals(mEdit.getString(R.string.err_not_empty), mForm.mLastName.getError().toString());
        assertNull(mForm.mFirstName.getError());
        assertEquals("Tan", serverProfile("last_name"));
    }

    @Test
    public void aPhoneNumberWithLettersIsNotSaved() throws Exception {
        mForm.mPhoneNumber.setText("9123abcd");
        mEdit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> true);

        assertEquals(mEdit.getString(R.string.err_invalid_phone), mForm.mPhoneNumber.getError().toString());
        assertEquals("91234567", serverProfile("phone_number"));
    }
}
