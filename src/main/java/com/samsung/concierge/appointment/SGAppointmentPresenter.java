/*
 * Validates the typed NRIC, looks up appointment schedules for it and routes the first result to
 * the view according to the chosen mode. submit rejects text that is empty or passes neither the
 * NRIC nor the FIN check. Otherwise it starts a lookup whose subscription stays in mSubscriptions
 * until unsubscribe clears it. handleApptSchedule then maps the mode, and whether a schedule was
 * found, onto one of four view calls.
 */
package com.samsung.concierge.appointment;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;
import com.samsung.concierge.util.NricUtils;
import com.samsung.concierge.util.ProgressObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SGAppointmentPresenter implements SGAppointmentContract.Presenter {

    private final GetApptSchedules mGetAppointmentSchedules;
    private final SGAppointmentContract.View mAppointmentView;

    private final Context mContext;

    private final CompositeSubscription mSubscriptions;

    SGAppointmentPresenter(
            Context context,
            GetApptSchedules getAppointmentSchedules,
            SGAppointmentContract.View appointmentView) {

        mContext = context;
        mGetAppointmentSchedules = getAppointmentSchedules;
        mAppointmentView = appointmentView;
        mSubscriptions = new CompositeSubscription();

    }

    /**
     * Registers this presenter with the view. It has to run before the fragment's onViewCreated,
     * which calls subscribe through the presenter.
     */
    void setupListeners() {
        mAppointmentView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The order here fixes what the spinner positions mean: index 0 is the new booking entry,
        // which the fragment turns into isNewBooking.
        List<String> menu = new ArrayList<>(Arrays.asList(mContext.getString(R.string.book_new_appt),
                mContext.getString(R.string.c_or_e_existing_appt)));
        mAppointmentView.showMenu(menu);
    }


    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void submit(boolean isNewBooking, String nricNumber) {
        // Check the nric number
        if (TextUtils.isEmpty(nricNumber) ||
                (!NricUtils.isNRICValid(nricNumber) && !NricUtils.isFINValid(nricNumber))) {
            mAppointmentView.showInvalidNricNumber();
            return;
        }

        // Flattens the schedule list into single items and keeps only the first. For example, two
        // schedules emit the first one, and an empty list emits null.
        Observable<AppointmentSchedule> source = mGetAppointmentSchedules
                .run(new GetApptSchedules.RequestValues(nricNumber))
                .map(responseValue -> responseValue.getApptSchedules())
                .switchMap(Observable::from)
                .firstOrDefault(null);

        mSubscriptions.add(ProgressObservable
                .fromObservable(source, mContext, null, mContext.getResources().getString(R.string.loading), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        apptSchedule -> handleApptSchedule(isNewBooking, nricNumber, apptSchedule),
                        mAppointmentView::showBookingServiceNotAvailable));
    }

    void handleApptSchedule(boolean isNewBooking, String nricNumber, AppointmentSchedule apptSchedule) {
        // The fragment may have been removed while the lookup was running.
        if (!mAppointmentView.isActive()) {
            return;
        }
        // A new booking is only allowed when no appointment exists yet
        if (isNewBooking) {
            if (apptSchedule == null) {
                mAppointmentView.startBookAppointment(nricNumber);
            } else {
                mAppointmentView.showExistingAppointmentMessage();
            }
        } else {
            if (apptSchedule == null) {
                mAppointmentView.showDoesNotExistAppointmentMessage();
            } else {
                mAppointmentView.showCancelOrEditAppointment(apptSchedule);
            }
        }
    }
}
