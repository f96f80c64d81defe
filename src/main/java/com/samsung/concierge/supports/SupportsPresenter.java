/*
 * Drives the support screen: on subscribe it takes the config from the cache, or fetches it when
 * the cache has none. It passes the config to the view, keeps the config's phone numbers, and, for
 * bug-report countries, asks whether this device supports bug reports so the view can show or hide
 * that option. It also listens on two app event buses, showing alerts and re-applying
 * country-based hiding when the user changes. All Rx subscriptions go into one composite that
 * unsubscribe clears, so subscribe can run again afterwards. setupListeners hands this presenter
 * to the view.
 */
package com.samsung.concierge.supports;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.bugreport.domain.usecase.GetVocSupportedDevice;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.home.domain.usecase.GetConfig;
import com.samsung.concierge.home.domain.usecase.GetGLConfigUseCase;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.more.events.UpdateUserEvent;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class SupportsPresenter implements SupportsContract.Presenter {

    private final IConciergeCache mConciergeCache;
    private final GetConfig mGetConfig;
    private final Navigator mNavigator;
    private final Navigation mNavigation;
    private final SupportsContract.View mSupportsView;
    private final Tracker mTracker;
    private GetGLConfigUseCase mGetGLConfigUseCase;
    private GetVocSupportedDevice mGetVocSupportedDevice;
    /**
     * Holds every live subscription. clear() ends them but leaves the composite usable, which is
     * what allows the screen to subscribe again later.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Stays null until a config is known. getPhoneList hides that null from callers.
     */
    private List<Map<String, String>> mPhoneList;
    private Config mConfig;

    SupportsPresenter(Tracker tracker,
                      IConciergeCache conciergeCache,
                      GetConfig getConfig,
                      Navigator navigator,
                      Navigation navigation,
                      SupportsContract.View supportsView,
                      GetGLConfigUseCase getGLConfigUseCase,
                      GetVocSupportedDevice getVocSupportedDevice
                      ) {
        mNavigation = navigation;
        mSupportsView = supportsView;
        mConciergeCache = conciergeCache;
        mGetConfig = getConfig;
        mNavigator = navigator;
        mTracker = tracker;
        mGetGLConfigUseCase = getGLConfigUseCase;
        mGetVocSupportedDevice = getVocSupportedDevice;

        // Starts with an empty MultipleAssignmentSubscription as a member, which is ended together
        // with the rest on clear.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    void setupListeners() {
        mSupportsView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // On a cache hit, mConfig is set before getVocSupportedDevice runs, because that method
        // reads mConfig to decide whether to query at all.
        if (mConciergeCache.getConfig() != null) {
            mConfig = mConciergeCache.getConfig();
            mPhoneList = mConciergeCache.getConfig().phone_numbers;
            mSupportsView.getConfig(mConciergeCache.getConfig());
            getVocSupportedDevice();
        } else {
            // On a cache miss, loadConfig checks the cache again, then fetches the config.
            loadConfig();
        }

        // Alert messages are moved to the main thread because showAlert touches views. An error is
        // only printed, and it ends this subscription.
        mSubscriptions.add(RxEventBus.sAppBusSystemAlert.observeEvents(ShowAlertEvent.class)
                .map(event -> event.getAlertMessage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSupportsView::showAlert, Throwable::printStackTrace));

        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateUserEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> mSupportsView.hideUIBasedOnCountry(), Throwable::printStackTrace));

        // Runs once right away, so the UI matches the current country before any UpdateUserEvent
        // arrives.
        mSupportsView.hideUIBasedOnCountry();
    }

    private void getVocSupportedDevice() {
        // Skipped when there is no config or the country has no bug reports. The view's bug-report
        // visibility is then left as it is.
        if (mConfig != null && mConfig.bug_report_country) {
            mSubscriptions.add(mGetVocSupportedDevice.run(new GetVocSupportedDevice.RequestValues(mConfig.bug_report_supported_device)).subscribe(new Subscriber<GetVocSupportedDevice.ResponseValue>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed lookup is only logged, so the bug-report option keeps its current
                    // visibility.
                    e.printStackTrace();
                }

                @Override
                public void onNext(GetVocSupportedDevice.ResponseValue responseValue) {
                    mSupportsView.updateBugReportVisibility(responseValue.getVocSupportedDevice());
                }
            }));
        }
    }

    @Override
    public void unsubscribe() {
        // Ends the config, device-check and event-bus subscriptions together. Navigation is
        // unsubscribed separately on the next line.
        mSubscriptions.clear();
        mNavigation.unsubscribe();
    }

    @Override
    public List<Map<String, String>> getPhoneList() {
        // Returns a new empty list whenever no config has supplied numbers yet, so callers can
        // loop over the result without a null check.
        return mPhoneList == null ? new ArrayList<>() : mPhoneList;
    }

    @Override
    public void dial(String phoneNumber) {
        // A null or empty number does nothing: no tracking event and no dial. Otherwise tracking
        // is recorded before the view dials.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mTracker.trackContactSupportViewed(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.PHONE);
            mTracker.trackExternalContentViewed(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.PHONE.value,
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE.PHONE_NUMBER, phoneNumber,
                    Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER.CONTACT_SUPPORT, "", "", "");
            mSupportsView.dial(phoneNumber);
        }
    }

    /**
     * When the cache now holds a config, this only passes it to the view. mPhoneList and the
     * bug-report check are set only on the fetch path below.
     */
    public void loadConfig() {
        mConfig = mConciergeCache.getConfig();

        if (mConfig != null) {
            mSupportsView.getConfig(mConfig);
        } else {
            // The cache's dirty flag decides whether the fetch forces a reload. onNext calls
            // markCachedConfigDone once a config arrives.
            boolean forceReload = PrefUtils.getInstance().isCachedConfigDirty();

            GetConfig.RequestValues requestValues = new GetConfig.RequestValues(forceReload);

            mGetConfig.setRequestValues(requestValues);
            mSubscriptions.add(mGetConfig.run().subscribe(new Subscriber<GetConfig.ResponseValue>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed fetch is only logged: the view gets no config, and mConfig stays
                    // null.
                    e.printStackTrace();
                }

                @Override
                public void onNext(GetConfig.ResponseValue responseValue) {
                    Config config = responseValue.getConfig();
                    // mConfig and mPhoneList are stored before getVocSupportedDevice, which needs
                    // mConfig to build its request.
                    mConfig = config;
                    mPhoneList = config.phone_numbers;
                    PrefUtils.getInstance().markCachedConfigDone();
                    mSupportsView.getConfig(config);
                    getVocSupportedDevice();
                }
            }));
        }
    }

    @Override
    public IConciergeCache getCache() {
        return mConciergeCache;
    }

    @Override
    public String getLiveChatSupportMsg(Context context) {
        // Builds the live chat note: the config's message if it is present and non-empty,
        // otherwise a string resource.
        StringBuilder bld = new StringBuilder();
        if (mConciergeCache != null) {
            mConciergeCache.getChinchillaUser();
        }
        if (mConciergeCache.getConfig() != null && mConciergeCache.getConfig().liveChatSupportMessage != null &&
                !TextUtils.isEmpty(mConciergeCache.getConfig().liveChatSupportMessage)) {
            bld.append(mConciergeCache.getConfig().liveChatSupportMessage);
        }
        // Covers a missing config, a null message and an empty one. For example, a config message
        // of "" leaves the length at 0, so the resource text is returned.
        if(bld.length() == 0 ){
            bld.append(context.getString(R.string.wco_below_available_hours));
        }
        return bld.toString();
    }

    @Override
    public Tracker getTracker() {
        return mTracker;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }
}
