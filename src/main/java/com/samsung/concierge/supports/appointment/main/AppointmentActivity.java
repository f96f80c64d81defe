/*
 * Hosts the appointment screen. Callers launch it with a market type stored in the Intent, and
 * onCreate reads that type back. It then attaches or reuses the appointment fragment and builds a
 * Dagger component that wires the presenter to that fragment and injects this activity. The market
 * type is used only to choose the default tab.
 */
package com.samsung.concierge.supports.appointment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.EnumUtil;

import javax.inject.Inject;

public class AppointmentActivity extends MainActivity {

    private CommonUtils.MARKET_TYPE mMarketType;

    @Inject AppointmentPresenter mAppointmentPresenter;

    /**
     * Both launch paths encode the market type with EnumUtil so onCreate can decode it from the
     * Intent; start launches at once, while newIntent returns the Intent for the caller to use.
     */
    public static void start(Context context, CommonUtils.MARKET_TYPE marketType) {
       Intent starter = new Intent(context, AppointmentActivity.class);
        EnumUtil.serialize(marketType).to(starter);
        context.startActivity(starter);
    }

    public static Intent newIntent(Context context, CommonUtils.MARKET_TYPE marketType) {
        Intent intent = new Intent(context, AppointmentActivity.class);
        EnumUtil.serialize(marketType).to(intent);
        return intent;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.appt_locs_and_appts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        setContentView(R.layout.activity_repairs);


        // After a configuration change the fragment manager restores the earlier fragment in
        // contentFrame, so a new one is added only when none is found, which avoids stacking
        // duplicates.
        AppointmentFragment appointmentFragment = (AppointmentFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (appointmentFragment == null) {
            appointmentFragment = AppointmentFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), appointmentFragment, R.id.contentFrame);
        }

        // Runs after the fragment is known because AppointmentPresenterModule takes it as the
        // view; injection fills mAppointmentPresenter together with the fields inherited from the
        // superclasses.
        DaggerAppointmentComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .appointmentPresenterModule(new AppointmentPresenterModule(appointmentFragment))
                .build().inject(this);
    }

    /**
     * Any market type other than FULL, null included, selects the lite settings tab.
     */
    @Override
    protected int getDefaultTabId() {
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.settings : R.id.settings_lite;
    }
}
