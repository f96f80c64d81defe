/*
 * Runs the setup detail screen for one SetUpCard under the devices tab. newIntent wraps the card
 * under "SETUP" and sets clear-top. onCreate unwraps the card, makes sure a SetupDetailFragment
 * sits in mainContent, then builds a Dagger component whose presenter module receives that
 * fragment and card before the presenter is injected. The fragment reports back presses through
 * its listener, which runs the normal back handling.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.SetUpCard;
import com.samsung.concierge.util.ActivityUtils;

import org.parceler.Parcels;

import javax.inject.Inject;

public class SetupDetailActivity extends MainActivity implements SetupDetailFragment.OnSetupDetailFragmentListener {

    private SetUpCard selectedCard;

    @Inject
    SetupDetailPresenter mDetailPresenter;

    public static void start(Context context, SetUpCard setUpCard) {
        context.startActivity(newIntent(context, setUpCard));
    }

    public static Intent newIntent(Context context, SetUpCard setUpCard) {
        Intent intent = new Intent(context, SetupDetailActivity.class);
        // Clear any activities above in the history.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("SETUP", Parcels.wrap(setUpCard));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968886);

        // No null check follows, unlike the quick tips screen, so a missing extra hands a null
        // card to the presenter module.
        selectedCard = Parcels.unwrap(getIntent().getParcelableExtra("SETUP"));

        SetupDetailFragment setupDetailFragment =
                (SetupDetailFragment) getSupportFragmentManager().findFragmentById(R.id.mainContent);

        if (setupDetailFragment == null) {
            setupDetailFragment = SetupDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), setupDetailFragment, R.id.mainContent);
        }

        // Built after the fragment lookup because the presenter module takes the fragment
        // instance, reused or new, along with the card.
        DaggerSetupDetailComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .setupDetailPresenterModule(new SetupDetailPresenterModule(setupDetailFragment, selectedCard))
                .build().inject(this);

        // Runs on every onCreate, including recreation after a configuration change.
        mTracker.trackPersonalisedScreenViewed();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    public void onBackButtonHandler() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }
}
