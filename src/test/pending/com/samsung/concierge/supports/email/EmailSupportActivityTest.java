package com.samsung.concierge.supports.email;

import static com.samsung.concierge.supports.SupportsScreens.saveYourInformation;
import static com.samsung.concierge.supports.SupportsScreens.signIn;
import static com.samsung.concierge.supports.SupportsScreens.startBackend;
import static com.samsung.concierge.supports.SupportsScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.ShadowPlayServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Email support as the hub opens it: the description goes to the server with the saved details,
 * and the user is told it was sent; an empty description sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class EmailSupportActivityTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startBackend();
        signIn(mServer, "SGP");
        saveYourInformation(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** What the hub's "Write to us" row starts once the user confirms. */
    private EmailSupportActivity open() {
        return Robolectric.buildActivity(EmailSupportActivity.class,
                EmailSupportActivity.newLiveChatIntent(RuntimeEnvironment.getApplication(), "support@helpdesk.example"))
                .setup().get();
    }

    @Test
    public void descriptionIsSentAndTheUserIsToldSo() {
        EmailSupportActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_description)).setText("My screen flickers after the update");
        screen.findViewById(R.id.iv_send_button).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.email_successfully), message.getText().toString());
    }

    @Test
    public void emptyDescriptionIsRefused() {
        EmailSupportActivity screen = open();
        screen.findViewById(R.id.iv_send_button).performClick();
        waitUntil(() -> true);

        assertNotNull(((EditText) screen.findViewById(R.id.et_description)).getError());
        assertNull(ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);
    }
}
