/*
 * Shows one store's details. The static helpers pack a StoreType and a Parcels-wrapped Location
 * into an Intent, and onCreate unpacks them. It then adds the detail fragment if none exists and
 * builds the injection component, so the presenter is created with that store and with the
 * fragment as its view. The store type later chooses the analytics screen name and the toolbar
 * title.
 */
package com.samsung.concierge.locateus.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.EnumUtil;

import org.parceler.Parcels;

import javax.inject.Inject;

public class StoreDetailActivity extends MainActivity {

    /**
     * Holds this default only until onCreate overwrites it from the intent.
     */
    private StoreType mStoreType = StoreType.EXPERIENCE_STORES;
    private Location mStore = null;

    @Inject
    StoreDetailPresenter mStoreDetailPresenter;

    public static void startServiceCentres(Context context, Location store) {
        context.startActivity(newIntent(context, StoreType.SERVICE_CENTRES, store));
    }

    public static void startExperienceStores(Context context, Location store) {
        context.startActivity(newIntent(context, StoreType.EXPERIENCE_STORES, store));
    }

    public static void startAllStores(Context context, Location store) {
        context.startActivity(newIntent(context, StoreType.ALL_LOCATIONS, store));
    }

    public static Intent newIntent(Context context, StoreType storeType, Location store) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        EnumUtil.serialize(storeType).to(intent);
        // This key must match the one read back in onCreate.
        intent.putExtra("EXTRA_STORE", Parcels.wrap(store));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);

        mStoreType = EnumUtil.deserialize(StoreType.class).from(getIntent());
        mStore = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_STORE"));

        // Appointment booking is hidden only for the all-locations type; both other types keep the
        // button.
        if (mStoreType == StoreType.ALL_LOCATIONS) {
            findViewById(R.id.btn_book_appointment).setVisibility(View.GONE);
        }

        // On recreation the fragment manager may already hold the fragment, and this lookup stops
        // a second copy from being added.
        StoreDetailFragment storeDetailFragment = (StoreDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (storeDetailFragment == null) {
            storeDetailFragment = StoreDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), storeDetailFragment, R.id.content_frame);
        }

        // Built after the fragment is found or added, because the presenter module needs that
        // fragment as the view.
        DaggerStoreDetailComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .storeDetailPresenterModule(new StoreDetailPresenterModule(mStore, storeDetailFragment))
                .build().inject(this);
    }

    @Override
    public String getLocalyticsScreenName() {
        // Every type other than EXPERIENCE_STORES, including ALL_LOCATIONS, reports the
        // service-centres screen name.
        return mStoreType == StoreType.EXPERIENCE_STORES
                ? Tracker.SCREEN_NAMES.EXPERIENCE_STORES.value
                : Tracker.SCREEN_NAMES.SERVICE_CENTRES.value;
    }

    @Override
    public String getToolbarTitle() {
        // ALL_LOCATIONS falls through to the generic title.
        if (mStoreType == StoreType.EXPERIENCE_STORES) {
            return getString(R.string.label_experience_store);
        } else if (mStoreType == StoreType.SERVICE_CENTRES) {
            return getString(R.string.label_service_centre);
        } else {
            return getString(R.string.concierge);
        }
    }

}
