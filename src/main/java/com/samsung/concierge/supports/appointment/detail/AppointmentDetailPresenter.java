/*
 * Runs the appointment detail screen's requests and reports their results to the view. The booking
 * and the confirm-page flag come in through the constructor, and getBookingDetail returns the
 * current booking, which a successful reschedule replaces. Each of the three operations builds an
 * observable from a use case, wraps it with ProgressObservable.fromObservable and a resource
 * string, and adds the subscription to one CompositeSubscription that unsubscribe clears. Success
 * goes to a View callback. Failures print a stack trace, and delete and reschedule also show a
 * short toast.
 */
package com.samsung.concierge.supports.appointment.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.supports.appointment.events.RefreshAppointmentEvent;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase;
import com.samsung.concierge.supports.usecase.DeleteBookingUseCase;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase;
import com.samsung.concierge.util.ProgressObservable;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class AppointmentDetailPresenter implements AppointmentDetailContract.Presenter {

    private final static String TAG = AppointmentDetailPresenter.class.getSimpleName();

    private Context mContext;

    @Nullable
    private final AppointmentDetailContract.View mView;

    private final IConciergeCache mConciergeCache;

    /**
     * Not final: a successful reschedule swaps in the returned booking, and rescheduleAppointment
     * does nothing while this is null.
     */
    private Booking mBooking;

    private boolean mIsConfirmPage;

    private final Navigation mNavigation;

    private final GetBookingTimeSlotsUseCase mGetBookingTimeSlotsUseCase;

    private final DeleteBookingUseCase mDeleteBookingUseCase;

    private final CreateBookingUseCase mCreateBookingUseCase;

    /**
     * Gathers one subscription per request. Subscriptions are not removed one by one here; they
     * are only cleared together in unsubscribe.
     */
    private CompositeSubscription mSubscriptions;

    AppointmentDetailPresenter(@NonNull Context context,
                               @NonNull AppointmentDetailContract.View appointmentDetailView,
                               Booking booking,
                               boolean isConfirmPage,
                               @NonNull IConciergeCache conciergeCache,
                               @NonNull Navigation navigation,
                               @NonNull GetBookingTimeSlotsUseCase getBookingTimeSlotsUseCase,
                               @NonNull DeleteBookingUseCase deleteBookingUseCase,
                               @NonNull CreateBookingUseCase createBookingUseCase) {

        mContext = context;
        mView = appointmentDetailView;
        mBooking = booking;
        mIsConfirmPage = isConfirmPage;
        mConciergeCache = conciergeCache;
        mNavigation = navigation;
        mGetBookingTimeSlotsUseCase = getBookingTimeSlotsUseCase;
        mDeleteBookingUseCase = deleteBookingUseCase;
        mCreateBookingUseCase = createBookingUseCase;
        // The MultipleAssignmentSubscription is the composite's first member, and clear()
        // unsubscribes it along with the request subscriptions.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * The view receives this presenter only once this runs. It is separate from the constructor,
     * so it must be called before the view issues any requests.
     */
    void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * Nothing is loaded on subscribe, because the booking already arrived through the constructor.
     */
    @Override
    public void subscribe() {}

    @Override
    public void unsubscribe() {
        // clear() unsubscribes and removes the collected subscriptions but leaves the composite
        // open, so requests made after this are still tracked. Calling unsubscribe() on the
        // composite would instead cancel them at once.
        mSubscriptions.clear();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public Booking getBookingDetail() {
        return mBooking;
    }

    @Override
    public boolean shouldShowConfirmPage() {
        return mIsConfirmPage;
    }

    @Override
    public void getTimeSlots(String date, long locId) {
        // The results are moved to the main thread before they reach the view.
        mSubscriptions.add(
                ProgressObservable.fromObservable(mGetBookingTimeSlotsUseCase.run(
                        new GetBookingTimeSlotsUseCase.RequestValues(date, locId)),
                        mContext, null, mContext.getResources().getString(2131296618),
                        true, false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GetBookingTimeSlotsUseCase.ResponseValue>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                // A failed lookup is only logged, and the view gets no callback.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(GetBookingTimeSlotsUseCase.ResponseValue responseValue) {
                                List<BookingTimeSlot> bookingTimeSlots = responseValue.getTimeSlots();
                                // A response without a slot list is skipped, while an empty list
                                // is still passed to the view.
                                if (bookingTimeSlots != null) {
                                    mView.updateCalendarWithTimeSlots(bookingTimeSlots);
                                }
                            }
                        }));
    }

    @Override
    public void deleteAppointment(long bookingId) {
        // Deletes by the id passed in, not by the held booking's id.
        mSubscriptions.add(
                ProgressObservable.fromObservable(mDeleteBookingUseCase.run(
                        new DeleteBookingUseCase.RequestValues(bookingId)),
                        mContext, null, mContext.getResources().getString(2131296618),
                        true, false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DeleteBookingUseCase.ResponseValue>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, mContext.getString(2131297166),
                                        Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(DeleteBookingUseCase.ResponseValue responseValue) {
                                Booking booking = responseValue.getBooking();
                                // The refresh event is posted only when the response carries a
                                // booking and the bus reports observables. Either way, the view is
                                // then told that the delete succeeded.
                                if (booking != null && RxEventBus.sAppBusSimple.hasObervables()) {
                                    RxEventBus.sAppBusSimple.post(new RefreshAppointmentEvent(booking));
                                }
                                mView.onSuccessDeleteAppointment();
                            }
                        }));
    }

    @Override
    public void rescheduleAppointment(String selectedTimeSlot) {
        // With no booking held, rescheduling does nothing: no request is made and no callback
        // fires.
        if (mBooking != null) {
            // Delete the existing booking
            Observable<Booking> observable = mDeleteBookingUseCase
                    .run(new DeleteBookingUseCase.RequestValues(mBooking.engagis_booking_id))
                    .map(deleteBookingResponseValue -> deleteBookingResponseValue.getBooking())
                    .map(booking -> {
                        // Create a new booking with this storeCode and booking dateTime
                        booking.dateTimeBooking = selectedTimeSlot;
                        // The booking returned by delete becomes the template for create: it gets
                        // the selected time and the held booking's store code. If delete returns
                        // no booking, this lambda throws and the chain ends in onError with the
                        // toast.
                        booking.storeCode = mBooking.storeCode;
                        return booking;
                    })
                    .flatMap(booking -> mCreateBookingUseCase.run(new CreateBookingUseCase.RequestValues(booking)))
                    .map(createBookingResponseValue -> createBookingResponseValue.getBooking());

            // Example: for slot S, the chain deletes mBooking.engagis_booking_id, creates a
            // booking whose dateTimeBooking is S, and delivers that one Booking to onNext.
            mSubscriptions.add(
                    ProgressObservable.fromObservable(observable, mContext,
                            null,
                            mContext.getString(2131296618), true,
                            false)
                            .subscribe(new Subscriber<Booking>() {
                                @Override
                                public void onCompleted() {}

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, mContext.getString(2131297166),
                                            Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(Booking booking) {
                                    // A null result is dropped: mBooking stays as it was and the
                                    // view gets no callback.
                                    if (booking != null) {
                                        // The store code is copied once more onto create's result,
                                        // which then becomes mBooking. Its engagis_booking_id is
                                        // set from its id so that a later reschedule deletes this
                                        // new booking.
                                        booking.storeCode = mBooking.storeCode;
                                        mBooking = booking;
                                        mBooking.engagis_booking_id = booking.id;
                                        mView.onSuccessReScheduleAppointment(mBooking);
                                    }
                                }
                            })
            );
        }
    }
}
