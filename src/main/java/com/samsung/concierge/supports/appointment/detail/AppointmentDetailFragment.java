/*
 * Shows one booking either as a confirmation page or as an editable detail page, taking the
 * booking and the mode from the presenter, and lets the user cancel, reschedule or copy it into
 * the device calendar. Cancelling confirms in a dialog, then asks the presenter to delete; the
 * presenter answers through onSuccessDeleteAppointment, which closes the activity. Rescheduling
 * opens the nested dialog, whose date picker asks the presenter for slots through this fragment's
 * callback; the presenter returns them via updateCalendarWithTimeSlots, and a confirmed slot comes
 * back as onSuccessReScheduleAppointment. setPresenter must run before the view is created, and
 * the host activity must implement OnAppointmentDetailFragmentListener.
 */
package com.samsung.concierge.supports.appointment.detail;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.fragments.DatePickerFrag;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.LocationUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.subscriptions.CompositeSubscription;

public class AppointmentDetailFragment extends BaseFragment implements AppointmentDetailContract.View {

    @BindView(R.id.booking_confirm_container)
    LinearLayout mBookingConfirmContainer;

    @BindView(R.id.confirm_email_textview)
    TextView mConfirmEmailTextView;

    @BindView(R.id.ok_button)
    Button mOkButton;

    @BindView(R.id.cancel_button)
    Button mCancelButton;

    @BindView(R.id.reschedule_button)
    Button mReScheduleButton;

    @BindView(R.id.header_panel)
    RelativeLayout mHeaderPanel;

    @BindView(R.id.location_panel)
    LinearLayout mLocationPanel;

    @BindView(R.id.service_center_textview)
    TextView mServiceCenterNameTextView;

    @BindView(R.id.service_center_address_textview)
    TextView mServiceCenterAddressTextView;

    @BindView(R.id.phone_panel)
    LinearLayout mPhoneNumberPanel;

    @BindView(R.id.direction_panel)
    LinearLayout mDirectionPanel;


    @BindView(R.id.date_textview)
    TextView mDateTextView;

    @BindView(R.id.email_field)
    EditText mEmailField;

    @BindView(R.id.firstname_field)
    EditText mFirstNameField;

    @BindView(R.id.lastname_field)
    EditText mLastNameField;

    @BindView(R.id.phone_number_field)
    EditText mPhoneNumberField;

    @BindView(R.id.comment_panel)
    LinearLayout mCommentPanel;

    @BindView(R.id.comment_field)
    EditText mCommentField;

    @BindView(R.id.reasons_panel)
    LinearLayout mReasonsPanel;

    @BindView(R.id.reasons_field)
    EditText mReasonsField;

    @BindView(R.id.add_to_calendar_textview)
    TextView mAddToCalendarTextView;


    /**
     * Comes from the presenter in onViewCreated and is replaced by the rescheduled booking;
     * setDisplayTime also writes the parsed bookingDate into it, which addEventToCalendar later
     * reads.
     */
    private Booking mBooking;
    /**
     * True shows the confirmation section and OK button and hides the header, cancel and
     * reschedule buttons; false does the reverse.
     */
    private boolean isConfirmPage;
    /**
     * Kept so slot results from the presenter can be forwarded to the open dialog; restored from
     * the child FragmentManager after recreation.
     */
    private RescheduleDialogFragment mRescheduleDialogFragment;

    private AppointmentDetailContract.Presenter mPresenter;
    /**
     * Holds the permission request subscriptions; created once per fragment in onCreate but
     * cleared with each view.
     */
    private CompositeSubscription mSubscriptions;

    OnAppointmentDetailFragmentListener mFragmentCallback;

    public AppointmentDetailFragment() {
        // Required empty public constructor
    }

    public static AppointmentDetailFragment newInstance() {
        return new AppointmentDetailFragment();
    }

    /**
     * Fails at attach time with a clearer message if the activity cannot receive the
     * calendar-permission callback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // subscribe parent's event
        try {
            mFragmentCallback = (OnAppointmentDetailFragmentListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnAppointmentDetailFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubscriptions = new CompositeSubscription();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_appointment_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * The presenter must be subscribed before the booking and mode are read, and both must be set
     * before setupUI uses them. A reschedule dialog restored by the framework has lost its
     * listener, so it is found by the same tag used in rescheduleAppointment and given a new one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
        mBooking = mPresenter.getBookingDetail();
        isConfirmPage = mPresenter.shouldShowConfirmPage();
        setupUI();
        Fragment rescheduleDialog = getChildFragmentManager().findFragmentByTag(RescheduleDialogFragment.class.getSimpleName());
        if (rescheduleDialog instanceof RescheduleDialogFragment) {
            mRescheduleDialogFragment = (RescheduleDialogFragment) rescheduleDialog;
            mRescheduleDialogFragment.setListener(createRescheduleCallback());
        }
    }

    /**
     * clear() unsubscribes pending permission requests but keeps the composite usable, so a view
     * created again for this same fragment can still add to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        mSubscriptions.clear();
    }

    @Override
    public void setPresenter(AppointmentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Does nothing when there is no booking. Click listeners are attached whether or not their
     * buttons are visible.
     */
    public void setupUI() {
        if (mBooking != null) {
            // Show or hide the booking confirmation section
            mBookingConfirmContainer.setVisibility(isConfirmPage ? View.VISIBLE : View.GONE);

            // Show or hide the OK button
            mOkButton.setVisibility(isConfirmPage ? View.VISIBLE : View.GONE);
            mOkButton.setOnClickListener(view -> getActivity().finish());

            // Show or hide the header section.
            mHeaderPanel.setVisibility(isConfirmPage ? View.GONE : View.VISIBLE);
            mCancelButton.setVisibility(isConfirmPage ? View.GONE : View.VISIBLE);
            mReScheduleButton.setVisibility(isConfirmPage ? View.GONE : View.VISIBLE);

            //handle event for cancel batton
            mCancelButton.setOnClickListener(view -> cancelBooking());
            //handle event for reschedule button
            mReScheduleButton.setOnClickListener(view -> rescheduleAppointment());


            if (isConfirmPage) {
                mConfirmEmailTextView.setText(!TextUtils.isEmpty(mBooking.email) ? mBooking.email : "");
            }
            mEmailField.setText(!TextUtils.isEmpty(mBooking.email) ? mBooking.email : "");
            mFirstNameField.setText(!TextUtils.isEmpty(mBooking.firstName) ? mBooking.firstName : "");
            mLastNameField.setText(!TextUtils.isEmpty(mBooking.lastName) ? mBooking.lastName : "");

            // An empty optional field hides its whole panel instead of showing a blank field.
            if (TextUtils.isEmpty(mBooking.phone)) {
                mPhoneNumberPanel.setVisibility(View.GONE);
            } else {
                mPhoneNumberField.setText(mBooking.phone);
            }

            if (TextUtils.isEmpty(mBooking.bookingSummary)) {
                mCommentPanel.setVisibility(View.GONE);
            } else {
                mCommentField.setText(mBooking.bookingSummary);
            }

            if (TextUtils.isEmpty(mBooking.bookingReason)) {
                mReasonsPanel.setVisibility(View.GONE);
            } else {
                mReasonsField.setText(mBooking.bookingReason);
            }

            // Show Date
            setDisplayTime(mBooking);

            // Show Location details
            ServiceLocation location = AusBookingUtil.getInstance().findLocationByStoreCode(mBooking.storeCode);

            if (location != null) {
                mServiceCenterNameTextView.setText(!TextUtils.isEmpty(location.name) ? location.name : "");
                mServiceCenterAddressTextView.setText(!TextUtils.isEmpty(location.address) ? location.address : "");

                // Direction
                mDirectionPanel.setOnClickListener(view -> {
                    Intent intent = LocationUtil.createDirectionToIntent(location.lat, location.lon);
                    startActivity(intent);
                });

            } else {
                mLocationPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses the booking's time string, stores the result in mBooking and shows it. The time zone
     * is set on the formatter only after parsing, so it affects the displayed text below, not the
     * parse. Each call replaces the calendar listener and tag, so a rescheduled booking refreshes
     * both.
     */
    private void setDisplayTime(Booking booking) {

        SimpleDateFormat sdf = AusBookingUtil.getBookingTimeFormat();
        Date bookingDate = AusBookingUtil.parseDate(booking.dateTimeBooking, sdf);
        AusBookingUtil.setTimeZoneForDateFormat(sdf, booking.dateTimeBooking);

        mBooking.bookingDate = bookingDate;

        //handle event for add to calendar button
        mAddToCalendarTextView.setTag(bookingDate);
        mAddToCalendarTextView.setOnClickListener(view -> checkPermission());

        // Show formatted date
        mDateTextView.setText(AusBookingUtil.getDisplayBookingTime(bookingDate, sdf));
    }


    /**
     * requestEach emits one Permission per requested name, here only WRITE_CALENDAR. Granted adds
     * the event; denied lets the activity show its explanation dialog; errors are only printed.
     */
    private void checkPermission() {

        mSubscriptions.add(RxPermissions.getInstance(getActivity()).requestEach(Manifest.permission.WRITE_CALENDAR)
                .subscribe((Permission permission) -> {
                    if (permission.granted) {
                        addEventToCalendar();
                    } else {
                        mFragmentCallback.onShowCalendarPermissionDialog();
                    }
                }, throwable -> throwable.printStackTrace()));
    }

    /**
     * Relies on setDisplayTime having stored bookingDate. The event lasts 30 minutes: a 10:00
     * start gives a 10:30 end, because the end is cloned and moved before the zone change.
     */
    public void addEventToCalendar() {
        if (mBooking != null) {
            Date date = mBooking.bookingDate;
            Calendar beginTime = Calendar.getInstance();
            beginTime.setTime(date);
            Calendar endTime = (Calendar) beginTime.clone();
            endTime.add(Calendar.MINUTE, 30);
            AusBookingUtil.setTimeZoneforCalendar(beginTime, mBooking.dateTimeBooking);
            long calID = 1;
            ContentResolver cr = getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, beginTime.getTimeInMillis());
            values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());
            values.put(CalendarContract.Events.TITLE, getString(R.string.booking_engagius_appointmentset));
            values.put(CalendarContract.Events.DESCRIPTION, mBooking.bookingReason);
            values.put(CalendarContract.Events.CALENDAR_ID, calID);
            // The event zone comes from the start Calendar. Changing beginTime's zone above does not
            // move its instant.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, beginTime.getTimeZone().getID());
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The event could not be inserted
            if (uri == null) {
                return;
            }
            // The URI returned for an inserted event ends with the new row id, which the reminder
            // needs.
            long eventId = Long.parseLong(uri.getLastPathSegment());

            // Set reminder for before 24 hours
            if (setReminder(cr, eventId, 1440)) {

                Toast.makeText(getActivity(), getString(R.string.su_add_appointment_to_calendar), Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Attaches an alert reminder the given number of minutes before the event; returns true only
     * when the insert gave back a non-null, non-empty URI.
     */
    private boolean setReminder(ContentResolver cr, long eventID, int timeBeforeInMin) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.MINUTES, timeBeforeInMin);
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = cr.insert(CalendarContract.Reminders.CONTENT_URI, values);

        return (uri != null && !uri.equals(Uri.EMPTY));
    }

    /**
     * Only the confirm button deletes, dismissing first and passing the booking's engagis id; the
     * close icon just dismisses.
     */
    private void cancelBooking() {
        if (mBooking != null) {
            final AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
            View confirmView = getActivity().getLayoutInflater().inflate(R.layout.dialog_cancel_apointment, null);

            bld.setView(confirmView);
            final Dialog dlg = bld.create();
            //yes button
            confirmView.findViewById(R.id.confirm_button).setOnClickListener(v -> {
                if (dlg.isShowing()) {
                    dlg.dismiss();
                }
                mPresenter.deleteAppointment(mBooking.engagis_booking_id);
            });

            //no button
            confirmView.findViewById(R.id.close_button_imageview).setOnClickListener(v -> dlg.dismiss());

            dlg.show();
        }
    }

    /**
     * Deletion leaves nothing to show, so the hosting activity is closed.
     */
    @Override
    public void onSuccessDeleteAppointment() {
        getActivity().finish();
    }


    /**
     * The tag is the class's simple name, matching the lookup in onViewCreated.
     */
    private void rescheduleAppointment() {

        // The listener lives only in a field, not in the arguments, so a dialog recreated by the
        // framework gets it again in onViewCreated.
        mRescheduleDialogFragment = RescheduleDialogFragment.newInstance(mBooking);
        mRescheduleDialogFragment.setListener(createRescheduleCallback());
        mRescheduleDialogFragment.show(getChildFragmentManager(), RescheduleDialogFragment.class.getSimpleName());
    }

    /**
     * Date selections become presenter slot requests for this booking's location; a confirmed slot
     * becomes a reschedule request.
     */
    private RescheduleDialogFragment.RescheduleDialogFragmentCallback createRescheduleCallback() {
        return new RescheduleDialogFragment.RescheduleDialogFragmentCallback() {
            @Override
            public void getTimeSlotsOnDateSelelected(Calendar calendar) {

                // Locale.US keeps the digits ASCII whatever the device locale; the day is taken in
                // the formatter's default time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                String dateTime = df.format(calendar.getTime());

                mPresenter.getTimeSlots(dateTime, mBooking.locationId);

            }

            @Override
            public void onConfirmRescheduleNewTimeSlot(String timeslot) {
                mPresenter.rescheduleAppointment(timeslot);
            }
        };
    }

    /**
     * Ignored when no dialog exists or the list is empty, so an empty result shows no toast. The
     * loop stops at the first slot with a positive count: slots with 0, 0 and 2 open the time
     * selector at the third. If every count is 0, the picked date is reset and a toast explains
     * why.
     */
    @Override
    public void updateCalendarWithTimeSlots(List<BookingTimeSlot> timeSlots) {


        if (mRescheduleDialogFragment != null && !timeSlots.isEmpty()) {

            boolean available = false;
            for (BookingTimeSlot time : timeSlots) {
                if (time.available > 0) {
                    available = true;
                    break;
                }
            }
            if (available) {
                mRescheduleDialogFragment.showDateSelectorDialog(timeSlots);
            } else {
                mRescheduleDialogFragment.clearSelectedDate();

                // No available time slot on the selected date
                Toast.makeText(getActivity(), getString(R.string.booking_no_available_timeslot), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only the date display and calendar data are refreshed; name, contact and location fields
     * keep their earlier values.
     */
    @Override
    public void onSuccessReScheduleAppointment(Booking booking) {
        mBooking = booking;

        // Show Date
        setDisplayTime(booking);
    }

    /* reschedule dialog fragment*/
    public static class RescheduleDialogFragment extends DialogFragment {

        @BindView(R.id.close_button_imageview)
        ImageView mCloseButtonImageView;

        @BindView(R.id.date_panel)
        FrameLayout mDatePanel;

        @BindView(R.id.confirm_button)
        Button mConfirmButton;

        /**
         * Found or created in setupDateFragment; until then showDateSelectorDialog and
         * clearSelectedDate do nothing.
         */
        DatePickerFrag mDatePickerFrag;

        /**
         * Not stored in the arguments, so it is null after recreation until the parent sets it;
         * every use checks for null.
         */
        RescheduleDialogFragmentCallback mListener;


        private Booking mBooking;

        /**
         * The booking travels in the arguments so it survives recreation; onCreate reads it back
         * under the same key.
         */
        public static RescheduleDialogFragment newInstance(Booking booking) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("RescheduleDialogFragment.key_extra_booking_dialog", booking);
            RescheduleDialogFragment frag = new RescheduleDialogFragment();
            frag.setArguments(bundle);
            return frag;
        }

        public void setListener(RescheduleDialogFragmentCallback listener) {
            mListener = listener;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments() is non-null only when the dialog was created through newInstance.
            mBooking = (Booking) getArguments().getSerializable("RescheduleDialogFragment.key_extra_booking_dialog");

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_reschedule_dialog, container, false);
            ButterKnife.bind(this, root);
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            mCloseButtonImageView.setOnClickListener(view1 -> dismiss());

            // Stretches the date panel to the screen width minus a margin on each side: a 1080 px
            // wide screen with a 48 px margin gives 984 px.
            ViewGroup.LayoutParams params = mDatePanel.getLayoutParams();
            Point point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
            params.width = point.x - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2;
            mDatePanel.setLayoutParams(params);

            if (mBooking != null) {

                // A booking passed before setDisplayTime ran has no parsed date yet, so the picker
                // would have no date to start from.
                if (mBooking.bookingDate == null) {
                    SimpleDateFormat dateFormat = AusBookingUtil.getBookingTimeFormat();
                    mBooking.bookingDate = AusBookingUtil.parseDate(mBooking.dateTimeBooking, dateFormat);
                }
                setupDateFragment();
            }
        }

        /**
         * Reuses a picker already in the date panel, such as one restored after recreation,
         * instead of adding a second; otherwise creates one on the booking's date. The listener is
         * set in both cases because it is not restored with the fragment.
         */
        private void setupDateFragment() {

            FragmentManager fm = getChildFragmentManager();
            Fragment frag = fm.findFragmentById(R.id.date_panel);
            if (frag instanceof DatePickerFrag) {
                mDatePickerFrag = (DatePickerFrag) frag;
            } else {
                mDatePickerFrag = DatePickerFrag.createFrag(mBooking.bookingDate);
                getChildFragmentManager().beginTransaction().add(R.id.date_panel, mDatePickerFrag).commit();
            }

            // Both events ask the parent for slots on the picker's currently selected date, not
            // the calendar passed in.
            mDatePickerFrag.setListener(new DatePickerFrag.OnDateSelect() {
                @Override
                public void onDateSelected(Calendar calendar) {
                    if (mListener != null) {
                        mListener.getTimeSlotsOnDateSelelected(mDatePickerFrag.getSelectedDate());
                    }
                }

                @Override
                public void onRequestTimeChange() {

                    if (mListener != null) {
                        mListener.getTimeSlotsOnDateSelelected(mDatePickerFrag.getSelectedDate());
                    }

                }
            });

            // Does nothing until a time slot is chosen; the dialog is dismissed before the parent
            // is told, so the reschedule request follows the close.
            mConfirmButton.setOnClickListener(view -> {
                if (mDatePickerFrag.getSelectedTimeSlot() != null) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirmRescheduleNewTimeSlot(mDatePickerFrag.getSelectedTimeSlot());
                    }
                }
            });

        }

        /**
         * Called by the parent with the slots the presenter returned; opens the picker's time
         * selector for them.
         */
        public void showDateSelectorDialog(List<BookingTimeSlot> timeSlots) {
            if (mDatePickerFrag != null) {
                mDatePickerFrag.createTimeSelectorDialog(getActivity(), timeSlots);
            }
        }

        /**
         * Called by the parent when the picked date has no free slot.
         */
        public void clearSelectedDate() {
            if (mDatePickerFrag != null) {
                mDatePickerFrag.resetDatePickerFragment();
            }
        }

        /**
         * Implemented by the parent fragment in createRescheduleCallback.
         */
        public interface RescheduleDialogFragmentCallback {
            void getTimeSlotsOnDateSelelected(Calendar calendar);

            void onConfirmRescheduleNewTimeSlot(String timeslot);
        }
    }


    /**
     * The host activity implements this; it is called when calendar write permission is refused.
     */
    public interface OnAppointmentDetailFragmentListener {
        void onShowCalendarPermissionDialog();
    }
}
