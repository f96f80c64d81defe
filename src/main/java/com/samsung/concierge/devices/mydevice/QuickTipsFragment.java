/*
 * Shows a device's quick-tip screen: a three-column grid of tip categories, a horizontal carousel
 * of setup cards, a horizontal carousel of featured tips and, for the current device only, a
 * swipeable list of alerts. The host must pass the categories, setup cards and featured tips
 * through the public setters before the view is created, or they must come back from saved state;
 * otherwise the screen shows an error and closes its activity. The carousels are sized from the
 * root view's measured width, so they are built on the first global layout rather than in
 * onViewCreated. Event-bus subscriptions keep the alert list and setup cards in step with changes
 * made elsewhere, and they are dropped when the view is destroyed.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.adapters.AlertAdapter;
import com.samsung.concierge.devices.adapters.FeaturedTipsAdapter;
import com.samsung.concierge.devices.adapters.ItemTouchHelperAdapter;
import com.samsung.concierge.devices.adapters.SetupCarouselAdapter;
import com.samsung.concierge.devices.adapters.SimpleItemTouchHelperCallback;
import com.samsung.concierge.devices.events.UpdateAlertEvent;
import com.samsung.concierge.devices.events.UpdateRemainingTimeEvent;
import com.samsung.concierge.devices.events.UpdateSetUpCardEvent;
import com.samsung.concierge.devices.tips.TipsActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DaggerFragmentComponent;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.CmsTip;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.notification.NotificationType;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.util.UserUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own click listener for alerts and featured tips, and as the swipe-dismiss target for
 * the alert list.
 */
public class QuickTipsFragment extends Fragment implements AlertAdapter.AlertClickListener, FeaturedTipsAdapter.FeatureTipAdapterListener, ItemTouchHelperAdapter {
    private static final String TAG = QuickTipsFragment.class.getSimpleName();

    @Inject
    ICmsCache mCmsCache;
    @Inject
    IConciergeCache mConciergeCache;

    @BindView(R.id.random_tip_tricks)
    ConstraintLayout mRandomTipTricks;
    @BindView(R.id.tip_tricks_layout)
    ConstraintLayout mTipTricksLayout;
    @BindView(R.id.setup_layout)
    ConstraintLayout mSetupLayout;
    @BindView(R.id.setup_carousel_view_pager)
    RecyclerView carouselViewPager;
    @BindView(R.id.device_detail_alerts_recycler_view)
    RecyclerView alertItems;
    @BindView(R.id.quick_tips_recycler_view)
    RecyclerView mTipsTricksRecyclerView;
    @BindView(R.id.device_detail_quick_tips_item_title)
    TextView mQuickTipsTitle;
    @BindView(R.id.featured_tip_fragment)
    RecyclerView featuredTipsRecyclerView;
    @BindView(R.id.random_tip_layout)
    LinearLayout randomTipLayout;
    @BindView(R.id.divider)
    View mDivider;
    /**
     * These three lists come from the public setters or from saved state; onViewCreated refuses to
     * build the screen while any of them is null.
     */
    private List<CmsCategory> mCmsCategories;
    /**
     * Holds the setup cards shown in the carousel; it is assigned only when that list is
     * non-empty, and click positions index into it.
     */
    private List<SetUpCard> listSetupCard;
    private List<CmsTip> featureTips;
    private CmsCategoryAdapter mCategoryAdapter;
    private SetupCarouselAdapter mSetupCarouselAdapter;
    private Device mDevice;
    private FeaturedTipsAdapter mFeatureTipsAdapter;
    private List<SetUpCard> mSetupCards;
    /**
     * Zero means the root view has not been measured yet for the current view; onDestroyView
     * resets it so a recreated view rebuilds its carousels.
     */
    private float viewWidth = 0;
    private CompositeSubscription mSubscriptions;
    /**
     * Insertion-ordered map of alerts; removeAlertItem relies on that order to turn an adapter
     * position into an alert.
     */
    private LinkedHashMap<String, NotificationType> alertListMap;
    private AlertAdapter mAlertAdapter;
    private ITracker mTracker;
    private GravitySnapHelper mGravitySnapHelper;

    public void setCmsCategories(List<CmsCategory> cmsCategories) {
        mCmsCategories = cmsCategories;
    }

    public void setSetupCards(List<SetUpCard> cards) {
        mSetupCards = cards;
    }

    public void showFeaturedTips(List<CmsTip> cmsTipList) {
        featureTips = cmsTipList;
    }


    /**
     * A null device leaves no "ARG_DEVICE" entry, so onCreate reads null and onViewCreated then
     * closes the screen.
     */
    public static QuickTipsFragment newInstance(Device device) {

        QuickTipsFragment deviceInfoFragment = new QuickTipsFragment();
        Bundle args = new Bundle();
        if (device != null) {
            args.putSerializable("ARG_DEVICE", device);
        }
        deviceInfoFragment.setArguments(args);
        return deviceInfoFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Everything needed to rebuild the screen is wrapped with Parceler so onCreate can restore
        // it after process death or recreation.
        outState.putParcelable("cms_category", Parcels.wrap(mCmsCategories));
        outState.putParcelable("setup_card", Parcels.wrap(mSetupCards));
        outState.putParcelable("feature_tips", Parcels.wrap(featureTips));
        outState.putParcelable("ARG_DEVICE", Parcels.wrap(mDevice));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptions = new CompositeSubscription();
        mCategoryAdapter = new CmsCategoryAdapter();
        // The argument is read first, and a saved device replaces it below when the fragment is
        // being restored.
        mDevice = (Device) getArguments().getSerializable("ARG_DEVICE");
        if (savedInstanceState != null) {
            mCmsCategories = Parcels.unwrap(savedInstanceState.getParcelable("cms_category"));
            mSetupCards = Parcels.unwrap(savedInstanceState.getParcelable("setup_card"));
            featureTips = Parcels.unwrap(savedInstanceState.getParcelable("feature_tips"));
            mDevice = Parcels.unwrap(savedInstanceState.getParcelable("ARG_DEVICE"));
        }


        // Injection has to happen here because onViewCreated reads both caches; it also assumes
        // the activity's application is a ConciergeApplication.
        DaggerFragmentComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getActivity().getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.quick_tip_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any missing input means there is nothing consistent to show, so the user gets a general
        // error toast and the hosting activity is finished.
        if (mCmsCategories == null || mSetupCards == null || featureTips == null || mDevice == null || mConciergeCache == null) {
            CommonUtils.toastMessage(getActivity(), getResources().getString(R.string.common_general_error));
            getActivity().finish();
            return;
        }

        TypefaceUtil.setTypeface(view, "fonts/SamsungSharpSans-Bold.ttf", R.id.head_layout, R.id.tip_tricks_layout);
        TypefaceUtil.setTypeface(view, "fonts/SamsungOne-400.ttf");
        TypefaceUtil.setTypeface(view, "fonts/SamsungOne-800.ttf");
        // The snap helper is kept in a field because showSetUp attaches it to the carousel again
        // once the adapter is set.
        mGravitySnapHelper = new GravitySnapHelper(Gravity.START);
        mGravitySnapHelper.attachToRecyclerView(carouselViewPager);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(featuredTipsRecyclerView);

        if (mDevice != null) {
            String title = getResources().getString(R.string.my_devices_new_quick_tips_for_your_device_label);
            // The localized label holds a "{1}" token that is replaced with the upper-cased device
            // name, e.g. "galaxy s8" becomes "GALAXY S8".
            title = title.replace("{1}", mDevice.device.name.toUpperCase());
            mQuickTipsTitle.setText(title);
        }



        mTipsTricksRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mTipsTricksRecyclerView.setAdapter(mCategoryAdapter);
        // Must match the GridLayoutManager's span count above, or the spacing math would assign
        // items to the wrong columns.
        final int spanCount = 3; // 3 columns
        final int spacing = getResources().getDimensionPixelSize(R.dimen.default_grid_edge_space);
        final boolean includeEdge = false;
        mTipsTricksRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        // Alerts belong to the phone the app runs on, so the list is only built and subscribed to
        // when the shown device is the current one.
        if (mConciergeCache != null && CommonUtils.isCurrentDevice(mConciergeCache.getCurrentDevice(), mDevice)) {
            mAlertAdapter = new AlertAdapter(getActivity(), this);
            alertItems.setVisibility(View.VISIBLE);
            alertItems.setLayoutManager(new LinearLayoutManager(getContext()));
            alertItems.addItemDecoration(new VerticalSpaceItemDecoration((int) UiUtils.convertDpToPixel(1f, getContext())));
            alertItems.setAdapter(mAlertAdapter);
            getAllAlert();
            handleSwipeInAlertsView();
            // Whenever the remaining-time event fires, the alert map is recounted from scratch and
            // the adapter is emptied and refilled, so no stale alert survives.
            mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateRemainingTimeEvent.class)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UpdateRemainingTimeEvent>() {
                        @Override
                        public void call(UpdateRemainingTimeEvent updateRemainingTimeEvent) {
                            if (alertListMap != null) {
                                alertListMap.clear();
                            }
                            alertListMap = MySamsungUtil.countAlert(getContext());
                            mAlertAdapter.clearData();
                            mAlertAdapter.reloadAdapter();
                            updateAlertAdapter();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }));

        } else {
            alertItems.setVisibility(View.GONE);
        }

        // Replaces the card whose id matches the updated card and pushes the whole list back to
        // the carousel adapter.
        mSubscriptions.add(RxEventBus.sAppBusSimple.observeEvents(UpdateSetUpCardEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UpdateSetUpCardEvent>() {
                    @Override
                    public void call(UpdateSetUpCardEvent updateSetUpCardEvent) {
                        SetUpCard updatedSetUpCard = updateSetUpCardEvent.getUpdatedCard();
                        for (int i = 0; i < mSetupCards.size(); i++) {
                            if (mSetupCards.get(i).id == updatedSetUpCard.id) {
                                mSetupCards.set(i, updatedSetUpCard);
                                mSetupCarouselAdapter.updateItems(mSetupCards);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));


        showTipsTricks(mCmsCategories);
        // Width is zero until layout, so the carousels wait for the first global layout; the zero
        // check keeps later layouts from rebuilding them.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewWidth == 0) {
                    viewWidth = view.getWidth();
                    showSetUp(mSetupCards, viewWidth);
                    showFeaturedTipsInFragment(featureTips, viewWidth);
                }
            }
        });
    }

    private void showTipsTricks(List<CmsCategory> listCmsCategories) {
        String country = UserUtil.getCountryFromCache(mConciergeCache);
        // An empty category list hides both tip sections instead of leaving an empty grid on
        // screen.
        if (listCmsCategories.size() == 0) {
            mRandomTipTricks.setVisibility(View.GONE);
            mTipTricksLayout.setVisibility(View.GONE);
        } else {
            mCategoryAdapter.updateItems(listCmsCategories);
            // Stores the categories in the CMS cache under the user's country taken from the
            // concierge cache.
            mCmsCache.setTipInCache(listCmsCategories, country);
            // collect all tips as candidates for a random tip
            List<CmsTip> listAllTips = new ArrayList<>();
            for (CmsCategory category :
                    listCmsCategories) {
                if (category != null) {
                    listAllTips.addAll(category.getTips());
                }
            }
        }
    }

    @OnClick(R.id.random_tip_layout)
    public void onRandomTipClick(View view) {
        // The category to open is whatever object was stored as this view's tag.
        CmsCategory category = (CmsCategory) view.getTag();
        showQuickTipDetail(category, mDevice);
    }

    private void showFeaturedTipsInFragment(List<CmsTip> listFeatureTips, float screenWidth) {
        // The adapter takes the measured width in whole pixels, truncated from the float.
        mFeatureTipsAdapter = new FeaturedTipsAdapter(getActivity(), (int) screenWidth);
        featuredTipsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        featuredTipsRecyclerView.setAdapter(mFeatureTipsAdapter);
        mFeatureTipsAdapter.setOnItemClickListener(this);
        mFeatureTipsAdapter.updateItems(listFeatureTips);
    }

    private void showSetUp(List<SetUpCard> listSetUpCard, float screenWidth) {
        mSetupCarouselAdapter = new SetupCarouselAdapter(getActivity(), (int) screenWidth);
        carouselViewPager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        carouselViewPager.setAdapter(mSetupCarouselAdapter);
        this.mGravitySnapHelper.attachToRecyclerView(carouselViewPager);
        handleSetupClick();

        // An empty list hides the setup section and the divider above it, and listSetupCard keeps
        // its earlier value.
        if (listSetUpCard.size() == 0) {
            mDivider.setVisibility(View.GONE);
            mSetupLayout.setVisibility(View.GONE);
        } else {
            listSetupCard = listSetUpCard;
            showShowCarouselSetup(listSetupCard);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the current subscriptions but keeps the composite usable, so the
        // next onViewCreated can add fresh ones.
        mSubscriptions.clear();
        viewWidth = 0;
    }

    private void getAllAlert() {
        // Counts the alerts from the context and feeds the resulting map straight into the
        // adapter.
        alertListMap = MySamsungUtil.countAlert(getContext());
        updateAlertAdapter();
    }

    private void updateAlertAdapter() {
        mAlertAdapter.updateData(alertListMap);
    }

    private void showShowCarouselSetup(List<SetUpCard> listSetUpCard) {
        mSetupCarouselAdapter.updateItems(listSetUpCard);
    }

    private void showQuickTipDetail(CmsCategory cmsCategory, Device device) {
        TipsActivity.start(getActivity(), cmsCategory, device);
    }

    private void showQuickFeaturedTipDetail(CmsCategory cmsCategory, String slug) {
        TipsActivity.start(getActivity(), cmsCategory, mDevice, slug);
    }

    private void handleSetupClick() {
        // The click listener must be in place before items arrive, which is why showSetUp calls
        // this before filling the adapter.
        mSetupCarouselAdapter.setOnItemClickListener(this::onSetupItemClick);
    }

    /**
     * Position indexes listSetupCard, the same list handed to the carousel adapter.
     */
    void onSetupItemClick(int position) {
        SetUpCard setUpCard = listSetupCard.get(position);
        // Detailed cards open their own detail screen; the rest run their call-to-action directly.
        if (setUpCard.detailed) {
            SetupDetailActivity.start(getActivity(), listSetupCard.get(position));
        } else {
            openAction(setUpCard);
        }
        trackSetupClick(listSetupCard.get(position), position);
    }

    private void openAction(SetUpCard setUpCard) {
        // Builds the action from the card's URL, package and button text, then runs it at once.
        CmsCallToActionController btnController = new CmsCallToActionController(getActivity(),
                setUpCard.getAction_url(),
                setUpCard.getAction_package(),
                setUpCard.getAction_text());
        IAction action = btnController.createAction();
        action.execute();
    }

    private void trackSetupClick(SetUpCard setUpCard, int position) {
        Context context = getContext();
        // The tracker is refreshed from the host only when it is a BaseActivity; otherwise the
        // previously stored tracker is used.
        if (context instanceof BaseActivity) {
            mTracker = ((BaseActivity) context).getTracker();
        }
        // The tracker reports the position 1-based: the first card is reported as 1.
        mTracker.trackPersonaliseContentViewed(setUpCard.getName(),
                setUpCard.getSlug(),
                position, setUpCard.getTitle());
    }

    private void handleSwipeInAlertsView() {
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(alertItems);
    }

    @Override
    public void onItemDismiss(int position) {
        removeAlertItem(position);
    }

    private void removeAlertItem(int position) {
        // The map's values are copied in insertion order, which matches the adapter's order, so
        // position 0 selects the first alert added.
        List<NotificationType> notificationTypes = new ArrayList<>(alertListMap.values());
        NotificationType notificationType = notificationTypes.get(position);
        // Alerts are keyed by their type's toString(), so the same string removes the entry from
        // both the map and the adapter.
        alertListMap.remove(notificationType.toString());
        mAlertAdapter.removeAlert(notificationType.toString());
        mAlertAdapter.notifyItemRemoved(position);
        // Persists the dismissal so a later recount does not bring this alert back.
        MySamsungUtil.updateAlertSharePrefs(notificationType);

        // The update is posted only when the bus has observers, letting other screens refresh
        // their alert counts.
        if (RxEventBus.sAppBusSimple.hasObervables()) {
            RxEventBus.sAppBusSimple.post(new UpdateAlertEvent());
        }
    }

    @Override
    public void onFeatureTipCarouselClick(int position) {
        // Both the category and the slug come from the same adapter item, so TipsActivity opens
        // that category at the chosen tip.
        showQuickFeaturedTipDetail(mFeatureTipsAdapter.getItem().get(position).getCategory(), mFeatureTipsAdapter.getItem().get(position).slug);
    }

    @Override
    public void onAlertItemClicked(int index) {
        removeAlertItem(index);
    }

    /**
     * Grid adapter for tip categories; each cell shows a header and an image, and opens the
     * category's tips when tapped.
     */
    public class CmsCategoryAdapter extends RecyclerView.Adapter<CmsCategoryAdapter.ViewHolder> {
        private List<CmsCategory> mItems = new ArrayList<CmsCategory>();

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.device_detail_quick_tips_item_title)
            public TextView name;
            @BindView(R.id.device_detail_quick_tips_item_icon)
            public ImageView icon;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CmsCategory item = mItems.get(position);
            // The category is tagged on the cell so the shared click handler can recover it
            // without looking the position up again.
            holder.itemView.setTag(item);
            holder.name.setText(item.getHeader());
            // Glide loads the category image with the logo as a placeholder, caches the source
            // image on disk and cross-fades it in.
            Glide.with(QuickTipsFragment.this.getActivity())
                    .load(item.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.samsung_logo)
                    .crossFade()
                    .into(holder.icon);

            holder.itemView.setOnClickListener(this::onCategoryClick);
        }

        void onCategoryClick(View v) {
            // Opens the tapped category for this fragment's device, using the tag set during
            // binding.
            QuickTipsFragment.this.showQuickTipDetail((CmsCategory) v.getTag(), mDevice);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_cms_category, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        /**
         * Stores a clone of each category so later changes to the caller's list or its objects do
         * not alter what the grid shows; a null list leaves the grid empty.
         */
        public void updateItems(List<CmsCategory> newItems) {
            mItems.clear();
            if (newItems != null) {
                for (CmsCategory category : newItems) {
                    mItems.add((CmsCategory) category.clone());
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Spreads the given spacing evenly between the columns of a grid.
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Must equal the grid's column count, since the column is derived as position modulo this
         * value.
         */
        private int spanCount;
        /**
         * Total horizontal gap in pixels between neighbouring cells.
         */
        private int spacing;
        /**
         * When true, the outer edges also get spacing and every row gets bottom spacing; the grid
         * here passes false.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // With three columns, position 4 lands in column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Each cell gives away part of the gap so that neighbouring right and left insets
                // add up to spacing; with spacing 30 the insets are 0/20, 10/10 and 20/0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top inset, so the grid starts flush; later rows get half
                // the spacing above them, for example 15 pixels when spacing is 30.
                if (position >= spanCount) {
                    outRect.top = spacing / 2; // item top
                }
            }
        }
    }

    /**
     * Adds the same bottom gap under every alert row; here it is one dp converted to pixels.
     */
    private class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
