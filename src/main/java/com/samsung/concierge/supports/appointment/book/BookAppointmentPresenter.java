/*
 * Links the booking form to three use cases: loading visit reasons, loading time slots for a day
 * and location, and creating a booking. Each request is wrapped by ProgressObservable with the
 * loading text, delivered on the Android main thread, and added to one CompositeSubscription, so
 * unsubscribe cancels every request still running. Results go to the view only when the returned
 * list or booking is non-null, and each failure shows the same toast and prints the stack trace.
 * setupListeners hands this presenter to the view and must run before the view's onViewCreated.
 */
package com.samsung.concierge.supports.appointment.book;

import android.content.Context;
import android.widget.Toast;

import com.samsung.concierge.R;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.supports.usecase.CreateBookingUseCase;
import com.samsung.concierge.supports.usecase.GetBookingReasonsUseCase;
import com.samsung.concierge.supports.usecase.GetBookingTimeSlotsUseCase;
import com.samsung.concierge.util.ProgressObservable;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class BookAppointmentPresenter implements BookAppointmentContract.Presenter {
    private static final String TAG = BookAppointmentPresenter.class.getSimpleName();

    /**
     * The form this presenter updates; it also supplies the cache and navigation that the form
     * reads.
     */
    private final BookAppointmentContract.View mView;

    private final IConciergeCache mConciergeCache;
    private final Navigation mNavigation;
    /**
     * Used for the progress wrapper, the loading text and every error toast.
     */
    private Context mContext;
    private final GetBookingReasonsUseCase mGetBookingReasonsUseCase;
    private final GetBookingTimeSlotsUseCase mGetBookingTimeSlotsUseCase;
    private final CreateBookingUseCase mCreateBookingUseCase;
    /**
     * Holds every running request so that they can all be cancelled together.
     */
    private CompositeSubscription mSubscriptions;

    BookAppointmentPresenter(Context context,
                             BookAppointmentContract.View bookAppointmentContractView,
                             IConciergeCache conciergeCache,
                             Navigation navigation,
                             GetBookingReasonsUseCase getBookingReasonsUseCase,
                             GetBookingTimeSlotsUseCase getBookingTimeSlotsUseCase,
                             CreateBookingUseCase createBookingUseCase) {
        mContext = context;
        mView = bookAppointmentContractView;
        mConciergeCache = conciergeCache;
        mNavigation = navigation;
        mGetBookingReasonsUseCase = getBookingReasonsUseCase;
        mGetBookingTimeSlotsUseCase = getBookingTimeSlotsUseCase;
        mCreateBookingUseCase = createBookingUseCase;
        // The composite starts with one MultipleAssignmentSubscription as a member; request
        // subscriptions are added next to it.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * Gives the view its presenter; subscribe and the view's setupUI depend on this having run.
     */
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Only reasons load at start; time slots are fetched when a date is chosen.
        getReasonForVisits();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes and removes the members but leaves the composite open, so a recreated
        // view can call subscribe and add new requests.
        mSubscriptions.clear();
    }

    @Override
    public IConciergeCache getConciergeCache() {
        return mConciergeCache;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    public void getReasonForVisits() {
        // The reasons request takes no parameters; the response arrives on the main thread so the
        // view can update the spinner directly.
        mSubscriptions.add(ProgressObservable.fromObservable(mGetBookingReasonsUseCase.run(new GetBookingReasonsUseCase.RequestValues()), mContext, null, mContext.getResources().getString(R.string.booking_loading_text), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBookingReasonsUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure shows a message, and the spinner keeps its earlier adapter.
                        Toast.makeText(mContext, mContext.getString(R.string.booking_error_snack_message), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GetBookingReasonsUseCase.ResponseValue responseValue) {
                        List<BookingReason> reasons = responseValue.getReasons();
                        // A null reason list is dropped with no message; an empty list is passed
                        // on and the view then ignores it.
                        if (reasons != null) {
                            mView.updateReasonsSpinnerUI(reasons);
                        }
                    }
                })
        );
    }

    @Override
    public void getTimeSlots(String dateTime, long locationId) {
        // dateTime is the yyyy-MM-dd string built by the view, and locationId is the selected
        // centre's location id.
        mSubscriptions.add(ProgressObservable.fromObservable(mGetBookingTimeSlotsUseCase.run(new GetBookingTimeSlotsUseCase.RequestValues(dateTime, locationId)), mContext, null, mContext.getResources().getString(R.string.booking_loading_text), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetBookingTimeSlotsUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure shows a message, and the chosen date stays selected.
                        Toast.makeText(mContext, mContext.getString(R.string.booking_error_snack_message), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GetBookingTimeSlotsUseCase.ResponseValue responseValue) {
                        List<BookingTimeSlot> bookingTimeSlots = responseValue.getTimeSlots();
                        // A null slot list leaves the calendar as it is, with no message.
                        if (bookingTimeSlots != null) {
                            mView.updateCalendarWithTimeSlots(bookingTimeSlots);
                        }
                    }
                })
        );
    }

    @Override
    public void createBooking(final Booking booking) {
        mSubscriptions.add(ProgressObservable.fromObservable(mCreateBookingUseCase.run(new CreateBookingUseCase.RequestValues(booking)), mContext, null, mContext.getResources().getString(R.string.booking_loading_text), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateBookingUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here gives the user visible feedback.
                        Toast.makeText(mContext, mContext.getString(R.string.booking_error_snack_message), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CreateBookingUseCase.ResponseValue responseValue) {
                        Booking bookingResult = responseValue.getBooking();
                        // A response with no booking leaves the form open and shows nothing.
                        if (bookingResult != null) {
                            mView.onCreateBookingResultSuccess(booking);
                        }
                    }
                })
        );
    }
}
