/*
 * Turns an incoming deep-link Uri into a back stack of app screens and launches it, then closes
 * itself without showing any UI of its own. onCreate first screens out links to one external host
 * and sessions whose account does not match the cached user. Next, newIntentObservable walks the
 * Uri path segments and emits one intent, which is either a real screen intent or a placeholder
 * carrying one of the internal action strings. The flatMap in onCreate then turns that intent into
 * a TaskStackBuilder, in some cases after a use-case lookup by slug. The origin flags set by the
 * newIntentFrom* factories decide which parent screens sit under the target.
 */
package com.samsung.concierge.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import com.appboy.ui.support.UriUtils;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.about.AboutActivity;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.contest.ContestActivity;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.devices.adddeviceform.AddDeviceFormActivity;
import com.samsung.concierge.devices.domain.usecase.GetCurrentDeviceUseCase;
import com.samsung.concierge.devices.domain.usecase.GetPersonaliseCardsUseCase;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.devices.mydevice.MyDeviceActivity;
import com.samsung.concierge.devices.mydevice.QuicktipsDetailActivity;
import com.samsung.concierge.devices.mydevice.SetupDetailActivity;
import com.samsung.concierge.diagnostic.DiagnosticActivity;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.home.shopnow.ShopNowActivity;
import com.samsung.concierge.inbox.InboxActivity;
import com.samsung.concierge.inbox.details.InboxDetailsActivity;
import com.samsung.concierge.locateus.StoreActivity;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.accountprofile.AccountActivity;
import com.samsung.concierge.more.notificationsettings.NotificationSettingsActivity;
import com.samsung.concierge.onboarding.SplashActivity;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.rewards.RewardsActivity;
import com.samsung.concierge.rewards.domain.usecase.GetPrivilegesUseCase;
import com.samsung.concierge.rewards.domain.usecase.GetVouchersUseCase;
import com.samsung.concierge.rewards.privilegedetail.PrivilegeDetailActivity;
import com.samsung.concierge.rewards.voucherdetail.VoucherDetailActivity;
import com.samsung.concierge.roadblocks.roadblockdetail.RoadblockDetailActivity;
import com.samsung.concierge.supports.RepairServiceActivity;
import com.samsung.concierge.supports.SupportsActivity;
import com.samsung.concierge.supports.appointment.main.AppointmentActivity;
import com.samsung.concierge.treats.TreatsActivity;
import com.samsung.concierge.treats.domain.usecase.GetTreatDetailUseCase;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;
import com.samsung.concierge.util.AccountUtil;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.EnumUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.S3OUtil;
import com.samsung.concierge.util.UserUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ParseDeepLinkActivity extends BaseActivity {
    /**
     * Origin flags written by the newIntentFrom* factories and read in onCreate; when any of them
     * is true, the target is stacked under that origin screen instead of its declared parent
     * chain.
     */
    public static final String EXTRA_FROM_HOME = "EXTRA_FROM_HOME";
    public static final String EXTRA_FROM_REWARDS = "EXTRA_FROM_REWARDS";
    public static final String EXTRA_FROM_INBOX = "EXTRA_FROM_INBOX";
    public static final String EXTRA_FROM_INBOX_DETAILS = "EXTRA_FROM_INBOX_DETAILS";
    /**
     * Message id used to rebuild the inbox details screen under the target when the link came from
     * there.
     */
    public static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";

    /**
     * Action of a placeholder intent whose target must be looked up by slug; its type and slug
     * travel in the two extras below.
     */
    public static final String LINK2APP = "LINK2APP";
    public static final String EXTRA_LINK2APP_TYPE = "EXTRA_LINK2APP_TYPE";
    public static final String EXTRA_LINK2APP_SLUG = "EXTRA_LINK2APP_SLUG";
    /**
     * Holds a MyDeviceTab value that picks which tab MyDeviceActivity opens on.
     */
    public static final String EXTRA_MY_DEVICE_TAB = "EXTRA_MY_DEVICE_TAB";
    /**
     * Set on the splash intent so the splash screen can tell it was started with a deep link.
     */
    public static final String START_FROM_DEEPLINK = "START_FROM_DEEPLINK";

    /**
     * Internal placeholder actions: newIntentObservable emits intents with these actions, and only
     * the switch in onCreate reads them to build the real screen intents.
     */
    public static final String SUPPORT_CENTRES_ACTION = "SUPPORT_CENTRES_ACTION";
    public static final String HARDWARE_DIAGNOSTIC_ACTION = "HARDWARE_DIAGNOSTIC_ACTION";
    public static final String SERVICE_LOCATION_ACTION = "SERVICE_LOCATION_ACTION";
    public static final String CHECK_REPAIR_STATUS_ACTION = "CHECK_REPAIR_STATUS_ACTION";
    public static final String BOOK_APPOINTMENT_ACTION = "BOOK_APPOINTMENT_ACTION";
    public static final String PROFILE_ACTION = "PROFILE_ACTION";
    public static final String NOTIFICATION_PREFERENCES_ACTION = "NOTIFICATION_PREFERENCES_ACTION";
    public static final String MY_DEVICE_ACTION = "MY_DEVICE_ACTION";

    /**
     * Kinds of slug-addressed content; each value selects one branch of the LINK2APP case in
     * onCreate.
     */
    private enum Link2AppType {
        TREATS, REWARDS, VOUCHERS, SETUP, TIPS, ROADBLOCK
    }

    /**
     * Extra keys put on the emitted intent: PREFIX_KEY carries the first path segment, and
     * SLUG_KEY carries a trailing segment that has no link2app meaning.
     */
    public static final String PREFIX_KEY = "key_deep_link_path_prefix";
    public static final String SLUG_KEY = "key_deep_link_slug";

    /**
     * First-segment names matched in newIntentObservable; other segment names there are written as
     * literals.
     */
    public static final String PREFIX_DEVICE = "device";
    public static final String PREFIX_REPAIR = "repair";
    public static final String PREFIX_ABOUT = "about";
    public static final String PREFIX_PROFILE = "profile";
    public static final String PREFIX_NOTIFICATION = "notification";
    public static final String PREFIX_STORES = "stores";
    public static final String PREFIX_ROADBLOCK = "roadblock";

    /**
     * Filled by the Dagger component in onCreate; none of these may be read before that inject
     * call.
     */
    @Inject
    IConciergeCache mConciergeCache;
    @Inject
    Navigator mNavigator;

    @Inject
    GetCurrentDeviceUseCase mGetCurrentDevice;
    @Inject
    GetPrivilegesUseCase mGetPrivileges;
    @Inject
    GetTreatDetailUseCase mGetTreat;
    @Inject
    GetVouchersUseCase mGetVouchers;
    @Inject
    GetTipsUseCase mTips;
    @Inject
    GetPersonaliseCardsUseCase mPersonaliseCard;

    /**
     * Created in onCreate and cleared in onDestroy.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Each start* helper only launches the intent built by the matching newIntentFrom* factory.
     */
    public static void startFromApp(Context context, Uri data) {
        context.startActivity(newIntentFromApp(context, data));
    }

    public static void startFromHome(Context context, Uri data) {
        context.startActivity(newIntentFromHome(context, data));
    }

    public static void startFromRewards(Context context, Uri data) {
        context.startActivity(newIntentFromRewards(context, data));
    }

    public static void startFromInbox(Context context, Uri data) {
        context.startActivity(newIntentFromInbox(context, data));
    }

    public static void startFromInboxDetails(Context context, String messageId, Uri data) {
        context.startActivity(newIntentFromInboxDetails(context, messageId, data));
    }

    /**
     * Sets no origin flag, so onCreate builds the target with its full parent stack.
     */
    public static Intent newIntentFromApp(Context context, Uri data) {
        Intent intent = new Intent(context, ParseDeepLinkActivity.class);
        intent.setData(data);
        return intent;
    }

    public static Intent newIntentFromRewards(Context context, Uri data) {
        Intent intent = new Intent(context, ParseDeepLinkActivity.class);
        intent.putExtra(EXTRA_FROM_REWARDS, true);
        intent.setData(data);
        return intent;
    }

    public static Intent newIntentFromHome(Context context, Uri data) {
        Intent intent = new Intent(context, ParseDeepLinkActivity.class);
        intent.putExtra(EXTRA_FROM_HOME, true);
        intent.setData(data);
        return intent;
    }

    public static Intent newIntentFromInbox(Context context, Uri data) {
        Intent intent = new Intent(context, ParseDeepLinkActivity.class);
        intent.putExtra(EXTRA_FROM_INBOX, true);
        intent.setData(data);
        return intent;
    }

    /**
     * The message id is needed because the inbox details screen is rebuilt under the target for
     * this origin.
     */
    public static Intent newIntentFromInboxDetails(Context context, String messageId, Uri data) {
        Intent intent = new Intent(context, ParseDeepLinkActivity.class);
        intent.putExtra(EXTRA_FROM_INBOX_DETAILS, true);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.setData(data);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything below that touches mConciergeCache, the navigator or
        // the use cases.
        mSubscriptions = new CompositeSubscription();
        DaggerParseDeepLinkComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .build().inject(this);

        final Intent intent = getIntent();
        // Without a Uri there is nothing to route, so the activity closes at once.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }

        // Links to this host are handed over to the browser
        Uri launchUri = intent.getData();
        // Matching is case-insensitive on the host only; such links go out as a plain view intent,
        // and the app stack is never built.
        if ("www.shop-portal.example".equalsIgnoreCase(launchUri.getHost())) {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, launchUri);
            startActivity(launchIntent);
            finish();
            return;
        }

        // When AccountUtil's active account does not match the cached user's email and S3OUtil
        // still reports a login, the link is handed to the splash screen to be replayed after
        // onboarding.
        if (!checkSamsungAccountExisted() && S3OUtil.isLoggedIn()) {
            startSplashActivity(getIntent().getData());
            finish();
        } else {
            final boolean fromHome = getIntent().getBooleanExtra(EXTRA_FROM_HOME, false);
            final boolean fromRewards = getIntent().getBooleanExtra(EXTRA_FROM_REWARDS, false);
            final boolean fromInbox = getIntent().getBooleanExtra(EXTRA_FROM_INBOX, false);
            final boolean fromInboxDetails = getIntent().getBooleanExtra(EXTRA_FROM_INBOX_DETAILS, false);
            // True only when no origin flag is set. For example, a link from Rewards gives
            // fromRewards true, so this is false, and addIntent puts Rewards below the target.
            final boolean withParentStack = !(fromHome || fromRewards || fromInbox || fromInboxDetails);
            String messageId = getIntent().getStringExtra(EXTRA_MESSAGE_ID);

            // Emits one intent; flatMap maps it to a stack. A lookup that fails, or any other
            // error in the chain, is replaced by an empty builder, which the subscriber turns into
            // a Home launch.
            newIntentObservable(intent.getData())
                    .flatMap(newIntent -> {
                        // A fresh builder per link; each branch below either fills it and returns
                        // it, or breaks to the supports fallback further down.
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                        String action = newIntent.getAction();
                        // Stays empty when the cache has no current device; it is passed to the
                        // setup and tips lookups.
                        String deviceId = "";
                        if (mConciergeCache != null && mConciergeCache.getCurrentDevice() != null) {
                            deviceId = mConciergeCache.getCurrentDevice().id;
                        }
                        // Real screen intents built with a component usually have no action and
                        // skip this switch; placeholder intents always have one.
                        if (!TextUtils.isEmpty(action)) {
                            switch (action) {
                                case HARDWARE_DIAGNOSTIC_ACTION:
                                    // Read once and reused so that the diagnostic intent and the
                                    // supports parent get the same market type.
                                    final CommonUtils.MARKET_TYPE marketType = mConciergeCache.getMarKetType();
                                    return addNextRouteWithParentSupports(stackBuilder, DiagnosticActivity.newIntent(this, marketType), marketType, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                case CHECK_REPAIR_STATUS_ACTION:
                                    return addNextRouteWithParentSupports(stackBuilder, RepairServiceActivity.newIntent(this), mConciergeCache.getMarKetType(), fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                // Breaks out to the supports fallback below the switch.
                                case SUPPORT_CENTRES_ACTION:
                                    break;
                                case SERVICE_LOCATION_ACTION:
                                    return addNextRouteWithParentSupports(stackBuilder, StoreActivity.newIntent(this), mConciergeCache.getMarKetType(), fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                case BOOK_APPOINTMENT_ACTION:
                                    final CommonUtils.MARKET_TYPE bookingMarketType = mConciergeCache.getMarKetType();
                                    return addNextRouteWithParentSupports(stackBuilder, AppointmentActivity.newIntent(this, bookingMarketType), bookingMarketType, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                // The profile and notification screens always use their declared
                                // parent stack, whatever the origin flags say.
                                case PROFILE_ACTION:
                                    return Observable.just(stackBuilder.addNextIntentWithParentStack(AccountActivity.newIntent(this, mConciergeCache.getChinchillaUser())));
                                case NOTIFICATION_PREFERENCES_ACTION:
                                    return Observable.just(stackBuilder.addNextIntentWithParentStack(NotificationSettingsActivity.newIntent(this)));

                                case LINK2APP:
                                    // The type and slug were put in by newLink2AppIntent.
                                    Link2AppType link2App = (Link2AppType) newIntent.getExtras().getSerializable(EXTRA_LINK2APP_TYPE);
                                    String slug = newIntent.getExtras().getString(EXTRA_LINK2APP_SLUG);
                                    if (link2App == Link2AppType.TREATS) {
                                        Intent treatsIntent = TreatDetailActivity.newIntent(this, slug);
                                        addIntent(stackBuilder, treatsIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                        return Observable.just(stackBuilder);
                                    } else if (link2App == Link2AppType.REWARDS) {
                                        // Loads privileges, then scans them in order for the first
                                        // card whose slug equals the link slug ignoring case,
                                        // emitting null when none matches.
                                        return mGetPrivileges.run(new GetPrivilegesUseCase.RequestValues(true))
                                                .map(getPrivilegesResponse -> getPrivilegesResponse.getAllPrivileges())
                                                .flatMap(privilegeCards -> Observable.from(privilegeCards))
                                                .firstOrDefault(null, privilegeCard -> privilegeCard.getSlug().equalsIgnoreCase(slug))
                                                .map(privilegeCard -> {
                                                    Intent privilegeIntent = null;
                                                    if (privilegeCard != null) {
                                                        privilegeIntent = PrivilegeDetailActivity.newIntent(this, privilegeCard);
                                                    }
                                                    // With no match the intent passed on is null.
                                                    addIntent(stackBuilder, privilegeIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                                    return stackBuilder;
                                                });
                                    } else if (link2App == Link2AppType.VOUCHERS) {

                                        // Same slug scan as privileges, run over voucher
                                        // campaigns.
                                        return mGetVouchers.run(new GetVouchersUseCase.RequestValues(true))
                                                .map(getVouchersResponse -> getVouchersResponse.getAllVoucherCampaigns())
                                                .flatMap(privilegeCards -> Observable.from(privilegeCards))
                                                .firstOrDefault(null, voucher -> voucher.getSlug().equalsIgnoreCase(slug))
                                                .map(voucher -> {
                                                    Intent voucherIntent = null;
                                                    if (voucher != null) {
                                                        voucherIntent = VoucherDetailActivity.newIntent(this, voucher);
                                                    }
                                                    addIntent(stackBuilder, voucherIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                                    return stackBuilder;
                                                });
                                    } else if (link2App == Link2AppType.SETUP) {
                                        // Setup cards depend on country and device, so the lookup
                                        // takes both.
                                        String country = UserUtil.getCountryFromCache(mConciergeCache);
                                        return mPersonaliseCard.run(new GetPersonaliseCardsUseCase.RequestValues(country, deviceId))
                                                .map(getPersonalisedCardsResponse -> getPersonalisedCardsResponse.getSetupCards())
                                                .flatMap(setupCards -> Observable.from(setupCards))
                                                .firstOrDefault(null, setupCard -> setupCard.getSlug().equalsIgnoreCase(slug))
                                                .map(setupCard -> {
                                                    Intent setupIntent = null;
                                                    if (setupCard != null) {
                                                        setupIntent = SetupDetailActivity.newIntent(this, setupCard);
                                                    }
                                                    addIntent(stackBuilder, setupIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                                    return stackBuilder;
                                                });
                                    } else if (link2App == Link2AppType.TIPS) {
                                        // Tips are grouped by category; the chain flattens
                                        // categories into one stream of tips before matching the
                                        // slug.
                                        String country = UserUtil.getCountryFromCache(mConciergeCache);
                                        return mTips.run(new GetTipsUseCase.RequestValues(country, deviceId))
                                                .map(getTipsResponse -> getTipsResponse.getTipsCategory())
                                                .flatMap(cmsCategories -> Observable.from(cmsCategories))
                                                .map(cmsCategory -> cmsCategory.getTips())
                                                .flatMap(cmsTips -> Observable.from(cmsTips))
                                                .firstOrDefault(null, cmsTip -> cmsTip.getSlug().equalsIgnoreCase(slug))
                                                .map(cmsTip -> {
                                                    Intent quicktipsIntent = null;
                                                    if (cmsTip != null) {
                                                        // The matched tip's own category is passed, so the
                                                        // detail screen opens under the right category.
                                                        quicktipsIntent = QuicktipsDetailActivity.newIntent(this, cmsTip.getCategory(), slug);
                                                    }
                                                    addIntent(stackBuilder, quicktipsIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                                    return stackBuilder;
                                                });

                                    } else if (link2App == Link2AppType.ROADBLOCK) {
                                        // Treats and roadblocks need no lookup: the detail screen
                                        // is built from the slug directly.
                                        Intent roadblockIntent = RoadblockDetailActivity.newIntent(this, slug);
                                        addIntent(stackBuilder, roadblockIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                        return Observable.just(stackBuilder);
                                    }
                                    // A LINK2APP intent of a type not handled above falls through
                                    // to the supports fallback.
                                    break;
                                // Fetches the current device, then opens the device screen. Only
                                // DEVICE_INFO sets the flag, so QUICK_TIPS, or a missing tab,
                                // opens with false.
                                case MY_DEVICE_ACTION:
                                    return mGetCurrentDevice.run(new GetCurrentDeviceUseCase.RequestValues(DeviceUtil.setupDeviceQuery(mConciergeCache)))
                                            .map(getCurrentDeviceResponse -> getCurrentDeviceResponse.getCurrentDevice())
                                            .map(currentDevice -> {
                                                MyDeviceTab myPage = (MyDeviceTab) newIntent.getSerializableExtra(EXTRA_MY_DEVICE_TAB);
                                                Intent myDeviceIntent = MyDeviceActivity.newIntent(this, currentDevice, myPage == MyDeviceTab.DEVICE_INFO ? true : false);
                                                addIntent(stackBuilder, myDeviceIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                                return stackBuilder;
                                            });
                                // Any other action is treated as a ready-made screen intent and
                                // stacked as it is.
                                default:
                                    addIntent(stackBuilder, newIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                                    return Observable.just(stackBuilder);
                            }

                            // Support centres, and link2app links of no known type, open the supports screen
                            Intent supportsIntent = SupportsActivity.newIntent(this, mConciergeCache.getMarKetType());
                            // Only the FULL market gives supports its parent chain; other markets
                            // push supports alone.
                            if (mConciergeCache.getMarKetType() == CommonUtils.MARKET_TYPE.FULL) {
                                addIntent(stackBuilder, supportsIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                            } else {
                                stackBuilder.addNextIntent(supportsIntent);
                            }
                            return Observable.just(stackBuilder);
                        }

                        // Screen intents with no action, such as AboutActivity or a browser view
                        // intent, are stacked here.
                        addIntent(stackBuilder, newIntent, withParentStack, fromHome, fromRewards, fromInbox, fromInboxDetails, messageId);
                        return Observable.just(stackBuilder);
                    })
                    .onErrorReturn(throwable -> TaskStackBuilder.create(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stackBuilder -> {
                        // An empty builder (from the error path) would start nothing, so Home is
                        // used as the sole screen.
                        if (stackBuilder.getIntentCount() == 0)
                            stackBuilder.addNextIntent(HomeActivity.newIntent(this));

                        // Every query parameter of the link is copied as a string extra onto the
                        // top screen only. For example, ?src=mail adds src="mail" to the last
                        // intent.
                        Bundle options = parseOptions(intent.getData());
                        if (options != null) {
                            Intent lastIntent = stackBuilder.editIntentAt(stackBuilder.getIntentCount() - 1);
                            lastIntent.putExtras(options);
                        }
                        // Launches the whole stack at once, so back navigation walks the screens
                        // added beneath the target.
                        stackBuilder.startActivities();
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
            // Called right after subscribing; the stack itself is started later on the main
            // thread.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops anything held by the composite when the activity goes away.
        mSubscriptions.clear();
    }

    /**
     * The activity has no visible screen, so no toolbar title and no analytics screen name are
     * reported.
     */
    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    /**
     * Scans the path segments from left to right; each recognized segment may replace the current
     * intent, so a later segment wins. Segments after a link2app prefix are read as slugs. The
     * result is emitted once and the stream completes.
     */
    private Observable<Intent> newIntentObservable(Uri deepLink) {
        return Observable.create(intentEmitter -> {
            // For example, /rewards/summer-deal gives ["rewards", "summer-deal"]. The first
            // segment sets RewardsActivity and marks link2app with path "rewards", and the second
            // segment then becomes a LINK2APP REWARDS intent with slug "summer-deal".
            List<String> paths = deepLink.getPathSegments();
            String path = "";
            boolean isLink2App = false;
            // This is the only guard on the segment list; when it is null, nothing is emitted and
            // the stream never completes.
            if (paths != null) {
                Intent intent = null;
                // A link with no path segments opens Home.
                if (paths.size() == 0) {
                    intent = HomeActivity.newIntent(this);
                }
                for (String thisPath : paths) {
                    switch (thisPath) {
                        // The GL and MY_SAMSUNG_EXTENDED markets have no devices screen, so they
                        // are sent to Home.
                        case PREFIX_DEVICE:
                            CommonUtils.MARKET_TYPE marketType = mConciergeCache.getRealMarketType();
                            if (marketType == CommonUtils.MARKET_TYPE.GL
                                    || marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED)
                                intent = HomeActivity.newIntent(this);
                            else
                                intent = DevicesActivity.newIntent(this);
                            break;
                        // Profile, notification and repair map to placeholder actions that
                        // onCreate turns into screens with the right parents.
                        case PREFIX_PROFILE:
                            intent = new Intent(PROFILE_ACTION);
                            break;
                        case PREFIX_NOTIFICATION:
                            intent = new Intent(NOTIFICATION_PREFERENCES_ACTION);
                            break;
                        case PREFIX_ABOUT:
                            intent = AboutActivity.newIntent(this);
                            break;
                        case PREFIX_REPAIR:
                            intent = new Intent(CHECK_REPAIR_STATUS_ACTION);
                            break;
                        case PREFIX_STORES:
                            intent = ShopNowActivity.newIntent(this);
                            break;
                        case "support":
                            // Only a bare /support sets the action. With more segments, intent
                            // stays null here and the later segment is handled by the default
                            // branch.
                            if (paths.size() == 1)
                                intent = new Intent(SUPPORT_CENTRES_ACTION);
                            break;
                        case "diagnostic":
                            intent = new Intent(HARDWARE_DIAGNOSTIC_ACTION);
                            break;
                        case "servicelocation":
                            intent = new Intent(SERVICE_LOCATION_ACTION);
                            break;
                        // Sets the list screen and arms slug reading, so /roadblock/abc becomes a
                        // LINK2APP ROADBLOCK intent for "abc".
                        case PREFIX_ROADBLOCK:
                            intent = RoadblockDetailActivity.newIntent(this);
                            path = thisPath;
                            isLink2App = true;
                            break;
                        // Falls back to Home in market countries where AusBookingUtil reports no
                        // appointment booking.
                        case "appointment":
                            String country = mConciergeCache.getMarketCountry();
                            if (AusBookingUtil.shouldSupportApptBooking(country))
                                intent = new Intent(BOOK_APPOINTMENT_ACTION);
                            else
                                intent = HomeActivity.newIntent(this);
                            break;
                        // All three open the quick tips tab. A following slug replaces this with a
                        // LINK2APP lookup for tips or setup only, because the slug switch has no
                        // case for quick-tips.
                        case "quick-tips":
                        case "tips":
                        case "setup":
                            path = thisPath;
                            isLink2App = true;
                            intent = new Intent(MY_DEVICE_ACTION);
                            intent.putExtra(EXTRA_MY_DEVICE_TAB, MyDeviceTab.QUICK_TIPS);
                            break;
                        // Same placeholder as above, but opening the device info tab.
                        case "deviceinfo":
                            intent = new Intent(MY_DEVICE_ACTION);
                            intent.putExtra(EXTRA_MY_DEVICE_TAB, MyDeviceTab.DEVICE_INFO);
                            break;
                        case "add-device":
                            intent = AddDeviceFormActivity.newIntent(this);
                            break;
                        // A following slug becomes a ContestActivity intent with id 0 and that
                        // slug.
                        case "contests":
                            intent = ContestActivity.newIntent(this);
                            isLink2App = true;
                            path = thisPath;
                            break;
                        // In the MY_SAMSUNG markets this goes to Home. Elsewhere the treats list
                        // opens only when a device_id preference is stored, and otherwise intent
                        // stays null.
                        case "treats":
                            CommonUtils.MARKET_TYPE marketTypeTreats = mConciergeCache.getRealMarketType();
                            if (marketTypeTreats == CommonUtils.MARKET_TYPE.MY_SAMSUNG
                                    || marketTypeTreats == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED)
                                intent = HomeActivity.newIntent(this);
                            else {
                                String myDeviceID = PreferencesUtil.getInstance().getString("device_id");
                                if (!TextUtils.isEmpty(myDeviceID))
                                    intent = TreatsActivity.newIntent(this);
                            }
                            path = thisPath;
                            // Slug reading is armed only when some screen was chosen, so /treats/x
                            // with no stored device id sends "x" through the non-link2app path.
                            isLink2App = intent != null;
                            break;
                        case "rewards":
                            isLink2App = true;
                            path = thisPath;
                            intent = RewardsActivity.newIntent(this);
                            break;
                        // These set no screen of their own; without a following slug, intent stays
                        // as it was (null for a single segment).
                        case "vouchers":
                        case "inbox":
                            isLink2App = true;
                            path = thisPath;
                            break;
                        // A bare * segment is skipped and changes nothing.
                        case "*":
                            break;
                        // Any segment not matched above is either a slug after a link2app prefix
                        // or a free segment.
                        default:
                            if (isLink2App) {
                                String slug = thisPath;
                                // Slug targets are chosen by the last link2app prefix seen. A
                                // prefix not listed here, such as quick-tips, leaves intent
                                // unchanged.
                                if (!TextUtils.isEmpty(slug) && !TextUtils.isEmpty(path)) {
                                    switch (path) {
                                        case "rewards":
                                            intent = newLink2AppIntent(Link2AppType.REWARDS, slug);
                                            break;
                                        case "treats":
                                            intent = newLink2AppIntent(Link2AppType.TREATS, slug);
                                            break;
                                        case "inbox":
                                            intent = InboxDetailsActivity.newIntent(this, slug);
                                            break;
                                        case "vouchers":
                                            intent = newLink2AppIntent(Link2AppType.VOUCHERS, slug);
                                            break;
                                        case "tips":
                                            intent = newLink2AppIntent(Link2AppType.TIPS, slug);
                                            break;
                                        case "setup":
                                            intent = newLink2AppIntent(Link2AppType.SETUP, slug);
                                            break;
                                        case "contests":
                                            intent = ContestActivity.newIntent(this, 0L, slug);
                                            break;
                                        case "roadblock":
                                            intent = newLink2AppIntent(Link2AppType.ROADBLOCK, slug);
                                            break;
                                    }
                                }
                            } else {
                                // A free segment after a known screen is attached as its slug. For
                                // example, /about/team gives AboutActivity with SLUG_KEY "team".
                                if (intent != null) {
                                    intent.putExtra(SLUG_KEY, thisPath);
                                } else {
                                    // With no screen chosen yet, a segment that is itself an
                                    // absolute http URI, or an https URI with a host, is opened as
                                    // a view intent.
                                    try {
                                        URI uri = new URI(thisPath);
                                        if (uri.getScheme().equals("http") || (uri.getScheme().equals("https") && uri.getHost() != null)) {
                                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(thisPath));
                                        }
                                    } catch (URISyntaxException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;

                    }
                }


                // Records the first segment so the target screen can tell which prefix it came
                // through.
                if (intent != null && paths.size() > 0)
                    intent.putExtra(PREFIX_KEY, paths.get(0));
                // The emitted intent may be null when no segment produced one.
                intentEmitter.onNext(intent);
                intentEmitter.onCompleted();
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Builds a placeholder that onCreate's LINK2APP case resolves by type and slug.
     */
    private Intent newLink2AppIntent(Link2AppType type, String slug) {
        Intent intent = new Intent(LINK2APP);
        intent.putExtra(EXTRA_LINK2APP_TYPE, type);
        intent.putExtra(EXTRA_LINK2APP_SLUG, slug);
        return intent;
    }

    /**
     * Never returns null; a link without a query gives an empty bundle.
     */
    private Bundle parseOptions(Uri deepLink) {
        Bundle bundle = new Bundle();
        Map<String, String> params = UriUtils.getQueryParameters(deepLink);
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                bundle.putString(key, value);
            }
        }

        return bundle;
    }

    /**
     * Returns true only when the active account name is non-empty, a cached user exists, and its
     * email matches that name ignoring case; in every other case it returns false.
     */
    protected Boolean checkSamsungAccountExisted() {
        String accountName = AccountUtil.getActiveSamsungAccountName(this);
        if (!TextUtils.isEmpty(accountName)) {
            User user = mConciergeCache.getChinchillaUser();
            if (user != null) {
                String email = user.samsung_email;
                if (!TextUtils.isEmpty(email) && email.equalsIgnoreCase(accountName))
                    return true;
            }
        }
        return false;
    }

    /**
     * The tab requested through EXTRA_MY_DEVICE_TAB; only DEVICE_INFO changes how MyDeviceActivity
     * is opened.
     */
    private enum MyDeviceTab {
        QUICK_TIPS, DEVICE_INFO
    }

    /**
     * With withParentStack the target brings its declared parent chain. Otherwise the origin
     * screen (with its parents) goes first and the target is pushed bare above it, so back returns
     * to where the user tapped the link.
     */
    private void addIntent(TaskStackBuilder stackBuilder, Intent targetIntent, boolean withParentStack, boolean fromHome, boolean fromRewards, boolean fromInbox, boolean fromInboxDetails, String messageId) {
        if (withParentStack) {
            stackBuilder.addNextIntentWithParentStack(targetIntent);
        } else {
            //If we come from Rewards or Home or Inbox
            if (fromHome) {
                // The origin flags are checked in a fixed order, so only the first true one adds a
                // screen.
                stackBuilder.addNextIntentWithParentStack(HomeActivity.newIntent(this));
            } else if (fromRewards) {
                stackBuilder.addNextIntentWithParentStack(RewardsActivity.newIntent(this));
            } else if (fromInbox) {
                stackBuilder.addNextIntentWithParentStack(InboxActivity.newIntent(this));
            } else if (fromInboxDetails) {
                stackBuilder.addNextIntentWithParentStack(InboxDetailsActivity.newIntent(this, messageId));
            }
            // A null target can reach here from the lookup branches when no slug matched.
            stackBuilder.addNextIntent(targetIntent);
        }
    }

    /**
     * Stacks support-area routes. An origin screen, when flagged, sits directly under the route.
     * With no origin, FULL markets use the route's parent chain and other markets put a plain
     * supports screen underneath.
     */
    private Observable<TaskStackBuilder> addNextRouteWithParentSupports(final TaskStackBuilder stackBuilder, final Intent nextRoute,
                                                                        CommonUtils.MARKET_TYPE marketType, boolean fromHome,
                                                                        boolean fromRewards, boolean fromInbox,
                                                                        boolean fromInboxDetails, String messageId) {
        // Home and Rewards are pushed without parents, while the inbox screens keep theirs.
        if (fromHome) {
            stackBuilder.addNextIntent(HomeActivity.newIntent(this));
            stackBuilder.addNextIntent(nextRoute);
        } else if (fromRewards) {
            stackBuilder.addNextIntent(RewardsActivity.newIntent(this));
            stackBuilder.addNextIntent(nextRoute);
        } else if (fromInbox) {
            stackBuilder.addNextIntentWithParentStack(InboxActivity.newIntent(this));
            stackBuilder.addNextIntent(nextRoute);
        } else if (fromInboxDetails) {
            stackBuilder.addNextIntentWithParentStack(InboxDetailsActivity.newIntent(this, messageId));
            stackBuilder.addNextIntent(nextRoute);
        } else if (marketType == CommonUtils.MARKET_TYPE.FULL) {
            // Index 1 is taken as the supports screen within the route's parent chain, and the
            // market type is serialized onto it so that screen knows its market.
            stackBuilder.addNextIntentWithParentStack(nextRoute);
            Intent supportsIntent = stackBuilder.editIntentAt(1);
            EnumUtil.serialize(marketType).to(supportsIntent);
        } else {
            // Outside FULL the supports screen is built with the market type directly and the
            // route is pushed above it.
            stackBuilder.addNextIntent(SupportsActivity.newIntent(this, marketType));
            stackBuilder.addNextIntent(nextRoute);
        }
        return Observable.just(stackBuilder);
    }

    /**
     * The link Uri rides along as the intent data, so it can be routed after the splash flow.
     */
    private void startSplashActivity(Uri deepLinkExtra) {
        Intent splashActivityIntent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP brings an existing splash instance forward and removes the activities above
        // it.
        splashActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splashActivityIntent.setData(deepLinkExtra);
        splashActivityIntent.putExtra(START_FROM_DEEPLINK, true);
        startActivity(splashActivityIntent);
    }
}
