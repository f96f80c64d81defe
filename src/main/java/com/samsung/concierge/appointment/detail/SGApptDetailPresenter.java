/*
 * Presenter for an appointment detail screen. subscribe() shows the stored schedule, looks up its
 * branch and that branch's first service, and caches both in fields. The other actions read that
 * shared state: cancelling, rescheduling (cancel, then create a new booking), listing open slots
 * for a date, opening directions, and adding a calendar event once WRITE_CALENDAR is granted. The
 * schedule object is updated in place after a successful reschedule, so later cancels and calendar
 * events use the new slot. Screen subscriptions go into one composite that unsubscribe() clears,
 * and the permission request is tracked on its own.
 */
package com.samsung.concierge.appointment.detail;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.model.CancelBookingResult;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;
import com.samsung.concierge.appointment.domain.usecase.CancelApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.CreateApptSchedule;
import com.samsung.concierge.appointment.domain.usecase.GetApptBranches;
import com.samsung.concierge.appointment.domain.usecase.GetApptServices;
import com.samsung.concierge.appointment.domain.usecase.GetAvailableSchedules;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.UiHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SGApptDetailPresenter implements SGApptDetailContract.Presenter {

    private final SGApptDetailContract.View mApptDetailView;
    private final IConciergeCache mConciergeCache;
    private final GetApptBranches mGetApptBranches;
    private final Navigation mNavigation;
    private final GetApptServices mGetApptServices;
    private final CreateApptSchedule mCreateApptSchedule;
    private final CancelApptSchedule mCancelApptSchedule;
    private final GetAvailableSchedules mGetAvailableSchedules;
    /**
     * The booking being shown; getApptSchedule returns this same object, and a successful
     * reschedule overwrites its slot fields.
     */
    private AppointmentSchedule mApptSchedule;
    /**
     * Null until subscribe() finds the matching branch; getDirections checks for null, but
     * addToCalendar reads it directly.
     */
    private ApptBranch mApptBranch;
    /**
     * First service of the branch, set only when the whole subscribe() chain succeeds;
     * addToCalendar reads it without a null check.
     */
    private ApptService mApptService;
    /**
     * Under RxJava 1, anything added after unsubscribe() is unsubscribed at once, so actions
     * called after teardown produce no result.
     */
    private final CompositeSubscription mSubscriptions;
    private final Context mContext;
    /**
     * Kept apart from the composite so each new permission request can replace the previous one.
     */
    private Subscription mPermissionSubscription;

    /**
     * Only stores dependencies; the view learns of this presenter only when setupListeners() is
     * called.
     */
    SGApptDetailPresenter(Context context,
                          IConciergeCache conciergeCache,
                          Navigation navigation,
                          AppointmentSchedule appointmentSchedule,
                          GetApptBranches getApptBranches,
                          GetApptServices getApptServices,
                          CreateApptSchedule createApprSchedule,
                          CancelApptSchedule cancelApptSchedule,
                          GetAvailableSchedules getAvailableSchedules,
                          SGApptDetailContract.View view) {
        mContext = context;
        mConciergeCache = conciergeCache;
        mNavigation = navigation;
        mApptSchedule = appointmentSchedule;
        mGetApptBranches = getApptBranches;
        mGetApptServices = getApptServices;
        mCreateApptSchedule = createApprSchedule;
        mCancelApptSchedule = cancelApptSchedule;
        mGetAvailableSchedules = getAvailableSchedules;

        mApptDetailView = view;
        mSubscriptions = new CompositeSubscription();
    }

    void setupListeners() {
        mApptDetailView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Flow: emit the schedule, show its detail on the main thread, fetch all branches and take
        // the first whose id matches the schedule's branch id. If none matches, first() signals an
        // error, which reaches showBookingServiceNotAvailable.
        Observable<ApptService> purposeObs =
                Observable.just(mApptSchedule)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(mApptDetailView::showApptBookingDetail)
                        .flatMap(apptSchedule ->
                            mGetApptBranches.run(new GetApptBranches.RequestValues())
                                .map(responseValue -> responseValue.getApptBranches())
                                .flatMap(Observable::from)
                                .first(branch -> branch.getId() == apptSchedule.getBranchId())
                        ).doOnNext(mApptDetailView::showApptWhere)
                        .flatMap(branch -> {
                            // Stored before the service lookup, so directions still work if
                            // fetching services fails.
                            mApptBranch = branch;
                            // Only the first service of the branch is used; an empty list makes
                            // first() fail and routes to the error callback.
                            return mGetApptServices.run(new GetApptServices.RequestValues(branch.getId()))
                                    .map(services -> services.getApptServices())
                                    .flatMap(Observable::from)
                                    .first();
                        });

        // Wraps the chain with ProgressObservable, passing the please-wait string; the same
        // wrapping is used for each network action below.
        mSubscriptions.add(ProgressObservable.fromObservable(purposeObs,
                mContext,
                null,
                mContext.getResources().getString(R.string.dialog_please_wait),
                true,
                false)
                .observeOn(AndroidSchedulers.mainThread())

                .doOnNext(apptService -> mApptService = apptService)
                .subscribe(mApptDetailView::showPurpose,
                           mApptDetailView::showBookingServiceNotAvailable));
    }

    @Override
    public void unsubscribe() {
        // Clears every screen subscription at once; the permission subscription is not in the
        // composite, so it is released separately.
        mSubscriptions.unsubscribe();
        if ((mPermissionSubscription != null) && (!mPermissionSubscription.isUnsubscribed())) {
            mPermissionSubscription.unsubscribe();
        }
    }

	@Override
    public void cancelBooking() {
        // The request is built from the schedule's current ids, so after a reschedule this cancels
        // the new slot.
        Observable<CancelBookingResult> cancelObs = mCancelApptSchedule
                .run(cancelBookingRequestValues())
                .map(responseValue -> responseValue.getBookingResult());

        // The cancel result goes to the view whatever its value; only thrown errors go to
        // showBookingServiceNotAvailable.
        mSubscriptions.add(ProgressObservable.fromObservable(cancelObs,
                mContext,
                null,
                mContext.getResources().getString(R.string.dialog_please_wait),
                true,
                false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mApptDetailView::showCancelBookingResult,
                           mApptDetailView::showBookingServiceNotAvailable));
    }

    @Override
    public void getDirections() {
        // Does nothing until subscribe() has stored a branch; the coordinates are passed to the
        // view as strings.
        if (mApptBranch != null) {
            mApptDetailView.showDirections(String.valueOf(mApptBranch.getLat()), String.valueOf(mApptBranch.getLng()));
        }
    }

    @Override
    public void cancelAndCreateBooking(AvailableSchedule availableSchedule) {
        // The old booking is cancelled first, and a new one is created only if that cancel returns
        // SUCCESS.
        Observable<CreateBookingResult> createObs =
                mCancelApptSchedule.run(cancelBookingRequestValues())
                        .map(responseValue -> responseValue.getBookingResult())
                        .switchMap(cancelBookingResult -> {
                          if (cancelBookingResult == CancelBookingResult.SUCCESS) {
                              return createBooking(availableSchedule.getScheduleId(), availableSchedule.getSlotId())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .doOnNext(createBookingResult -> {
                                          // The old booking is already cancelled, so report it.
                                          if (createBookingResult != CreateBookingResult.SUCCESS) {
                                              mApptDetailView.showCancelBookingResult(cancelBookingResult);
                                          }
                                      });
                          } else {
                              // The cancel failed, so the old booking still stands; FAIL is
                              // emitted without trying to create a new one.
                              return Observable.just(CreateBookingResult.FAIL);
                          }
                      });


        // Every create result is shown as the reschedule outcome. Only SUCCESS goes on to update
        // the schedule and redraw the detail; any other result emits nothing further.
        Observable<AppointmentSchedule> rescheduleObs =
                ProgressObservable.fromObservable(createObs,
                        mContext,
                        null,
                        mContext.getResources().getString(R.string.dialog_please_wait),
                        true,
                        false)
                        .doOnNext(mApptDetailView::showRescheduleBookingResult)
                        .flatMap(createBookingResult -> {
                            if (createBookingResult == CreateBookingResult.SUCCESS) {
                                // These setters change the shared schedule object in place, so
                                // later calls to cancelBookingRequestValues, addToCalendar and
                                // getApptSchedule see the new slot.
                                mApptSchedule.setScheduleDate(availableSchedule.getScheduleDate());
                                mApptSchedule.setScheduleStartTime(availableSchedule.getScheduleStartTime());
                                mApptSchedule.setScheduleEndTime(availableSchedule.getScheduleEndTime());
                                mApptSchedule.setScheduleTime(availableSchedule.getScheduleTime());
                                mApptSchedule.setSlotId(availableSchedule.getSlotId());
                                mApptSchedule.setScheduleId(availableSchedule.getScheduleId());
                                mApptSchedule.setScheduleDateString(availableSchedule.getScheduleDateString());
                                return Observable.just(mApptSchedule);
                            } else {
                                // Emitting nothing means showApptBookingDetail is not called and
                                // the screen keeps the old details.
                                return Observable.empty();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());

        // Errors from the cancel, the create or the progress wrapper all end in
        // showBookingServiceNotAvailable.
        mSubscriptions.add(rescheduleObs.subscribe(mApptDetailView::showApptBookingDetail,
                mApptDetailView::showBookingServiceNotAvailable));
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public void addEventToCalendar() {
        // The calendar insert runs only from the permission flow, after the user grants access.
        checkWriteCalendarPermission();
    }

    @Override
    public AppointmentSchedule getApptSchedule() {
        return mApptSchedule;
    }

    @Override
    public void getAvailableSchedules(Date scheduleStartDate) {
        // Fetches every slot for the branch and service, keeps those whose schedule date equals
        // the given Date, and sorts them into one list, which may be empty. Date.equals compares
        // exact milliseconds, so a date that carries a time of day matches only that same instant.
        // toSortedList() with no comparator needs AvailableSchedule to be Comparable; otherwise
        // sorting throws ClassCastException.
        Observable<List<AvailableSchedule>> availSchedulesObs =
                mGetAvailableSchedules.run(new GetAvailableSchedules.RequestValues(mApptSchedule.getBranchId(), mApptSchedule.getServiceId()))
                .map(responseValue -> responseValue.getAvailableSchedules())
                .flatMap(Observable::from)
                .filter(avail -> avail.getScheduleDate().equals(scheduleStartDate))
                .toSortedList();

        mSubscriptions.add(ProgressObservable.fromObservable(availSchedulesObs,
                mContext,
                null,
                mContext.getResources().getString(R.string.dialog_please_wait),
                true,
                false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(availableSchedules -> mApptDetailView.showAvailableSchedules(availableSchedules),
                        mApptDetailView::showBookingServiceNotAvailable));
    }

    private void addToCalendar() {
        Calendar cal = Calendar.getInstance();
        // Uses the device's default time zone, which is also written as the event time zone below.
        cal.setTime(mApptSchedule.getScheduleTime());
        // scheduleTime + 60 mins
        Calendar endCalendar = (Calendar)cal.clone();
        // Adds 60 minutes, so a 14:30 start gives a 15:30 end.
        endCalendar.add(Calendar.HOUR, 1);
        long startTime = cal.getTimeInMillis();
        long endTime = endCalendar.getTimeInMillis();
        // Events are always written to the calendar whose id is 1.
        long calID = 1;

        ContentResolver cr = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startTime);
        values.put(CalendarContract.Events.DTEND, endTime);
        values.put(CalendarContract.Events.TITLE, mContext.getString(R.string.samsung_gallery_appointment));
        // Depends on subscribe() having stored the branch and the service; before that, these
        // fields are null.
        values.put(CalendarContract.Events.EVENT_LOCATION, mApptBranch.getAddress());
        values.put(CalendarContract.Events.DESCRIPTION, mApptService.getName());
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, cal.getTimeZone().getID());
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        // A null Uri means the provider did not insert the event, so no reminder is added and no
        // message is shown.
        if (uri == null) {
            return;
        }

        // get the event ID that is the last element in the Uri
        long eventID = Long.parseLong(uri.getLastPathSegment());

        // reminder one day before the appointment
        if (setReminder(cr, eventID, 24 * 60)) {
            mApptDetailView.showAddEventToCalendarMessage();
        }
    }

    private void checkWriteCalendarPermission() {
        // Cancels an earlier request that is still pending, so repeated taps do not start
        // overlapping permission flows.
        if ((mPermissionSubscription != null) && (!mPermissionSubscription.isUnsubscribed())) {
            mPermissionSubscription.unsubscribe();
        }

        mPermissionSubscription = RxPermissions.getInstance(mContext)
                .requestEach(Manifest.permission.WRITE_CALENDAR)
                .switchMap(perm -> {
                    // requestEach emits one Permission; switchMap turns it into either a single
                    // true or an empty stream.
                    if (perm.granted) {
                        // permission granted by the user.
                        return Observable.just(true);
                    } else if (perm.shouldShowRequestPermissionRationale) {
                        // user denied but hasn't checked "Don't ask again" so don't continue
                        return Observable.empty();
                    } else {
                        // user has checked "Never ask again" so user has denied. You need to take them to App Info screen
                        return UiHelper.showRequestPermissionRationale(mContext, R.string.CONDITION_REQUIRED_FOR_ADD_TO_CALENDAR)
                                .switchMap(ok -> {
                                    mNavigation.startSystemSettings();
                                    return Observable.empty();
                                });
                    }
                })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(granted -> {
            // Runs on the main thread for each true emitted, which happens once per grant.
            addToCalendar();
        }, throwable -> {
            // Errors are only printed; the user sees no message.
            throwable.printStackTrace();
        });
    }

    private Observable<CreateBookingResult> createBooking(long scheduleId, long slotId) {
        // Reduces the use case response to its booking result for the reschedule chain.
        return mCreateApptSchedule.run(createBookingRequestValues(scheduleId, slotId))
                .map(responseValue -> responseValue.getBookingResult());
    }

    private CancelApptSchedule.RequestValues cancelBookingRequestValues() {
        // Identifies the booking to cancel by its schedule, slot, branch, service and customer
        // ids, read from the current schedule.
        return new CancelApptSchedule.RequestValues(mApptSchedule.getScheduleId(),
                mApptSchedule.getSlotId(),
                mApptSchedule.getBranchId(),
                mApptSchedule.getServiceId(),
                mApptSchedule.getCustomerId());
    }

    private CreateApptSchedule.RequestValues createBookingRequestValues(long newScheduleId, long newSlotId) {
        // Combines the new schedule and slot ids with the customer details from the current
        // booking and several device values. The colour code is looked up in the cache by device
        // model.
        return new CreateApptSchedule.RequestValues(newScheduleId,
                newSlotId,
                mApptSchedule.getBranchId(),
                mApptSchedule.getServiceId(),
                mApptSchedule.getCustomerId(),
                mApptSchedule.getCustomerName(),
                mApptSchedule.getCustomerPhoneNo(),
                mConciergeCache.getColorCodeByModelCode(DeviceUtil.getModel()),
                DeviceUtil.getIMEI(mContext),
                DeviceUtil.getModel(),
                DeviceUtil.getSerial(),
                DeviceUtil.getProductCode());
    }

    /**
     * Inserts an alert reminder timeBefore minutes ahead of the event, then queries the event's
     * reminders to confirm. It returns true only when at least one reminder row is found. The
     * insert's returned Uri is not checked, because success is judged by the query, and any
     * exception gives false.
     */
    public boolean setReminder(ContentResolver cr, long eventID, int timeBefore) {
        try {

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.MINUTES, timeBefore);
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);

            Cursor c = CalendarContract.Reminders.query(cr, eventID, new String[]{
                    CalendarContract.Reminders.MINUTES});
            // moveToFirst returns false when the event has no reminder rows, which is treated as
            // failure; the cursor is closed on both branches.
            if (c.moveToFirst()) {
                System.out.println("calendar" + c.getInt(c.getColumnIndex(CalendarContract.Reminders.MINUTES)));
                c.close();
            } else {
                c.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
