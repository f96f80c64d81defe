/*
 * Builds a UserRemoteDataSource through its generated factory, with providers taken from the
 * application's component. It checks against the BackendRule server that a phone number changed
 * with updateCurrentUser comes back on the next getCurrentUser.
 */
package com.samsung.concierge.more.data.datasource.remote;

import static org.junit.Assert.assertEquals;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.models.User;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/**
 * The Chinchilla profile through the app's UserRemoteDataSource against the backend
 * replacement: an update is read back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRemoteDataSourceTest {

    /**
     * As a ClassRule, the backend is started once for the whole class rather than once per test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void updatedProfileIsReadBack() {
        ApplicationComponent component = ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        // The method references act as the factory's providers, and each one reads its dependency
        // from the app component.
        UserRemoteDataSource source = UserRemoteDataSource_Factory.create(component::appboy,
                component::chinchillaService, component::conciergeCache).get();

        User user = source.getCurrentUser().toBlocking().first();
        user.setPhone_number("98765432");
        source.updateCurrentUser(user).toBlocking().first();

        assertEquals("98765432", source.getCurrentUser().toBlocking().first().getPhone_number());
    }
}
