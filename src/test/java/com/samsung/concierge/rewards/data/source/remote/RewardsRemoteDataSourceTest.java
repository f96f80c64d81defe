/*
 * Builds the real RewardsRemoteDataSource through its generated factory from the application and
 * the app component's cms cache, cms service and concierge cache, and runs it against the
 * class-wide backend rule. The test takes the first voucher campaign and generates a code for it
 * in SGP. It then checks that redeeming that code succeeds once and fails the second time. Each
 * call is made blocking with toBlocking().first(), so the Rx results are read in order on the test
 * thread.
 */
package com.samsung.concierge.rewards.data.source.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/**
 * Voucher campaigns through the app's RewardsRemoteDataSource against the backend replacement:
 * a generated code redeems once.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsRemoteDataSourceTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void generatedCodeRedeemsOnce() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getAppComponent();
        // Method references act as providers, so each dependency is fetched from the component
        // when the factory asks for it.
        RewardsRemoteDataSource source = RewardsRemoteDataSource_Factory.create(() -> app, component::cmsCache,
                component::cmsService, component::conciergeCache).get();

        Voucher voucher = source.getVoucherCampaigns().toBlocking().first().get(0);
        VoucherResponse.VoucherCodeResponse code = source.generateCode(voucher.id, "SGP").toBlocking().first();
        assertNotNull(code.code);

        assertTrue(source.redeemVoucher(voucher.id, "SGP", code.code).toBlocking().first().success);
        // The same code redeemed a second time must report no success.
        assertFalse(source.redeemVoucher(voucher.id, "SGP", code.code).toBlocking().first().success);
    }
}
