/*
 * Loads store locations for a locate-us screen and hands them to a view. subscribe either
 * redisplays the cached mStores or loads one source, chosen by mStoreType: experience stores,
 * service centres together with their categories, or the stores of a deal's merchant. Each loaded
 * list is kept in mStores so that later subscribe calls and setSelectedCategory reuse it instead
 * of fetching again. Every stream goes into mSubscriptions, which unsubscribe clears. The view
 * only gets this presenter once setupListeners runs.
 */
package com.samsung.concierge.locateus;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.locateus.domain.model.LocationCategory;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.locateus.domain.usecase.GetExperienceStores;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentreCategories;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentres;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class StorePresenter implements StoreContract.Presenter {

    private final StoreContract.View mStoreView;
    private final Navigation mNavigation;
    private final IConciergeCache mConciergeCache;
    private final GetExperienceStores mGetExperienceStores;
    private final Context mContext;
    private final StoreType mStoreType;
    private final Deal mDeal;
    private final GetServiceCentres mGetServiceCentres;
    private final GetServiceCentreCategories mGetServiceCentreCategories;

    /**
     * Categories from the last service-centre load; only loadServiceCenters replaces this list.
     */
    private List<LocationCategory> mFilterCategories;
    /**
     * Cache shared by subscribe, both loaders and setSelectedCategory; a non-empty list means no
     * fetch is needed.
     */
    private List<Location> mStores;

    /**
     * Holds every stream this presenter starts, so one clear in unsubscribe cancels all of them.
     */
    private final CompositeSubscription mSubscriptions;

    StorePresenter(Context context,
                          Navigation navigation,
                          IConciergeCache conciergeCache,
                          GetExperienceStores getExperienceStore,
                          GetServiceCentres getServiceCentres,
                          GetServiceCentreCategories getServiceCentreCategories,
                          StoreType storeType,
                          Deal deal,
                          StoreContract.View storeView) {

        mFilterCategories = new ArrayList<>();
        mStores = new ArrayList<>();

        this.mContext = context;
        this.mNavigation = navigation;
        this.mConciergeCache = conciergeCache;
        this.mGetExperienceStores = getExperienceStore;
        this.mGetServiceCentres = getServiceCentres;
        this.mGetServiceCentreCategories = getServiceCentreCategories;
        this.mStoreType = storeType;
        this.mStoreView = storeView;
        this.mDeal = deal;

        mSubscriptions = new CompositeSubscription();
    }

    /**
     * The view has no presenter until this runs, so call it once after construction and before the
     * view calls subscribe.
     */
    void setupListeners() {
        mStoreView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // An empty cached list counts as not loaded, so a source that returns no locations is
        // fetched again on every subscribe.
        if (mStores != null && mStores.size() > 0) {
            mStoreView.showStores(mStores);
        } else {
            if (mStoreType == StoreType.EXPERIENCE_STORES) {
                loadExperienceCenters();
            } else if (mStoreType == StoreType.SERVICE_CENTRES) {
                loadServiceCenters();
            } else if (mDeal != null) {
                mSubscriptions.add(Observable.from(mDeal.getMerchant().getStores())
                        .map(store -> Location.fromDeal(mDeal, store))
                        .toList()
                        .doOnNext(locations -> mStores = locations)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stores -> mStoreView.showStores(stores),
                                throwable -> throwable.printStackTrace()));
            }
        }
    }

    private void loadServiceCenters() {
        // Locale.toString gives a form such as "en_AU"; both service-centre requests send this
        // same value.
        String locale = mContext.getResources().getConfiguration().locale.toString();
        Observable<List<LocationCategory>> categories = mGetServiceCentreCategories.run(new GetServiceCentreCategories.RequestValues(locale))
                .map(response -> response.getServiceCentreCategories())
                .switchMap(list -> Observable.from(list))
                .map(category -> LocationCategory.fromServiceCentreCategory(category))
                .toList();

        String country = UserUtil.getCountryFromCache(mConciergeCache);
        AusBookingUtil bookingUtil = AusBookingUtil.getInstance();
        Observable<List<Location>> stores = mGetServiceCentres.run(new GetServiceCentres.RequestValues(country, locale))
                .map(response -> response.getServiceCentres())
                .doOnNext(list -> bookingUtil.initMap(list))
                .flatMap(list -> Observable.from(list))
                .filter(serviceLocation -> serviceLocation.lat != null && serviceLocation.lon != null)
                .map(serviceLocation -> Location.fromServiceCentre(serviceLocation))
                .toList();

        // Each source ends in toList and so emits one list, and zip pairs them into a single
        // result; if either request fails, the error handler runs and neither field is updated.
        final Observable<Pair<List<LocationCategory>, List<Location>>> zipped = Observable.zip(categories, stores, new Func2<List<LocationCategory>, List<Location>, Pair<List<LocationCategory>, List<Location>>>() {
            @Override
            public Pair<List<LocationCategory>, List<Location>> call(List<LocationCategory> locationCategories, List<Location> locations) {
                return Pair.create(locationCategories, locations);
            }
        });

        mSubscriptions.add(ProgressObservable.fromObservable(zipped, mContext, null, mContext.getString(R.string.progress_loading), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // The service-centre path stores categories and suggestions but does not call
                    // showStores, unlike the other two loaders.
                    mFilterCategories = pair.first;
                    mStores = pair.second;
                    mStoreView.setCategories(mFilterCategories);
                    mStoreView.setLocationSuggestions(mStores);
                }, throwable -> throwable.printStackTrace()));

    }

    private void loadExperienceCenters() {
        Observable<List<Location>> stores = mGetExperienceStores.run(new GetExperienceStores.RequestValues())
                .map(response -> response.getExperienceStores())
                .flatMap(storeList -> Observable.from(storeList))
                .filter(store -> store.getLat().doubleValue() != 0.0 && store.getLng().doubleValue() != 0.0)
                .map(store -> Location.fromStore(store))
                .toList();

        mSubscriptions.add(ProgressObservable.fromObservable(stores, mContext, null, mContext.getString(R.string.progress_loading), true, false)
                .doOnNext(locations -> mStores = locations)
                .subscribe(stores1 -> {
                            mStoreView.showStores(stores1);
                            mStoreView.setLocationSuggestions(mStores);
                        },
                        throwable -> throwable.printStackTrace()));
    }

    @Override
    public void unsubscribe() {
        // clear cancels the active streams but leaves the composite usable, so a later subscribe
        // can add to it; mStores is kept and redisplayed then.
        mSubscriptions.clear();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public void setSelectedCategory(LocationCategory category) {
        // A null category does nothing and leaves the current suggestions as they are.
        if (category != null) {
            if (mStores != null && mStores.size() > 0) {
                // Already got locations, just filter by category
                mSubscriptions.add(Observable.from(mStores)
                        .filter(store -> store.location_category_ids != null && store.location_category_ids.contains(category.id) ? true : false)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stores -> mStoreView.setLocationSuggestions(stores),
                                throwable -> throwable.printStackTrace()));
            } else {
                // Haven't got service locations. Fetch them and filter by category
                if (mStores == null) {
                    mStores = new ArrayList<>();
                }
                // Empties the cache first because the fetch below adds each location to it one by
                // one.
                mStores.clear();
                String country = UserUtil.getCountryFromCache(mConciergeCache);
                String locale = mContext.getResources().getConfiguration().locale.toString();
                AusBookingUtil bookingUtil = AusBookingUtil.getInstance();
                // Fetches service centres whatever mStoreType is, using the same request and
                // coordinate filter as loadServiceCenters.
                Observable<List<Location>> stores = mGetServiceCentres.run(new GetServiceCentres.RequestValues(country, locale))
                        .map(response -> response.getServiceCentres())
                        .doOnNext(list -> bookingUtil.initMap(list))
                        .flatMap(list -> Observable.from(list))
                        .filter(serviceLocation -> serviceLocation.lat != null && serviceLocation.lon != null)
                        .map(serviceLocation -> Location.fromServiceCentre(serviceLocation))
                        .toList();

                mSubscriptions.add(ProgressObservable.fromObservable(stores, mContext, null, mContext.getString(R.string.progress_loading), true, false)
                                .flatMap(list -> Observable.from(list))
                                .doOnNext(location -> mStores.add(location))
                                .filter(store -> (store.location_category_ids != null) && (store.location_category_ids.contains(category.id)))
                                .toList()
                                .subscribe(stores1 -> {
                                            // Only the matching locations reach the view;
                                            // showStores is not called on this path.
                                            mStoreView.setLocationSuggestions(stores1);
                                        },
                                        throwable -> throwable.printStackTrace())
                );
            }
        }
    }

    @Override
    public StoreType getStoreType() {
        return mStoreType;
    }

}
