/*
 * Shows the rewards screen: a roadblock carousel, a list of privilege cards, a list of voucher
 * campaigns and an optional alert. onCreateView builds the roadblock adapter and the two list
 * adapters, whose button callbacks forward straight to the presenter. onViewCreated sizes the
 * carousel and starts the presenter about 20 ms later; the presenter then calls the show methods.
 * Each show method fills its widget and swaps the progress bar for the main content. Carousel
 * auto-scroll runs on Rx interval timers held in mSubscriptions, which onDestroyView clears after
 * unsubscribing the presenter.
 */
package com.samsung.concierge.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.rewards.adapters.PrivilegesAdapter;
import com.samsung.concierge.rewards.adapters.VoucherAdapter;
import com.samsung.concierge.roadblocks.FixedSpeedScroller;
import com.samsung.concierge.roadblocks.RoadblockAdapter;
import com.samsung.concierge.roadblocks.RoadblockPageIndicator;
import com.samsung.concierge.roadblocks.RoadblockPager;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.AlertView;
import com.samsung.concierge.views.TrackableScrollView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class RewardsFragment extends Fragment  implements RewardsContract.View {
    private final static String TAG = RewardsFragment.class.getSimpleName();
    /**
     * Must be set through setPresenter before onViewCreated's delayed subscribe runs and before
     * any button callback fires. Only onActivityResult copes with it being null.
     */
    private RewardsContract.Presenter mPresenter;
    private VoucherAdapter mVoucherCampaignsAdapter;
    private PrivilegesAdapter mPrivilegesAdapter;
    private RoadblockAdapter mRoadBlocksAdapter;
    /**
     * Set in onViewCreated to the activity's scroll_view view; onPause reports the presenter's
     * tracker to it.
     */
    private TrackOnDestroyViewCallback mCallback;
    /**
     * Last state reported by the carousel's page-change listener, which showRoadBlocks also sets
     * to SETTLING after attaching the adapter. The auto-scroll timer reads it.
     */
    private int mRoadBlocksScrollState = RoadblockPager.SCROLL_STATE_IDLE;
    /**
     * Becomes true once the user drags the carousel, and while it is true auto-scroll ticks do
     * nothing. A 30-second timer clears it.
     */
    private boolean mHasUserScrolled = false;
    /**
     * Created in onCreate rather than per view, so it outlives view recreation. onDestroyView
     * calls clear rather than unsubscribe, which keeps it usable for the next view.
     */
    private CompositeSubscription mSubscriptions;

    @BindView(R.id.scroll_view)
    NestedScrollView mMainContent;
    @BindView(R.id.progressbar_rewards)
    ProgressBar mRewardsProgressbar;
    @BindView(R.id.list_voucher_campaigns)
    RecyclerView mCampaignsRecyclerView;
    @BindView(R.id.list_privilege_cards)
    RecyclerView mPrivilegesRecyclerView;
    @BindView(R.id.roadblocks)
    RoadblockPager mRoadBlocks;
    @BindView(R.id.rewards_alert)
    AlertView mAlert;
    @BindView(R.id.roadblock_page_indicator)
    RoadblockPageIndicator mPageIndicator;
    @BindView(R.id.roadblock_carousel)
    FrameLayout mRoadBlocksCarouselContainer;

    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static RewardsFragment newInstance() {
        Bundle args = new Bundle();
        RewardsFragment fragment = new RewardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RewardsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Implemented by the scroll view found in onViewCreated, because that view is passed to
     * registerOnDestroyViewCallback. It is invoked from onPause.
     */
    public interface TrackOnDestroyViewCallback {
        void trackDestroyView(ITracker trackable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, root);

        // Each button callback passes the card, title and position unchanged to the matching
        // presenter method.
        mPrivilegesAdapter = new PrivilegesAdapter(getActivity(), new PrivilegesAdapter.PrivilegesAdapterListener() {
            @Override
            public void onPrivelegeCTAButton1Selected(PrivilegeCard privilegeCard, String title, int position) {
                mPresenter.processPrivelegeCTAButton1Selected(privilegeCard, title, position);
            }

            @Override
            public void onPrivelegeCTAButton2Selected(PrivilegeCard privilegeCard, String title, int position) {
                mPresenter.processPrivelegeCTAButton2Selected(privilegeCard, title, position);
            }
        });

        mVoucherCampaignsAdapter = new VoucherAdapter(getActivity(), new VoucherAdapter.VoucherAdapterListener() {
            @Override
            public void onVoucherCTAButton1Selected(Voucher data, String title, int pos) {
                mPresenter.processVoucherCTAButton1Selected(data, title, pos);
            }

            @Override
            public void onVoucherCTAButton2Selected(Voucher data, String title, int pos) {
                mPresenter.processVoucherCTAButton2Selected(data, title, pos);
            }
        });

        mRoadBlocksAdapter = new RoadblockAdapter(getContext());
        // Only the scroll state matters here. The listener records every state and latches
        // mHasUserScrolled on a drag; the other two callbacks are left empty.
        mRoadBlocks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == RoadblockPager.SCROLL_STATE_DRAGGING) {
                    // When the current state is dragging, it means that the user has swiped it manually.
                    mHasUserScrolled = true;
                }
                // Stored for every state, so after a drag ends the value moves on to SETTLING or
                // IDLE.
                mRoadBlocksScrollState = state;
            }
        });
        // Privileges RecyclerView.
        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mPrivilegesRecyclerView.setLayoutManager(llm1);
        mPrivilegesRecyclerView.setAdapter(mPrivilegesAdapter);
        mPrivilegesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // an enclosing scroll view.
        mPrivilegesRecyclerView.setNestedScrollingEnabled(false);
        mPrivilegesRecyclerView.smoothScrollToPosition(0);

        // VouchersCampaigns RecyclerView.
        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mCampaignsRecyclerView.setLayoutManager(llm2);
        mCampaignsRecyclerView.setAdapter(mVoucherCampaignsAdapter);
        mCampaignsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mCampaignsRecyclerView.setNestedScrollingEnabled(false);
        mCampaignsRecyclerView.smoothScrollToPosition(0);

        // Applies a bold font asset to the view with id btn_r_wallet_item inside root.
        TypefaceUtil.setTypeface(root, "fonts/SamsungSharpSans-Bold.ttf", R.id.btn_r_wallet_item);

        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Register that callback.
        TrackableScrollView scrollView = (TrackableScrollView) getActivity().findViewById(R.id.scroll_view);
        // findViewById searches the whole activity, and the cast requires that view to be a
        // TrackableScrollView. If nothing is found, mCallback stays null and onPause skips
        // tracking.
        registerOnDestroyViewCallback(scrollView);

        // The alert starts hidden, and only showAlert reveals it.
        mAlert.setVisibility(View.GONE);
        mRoadBlocks.setPageMargin(0);

        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // One-shot listener: remove itself, then size the roadblocks to a 16:9 ratio.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int width = view.getWidth();

                        // Integer math floors the result, so a width of 1080 gives 1080 * 9 / 16 =
                        // 607.
                        mRoadBlocks.getLayoutParams().height = width * 9 / 16;
                    }
                });

        // A Handler created here posts to this thread's looper. The presenter therefore subscribes
        // about 20 ms later, after onViewCreated has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.subscribe();
            }
        }, 20L);
    }

    private void showMainContent() {
        // The visibility check means only the first show call swaps the progress bar for the
        // content; later calls change nothing.
        if (mMainContent.getVisibility() != View.VISIBLE) {
            mRewardsProgressbar.setVisibility(View.GONE);
            mMainContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCallback != null) {
            // Reported on every pause, not only when the view is destroyed.
            mCallback.trackDestroyView(mPresenter.getTracker());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter first, then drops both auto-scroll timers. The composite itself
        // stays for a later view.
        mPresenter.unsubscribe();
        mSubscriptions.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before setPresenter, so the presenter is checked here.
        if (mPresenter != null) {
            mPresenter.onActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showRoadBlocks(List<Roadblock> payload) {
        int roadBlocksCount;

        // A null payload leaves the carousel as it is. The indicator is hidden only for exactly
        // one roadblock, and the container shows only with at least one, so an empty list hides
        // the container.
        if (payload != null && (roadBlocksCount = payload.size()) > -1) {
            mPageIndicator.setVisibility(roadBlocksCount == 1 ? View.GONE : View.VISIBLE);
            mRoadBlocksCarouselContainer.setVisibility(roadBlocksCount > 0 ? View.VISIBLE : View.GONE);

            if (roadBlocksCount > 0) {
                mRoadBlocksAdapter.updateItems(payload);

                // Reflection code to slow down the viewpager's scroll
                try {
                    // Get the mScroller field in ViewPager:
                    Field scroller = ViewPager.class.getDeclaredField("mScroller");
                    scroller.setAccessible(true);

                    // Replace the current scroller:
                    FixedSpeedScroller speedScroller = new FixedSpeedScroller(mRoadBlocks.getContext());
                    // The replacement scroller gets a fixed duration of 900 for each page change.
                    speedScroller.setFixedDuration(900);
                    scroller.set(mRoadBlocks, speedScroller);
                }
                catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                    // Ignored; the default scroller is kept.
                }

                // Attaching the adapter also connects the page indicator. Any scroll state other
                // than DRAGGING lets the timer's skipWhile pass ticks.
                mRoadBlocks.setAdapter(mRoadBlocksAdapter, mPageIndicator);
                mRoadBlocksScrollState = RoadblockPager.SCROLL_STATE_SETTLING;
            }
        }
    }

    @Override
    public void startRoadBlocksAutoScroll(int delay) {
        // delay is in seconds. A value of zero or less starts no timers, but the content is still
        // revealed. Each call adds another pair of timers next to any earlier pair.
        if (delay > 0) {
            // skipWhile drops ticks only until the first tick that arrives while the carousel is
            // not being dragged. From then on every tick passes, and mHasUserScrolled alone holds
            // auto-advance back. With a delay of 5, ticks come at 5 s, 10 s and 15 s, and each one
            // moves one page forward.
            mSubscriptions.add(
                    Observable.interval(delay, TimeUnit.SECONDS)
                            .skipWhile(aLong -> mRoadBlocksScrollState == RoadblockPager.SCROLL_STATE_DRAGGING)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    t -> {
                                        if (!mHasUserScrolled) {
                                            // Moves one page on from the current one, with
                                            // animation.
                                            mRoadBlocks.setCurrentItem(mRoadBlocks.getCurrentItem() + 1, true);
                                        }
                                    },
                                    throwable -> {
                                        // Errors are only printed, and the timer then ends because
                                        // onError terminates the stream.
                                        throwable.printStackTrace();
                                    }));

            // Every 30 seconds, allow auto scroll again after a manual swipe.
            mSubscriptions.add(
                    Observable.interval(30, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    t -> {
                                        // This timer runs independently of swipes, so auto-scroll
                                        // resumes 0 to 30 seconds after a manual drag. A drag at
                                        // 25 s is cleared by the 30 s tick, and a drag at 31 s by
                                        // the 60 s tick.
                                        if (mHasUserScrolled) {
                                            mHasUserScrolled = false;
                                        }
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                    }));
        }

        // Runs whatever delay is, so the content is revealed either way.
        showMainContent();
    }

    @Override
    public void showPrivilegeCards(List<PrivilegeCard> data) {
        // The content is revealed whatever the list holds.
        mPrivilegesAdapter.updateData(data);
        showMainContent();
    }

    @Override
    public void showVoucherCampaigns(List<Voucher> data) {
        mVoucherCampaignsAdapter.updateData(data);
        showMainContent();
    }

    @Override
    public void showAlert(AlertMessage message) {
        // The alert shows only if its segment contains "rewards" and it is marked for display. For
        // example, a segment "home,rewards" with display on shows it, while "home" hides it. When
        // the alert is hidden, the earlier message stays set on the view.
        boolean isValidMessage = message.getSegment().contains("rewards") && message.isDisplay();

        if (isValidMessage) {
            mAlert.setAlertMessage(message);
        }

        mAlert.setVisibility(isValidMessage ? View.VISIBLE : View.GONE);
    }

    private void registerOnDestroyViewCallback(TrackOnDestroyViewCallback callback) {
        // Holds a single callback, so a later call replaces the earlier one.
        mCallback = callback;
    }

}
