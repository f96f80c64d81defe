/*
 * Opens the appointment detail screen. The static helpers build an Intent that carries the
 * appointment schedule, wrapped with Parceler, plus a boolean flag. onCreate sets a single-frame
 * layout and reuses or adds the detail fragment. It then builds a Dagger component that injects
 * the presenter, handing the presenter module the unwrapped schedule and that fragment. The extra
 * keys written in newIntent must match the ones read in onCreate, or the fragment and module get
 * defaults or null.
 */
package com.samsung.concierge.appointment.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;

import org.parceler.Parcels;

public class SGApptDetailActivity extends MainActivity {

    SGApptDetailPresenter mApptDetailPresenter;

    public static void start(Context context, AppointmentSchedule apptSchedule) {
        // Callers that pass no flag get true, whereas onCreate falls back to false when the extra
        // is missing entirely.
        start(context, apptSchedule, true);
    }

    public static void start(Context context, AppointmentSchedule apptSchedule, boolean cancelOrEdit) {
        context.startActivity(newIntent(context, apptSchedule, cancelOrEdit));
    }

    /**
     * Used directly when the caller needs the Intent itself rather than an immediate launch.
     */
    public static Intent newIntent(Context context, AppointmentSchedule apptSchedule, boolean cancelOrEdit) {
        Intent intent = new Intent(context, SGApptDetailActivity.class);
        intent.putExtra("appointment_schedule", Parcels.wrap(apptSchedule));
        intent.putExtra("cancel_or_edit_appointment", cancelOrEdit);
        return intent;
    }

    @Override public String getLocalyticsScreenName() {
        return "BookingConfirmScreen";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singleframe);

        // After recreation the fragment manager restores the existing fragment, so looking it up
        // first avoids stacking a second one in the same container.
        SGApptDetailFragment apptDetailFragment = (SGApptDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.singleframe_content);
        if (apptDetailFragment == null) {
            apptDetailFragment = SGApptDetailFragment.newInstance(getIntent().getBooleanExtra("cancel_or_edit_appointment", false));
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), apptDetailFragment, R.id.singleframe_content);
        }

        // Runs after the fragment is resolved because the presenter module receives that fragment
        // instance; mApptDetailPresenter stays null until inject returns at the end of onCreate.
        DaggerSGApptDetailComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .sGApptDetailPresenterModule(new SGApptDetailPresenterModule(Parcels.unwrap(
                        getIntent().getParcelableExtra("appointment_schedule")), apptDetailFragment))
                .build().inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.appointment_confirm_title);
    }
}
