package com.samsung.concierge.supports.email;

import static com.samsung.concierge.supports.SupportsScreens.saveYourInformation;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.supports.SupportsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Email support as the hub's "Write to us" row opens it: the description goes to the server with
 * the saved details, and the user is told it was sent; an empty description sends nothing. The
 * phone has granted the app's permissions (without them the screen closes for a restart and
 * shows no dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class EmailSupportActivityTest {

    @Rule
    public final HomeScreens.Backend mBackend = new HomeScreens.Backend();

    @Before
    public void setUp() throws Exception {
        saveYourInformation(mBackend.server);
    }

    /** Taps the hub's "Write to us" row, confirms, and opens the screen that it starts. */
    private EmailSupportActivity open() {
        SupportsActivity hub = Robolectric.buildActivity(SupportsActivity.class, SupportsActivity.newIntent(
                RuntimeEnvironment.getApplication(), HomeScreens.app().conciergeCache().getRealMarketType()))
                .setup().get();
        // The row acts once the hub's config (with the e-mail address) has come from the server.
        Dialog[] confirm = new Dialog[1];
        waitUntil(() -> {
            hub.findViewById(R.id.write_to_us).performClick();
            return (confirm[0] = ShadowDialog.getLatestDialog()) != null;
        });
        confirm[0].findViewById(R.id.ok).performClick();
        Intent email = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(EmailSupportActivity.class, email).setup().get();
    }

    @Test
    public void descriptionIsSentTheUserIsToldSoAndDismissingLeavesTheScreen() {
        EmailSupportActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_description)).setText("My screen flickers after the update");
        screen.findViewById(R.id.iv_send_button).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.email_successfully), message.getText().toString());

        // Dismissing the message leaves the e-mail screen.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyDescriptionIsRefused() {
        EmailSupportActivity screen = open();
        screen.findViewById(R.id.iv_send_button).performClick();
        waitUntil(() -> true);

        assertNotNull(((EditText) screen.findViewById(R.id.et_description)).getError());
        assertNull(ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void editOnYourInformationOpensTheFormAndSaveUpdatesThePanel() {
        EmailSupportActivity screen = open();
        screen.findViewById(R.id.your_info_edit).performClick();
        waitUntil(() -> screen.findViewById(R.id.editText_first_name) != null);
        ((EditText) screen.findViewById(R.id.editText_first_name)).setText("Jamie");
        screen.findViewById(R.id.btn_save).performClick();

        assertNull(screen.findViewById(R.id.editText_first_name));
        assertEquals("Jamie Tan", ((TextView) screen.findViewById(R.id.your_info_name)).getText().toString());
    }
}
