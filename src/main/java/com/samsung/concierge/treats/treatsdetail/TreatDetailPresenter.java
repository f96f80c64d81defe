/*
 * Drives the treat detail screen. On subscribe it listens on the app event bus for taps on a
 * related treat, then loads the deal named by id and slug. A loaded deal fills the view, triggers
 * a redemption status request and a related-deal request, and records a view. Each later user
 * action (like, dislike, share, terms, start redeem, confirm redeem) runs a use case whose Rx
 * subscription joins mSubscriptions, so unsubscribe cancels all work still running. mDeal, set by
 * the load, gates every action; mRedemption, set when a code is shown and cleared by
 * handleRedeemResponseStatus, gates confirmRedeem.
 */
package com.samsung.concierge.treats.treatsdetail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.concierge.Constants;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.GLService;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Merchant;
import com.samsung.concierge.models.Privilege;
import com.samsung.concierge.models.RedeemStatus;
import com.samsung.concierge.models.Redemption;
import com.samsung.concierge.models.User;
import com.samsung.concierge.treats.domain.usecase.GetRelatedDealUseCase;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase;
import com.samsung.concierge.treats.domain.usecase.PostDisLikeUseCase;
import com.samsung.concierge.treats.domain.usecase.PostLikeUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatDetailViewCountUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatRedeemStatusUseCase;
import com.samsung.concierge.treats.domain.usecase.PostTreatStartRedeemUseCase;
import com.samsung.concierge.treats.domain.usecase.PutTreatConfirmRedeemUseCase;
import com.samsung.concierge.treats.events.ShowManagedTreatRefreshEvent;
import com.samsung.concierge.treats.events.ShowTreatDetailsEventOnRelated;
import com.samsung.concierge.treats.events.ShowTreatRedeemedEvent;
import com.samsung.concierge.util.GLUtil;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.ViewCountUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class TreatDetailPresenter implements TreatDetailContract.Presenter {

    private static final String TAG = TreatDetailPresenter.class.getSimpleName();

    /**
     * Used to build the please-wait progress dialogs and to read the last rating time in
     * hasBeen14Days.
     */
    private Context mContext;

    private final TreatDetailContract.View mView;

    private IConciergeCache mConciergeCache;
    private ITracker mTracker;
    private GetTreatDetailUseCase mGetTreatDetailUseCase;
    private PostTreatDetailViewCountUseCase mPostTreatDetailViewCountUseCase;
    private GetRelatedDealUseCase mGetRelatedDealUseCase;
    private PostLikeUseCase mPostLikeUseCase;
    private PostDisLikeUseCase mPostDisLikeUseCase;
    private PostTreatRedeemStatusUseCase mPostTreatRedeemStatusUseCase;
    private PostTreatStartRedeemUseCase mPostTreatStartRedeemUseCase;
    private PutTreatConfirmRedeemUseCase mPutTreatConfirmRedeemUseCase;

    /**
     * Holds every Rx subscription started here, including the event bus listener, so one call in
     * unsubscribe stops them all.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Redemption currently shown to the user. It is set by setupRedemption and nulled by
     * handleRedeemResponseStatus, and confirmRedeem needs it for the rid.
     */
    private Redemption mRedemption;
    private Navigation mNavigation;
    /**
     * Deal from the last detail response; null until then, and each action method checks it before
     * doing anything.
     */
    private Deal mDeal;
    /**
     * Construction time in milliseconds, passed to the tracker as the start of this visit.
     */
    private long mStartTimeTracker;

    /**
     * Request keys for the detail load; both go unchanged into
     * GetTreatDetailUseCase.RequestValues.
     */
    private long mDealId;
    private String mSlug;

    /**
     * Only stores collaborators; no request starts until subscribe. dealId is unboxed into
     * mDealId, so a null Long throws here.
     */
    TreatDetailPresenter(Context context,
                         Navigation navigation,
                         TreatDetailContract.View view,
                         Long dealId,
                         String slug,
                         IConciergeCache conciergeCache,
                         ITracker metricsTracker,
                         GetTreatDetailUseCase getTreatDetailUseCase,
                         PostTreatDetailViewCountUseCase postTreatDetailViewCountUseCase,
                         GetRelatedDealUseCase getRelatedDealUseCase,
                         PostLikeUseCase postLikeUseCase,
                         PostDisLikeUseCase postDisLikeUseCase,
                         PostTreatRedeemStatusUseCase postTreatRedeemStatusUseCase,
                         PostTreatStartRedeemUseCase postTreatStartRedeemUseCase,
                         PutTreatConfirmRedeemUseCase putTreatConfirmRedeemUseCase) {
        mContext = context;
        mNavigation = navigation;
        mView = view;

        mConciergeCache = conciergeCache;
        mTracker = metricsTracker;

        mDealId = dealId;
        mSlug = slug;

        mGetTreatDetailUseCase = getTreatDetailUseCase;
        mPostTreatDetailViewCountUseCase = postTreatDetailViewCountUseCase;
        mGetRelatedDealUseCase = getRelatedDealUseCase;

        mPostLikeUseCase = postLikeUseCase;
        mPostDisLikeUseCase = postDisLikeUseCase;

        mPostTreatRedeemStatusUseCase = postTreatRedeemStatusUseCase;
        mPostTreatStartRedeemUseCase = postTreatStartRedeemUseCase;
        mPutTreatConfirmRedeemUseCase = putTreatConfirmRedeemUseCase;

        // The composite starts with a MultipleAssignmentSubscription child; each later
        // subscription is added alongside it.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());

        // Taken at construction, so tracked durations count from when the presenter is built, not
        // from when the deal arrives.
        mStartTimeTracker = System.currentTimeMillis();
    }

    /**
     * Must be called after construction to hand this presenter to the view; the constructor does
     * not do it.
     */
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // A related-treat event passes its treat straight to the view on the main thread.
        // loadDealData is not called, so mDeal and mRedemption keep the values from the deal
        // loaded here.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(ShowTreatDetailsEventOnRelated.class)
                .map(event -> event.getTreat())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showTreatDetails,
                        throwable -> throwable.printStackTrace()));


        // Each subscribe call repeats the detail request.
        loadDealData();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every held subscription but keeps the composite open, so a later
        // subscribe can add new ones to it.
        mSubscriptions.clear();
    }


    /**
     * Requests the deal behind a blocking please-wait dialog. A non-null deal then drives content,
     * redemption status, related deal and tracking, in that order; every later step reads mDeal,
     * which is set just before them.
     */
    public void loadDealData() {

        GetTreatDetailUseCase.RequestValues requestValues = new GetTreatDetailUseCase.RequestValues(mDealId, mSlug);

        mGetTreatDetailUseCase.setRequestValues(requestValues);
        // Results are moved to the main thread because onNext updates the view.
        mSubscriptions.add(ProgressObservable.fromObservable(mGetTreatDetailUseCase.run(requestValues), mContext,  null,
                mContext.getResources().getString(R.string.please_wait), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTreatDetailUseCase.ResponseValue>() {

            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the screen keeps what it showed and mDeal is not
                // changed.
                e.printStackTrace();
            }

            @Override
            public void onNext(GetTreatDetailUseCase.ResponseValue responseValue) {
                Deal deal = responseValue.getTreatDetail();
                // Assigned before the null check, so a null deal in the response also clears mDeal
                // and disables the action methods.
                mDeal = deal;

                if (deal != null) {
                    setupDealContent(deal);
                    getRedeemStatus();
                    loadRelatedDeal();
                    mTracker.trackTreatsViewed(mDeal, mStartTimeTracker);
                }
            }
        }));

    }

    /**
     * Before a deal loads this does nothing. Otherwise it logs the terms view with the label
     * "treats" and the start time, then opens the terms screen for mDeal.
     */
    @Override
    public void loadTermsConditions() {
        if (mDeal != null) {
            mTracker.trackTreatsTerms( mDeal.getId(), "treats", mStartTimeTracker );
            mNavigation.startTermsActivity(mDeal);
        }

    }


    /**
     * true posts a like and false posts a dislike. A null Boolean throws when unboxed.
     */
    @Override
    public void processLike(Boolean isLiked) {
        if (isLiked) {
            processPostLiked();
        } else {
            processPostDisLiked();
        }
    }

    /**
     * Only records the share with the tracker, passing an empty second argument; it starts no
     * request.
     */
    @Override
    public void onShareDeal() {
        if (mDeal != null) {
            mTracker.trackTreatsShared(mDeal, "");
        }
    }

    /**
     * Asks the server for this deal's redemption state, with no progress dialog and no switch to
     * the main thread. A successful body goes to onRedeem. A 409 carries a Redemption as JSON in
     * its error body, which is parsed and sent to redeemErrorCallback. Other error codes are
     * dropped.
     */
    public void getRedeemStatus() {
        if (mDeal != null) {
            long id = mDeal.getId();
            PostTreatRedeemStatusUseCase.RequestValues requestValues = new PostTreatRedeemStatusUseCase.RequestValues(id);

            mPostTreatRedeemStatusUseCase.setRequestValues(requestValues);
            mSubscriptions.add(mPostTreatRedeemStatusUseCase.run().subscribe(new Subscriber<PostTreatRedeemStatusUseCase.ResponseValue>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(PostTreatRedeemStatusUseCase.ResponseValue responseValue) {

                    Response<Redemption> response = responseValue.getRedeemStatus();

                    if (response.isSuccessful()) {
                        onRedeem(response.body());
                    } else {
                        if (response.code() == 409) {

                            // For example, a 409 whose body resolves to status EXPIRED reaches
                            // handleRedeemResponseStatus(EXPIRED) and shows the expired view.
                            Gson gson = new Gson();
                            TypeAdapter<Redemption> adapter = gson.getAdapter(Redemption.class);

                            Redemption error = null;
                            try {
                                // If the error body cannot be read, it is logged and error stays
                                // null, so nothing is shown.
                                if (response.errorBody() != null)
                                    error = adapter.fromJson(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (error != null) {
                                redeemErrorCallback(error);
                            }
                        }
                    }

                }
            }));

        }
    }

    /**
     * Starts a redemption for mDeal behind a please-wait dialog. Unlike getRedeemStatus, every
     * unsuccessful response, not only a 409, has its error body parsed as a Redemption and passed
     * to redeemErrorCallback.
     */
    @Override
    public void startRedeem() {

        if (mDeal != null) {

            long id = mDeal.getId();
            PostTreatStartRedeemUseCase.RequestValues requestValues = new PostTreatStartRedeemUseCase.RequestValues(id);
            mPostTreatStartRedeemUseCase.setRequestValues(requestValues);
            mSubscriptions.add(ProgressObservable.fromObservable(mPostTreatStartRedeemUseCase.run(), mContext,
                    null,
                    mContext.getResources().getString(R.string.please_wait), true, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PostTreatStartRedeemUseCase.ResponseValue>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(PostTreatStartRedeemUseCase.ResponseValue responseValue) {

                    Response<Redemption> response = responseValue.getStartRedeemStatus();

                    if (response.isSuccessful()) {

                        // Recorded for any successful response, whatever status it carries, and
                        // before onRedeem inspects that status.
                        setTrackerTreatsRedeemed(true);

                        onRedeem(response.body());
                    } else {
                        Gson gson = new Gson();
                        TypeAdapter<Redemption> adapter = gson.getAdapter(Redemption.class);

                        Redemption error = null;
                        try {
                            if (response.errorBody() != null)
                                error = adapter.fromJson(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (error != null) {
                            redeemErrorCallback(error);
                        }

                    }

                }
            }));
        }
    }

    /**
     * Needs both a loaded deal and a shown redemption. It PUTs a fixed verify action for the deal
     * id and the redemption rid behind a please-wait dialog.
     */
    @Override
    public void confirmRedeem() {

        if (mDeal != null && mRedemption != null) {
            long dealId = mDeal.getId();
            String redeemId = mRedemption.getRid();

            // The JSON body never changes; only the ids in the request values vary per call.
            RequestBody body = RequestBody.create(GLService.MEDIA_TYPE_GL, "{\"action\": \"verify\"}");

            PutTreatConfirmRedeemUseCase.RequestValues requestValues = new PutTreatConfirmRedeemUseCase.RequestValues(dealId, redeemId, body);

            mPutTreatConfirmRedeemUseCase.setRequestValues(requestValues);
            mSubscriptions.add(ProgressObservable.fromObservable(mPutTreatConfirmRedeemUseCase.run(), mContext,
                    null,
                    mContext.getResources().getString(R.string.please_wait), true, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PutTreatConfirmRedeemUseCase.ResponseValue>() {

                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(PutTreatConfirmRedeemUseCase.ResponseValue responseValue) {

                            Redemption confirmRedemption = responseValue.getConfirmRedemption();

                            // The status string from the confirm response is mapped to a
                            // RedeemStatus, and only OK gets extra handling in the switch.
                            RedeemStatus redeemStatus = RedeemStatus.fromString(confirmRedemption.getStatus());

                            // Verification is tracked for every response that reaches onNext,
                            // before its status is checked.
                            mTracker.trackTreatsVerified(mDeal);

                            switch (redeemStatus) {
                                case OK:

                                    // The redeemed event is posted only when hasObervables reports
                                    // true.
                                    if (RxEventBus.sAppBusSimple.hasObervables()) {
                                        RxEventBus.sAppBusSimple.post(new ShowTreatRedeemedEvent(mDeal));
                                    }

                                    // An offline offer shows the rate-app prompt once
                                    // hasBeen14Days allows it; an online offer always gets the
                                    // thank-you view.
                                    if (!mDeal.isOnlineOffer() && hasBeen14Days()) {
                                        mView.showRateApp();
                                    } else {
                                        mView.showThankYou();
                                    }
                                    break;
                            }

                            // Runs after the switch for every confirm response, OK or not. It
                            // clears mRedemption and shows the redeemed state.
                            handleRedeemResponseStatus(RedeemStatus.REDEEMED);
                        }
                    }));
        }
    }

    /**
     * Ignored until a deal has loaded; startRedeem calls it with true on a successful response.
     */
    @Override
    public void setTrackerTreatsRedeemed(boolean status){
        if(mDeal != null){
            mTracker.trackTreatsRedeemed( mDeal, status );
        }
    }

    @Override
    public Navigation navigation(){
        return mNavigation;
    }

    /**
     * Pulls the display fields from the deal and its merchant and formats the expiry with
     * GLUtil.getEnglishDate. It posts the view count, then hands everything to the view. The
     * merchant must be non-null because its getters are called directly.
     */
    private void setupDealContent(Deal deal) {
        Merchant merchant = deal.getMerchant();
        String merchantName = merchant.getName();
        String merchantLogoUrl = merchant.getLogoPath();
        String dealImageUrl = deal.getHeroPath();
        String dealTitle = deal.getTitleText();
        String validTil = GLUtil.getEnglishDate(deal.getExpiration());
        int viewCount = deal.getViewCount();
        String shortDesc = deal.getShortText();
        String fullDesc = deal.getFullText();
        boolean isLiked = deal.isLiked();

        // The count shown comes from this same response, so the view posted here is not reflected
        // until a later load.
        addViewCount(deal.getId());
        mView.showDealContent(deal, merchantName, merchantLogoUrl, dealImageUrl, dealTitle, shortDesc, fullDesc, validTil, viewCount, isLiked);
    }


    /**
     * Posts a view only for ids ViewCountUtil does not report as viewed. The response is discarded
     * and errors are only logged.
     */
    private void addViewCount(long dealId) {
        if (!ViewCountUtil.isViewed(dealId)) {
            PostTreatDetailViewCountUseCase.RequestValues requestValues = new PostTreatDetailViewCountUseCase.RequestValues(dealId);
            mPostTreatDetailViewCountUseCase.setRequestValues(requestValues);
            mSubscriptions.add(mPostTreatDetailViewCountUseCase.run().subscribe(
                    new Subscriber<PostTreatDetailViewCountUseCase.ResponseValue>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(PostTreatDetailViewCountUseCase.ResponseValue responseValue) {}
                    }));
        }
    }


    /**
     * Fetches related deals for mDeal with null as the second request value, without switching
     * threads. At most the first item is shown. An empty list still reaches the view as an empty
     * list, while a null result shows nothing.
     */
    private void loadRelatedDeal() {

        if (mDeal != null) {
            long id = mDeal.getId();
            GetRelatedDealUseCase.RequestValues requestValues = new GetRelatedDealUseCase.RequestValues(id, null);

            mGetRelatedDealUseCase.setRequestValues(requestValues);
            mSubscriptions.add(mGetRelatedDealUseCase.run(requestValues).subscribe(
                    new Subscriber<GetRelatedDealUseCase.ResponseValue>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(GetRelatedDealUseCase.ResponseValue responseValue) {
                            Privilege relatedDeal = responseValue.getRelatedDeal();

                            if(relatedDeal != null) {
                                List<Deal> returnRelatedDeals = new ArrayList<>();
                                //just adding one from the list
                                List<Deal> relatedDeals = relatedDeal.getItems();
                                // For example, three related items produce a one-item list that
                                // holds only items.get(0).
                                if (relatedDeals.size() > 0) {
                                    returnRelatedDeals.add(relatedDeals.get(0));
                                }

                                mView.showRelatedDealListing(returnRelatedDeals);
                            }
                        }
                    }
            ));
        }
    }

    /**
     * Posts a like with type "Privilege". The drawable turns liked only after the server answers;
     * an error sets it to unliked.
     */
    private void processPostLiked() {
        if (mDeal != null) {
            long id = mDeal.getId();
            String dealType = "Privilege";
            PostLikeUseCase.RequestValues requestValues = new PostLikeUseCase.RequestValues(id, dealType);

            mPostLikeUseCase.setRequestValues(requestValues);
            mSubscriptions.add(mPostLikeUseCase.run().subscribe(new Subscriber<PostLikeUseCase.ResponseValue>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.updateLikeDrawable(false);
                }

                @Override
                public void onNext(PostLikeUseCase.ResponseValue responseValue) {
                    // The cached deal is updated as well, so later reads of isLiked match the
                    // drawable.
                    mDeal.setLiked(true);
                    mView.updateLikeDrawable(true);
                }
            }));

        }
    }


    /**
     * Posts an unlike with type "Privilege"; an error restores the liked drawable. On success it
     * also posts ShowManagedTreatRefreshEvent when the bus reports observers, then marks the deal
     * unliked.
     */
    private void processPostDisLiked() {

        if (mDeal != null) {

            long id = mDeal.getId();
            String dealType = "Privilege";
            PostDisLikeUseCase.RequestValues requestValues = new PostDisLikeUseCase.RequestValues(id, dealType);

            mPostDisLikeUseCase.setRequestValues(requestValues);
            mSubscriptions.add(mPostDisLikeUseCase.run().subscribe(new Subscriber<PostDisLikeUseCase.ResponseValue>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.updateLikeDrawable(true);
                }

                @Override
                public void onNext(PostDisLikeUseCase.ResponseValue responseValue) {

                    if (RxEventBus.sAppBusSimple.hasObervables()) {
                        RxEventBus.sAppBusSimple.post(new ShowManagedTreatRefreshEvent(mDeal));
                    }

                    mDeal.setLiked(false);
                    mView.updateLikeDrawable(false);
                }
            }));
        }
    }

    /**
     * Only NEW and REFETCHED show a redemption code; any other status in a successful response is
     * ignored here.
     */
    private void onRedeem(Redemption redemption) {

        RedeemStatus redeemStatus = redemption.getRedemptionStatus();

        switch (redeemStatus) {
            case NEW:
            case REFETCHED:
                setupRedemption(redemption);
                break;
        }
    }

    /**
     * Treats NEW and REFETCHED like onRedeem and ignores AVAILABLE; every other status goes to
     * handleRedeemResponseStatus. For example, OVERLIMIT ends in showOverLimit with the cached
     * user.
     */
    private void redeemErrorCallback(Redemption redemption) {

        RedeemStatus redeemStatus = redemption.getRedemptionStatus();

        switch (redeemStatus) {
            case NEW:
            case REFETCHED:
                setupRedemption(redemption);
                break;
            case AVAILABLE:
                break;
            default:
                handleRedeemResponseStatus(redeemStatus);
                break;
        }
    }

    /**
     * Clears mRedemption first, so confirmRedeem does nothing until a new code is shown. The
     * cached user is passed to the over-limit and expired views. Any status outside the four cases
     * below only clears the redemption.
     */
    @Override
    public void handleRedeemResponseStatus(RedeemStatus redeemStatus) {

        mRedemption = null;
        User user = mConciergeCache.getChinchillaUser();

        switch (redeemStatus) {
            case REDEEMED:
                mView.showRedeem();
                break;
            case OVERLIMIT:
                mView.showOverLimit(user);
                break;
            case EXPIRED:
            case EXHAUSTED:
                mView.showExpired(user);
                break;
        }
    }


    /**
     * Stores the redemption for confirmRedeem and shows its code, ttl, url params and barcode flag
     * with the deal's merchant name and title. It reads mDeal without a check; both redeem paths
     * check mDeal before their requests.
     */
    private void setupRedemption(Redemption redemption) {

        mRedemption = redemption;

        Boolean isOnlineOffer = mDeal.isOnlineOffer();
        String merchantName = mDeal.getMerchant().getName();
        String title = mDeal.getTitleText();
        String redeemCode = redemption.getCode();
        long ttl = redemption.getTtl();
        String urlParams = redemption.getUrlParams();
        Boolean isBarcode = redemption.isBarcode();

        mView.showRedemptionContent(isOnlineOffer, isBarcode, merchantName, title, redeemCode, urlParams, ttl);

    }

    /**
     * Returns true when no rating time is stored (0) or when the gap since that time is greater
     * than Constants.FOUTEEN_DAYS. now is divided by 1000, turning milliseconds into seconds,
     * before last is subtracted.
     */
    private boolean hasBeen14Days() {

        long now = System.currentTimeMillis() / 1000;
        long last = GLUtil.getLastRatingTime(mContext);

        return last == 0 || (now - last > Constants.FOUTEEN_DAYS);
    }

    /**
     * Returns the same cache that handleRedeemResponseStatus reads the user from.
     */
    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }
}
