/*
 * Drives a form for booking a service-centre appointment. The host passes an index into the cached
 * centre list, and setupUI pre-fills the user's details from the presenter's cache and attaches a
 * child date picker that reports back through OnDateSelect. Each date choice, or each request to
 * change the time, becomes a yyyy-MM-dd query for time slots at the centre currently selected in
 * the centre spinner, and the presenter answers through updateCalendarWithTimeSlots. On submit,
 * the fields are checked in a fixed order and the one Booking made in onCreate is filled and
 * passed to the presenter; success closes the screen and opens the booking details. setPresenter
 * must run before onViewCreated, because setupUI and subscribe both use the presenter.
 */
package com.samsung.concierge.supports.appointment.book;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.adapters.AusServiceCentreCardAdapter;
import com.samsung.concierge.fragments.DatePickerFrag;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.BookingReason;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.User;
import com.samsung.concierge.supports.appointment.adapters.ReasonToVisitAdapter;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.FormUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves both as the date picker's listener and as the contract view, so picker callbacks and
 * presenter results all come to this instance.
 */
public class BookAppointmentFragment extends BaseFragment implements DatePickerFrag.OnDateSelect, BookAppointmentContract.View {

    private static final String TAG = BookAppointmentFragment.class.getSimpleName();
    /**
     * Argument key written by newInstance and read in onCreate; a fragment made without
     * newInstance has no arguments, and getArguments() then returns null.
     */
    private static final String KEY_SERVICE_CENTER_POSITION = "service_center_pos";
    /**
     * Index into the cached service-centre list, used to pick the starting location and the
     * spinner's first selection.
     */
    private int mCenterPosition;
    /**
     * The single booking this form fills; locationId is set first in setupUI and set again from
     * the spinner in requestBooking, and repeat submits reuse the same object.
     */
    private Booking mBooking;

    @BindView(R.id.book_appt_form_scroll_view) ScrollView mScrollView;
    @BindView(R.id.book_appt_reason_spinner) MaterialSpinner mReasonsSpinner;
    @BindView(R.id.book_appt_center_spinner) MaterialSpinner mCenterSpinner;
    @BindView(R.id.book_appt_first_name_field) EditText mFirstNameField;
    @BindView(R.id.book_appt_last_name_field) EditText mLastNameField;
    @BindView(R.id.email) EditText mEmailField;
    @BindView(R.id.book_appt_phone_number_field) EditText mPhoneNumberField;
    @BindView(R.id.book_appt_comment_field) EditText mCommentField;
    @BindView(R.id.book_appt_policy_check_box) CheckBox mPolicyCheckBox;

    private BookAppointmentContract.Presenter mPresenter;
    private DatePickerFrag mDatePickerFrag;

    /**
     * The way to create this fragment, since onCreate needs the centre index in its arguments.
     */
    public static BookAppointmentFragment newInstance(int serviceCenterPosition) {
        Bundle args = new Bundle();
        args.putInt(KEY_SERVICE_CENTER_POSITION, serviceCenterPosition);

        BookAppointmentFragment f = new BookAppointmentFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCenterPosition = getArguments().getInt(KEY_SERVICE_CENTER_POSITION);
        mBooking = new Booking();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_book_appointment, container, false);
        // Fills every @BindView field from the inflated root; the fields are usable only after
        // this line.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupUI reads the presenter's cache, so mPresenter must already be set; subscribe then
        // starts loading the visit reasons.
        setupUI();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending presenter requests so their results no longer reach this view once it is
        // gone.
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(BookAppointmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setupUI() {
        // Setup the user selected center position
        AusServiceCentreCardAdapter.AusSSItem centerCard = mPresenter.getConciergeCache().getAusServiceCenterList().get(mCenterPosition);
        // get throws IndexOutOfBoundsException if mCenterPosition lies outside the cached list.
        mBooking.locationId = centerCard.getEngasisLocationId();
        // Add Calendar UI to this section. After recreation the restored picker is reused, so a
        // second one is not stacked.
        Fragment frag = getChildFragmentManager().findFragmentById(R.id.calendar_container);
        mDatePickerFrag = frag instanceof DatePickerFrag ? (DatePickerFrag) frag : DatePickerFrag.createFrag(null);
        // The listener is set on both a restored picker and a new one, so date callbacks always
        // reach this fragment instance.
        mDatePickerFrag.setListener(this);

        // The references match only when a restored picker was found, so only a newly made picker
        // is added.
        if (mDatePickerFrag != frag) {
            getChildFragmentManager().beginTransaction().add(R.id.calendar_container, mDatePickerFrag).commit();
        }

        // Setup fields below
        User user = mPresenter.getConciergeCache().getChinchillaUser();
        // With no cached user the name and email fields start empty and must be typed in.
        if(user != null) {
            mFirstNameField.setText(user.first_name);
            mLastNameField.setText(user.last_name);
            mEmailField.setText(user.getDisplayEmail());
        }

        // Registers validation rules on each field by id; names must be non-empty and email must
        // be non-empty and match EMAIL.
        FormUtils.findInputById(getActivity(), R.id.book_appt_first_name_field, FormUtils.NOT_EMPTY);
        FormUtils.findInputById(getActivity(), R.id.book_appt_last_name_field, FormUtils.NOT_EMPTY);
        FormUtils.findInputById(getActivity(), R.id.email, FormUtils.NOT_EMPTY, FormUtils.EMAIL);
        // The phone field gets no NOT_EMPTY rule, which fits requestBooking checking it only when
        // it holds text.
        FormUtils.findInputById(getActivity(), R.id.book_appt_phone_number_field, AusBookingUtil.AUS_PHONE_NUMBER);

        // Format the text shown in the phone number field
        AusBookingUtil.setDisplayListener(mPhoneNumberField);

        // Populate service center spinner from the cache
        AusServiceCentreCardAdapter serviceCenterSpinnerAdapter = new AusServiceCentreCardAdapter(R.layout.my_spinner_item_with_padding);
        serviceCenterSpinnerAdapter.setItems(mPresenter.getConciergeCache().getAusServiceCenterList());

        // Reads Spinner's private mPopup by reflection to set the dropdown height to 1000 pixels;
        // if the field is missing or the popup is some other class, the exception is caught and
        // printed and the default height stays.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow) popup.get(mCenterSpinner);

            // Set popupWindow height to 1000px
            popupWindow.setHeight(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCenterSpinner.setAdapter(serviceCenterSpinnerAdapter);
        // Starts the spinner on the centre passed to newInstance.
        mCenterSpinner.setSelection(mCenterPosition);
        mCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Slots belong to one location, so choosing a centre clears the date and time
                // picked for the previous one.
                mDatePickerFrag.resetDatePickerFragment();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Policy check box setup
        mPolicyCheckBox.setText(Html.fromHtml(getString(R.string.i_agree_to_the_concierge_privacy_policy_and_terms_of_use)));
        mPolicyCheckBox.setClickable(true);
        mPolicyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void updateReasonsSpinnerUI(List<BookingReason> reasons) {
        // An empty list leaves the spinner's current adapter in place.
        if(!reasons.isEmpty()) {
            ReasonToVisitAdapter adapter = new ReasonToVisitAdapter(getActivity(), reasons);
            mReasonsSpinner.setAdapter(adapter);
        }
    }

    @Override
    public void updateCalendarWithTimeSlots(List<BookingTimeSlot> timeSlots) {
        // An empty list changes nothing, so a selected date stays. A non-empty list where every
        // slot has available of 0 or less clears the date and the chosen time and shows a toast.
        if(!timeSlots.isEmpty()) {
            // Stops at the first slot with available above 0; for availability values 0, 0, 3 it
            // becomes true on the third slot.
            boolean hasTimeTnAvailableSlot = false;
            for(BookingTimeSlot time: timeSlots){
                if(time.available > 0){
                    hasTimeTnAvailableSlot = true;
                    break;
                }
            }

            if(hasTimeTnAvailableSlot){
                // The picker shows the whole list, including slots with no space left.
                mDatePickerFrag.createTimeSelectorDialog(getActivity(), timeSlots);
            }else{
                mDatePickerFrag.resetDatePickerFragment();
                Toast.makeText(getActivity(), getString(R.string.booking_no_time_slot_available_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreateBookingResultSuccess(Booking booking) {
        // Close the form and show the details of the booking
        if(booking != null) {
            booking.storeCode = mBooking.storeCode;
            FormUtils.hideKeyboard(getActivity());
            // The activity finishes first, and the detail screen is started through the
            // presenter's navigation with the cached market type.
            getActivity().finish();
            mPresenter.navigation().startAppointmentDetail(mPresenter.getConciergeCache().getMarKetType(), booking, true);
        }

    }

    @OnClick(R.id.book_appt_submit_button)
    void onSubmitBookingButtonHandler() {
        // The phone text is reformatted before requestBooking so the phone rule checks, and the
        // booking stores, the reformatted value.
        AusBookingUtil.reformatPhone(mPhoneNumberField);
        requestBooking();
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        getTimeSlots(calendar);
    }

    @Override
    public void onRequestTimeChange() {
        // Asks again for the slots of the picker's current date at whatever centre is now
        // selected.
        getTimeSlots(mDatePickerFrag.getSelectedDate());
    }

    private void getTimeSlots(Calendar calendar) {
        // An empty centre spinner returns null, and then no slot request is sent.
        AusServiceCentreCardAdapter.AusSSItem centerItem = (AusServiceCentreCardAdapter.AusSSItem) mCenterSpinner.getSelectedItem();
        if(centerItem != null) {
            // A US locale keeps the digits ASCII whatever the device locale; month and day are
            // zero-padded to two digits.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dateTime = df.format(calendar.getTime());
            mPresenter.getTimeSlots(dateTime, centerItem.getEngasisLocationId());
        }
    }

    /**
     * The checks run in this order: names and email, phone if filled, time slot, reason, policy
     * box. The first failure shows feedback and returns, so later checks are not run.
     */
    private void requestBooking() {
        int selectedReasonPos = mReasonsSpinner.getSelectedItemPosition();
        Object selectedReason = mReasonsSpinner.getSelectedItem();
        AusServiceCentreCardAdapter.AusSSItem bookingCenter = (AusServiceCentreCardAdapter.AusSSItem) mCenterSpinner.getSelectedItem();

        if (FormUtils.validateInputs(mFirstNameField, mLastNameField, mEmailField)) {
            // If phone number field is not empty, then its entry should be validated
            if (!TextUtils.isEmpty(mPhoneNumberField.getText())) {
                if (!FormUtils.validateInputs(mPhoneNumberField)) {
                    return; // with phone number field not valid, it should stop the request booking process
                }
            }
        } else {
            return;   // with first name, last name and email fields not valid, it should stop the request booking process
        }

        // The picker's chosen time slot string is what becomes dateTimeBooking, so an empty one
        // blocks submission.
        if(TextUtils.isEmpty(mDatePickerFrag.getSelectedTimeSlot())) {
            Toast.makeText(getActivity(), getString(R.string.aus_please_select_date), Toast.LENGTH_SHORT).show();
            return; // user cannot proceed to request booking if they dont have a time slot selected
        }

        // Position 0 counts as no reason chosen, as does a null item; the error is shown and the
        // form scrolls to the spinner's top.
        if(selectedReason == null || selectedReasonPos == 0) {
            mReasonsSpinner.setError(R.string.reason_for_visit_required);
            mScrollView.scrollTo(0, mReasonsSpinner.getTop());
            return;
        }

        // Make sure that the check box is checked
        if(!mPolicyCheckBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.policy_not_agreed), Toast.LENGTH_SHORT).show();
            return;
        }

        // With no selected centre the method returns without sending anything or showing a
        // message.
        if(bookingCenter != null) {
            mBooking.dateTimeBooking = mDatePickerFrag.getSelectedTimeSlot();
            mBooking.locationId = bookingCenter.getEngasisLocationId();
            mBooking.state = bookingCenter.getState();
            // The reason is stored as the selected item's toString text.
            mBooking.bookingReason = selectedReason.toString();
            mBooking.firstName = mFirstNameField.getText().toString().trim();
            mBooking.lastName = mLastNameField.getText().toString().trim();
            mBooking.email = mEmailField.getText().toString().trim();
            mBooking.phone = mPhoneNumberField.getText().toString().trim();
            mBooking.bookingSummary = mCommentField.getText().toString().trim();
            // optIn is always false and the status is always "active" for bookings made here.
            mBooking.optIn = false;
            mBooking.bookingStatus = "active";
            mBooking.storeCode = bookingCenter.getStoreCode();
            mPresenter.createBooking(mBooking);
        }
    }
}
