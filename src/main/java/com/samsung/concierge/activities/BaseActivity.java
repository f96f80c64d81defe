/*
 * Shared base for the app's screens. It injects services, pushes each activity lifecycle step into
 * an Rx subject so bound streams end at the matching step, and reacts to app-wide bus events
 * (force update, bootstrap app state, bootstrap init state) with dialogs, restarts or the terms
 * screen. It also runs the sign-in chain: a login result reaches onActivityResult, then
 * onAuthTokenReceived, the init fetch, the country checks in onFetchInitDone, the device fetch in
 * checkUserCountryDone, checkUserMetadata, callUpdateMetaData and finally the
 * onUpdatedUserMetaData hook. The network and exit receivers are registered in onStart and
 * unregistered in onStop. The offline, online and error dialogs live in fields so closeAllDialogs
 * can dismiss them together.
 */
package com.samsung.concierge.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.crashlytics.android.Crashlytics;
import com.localytics.android.Localytics;
import com.samsung.concierge.AppFlow;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Foreground;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.data.net.S3Service;
import com.samsung.concierge.devices.DevicesActivity;
import com.samsung.concierge.devices.mydevice.MyDeviceActivity;
import com.samsung.concierge.devices.mydevice.QuicktipsDetailActivity;
import com.samsung.concierge.devices.mydevice.SetupDetailActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.PermissionUtils;
import com.samsung.concierge.diagnostic.di.components.DiagnosticCoreComponent;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.dialogs.MaintenanceFragment;
import com.samsung.concierge.events.BootstrapAppStateEvent;
import com.samsung.concierge.events.BootstrapInitStateEvent;
import com.samsung.concierge.events.ForceUpdateEvent;
import com.samsung.concierge.events.OfflineModeEnabledEvent;
import com.samsung.concierge.events.ShowAlertEvent;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.ForceUpdateConfig;
import com.samsung.concierge.models.Init;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.models.ServiceMetaRequest;
import com.samsung.concierge.models.User;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.onboarding.SplashActivity;
import com.samsung.concierge.onboarding.TnCActivity;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.s3o.util.S3ODeviceUtil;
import com.samsung.concierge.services.ForceUpdateService;
import com.samsung.concierge.services.SystemAlertService;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.MarketTypeHelper;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.S3OUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Abstract activity. Subclasses supply the analytics screen name and the toolbar title, and may
 * override the sign-in hooks. As a Foreground listener it restarts ForceUpdateService with a
 * different flag when the app enters or leaves the foreground.
 */
public abstract class BaseActivity extends AppCompatActivity implements Foreground.Listener {
	/**
	 * The action matches the filter registered in onStart. Sending it finishes every BaseActivity
	 * whose receiver is registered at that moment, which means only activities between onStart and
	 * onStop.
	 */
	protected Intent EXIT_APP_INTENT = new Intent("EXIT_APP_INTENT");

	/**
	 * The injected fields are null until app.getComponent().inject(this) runs in onCreate. Any use
	 * before that point, including in a subclass's field initialisers, fails.
	 */
	@Inject
	CmsService mCmsService;
	@Inject
	S3Service mS3Service;
	@Inject
	protected ChinchillaService mChinchillaService;
	@Inject
	protected IConciergeCache mConciergeCache;
	@Inject
	AppFlow mAppFlow;
	@Inject
	PermissionUtils permissionUtils;
	@Inject
	protected Navigator navigator;
	@Inject
	protected IAppboy mAppboy;
	@Inject
	protected AppboyUser mAppboyUser;
	@Inject
	protected ITracker mTracker;

	/**
	 * Looked up in onStart and not in onCreate, so a subclass that calls setContentView after
	 * super.onCreate still has its header found. It stays null when the layout has no txt_header
	 * view.
	 */
	private TextView mHeader;

	/**
	 * closeAllDialogs dismisses and clears these three dialog fields. A new dialog of the same
	 * kind replaces the reference in its field.
	 */
	private ConfirmedDialog mOfflineDialog;
	private ConfirmedDialog mOnlineDialog;
	private ConfirmedDialog mErrorDialog;
	/**
	 * Kept apart from the other dialogs. deprecateApp checks it so the force-update dialog is not
	 * stacked twice, and onDestroy dismisses it.
	 */
	private ActionConfirmationDialog mDeprecateDialog;
	/**
	 * Created in onCreate and public so subclasses can add their own subscriptions to it.
	 */
	public CompositeSubscription mSubscriptions;
	/**
	 * Returned by Foreground.addListener in onCreate and released in onDestroy, so the app-level
	 * listener list does not hold a destroyed activity.
	 */
	private Foreground.Binding listenerBinding;

	/**
	 * A BehaviorSubject replays the latest lifecycle event to new subscribers. RxLifecycle needs
	 * that to know which step a stream was bound at.
	 */
	private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

	/**
	 * RxLifecycle.bindActivity completes the stream at the opposite step of the latest event: a
	 * stream bound after CREATE ends at DESTROY, after START at STOP, and after RESUME at PAUSE.
	 */
	public final <T> Observable.Transformer<T, T> bindToLifecycle() {
		return RxLifecycle.bindActivity(lifecycle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before anything else so foreground and background changes reach this activity
		// for its whole life.
		listenerBinding = Foreground.get(getApplication()).addListener(this);
		// CREATE must be emitted before the bus subscriptions below call bindToLifecycle, so they
		// end at DESTROY rather than at an earlier step.
		lifecycle.onNext(ActivityEvent.CREATE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Zero animation resources turn off the enter transition for every subclass.
		overridePendingTransition(0, 0);
		mSubscriptions = new CompositeSubscription();

		ConciergeApplication app = (ConciergeApplication) getApplication();
		// Injection has to happen before the next line, which dereferences the injected mAppboy.
		app.getComponent().inject(this);
		// In-app messages are refreshed only when openSession reports that a new session actually
		// started.
		if (mAppboy.openSession(this)) {
			mAppboy.requestInAppMessageRefresh();
		}

		// A force-update event opens the deprecate dialog on the main thread. It is bound to
		// CREATE, so it keeps listening while the activity is in the background.
		RxEventBus.sAppBusForceUpdate.observeEvents(ForceUpdateEvent.class).compose(
				bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(force_update -> deprecateApp(), throwable -> throwable.printStackTrace());

		// Bootstrap app state stream. LIVE is filtered out, so only abnormal states reach the
		// switch, and the handling runs on the main thread because it shows dialogs or fragments.
		RxEventBus.sAppBusBootstrap.observeEvents(BootstrapAppStateEvent.class)
				.compose(bindToLifecycle())
				.map(event -> event.getAppState())
				.filter(app_state -> app_state != AppFlow.AppState.LIVE)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(app_state -> {
					switch (app_state) {
						case DEPRECATED:
							if (isFinishing() && !isDestroyed()) {
							}
							break;
						case MAINTENANCE:
							showMaintenance();
							break;
						case MARKET_CHANGED:
							createMarketChangedDialog();
							break;
						case MARKET_TYPE_NOT_SUPPORTED:
							createNotSupportedDialog();
							break;
						default:
							break;
					}
					// After any non-LIVE state is handled, LIVE is posted back to the bus. This
					// subscriber's own filter drops it, so posting it does not loop.
					RxEventBus.sAppBusBootstrap.post(new BootstrapAppStateEvent(AppFlow.AppState.LIVE));
				});

		// Bootstrap init state stream. DONE is filtered out here, which lets the DONE posted at
		// the end of the subscriber pass through without re-entry.
		RxEventBus.sAppBusBootstrap.observeEvents(BootstrapInitStateEvent.class)
				.compose(bindToLifecycle())
				.map(event -> event.getInitState())
				.filter(
						initState -> initState != AppFlow.InitState.DONE)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(initState -> {
					// The prefs copy of the service meta is tried first, then the cache. When
					// neither has one, the state goes through unchanged. updateServiceMeta
					// resolves to UPDATE_SERVICE_META whether the write succeeds or fails, so the
					// subscriber sees the same state afterwards.
					if (initState == AppFlow.InitState.UPDATE_SERVICE_META) {
						ServiceMeta serviceMeta = PrefUtils.getInstance().getServiceMeta();
						if (serviceMeta == null) {
							serviceMeta = mConciergeCache.getServiceMeta();
						}
						if (serviceMeta != null) {
							return updateServiceMeta(serviceMeta);
						}
					}
					return Observable.just(initState);
				})
				.subscribe(initState -> {
					// The states handled here either show the country dialog or open the terms
					// screen. Other states only lead to DONE being posted.
					switch (initState) {
						case COUNTRY_CHANGED:
							// With no user in prefs or cache, the early return below skips posting
							// DONE, so the init flow stays unfinished.
							User user = PrefUtils.getInstance().getUser();
							if (user == null) {
								user = mConciergeCache.getChinchillaUser();
							}
							if (user != null)  {
								// Show to user:
								String cachedCountry = PrefUtils.getInstance().getMarketCountry();
								String userCountry = CommonUtils.getUserCountry(user);
								createCountryChangeDialogXToRestartApp(user, userCountry, cachedCountry);
							} else {
								return; // sub-flow in progress, return and wait for results
							}
							break;
						case SHOW_EMAIL_ONLY:
							startTncScreen(false);
							break;
						case SHOW_EMAIL_WITH_TNC:
							startTncScreen(true);
							break;
						default:
							break;
					}

					// Reached for every state except COUNTRY_CHANGED without a user. It marks the
					// init step as finished for other listeners on the bus.
					RxEventBus.sAppBusBootstrap.post(new BootstrapInitStateEvent(AppFlow.InitState.DONE));
				}, throwable -> throwable.printStackTrace());
	}

	/**
	 * RxJavaHooks is global to the process. Resetting it removes the error handler installed by
	 * addRXHook for all activities, not only this one.
	 */
	public void reseRXtHook() {
		RxJavaHooks.reset();
	}

	/**
	 * The reset leaves only this activity's error handler in place. Because the hook is global,
	 * any undelivered Rx error anywhere in the process closes this activity's dialogs and shows
	 * its error dialog while it is alive.
	 */
	public void addRXHook() {
		RxJavaHooks.reset();
		RxJavaHooks.setOnError(throwable -> {
			if (!isDestroyed() && !isFinishing()) {
				closeAllDialogs();
				// The error may come on any thread. Dialogs must be shown on the main thread, so
				// the call is scheduled on a main-thread worker.
				AndroidSchedulers.mainThread().createWorker().schedule(() -> showErrorDialog());
			}
		});
	}

	/**
	 * Writes an updated service meta for the given meta's id and stores the server's reply in both
	 * the cache and prefs. It always resolves to UPDATE_SERVICE_META: the error path logs and
	 * emits that same state, so the bootstrap stream does not error from here.
	 */
	private Observable<AppFlow.InitState> updateServiceMeta(ServiceMeta serviceMeta) {
		ServiceMetaRequest.Builder builder = new ServiceMetaRequest.Builder();
		// email_opt is reduced to its last entry. That entry is taken as the user's current email
		// choice.
		String emailOpt = CommonUtils.getLastItemInListMap(serviceMeta.email_opt);

		// The two chains work on the same builder. The first sets the terms version and the second
		// sets the email opt, and both set the app version from 301500 formatted as "%d".
		builder.setAppVersion(String.format(Locale.getDefault(), "%d", 301500)).setTcVersion("2.0.0");
		builder.setAppVersion(String.format(Locale.getDefault(), "%d", 301500)).setEmailOpt(emailOpt);


		String serviceMetaId = String.valueOf(serviceMeta.id);
		return mChinchillaService.serviceMetas.write(serviceMetaId, builder.create())
				.doOnNext(updateServiceMeta -> {
					mConciergeCache.setServiceMeta(updateServiceMeta);
					PrefUtils.getInstance().setServiceMeta(updateServiceMeta);
				})
				.switchMap(meta -> Observable.just(AppFlow.InitState.UPDATE_SERVICE_META))
				.onErrorResumeNext(throwable -> {
					throwable.printStackTrace();
					return Observable.just(AppFlow.InitState.UPDATE_SERVICE_META);
				});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// START is emitted first so streams bound during onStart end at STOP.
		lifecycle.onNext(ActivityEvent.START);

		SystemAlertService.start(getApplicationContext());

		// Looked up here, after the subclass has set its content view, and then filled by
		// setupHeader.
		mHeader = ((TextView) findViewById(R.id.txt_header));
		setupHeader();
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

		// CONNECTIVITY_ACTION is a sticky broadcast, so registering usually delivers the current
		// network state at once and NETWORK_RECEIVER runs on each start. Each registration here
		// must be matched by the unregister calls in onStop.
		registerReceiver(NETWORK_RECEIVER, intentFilter);
		IntentFilter exitFilter = new IntentFilter("EXIT_APP_INTENT");
		registerReceiver(EXIT_APP_RECEIVER, exitFilter);
		// The screen is tagged only when the subclass returns both a toolbar title and a screen
		// name. A null from either skips tracking.
		if (getToolbarTitle() != null) {
			if (getLocalyticsScreenName() != null) {
				mTracker.tagScreen(getLocalyticsScreenName());
			}
		}

		// Opens the Appboy session again on each start to pair with closeSession in onStop.
		mAppboy.openSession(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding first stops foreground callbacks from reaching an activity that is being torn
		// down.
		listenerBinding.unbind();
		// DESTROY completes every stream bound after CREATE, including the three bus subscriptions
		// from onCreate.
		lifecycle.onNext(ActivityEvent.DESTROY);

		// The deprecate dialog is not covered by closeAllDialogs. It is dismissed here so its
		// window does not outlive the activity.
		if (mDeprecateDialog != null && mDeprecateDialog.isShowing()) {
			mDeprecateDialog.dismiss();
		}
	}

	/**
	 * Does nothing when the layout has no txt_header view. Otherwise it shows the subclass's
	 * toolbar title in the header with the bold typeface.
	 */
	protected final void setupHeader() {
		if (mHeader != null) {
			mHeader.setText(header());
			TypefaceUtil.setTypeface(mHeader, "fonts/SamsungSharpSans-Bold.ttf", R.id.txt_header);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycle.onNext(ActivityEvent.RESUME);

		// When a permission is still missing, the app is scheduled to restart with no delay
		// instead of letting this screen continue.
		if (permissionUtils.needsPermission()) {
			CommonUtils.scheduleRestart(this, 0);
		}
		// Runs on every resume, so a language change made in system settings is noticed as soon as
		// the user comes back.
		checkLocaleChange();
	}

	/**
	 * Compares the device language with the stored one and offers a restart when it changed to a
	 * listed language. The list check is String.contains on the literal list. For example, with
	 * "en" stored and the device switched to "th", the dialog shows and "th" is stored. Switching
	 * to "fr" shows nothing and stores "en".
	 */
	private void checkLocaleChange() {
		String currentLanguage = Locale.getDefault().getLanguage();
		String previousLanguage = PreferencesUtil.getInstance().getString("previous_device_language", "");
		// On first run the stored value is empty, so no dialog appears but the current language is
		// still recorded below.
		if(!TextUtils.isEmpty(previousLanguage)) {
			if(!previousLanguage.equalsIgnoreCase(currentLanguage)) {
				if("en, in, km, my, th, vi, zh".contains(currentLanguage)){
					createMarketChangedDialog();
				}
			}
		}
		// Languages outside the list are stored as "en". A later switch from such a language to
		// English therefore does not count as a change.
		if("en, in, km, my, th, vi, zh".contains(currentLanguage)) {
			PreferencesUtil.getInstance().putString("previous_device_language", currentLanguage);
		} else {
			PreferencesUtil.getInstance().putString("previous_device_language", "en");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifecycle.onNext(ActivityEvent.PAUSE);
	}

	@Override
	public void onStop() {
		super.onStop();
		lifecycle.onNext(ActivityEvent.STOP);
		// Unregistering here pairs with onStart. Both receivers only act while the activity is
		// started.
		unregisterReceiver(NETWORK_RECEIVER);
		unregisterReceiver(EXIT_APP_RECEIVER);
		// Both analytics sessions are closed on every stop and reopened in onStart.
		mTracker.closeSession();
		mAppboy.closeSession(this);

		// Dismisses the network and error dialogs so their windows do not stay attached while the
		// activity is stopped.
		closeAllDialogs();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Calligraphy wraps the base context so custom fonts set in layouts are applied when views
		// are inflated.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	//region Receivers
	private BroadcastReceiver NETWORK_RECEIVER = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The context is the activity this receiver was registered on, which is why the
			// instanceof checks below test activity classes.
			boolean hasInternet = NetworkUtil.isNetworkAvailable(context);
			// Any earlier network or error dialog is cleared before deciding what to show, so
			// repeated connectivity broadcasts do not stack dialogs.
			closeAllDialogs();

			// This check does not depend on hasInternet. When offline mode applies, it posts the
			// offline event, sets the offline pref and raises the offline alert banner.
			if (OfflineUserFlow.isOfflineMode(getApplicationContext())) {
				RxEventBus.sAppBusSimple.post(new OfflineModeEnabledEvent());
				PrefUtils.getInstance().enableOfflineMode(true);
				String offlineMessage = context.getResources().getString(R.string.message_go_offline);
				RxEventBus.sAppBusSystemAlert.post(new ShowAlertEvent(AlertMessage.offlineAlert(offlineMessage)));
			}

			// Back online while the offline pref is still set: the alert is hidden, a logged-in
			// user is asked to sign in again, and the pref is cleared. On SplashActivity none of
			// this happens, so the pref stays set.
			if (hasInternet) {
				if (PrefUtils.getInstance().isOfflineMode()) {
					if (!(context instanceof SplashActivity)) {
						RxEventBus.sAppBusSystemAlert.post(new ShowAlertEvent(AlertMessage.hideAlert()));

						if (S3OUtil.isLoggedIn()) {
							showReloginDialog();
						}

						PrefUtils.getInstance().enableOfflineMode(false);
					}
				}
			} else {
				// With no network, the offline dialog is shown only on screens outside this list.
				// The listed screens handle offline on their own.
				if (!(context instanceof SplashActivity || context instanceof HomeActivity || context instanceof DevicesActivity || context instanceof MyDeviceActivity
						|| context instanceof QuicktipsDetailActivity || context instanceof SetupDetailActivity)) {
					showNoInternetDialog();
				}
			}
		}
	};

	private BroadcastReceiver EXIT_APP_RECEIVER = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes only this activity. Every started BaseActivity has its own registered
			// receiver, so one broadcast finishes all of them.
			finish();
		}

	};

	/**
	 * Only dialogs that are showing are dismissed and cleared. A dialog built but not shown keeps
	 * its reference until a new one replaces it.
	 */
	private void closeAllDialogs() {
		if (mErrorDialog != null && mErrorDialog.isShowing()) {
			mErrorDialog.dismiss();
			mErrorDialog = null;
		}

		if (mOfflineDialog != null && mOfflineDialog.isShowing()) {
			mOfflineDialog.dismiss();
			mOfflineDialog = null;
		}

		if (mOnlineDialog != null && mOnlineDialog.isShowing()) {
			mOnlineDialog.dismiss();
			mOnlineDialog = null;
		}
	}

	//endregion

	//region Abstract
	public abstract String getLocalyticsScreenName();

	/**
	 * Used as the header text and as the condition for screen tagging in onStart. Returning null
	 * leaves the header empty and skips tagging.
	 */
	public abstract String getToolbarTitle();

	//endregion

	private String header() {
		return getToolbarTitle();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Has a View parameter so layouts can bind it through android:onClick.
	 */
	public void onBackClick(View view) {
		onBackPressed();
	}

	//region UI Utils
	protected void showExplanation(Object message, DialogInterface.OnClickListener positiveListener) {
		// message must be either a CharSequence or an Integer string resource id. Any other type
		// fails the int cast. The dialog cannot be cancelled, so the OK button is the only way
		// out.
		if (!isFinishing() && !isDestroyed()) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			if (message instanceof CharSequence) {
				alertDialog.setMessage((CharSequence) message);
			} else {
				alertDialog.setMessage((int) message);
			}
			alertDialog.setCancelable(false).setPositiveButton(R.string.ok, positiveListener);
			alertDialog.show();
		}
	}

	/**
	 * The resource string is parsed with Html.fromHtml, so simple markup in it is rendered.
	 * Nothing is shown if the activity is finishing or destroyed.
	 */
	protected void showHtmlExplanation(int message, int positiveText, DialogInterface.OnClickListener positiveListener, int negativeText, DialogInterface.OnClickListener negativeListener) {
		if (!isFinishing() && !isDestroyed()) {
			new AlertDialog.Builder(this).setMessage(Html.fromHtml(getString(message)))
					.setPositiveButton(positiveText, positiveListener)
					.setNegativeButton(negativeText, negativeListener).show();
		}
	}

	protected void openSettings() {
		// Opens the system app-details page for this package, where the user can grant denied
		// permissions.
		Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(intent);
	}

	private void showReloginDialog() {
		if (!isFinishing() && !isDestroyed()) {
			// Stored in mOnlineDialog so closeAllDialogs can dismiss it. Its button sends the user
			// back to SplashActivity and finishes this screen.
			mOnlineDialog = new ConfirmedDialog.Builder(this)
					.setTitle(R.string.message_back_online_title)
					.setMessage(R.string.message_back_online_desc)
					.setPositiveButton(2131296702, (dialog, which) -> {
						dialog.dismiss();
						Intent nextActivity = new Intent(getApplicationContext(), SplashActivity.class);
						startActivity(nextActivity);
						finish();
					}).build();
			mOnlineDialog.setCanceledOnTouchOutside(false);
			mOnlineDialog.setCancelable(false);
			mOnlineDialog.show();
		}
	}

	public ITracker getTracker() {
		return mTracker;
	}

	/**
	 * Each id must exist in the current layout. findViewById returns null for a missing id, and
	 * setting the listener on it then throws.
	 */
	protected void setOnClickListener(View.OnClickListener listener, int... ids) {
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
	}
	//endregion

	protected void updateUser(User user) {
		// The cache is updated first. Then analytics are switched to the user's public_id, and
		// changeUser runs before getCurrentUser so the attributes AppboyUtil writes land on the
		// new user's profile.
		mConciergeCache.setUser(user);
		String publicId = user.public_id;
		Localytics.setCustomerId(publicId);
		mAppboy.changeUser(publicId);
		AppboyUtil.getInstance(mAppboy.getCurrentUser()).updateUser(user, mAppboy);
	}

	protected void startS3O() {
		// The login screen is opened with request code 444 only after AppFlow.validate emits. An
		// error is just printed, so nothing opens. The result comes back through onActivityResult.
		mAppFlow.validate()
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(app_state -> S3OSamsungActivity.launch(this,
						444, true, true),
						throwable -> throwable.printStackTrace());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 444 is the login screen started in startS3O. Request 445 is the terms screen
		// started in startTncScreen. Other codes go to the superclass.
		switch (requestCode) {
			case 444:
				switch (resultCode) {
					// On success the token extra is read and the per-user logged-in flag is set
					// before authSuccess continues the sign-in chain.
					case RESULT_OK:
						String authToken = data.getStringExtra("auth_token");
						PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", true);
						authSuccess(authToken);
						break;
					case RESULT_CANCELED:
						PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", false);
						authCancel();
						break;
					// These error codes report the failure without touching the logged-in flag.
					// Code 503 below also clears the flag. Result codes not listed are ignored.
					case 401:
					case 500:
					case 501:
					case 502:
						authError(resultCode, data.getStringExtra("error"));
						break;
					case 503:
						PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", false);
						authError(resultCode, data.getStringExtra("error"));
						break;
				}
				break;

            case 445:
                // The terms screen's result code is not checked. Whatever the outcome, the cached
                // service meta is pushed to the backend.
                ServiceMeta serviceMeta = mConciergeCache.getServiceMeta();
                callUpdateMetaData(serviceMeta);
                break;

			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * A real login always goes on as non-guest.
	 */
	public void authSuccess(String token) {
		Log.d("BaseActivity", "Login success");
		onAuthTokenReceived(token, false);
	}

	/**
	 * Empty hook that subclasses may override to react to a cancelled login.
	 */
	public void authCancel() {

	}

	/**
	 * Sorts the error message into a Crashlytics key by substring, logs a non-fatal exception,
	 * then shows the quit dialog through handleRequestError. The first matching substring decides
	 * the key, so the order of the checks matters. An empty message gets its own key and is passed
	 * on as "Empty error msg".
	 */
	public void authError(int errorCode, String errorMsg) {
		Log.d("BaseActivity", "Login failed");

		Exception expWithDetails = new Exception("Failed to login with S3O errorCode = " + errorCode + " " + errorMsg);
		if (TextUtils.isEmpty(errorMsg)) {
			logNonFatalFabricExpWithKey("EMPTY_ERROR_MSG", expWithDetails);
			ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			handleRequestError(expWithDetails, "Empty error msg");
		} else {
			if (errorMsg.contains("Samsung account already exists")) {
				logNonFatalFabricExpWithKey("SA_EXISTS", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains("Need to link accounts")) {
				logNonFatalFabricExpWithKey("NEED_TO_LINK_ACCOUNT", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains("Network is not available")) {
				logNonFatalFabricExpWithKey("NETWORK_NOT_AVAILABLE", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains("The upgrade process must be completed if you want to use Samsung account")) {
				logNonFatalFabricExpWithKey("UPGRADE_MUST_BE_COMPLETED", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains("Samsung Account update")) {
				logNonFatalFabricExpWithKey("SA_UPDATE", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains(getString(R.string.S30_MSG_SAMSUNG_MISSING))) {
				logNonFatalFabricExpWithKey("S30_MSG_SAMSUNG_MISSING", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains(getString(R.string.S3O_SAMSUNG_TOKEN_EMPTY))) {
				logNonFatalFabricExpWithKey("S3O_SAMSUNG_TOKEN_EMPTY", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else if (errorMsg.contains("You need to install Samsung Accounts to use this")) {
				logNonFatalFabricExpWithKey("NEED_TO_INSTALL_SA", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			} else {
				logNonFatalFabricExpWithKey("OTHERS_AUTH_ERROR", expWithDetails);
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(expWithDetails));
			}

			handleRequestError(expWithDetails, errorMsg);
		}
	}

	/**
	 * The token is stored and the guest flag saved for callUpdateMetaData. If this is not the
	 * first launch, the whole init chain is skipped and the onUpdatedUserMetaData hook is called
	 * directly.
	 */
	protected void onAuthTokenReceived(String authToken, boolean isGuest) {
		PreferencesUtil.getInstance().putAuthToken(authToken);
		isGuestFlagForServiceMeta = isGuest;
		if (!mAppFlow.isFirstLaunch()) {
			onUpdatedUserMetaData();
			return;
		}

		// Building the device request can throw JSONException. That is only printed, and the
		// sign-in chain then stops without any dialog.
		try {
			String deviceJson = S3ODeviceUtil.buildRequestBody(this);
			mChinchillaService.initApi.getInit(DeviceUtil.createRequest(deviceJson))
					.subscribeOn(Schedulers.io())
					.compose(bindToLifecycle())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<Init.InitRes>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							onFetchDataError(e, "Unable to load init data");
						}

						@Override
						public void onNext(Init.InitRes initRes) {
							// Valid init data updates the join date and saves the service meta to
							// the cache and prefs before continuing with the country checks.
							// Invalid data goes to onFetchDataError with "Invalid init data".
							if (isInitDataValid(initRes)) {
								Init init = new Init(initRes);
								// Update the join date
								PreferencesUtil.getInstance().putString("join_date", init.serviceMeta.getJoinedDate());
								mConciergeCache.setServiceMeta(init.serviceMeta);
								PrefUtils.getInstance().setServiceMeta(init.serviceMeta);
								onFetchInitDone(init.user, isGuest);
							} else {
								onFetchDataError(new Exception("Fetch init data successfully"), "Invalid init data");
							}
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a user, a service record and a device with a non-empty id. Any missing part makes the
	 * whole response invalid.
	 */
	private boolean isInitDataValid(Init.InitRes init) {
		// initRes user could be null
		return init != null
				&& init.user != null
				&& init.user_mscsea_service != null
				&& init.device != null
				&& !TextUtils.isEmpty(init.device.id);
	}

	/**
	 * True when the helper puts both countries in the same supported group, in which case no
	 * country-change dialog is needed.
	 */
	protected boolean couldSkipShowCountryChange(String userCountry, String cachedCountry) {
		return MarketTypeHelper.isSameSupportCountryGroup(userCountry, cachedCountry, mConciergeCache);
	}

	/**
	 * Guests take the config's detected country and skip the country checks. For other users the
	 * country is upper-cased, for example "sgp" becomes "SGP", and then compared with the cached
	 * market. A user without an address country gets the cached country written to the profile
	 * through updateUserProfile, whose success calls back into this method with the updated user.
	 */
	protected void onFetchInitDone(User user, boolean isGuest) {
		if (isGuest) {
			user.detected_country = mConciergeCache.getConfig().detected_country;

			checkUserCountryDone(user, isGuest);
			return;
		}
		String userCountry = CommonUtils.getUserCountry(user);
		if (!TextUtils.isEmpty(userCountry)) {
			userCountry = userCountry.toUpperCase();
		}

		String cachedCountry = mConciergeCache.getMarketCountry();
		boolean addressEmpty = user == null || user.address == null || TextUtils.isEmpty(user.address.country);
		boolean shouldUpdateProfile = addressEmpty;
		if (shouldUpdateProfile) {
			// User has empty address, update the user's profile, and show him/her the old supported country.
			updateUserProfile(user, cachedCountry);
		} else {
			// When the helper reports the same group, the cached market country is switched to the
			// user's country and the chain goes on. Otherwise the user picks a country in a
			// dialog.
			boolean sameCountry = couldSkipShowCountryChange(userCountry, cachedCountry);
			if (sameCountry) {
				// The userCountry and cachedCountry are in the same supported group, don't show ChangeCountry
				MarketTypeHelper.updateMarketCountry(mConciergeCache, userCountry);
				checkUserCountryDone(user, isGuest);
			} else {
				// Ask whether to change the country
				createCountryChangeDialog(user, userCountry, cachedCountry);
			}
		}
	}
	/**
	 * Tags crash reports with the user, caches the user and fetches device info. onNext stores the
	 * device id and onCompleted moves on to checkUserMetadata with the cached service meta. An
	 * error ends the chain in onFetchDataError.
	 */
	private void checkUserCountryDone(User user, boolean isGuest) {
		Crashlytics.setUserIdentifier(user.public_id);
		Log.d("BaseActivity", "Got User");
		updateUser(user);
		try {
			String deviceJson = S3ODeviceUtil.buildRequestBody(this);
			mChinchillaService.fetchDeviceInfo(deviceJson)
					.compose(bindToLifecycle())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Subscriber<Device>() {
						@Override
						public void onCompleted() {
							checkUserMetadata(isGuest, mConciergeCache.getServiceMeta());
						}

						@Override
						public void onError(Throwable e) {
							onFetchDataError(e, "Unable to load device info");
						}

						@Override
						public void onNext(Device device) {
							onFetchDeviceDone(device, isGuest);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used by the bootstrap COUNTRY_CHANGED state. OK writes the cached country into the user's
	 * address and re-enters onFetchInitDone with the server's copy. Cancel works out the market
	 * type for the user's country, stores it, and restarts the app once that check completes. A
	 * failure on either path shows a toast, logs, and closes the task.
	 */
	protected void createCountryChangeDialogXToRestartApp(User user, String userCountry, String cachedCountry) {
		if (!(isFinishing() || isDestroyed())) {
			// The country is given as a three-letter ISO code. An empty display name falls back to
			// the backup message string.
			String userDisplayCountry = LocationUtil.getDisplayCountryFromISO3Code(userCountry);
			if (TextUtils.isEmpty(userDisplayCountry)) {
				// Fall back when no display name can be resolved for the country code
				userDisplayCountry = getString(R.string.confirm_dialog_country_change_backup_message);
			}
			String cachedDisplayCountry = LocationUtil.getDisplayCountryFromISO3Code(cachedCountry);
			ActionConfirmationDialog confirmationDialog =
					new ActionConfirmationDialog.Builder(this)
							.setMessage(getString(R.string.confirm_dialog_country_change_message_s_to_s, cachedDisplayCountry, userDisplayCountry))
							.setMessageGravity(Gravity.LEFT)
							.setPositiveButton(R.string.ok, (dialog, i) -> {
								dialog.dismiss();
								if (user != null) {
									user.address = new Address.Builder().setCountryCode(cachedCountry).build();

									mChinchillaService.getChinchilla().updateProfile(user).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
											.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
										@Override
										public void onCompleted() {
										}

										@Override
										public void onError(Throwable e) {
											CommonUtils.toast(BaseActivity.this, getString(R.string.common_error_try_again_later));
											onFetchDataError(e, getString(R.string.common_error_try_again_later));
											finishAffinity();
										}

										@Override
										public void onNext(User updatedUser) {
											onFetchInitDone(updatedUser, false);
										}
									});
								}
							}).setNegativeButton(R.string.cancel, di -> {
								di.dismiss();
								mAppFlow.checkMarketType(userCountry)
										.compose(bindToLifecycle())
										.subscribeOn(Schedulers.computation())
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(market_type -> {
													mConciergeCache.setMarketType(market_type);
													PrefUtils.getInstance().setMarketType(market_type);
												},
												throwable -> {
													CommonUtils.toast(this, getString(R.string.common_error_try_again_later));
													onFetchDataError(throwable, getString(R.string.common_error_try_again_later));
													finishAffinity();
												},
												() -> CommonUtils.scheduleRestart(this, 0)
										);

							}).build();

			confirmationDialog.setCancelable(false);
			confirmationDialog.show();
		}
	}

	/**
	 * Same dialog as the restart variant, used inside the sign-in chain. Cancel clears the
	 * non-supported-country flag, stores the market type for the user's country, and continues
	 * with checkUserCountryDone instead of restarting. A market check error shows the quit dialog.
	 */
	protected void createCountryChangeDialog(User user, String userCountry, String cachedCountry) {
		if (!(isFinishing() || isDestroyed())) {
			String userDisplayCountry = LocationUtil.getDisplayCountryFromISO3Code(userCountry);
			if (TextUtils.isEmpty(userDisplayCountry)) {
				// Fall back when no display name can be resolved for the country code
				userDisplayCountry = getString(R.string.confirm_dialog_country_change_backup_message);
			}
			String cachedDisplayCountry = LocationUtil.getDisplayCountryFromISO3Code(cachedCountry);
			ActionConfirmationDialog confirmationDialog =
					new ActionConfirmationDialog.Builder(this)
							.setMessage(getString(R.string.confirm_dialog_country_change_message_s_to_s, cachedDisplayCountry, userDisplayCountry))
							.setMessageGravity(Gravity.LEFT)
							.setPositiveButton(R.string.ok, (dialog, i) -> {
								dialog.dismiss();

								user.address = new Address.Builder().setCountryCode(cachedCountry).build();

								mChinchillaService.getChinchilla().updateProfile(user).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
									@Override
									public void onCompleted() {
									}

									@Override
									public void onError(Throwable e) {
										CommonUtils.toast(BaseActivity.this, getString(R.string.common_error_try_again_later));
										onFetchDataError(e, getString(R.string.common_error_try_again_later));
										finishAffinity();
									}

									@Override
									public void onNext(User updatedUser) {
										onFetchInitDone(updatedUser, false);
									}
								});

							}).setNegativeButton(R.string.cancel, di -> {
								di.dismiss();
								PreferencesUtil.getInstance().putBoolean("user_from_non_supported_country", false);
								MarketTypeHelper.checkMarketType(mConciergeCache, mCmsService, userCountry, new MarketTypeHelper.MarketDetectionListener() {
									@Override
									public void onCheckDone(CommonUtils.MARKET_TYPE market_type) {
										mConciergeCache.setMarketType(market_type);
										PrefUtils.getInstance().setMarketType(market_type);

										checkUserCountryDone(user, false);
									}

									@Override
									public void onCheckError(Throwable throwable) {
										String errorMessage = "update country err";
										Log.d("BaseActivity", errorMessage + Log.getStackTraceString(throwable));
										ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(new Exception(errorMessage, throwable)));

										handleRequestError(throwable, errorMessage);
									}
								});
							}).build();

			confirmationDialog.setCancelable(false);
			confirmationDialog.show();
		}
	}

	/**
	 * Overwrites the user's address with the cached country and saves the profile. On success
	 * onFetchInitDone runs again with the returned user, whose address is then filled, so the
	 * empty-address branch is not taken again unless the server returns it empty.
	 */
	protected void updateUserProfile(User user, String cachedCountry) {
		user.address = new Address.Builder().setCountryCode(cachedCountry).build();
		mChinchillaService.getChinchilla().updateProfile(user).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<User>() {
			@Override
			public void onCompleted() {}

			@Override
			public void onError(Throwable e) {
				CommonUtils.toast(BaseActivity.this, getString(R.string.common_error_try_again_later));
				String errorMessage = "Failed to update your profile";
				ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(new Exception(errorMessage, e)));

				handleRequestError(e, errorMessage);
			}

			@Override
			public void onNext(User updatedUser) {
				onFetchInitDone(updatedUser, false);
			}
		});
	}

	/**
	 * Stores the device id from the fetched device. Public so subclasses can add their own
	 * handling.
	 */
	public void onFetchDeviceDone(Device device, boolean isGuest) {
		Log.d("BaseActivity", "Fetch Device Done");
		PreferencesUtil.getInstance().putString("device_id", device.id);
	}

	/**
	 * Logs a non-fatal exception carrying the given message and shows the quit dialog. The dialog
	 * text comes from the fixed "Fetch data failed" message, not from the message parameter.
	 */
	public void onFetchDataError(Throwable e, String message) {
		ConciergeApplication.logNonFatalCrashlytics(getNonFatalFabricExp(new Exception(message, e)));
		handleRequestError(e, "Fetch data failed");
		Log.d("BaseActivity", "Fetch data failed");
		Log.d("BaseActivity", "onError: " + Log.getStackTraceString(e));
	}

	/**
	 * End point of the sign-in chain. Subclasses override it to leave the splash or onboarding
	 * flow.
	 */
	protected void onUpdatedUserMetaData() {

	}

	/**
	 * Set in onAuthTokenReceived and read in callUpdateMetaData. A later call from the terms
	 * result (request 445) uses the flag from the most recent login.
	 */
	private boolean isGuestFlagForServiceMeta;

	/**
	 * Guests go straight to the metadata write. For other users the latest terms version decides
	 * the step: none shows email plus terms; at least "2.0.0" shows email only when no email
	 * choice exists, otherwise finishes; an older version shows terms in listed markets, else
	 * email only when needed, else writes the metadata. For example, version "1.5" with an email
	 * choice in an unlisted market leads to callUpdateMetaData.
	 */
	protected void checkUserMetadata(boolean isGuest, ServiceMeta serviceMeta) {
		Log.d("BaseActivity", "checkUserMetadata: serviceMeta tnc=" + serviceMeta.tc_version + " mail=" + serviceMeta.email_opt);
		if (isGuest) {
			callUpdateMetaData(serviceMeta);
		} else {
			String version = CommonUtils.getLatestTCVersion(serviceMeta.tc_version);
			boolean needShowEmail = TextUtils.isEmpty(CommonUtils.getLastItemInListMap(serviceMeta.email_opt));
			if (TextUtils.isEmpty(version)) {
				// Always show email + TNC when there is no TnC version
				startTncScreen(true); // withTncOpt
			} else {
				int compare = CommonUtils.compareVersion(version, "2.0.0");
				if (compare >= 0) {
					if (needShowEmail) {
						startTncScreen(false); // withTncOpt
					} else {
						onUpdatedUserMetaData();
					}
				} else {
					if (MarketTypeHelper.getGLSupportedList(mConciergeCache).contains(mConciergeCache.getMarketCountry())) {
						startTncScreen(true); // withTncOpt
					} else if (needShowEmail) {
						startTncScreen(false); // withTncOpt
					} else {
						callUpdateMetaData(serviceMeta);
					}
				}
			}
		}
	}

	/**
	 * Started for a result with code 445. Its result is handled in onActivityResult, which pushes
	 * the cached service meta.
	 */
	private void startTncScreen(boolean withTncOpt) {
		Intent intent = TnCActivity.createIntent(this, false, withTncOpt);
		startActivityForResult(intent, 445);
	}

	/**
	 * Fetches the current service meta to get its id, then writes the new values to it. A failing
	 * fetch or write is turned into an empty stream, so the subscriber completes without onNext:
	 * the cache keeps its earlier value and onUpdatedUserMetaData still runs.
	 */
	private void callUpdateMetaData(ServiceMeta serviceMeta) {
		ServiceMetaRequest.Builder builder = new ServiceMetaRequest.Builder();
		String emailOpt = CommonUtils.getLastItemInListMap(serviceMeta.email_opt);

		// Guests send only the terms version. Other users also send their latest email choice.
		if(isGuestFlagForServiceMeta) {
			builder.setAppVersion(String.format(Locale.getDefault(), "%d", 301500)).setTcVersion("2.0.0");
		} else {
			builder.setAppVersion(String.format(Locale.getDefault(), "%d", 301500)).setTcVersion("2.0.0");
			builder.setAppVersion(String.format(Locale.getDefault(), "%d", 301500)).setEmailOpt(emailOpt);
		}


		// Store the service meta to backend
		mChinchillaService.serviceMetas.get().flatMap(
				meta -> mChinchillaService.serviceMetas.write(String.valueOf(meta.id),
						builder.create()))
				.onErrorResumeNext(throwable -> Observable.empty())
				.compose(bindToLifecycle())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ServiceMeta>() {
			@Override
			public void onCompleted() {
				onUpdatedUserMetaData();
			}

			@Override
			public void onError(Throwable e) {
				mConciergeCache.setServiceMeta(null);
				PrefUtils.getInstance().setServiceMeta(null);
				Log.d("BaseActivity", "Failed to save TnC");
				onFetchDataError(e, "Failed to save TnC");
			}

			@Override
			public void onNext(ServiceMeta meta) {
				Log.d("BaseActivity", "Successfully save TnC");
				mConciergeCache.setServiceMeta(meta);
				PrefUtils.getInstance().setServiceMeta(meta);
			}
		});
	}

	/**
	 * Dismisses the dialog, closes this task and broadcasts the exit action so every other started
	 * BaseActivity finishes too.
	 */
	private void cancelForceUpdateDialog(DialogInterface dialog){
		dialog.dismiss();
		finishAffinity();
		sendBroadcast(EXIT_APP_INTENT);
	}

	/**
	 * Reads the force-update config from prefs and does nothing when none is stored. Both buttons
	 * end the app. The positive one first opens the config's target URL.
	 */
	public void deprecateApp() {
		ForceUpdateConfig deprecateConfig = PrefUtils.getInstance().getForceUpdateConfig();
		if (deprecateConfig != null) {
			// Avoid showing the same dialog twice
			if ((mDeprecateDialog == null || !mDeprecateDialog.isShowing())) {
				mDeprecateDialog =
						new ActionConfirmationDialog.Builder(this)
								.hideHeaderImage(true)
								.setTitle(deprecateConfig.header)
								.setMessage(deprecateConfig.message)
								.setMessageGravity(Gravity.LEFT)
								.setPositiveButton(deprecateConfig.actionText,
										(di, which) -> {
											forceUpdate(deprecateConfig.targetUrl);
											cancelForceUpdateDialog(di);
										})
								.setNegativeButton(2131296430,
													di -> cancelForceUpdateDialog(di))
								.build();

				mDeprecateDialog.setCanceledOnTouchOutside(false);
				mDeprecateDialog.setCancelable(false);
				mDeprecateDialog.show();
			}
		}
	}

	protected void forceUpdate(String targetUrl) {
		// SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity instead of
		// stacking a new one.
		Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
		targetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Navigation.startIntentView(this, targetIntent);
	}

	public void finishIfPageNotAvailable() {
		// Shows a page-not-found toast and closes the screen.
		CommonUtils.toastMessage(this, getResources().getString(R.string.error_page_not_found));
		finish();
	}

	private void showNoInternetDialog() {
		if (!(isFinishing() || isDestroyed())) {
			// Stored in mOfflineDialog so the next connectivity change or onStop dismisses it. Its
			// button moves the user to HomeActivity, one of the screens exempt from this dialog.
			mOfflineDialog = new ConfirmedDialog.Builder(this)
					.setTitle(R.string.message_offline_title)
					.setMessage(R.string.message_offline_desc)
					.setPositiveButton(2131296702, (dialog, which) -> {
						dialog.dismiss();
						Intent nextActivity = new Intent(getApplicationContext(), HomeActivity.class);
						startActivity(nextActivity);
						finish();
					}).build();
			mOfflineDialog.setCanceledOnTouchOutside(false);
			mOfflineDialog.setCancelable(false);
			mOfflineDialog.show();
		}
	}

	/**
	 * Final and package-private. It is called from the global Rx error hook, and its only button
	 * closes the whole task.
	 */
	final void showErrorDialog() {
		if (!(isFinishing() || isDestroyed())) {
			mErrorDialog = new ConfirmedDialog.Builder(this)
					.setPositiveButton(R.string.homescreen_dashboard_notsupported_action_exit_msg, (dialog, which) -> {
						dialog.dismiss();
						finishAffinity();
					}).build();
			mErrorDialog.setCanceledOnTouchOutside(false);
			mErrorDialog.setCancelable(false);
			mErrorDialog.show();
		}
	}

	/**
	 * On SplashActivity, dismissing the dialog also finishes the splash screen. Anywhere else it
	 * only dismisses. It cannot be cancelled, so the button is required.
	 */
	protected void createQuitDialog(String errorMsg) {
		if (!(isFinishing() || isDestroyed())) {
			ConfirmedDialog.Builder confirmedDialogBuilder = new ConfirmedDialog.Builder(this);

			confirmedDialogBuilder.setMessage(errorMsg);

			if (this instanceof SplashActivity) {
				confirmedDialogBuilder.setPositiveButton(R.string.dismiss, (dialog, which) -> {
					dialog.dismiss();
					finish();
				});
			} else {
				confirmedDialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
			}

			ConfirmedDialog confirmedDialog = confirmedDialogBuilder.build();
			confirmedDialog.setCancelable(false);
			confirmedDialog.show();
		}
	}

	protected void createMarketChangedDialog() {
		if (!(isFinishing() || isDestroyed())) {
			// Accepting schedules an app restart with no delay so the new language or market takes
			// effect.
			ConfirmedDialog confirmedDialog = (new ConfirmedDialog.Builder(this)).setMessage(R.string.message_back_online_desc).setPositiveButton(2131296702, (dialog, which) -> {
				dialog.dismiss();
				CommonUtils.scheduleRestart(this, 0);
			}).build();
			confirmedDialog.setCancelable(false);
			confirmedDialog.show();
		}
	}

	/**
	 * The base text depends on connectivity: with a network it is the generic exit message,
	 * without one it is the server-down message. Known substrings in errorMsg replace it with a
	 * more specific message. For example, "Fetch data failed" with no network shows the
	 * server-down text when none of the checked substrings match.
	 */
	protected void handleRequestError(Throwable e, String errorMsg) {
		String quitDialogMsg = "";
		if (NetworkUtil.isNetworkAvailable(this)) {
			quitDialogMsg = getString(R.string.homescreen_dashboard_notsupported_action_exit_msg);
		} else {
			quitDialogMsg = getString(R.string.error_server_down);
		}

		if(TextUtils.isEmpty(errorMsg)) {
			createQuitDialog(quitDialogMsg);
		} else {
			if (errorMsg.contains("Samsung Account update")) {
				quitDialogMsg = getString(R.string.error_401_detail);
			} else if (errorMsg.contains("The upgrade process must be completed if you want to use Samsung account")) {
				quitDialogMsg = getString(R.string.error_500_detail);
			} else if (errorMsg.contains(getString(2131296796))) {
				quitDialogMsg = getString(R.string.error_400_detail);
			} else if(errorMsg.contains(getString(R.string.S3O_SAMSUNG_TOKEN_EMPTY))) {
				quitDialogMsg = getString(R.string.S3O_SAMSUNG_TOKEN_EMPTY);
			}

			createQuitDialog(quitDialogMsg);
		}
	}
	//region Utils

	protected Exception getNonFatalFabricExp(Throwable e) {
		StringBuilder bld = new StringBuilder("Process App Flow error: ");
		User user = mConciergeCache.getChinchillaUser();
		bld.append(user != null ? "user public id: " + user.public_id : "user not login yet");
		String deviceId = null, serial = null, deviceIMEI = null, model = null;
		try {
			deviceId = DeviceUtil.getAndroidID();
			serial = DeviceUtil.getSerial();
			deviceIMEI = DeviceUtil.getIMEI(this);
			model = DeviceUtil.getModel();
		} catch (Exception iop) {
		}
		bld.append(" deviceID=").append(deviceId)
				.append(" serial=").append(serial)
				.append(" imei=").append(deviceIMEI)
				.append(" model=").append(model)
				.append(" ").append(e);
		return new Exception(bld.toString(), e);
	}

	/**
	 * Only sets a Crashlytics string key to the built message. It does not record an exception,
	 * which is why callers also call logNonFatalCrashlytics.
	 */
	protected void logNonFatalFabricExpWithKey(String key, Throwable e) {
		Exception exception = getNonFatalFabricExp(e);
		String key_value = exception.getLocalizedMessage();
		Crashlytics.setString(key, key_value);
	}

	//endregion
	protected DiagnosticCoreComponent getApplicationComponent() {
		return ((ConciergeApplication) getApplication()).getApplicationComponent();
	}

	protected ActivityModule getActivityModule() {
		// Returns a new module bound to this activity on every call.
		return new ActivityModule(this);
	}

	protected void createNotSupportedDialog() {
		// Accepting closes the whole task because the market is not supported.
		ConfirmedDialog confirmedDialog = (new ConfirmedDialog.Builder(this)).setMessage(R.string.unsupported_market_change_message).setPositiveButton(R.string.ok, (dialogInterface, which) -> {
			dialogInterface.dismiss();
			this.finishAffinity();
		}).build();
		confirmedDialog.setCancelable(false);
		confirmedDialog.show();
	}

	protected void showMaintenance() {
		// Adds the maintenance fragment on top of the current screen with the message that AppFlow
		// holds.
		getSupportFragmentManager().beginTransaction().add(MaintenanceFragment.newInstance(mAppFlow.getMaintenanceMessage()), "Maintenance").commit();
	}

	@Override
	public void onBecameForeground() {
		// Foreground and background restart the same service and differ only in the boolean
		// passed.
		ForceUpdateService.kickStart(this, false);
	}

	@Override
	public void onBecameBackground() {
		ForceUpdateService.kickStart(this, true);
	}
}
