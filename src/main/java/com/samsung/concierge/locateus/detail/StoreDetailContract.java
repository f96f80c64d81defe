/*
 * Pairs the store-detail view and presenter interfaces. The view shows a Location and reveals
 * appointment booking when told to. The presenter exposes the matched indexed store and the cache,
 * on top of the base and navigation presenter calls.
 */
package com.samsung.concierge.locateus.detail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.rx.transformers.MapWithIndexTransformer;

public class StoreDetailContract {

    public interface View extends BaseView<Presenter> {

        void showStore(Location store);

        /**
         * Called only after a matching service centre has been found, so the view can rely on
         * getAusStore returning it at that point.
         */
        void displayApptBooking();

    }

    public interface Presenter extends BasePresenter, NavigationPresenter {

        /**
         * Returns null until a booking lookup has found exactly one matching service centre.
         */
        MapWithIndexTransformer.Indexed<AusStore> getAusStore();

        IConciergeCache getConciergeCache();
    }

}
