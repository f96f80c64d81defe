/*
 * Shows store locations of a StoreType chosen by the caller. The static starters write the type,
 * and for all locations a Deal, into an Intent. onCreate reads them back, logs a screen view,
 * ensures a StoreFragment sits in the content container, and then builds a DaggerStoreComponent.
 * It passes a StorePresenterModule holding the type, the deal and the fragment, and injects the
 * presenter and use case. The toolbar title and the analytics screen name are both derived from
 * mStoreType.
 */
package com.samsung.concierge.locateus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.locateus.domain.model.LocationCategory;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.locateus.domain.usecase.GetServiceCentreCategories;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.EnumUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class StoreActivity extends MainActivity {

    /**
     * This default is overwritten in onCreate by the type read from the intent.
     */
    private StoreType mStoreType = StoreType.EXPERIENCE_STORES;
    private List<LocationCategory> mFilterCategories = new ArrayList<>();
    /**
     * Filled from the "category" extra in onCreate. None of the starters here put that extra.
     */
    private LocationCategory mSelectedCategory = null;

    /**
     * Null until the injection at the end of onCreate.
     */
    @Inject
    StorePresenter mStorePresenter;

    @Inject
    GetServiceCentreCategories mGetServiceCentreCategories;

    public static void startServiceCentres(Context context) {
        context.startActivity(newIntent(context, StoreType.SERVICE_CENTRES));
    }

    public static void startExperienceStores(Context context) {
        context.startActivity(newIntent(context, StoreType.EXPERIENCE_STORES));
    }

    /**
     * onCreate reads the deal back with getParcelableExtra under the same "deal" key. The other
     * starters leave it out, so the deal there is null.
     */
    public static void startAllStores(Context context, Deal deal) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("deal", deal);
        EnumUtil
                .serialize(StoreType.ALL_LOCATIONS)
                .to(intent);
        context.startActivity(intent);
    }

    /**
     * With no type given, this defaults to SERVICE_CENTRES, the same as newIntent(context,
     * StoreType.SERVICE_CENTRES).
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, StoreActivity.class);

        EnumUtil
                .serialize(StoreType.SERVICE_CENTRES)
                .to(intent);

        return intent;
    }

    public static Intent newIntent(Context context, StoreType storeType) {
        Intent intent = new Intent(context, StoreActivity.class);

        EnumUtil
                .serialize(storeType)
                .to(intent);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        mStoreType = EnumUtil.deserialize(StoreType.class).from(getIntent());

        // Only SERVICE_CENTRES logs the service-centre view. EXPERIENCE_STORES and ALL_LOCATIONS
        // both log the stores-card event.
        if (mStoreType == StoreType.SERVICE_CENTRES) {
            ActivityUtils.getTracker(this).trackServiceCentresScreenViewed();
        } else {
            ActivityUtils.getTracker(this).trackSettingsStoresCardViewed();
        }

        Deal deal = getIntent().getParcelableExtra("deal");
        mSelectedCategory = Parcels.unwrap(getIntent().getParcelableExtra("category"));

        // The help panel is hidden only when all locations are shown.
        if (mStoreType == StoreType.ALL_LOCATIONS) {
            findViewById(R.id.linear_help).setVisibility(View.GONE);
        }

        // After recreation, the fragment manager has already restored the fragment. Reusing it
        // avoids adding a second copy, and whichever instance is found becomes the presenter's
        // view.
        StoreFragment storeFragment = (StoreFragment) getSupportFragmentManager().findFragmentById(R.id.content_container);

        if (storeFragment == null) {
            storeFragment = StoreFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    storeFragment, R.id.content_container);
        }

        // Injection comes last because the presenter module needs the fragment and the resolved
        // type. Fields injected here are not usable earlier in onCreate.
        DaggerStoreComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .storePresenterModule(new StorePresenterModule(mStoreType, deal, storeFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public String getLocalyticsScreenName() {
        // Any type other than EXPERIENCE_STORES, including ALL_LOCATIONS, reports the
        // service-centres screen name.
        return mStoreType == StoreType.EXPERIENCE_STORES ? Tracker.SCREEN_NAMES.EXPERIENCE_STORES.value : Tracker.SCREEN_NAMES.SERVICE_CENTRES.value;
    }

    @Override
    public String getToolbarTitle() {
        // Three cases: experience stores and service centres have their own titles, and
        // ALL_LOCATIONS falls through to the locate-us title.
        return mStoreType == StoreType.EXPERIENCE_STORES ? getString(R.string.experience_stores) :
                mStoreType == StoreType.SERVICE_CENTRES ? getString(R.string.service_centres) : getString(R.string.locate_us);
    }
}
