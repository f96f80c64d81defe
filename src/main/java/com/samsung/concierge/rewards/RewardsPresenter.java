/*
 * Drives the rewards screen by fetching road blocks and privilege cards, plus voucher campaigns
 * outside two market types, and pushing them into the view. The cached real market type picks
 * which of two published Rx chains is built in subscribe(). The chosen chain does no work until a
 * bootstrap event reporting DONE connects it on the main thread. Cache-dirty flags are read before
 * the chain is built and then marked done, so only the first pass after they are set forces fresh
 * data. Event-bus listeners rebuild everything on a voucher refresh and forward alerts. The
 * call-to-action handlers build an action, record tracking and open the next screen.
 */
package com.samsung.concierge.rewards;

import android.content.Context;
import android.content.Intent;

import com.samsung.concierge.AppFlow;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.activities.SetUpSecondPageActivity;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.home.domain.usecase.GetRoadBlocksUseCase;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Category;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.RoadBlocks;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.rewards.events.RefreshVoucherEvent;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class RewardsPresenter implements RewardsContract.Presenter {

    private static final String TAG = RewardsPresenter.class.getSimpleName();

    private final RewardsContract.View mRewardsView;
    private final GetRoadBlocksUseCase mGetRoadBlocksUseCase;
    private final GetPrivilegesUseCase mGetPrivelegesUseCase;
    private final GetVouchersUseCase mGetVouchersUseCase;
    private final IConciergeCache mConciergeCache;

    private Context mContext;
    private ITracker mTracker;
    private Navigation mNavigation;
    private CompositeSubscription mSubscriptions;

    /**
     * Only one of these two is assigned per subscribe(), matching the market check; the other
     * keeps whatever value it held before.
     */
    private ConnectableObservable<List<PrivilegeCard>> mPrivilegeConnectableObservable;
    private ConnectableObservable<List<Voucher>> mVoucherConnectableObservable;

    public RewardsPresenter(Context context,
                            Navigation navigation,
                            RewardsContract.View view,
                            GetRoadBlocksUseCase getRoadBlocksUseCase,
                            GetPrivilegesUseCase getPrivilegesUseCase,
                            GetVouchersUseCase getVouchersUseCase,
                            ITracker tracker,
                            IConciergeCache conciergeCache) {
        mContext = context;
        mNavigation = navigation;
        mRewardsView = view;
        mGetRoadBlocksUseCase = getRoadBlocksUseCase;
        mGetPrivelegesUseCase = getPrivilegesUseCase;
        mGetVouchersUseCase = getVouchersUseCase;
        mTracker = tracker;
        mConciergeCache = conciergeCache;

        // Every stream this presenter opens is collected here, so clear() or unsubscribe() can
        // stop them all at once.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * The presenter only receives view callbacks after this runs, so whoever creates it must call
     * it.
     */
    void setupListeners() {
        mRewardsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Read before the flags are reset further down, so these local copies carry this pass's
        // dirty state into the request values captured by the chains.
        boolean isCacheRoadBlockRewardDirty = PrefUtils.getInstance().isCachedRoadBlocksRewardsDirty();
        boolean isCachePrivilegeDirty = PrefUtils.getInstance().isCachedPrivilegeCardDirty();
        boolean isCacheVoucherDirty = PrefUtils.getInstance().isCachedVoucherCardDirty();

        // Rewards content is not loaded until the Bootstrap process has completed.
        // The published requests are connected when the bootstrap process is done
        mSubscriptions.add(RxEventBus.sAppBusBootstrap.observeEvents(BootstrapInitStateEvent.class)
                .map(event -> event.getInitState())
                .filter(initState -> initState == AppFlow.InitState.DONE)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(initState -> {
                    if (initState == AppFlow.InitState.DONE){
                        if(mConciergeCache.getRealMarketType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED ||
                                mConciergeCache.getRealMarketType() == CommonUtils.MARKET_TYPE.GL){
                            mPrivilegeConnectableObservable.connect();
                        } else {
                            mVoucherConnectableObservable.connect();
                        }
                    }

                }, throwable -> throwable.printStackTrace()));

        if(mConciergeCache.getRealMarketType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED ||
                mConciergeCache.getRealMarketType() == CommonUtils.MARKET_TYPE.GL){

            // Road blocks are fetched first and shown through handleRoadBlock as a side effect,
            // then privileges are fetched. publish() defers all of it until connect() is called
            // from the bootstrap handler.
            mPrivilegeConnectableObservable = mGetRoadBlocksUseCase.run(new GetRoadBlocksUseCase.RequestValues(isCacheRoadBlockRewardDirty, Roadblock.Section.REWARDS))
                    .map(response -> response.getRoadBlocks())
                    .doOnNext(roadBlocks -> handleRoadBlock(roadBlocks))
                    .flatMap(roadBlocks -> mGetPrivelegesUseCase.run(new GetPrivilegesUseCase.RequestValues(isCachePrivilegeDirty)))
                    .map(privilegeCards -> privilegeCards.getAllPrivileges())
                    .publish();

            // Subscribed before connect() so the view receives the privilege list the first time
            // the chain runs.
            mSubscriptions.add(mPrivilegeConnectableObservable.subscribe(privilegeCards -> mRewardsView.showPrivilegeCards(privilegeCards),
                    throwable -> throwable.printStackTrace()));

        } else {
            // In the voucher markets, privilege cards are shown midway through the chain through
            // doOnNext, and the voucher fetch only starts after that, so a privilege failure also
            // prevents vouchers.
            mVoucherConnectableObservable = mGetRoadBlocksUseCase.run(new GetRoadBlocksUseCase.RequestValues(isCacheRoadBlockRewardDirty, Roadblock.Section.REWARDS))
                    .map(response -> response.getRoadBlocks())
                    .doOnNext(roadBlocks -> handleRoadBlock(roadBlocks))
                    .flatMap(roadBlocks -> mGetPrivelegesUseCase.run(new GetPrivilegesUseCase.RequestValues(isCachePrivilegeDirty)))
                    .map(privilegeCards -> privilegeCards.getAllPrivileges())
                    .doOnNext(privilegeCards -> mRewardsView.showPrivilegeCards(privilegeCards))
                    .flatMap(privilegeCards -> mGetVouchersUseCase.run(new GetVouchersUseCase.RequestValues(isCacheVoucherDirty)))
                    .map(voucherGroup -> voucherGroup.getAllVoucherCampaigns())
                    .publish();

            mSubscriptions.add(mVoucherConnectableObservable.subscribe(voucherCampaigns -> {
                List<Voucher> displayableVoucherCampaigns = new ArrayList<>();


                // Example: for [null, redeemed swipe, unredeemed swipe, redeemed non-swipe] the
                // view gets the last two, because only redeemed swipe vouchers and nulls are
                // dropped.
                for (Voucher voucherCampaign : voucherCampaigns) {

                    // Remove swipe vouchers which are redeemed
                    if (voucherCampaign == null || (VoucherType.isSwipe(voucherCampaign) && voucherCampaign.redeemed)) {
                        continue;
                    }

                    displayableVoucherCampaigns.add(voucherCampaign);
                }

                mRewardsView.showVoucherCampaigns(displayableVoucherCampaigns);

            }, throwable -> throwable.printStackTrace()));
        }

        // These run right after the chains are built, before a bootstrap DONE event can connect
        // them, so a later subscribe(), such as one triggered by a refresh, requests with the
        // flags false.
        PrefUtils.getInstance().markCachedRoadBlocksRewardsDone();
        PrefUtils.getInstance().markCachedPrivilegeCardDone();
        PrefUtils.getInstance().markCachedVoucherCardDone();

        // This event bus can trigger on demand to reload the Voucher Campaigns
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(RefreshVoucherEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshVoucherEvent -> {
                    // clear() keeps the composite usable for the subscriptions added again below
                    mSubscriptions.clear();
                    // Rebuilds all streams and listeners from scratch. The new published chain is
                    // still connected only by a DONE bootstrap event observed after this point.
                    subscribe();
                },
                throwable -> throwable.printStackTrace())
        );

        // This event bus can trigger on demand to show Alert messages on the Rewards screen
        mSubscriptions.add(RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                .map(event -> event.getAlertMessage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alertMessage -> mRewardsView.showAlert(alertMessage),
                        throwable -> throwable.printStackTrace()));
    }

    /**
     * Always hands the items to the view. Auto-scroll starts only when the interval is positive
     * and there is more than one item; for example, interval 5000 with one item shows it without
     * scrolling.
     */
    final void handleRoadBlock(RoadBlocks roadBlocks) {
        mRewardsView.showRoadBlocks(roadBlocks.getItems());
        if (roadBlocks.getScrollInterval() > 0) {
            if (roadBlocks.getItems().size() > 1) {
                mRewardsView.startRoadBlocksAutoScroll(roadBlocks.getScrollInterval());
            }
        }
    }

    @Override
    public void unsubscribe() {
        // In RxJava 1, a composite unsubscribed like this also unsubscribes anything added to it
        // later, unlike the clear() used by the refresh handler.
        mSubscriptions.unsubscribe();
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * A null card is ignored entirely. Otherwise the action built from the card's first CTA fields
     * supplies the text for external-content tracking, and the category's value is resolved as a
     * string resource for the last tracking argument.
     */
    @Override
    public void processPrivelegeCTAButton1Selected(PrivilegeCard details, String buttonLabel,
                                                   int position) {
        if (details != null) {
            CmsCallToActionController cmsController = new CmsCallToActionController(mContext,
                    details.getAction_url(), details.getAction_package(), details.getAction_text());
            IAction action = cmsController.createAction();
            // Converts the view's position so tracking gets one-based numbers, for example 0
            // becomes 1.
            position = position + 1;

            String moreInfoLabel = buttonLabel;

            mTracker.trackPrivilegeContentViewed(details.getName(), details.getSlug(), position, moreInfoLabel);

            Category category = Category.fromString(details.getCardType());
            mTracker.trackExternalContentViewed(action.text(),
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE.URL,
                    action.text(),
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER.PRIVILEGES,
                    details.getName(),
                    String.valueOf(details.getId()),
                    mContext.getString(category.value));
            // Cards flagged as detailed open the detail screen; the rest go to the more-info
            // handler with the flag true.
            if (details.isDetailed()) {
                mNavigation.startPrivilegeDetail(details);
            } else {
                SetUpSecondPageActivity.handlerMoreInfoEvent(mContext, details, true);
            }
        }
    }

    /**
     * Same tracking as button 1, but the action is built from the card's second CTA fields.
     */
    @Override
    public void processPrivelegeCTAButton2Selected(PrivilegeCard details, String moreinfolabel, int position) {
        if (details != null) {
            String actionText = details.getActionText2();
            String actionUrl = details.getActionUrl2();
            String actionPackage = details.getActionPackage2();
            CmsCallToActionController cmsController = new CmsCallToActionController(mContext,
                    actionUrl, actionPackage, actionText);
            IAction action = cmsController.createAction();
            position = position + 1;

            String moreInfoLabel = moreinfolabel;

            mTracker.trackPrivilegeContentViewed(details.getName(), details.getSlug(), position, moreInfoLabel);

            Category category = Category.fromString(details.getCardType());
            mTracker.trackExternalContentViewed(action.text(),
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE.URL,
                    action.text(),
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER.PRIVILEGES,
                    details.getName(),
                    String.valueOf(details.getId()),
                    mContext.getString(category.value));
        }
        // Runs even when details is null, always with the flag false.
        SetUpSecondPageActivity.handlerMoreInfoEvent(mContext, details, false);
    }

    @Override
    public void processVoucherCTAButton1Selected(Voucher details, String moreinfolabel, int position) {
        // Navigates without any tracking and passes details through unchecked, null included.
        mNavigation.startVoucherCampaignDetail(details);
    }

    /**
     * Mirrors the privilege button 2 flow on a voucher, including the privilege-content tracking
     * call and the PRIVILEGES referrer.
     */
    @Override
    public void processVoucherCTAButton2Selected(Voucher details, String moreinfolabel, int position) {
        if (details != null) {
            String actionText = details.getActionText2();
            String actionUrl = details.getActionUrl2();
            String actionPackage = details.getActionPackage2();
            CmsCallToActionController cmsController = new CmsCallToActionController(mContext,
                    actionUrl, actionPackage, actionText);
            IAction action = cmsController.createAction();
            position = position + 1;

            String moreInfoLabel = moreinfolabel;

            mTracker.trackPrivilegeContentViewed(details.getName(), details.getSlug(), position, moreInfoLabel);

            Category category = Category.fromString(details.getCardType());
            mTracker.trackExternalContentViewed(action.text(),
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE.URL,
                    action.text(),
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER.PRIVILEGES,
                    details.getName(),
                    String.valueOf(details.getId()),
                    mContext.getString(category.value));
        }
        // As in the privilege handler, this runs whether or not details is null.
        SetUpSecondPageActivity.handlerMoreInfoEvent(mContext, details, false);
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public ITracker getTracker() {
        return mTracker;
    }


    /**
     * Use to tell what Voucher type it is
     */
    public static class VoucherType {

        /**
         * The type comparison ignores case, and a null voucher counts as not swipe instead of
         * throwing.
         */
        public static boolean isSwipe(Voucher voucher) {
            return voucher != null && "SwipeVoucherCampaign".equalsIgnoreCase(voucher.type);
        }
    }
}
