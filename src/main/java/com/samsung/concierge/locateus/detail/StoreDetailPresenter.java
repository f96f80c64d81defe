/*
 * Drives the store-detail screen. subscribe shows the given Location and then, where booking
 * applies, looks for the service centre that matches the store; a match tells the view to offer
 * appointment booking. hasApptBooking fetches the service centres for the store's state and tags
 * each with that state. It caches them, using the known ServiceLocation for a centre when one
 * exists. It then indexes them and keeps the single centre whose store code equals the store id or
 * whose name matches, ignoring case. The match is stored for getAusStore, and unsubscribe cancels
 * a lookup that is still running.
 */
package com.samsung.concierge.locateus.detail;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.rx.transformers.MapWithIndexTransformer;
import com.samsung.concierge.rx.transformers.Transformers;
import com.samsung.concierge.supports.usecase.GetAusServiceCenterUseCase;
import com.samsung.concierge.util.AusBookingUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StoreDetailPresenter implements StoreDetailContract.Presenter {

    private final Context mContext;
    private final StoreDetailContract.View mStoreDetailView;
    private final Location mStore;
    private final GetAusServiceCenterUseCase mGetAusServiceCenter;
    /**
     * Null until a lookup succeeds, and left unchanged when a lookup fails.
     */
    private MapWithIndexTransformer.Indexed<AusStore> mAusStores;
    private final Navigation mNavigation;
    private final IConciergeCache mConciergeCache;
    private Subscription mApptBookingSubscription;

    public StoreDetailPresenter(Context context, Navigation navigation, IConciergeCache conciergeCache, GetAusServiceCenterUseCase getAusServiceCenter,
                                Location store, StoreDetailContract.View storeDetailView) {
        mContext = context;
        mNavigation = navigation;
        mConciergeCache = conciergeCache;
        mGetAusServiceCenter = getAusServiceCenter;
        mStore = store;
        mStoreDetailView = storeDetailView;
    }

    /**
     * Must be called once after construction, so the view holds this presenter before it calls
     * subscribe.
     */
    void setupListeners() {
        mStoreDetailView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // With no store, nothing is shown and no lookup is started.
        if (mStore != null) {
            mStoreDetailView.showStore(mStore);
            checkApptBookingSupported();
        }
    }

    private void checkApptBookingSupported() {
        // An empty state also stops the lookup, because hasApptBooking builds its request from the
        // lowercased state.
        if(!AusBookingUtil.shouldSupportApptBooking(mConciergeCache.getMarketCountry())
                || TextUtils.isEmpty(mStore.state)) return;

        // The result is observed on the main thread because onSuccess updates the view.
        mApptBookingSubscription = hasApptBooking(mStore)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<MapWithIndexTransformer.Indexed<AusStore>>() {
                    @Override
                    public void onSuccess(MapWithIndexTransformer.Indexed<AusStore> value) {
                        mAusStores = value;
                        mStoreDetailView.displayApptBooking();
                    }

                    // Every failure ends here and is ignored, including a missing or repeated
                    // match, a network error or a storeCode that is not numeric, so booking simply
                    // stays hidden.
                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Nulling the field makes repeated calls harmless and lets the next subscribe store a new
        // subscription.
        if (mApptBookingSubscription != null) {
            mApptBookingSubscription.unsubscribe();
            mApptBookingSubscription = null;
        }
    }

    @Override
    public MapWithIndexTransformer.Indexed<AusStore> getAusStore() {
        return mAusStores;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }


    public Single<MapWithIndexTransformer.Indexed<AusStore>> hasApptBooking(final Location store) {
        // The request uses the lowercased state; for example, a store in "NSW" asks for "nsw".
        return mGetAusServiceCenter.run(new GetAusServiceCenterUseCase.RequestValues(store.state.toLowerCase()))
                .map(response -> response.getAusServiceCenters())
                .doOnNext(ausStores -> {
                    List<AusStore> tmpServiceCenterlist = ausStores;
                    List<AusServiceCentreCardAdapter.AusSSItem> addItems = new ArrayList<>();
                    for (AusStore ausStore : tmpServiceCenterlist) {
                        // Each centre is tagged with the store's original-case state before it is
                        // converted for the cache.
                        ausStore.state = store.state;
                        addItems.add(getServiceLocation(ausStore));
                        mConciergeCache.setAusServiceCenterList(addItems);
                    }
                })
                .switchMap(list -> Observable.from(list))
                .compose(Transformers.mapWithIndex())
                .filter(serviceCentre -> Integer.parseInt(serviceCentre.value().storeCode)
                        == store.id || serviceCentre.value().getName().equalsIgnoreCase(store.name))
                .toSingle();
    }

    /**
     * Prefers the ServiceLocation that AusBookingUtil finds for this store code, and falls back to
     * the AusStore itself when none is found.
     */
    private AusServiceCentreCardAdapter.AusSSItem getServiceLocation(AusStore store) {
        ServiceLocation serviceLocation = AusBookingUtil.getInstance().findLocationByStoreCode(store);
        return (serviceLocation != null) ? serviceLocation : store;
    }

}
