/*
 * Home screen fragment that serves as the view side of HomeContract. It inflates and binds the
 * layout, builds two device card adapters and picks one by market type, then starts the presenter,
 * which calls back into the show and set methods with roadblocks, device data, badges, alerts and
 * the user. One CompositeSubscription holds the event-bus subscription and the carousel timers. It
 * is cleared when the view is destroyed, just before the presenter is unsubscribed. The presenter
 * must be set before onCreateView, because initSetupUI reads its cache. The carousel advances on a
 * timer unless the user has dragged it, and a second timer clears that drag flag.
 */
package com.samsung.concierge.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appboy.AppboyUser;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.events.UpdateRemainingTimeEvent;
import com.samsung.concierge.dialogs.MaintenanceFragment;
import com.samsung.concierge.home.adapters.MyDeviceAdapter;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.User;
import com.samsung.concierge.roadblocks.FixedSpeedScroller;
import com.samsung.concierge.roadblocks.RoadblockAdapter;
import com.samsung.concierge.roadblocks.RoadblockPageIndicator;
import com.samsung.concierge.roadblocks.RoadblockPager;
import com.samsung.concierge.services.ImagesPreloadService;
import com.samsung.concierge.util.BadgeUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.views.AlertView;
import com.samsung.concierge.views.BadgeView;
import com.samsung.concierge.views.NetworkImageView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class HomeFragment extends Fragment implements View.OnClickListener, HomeContract.View {

    /**
     * Passed to FixedSpeedScroller.setFixedDuration each time a non-empty roadblock list is shown,
     * so every carousel page change uses this one duration.
     */
    public static final int ROADBLOCK_FIXED_SCROLL_DURATION = 900;
    /**
     * Period of the timer that clears mHasUserScrolled, so auto-advance resumes at most this many
     * seconds after a drag.
     */
    public static final int CHECK_USER_SCROLLED_INTERVAL_IN_SECONDS = 30;

    @BindView(R.id.my_device)
    RecyclerView mMyDevice;

    @BindView(R.id.message_noti_text)
    TextView messageNotiText;

    @BindView(R.id.help_layout)
    RelativeLayout helpLayout;

    @BindView(R.id.estore_layout)
    RelativeLayout eStoreLayout;

    @BindView(R.id.help_line_view)
    View helpLineView;

    @BindView(R.id.inbox_iv)
    ImageView mInboxImageView;

    @BindView(R.id.profile_iv)
    NetworkImageView circleImageView;

    @BindView(R.id.alert)
    AlertView mAlert;

    @BindView(R.id.carousel_indicator)
    RoadblockPageIndicator mPageIndicator;

    @BindView(R.id.carousel_pager)
    RoadblockPager mRoadBlocks;

    @BindView(R.id.carousel_container)
    FrameLayout mRoadBlocksCarouselContainer;

    @BindView(R.id.config_cta_layout_panel)
    LinearLayout mConfigCTALayoutPanel;

    @BindView(R.id.main_content)
    ScrollView mMainContentScrollView;

    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    /**
     * Assigned through setPresenter and first read in initSetupUI during onCreateView, so it must
     * be set before the view is created.
     */
    private HomeContract.Presenter mPresenter;

    private RoadblockAdapter mRoadBlocksAdapter;
    /**
     * Created in onCreate so it already exists when onViewCreated and startRoadBlocksAutoScroll
     * add to it. clear() in onDestroyView unsubscribes every member but leaves the composite
     * usable for a later view.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Volatile because the page-change listener writes it on the main thread while skipWhile reads
     * it on the thread that emits Observable.interval ticks.
     */
    private volatile int mRoadBlocksScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Set on any drag. While it is true, auto-advance ticks do nothing, and only the
     * CHECK_USER_SCROLLED timer resets it.
     */
    private boolean mHasUserScrolled = false;
    /**
     * Both adapters are built in initSetupUI but only one is attached to mMyDevice. showDeviceInfo
     * and showDeviceGLVersion each update their own adapter whichever one is displayed.
     */
    private MyDeviceAdapter myssAllCardViewAdapter, glDeviceCardAdapter;
    /**
     * Stored by setProfileImage so a tap on the profile image can open the account profile for
     * that user; it is null until then.
     */
    private User mUser;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setPresenter (HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before initSetupUI, which uses the bound views.
        ButterKnife.bind(this, view);
        initSetupUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once. It then sets the pager
                // height to 9/16 of the root width; for example, a width of 1080 gives 1080 * 9 /
                // 16 = 607 after integer division.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((ViewGroup.LayoutParams) mRoadBlocks.getLayoutParams()).height = view.getWidth() * 9 / 16;
            }
        });

        // Each UpdateRemainingTimeEvent makes the MYSAMSUNG adapter refresh its notifications. An
        // error is printed and ends this subscription.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateRemainingTimeEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(updateRemainingTimeEvent -> {
                            myssAllCardViewAdapter.updateNotificationsChanged();
                        }, throwable -> throwable.printStackTrace()));
        // The Handler is created on the main thread, so mPresenter.subscribe() runs on the main
        // looper at least 20 ms later, after onViewCreated has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.subscribe();
            }
        }, 20);
    }

    @Override
    public void onDestroyView() {
        // Stops the bus subscription and the carousel timers before the views are released, then
        // unsubscribes the presenter.
        mSubscriptions.clear();
        super.onDestroyView();
        this.mPresenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The message count is re-requested on every resume, so showMessageBadges runs again each
        // time the screen returns.
        this.mPresenter.refreshMessageCount();
    }

    @Override
    public void showRoadBlocks(List<Roadblock> roadBlocks) {
        // One item hides the indicator, and an empty list hides the whole container. With 0 items
        // the indicator is set visible, but it sits inside the hidden container.
        mPageIndicator.setVisibility(roadBlocks.size() == 1 ? View.GONE : View.VISIBLE);
        mRoadBlocksCarouselContainer.setVisibility(roadBlocks.size() == 0 ? View.GONE : View.VISIBLE);
        if (roadBlocks.size() > 0) {
            mRoadBlocksAdapter.updateItems(roadBlocks);
            try {
                // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller. If the
                // field is missing or not accessible, the exception is ignored and the default
                // scroller stays. A new scroller is installed on every non-empty call.
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(mRoadBlocks.getContext());
                scroller.setFixedDuration(ROADBLOCK_FIXED_SCROLL_DURATION);
                scrollerField.set(mRoadBlocks, scroller);
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException error) {
                // Ignored
            }
            mRoadBlocks.setAdapter(mRoadBlocksAdapter, mPageIndicator);
            // Records SETTLING right after the adapter is set, ahead of any listener callback.
            mRoadBlocksScrollState = ViewPager.SCROLL_STATE_SETTLING;
        }
    }

    @Override
    public void startRoadBlocksAutoScroll(int interval) {
        // An interval of zero or less starts neither timer. A drag flag set later is then never
        // cleared, but it has no effect without auto-advance.
        if (interval > 0) {
            // Ticks start after interval seconds. skipWhile drops ticks only until the first one
            // that arrives while the pager is not DRAGGING, and every tick after that passes
            // through to the main thread.
            mSubscriptions.add(
                    Observable.interval(interval, TimeUnit.SECONDS).skipWhile(ignored -> mRoadBlocksScrollState == ViewPager.SCROLL_STATE_DRAGGING)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dummy -> {
                                // Advances one page with a smooth scroll unless a drag was seen.
                                // For example, with interval 5 and a drag at 12 s, the ticks at
                                // 15, 20 and 25 s are ignored, the flag clears at 30 s, and the
                                // tick at 35 s advances.
                                if (!mHasUserScrolled) {
                                    int curPosition = mRoadBlocks.getCurrentItem();
                                    mRoadBlocks.setCurrentItem((curPosition + 1), true);
                                }
                            }, throwable -> throwable.printStackTrace())
            );

            // Runs every 30 seconds, independent of interval, so a drag pauses auto-advance until
            // the next multiple of 30 seconds after subscription.
            mSubscriptions.add(
                    Observable.interval(CHECK_USER_SCROLLED_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(dummy -> {
                                if (mHasUserScrolled) {
                                    mHasUserScrolled = false;
                                }
                            }, throwable -> throwable.printStackTrace())
            );
        }
    }

    @Override
    public void showLoadingRoadBlocksError() {

    }

    @Override
    public void showDeviceInfo(Device device) {
        // Pushes the device into the MYSAMSUNG adapter, swaps the progress bar for the content and
        // records device timestamps.
        myssAllCardViewAdapter.updateItem(device);
        showMainContent();
        trackAppboyCustomAttribute(device);
    }

    @Override
    public void showDeviceGLVersion(Device device) {
        glDeviceCardAdapter.updateItem(device);
        showMainContent();
        trackAppboyCustomAttribute(device);
    }

    /**
     * Casts the host activity to HomeActivity, so it works only when hosted there. It stores the
     * device's updated_at and created_at as Appboy custom user attributes.
     */
    public void trackAppboyCustomAttribute(Device device){
        HomeActivity homeActivity = (HomeActivity) getActivity();
        AppboyUser appboyUser = homeActivity.mAppboyUser;
        appboyUser.setCustomUserAttribute("latest_device_used", device.updated_at);
        appboyUser.setCustomUserAttribute("first_used", device.created_at);
    }

    private void showMainContent() {
        mProgressBar.setVisibility(View.GONE);
        mMainContentScrollView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.help_layout)
    void onHelpClicked() {
        this.mPresenter.navigation().startSupports();
    }

    @OnClick(R.id.estore_layout)
    void oneStoreClicked() {
        this.mPresenter.navigation().startShopNow();
    }

    @Override
    public void setProfileImage(User user) {

        // ic_profile is passed as the fallback drawable for the circular profile image.
        circleImageView.loadCircleImage(user.profile_image, R.drawable.ic_profile);
        mUser = user;
        // The preload check reads the dirty flag before markCachedUserDone runs on the next line.
        startOfflineCOntentLoading();
        PrefUtils.getInstance().markCachedUserDone();
    }

    @Override
    public void showHideCTAShowDevice(CommonUtils.MARKET_TYPE marketTypes) {
        // FULL and any unmatched value, including null, show all three views. GL and
        // MY_SAMSUNG_EXTENDED hide help, and make the divider INVISIBLE so it keeps its space.
        if (marketTypes == CommonUtils.MARKET_TYPE.FULL) {
            helpLayout.setVisibility(View.VISIBLE);
            eStoreLayout.setVisibility(View.VISIBLE);
            helpLineView.setVisibility(View.VISIBLE);
        } else if (marketTypes == CommonUtils.MARKET_TYPE.GL) {
            helpLayout.setVisibility(View.GONE);
            eStoreLayout.setVisibility(View.VISIBLE);
            helpLineView.setVisibility(View.INVISIBLE);
        } else if (marketTypes == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
            helpLayout.setVisibility(View.GONE);
            eStoreLayout.setVisibility(View.VISIBLE);
            helpLineView.setVisibility(View.INVISIBLE);
        } else {
            helpLayout.setVisibility(View.VISIBLE);
            eStoreLayout.setVisibility(View.VISIBLE);
            helpLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMaintenanceMessage(String message) {
        // Adds a MaintenanceFragment child under the tag "Maintenance"; each call adds another
        // one.
        getChildFragmentManager()
                .beginTransaction()
                .add(MaintenanceFragment.newInstance(message), "Maintenance")
                .commit();
    }

    @Override
    public void onClick(View v) {
        // Only the profile image registers this fragment as its click listener, in initSetupUI.
        this.mPresenter.navigation().startAccountProfile(mUser);
    }

    @Override
    public void showAlert(AlertMessage alertMessage) {
        // Shown only when the segment contains "home" and the message is flagged for display.
        // Otherwise the view is hidden and its message is left unchanged.
        boolean bDipslay = alertMessage.getSegment().contains("home") && alertMessage.isDisplay();
        if (bDipslay)
            mAlert.setAlertMessage(alertMessage);
        mAlert.setVisibility(bDipslay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessageBadges(int count) {
        // Skipped when the fragment is detached, since getContext() would return null.
        if (getActivity() != null) {
            // The badge text size ends up as the global_margin dimension in pixels, because the
            // second setTextSize replaces 40f.
            BadgeView badge = new BadgeView.Builder().type(2).text1(String.valueOf(count)).build();
            badge.setTextSize(40f);
            badge.setTextSize(getContext().getResources().getDimension(R.dimen.global_margin));
            CharSequence badgeText = TextUtils.concat(badge.toSpannable());
            SpannableString str = new SpannableString(badgeText);
            messageNotiText.setText(str);
            // The count also goes to the launcher badge. A count of 0 hides the in-app text but
            // still passes 0 to BadgeUtil.
            BadgeUtil.setBadge(getContext(), count);
            if (count == 0)
                messageNotiText.setVisibility(View.GONE);
            else
                messageNotiText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMyDeviceUi(Device device, boolean bShowRegisterDirect) {
        // Marks the device as the current one before handing it to navigation.
        device.isCurrentDevice = true;
        mPresenter.navigation().startMyDevice(device ,bShowRegisterDirect);
    }

    @Override
    public void showSupportsUi() {
        mPresenter.navigation().startSupports();
    }

    public void startOfflineCOntentLoading(){
        // The preload service starts only when the cached user is dirty, and the preload is then
        // marked done.
        if(PrefUtils.getInstance().isCachedUserDirty()){
            getActivity().startService(new Intent(getContext(), ImagesPreloadService.class));
            PrefUtils.getInstance().markCachedPreLoadImageDone();
        }
    }

    private void initSetupUI() {
        // Both adapters read the presenter's concierge cache, so the presenter must already be
        // set.
        myssAllCardViewAdapter = new MyDeviceAdapter(getContext(), MyDeviceAdapter.MyDeviceType.MYSAMSUNG, this, mPresenter.getConciergeCache());
        glDeviceCardAdapter = new MyDeviceAdapter(getContext(), MyDeviceAdapter.MyDeviceType.GL, this, mPresenter.getConciergeCache());
        mMyDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        // A real market type of GL or MY_SAMSUNG_EXTENDED shows the GL adapter; every other type,
        // including null, shows the MYSAMSUNG adapter.
        if(((mPresenter.getConciergeCache().getRealMarketType() == CommonUtils.MARKET_TYPE.GL) || (mPresenter.getConciergeCache().getRealMarketType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED))){
            mMyDevice.setAdapter(glDeviceCardAdapter);
        }else {
            mMyDevice.setAdapter(myssAllCardViewAdapter);
        }

        mRoadBlocksAdapter = new RoadblockAdapter(getContext());
        mRoadBlocks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Intentionally Left Blank
            }

            @Override
            public void onPageSelected(int position) {
                // Intentionally Left Blank
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag sets the flag, and every state is recorded for the skipWhile check in
                // startRoadBlocksAutoScroll.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHasUserScrolled = true;
                }
                mRoadBlocksScrollState = state;// Hint: state - one of SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING
            }
        });

        // The profile image is drawn on a software layer, and its clicks go to onClick.
        circleImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        circleImageView.setOnClickListener(this);

        mInboxImageView.setOnClickListener(v -> mPresenter.navigation().startInbox());
    }
}
