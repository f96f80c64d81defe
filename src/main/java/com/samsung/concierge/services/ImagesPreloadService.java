/*
 * Fetches tip, category and setup-card image URLs and has Glide download each one into its disk
 * cache. onCreate injects the cache and the two use cases through a Dagger component.
 * onStartCommand then reads the country and current device id and requests tips, preloading every
 * tip image and then its category image. Only after the whole tip stream completes does it request
 * personalised setup cards and preload each card's two images. The single chain is held in a
 * CompositeSubscription that onDestroy clears.
 */
package com.samsung.concierge.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.UserUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ImagesPreloadService extends Service {

    @Inject
    IConciergeCache mConciergeCache;

    @Inject
    GetTipsUseCase mGetTips;

    @Inject
    GetPersonaliseCardsUseCase mGetPersonaliseCards;

    /**
     * Kept across starts, so if a later start finds no current device, the id from an earlier
     * start is sent again; otherwise it starts empty.
     */
    String currentDeviceId = "";

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing is preloaded in offline mode or for the GL and MY_SAMSUNG_EXTENDED market types,
        // but START_NOT_STICKY is still returned.
        if (!OfflineUserFlow.isOfflineMode(getApplicationContext())
                && mConciergeCache.getMarKetType() != CommonUtils.MARKET_TYPE.GL
                && mConciergeCache.getMarKetType() != CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED
                ) {

            if (mConciergeCache != null && mConciergeCache.getCurrentDevice() != null) {
                currentDeviceId = mConciergeCache.getCurrentDevice().id;
            }
            final String mCountry = UserUtil.getCountryFromCache(mConciergeCache);
            // Country and device id are read once and shared by both requests. The first toList
            // holds the chain until every category has been emitted, so the card request starts
            // only after all tip images have been queued; the collected categories themselves are
            // ignored.
            mSubscriptions.add(
                    mGetTips.run(new GetTipsUseCase.RequestValues(mCountry, currentDeviceId))
                            .map(GetTipsUseCase.ResponseValue::getTipsCategory)
                            .flatMap(Observable::from)
                            .doOnNext(category -> {
                                if (!(category.getTips().isEmpty())) {
                                    for (CmsTip tip : category.getTips()) {
                                        preload(tip.getImage());
                                    }
                                }
                                // A category's own image is queued after its tips, whether or not
                                // it has any tips.
                                preload(category.getImage());
                            })
                            .toList()
                            .flatMap(
                                    categories -> mGetPersonaliseCards
                                            .run(new GetPersonaliseCardsUseCase.RequestValues(mCountry, currentDeviceId))
                                            .map(GetPersonaliseCardsUseCase.ResponseValue::getSetupCards)
                                            .flatMap(Observable::from)
                            )
                            .doOnNext(setUpCard -> {
                                // Each setup card queues both its list image and its detail image;
                                // preload drops either one if empty.
                                preload(setUpCard.getImage());
                                preload(setUpCard.getDetailImage());

                            })
                            .toList()
                            .toCompletable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {

                                    }, throwable -> {
                                        // Errors are only printed and there is no retry, so a
                                        // failure in the tip request also stops the card request.
                                        throwable.printStackTrace();
                                    }
                            )
            );
        }
        // The system does not restart this service after killing it; the next explicit start
        // repeats the preload.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStartCommand, so the injected fields are set by the time
        // onStartCommand reads them.
        DaggerServiceComponent
                .builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication())
                        .getDataRepositoryComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes any chain still running so it cannot call preload after the service is
        // gone.
        mSubscriptions.clear();
    }

    /**
     * TextUtils.isEmpty covers both null and empty URLs. SOURCE stores the downloaded data
     * unchanged, dontTransform skips transformations, and preload loads without a target view.
     */
    private void preload(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getApplicationContext())
                    .load(url).dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .preload();
        }
    }
}
