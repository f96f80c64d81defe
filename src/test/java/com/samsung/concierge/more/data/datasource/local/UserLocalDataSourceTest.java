/*
 * Saves users through UserLocalDataSource into a DBFlow database and reads them back with
 * getCurrentUser. The checks confirm that the nested address, social accounts and country history
 * survive the round trip. A second save of a different user must replace the first rather than add
 * to it, which the single-entry list sizes confirm.
 */
package com.samsung.concierge.more.data.datasource.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.CountryHistory;
import com.samsung.concierge.models.SocialAccount;
import com.samsung.concierge.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UserLocalDataSourceTest {

    private UserLocalDataSource mDataSource;

    @Before
    public void setUp() {
        // DBFlow must be initialised for the Robolectric application before the data source is
        // created, and openDatabasesOnInit opens the database at once rather than on the first
        // query.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .openDatabasesOnInit(true).build());
        mDataSource = new UserLocalDataSource();
    }

    /**
     * Each nested value varies with the arguments, so a leftover row from an earlier save shows up
     * as a wrong value or an extra list entry; the account id is derived from publicId, so "p1"
     * gives "p1-fb".
     */
    private static User user(String publicId, String firstName, String city, String provider, String country) {
        User user = new User();
        user.public_id = publicId;
        user.first_name = firstName;
        user.date_of_birth = "1990-04-02";
        user.address = new Address("SGP", "1 Main St", null, city, null, "123456");
        user.social_accounts = new ArrayList<>(Collections.singletonList(
                new SocialAccount(publicId + "-fb", provider, null, null)));
        CountryHistory history = new CountryHistory();
        history.country = country;
        history.date = "2017-01-01T00:00:00.000000Z";
        user.subsidiary_country_history = new ArrayList<>(Collections.singletonList(history));
        return user;
    }

    @Test
    public void savedUserReadsBackWithAddressAccountsAndHistory_andTheNextSaveReplacesIt() {
        mDataSource.saveUser(user("p1", "Ann", "Singapore", "facebook", "SG"));

        User stored = mDataSource.getCurrentUser().toBlocking().first();
        assertEquals("p1", stored.public_id);
        assertEquals("Ann", stored.first_name);
        // The date of birth is stored as the string "1990-04-02" and read back as a Calendar, so
        // the year check also covers the parse.
        assertEquals(1990, stored.getDateOfBirth().get(java.util.Calendar.YEAR));
        assertNotNull(stored.address);
        assertEquals("Singapore", stored.address.city);
        assertEquals(1, stored.getSocial_accounts().size());
        assertEquals("facebook", stored.getSocial_accounts().get(0).provider);
        assertEquals("SG", stored.getSubsidiary_country_history().get(0).country);

        mDataSource.saveUser(user("p2", "Bob", "Kuala Lumpur", "google", "MY"));

        User replaced = mDataSource.getCurrentUser().toBlocking().first();
        assertEquals("p2", replaced.public_id);
        assertEquals("Kuala Lumpur", replaced.address.city);
        // A size of one, not two, shows that the earlier user's social account was removed along
        // with that user.
        assertEquals(1, replaced.getSocial_accounts().size());
        assertEquals("google", replaced.getSocial_accounts().get(0).provider);
        assertEquals(1, replaced.getSubsidiary_country_history().size());
    }
}
