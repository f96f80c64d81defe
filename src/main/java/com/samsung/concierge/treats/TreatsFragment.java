/*
 * Runs the treats screen as a passive view for a TreatsContract.Presenter: it shows carousels of
 * latest and popular deals, a category list, a roadblock pager that can scroll itself, an alert
 * banner and a country notice. setPresenter must be called before onViewCreated, because the
 * presenter is subscribed shortly after onViewCreated and unsubscribed in onDestroyView. The
 * presenter then pushes data into the show* methods, and the first of them swaps the progress bar
 * for the scroll view. Auto-scroll runs on Rx intervals kept in mSubscriptions and reads two
 * fields that the pager's page-change listener writes: mRoadBlocksScrollState and
 * mHasUserScrolled.
 */
package com.samsung.concierge.treats;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.LocationDialog;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.roadblocks.FixedSpeedScroller;
import com.samsung.concierge.roadblocks.RoadblockAdapter;
import com.samsung.concierge.roadblocks.RoadblockPageIndicator;
import com.samsung.concierge.roadblocks.RoadblockPager;
import com.samsung.concierge.treats.listing.TreatsListingActivity;
import com.samsung.concierge.treats.treatsdetail.TreatDetailActivity;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.AlertView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TreatsFragment extends Fragment implements TreatsContract.View {

    private static final String TAG = TreatsFragment.class.getSimpleName();
    /**
     * Both deal adapters are created in onViewCreated, and showTreatRedeemed notifies both of
     * them.
     */
    private TreatsAdapter mTreatsAdapterLatest;
    private TreatsAdapter mTreatsAdapterPopular;
    /**
     * Created once per view and refilled by showRoadBlocks; it is only attached to the pager once
     * at least one roadblock arrives.
     */
    private RoadblockAdapter mRoadBlocksAdapter;
    private TreatsContract.Presenter mPresenter;
    /**
     * Holds the two auto-scroll interval subscriptions. It is created in onCreate, unsubscribed in
     * onDestroyView and replaced by reSubscribe. A CompositeSubscription that has been
     * unsubscribed immediately unsubscribes anything later added to it, so reSubscribe must run
     * before startRoadBlocksAutoScroll on a recreated view.
     */
    private CompositeSubscription mSubscriptions;
    /**
     * Last scroll state reported by the pager's listener; the auto-scroll stream skips its opening
     * ticks while this is DRAGGING.
     */
    private int mRoadBlocksScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Set by any user drag and cleared by the 30-second timer; while it is true, ticks do not
     * advance the pager.
     */
    private boolean mHasUserScrolled = false;

    @BindView(R.id.vp_roadblocks) public RoadblockPager mRoadBlocks;
    @BindView(R.id.indicator_roadblocks) public RoadblockPageIndicator mPageIndicator;
    @BindView(R.id.rv_treats_latest) public RecyclerView mLatestTreats;
    @BindView(R.id.rv_treats_popular) public RecyclerView mPopularTreats;
    @BindView(R.id.tv_latest_treats_label) public TextView mLatestLabel;
    @BindView(R.id.tv_popular_label) public TextView mPopularLabel;
    @BindView(R.id.alert) public AlertView mAlert;
    @BindView(R.id.rv_treats_categories) public TreatCategoryView mTreatCategory;
    @BindView(R.id.treats_noti_text) public TextView mTreatsNotiText;

    @BindView(R.id.treats_progressbar) ProgressBar mTreatsProgressbar;
    @BindView(R.id.main_content) ScrollView mMainContent;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static TreatsFragment newInstance() {
        Bundle args = new Bundle();
        TreatsFragment fragment = new TreatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public void setPresenter(TreatsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment manager adds the
        // returned root; bind then fills every @BindView field and wires both click handlers.
        View root = inflater.inflate(2130968936, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Section labels and the alert stay hidden until the presenter reports data; both deal
        // lists scroll horizontally.
        mPopularLabel.setVisibility(View.GONE);
        mLatestLabel.setVisibility(View.GONE);
        mAlert.setVisibility(View.GONE);
        mLatestTreats.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
        mPopularTreats.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
        mTreatsAdapterLatest = new TreatsAdapter();
        mLatestTreats.setAdapter(mTreatsAdapterLatest);
        mTreatsAdapterPopular = new TreatsAdapter();
        mPopularTreats.setAdapter(mTreatsAdapterPopular);

        // Each RecyclerView gets its own snap helper, so after a fling the first visible card
        // aligns to the start edge.
        GravitySnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(mLatestTreats);
        GravitySnapHelper snapHelperStart2 = new GravitySnapHelper(Gravity.START);
        snapHelperStart2.attachToRecyclerView(mPopularTreats);

        mRoadBlocksAdapter = new RoadblockAdapter(getContext());
        mRoadBlocks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageSelected(int position) { }
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a finger drag reports DRAGGING; the pager's own setCurrentItem scrolls
                // report SETTLING, so auto-advances never set the flag.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHasUserScrolled = true;
                }
                mRoadBlocksScrollState = state;
            }
        });

        // The Handler is tied to the main looper, so the presenter subscribes on a later message,
        // about 20 ms after onViewCreated returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.subscribe();
            }
        }, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped first; clear then unsubscribes and removes both intervals
        // before the composite itself is marked unsubscribed.
        mPresenter.unsubscribe();
        // Clear all subscriptions.
        mSubscriptions.clear();
        mSubscriptions.unsubscribe();
    }

    private void showMainContent() {
        // The visibility check makes the progress-to-content swap happen once per view; later
        // show* calls skip it.
        if (mMainContent.getVisibility() != View.VISIBLE) {
            mTreatsProgressbar.setVisibility(View.GONE);
            mMainContent.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.treats_noti_text) public void onEditProfileClick() {
        // One callback instance serves both buttons and the dismiss event.
        ChangeCountryDialogCallback callback = new ChangeCountryDialogCallback();
        LocationDialog changeCountryDialog = new LocationDialog.Builder(getContext())
                .setTitle(2131296436)
                .setMessage(2131296435)
                .setPositiveButton(2131296703, callback)
                .setNegativeButton(2131296430, callback)
                .setOnDismissListener(callback)
                .build();
        changeCountryDialog.show();
    }

    @OnClick(R.id.tv_manage_tip) public void onShowManageTreats() {
        mPresenter.navigation().startManageTreats();
    }

    @Override
    public void showLatestTreats(List<Deal> treats) {
        // An empty list hides the label and the carousel, but the adapter is still updated so it
        // holds no stale deals.
        final int size = treats.size();
        mLatestLabel.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        mLatestTreats.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        mTreatsAdapterLatest.updateItems(treats);
        showMainContent();
    }

    @Override
    public void showPopularTreats(List<Deal> treats) {
        final int size = treats.size();
        mPopularLabel.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        mPopularTreats.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        mTreatsAdapterPopular.updateItems(treats);
        showMainContent();
    }

    @Override
    public void showTreatCategories(List<TreatCategory> treatCategories) {
        // A fresh adapter is built on every call rather than refilling the previous one.
        TreatCategoryAdapter adapter = new TreatCategoryAdapter(getContext());
        adapter.updateItems(treatCategories);
        mTreatCategory.setAdapter(adapter);
        showMainContent();
    }

    @Override
    public void showRoadBlocks(List<Roadblock> roadblocks) {
        // Zero roadblocks hide the pager, and exactly one hides the page indicator.
        final int size = roadblocks.size();
        mRoadBlocks.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        mPageIndicator.setVisibility(size == 1 ? View.GONE : View.VISIBLE);

        if (size > 0) {
            mRoadBlocksAdapter.updateItems(roadblocks);

            // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller with a fixed
            // duration of 900. If the field cannot be found or set, the pager keeps its default
            // scroller.
            try {
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(mRoadBlocks.getContext());
                scroller.setFixedDuration(900);
                mScroller.set(mRoadBlocks, scroller);
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                // no-op
            }

            mRoadBlocks.setAdapter(mRoadBlocksAdapter, mPageIndicator);
            // Marks the pager as settling after the adapter is attached; this is not DRAGGING, so
            // auto-scroll ticks are let through.
            mRoadBlocksScrollState = ViewPager.SCROLL_STATE_SETTLING;
        }
        showMainContent();
    }

    @Override
    public void startRoadBlocksAutoScroll(int autoScrollSpeed) {

        // A speed of zero or less starts neither the auto-advance stream nor the 30-second reset.
        if (autoScrollSpeed > 0) {
            // Ticks every autoScrollSpeed seconds and advances one page with smooth scrolling on
            // the main thread. skipWhile drops ticks only until the first tick that arrives while
            // the pager is not being dragged; after that, no tick is skipped. For example, with
            // speed 5 and a drag at 12 s, the ticks at 15, 20 and 25 s are suppressed by
            // mHasUserScrolled until the 30-second timer clears it.
            mSubscriptions.add(
                    Observable.interval(autoScrollSpeed, TimeUnit.SECONDS)
                    .skipWhile(i -> mRoadBlocksScrollState == ViewPager.SCROLL_STATE_DRAGGING)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (!mHasUserScrolled) {
                            mRoadBlocks.setCurrentItem(mRoadBlocks.getCurrentItem() + 1, true);
                        }
                    }, throwable -> throwable.printStackTrace())
            );

            // Clears the user-scroll flag every 30 seconds, so auto-advance resumes within 30
            // seconds of the last drag.
            mSubscriptions.add(
                    Observable.interval(30, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(i -> {
                                if (mHasUserScrolled) {
                                    mHasUserScrolled = false;
                                }
                            }, throwable -> throwable.printStackTrace())
            );
        }
    }

    @Override
    public void setTreatsNotiText(String countryName) {
        // Nothing is changed for an empty country name or a detached fragment; this also keeps
        // changeTextinView from being called with an empty search string.
        if(TextUtils.isEmpty(countryName)||getActivity()==null)
            return;

        // Replaces the {1} placeholder in the string resource with the country name before the
        // name is highlighted.
        String fullNoti = getActivity().getResources().getString(2131296944).replace("{1}", countryName);
        mTreatsNotiText.setText(fullNoti);

        changeTextinView(mTreatsNotiText,countryName,ContextCompat.getColor(getContext(), 2131624117));
    }

    /**
     * Colors and sets a typeface on every occurrence of textWillChange, searching from the end of
     * the previous match. For example, with "Offers in Korea" and "Korea", indexOf returns 10,
     * spans cover [10,15), the next search from 15 returns -1, and the spanned text is set.
     * textWillChange must be non-empty, because an empty match would never move endSpan forward.
     */
    private void changeTextinView(TextView tv,String textWillChange,int colorID){
        String vString = (String) tv.getText();
        int startSpan = 0;
        int endSpan = 0;
        Spannable spanRange = new SpannableString(vString);

        ForegroundColorSpan foreColour ;
        while (startSpan >= 0){
            startSpan = vString.indexOf(textWillChange, endSpan);
            foreColour = new ForegroundColorSpan(colorID);

            if(startSpan < 0){
                tv.setText(spanRange);
                return;
            }

            endSpan = startSpan + textWillChange.length();

            spanRange.setSpan(foreColour, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A second span over the same range applies a typeface from TypefaceUtil alongside the
            // color.
            spanRange.setSpan(TypefaceUtil.getTypeFaceSpan800(getContext()),startSpan, endSpan,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    @Override
    public void showTreatDetails(Deal deal) {
        // Only the deal's id is passed; the detail screen works from that id.
        TreatDetailActivity.startDealWithId(getActivity(), deal.getId());
    }

    @Override
    public void showTreatsListing(TreatCategory treatCategory) {
        Intent intent = TreatsListingActivity.newIntent(getActivity(), treatCategory);
        getActivity().startActivity(intent);
    }

    @Override
    public void showTreatRedeemed(Deal treat) {
        // Both adapters are notified, since the redeemed deal may appear in either carousel.
        mTreatsAdapterPopular.notifyTreatRedeemed(treat);
        mTreatsAdapterLatest.notifyTreatRedeemed(treat);
    }

    @Override
    public void showAlert(AlertMessage alertMessage) {
        // The banner shows only when the message's segment contains "treats" and its display flag
        // is true; otherwise it is hidden and the view keeps its previous message.
        boolean isDisplay = alertMessage.getSegment().contains("treats")&& alertMessage.isDisplay();
        if(isDisplay) {
            mAlert.setAlertMessage(alertMessage);
        }
        mAlert.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reSubscribe() {
        // Discards the old composite and starts a new one, so intervals added afterwards actually
        // run.
        if(mSubscriptions!=null)
            mSubscriptions.unsubscribe();

        mSubscriptions = new CompositeSubscription();
    }

    /**
     * The positive and negative buttons both reach onClick, so either one dismisses the dialog and
     * opens profile editing for the presenter's current user.
     */
    private class ChangeCountryDialogCallback implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            mPresenter.navigation().startEditProfile(mPresenter.getCurrentUser());
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dialog.dismiss();
        }
    }
}
