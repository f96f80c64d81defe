/*
 * Hosts the appointment detail screen inside the main shell. start() packs the market type, an
 * optional booking and a confirm-page flag into an Intent. onCreate() unpacks them, attaches
 * AppointmentDetailFragment and injects a presenter built from that fragment and data. For
 * calendar access, onShowCalendarPermissionDialog explains the request and asks for
 * WRITE_CALENDAR, and onRequestPermissionsResult tells the fragment to add the event once the
 * permission is granted.
 */
package com.samsung.concierge.supports.appointment.detail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.EnumUtil;

import javax.inject.Inject;

public class AppointmentDetailActivity extends MainActivity implements
        AppointmentDetailFragment.OnAppointmentDetailFragmentListener {

    private AppointmentDetailFragment mAppointDetailFragment;
    private CommonUtils.MARKET_TYPE mMarketType;
    private Booking mBooking;
    private boolean mIsConfirmPage;

    @Inject
    AppointmentDetailPresenter mAppointmentDetailPresenter;

    /**
     * The extra keys here must match those read in onCreate. booking may be null, in which case
     * mBooking is null on the detail screen.
     */
    public static void start(@NonNull Context context, @NonNull CommonUtils.MARKET_TYPE marketType,
                             @Nullable Booking booking, boolean isConfirmPage) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        EnumUtil.serialize(marketType).to(intent);
        intent.putExtra("AppointmentDetailActivity.current_booking", booking);
        intent.putExtra("AppointmentDetailActivity.is_confirm_page", isConfirmPage);
        // NEW_TASK lets a non-activity Context start this screen; CLEAR_TOP removes activities
        // above an existing instance in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the component is built because the presenter module takes
        // mBooking and mIsConfirmPage; a missing confirm flag defaults to false.
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        mIsConfirmPage = getIntent().getBooleanExtra("AppointmentDetailActivity.is_confirm_page", false);
        mBooking = (Booking) getIntent().getSerializableExtra("AppointmentDetailActivity.current_booking");
        setContentView(R.layout.appointment_detail_layout);

        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up first and added only when absent, avoiding duplicates.
        mAppointDetailFragment =
                (AppointmentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mAppointDetailFragment == null) {
            mAppointDetailFragment = AppointmentDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mAppointDetailFragment,
                    R.id.contentFrame);
        }


        // Built after the fragment exists, since AppointmentDetailPresenterModule is given that
        // fragment; inject(this) then fills mAppointmentDetailPresenter.
        DaggerAppointmentDetailComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .appointmentDetailPresenterModule(new AppointmentDetailPresenterModule(mAppointDetailFragment,
                        mBooking, mIsConfirmPage))
                .build()
                .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.booking);
    }

    @Override
    public String getLocalyticsScreenName() {
        return "BookingConfirmScreen";
    }

    @Override
    protected int getDefaultTabId() {
        // The FULL market selects the support tab; every other market type selects the retail tab.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.bottomBarSupport : R.id.bottomBarRetail;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 4321 must match the code passed in onShowCalendarPermissionDialog; any other code
            // gets only the superclass handling.
            case 4321: {
                // grantResults is empty when the request is interrupted, so the length check
                // treats that case like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    if (mAppointDetailFragment != null) {
                        mAppointDetailFragment.addEventToCalendar();
                    }
                } else {
                    // Permission Denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)) {
                        // Never ask again selected, or device policy prohibits the app from having that permission.

                        showHtmlExplanation(R.string.enable_calendar_settings, R.string.settings, (di, i) -> {
                            // Sends the user to settings because the system will not show the
                            // permission prompt again.
                            openSettings();
                            di.dismiss();
                        }, R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        });
                    }
                }
            }

        }
    }

    @Override
    protected void showHtmlExplanation(@StringRes int msgResId, @StringRes int posResId,
                                          @NonNull DialogInterface.OnClickListener posClickListener, @StringRes int negResId,
                                           @Nullable DialogInterface.OnClickListener negClickListener) {
        super.showHtmlExplanation(msgResId, posResId, posClickListener, negResId, negClickListener);
    }

    @Override
    public void openSettings() {
        super.openSettings();
    }

    /**
     * Listener callback from the fragment. It shows an explanation first and asks the system for
     * WRITE_CALENDAR only when the user taps grant, so the result returns to
     * onRequestPermissionsResult with code 4321.
     */
    @Override
    public void onShowCalendarPermissionDialog() {
        showHtmlExplanation(R.string.permission_explain_calendar_html, R.string.grant, (dialog, which) -> {
            ActivityCompat.requestPermissions(AppointmentDetailActivity.this,
                    new String[]{Manifest.permission.WRITE_CALENDAR},
                    4321);
            dialog.dismiss();
        }, R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
    }

}
