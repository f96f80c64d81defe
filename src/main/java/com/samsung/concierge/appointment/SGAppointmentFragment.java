/*
 * Hosts the appointment entry screen, with a mode spinner and an NRIC field. It forwards each
 * submit to the presenter and turns the presenter's replies into new activities, a field error or
 * toasts. The presenter must be set through setPresenter before the view is created, because
 * onViewCreated calls subscribe to fill the spinner and onDestroyView calls unsubscribe. The
 * spinner position is kept in mSelectedMenuIndex and becomes the new-booking flag on submit.
 */
package com.samsung.concierge.appointment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.appointment.book.SGBookApptActivity;
import com.samsung.concierge.appointment.detail.SGApptDetailActivity;
import com.samsung.concierge.appointment.domain.model.AppointmentSchedule;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.UiUtils;

import java.util.List;

public class SGAppointmentFragment extends Fragment implements SGAppointmentContract.View {

    private SGAppointmentContract.Presenter mPresenter;

    @BindView(R.id.appt_menu_spinner)
    AppCompatSpinner mMenuSpinner;

    @BindView(R.id.appt_nric_lyt)
    LinearLayout mNricNumberLayout;

    @BindView(R.id.appt_nric_txt)
    EditText mNricNumber;

    @BindView(R.id.appt_submit)
    Button mSubmit;

    /**
     * Last spinner position reported by the listener set in showMenu. It stays -1 until a position
     * arrives, and submit treats -1 as not a new booking.
     */
    private int mSelectedMenuIndex = -1;

    public static SGAppointmentFragment newInstance() {
        Bundle args = new Bundle();
        SGAppointmentFragment
                fragment = new SGAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sg_appointment, container, false);
        ButterKnife.bind(this, root);
        KeyboardWarrior.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // AllCaps upper-cases typed letters, so the presenter's NRIC and FIN checks always receive
        // upper-case text.
        mNricNumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        // Asks the presenter for the menu, which comes back through showMenu; mPresenter must
        // already be set at this point.
        mPresenter.subscribe();
    }

    @Override
    public void setPresenter(SGAppointmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending schedule lookups so their results stop arriving once the views are gone.
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.appt_nric_info)
    public void showNricNumberInfo() {
        // Returns early when the fragment is not attached, since the dialog needs its context and
        // activity.
        if (!isAdded() || isDetached()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        // Neither an outside tap nor the back key closes the dialog; only the OK button dismisses
        // it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        // Inflated with no parent because the dialog takes this view through setView below.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_full_text, null);
        TextView message = (TextView) dialogView.findViewById(R.id.dialog_message);

        UiUtils.setHtml(message, getString(R.string.what_is_nric));

        alertDialog.setView(dialogView);
        alertDialog.show();
    }


    @OnClick(R.id.appt_submit)
    public void onSubmitClicked() {
        // Index 0 is the first menu entry built in the presenter's subscribe, which is the new
        // booking entry. Any other index, including -1, asks for an existing appointment.
        mPresenter.submit(mSelectedMenuIndex == 0, mNricNumber.getText().toString());
    }

    @Override
    public void startBookAppointment(String nric) {
        FormUtils.hideKeyboard(getActivity());
        SGBookApptActivity.start(getContext(), nric);
    }

    @Override
    public void showCancelOrEditAppointment(AppointmentSchedule apptSchedule) {
        FormUtils.hideKeyboard(getActivity());
        SGApptDetailActivity.start(getContext(), apptSchedule);
    }

    @Override
    public void showInvalidNricNumber() {
        // Puts the error text on the field and moves focus there so the user can correct the
        // number.
        mNricNumber.setError(getString(R.string.invalid_nric_number));
        mNricNumber.requestFocus();
    }

    @Override
    public void showExistingAppointmentMessage() {
        Toast.makeText(getActivity(), R.string.existing_appointment, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDoesNotExistAppointmentMessage() {
        Toast.makeText(getActivity(), R.string.does_not_exist_appointment, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showBookingServiceNotAvailable(Throwable throwable) {
        Toast.makeText(getActivity(), R.string.booking_service_not_available, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean isActive() {
        // Only attached fragments count as active; the presenter drops results otherwise.
        return isAdded();
    }

    @Override
    public void showMenu(List<String> menu) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_sg_appt_dropdown, menu);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMenuSpinner.setSelection(0);
        mMenuSpinner.setAdapter(adapter);
        // The listener records each chosen position. onNothingSelected leaves the last recorded
        // index in place.
        mMenuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mSelectedMenuIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
