/*
 * Shows device tips as tabs of categories in a ViewPager and opens on the tab that matches the
 * category the screen was started with. Callers build the launch intent through newIntent or
 * start, which wrap the category and device with Parceler and add the slug only when it is
 * non-empty. onCreate runs Dagger injection and view binding, then unwraps the extras. When the
 * category is missing the screen shows a toast and finishes. Otherwise onResume asks
 * GetTipsUseCase for the tip categories of the cached country and the device id, fills the pager
 * adapter, and moves the tabs and pager to the matching tab.
 */
package com.samsung.concierge.devices.tips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.domain.usecase.GetTipsUseCase;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.UserUtil;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;

public class TipsActivity
        extends MainActivity {

    /**
     * Intent extra keys shared by newIntent and onCreate; changing a key on one side alone breaks
     * the hand-off.
     */
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_SLUG = "slug";
    private static final String EXTRA_DEVICE = "device";

    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.pager)
    public ViewPager pager;

    @Inject
    public GetTipsUseCase getTipsUseCase;

    @Inject
    public IConciergeCache conciergeCache;

    public static void start(Context context, CmsCategory category, Device device) {
        context.startActivity(newIntent(context, category, device, null));
    }

    public static void start(Context context, CmsCategory category, Device device, String slug) {
        context.startActivity(newIntent(context, category, device, slug));
    }

    /**
     * An empty or null slug is left out of the intent, so getStringExtra in onCreate yields null
     * for it. Category and device go through Parcels.wrap and must be types Parceler can wrap.
     */
    public static Intent newIntent(Context context, CmsCategory category, Device device, String slug) {
        Intent intent = new Intent(context, TipsActivity.class);
        intent.putExtra(EXTRA_CATEGORY, Parcels.wrap(category));
        intent.putExtra(EXTRA_DEVICE, Parcels.wrap(device));
        if (!TextUtils.isEmpty(slug)) {
            intent.putExtra(EXTRA_SLUG, slug);
        }
        return intent;
    }

    /**
     * Set only in onCreate, and only when a category is present; onResume reads pagerAdapter,
     * category and device.
     */
    private CategoryPagerAdapter pagerAdapter;
    private CmsCategory category;
    private Device device;
    private String slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before getTipsUseCase or conciergeCache is used; the component is
        // built from the application's data repository component and a module for this activity.
        DaggerTipsActivity_Component.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
        setContentView(R.layout.activity_tips);
        // Binds tabs and pager from the layout set just above, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        device = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_DEVICE));
        slug = getIntent().getStringExtra(EXTRA_SLUG);
        category = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CATEGORY));

        // Without a category there is no tab to open, so the screen shows the error string as a
        // toast and closes.
        if (category == null) {
            CommonUtils.toastMessage(this, this.getResources().getString(R.string.tips_category_error));
            finish();
        } else {
            // The slug goes to the adapter when it is constructed; the tabs take their titles from
            // the adapter once the pager is attached.
            pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), slug);
            pager.setAdapter(pagerAdapter);
            tabs.setupWithViewPager(pager);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the tips reload each time the screen comes back to the
        // foreground. bindToLifecycle ties the subscription to the activity's lifecycle, results
        // arrive on the main thread because they touch views, and errors are only printed.
        getTipsUseCase.run(new GetTipsUseCase.RequestValues(UserUtil.getCountryFromCache(conciergeCache), device.id))
                .map(response -> response.getTipsCategory())
                .compose(this.<List<CmsCategory>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                            // Finds the tab whose id matches the started category. For example,
                            // 3005 becomes 3 and 1000 becomes 1. If no tab matches, position ends
                            // equal to items.size().
                            int position = 0;
                            for (; position < items.size(); position++) {
                                CmsCategory cmsCategory = items.get(position);
                                // Sub-category ids above 1000 map to their parent tab id
                                int categoryId = category.getId() >= 1000 ? category.getId() / 1000 : category.getId();
                                if (cmsCategory.getId() == categoryId) {
                                    break;
                                }
                            }

                            // The items are set before scrolling so that the target tab exists
                            // when it is selected.
                            pagerAdapter.updateItems(items);

                            tabs.setScrollPosition(position, 0.0f, true);
                            pager.setCurrentItem(position);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        });

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.con_need_help);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }

    /**
     * Injection target of the DaggerTipsActivity_Component built in onCreate.
     */
    interface Component {
        void inject(TipsActivity activity);
    }

}
