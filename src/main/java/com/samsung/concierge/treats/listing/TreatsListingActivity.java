/*
 * Shows treats for one category. onCreate reads the category from the intent, adds a
 * TreatsListingFragment to the container unless one is already there, then builds the listing
 * component with that category and fragment, which injects the presenter. When the intent carries
 * no category, it calls finishIfPageNotAvailable and skips injection. The toolbar shows the
 * category's name, and the treats tab is selected by default.
 */
package com.samsung.concierge.treats.listing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.util.ActivityUtils;

import org.parceler.Parcels;

import javax.inject.Inject;

public class TreatsListingActivity extends MainActivity {

    /**
     * The same key is used by newIntent to store the category and by onCreate to read it back.
     */
    private static final String EXTRA_TREAT_CATEGORY = "EXTRA_TREAT_CATEGORY";

    public static Intent newIntent(Context context, TreatCategory treatCategory) {
        Intent intent = new Intent(context, TreatsListingActivity.class);
        // The category is wrapped with Parceler so it can travel as a Parcelable extra; onCreate
        // unwraps it with Parcels.unwrap.
        intent.putExtra(TreatsListingActivity.EXTRA_TREAT_CATEGORY, Parcels.wrap(treatCategory));
        return intent;
    }

    private TreatCategory mTreatCategory;

    @Inject
    TreatsListingPresenter mTreatsListingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_listing);

        mTreatCategory = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_TREAT_CATEGORY));
        // Without a category, neither the fragment nor the presenter is set up, so
        // mTreatsListingPresenter stays null.
        if (mTreatCategory != null) {

            // After the activity is recreated, the fragment manager restores the earlier fragment,
            // so reusing it here avoids stacking a second listing in the same container.
            TreatsListingFragment treatsListingFragment = (TreatsListingFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (treatsListingFragment == null) {
                treatsListingFragment = TreatsListingFragment.newInstance(mTreatCategory);

                ActivityUtils.addFragmentToActivity(
                        getSupportFragmentManager(), treatsListingFragment, R.id.fragment_container);
            }

            // This runs after the fragment is resolved, because TreatsListingPresenterModule takes
            // that fragment as the presenter's view; a new component is built on every onCreate.
            DaggerTreatsListingComponent.builder()
                    .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                    .activityModule(new ActivityModule(this))
                    .treatsListingPresenterModule(new TreatsListingPresenterModule(mTreatCategory, treatsListingFragment))
                    .build()
                    .inject(this);
        } else {
            finishIfPageNotAvailable();
        }
    }

    @Override
    public String getToolbarTitle() {
        // Reads the category stored in onCreate, which is set only when the intent extra was
        // present.
        return mTreatCategory.name;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // Marks the treats tab as the default selection for this screen.
        return R.id.tab_treats;
    }
}
