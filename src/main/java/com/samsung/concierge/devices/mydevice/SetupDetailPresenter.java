/*
 * Drives the setup detail screen: it hands its card to the view, forwards button taps back to the
 * view, and marks cards as viewed through a use case. setupListeners must run first so the view
 * holds this presenter. Every mark-as-viewed request is added to one composite subscription, which
 * unsubscribe cancels.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;

import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.domain.usecase.ViewSetUpUseCase;
import com.samsung.concierge.devices.events.UpdateSetUpCardEvent;
import com.samsung.concierge.models.SetUpCard;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SetupDetailPresenter implements SetupDetailContract.Presenter {
    private static final String TAG = SetupDetailPresenter.class.getSimpleName();
    private Context mContext;
    private final SetupDetailContract.View mSetupDetailView;
    private final SetUpCard mSetUpCard;
    private final ViewSetUpUseCase mViewSetUpUseCase;
    /**
     * Created once per presenter and never replaced.
     */
    private CompositeSubscription mSubscriptions;

    SetupDetailPresenter(Context context,
                         SetupDetailContract.View setupDetailView, SetUpCard setUpCard,
                         ViewSetUpUseCase viewSetUpUseCase) {
        mContext = context;

        mSetupDetailView = setupDetailView;
        mSetUpCard = setUpCard;
        mViewSetUpUseCase = viewSetUpUseCase;
        mSubscriptions = new CompositeSubscription();

    }


    /**
     * Listeners
     */

    void setupListeners() {
        mSetupDetailView.setPresenter(this);
    }

    /**
     * UI Actions
     */

    @Override
    public void clickToAction(SetUpCard setupCard) {
        mSetupDetailView.openAction(setupCard);
    }

    @Override
    public void markAsViewed(SetUpCard setupCard) {
        // The flag is set before the request runs, so the card counts as viewed locally even if
        // the request fails.
        setupCard.is_viewed = true;
        ViewSetUpUseCase.RequestValues requestValues = new ViewSetUpUseCase.RequestValues(setupCard);
        // The same values are both stored on the use case and passed to run.
        mViewSetUpUseCase.setRequestValues(requestValues);
        mSubscriptions.add(
                mViewSetUpUseCase.run(requestValues).subscribe(new Subscriber<ViewSetUpUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ViewSetUpUseCase.ResponseValue responseValue) {
                        // The update event is posted only after the use case emits a response, and
                        // only when the app bus has observers.
                        if (RxEventBus.sAppBusSimple.hasObervables())
                            RxEventBus.sAppBusSimple.post(new UpdateSetUpCardEvent(setupCard));
                    }
                })
        );
    }

    @Override
    public void subscribe() {
        // Pushes the injected card to the view, which fills its screen from it.
        mSetupDetailView.setSetUpCard(mSetUpCard);
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.unsubscribe();
    }

}
