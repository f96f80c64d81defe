package com.samsung.concierge.rewards.data.source.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * Voucher campaigns through the app's RewardsRemoteDataSource against the backend replacement:
 * a generated code redeems once.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsRemoteDataSourceTest {

    private static BackendServer sBackend;

    @BeforeClass
    public static void startBackend() {
        sBackend = BackendServer.start(0);
        System.setProperty("concierge.backend", sBackend.url());
    }

    @AfterClass
    public static void stopBackend() {
        sBackend.stop();
        System.clearProperty("concierge.backend");
    }

    @Test
    public void generatedCodeRedeemsOnce() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getAppComponent();
        RewardsRemoteDataSource source = RewardsRemoteDataSource_Factory.create(() -> app, component::cmsCache,
                component::cmsService, component::conciergeCache).get();

        Voucher voucher = source.getVoucherCampaigns().toBlocking().first().get(0);
        VoucherResponse.VoucherCodeResponse code = source.generateCode(voucher.id, "SGP").toBlocking().first();
        assertNotNull(code.code);

        assertTrue(source.redeemVoucher(voucher.id, "SGP", code.code).toBlocking().first().success);
        assertFalse(source.redeemVoucher(voucher.id, "SGP", code.code).toBlocking().first().success);
    }
}
