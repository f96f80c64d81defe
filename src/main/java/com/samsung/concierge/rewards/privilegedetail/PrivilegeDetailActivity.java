/*
 * Screen showing one PrivilegeCard. start() or newIntent() packs the card into an Intent, and
 * onCreate() reads it back. If no PrivilegeDetailFragment is in the frame layout yet, onCreate()
 * adds one. It then builds a DaggerPrivilegeDetailComponent around that fragment and injects
 * itself. The fragment's back request goes through the normal back handling.
 */
package com.samsung.concierge.rewards.privilegedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.PrivilegeCard;
import com.samsung.concierge.util.ActivityUtils;

public class PrivilegeDetailActivity
        extends MainActivity
        implements PrivilegeDetailFragment.OnPrivilegeDetailFragmentListener {

    /**
     * Set by the injector during onCreate; it is null before injection runs.
     */
    PrivilegeDetailPresenter mPrivilegeDetailPresenter;

    public static void start(Context context, PrivilegeCard privilegeCard) {
        context.startActivity(newIntent(context, privilegeCard));
    }

    public static Intent newIntent(Context context, PrivilegeCard privilegeCard) {
        Intent intent = new Intent(context, PrivilegeDetailActivity.class);
        // setFlags replaces any flags already on the Intent; CLEAR_TOP removes activities above an
        // existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PrivilegeDetailActivity.EXTRA_PRIVILEGE_CARD, privilegeCard);
        return intent;
    }

    public static final String EXTRA_PRIVILEGE_CARD = "PrivilegeDetailActivity.EXTRA_PRIVILEGE_CARD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968859);
        // Null if the Intent lacks the extra; it is only used when a new fragment is created.
        final PrivilegeCard privilegeCard = getIntent().getParcelableExtra(EXTRA_PRIVILEGE_CARD);

        PrivilegeDetailFragment privilegeDetailFragment = (PrivilegeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only on first creation.
        if (privilegeDetailFragment == null) {
            privilegeDetailFragment = PrivilegeDetailFragment.newInstance(privilegeCard);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), privilegeDetailFragment, R.id.frameLayout);
        }

        // Runs after the fragment lookup so the presenter module receives the fragment actually
        // shown.
        DaggerPrivilegeDetailComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .privilegeDetailPresenterModule(new PrivilegeDetailPresenterModule(privilegeDetailFragment))
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(2131296785);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.rewards_tab;
    }

    @Override
    public void onBackButtonHandler() {
        onBackPressed();
    }
}
