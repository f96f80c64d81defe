/*
 * Loads the saved and then the redeemed deals through GetTreats behind a progress indicator,
 * handing each list to the view. It also listens on the app event bus for redeem and refresh
 * events. subscribe and unsubscribe share one CompositeSubscription, so a view can stop and
 * restart the presenter any number of times.
 */
package com.samsung.concierge.treats.manage;

import android.content.Context;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.treats.TreatsFilterType;
import com.samsung.concierge.treats.domain.usecase.GetTreats;
import com.samsung.concierge.treats.events.ShowManagedTreatRefreshEvent;
import com.samsung.concierge.treats.events.ShowTreatRedeemedEvent;
import com.samsung.concierge.util.ProgressObservable;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ManageTreatsPresenter implements ManageTreatsContract.Presenter {

    private final Context mContext;
    private final GetTreats mGetTreats;

    private final ManageTreatsContract.View mManageTreatsView;
    private CompositeSubscription mSubscriptions;

    @Inject
    ManageTreatsPresenter(Context context, GetTreats getTreats, ManageTreatsContract.View manageTreatsView) {

        mContext = context;
        mGetTreats = getTreats;
        mManageTreatsView = manageTreatsView;

        mSubscriptions = new CompositeSubscription();
    }

    @Inject
    void setupListensers() {
        mManageTreatsView.setPresenter(this);
    }

    /**
     * Define subscription for active UI lifecycle.
     */
    @Override
    public void subscribe() {
        Observable<GetTreats.ResponseValue> getTreats = mGetTreats.run(new GetTreats.RequestValues(TreatsFilterType.SAVED));

        // doOnNext hands the saved list to the view before flatMap issues the redeemed request, so
        // the saved tab fills first. Only the redeemed list reaches the final subscriber.
        Observable<List<Deal>> source = getTreats
                .map(GetTreats.ResponseValue::getTreats)
                .doOnNext(mManageTreatsView::showTreatsSaved)
                .flatMap(response -> {
                    return mGetTreats.run(new GetTreats.RequestValues(TreatsFilterType.REDEEMED));
                })
                .map(GetTreats.ResponseValue::getTreats);

        // A failure in either request ends the chain and is only printed, so the view receives no
        // list for it.
        mSubscriptions.add(ProgressObservable.fromObservable(source, mContext, null, mContext.getString(R.string.please_wait), true, false)
                .subscribe(mManageTreatsView::showTreatsRedeemed,
                        Throwable::printStackTrace));

        // Events are moved to the main thread because the view methods they reach touch widgets.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(ShowTreatRedeemedEvent.class)
                .map(ShowTreatRedeemedEvent::getTreat)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mManageTreatsView::showTreatRedeemed,
                        Throwable::printStackTrace));

        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(ShowManagedTreatRefreshEvent.class)
                .map(ShowManagedTreatRefreshEvent::getTreat)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mManageTreatsView::refreshManagedTreatList,
                        Throwable::printStackTrace));


    }

    /**
     * Define unsubscription for inactive UI lifecycle.
     */
    @Override
    public void unsubscribe() {
        // clear() ends every current subscription but leaves the composite usable, which lets a
        // later subscribe add new ones.
        mSubscriptions.clear();
    }
}
