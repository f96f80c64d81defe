/*
 * Drives the appointment booking screen. It shows the NRIC and cached personal details, then loads
 * branches, the chosen branch's services and one date's free slots, and finally books a slot.
 * Requests go through use-case objects, and results are delivered to the view on the Android main
 * thread. Every error path ends in the same showBookingServiceNotAvailable call. All subscriptions
 * share one CompositeSubscription, so unsubscribe cancels whatever is still in flight, and
 * setupListeners hands this presenter to the view.
 */
package com.samsung.concierge.appointment.book;

import android.content.Context;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches;
import com.samsung.concierge.appointment.domain.usecase.GetApptSchedules;
import com.samsung.concierge.appointment.domain.usecase.GetApptServices;
import com.samsung.concierge.appointment.domain.usecase.GetAvailableSchedules;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.ProgressObservable;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SGBookApptPresenter implements SGBookApptContract.Presenter {

    private final Context mContext;
    private final SGBookApptContract.View mBookApptView;
    private final GetApptBranches mGetApptBranches;
    private final GetApptServices mGetApptServices;
    private final GetAvailableSchedules mGetAvailableSchedules;
    private final CreateApptSchedule mCreateApptSchedule;
    private final GetApptSchedules mGetAppointmentSchedules;
    private final IConciergeCache mConciergeCache;

    private final String mNricNumber;

    /**
     * Holds every request's subscription. clear() empties and cancels them but leaves the
     * composite usable, so a later subscribe can add new ones again.
     */
    private final CompositeSubscription mSubscriptions;

    SGBookApptPresenter(Context context, String nricNumber, IConciergeCache conciergeCache,
                        GetApptBranches getApptBranches, GetApptServices getApptServices,
                        GetAvailableSchedules getAvailableSchedules,
                        CreateApptSchedule createApptSchedule, GetApptSchedules mGetAppointmentSchedules,
                        SGBookApptContract.View bookApptView) {
        mContext = context;
        mNricNumber = nricNumber;
        mConciergeCache = conciergeCache;
        mGetApptBranches = getApptBranches;
        mGetApptServices = getApptServices;
        mGetAvailableSchedules = getAvailableSchedules;
        mCreateApptSchedule = createApptSchedule;
        this.mGetAppointmentSchedules = mGetAppointmentSchedules;
        mBookApptView = bookApptView;
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * The view gets its presenter only here, so this must be called before the view calls back
     * into the presenter.
     */
    void setupListeners() {
        mBookApptView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Both come from the constructor argument and the cache without waiting on a request, so
        // they are shown even when the branch load fails.
        mBookApptView.showNricNumber(mNricNumber);
        mBookApptView.showPersonalDetails(mConciergeCache.getChinchillaUser());

        // The branch list is fetched on the io scheduler, and a failure is reported as the service
        // being unavailable rather than as an empty list.
        mSubscriptions.add(mGetApptBranches.run(new GetApptBranches.RequestValues())
                .map(response -> response.getApptBranches())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apptBranches -> mBookApptView.showApptBranches(apptBranches),
                        throwable -> mBookApptView.showBookingServiceNotAvailable(throwable)));
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadApptServices(final ApptBranch apptBranch) {
        // Each service is split out of the response, stamped with the branch it was requested for
        // and regrouped by toList. An empty response therefore still yields an empty list, not an
        // error.
        Observable<List<ApptService>> observable =
                mGetApptServices.run(new GetApptServices.RequestValues(apptBranch.getId()))
                        .map(response -> response.getApptServices())
                        .flatMap(Observable::from)
                        .map(apptService -> {
                            // This mutates the service objects from the response in place, so each
                            // keeps a link to its branch for later steps.
                            apptService.setApptBranch(apptBranch);
                            return apptService;
                        }).toList();

        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apptServices -> mBookApptView.showApptServices(apptServices),
                        throwable -> mBookApptView.showBookingServiceNotAvailable(throwable)));
    }

    @Override
    public void getAvailableSchedules(final Date scheduleDate, int branchId, int serviceId) {
        // The filter uses Date.equals, which compares exact milliseconds, so scheduleDate must
        // match the server dates down to the time part. toSortedList needs AvailableSchedule to be
        // Comparable, or sorting throws a ClassCastException.
        Observable<List<AvailableSchedule>> observable =
                mGetAvailableSchedules.run(new GetAvailableSchedules.RequestValues(branchId, serviceId))
                .map(response -> response.getAvailableSchedules())
                .flatMap(Observable::from)
                .filter(availableSchedule -> availableSchedule.getScheduleDate().equals(scheduleDate))
                .toSortedList();

        // The request is wrapped in a progress dialog that shows the loading message while the
        // filtered, sorted list is built.
        mSubscriptions.add(ProgressObservable.fromObservable(observable, mContext, null,
                mContext.getResources().getString(R.string.msg_progress_dialog_loading), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableSchedules -> {
                    mBookApptView.showAvailableSchedules(availableSchedules);
                }, throwable -> mBookApptView.showBookingServiceNotAvailable(throwable)));
    }

    @Override
    public void createBooking(long scheduleId, long slotId, int branchId, int serviceId, String customerId,
                              String customerName, String customerPhoneNo) {
        Observable<CreateBookingResult> observable =
                mCreateApptSchedule.run(createBookingRequestValues(
                        scheduleId, slotId, branchId, serviceId, customerId, customerName,
                        customerPhoneNo)).map(response -> response.getBookingResult());

        mSubscriptions.add(ProgressObservable.fromObservable(observable, mContext, null,
                mContext.getResources().getString(R.string.msg_progress_dialog_loading), true, false)
                .doOnNext(createBookingResult -> mBookApptView.showCreateBookingResult(createBookingResult))
                // On success, load the customer's appointments and show the first one
                .flatMap(createBookingResult -> {
                    // Only SUCCESS fetches the customer's appointments. Any other result completes
                    // empty, so showBookingDetail is not called. After success, first() takes the
                    // first appointment in the returned list; if that list is empty, first()
                    // errors and the view gets showBookingServiceNotAvailable even though the
                    // booking succeeded.
                    if (createBookingResult == CreateBookingResult.SUCCESS) {
                        return mGetAppointmentSchedules.run(new GetApptSchedules.RequestValues(customerId))
                                .map(response -> response.getApptSchedules())
                                .flatMap(Observable::from).first();
                    }
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appointmentSchedule -> mBookApptView.showBookingDetail(appointmentSchedule),
                        throwable -> mBookApptView.showBookingServiceNotAvailable(throwable)));
    }

    /**
     * Merges the caller's booking fields with device data: the colour code looked up in the cache
     * by model code, plus the IMEI, model, serial and product code from DeviceUtil.
     */
    private CreateApptSchedule.RequestValues createBookingRequestValues(
            long scheduleId, long slotId, int branchId, int serviceId, String customerId,
            String customerName, String customerPhoneNo) {
        return new CreateApptSchedule.RequestValues(scheduleId, slotId, branchId, serviceId,
                customerId, customerName, customerPhoneNo,
                mConciergeCache.getColorCodeByModelCode(DeviceUtil.getModel()),
                DeviceUtil.getIMEI(mContext), DeviceUtil.getModel(), DeviceUtil.getSerial(),
                DeviceUtil.getProductCode());
    }
}
