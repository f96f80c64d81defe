/*
 * Opens the app's screens from a single held Context. Most start methods call the target
 * activity's static start helper, and some pass the real market type read from the concierge
 * cache. Gated methods first run the guest check, whose Boolean callback launches only for
 * non-guests, and some also route the launch through the offline user flow, which decides whether
 * the wrapped action runs. Subscriptions from guest checks build up in a composite until
 * unsubscribe clears them and disposes the offline flow, so the owner should call it when it is
 * finished with navigation. Static startIntentView helpers open a VIEW intent only when some
 * activity can resolve it.
 */
package com.samsung.concierge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.concierge.about.AboutActivity;
import com.samsung.concierge.activities.GLTermsActivity;
import com.samsung.concierge.activities.LoginActivity;
import com.samsung.concierge.appointment.SGAppointmentActivity;
import com.samsung.concierge.bugreport.BugReportActivity;
import com.samsung.concierge.bugreport.detail.VocDetailActivity;
import com.samsung.concierge.bugreport.viewstatus.ViewStatusActivity;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.devices.adddeviceform.AddDeviceFormActivity;
import com.samsung.concierge.devices.editdevice.EditDeviceActivity;
import com.samsung.concierge.devices.mydevice.MyDeviceActivity;
import com.samsung.concierge.diagnostic.AccelerometerActivity;
import com.samsung.concierge.diagnostic.BatteryActivity;
import com.samsung.concierge.diagnostic.BluetoothActivity;
import com.samsung.concierge.diagnostic.DiagnosticActivity;
import com.samsung.concierge.diagnostic.GyroscopeActivity;
import com.samsung.concierge.diagnostic.PortsActivity;
import com.samsung.concierge.diagnostic.SensorsActivity;
import com.samsung.concierge.diagnostic.WifiActivity;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.home.onlinestore.OnlineStoreActivity;
import com.samsung.concierge.home.shopnow.ShopNowActivity;
import com.samsung.concierge.inbox.InboxActivity;
import com.samsung.concierge.locateus.StoreActivity;
import com.samsung.concierge.locateus.detail.StoreDetailActivity;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.MerchantsEstore;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.more.MoreActivity;
import com.samsung.concierge.more.accountprofile.AccountActivity;
import com.samsung.concierge.more.editprofile.EditProfileActivity;
import com.samsung.concierge.more.notificationsettings.NotificationSettingsActivity;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.rewards.RewardsActivity;
import com.samsung.concierge.rewards.privilegedetail.PrivilegeDetailActivity;
import com.samsung.concierge.rewards.voucherdetail.VoucherDetailActivity;
import com.samsung.concierge.supports.SupportsActivity;
import com.samsung.concierge.supports.appointment.book.BookAppointmentActivity;
import com.samsung.concierge.supports.appointment.detail.AppointmentDetailActivity;
import com.samsung.concierge.supports.appointment.main.AppointmentActivity;
import com.samsung.concierge.supports.livechat.LiveChatActivity;
import com.samsung.concierge.treats.TreatsActivity;
import com.samsung.concierge.treats.manage.ManageTreatsActivity;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.GuestUserFlow;

import io.reactivex.functions.Action;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds no navigation state of its own beyond the gating helpers, so one instance can serve every
 * screen launched from the same Context.
 */
public class Navigation {

    private final Context mContext;
    private final IConciergeCache mConciergeCache;
    private final GuestUserFlow mGuestUserFlow;
    /**
     * Collects the Subscription returned by each guest check so that unsubscribe can cancel
     * callbacks that have not yet run.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Wraps launches that must pass the offline access rules; it is disposed together with the
     * subscriptions in unsubscribe.
     */
    private final OfflineUserFlow mOfflineUserFlow;
    private final ITracker mTracker;

    /**
     * Package-private, so instances come from code in this package; each instance starts with its
     * own empty CompositeSubscription.
     */
    Navigation(Context mContext, IConciergeCache mConciergeCache, GuestUserFlow guestUserFlow,
               OfflineUserFlow mOfflineUserFlow, ITracker tracker) {
        this.mContext = mContext;
        this.mConciergeCache = mConciergeCache;
        this.mGuestUserFlow = guestUserFlow;
        this.mOfflineUserFlow = mOfflineUserFlow;
        this.mTracker = tracker;
        this.mSubscriptions = new CompositeSubscription();
    }

    /**
     * The callback receives true for a guest user. The subscription is kept so that a callback
     * still pending is cancelled by unsubscribe instead of launching a screen later.
     */
    public void checkGuestUser(Action1<Boolean> nextAction) {
        mSubscriptions.add(mGuestUserFlow.check(nextAction));
    }


    /**
     * Chains both gates: a guest gets nothing, and a non-guest's action still goes through the
     * offline access flow.
     */
    public void checkGuessUserInOfflineMode(Action nextAction) {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                access(nextAction);
            }
        });
    }

    /**
     * Thin delegate, so that callers and the lambdas in this class share one entry point into the
     * offline flow.
     */
    public void access(Action action) {

        mOfflineUserFlow.access(action);
    }

    public void startLogin() {
        LoginActivity.start(mContext);
    }

    public void startHome() {
        HomeActivity.start(mContext);
    }

    /**
     * The Action0 overloads call the callback right after the start request. startActivity returns
     * without waiting, so the callback runs before the new screen appears.
     */
    public void startHome(rx.functions.Action0 action0) {
        HomeActivity.start(mContext);
        action0.call();
    }

    public void startDevices(rx.functions.Action0 action0) {
        DevicesActivity.start(mContext);
        action0.call();
    }

    public void startRewards(rx.functions.Action0 action0) {
        RewardsActivity.start(mContext);
        action0.call();
    }

    /**
     * Support screens depend on the real market type, which is read from the cache on every call
     * rather than stored here.
     */
    public void startSupports() {
        SupportsActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startSupports(rx.functions.Action0 action0) {
        SupportsActivity.start(mContext, mConciergeCache.getRealMarketType());
        action0.call();
    }

    public void startTreats(rx.functions.Action0 action0) {
        TreatsActivity.start(mContext);
        action0.call();
    }

    public void startMore(rx.functions.Action0 action0) {
        MoreActivity.start(mContext);
        action0.call();
    }

    public void startAbout() {
        AboutActivity.start(mContext);
    }

    /**
     * Guest check first, then offline access, so an offline non-guest can still be stopped by the
     * offline flow.
     */
    public void startAddDeviceForm() {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                access(() -> AddDeviceFormActivity.start(mContext));
            }
        });
    }

    /**
     * Only the warranty path is gated. It builds the intent with the warranty flag set to true and
     * starts it directly, while the plain path opens the device with no guest check.
     */
    public void startMyDevice(Device device, boolean shouldRegisterWarranty) {
        if (shouldRegisterWarranty) {
            checkGuestUser((isGuest) -> {
                if (!isGuest) {
                    Intent intent = MyDeviceActivity.newIntent(mContext, device, true);
                    mContext.startActivity(intent);
                }
            });
        } else {
            MyDeviceActivity.start(mContext, device);
        }
    }

    /**
     * The click is tracked before the offline gate, so it is recorded whether or not the shop
     * screen actually opens.
     */
    public void startShopNow() {
        mTracker.trackShopNowClicked();
        mOfflineUserFlow.access(() -> ShopNowActivity.start(mContext));
    }

    public void startOnlineStore(List<MerchantsEstore> list) {
        OnlineStoreActivity.start(mContext, list);
    }

    /**
     * Delegates with false, so this path never triggers a guest check.
     */
    public void startMyDevice(Device device) {
        startMyDevice(device, false);
    }

    /**
     * Same double gate as adding a device: a guest is stopped first, then offline access decides
     * whether the editor opens.
     */
    public void startEditDevice(Device device) {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                mOfflineUserFlow.access(() -> EditDeviceActivity.start(mContext, device));
            }
        });
    }

    /**
     * Guest-gated only; unlike the device screens, the profile screens skip the offline flow.
     */
    public void startAccountProfile(User user) {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                AccountActivity.start(mContext, user);
            }
        });
    }

    public void startEditProfile(User user) {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                EditProfileActivity.start(mContext, user);
            }
        });
    }

    public void startPrivilegeDetail(PrivilegeCard privilegeCard) {
        PrivilegeDetailActivity.start(mContext, privilegeCard);
    }

    public void startVoucherCampaignDetail(Voucher voucher) {
        VoucherDetailActivity.start(mContext, voucher);
    }

    /**
     * Unpacks the deal into id, title and terms and always tags the terms screen with "treats"; a
     * null deal fails here before any screen starts.
     */
    public void startTermsActivity(Deal deal) {
        GLTermsActivity.start(mContext, deal.getId(), deal.getTitleText(), deal.getTerms(), "treats");
    }

    public void startManageTreats() {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                ManageTreatsActivity.start(mContext);
            }
        });
    }

    public void startInbox() {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                access(() -> InboxActivity.start(mContext));
            }
        });
    }

    /**
     * The message/rfc822 type narrows the chooser to apps that handle email, the recipients go in
     * EXTRA_EMAIL, and the chooser title comes from a string resource.
     */
    public void startEmail(String[] recipients) {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.setType("message/rfc822");
                Intent chooser = Intent.createChooser(emailIntent, mContext.getString(2131297043));
                mContext.startActivity(chooser);
            }
        });
    }

    public void startNotificationsSettings() {
        checkGuestUser((isGuest) -> {
            if (!isGuest) {
                NotificationSettingsActivity.start(mContext);
            }
        });
    }

    public void startBugReport() {
        BugReportActivity.start(mContext);
    }

    /**
     * The "package:" URI built from this app's own package name opens the system details page for
     * this app.
     */
    public void startSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        mContext.startActivity(intent);
    }

    public void startViewStatus() {
        ViewStatusActivity.start(mContext);
    }

    public void startVocDetail(VOC voc) {
        VocDetailActivity.start(mContext, voc);
    }

    /**
     * The URL is checked inside the offline action, so a null or empty URL passes the gate and
     * then opens nothing.
     */
    public void starteStore(String url) {
        mOfflineUserFlow.access(() -> {
            if (!TextUtils.isEmpty(url)) {
                startIntentView(mContext, url);
            }
        });
    }

    public void startLiveChat(String url) {
        LiveChatActivity.start(mContext, url);
    }

    /**
     * clear() unsubscribes pending guest checks but leaves the composite usable, so later
     * checkGuestUser calls can still add to it.
     */
    public void unsubscribe() {
        mSubscriptions.clear();
        mOfflineUserFlow.dispose();
    }

    public void startAppointment(CommonUtils.MARKET_TYPE marketType) {
        AppointmentActivity.start(mContext, marketType);
    }

    public void startSGAppointment() {
        SGAppointmentActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startAppointmentDetail(CommonUtils.MARKET_TYPE marketType, Booking booking, boolean fromConfirmation) {
        AppointmentDetailActivity.start(mContext, marketType, booking, fromConfirmation);
    }

    public void startBookAppointment(CommonUtils.MARKET_TYPE marketType, int orderNo) {
        BookAppointmentActivity.start(mContext, marketType, orderNo);
    }

    public void startServiceCentre(Location store) {
        StoreDetailActivity.startServiceCentres(mContext, store);
    }

    /**
     * Opens the store list on its service-centres entry.
     */
    public void startStore() {
        StoreActivity.startServiceCentres(mContext);
    }

    public void startExperienceStore(Location store) {
        StoreDetailActivity.startExperienceStores(mContext, store);
    }

    public void startAllStore(Location store) {
        StoreDetailActivity.startAllStores(mContext, store);
    }

    /**
     * Dispatches on store type: EXPERIENCE_STORES goes to the experience detail and
     * SERVICE_CENTRES to the service-centre detail. Any other value, including null, falls through
     * to the all-stores detail.
     */
    public void startStoreDetail(StoreType storeType, Location store) {
        if (storeType == StoreType.EXPERIENCE_STORES) {
            startExperienceStore(store);
        } else if (storeType == StoreType.SERVICE_CENTRES) {
            startServiceCentre(store);
        } else {
            startAllStore(store);
        }
    }

    /**
     * Each diagnostic screen receives the real market type read from the cache at call time.
     */
    public void startHardwareDiagnostic() {
        DiagnosticActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticBattery() {
        Log.d("TEST", "Starting battery activity");
        BatteryActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticBluetooth() {
        Log.d("TEST", "Starting bluetooth activity");
        BluetoothActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticWifi() {
        Log.d("TEST", "Starting wifi activity");
        WifiActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticPorts() {
        Log.d("TEST", "Starting ports activity");
        PortsActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticAccel() {
        Log.d("TEST", "Starting accelerometer activity");
        AccelerometerActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticGyro() {
        Log.d("TEST", "Starting gyroscope activity");
        GyroscopeActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    public void startDiagnosticSensors() {
        SensorsActivity.start(mContext, mConciergeCache.getRealMarketType());
    }

    /**
     * Parses the string into a Uri and hands off to the Uri overload, which builds the VIEW
     * intent.
     */
    public static void startIntentView(Context context, String uriString) {
        startIntentView(context, Uri.parse(uriString));
    }

    public static void startIntentView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startIntentView(context, intent);
    }

    /**
     * Only VIEW intents are started, compared without regard to case. If resolveActivity finds no
     * handler, the call silently does nothing instead of letting startActivity throw
     * ActivityNotFoundException.
     */
    public static void startIntentView(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_VIEW)) {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }

    }

}
