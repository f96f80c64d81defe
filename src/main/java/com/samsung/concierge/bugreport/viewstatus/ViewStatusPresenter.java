/*
 * Loads a paged list of VOC records, and single VOC details, for a view, making sure a VOC OAuth
 * token is in the cache first. Each load reads the cached token. When it is null, the presenter
 * asks the view for an auth token, runs GetNewOAuthToken and stores the result before calling
 * GetVocList or GetVoc. Failed requests pass through handleVocError inside retryWhen, which can
 * recache a token and resubscribe. All subscriptions share one CompositeSubscription, and page
 * state lives here between loads.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.content.Context;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.GetVoc;
import com.samsung.concierge.bugreport.domain.usecase.GetVocList;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ApiException;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.util.ProgressObservable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class ViewStatusPresenter implements ViewStatusContract.Presenter {

    /**
     * Use cases
     */
    private final GetVocList mGetVocList;
    private final GetNewOAuthToken mGetNewOAuthToken;
    private final GetVoc mGetVoc;
    private final ViewStatusContract.View mViewStatusView;
    private final CompositeSubscription mSubscriptions;
    private final Context mContext;
    private final IConciergeCache mConciergeCache;
    private final Navigation mNavigation;
    /**
     * Sent as the page in every GetVocList request and changed only by incrementPageNo, so
     * repeated loads fetch the same page until it is advanced.
     */
    private int mPageNo = 1;
    /**
     * Becomes true once a load yields an empty list, and is never reset.
     */
    private boolean isLoadMoreCompleted = false;
    private final RefreshOAuthToken mRefreshOAuthToken;

    ViewStatusPresenter(Context context,
                        Navigation navigation,
                        IConciergeCache conciergeCache,
                        GetVocList getVocList,
                        GetNewOAuthToken getNewOAuthToken,
                        RefreshOAuthToken refreshOAuthToken,
                        GetVoc getVoc,
                        ViewStatusContract.View viewStatusView,
                        CompositeSubscription subscriptions) {
        mContext = context;
        mConciergeCache = conciergeCache;
        mNavigation = navigation;
        mGetVocList = getVocList;
        mGetNewOAuthToken = getNewOAuthToken;
        mRefreshOAuthToken = refreshOAuthToken;
        mGetVoc = getVoc;
        mViewStatusView = viewStatusView;
        mSubscriptions = subscriptions;
    }

    /**
     * Hands this presenter to the view; the constructor does not do this itself.
     */
    void setupListeners() {
        mViewStatusView.setPresenter(this);
    }

    /**
     * Acts as the retryWhen notification mapper: emitting an item, here null, makes retryWhen
     * resubscribe the request, while Observable.error ends it. For codes 4044 and 4046 a new token
     * is fetched and cached before that emission, so the cache is updated before the retry. For
     * 4004 the view shows a restart dialog and the error still propagates, as does any
     * non-ApiException.
     */
    final Observable<Throwable> handleVocError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String errorCode = apiException.errorEnvelope().getErrorCode();
            if (errorCode.equals("4044") || errorCode.equals("4046")) {
                // fetch a new token, cache it and let the request be retried
                return getVocOAuthTokenObservable()
                        .map(it -> it.getVocOAuthToken())
                        .doOnNext(mConciergeCache::setVocOAuthToken)
                        .flatMap(it -> Observable.just(null));
            } else if (apiException.errorEnvelope().getErrorCode().equals("4004")) {
                mViewStatusView.showRestartDialog();
            }

        }
        return Observable.error(throwable);
    }

    @Override
    public void subscribe() {
        // The cache is read once, when subscribe is called. The token reaching the next flatMap is
        // not used to build the request, which carries only mPageNo.
        Observable<List<VOC>> source = Observable.just(mConciergeCache.getVocOAuthToken())
                .flatMap(it -> {
                    if (it == null) {
                        return getVocOAuthTokenObservable()
                                .map(result -> result.getVocOAuthToken())
                                .doOnNext(mConciergeCache::setVocOAuthToken)
                                .map(result -> result.getAccessToken());
                    } else {
                        return Observable.just(it.getAccessToken());
                    }
                })
                .flatMap(it -> mGetVocList.run(new GetVocList.RequestValues(mPageNo))
                        .retryWhen(errors -> errors.flatMap(this::handleVocError)))
                .map(responseValue -> responseValue.getVocList());

        // An error that survives the retries becomes an empty list, so the view still gets
        // showVocList and the load-more flag is set. The error callback is reached only by
        // failures inside the onNext handler.
        mSubscriptions.add(
                ProgressObservable.fromObservable(source,
                        mContext,
                        null,
                        mContext.getString(2131296618),
                        true,
                        false)
                        .onErrorReturn(throwable -> new ArrayList<>())
                        .subscribe(vocList -> {
                            // An empty result, for example page 3 coming back with no items, marks
                            // paging as finished.
                            if(vocList.size() == 0) {
                                isLoadMoreCompleted = true;
                            }
                            mViewStatusView.showVocList(vocList);
                        }, throwable -> {
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void getVocList() {
        // Reruns subscribe with the current mPageNo and adds another subscription.
        subscribe();
    }

    /**
     * The view's auth token only sequences the call: its value is not passed on, and
     * GetNewOAuthToken runs once per item the view emits.
     */
    private Observable<GetNewOAuthToken.ResponseValue> getVocOAuthTokenObservable() {
        return mViewStatusView.getAuthToken()
                .flatMap(it -> {
                    return mGetNewOAuthToken.run(new GetNewOAuthToken.RequestValues());
                });
    }

    @Override
    public void unsubscribe() {
        // After a CompositeSubscription is unsubscribed, any later add unsubscribes the new
        // subscription at once, so later loads on this presenter do nothing.
        mSubscriptions.unsubscribe();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public void loadVocDetail(long vocId) {
        // Follows the same token flow as subscribe, but with no onErrorReturn, so a failure after
        // the retries reaches the error callback, which only prints the stack trace.
        Observable<VOC> source = Observable.just(mConciergeCache.getVocOAuthToken())
                .flatMap(it -> {
                    if (it == null) {
                        return getVocOAuthTokenObservable()
                                .map(result -> result.getVocOAuthToken())
                                .doOnNext(mConciergeCache::setVocOAuthToken)
                                .map(result -> result.access_token);
                    } else {
                        return Observable.just(it.access_token);
                    }
                })
                .flatMap(it -> {
                    return mGetVoc.run(new GetVoc.RequestValues(vocId))
                            .retryWhen(errors -> errors.flatMap(this::handleVocError));
                }).map(responseValue -> responseValue.getVoc());

        mSubscriptions.add(
                ProgressObservable.fromObservable(source,
                        mContext,
                        null,
                        mContext.getString(2131296618),
                        true,
                        false)
                        .subscribe(mViewStatusView::showVocDetailUi, throwable -> {
                            throwable.printStackTrace();
                        })
        );
    }

    @Override
    public int incrementPageNo() {
        // Pre-increment: from 1 it returns 2, and the next getVocList requests page 2.
        return ++mPageNo;
    }

    @Override
    public int getCurrentPageNo() {
        return mPageNo;
    }

    @Override
    public boolean isLoadMoreDone() {
        return isLoadMoreCompleted;
    }
}
