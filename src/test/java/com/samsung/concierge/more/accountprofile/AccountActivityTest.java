/*
 * Checks that the account screen shows the profile as the backend holds it when the screen opens,
 * not the copy of the user passed in its intent. The test edits the first name through the
 * backend's PUT endpoint and then opens AccountActivity with the rule's user. It waits until the
 * profile content is visible and compares each field and the hidden progress bar.
 */
package com.samsung.concierge.more.accountprofile;

import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class AccountActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Test
    public void showsTheProfileAsTheServerHasItNow() throws Exception {
        // Changed on the server after sign-in (e.g. on another phone): the account reloads it.
        JsonObject profile = mBackend.call("GET", "/api/profile/", null).getAsJsonObject();
        // Only the first name changes, and the rest of the fetched JSON is sent back as it was, so
        // the other assertions still see the seeded values.
        profile.addProperty("first_name", "Sam");
        mBackend.call("PUT", "/api/profile/", profile.toString());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication(), mBackend.user)).setup().get();
        AccountFragment fragment = (AccountFragment) account.getSupportFragmentManager()
                .findFragmentById(R.id.accountFragment);

        // The content view becoming visible marks the end of the reload, and the field checks
        // below would race the load without this wait.
        waitUntil(() -> fragment.mProfileContent.getVisibility() == View.VISIBLE);
        assertEquals("Sam Tan", fragment.mNameTextView.getText().toString());
        assertEquals("alex.tan@mail.example", fragment.mEmailTextView.getText().toString());
        assertEquals("91234567", fragment.mPhoneNumberTextView.getText().toString());
        assertEquals("Singapore", fragment.mCountryTextView.getText().toString());
        assertTrue(fragment.mAddressTextView.getText().toString().startsWith("1 Marina Boulevard"));
        assertEquals(View.GONE, fragment.mProgressBar.getVisibility());
    }
}
