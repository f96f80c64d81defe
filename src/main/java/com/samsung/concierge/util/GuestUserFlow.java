/*
 * Gates an action behind sign-in: check() emits false at once when S3OUtil reports a logged-in
 * user. Otherwise it shows a register dialog whose title and body resources depend on the cached
 * market type. Any value from the dialog is switched into startS3O, which launches
 * S3OSamsungActivity and emits true, and a dialog that completes without a value also yields true.
 * The held Activity serves both the dialog and the launch.
 */
package com.samsung.concierge.util;

import android.app.Activity;

import com.samsung.concierge.RegisterDialogObservable;
import com.samsung.concierge.activities.S3OSamsungActivity;
import com.samsung.concierge.data.cache.IConciergeCache;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GuestUserFlow {

    private final Activity mContext;
    private final IConciergeCache mConciergeCache;

    public GuestUserFlow(Activity context, IConciergeCache conciergeCache) {
        this.mContext = context;
        this.mConciergeCache = conciergeCache;
    }

    /**
     * Delivers the result on the main thread and prints errors instead of passing them on; the
     * caller keeps the Subscription to cancel a pending dialog.
     */
    public Subscription check(Action1<Boolean> action) {
        return check().observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace);
    }

    public boolean isGuestMode() {
        return !S3OUtil.isLoggedIn();
    }

    public Observable<Boolean> check() {
        Observable<Boolean> dialogResult;

        if (S3OUtil.isLoggedIn()) {
            dialogResult = Observable.just(false);
        } else {
            CommonUtils.MARKET_TYPE marketType = mConciergeCache.getMarKetType();
            int titleId, bodyId;
            // MY_SAMSUNG and GL each get their own title and body pair; every other type, null
            // included, uses the last pair.
            if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG) {
                titleId = 2131296672;
                bodyId = 2131296671;
            } else if (marketType == CommonUtils.MARKET_TYPE.GL) {
                titleId = 2131296540;
                bodyId = 2131296539;
            } else {
                titleId = 2131296531;
                bodyId = 2131296530;
            }
            dialogResult = RegisterDialogObservable.from(mContext, titleId, bodyId, true)
                    .switchMap(b -> startS3O())
                    .defaultIfEmpty(true);
        }
        return dialogResult;
    }

    private Observable<Boolean> startS3O() {
        // The launch happens on each subscription, not when the Observable is built, and the
        // emitter completes right after emitting true.
        return Observable.create(subscriber -> {
            S3OSamsungActivity.launch(this.mContext, 444);
            subscriber.onNext(true);
            subscriber.onCompleted();
        }, Emitter.BackpressureMode.BUFFER);
    }
}
