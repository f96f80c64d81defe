/*
 * Runs the edit-device form: it takes the Device passed in the fragment arguments, fills the
 * serial, IMEI and model fields when the presenter calls showEditDevice and
 * showModelNumberSpinner, and writes the user's input back into that same Device before calling
 * updateDevice on the presenter. setPresenter must run before onViewCreated, which calls
 * mPresenter.subscribe(). onDestroyView calls mPresenter.unsubscribe(). Field checks run when a
 * field loses focus, and the presenter reports failures through the show*InvalidMessage callbacks.
 * Help icons and tooltips are handed to the host activity through
 * OnEditDeviceFormFragmentListener, which onAttach requires the activity to implement.
 */
package com.samsung.concierge.devices.editdevice;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.events.UpdateDeviceEvent;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.PrefUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class EditDeviceFragment extends BaseFragment implements View.OnClickListener, EditDeviceContract.View {

    @BindView(R.id.textView_model_name) public TextView mModelName;
    @BindView(R.id.editText_serial_number) public EditText mSerialNumber;
    @BindView(R.id.imei_layout) public ConstraintLayout mImeiLayout;
    @BindView(R.id.editText_imei) public EditText mImei;
    @BindView(R.id.button_submit) public Button mSubmit;
    @BindView(R.id.textView_model_number_label) TextView mModelNumberLabel;
    @BindView(R.id.editText_model_number) AutoCompleteTextView mModelNumberSpinner;
    /**
     * Created in onCreate rather than onCreateView, so the model list survives the view being
     * destroyed and recreated.
     */
    private ArrayAdapter<String> mModelNumberSpinnerAdapter;
    @BindView(R.id.progressbar) ProgressBar mProgressbar;
    @BindView(R.id.main_scrollview) ScrollView mMainScrollView;

    private ImageView serialInfoImageView;
    private ImageView imeiInfoImageView;
    private ImageView modelInfoImageView;

    /**
     * Set by setPresenter; every callback and listener here dereferences it without a null check.
     */
    private EditDeviceContract.Presenter mPresenter;

    /**
     * The one Device instance being edited: read from the arguments, replaced by showEditDevice,
     * and changed in place by item selection and submit.
     */
    private Device mDevice;
    private CompositeSubscription mSubscriptions;

    OnEditDeviceFormFragmentListener mEditDeviceFormCallback; // Implemented by the host activity


    public EditDeviceFragment() { }    // Required empty public constructor

    /**
     * The only shown path that fills the arguments bundle, and onCreate reads that bundle without
     * a null check.
     */
    public static EditDeviceFragment newInstance(Device devices){
        Bundle args = new Bundle();
        args.putSerializable("ARGUMENT_EDIT_DEVICE", devices);
        EditDeviceFragment fragment = new EditDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDevice = (Device) getArguments().getSerializable("ARGUMENT_EDIT_DEVICE");
        mSubscriptions = new CompositeSubscription();
        // Starts empty; showModelNumberSpinner fills it once the presenter supplies model numbers.
        mModelNumberSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner_item);
    }

    @Override
    public View onCreateView(LayoutInflater l, ViewGroup container, Bundle savedInstanceState) {
        View view = l.inflate(R.layout.fragment_edit_device, container, false);
        // These three help icons are looked up by hand rather than bound, and each routes its
        // clicks to onClick in this class.
        serialInfoImageView = (ImageView) view.findViewById(R.id.editText_serial_number_iv);
        serialInfoImageView.setOnClickListener(this);
        imeiInfoImageView = (ImageView) view.findViewById(R.id.editText_imei_iv);
        imeiInfoImageView.setOnClickListener(this);
        modelInfoImageView = (ImageView) view.findViewById(R.id.editText_model_number_iv);
        modelInfoImageView.setOnClickListener(this);
        ButterKnife.bind(this, view);
        KeyboardWarrior.bind(view);

        // setFilters replaces any filters from the layout, so each field ends up with only the
        // upper-casing filter.
        mSerialNumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        mImei.setFilters(new InputFilter[] { new InputFilter.AllCaps()});
        mModelNumberSpinner.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // A guest who focuses the model field gets the focus cleared again once checkGuestUser
        // answers, which keeps the field from being edited.
        mModelNumberSpinner.setOnFocusChangeListener((view, b) -> {
            if (b) {
                mPresenter.navigation().checkGuestUser(isGuest -> {
                    if (isGuest) {
                        mModelNumberSpinner.clearFocus();
                    }
                });
            }
        });
        mModelNumberSpinner.setAdapter(mModelNumberSpinnerAdapter);
        // A picked entry is written straight into mDevice.model_code, but onSubmitClick overwrites
        // it from the field's text anyway.
        mModelNumberSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mDevice.model_code = parent.getSelectedItem().toString();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Returning false leaves the touch unconsumed, so the scroll view still scrolls after the
        // keyboard is hidden.
        mMainScrollView.setOnTouchListener((scrollview, motionEvent) -> {
            FormUtils.hideKeyboard(getActivity());
            return false;
        });

        // Serial and IMEI are validated only on focus loss, not on every keystroke.
        mSerialNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus) {
                mPresenter.validateSerialNumber(mSerialNumber.getText().toString());
            }
        });

        mImei.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus) {
                mPresenter.validateImei(mImei.getText().toString());
            }
        });

        // Runs last so all listeners and the adapter are in place before the presenter starts
        // pushing data to the view.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes current members but keeps the composite usable if the view is
        // created again.
        mSubscriptions.clear();
        mPresenter.unsubscribe();
    }

    @Override public boolean isActive() {
        // The presenter can call this to avoid touching views after the fragment is detached.
        return isAdded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast is rethrown with the activity's name so a host that does not implement the
        // listener fails at attach time rather than at the first help click.
        try {
            mEditDeviceFormCallback = (OnEditDeviceFormFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnAddDeviceFormFragmentListener");
        }
    }

    @Override public void setPresenter(EditDeviceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override public void showMainContent() {
        mProgressbar.setVisibility(View.GONE);
        mMainScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Show device information upon editing
     */
    @Override public void showEditDevice(Device device) {
        mDevice = device;

        String deviceType = mDevice.device.device_type;

        if (deviceType != null) {
            // The comparison ignores case, and a null device type keeps the default label.
            if (!deviceType.equalsIgnoreCase("phone") && !deviceType.equalsIgnoreCase("tablet") && !deviceType.equalsIgnoreCase("wearables")) {
                mModelNumberLabel.setText(R.string.add_device_label_model_code);
            }
        }

        if (mDevice != null) {
            mModelName.setText(mDevice.device.name);
            mSerialNumber.setText(mDevice.getProductSerial());
            mImei.setText(mDevice.imei);
            // The IMEI row is shown only for a device that already has an IMEI.
            mImeiLayout.setVisibility(!TextUtils.isEmpty(device.imei) ? View.VISIBLE : View.GONE);

            // Do not allow user to modify serial or IMEI of the current device
            if (mDevice.isCurrentDevice) {
                mSerialNumber.setEnabled(false);
                mImei.setEnabled(false);
            }
        }
    }

    @Override public void showModelNumberSpinner(List<String> modelNumbers) {
        // An empty list returns early, so any entries already in the adapter stay in place.
        if (modelNumbers.size() == 0) return;
        mModelNumberSpinnerAdapter.clear();
        CommonUtils.sortStringIgnoreCase(modelNumbers);
        mModelNumberSpinnerAdapter.addAll(modelNumbers);
        mModelNumberSpinnerAdapter.notifyDataSetChanged();
        // The model field gets its text here after the adapter is filled.
        String modelCode = mDevice.getModelCode();
        if (!TextUtils.isEmpty(modelCode)) {
            if (mDevice.isCurrentDevice && !PrefUtils.getInstance().isCurrentDeviceModelNumberEntered()) {
                // For the current device, leave the model number empty until the user has entered it
                mModelNumberSpinner.setText("");
            } else {
                mModelNumberSpinner.setText(modelCode);
            }

        }
    }

    @Override public void showFailSavedMessage(String realError) {
        // A non-empty detail goes on its own line below the generic text, so "Timeout" becomes the
        // generic message, a newline, then "Timeout".
        String errorMessage = getString(R.string.add_device_failed_to_save);
        if (realError != null && !TextUtils.isEmpty(realError)) {
            errorMessage = errorMessage + "\n" + realError;
        }
        CommonUtils.toastMessage(getContext(), errorMessage);
    }

    @Override public void showUpdatedDevice(Device device) {
        // Notify EventBus to change the Device previously edited;
        if(RxEventBus.sAppBusSimple.hasObervables()) {
            RxEventBus.sAppBusSimple.post(new UpdateDeviceEvent(device));
        }
        // Finish activity
        getActivity().finish();
    }

    /**
     * The focus flag lets the caller set the error without moving focus.
     */
    @Override public void showSerialNumberInvalidMessage(boolean focus) {
        mSerialNumber.setError(getString(R.string.error_serial_number_invalid));
        if (focus) {
            mSerialNumber.requestFocus();
        }
    }

    @Override public void showTvSerialNumberInvalidMessage(boolean focus) {
        mSerialNumber.setError(getString(R.string.error_tv_serial_number_invalid));
        if (focus) {
            mSerialNumber.requestFocus();
        }
    }

    @Override
    public void showImeiInvalidMessage(boolean focus) {
        mImei.setError(getString(R.string.error_imei_invalid));
        if (focus) {
            mImei.requestFocus();
        }
    }

    @Override
    public void invalidModelCode() {
        mModelNumberSpinner.setError(getString(R.string.please_enter_valid_model_number));
        mModelNumberSpinner.requestFocus();
    }

    @OnClick public void onSubmitClick() {
        // Guests get no save and no feedback from this path.
        mPresenter.navigation().checkGuestUser(isGuest -> {
            if (!isGuest) {
                // The typed text is used, not only a picked list entry, so a value typed by hand
                // is also submitted.
                mDevice.model_code = mModelNumberSpinner.getText().toString();

                String productCode = mDevice.product_code;
                // An existing product code is kept; an empty one is built from the model code plus
                // any colour code, so "A1" with colour "BK" gives "A1BK", and with no colour just
                // "A1".
                if (mDevice.product_code == null || TextUtils.isEmpty(mDevice.product_code)) {
                    if (!TextUtils.isEmpty(mDevice.color_code)){
                        productCode = mDevice.getModelCode() + mDevice.color_code;
                    } else {
                        productCode = mDevice.getModelCode();
                    }
                }

                // This is written into mDevice before the empty-model check, so it stays on the
                // device even when that check stops the save.
                mDevice.product_code = productCode;

                if (TextUtils.isEmpty(mDevice.model_code)) {
                    invalidModelCode();

                } else {
                    // Serial and IMEI are copied from the fields only when a model code is
                    // present, right before the update.
                    mDevice.product_serial = mSerialNumber.getText().toString();
                    mDevice.imei = mImei.getText().toString();

                    mPresenter.updateDevice(mDevice);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // An empty category makes every help icon click do nothing.
        String productNameSelected = mPresenter.getProductCategory();

        if (!TextUtils.isEmpty(productNameSelected))
            switch (v.getId()) {
                case R.id.editText_serial_number_iv:

                    // Case-insensitive match on four categories sends the host a category-specific
                    // tooltip; any other category gets the generic popup.
                    if (productNameSelected.equalsIgnoreCase("Tv") || productNameSelected.equalsIgnoreCase("Refrigerator") || productNameSelected.equalsIgnoreCase("Washer") || productNameSelected.equalsIgnoreCase("Aircon")) {
                        mEditDeviceFormCallback.onShowSerialNumberTooltip(productNameSelected);
                    } else {
                        showPopupInfoDialog(R.id.editText_serial_number_iv);
                    }
                    break;

                case R.id.editText_imei_iv:

                    // The IMEI help always uses the generic popup, whatever the category.
                    showPopupInfoDialog(R.id.editText_imei_iv);
                    break;

                case R.id.editText_model_number_iv:

                    if (productNameSelected.equalsIgnoreCase("Tv") || productNameSelected.equalsIgnoreCase("Refrigerator") || productNameSelected.equalsIgnoreCase("Washer") || productNameSelected.equalsIgnoreCase("Aircon")) {
                        mEditDeviceFormCallback.onShowModelNumberTooltip(productNameSelected);
                    } else {
                        showPopupInfoDialog(R.id.editText_model_number_iv);
                    }
                    break;
            }
    }


    /**
     * The clicked icon's view id doubles as the modal type passed to the host.
     */
    private void showPopupInfoDialog(int modalType) {
        mEditDeviceFormCallback.onShowPopupInfo(modalType, mPresenter.getProductCategory());
    }

    public interface OnEditDeviceFormFragmentListener {
        void onShowSerialNumberTooltip(String productCategorySelected);
        void onShowModelNumberTooltip(String productCategorySelected);
        void onShowPopupInfo(int modalType, String productCategorySelected);
    }
}
