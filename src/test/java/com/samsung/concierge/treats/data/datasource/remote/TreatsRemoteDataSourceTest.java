/*
 * Builds the app's TreatsRemoteDataSource by hand from its Dagger factories, using the
 * application's own component for Gson, the cache and the CMS service. It then runs one redemption
 * through it against a backend that is shared by the whole class. The sequence is: take the first
 * latest deal, start its redemption, and confirm it with the returned id. The test then reads back
 * the redeemed list and tries to start the same deal again. Each Rx call is made blocking and its
 * first emission is taken, so the steps run strictly in order.
 */
package com.samsung.concierge.treats.data.datasource.remote;

import static org.junit.Assert.assertEquals;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.net.GLInterceptor_Factory;
import com.samsung.concierge.data.net.GLService;
import com.samsung.concierge.data.net.GLService_Factory;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.RedeemStatus;
import com.samsung.concierge.models.Redemption;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendRule;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * GL treats through the app's TreatsRemoteDataSource against the backend replacement: a started
 * and verified redemption lists the deal as redeemed, and a second start is refused (409).
 */
@RunWith(RobolectricTestRunner.class)
public class TreatsRemoteDataSourceTest {

    /**
     * A ClassRule, so one backend serves every test in the class instead of a new one per test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void verifiedRedemptionListsTheDealAsRedeemed() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = app.getAppComponent();
        // The GLService gets the app's Gson and an interceptor fed by the app and its cache, as
        // the injected one would.
        GLService glService = GLService_Factory.create(component::gson,
                GLInterceptor_Factory.create(() -> app, component::conciergeCache)).get();
        TreatsRemoteDataSource source = TreatsRemoteDataSource_Factory.create(() -> app, component::cmsService,
                () -> glService).get();

        // The deal redeemed below is whichever deal the backend lists first among the latest
        // treats.
        Deal deal = source.getLatestTreats().toBlocking().first().get(0);
        // Kept as a Response so that both its body's rid and, later, the status code can be read.
        Response<Redemption> started = source.startRedemption(deal.getId()).toBlocking().first();
        // The rid from the start call ties this verify request to that redemption; the body is
        // sent with the GL media type.
        Redemption confirmed = source.confirmRedemption(deal.getId(), started.body().getRid(),
                RequestBody.create(GLService.MEDIA_TYPE_GL, "{\"action\": \"verify\"}")).toBlocking().first();
        assertEquals(RedeemStatus.OK, confirmed.getRedemptionStatus());

        List<Deal> redeemed = source.getTreatsRedeemed().toBlocking().first();
        assertEquals(deal.getId(), redeemed.get(0).getId());
        // The deal is now redeemed, so a second start comes back as a 409 response code rather
        // than as a Redemption body.
        assertEquals(409, source.startRedemption(deal.getId()).toBlocking().first().code());
    }
}
