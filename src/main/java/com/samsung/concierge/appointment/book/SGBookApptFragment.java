/*
 * Runs the appointment booking form and drives a presenter through the contract. Choosing a branch
 * clears the date picker and asks the presenter for that branch's services. Picking a date, or
 * asking to change the time, requests free schedules for the selected branch and service. The Book
 * Now button checks the form and sends the picked slot with the personal fields to createBooking.
 * setPresenter must be called before onViewCreated, which subscribes the presenter; onDestroyView
 * unsubscribes it. Results come back through the show methods, which fill the spinners, open the
 * slot dialog, show toasts, or open the booking detail and finish the activity.
 */
package com.samsung.concierge.appointment.book;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.appointment.SGDatePickerFragment;
import com.samsung.concierge.appointment.detail.SGApptDetailActivity;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.appointment.domain.model.ApptBranch;
import com.samsung.concierge.appointment.domain.model.ApptService;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.appointment.domain.model.CreateBookingResult;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.NricUtils;
import com.samsung.concierge.util.SGBookingUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SGBookApptFragment extends Fragment implements SGBookApptContract.View, SGDatePickerFragment.OnDateSelect {

    @BindView(R.id.bookAppt_nric_value)
    EditText mNricNumber;

    @BindView(R.id.bookAppt_name_value)
    EditText mName;

    @BindView(R.id.emailId_value)
    EditText mEmail;

    @BindView(R.id.bookAppt_phone_value)
    EditText mPhoneNumber;

    @BindView(R.id.bookAppt_sgService)
    AppCompatSpinner mApptServices;

    @BindView(R.id.bookAppt_sgBranch)
    AppCompatSpinner mApptBranches;

    @BindView(R.id.createAppt_policy)
    CheckBox mPolicy;

    @BindView(R.id.create_appt_scroll_view)
    ScrollView mScrollView;

    /**
     * Child picker that holds the chosen date and slot. Booking reads the slot from it, and a
     * branch change resets it.
     */
    private SGDatePickerFragment mDatePickerFrag;

    private SGApptBranchAdapter mApptBranchAdapter;
    private SGApptServiceAdapter mApptServiceAdapter;

    /**
     * Set only through setPresenter. The lifecycle and click paths use it without a null check, so
     * it must be set before the view is created.
     */
    private SGBookApptContract.Presenter mPresenter;

    public SGBookApptFragment() {
        // require empty constructor
    }

    public static SGBookApptFragment newInstance() {
        // An empty Bundle is attached so getArguments() returns a Bundle rather than null.
        Bundle args = new Bundle();
        SGBookApptFragment fragment = new SGBookApptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters are made in onCreate, not onCreateView, so the same adapter objects are
        // reattached if only the view is rebuilt.
        mApptBranchAdapter = new SGApptBranchAdapter();
        mApptServiceAdapter = new SGApptServiceAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_sg_book_appt, container, false);
        // Binding must happen before onViewCreated touches any bound field.
        ButterKnife.bind(this, root);
        KeyboardWarrior.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers rules per field by id. The email gets both the not-empty and email rules; the
        // phone gets only the SG phone rule. validateInputs later checks the same four fields.
        FormUtils.findInputById(getActivity(), R.id.bookAppt_nric_value, FormUtils.NOT_EMPTY);
        FormUtils.findInputById(getActivity(), R.id.bookAppt_name_value, FormUtils.NOT_EMPTY);
        FormUtils.findInputById(getActivity(), R.id.emailId_value, FormUtils.NOT_EMPTY, FormUtils.EMAIL);
        FormUtils.findInputById(getActivity(), R.id.bookAppt_phone_value, SGBookingUtils.SG_PHONE_NUMBER);
        
        // Upper-cases the NRIC as it is typed, before it reaches the NRIC and FIN checks.
        mNricNumber.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The picker is a child fragment, so it follows this fragment's lifecycle. After recreation
        // the restored picker is reused, so a second one is not stacked. Its listener is set here,
        // before the user can pick any date.
        Fragment frag = getChildFragmentManager().findFragmentById(R.id.bookAppt_datePicker);
        mDatePickerFrag = frag instanceof SGDatePickerFragment ? (SGDatePickerFragment) frag : SGDatePickerFragment.createFrag(null);
        mDatePickerFrag.setListener(this);

        // Only a newly created picker is added; a restored one is already in the container.
        if (mDatePickerFrag != frag) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.bookAppt_datePicker, mDatePickerFrag).commit();
        }
        SGBookingUtils.setDisplayListener(mPhoneNumber);
        mPolicy.setText(Html.fromHtml(getString(R.string.createAppt_personalDataPolicy)));
        // Clickability plus LinkMovementMethod let the links in the HTML policy text react to
        // taps.
        mPolicy.setClickable(true);
        mPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        mApptBranches.setAdapter(mApptBranchAdapter);
        mApptBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Dropping the old date and slot first keeps a slot from another branch from being
                // booked.
                mDatePickerFrag.resetDatePickerFragment();
                // Services for the new branch arrive through showApptServices.
                mPresenter.loadApptServices((ApptBranch)mApptBranches.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mApptServices.setAdapter(mApptServiceAdapter);
        mApptServices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        
        // The service spinner starts disabled, and its current item is set by showApptServices
        // through setSelection(0).
        mApptServices.setEnabled(false);

        // Subscribing comes last, so adapters and listeners are in place before any result
        // arrives.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with subscribe in onViewCreated, so a recreated view subscribes again.
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.bookAppt_book_now_button)
    public void onBookNowClicked() {
        // Checks run in order: field rules, then NRIC or FIN format, then the policy checkbox,
        // then a picked slot. The first failure stops with an error or a toast. For example, a
        // valid NRIC with the policy unchecked only shows the policy reminder.
        if(FormUtils.validateInputs(mName, mNricNumber, mEmail, mPhoneNumber)) {
            String nric = mNricNumber.getText().toString();

            // The value passes if either the NRIC check or the FIN check accepts it.
            if (!NricUtils.isNRICValid(nric) && !NricUtils.isFINValid(nric)) {
                mNricNumber.setError(getString(R.string.online_booking_serialNumber_error));
                mNricNumber.requestFocus();
            } else if (!mPolicy.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.createAppt_policy_reminder), Toast.LENGTH_SHORT).show();
            } else {
                AvailableSchedule availableSchedule = mDatePickerFrag.getAvailableSchedule();
                // A null here means no slot has been picked yet, for example just after a branch
                // change reset the picker.
                if (availableSchedule == null) {
                    Toast.makeText(getActivity(), getString(R.string.createAppt_reminder), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The branch and service ids come from the picked schedule, not from the spinners.
                mPresenter.createBooking(availableSchedule.getScheduleId(),
                        availableSchedule.getSlotId(),
                        availableSchedule.getBranchId(),
                        availableSchedule.getServiceId(),
                        nric,
                        mName.getText().toString(),
                        mPhoneNumber.getText().toString());
            }
        }
    }

    @Override
    public void setPresenter(SGBookApptContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDateSelected(Calendar date) {
        getAvailableSchedules(date.getTime());
    }

    @Override
    public void onRequestTimeChange() {
        // Reuses the date already held by the picker, so the same date is asked for again.
        getAvailableSchedules(mDatePickerFrag.getSelectedDate().getTime());
    }

    @Override
    public void showNricNumber(String nricNumber) {
        mNricNumber.setText(nricNumber);
    }

    @Override
    public void showPersonalDetails(User user) {
        if(user != null) {
            // Joins the two name parts with one space; for example "Ann" and "Lee" give "Ann Lee".
            mName.setText(String.format(Locale.getDefault(), "%s %s", user.first_name, user.last_name));
            mEmail.setText(user.getDisplayEmail());
            String phoneNumber = DeviceUtil.getPhoneNumber(getContext());
            // The device number is preferred. The stored user number is used only when the device
            // one is null or empty, since TextUtils.isEmpty covers both.
            if (TextUtils.isEmpty(phoneNumber)) {
                phoneNumber = user.getPhone_number();
            }
            mPhoneNumber.setText(phoneNumber);
            // Formatting runs after setText so it applies to whichever number was chosen.
            SGBookingUtils.reformatPhone(mPhoneNumber);
        }
    }

    @Override
    public void showApptBranches(List<ApptBranch> apptBranches) {
        // A null or empty list leaves the adapter unchanged. Otherwise the first branch becomes
        // current, and once the spinner reports that selection the listener above reloads
        // services.
        if(apptBranches != null &&  apptBranches.size() > 0) {
            mApptBranchAdapter.updateItems(apptBranches);
            mApptBranches.setSelection(0);
        }
    }

    @Override
    public void showApptServices(List<ApptService> apptServices) {
        // A null or empty list keeps the previous services.
        if(apptServices != null &&  apptServices.size() > 0) {
            mApptServiceAdapter.updateItems(apptServices);
            mApptServices.setSelection(0);
        }
    }

    /**
     * The caller must pass a list, not null, because isEmpty is called on it directly.
     */
    @Override
    public void showAvailableSchedules(List<AvailableSchedule> scheduleDates) {
        // With no slots, the date and the shown time are cleared so the user has to pick another
        // one.
        if (scheduleDates.isEmpty()) {
            mDatePickerFrag.resetDatePickerFragment();
            Toast.makeText(getActivity(), getString(R.string.createAppt_no_slot), Toast.LENGTH_SHORT).show();
        } else {
            // Otherwise the picker opens a dialog over the activity listing these schedules for
            // the user to choose a slot.
            mDatePickerFrag.createAvailableScheduleSelectorDialog(getActivity(), scheduleDates);
        }
    }

    @Override
    public void showBookingDetail(AppointmentSchedule bookingDetail) {
        // The keyboard is hidden before leaving, and the activity is finished so Back does not
        // return to the filled form.
        FormUtils.hideKeyboard(getActivity());
        SGApptDetailActivity.start(getContext(), bookingDetail, false);
        getActivity().finish();
    }

    @Override
    public void showCreateBookingResult(CreateBookingResult result) {
        // A null result would throw here. The default branch covers any result not named above
        // with a retry toast.
        switch (result) {
            case NO_SLOTS:
                Toast.makeText(getActivity(), getString(R.string.toast_noSlotFound), Toast.LENGTH_SHORT).show();
                break;

            case ALREADY_EXIST:
                Toast.makeText(getActivity(), getString(R.string.book_appt_exists), Toast.LENGTH_SHORT).show();
                break;

            case FAIL:
                Toast.makeText(getActivity(), getString(R.string.book_appt_failure), Toast.LENGTH_SHORT).show();
                break;
            case SUCCESS:
                // The presenter goes on to open the booking detail.
                break;
            default:
                Toast.makeText(getActivity(), getString(R.string.book_appt_retry), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBookingServiceNotAvailable(Throwable t) {
        Toast.makeText(getActivity(), R.string.mr_dialog_disconnect, Toast.LENGTH_LONG).show();
    }

    private void getAvailableSchedules(Date date) {
        // getItemAtPosition gives null when nothing is selected (position below zero) or no
        // adapter is set. In that case no request is sent and nothing is shown.
        ApptBranch b = (ApptBranch)mApptBranches.getItemAtPosition(mApptBranches.getSelectedItemPosition());
        ApptService s = (ApptService)mApptServices.getItemAtPosition(mApptServices.getSelectedItemPosition());
        if(b != null && s != null) {
            mPresenter.getAvailableSchedules(date, b.getId(), s.getId());
        }
    }
}
