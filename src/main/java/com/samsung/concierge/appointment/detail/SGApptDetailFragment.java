/*
 * Shows one appointment's booking details and lets the user cancel or reschedule it, acting as the
 * view half of a presenter contract. The presenter must be set through setPresenter before
 * onViewCreated, which reads the cancel_or_edit_appointment flag to choose between a confirmation
 * layout with an OK button and a manage layout with cancel and reschedule buttons, then
 * subscribes; onDestroyView unsubscribes. The presenter reports back through the show methods.
 * Rescheduling runs through the nested RescheduleDialogFragment: a picked date asks the presenter
 * for slots, the slots return through showAvailableSchedules into that dialog, and a confirmed
 * slot asks the presenter to cancel and create the booking.
 */
package com.samsung.concierge.appointment.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.SGDatePickerFragment;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.model.CancelBookingResult;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.LocationUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class SGApptDetailFragment extends Fragment implements SGApptDetailContract.View {

    @BindView(R.id.fragment_appt_detail_customer_name_edt) EditText mName;
    @BindView(R.id.fragment_appt_detail_customer_nric_edt) EditText mNricNumber;
    @BindView(R.id.fragment_appt_detail_customer_email_edt) EditText mEmail;
    @BindView(R.id.fragment_appt_detail_customer_phonenumber) EditText mPhoneNumber;
    @BindView(R.id.fragment_appt_detail_customer_purpose_edt) EditText mPurpose;
    @BindView(R.id.ll_booking_confirmed) LinearLayout mBookingConfirmed;
    @BindView(R.id.booking_branch_name) TextView mBranchName;
    @BindView(R.id.booking_branch_address) TextView mBranchAddress;
    @BindView(R.id.confirm_booking_date_time) TextView mApptWhen;

    /**
     * Set from outside through setPresenter; every lifecycle and click method here dereferences it
     * without a null check.
     */
    private SGApptDetailContract.Presenter mPresenter;
    /**
     * Set when the dialog is opened or when a restored dialog is found in onViewCreated;
     * showAvailableSchedules forwards presenter results to it.
     */
    private RescheduleDialogFragment mRescheduleDialogFragment;

    /**
     * The flag goes into the arguments so it survives fragment recreation; true opens the manage
     * layout, false the confirmation layout.
     */
    public static SGApptDetailFragment newInstance(boolean cancelOrEdit) {
        Bundle args = new Bundle();
        args.putBoolean("cancel_or_edit_appointment", cancelOrEdit);

        SGApptDetailFragment fragment = new SGApptDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sg_apptt_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing flag defaults to false, which shows the confirmation panel and OK button and
        // hides cancel and reschedule.
        boolean isCancelOrEditAppt = getArguments().getBoolean("cancel_or_edit_appointment", false);
        mBookingConfirmed.setVisibility(isCancelOrEditAppt ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.fragment_appt_detail_ok_btn).setVisibility(isCancelOrEditAppt ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.fragment_appt_detail_cancel_btn).setVisibility(isCancelOrEditAppt ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.fragment_appt_detail_reschedule_btn).setVisibility(isCancelOrEditAppt ? View.VISIBLE : View.GONE);
        // After recreation the child fragment manager restores a shown dialog under the same tag
        // used in rescheduleAppointment, but its listener is a plain field and comes back null, so
        // a fresh callback is attached here.
        Fragment rescheduleDialog = getChildFragmentManager().findFragmentByTag(RescheduleDialogFragment.class.getSimpleName());
        if (rescheduleDialog instanceof RescheduleDialogFragment) {
            mRescheduleDialogFragment = (RescheduleDialogFragment) rescheduleDialog;
            mRescheduleDialogFragment.setListener(createRescheduleCallback());
        }
        mPresenter.subscribe();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.fragment_appt_detail_cancel_btn) public void onCancelBookingClicked(){
        // The confirmation dialog is built from a custom layout, so its buttons are wired by id
        // instead of through builder buttons.
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        View confirmView = getActivity().getLayoutInflater().inflate(R.layout.dialog_confirm_cancel_appt, null);
        bld.setView(confirmView);
        final Dialog dlg = bld.create();
        // The confirm button in the cancel layout carries the id dialog_reschedule_btn; the dialog
        // is dismissed before cancelBooking so it is gone whatever the result.
        confirmView.findViewById(R.id.dialog_reschedule_btn).setOnClickListener(view -> {
            if(dlg.isShowing()) dlg.dismiss();
            mPresenter.cancelBooking();
        });
        confirmView.findViewById(R.id.dialog_btn_close).setOnClickListener(view -> dlg.dismiss());
        dlg.show();
    }

    @OnClick(R.id.fragment_appt_detail_reschedule_btn) public void onRescheduleBookingClicked(){
        rescheduleAppointment();
    }

    @OnClick(R.id.fragment_appt_detail_ok_btn) public void onOkClicked(){
        // The OK button closes the whole hosting activity, not only this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.appt_direction_btn) public void onDirectionClicked(){
        mPresenter.getDirections();
    }

    @OnClick(R.id.appt_date_time_btn) public void onAddEventToCalendarClicked(){
        mPresenter.addEventToCalendar();
    }

    @Override public void setPresenter(SGApptDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showCancelBookingResult(CancelBookingResult bookingResult) {
        // NOT_EXIST and success both finish the activity, since there is nothing left to manage;
        // FAIL keeps the screen open so the user can try again.
        switch (bookingResult) {
            case NOT_EXIST:
                Toast.makeText(getActivity(), getString(R.string.appointment_does_not_exist_msg), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                break;
            case FAIL:
                Toast.makeText(getActivity(), getString(R.string.create_booking_error), Toast.LENGTH_SHORT).show();
                break;
            // Every constant other than NOT_EXIST and FAIL is treated as success.
            default:
                Toast.makeText(getActivity(), getString(R.string.create_booking_success), Toast.LENGTH_SHORT).show();
                getActivity().finish();
        }
    }

    @Override
    public void showRescheduleBookingResult(CreateBookingResult bookingResult) {
        // No case here finishes the activity; the reschedule dialog was already dismissed when the
        // slot was confirmed, so the detail screen stays up.
        switch (bookingResult) {
            case NO_SLOTS:
                Toast.makeText(getActivity(), getString(R.string.no_slots_available_msg), Toast.LENGTH_SHORT).show();
                break;
            case ALREADY_EXIST:
                Toast.makeText(getActivity(), getString(R.string.booking_already_exist_msg), Toast.LENGTH_SHORT).show();
                break;
            case FAIL:
                Toast.makeText(getActivity(), getString(R.string.create_booking_error), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(getActivity(), getString(R.string.create_booking_success_new), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The throwable is not inspected; every failure shows the same long toast.
     */
    @Override public void showBookingServiceNotAvailable(Throwable throwable) {
        Toast.makeText(getActivity(), R.string.booking_with_chinchilla_server_error_msg, Toast.LENGTH_LONG).show();
    }

    @Override public void showApptBookingDetail(AppointmentSchedule apptSchedule) {
        // A null schedule leaves the name, phone, id and time fields unchanged, but the email
        // below is still filled.
        if (apptSchedule != null) {
            mName.setText(apptSchedule.getCustomerName());
            mPhoneNumber.setText(apptSchedule.getCustomerPhoneNo());
            mNricNumber.setText(apptSchedule.getCustomerId());
            // set appt date time
            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy, EEEE", Locale.US);
            mApptWhen.setText(String.format(Locale.getDefault(),"%s, %s"
                , dateFormat.format(apptSchedule.getScheduleDate())
                , apptSchedule.getScheduleStartTime()));
        }
        // The email comes from the cached user, not from the appointment schedule.
        User user = mPresenter.getConciergeCache().getChinchillaUser();
        if (user != null) {
            mEmail.setText(user.getDisplayEmail());
        }
    }

    @Override public void showAddEventToCalendarMessage() {
        Toast.makeText(getActivity(), getString(R.string.booking_created_calendar_success), Toast.LENGTH_SHORT).show();
    }

    @Override public void showApptWhere(ApptBranch apptBranch) {
        // A null branch leaves the branch name and address as they were.
        if(apptBranch != null){
            mBranchName.setText(apptBranch.getName());
            mBranchAddress.setText(apptBranch.getAddress());
        }

    }

    @Override public void showPurpose(ApptService apptService) {
        if(apptService != null){
            mPurpose.setText(apptService.getName());
        }
    }

    @Override public void showDirections(String lat, String lng) {
        // The latitude and longitude strings are passed on unchanged to build the directions
        // intent.
        Intent intent = LocationUtil.createDirectionToIntent(lat, lng);
        startActivity(intent);
    }

    /**
     * mRescheduleDialogFragment is set in rescheduleAppointment or when a shown dialog is restored,
     * so this relies on the dialog having been opened. An empty list clears the picked date and the
     * shown time so the user must choose another.
     */
    @Override public void showAvailableSchedules(List<AvailableSchedule> availableSchedules) {
        if (availableSchedules.isEmpty()) {
            mRescheduleDialogFragment.clearSelectedDate();
            Toast.makeText(getActivity(), getString(R.string.no_schedule_available_msg), Toast.LENGTH_SHORT).show();
        } else {
            // The dialog shows the selector only if its date picker exists, which needs the dialog
            // to have been created with a booking.
            mRescheduleDialogFragment.showAvailableScheduleSelectorDialog(availableSchedules);
        }
    }

    private void rescheduleAppointment(){
        // A new dialog is created on each click, seeded with the presenter's current schedule; the
        // tag matches the lookup in onViewCreated so a shown dialog can be found again after
        // recreation.
        mRescheduleDialogFragment = RescheduleDialogFragment.newInstance(mPresenter.getApptSchedule());
        mRescheduleDialogFragment.setListener(createRescheduleCallback());
        mRescheduleDialogFragment.show(getChildFragmentManager(), RescheduleDialogFragment.class.getSimpleName());
    }

    /**
     * Both restored and newly opened dialogs get a callback from here, so they route dates and
     * confirmations to the same presenter.
     */
    private RescheduleDialogFragment.RescheduleDialogFragmentCallback createRescheduleCallback() {
        return new RescheduleDialogFragment.RescheduleDialogFragmentCallback() {
            @Override public void getTimeSlotsOnDateSelelected(Calendar calendar) {
                // The presenter receives only the Date of the picked calendar; its time-of-day
                // part is passed along as is.
                mPresenter.getAvailableSchedules(calendar.getTime());
            }

            @Override public void onConfirmRescheduleNewTimeSlot(AvailableSchedule availableSchedule) {
                mPresenter.cancelAndCreateBooking(availableSchedule);
            }
        };
    }

    /**
     * Dialog that hosts a date picker for choosing a new slot. The booking travels in the
     * arguments, wrapped with Parcels, so it survives recreation, while the listener does not and
     * must be set again by the host.
     */
    public static class RescheduleDialogFragment extends DialogFragment {

        public static final String KEY_EXTRA_BOOKING_DIALOG = "RescheduleDialogFragment.key_extra_booking_dialog";

        /**
         * Stays null when there is no booking, in which case showAvailableScheduleSelectorDialog
         * and clearSelectedDate do nothing.
         */
        SGDatePickerFragment mDatePickerFrag;

        @BindView(R.id.dialog_btn_close) ImageView mCloseButtonImageView;
        @BindView(R.id.dialog_calendar_panel) FrameLayout mDatePanel;
        @BindView(R.id.dialog_reschedule_btn) Button mConfirmButton;

        private AppointmentSchedule mBooking;

        /**
         * Checked for null before each call, so events that arrive while no listener is attached
         * are dropped.
         */
        RescheduleDialogFragmentCallback mListener;

        public interface RescheduleDialogFragmentCallback {
            void getTimeSlotsOnDateSelelected(Calendar calendar);

            void onConfirmRescheduleNewTimeSlot(AvailableSchedule availableSchedule);
        }

        public static RescheduleDialogFragment newInstance(AppointmentSchedule booking) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_EXTRA_BOOKING_DIALOG, Parcels.wrap(booking));
            RescheduleDialogFragment frag = new RescheduleDialogFragment();
            frag.setArguments(bundle);
            return frag;
        }

        public void setListener(RescheduleDialogFragmentCallback listener) {
            mListener = listener;
        }

        /**
         * An empty public constructor is required so the framework can re-create the dialog; state
         * comes from the arguments instead.
         */
        public RescheduleDialogFragment() {
        }

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The booking is read back from the arguments on each creation, including re-creation
            // after a configuration change.
            mBooking = Parcels.unwrap(getArguments().getParcelable(KEY_EXTRA_BOOKING_DIALOG));
        }

        @Nullable @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.dialog_reschedule, container, false);
            ButterKnife.bind(this, root);
            return root;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            mCloseButtonImageView.setOnClickListener(v -> dismiss());

            // The calendar panel is widened to the screen width minus one grid size on each side;
            // for example a 1080 px wide screen with a 16 px grid size gives a 1048 px panel.
            ViewGroup.LayoutParams params = mDatePanel.getLayoutParams();
            Point point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(point);
            params.width = point.x - getResources().getDimensionPixelSize(R.dimen.material_1_base_grid_size) * 2;
            mDatePanel.setLayoutParams(params);

            // Without a booking no date picker is added and the confirm button gets no click
            // listener.
            if (mBooking != null) {
                setupDateFragment();
            }
        }

        private void setupDateFragment() {
            FragmentManager fm = getChildFragmentManager();
            // A picker restored by the child fragment manager is reused so a second one is not
            // added to the panel, but its listener is set again below.
            Fragment frag = fm.findFragmentById(R.id.dialog_calendar_panel);
            if (frag instanceof SGDatePickerFragment) {
                mDatePickerFrag = (SGDatePickerFragment) frag;
            } else {
                // A new picker opens at the current booking date.
                mDatePickerFrag = SGDatePickerFragment.createFrag(mBooking.getScheduleDate());
                getChildFragmentManager().beginTransaction()
                        .add(R.id.dialog_calendar_panel, mDatePickerFrag)
                        .commit();
            }
            mDatePickerFrag.setListener(new SGDatePickerFragment.OnDateSelect() {
                @Override
                public void onDateSelected(Calendar calendar) {
                    // The calendar argument is ignored; the picker's own selected date is sent to
                    // the host, which asks the presenter for that day's slots.
                    if (mListener != null) {
                        mListener.getTimeSlotsOnDateSelelected(mDatePickerFrag.getSelectedDate());
                    }
                }

                @Override
                public void onRequestTimeChange() {
                    // A request to change the time re-sends the same selected date, so the slot
                    // list is fetched again.
                    if (mListener != null) {
                        mListener.getTimeSlotsOnDateSelelected(mDatePickerFrag.getSelectedDate());
                    }
                }
            });

            mConfirmButton.setOnClickListener(view -> {
                // The confirm button does nothing until a schedule has been chosen in the picker;
                // the dialog is dismissed before the host is told.
                if (mDatePickerFrag.getAvailableSchedule() != null) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirmRescheduleNewTimeSlot(mDatePickerFrag.getAvailableSchedule());
                    }
                }
            });
        }

        public void showAvailableScheduleSelectorDialog(List<AvailableSchedule> availableSchedules) {
            // Guarded because the picker exists only after setupDateFragment has run.
            if (mDatePickerFrag != null) {
                mDatePickerFrag.createAvailableScheduleSelectorDialog(getActivity(), availableSchedules);
            }
        }

        public void clearSelectedDate() {
            if (mDatePickerFrag != null) {
                // Called by the host when the chosen date has no slots, so the user has to pick
                // another date.
                mDatePickerFrag.resetDatePickerFragment();
            }
        }
    }

}
