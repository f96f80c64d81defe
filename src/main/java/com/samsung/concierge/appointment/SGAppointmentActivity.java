/*
 * Hosts the appointment screen. start() and newIntent() put a market type into the intent, and
 * onCreate() reads it back. onCreate() then attaches an SGAppointmentFragment if the container is
 * empty and builds the appointment component around that fragment to inject the presenter. The
 * market type later decides which navigation tab is the default.
 */
package com.samsung.concierge.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class SGAppointmentActivity extends MainActivity {

    private CompositeSubscription mSubscriptions;
    private CommonUtils.MARKET_TYPE mMarketType;

    @Inject
    SGAppointmentPresenter mAppointmentPresenter;


    /**
     * Launches from any Context by way of newIntent(), so the extra is always attached the same
     * way.
     */
    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = newIntent(context, marketType);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, SGAppointmentActivity.class);
        // This key must match the one read in onCreate(); the enum travels as a Serializable
        // extra.
        intent.putExtra("EXTRA_MARKET_TYPE", marketType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptions = new CompositeSubscription();

        // If the activity is started without this extra, the value is null and getDefaultTabId()
        // falls back to the lite tab.
        mMarketType = (CommonUtils.MARKET_TYPE) getIntent().getSerializableExtra("EXTRA_MARKET_TYPE");

        setContentView(R.layout.activity_sgappointment);

        // After recreation the FragmentManager may already hold the fragment in this container.
        // Reusing it avoids adding a second copy.
        SGAppointmentFragment appointmentFragment =
                (SGAppointmentFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.contentFrame_sg_appointment);
        if (appointmentFragment == null) {
            // Create the fragment
            appointmentFragment = SGAppointmentFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    appointmentFragment,
                    R.id.contentFrame_sg_appointment);
        }

        // This has to follow the fragment lookup, because the presenter module is built from that
        // fragment. The component is rebuilt on every onCreate().
        DaggerSGAppointmentComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .sGAppointmentPresenterModule(new SGAppointmentPresenterModule(appointmentFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear() unsubscribes the current subscriptions but leaves the CompositeSubscription
        // usable for later additions.
        mSubscriptions.clear();
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        // Only FULL selects the full tab. LITE, or a null type when the extra was missing, selects
        // the lite tab.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.localytics_navigation_menu_secureStore_full
                : R.id.localytics_navigation_menu_secureStore_lite;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_name_appointment);
    }

}
