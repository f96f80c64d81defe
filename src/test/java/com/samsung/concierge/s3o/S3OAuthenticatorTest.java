/*
 * Runs the sign-in calls of the authenticator that the app's component graph provides against a
 * backend shared by the class: it adds an anonymous account, then expects merging an account whose
 * guid belongs to another user to fail with HTTP 409 Conflict.
 */
package com.samsung.concierge.s3o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.ScreenDriver;
import com.samsung.concierge.data.net.ChinchillaApiException;
import com.samsung.concierge.models.SamsungAccount;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/**
 * Chinchilla sign-in through the app's S3OAuthenticator against the backend replacement: an
 * anonymous account registers and logs in; a Samsung account linked to another user gives a
 * ChinchillaApiException with status 409.
 */
@RunWith(RobolectricTestRunner.class)
public class S3OAuthenticatorTest {

    /**
     * JUnit requires a class rule to be a public static field. One backend serves every test of
     * this class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void anonymousSignInThenLinkedSamsungAccountIsRefused() throws Exception {
        IS3OAuthenticator authenticator =
                ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent().s3OAuthenticator();
        // toBlocking().first() waits for the first item the observable emits, so the anonymous
        // account exists before the merge is tried.
        assertNotNull(authenticator.addAnonymousAccount().toBlocking().first());
        String token = ScreenDriver.samsungAccount("linked@mail.example", "sa-guid-linked-elsewhere");
        try {
            authenticator.mergeAndLoginSamsungAccount(
                    new SamsungAccount(token, "sa-guid-linked-elsewhere", "device", false)).toBlocking().first();
            // Reached only if the merge emitted an item. A ChinchillaApiException from the merge
            // goes to the catch below, and any other exception fails the test.
            fail("a Samsung account linked to another user was merged");
        } catch (ChinchillaApiException e) {
            assertEquals(409, e.response().code());
        }
    }
}
