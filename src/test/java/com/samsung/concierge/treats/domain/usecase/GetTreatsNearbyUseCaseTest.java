/*
 * Builds GetTreatsNearbyUseCase through its Dagger factory, with the treats repository taken from
 * the app's data repository component. It runs the use case for a fixed location against the
 * backend that the rule starts for the test. The subscriber collects the ids of the returned
 * nearby deals and raises a done flag. The test waits on that flag before checking the ids.
 */
package com.samsung.concierge.treats.domain.usecase;

import static com.samsung.concierge.treats.TreatsScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.models.Deal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import com.samsung.concierge.ShadowPlayServices;
import com.samsung.concierge.treats.TreatsScreens;
import dagger.internal.MembersInjectors;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class GetTreatsNearbyUseCaseTest {

    /**
     * The rule gives this test a freshly started backend and resets preferences afterwards.
     */
    @Rule
    public final TreatsScreens.Backend mBackend = new TreatsScreens.Backend();

    @Test
    public void nearbyCallSendsTheLocationAndGetsTheTreatsAroundIt() {
        ConciergeApplication app = (ConciergeApplication) RuntimeEnvironment.getApplication();
        // as NearbyTreatService gets it injected
        GetTreatsNearbyUseCase useCase = GetTreatsNearbyUseCase_Factory.create(
                MembersInjectors.<GetTreatsNearbyUseCase>noOp(),
                () -> app.getDataRepositoryComponent().treatsRepository()).get();
        // The location sent with the nearby request; the existing comment below calls it Jurong.
        Location location = new Location("test");
        location.setLatitude(1.3329);
        location.setLongitude(103.7436);

        // The subscriber fills these, and the test reads them only after the flag is set.
        List<Long> ids = new ArrayList<>();
        // A one-element array, because a lambda may not assign a local variable but may change an
        // element of an array.
        boolean[] done = {false};
        useCase.run(new GetTreatsNearbyUseCase.RequestValues(location)).subscribe(response -> {
            for (Deal deal : response.getNearbyDeals().getItems()) {
                ids.add(deal.getId());
            }
            done[0] = true;
        });
        // The response comes in asynchronously, so waitUntil keeps the main looper running until
        // the subscriber has run.
        waitUntil(() -> done[0]);

        // only the sneakers store is within reach of Jurong
        assertEquals(1, ids.size());
        // Of the backend's deals, only id 63 comes back for this location.
        assertEquals(63L, (long) ids.get(0));
    }
}
