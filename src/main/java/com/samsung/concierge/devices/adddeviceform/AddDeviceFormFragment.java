/*
 * Drives the form for registering a device: it binds the views, forwards user choices to a
 * presenter, and renders what the presenter pushes back through the contract view methods. A
 * category spinner decides which of the model name, color and IMEI fields are shown. Every
 * selection and text change funnels into checkAllFieldsFilled, which reads the whole form and
 * hands all values to the presenter, so the presenter decides whether Done is enabled. The order
 * is: the presenter is set, views are bound in onCreateView, then onViewCreated subscribes the
 * presenter. showMainContent later builds the adapters and listeners, and callers of the update
 * methods rely on that having run.
 */
package com.samsung.concierge.devices.adddeviceform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.devices.adapters.GenericModelNameAdapter;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.DeviceType;
import com.samsung.concierge.models.GenericDevice;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fragment half of the add-device contract, paired with the presenter from setPresenter and with a
 * host activity that must implement OnAddDeviceFormFragmentListener.
 */
public class AddDeviceFormFragment extends BaseFragment implements View.OnClickListener, AddDeviceFormContract.View {

    private static final String TAG = AddDeviceFormFragment.class.getSimpleName();

    /**
     * Host activity cast in onAttach; receives submit results and tooltip or popup requests so the
     * fragment never opens those screens itself.
     */
    OnAddDeviceFormFragmentListener mAddDeviceFormCallback;
    /**
     * Set by updateUi and by the category listener; onClick and showPopupInfoDialog read its name
     * and description, so a category must be chosen before the info icons or Done are handled.
     */
    private DeviceType mProductCategorySelected;

    @BindView(R.id.product_categories_spinner) ConciergeMaterialSpinner mProductCategoriesSpinner;
    @BindView(R.id.model_names_spinner) ConciergeMaterialSpinner mModelNamesSpinner;
    @BindView(R.id.colors_spinner) ConciergeMaterialSpinner mColorsSpinner;
    @BindView(R.id.done_button) Button mDoneButton;
    @BindView(R.id.model_number_edittext) AutoCompleteTextView mModelNumberSpinner;
    @BindView(R.id.model_number_info_imageview) ImageView mModelNumberInfoImageView;
    @BindView(R.id.serial_number_info_imageview) ImageView mSerialInfoImageView;
    @BindView(R.id.imei_info_imageview) ImageView mImeiInfoImageView;
    @BindView(R.id.fields_view_group) View mFieldsViewGroup;
    /**
     * Not bound by ButterKnife because FormUtils.findInputById attaches the special-character
     * validation that validateNoSpecialCharacterEditext later checks through
     * FormUtils.validateInputs.
     */
    private EditText mProductSerialNumberEditText;
    @BindView(R.id.imei_viewgroup) View mImeiViewGroup;
    private EditText mImeiEditText;
    @BindView(R.id.mainScrollView) ScrollView mMainScrollView;
    @BindView(R.id.progBarDevice) ProgressBar mProgressbar;
    @BindView(R.id.modelNameHintText) TextView mModelNameHintText;

    /**
     * Created only in setupUI, so updateColorCodeSpinner and updateModelNumberSuggestions assume
     * showMainContent has already run.
     */
    private ArrayAdapter<String> mColorsSpinnerAdapter;
    private ArrayAdapter<String> mModelNumberSpinnerAdapter;
    /**
     * Non-null exactly while a dialog is showing; showLoadingDialog uses that to avoid stacking a
     * second dialog, and closeLoadingDialog resets it to null.
     */
    private ProgressDialog mLoadingDialog;
    private AddDeviceFormContract.Presenter mAddDeviceFormPresenter;
    private GenericModelNameAdapter mGenericModelNameAdapter;

    /**
     * Callbacks the host activity must provide; the fragment delegates navigation and dialogs to
     * it.
     */
    public interface OnAddDeviceFormFragmentListener {

        void onFinishSubmit(String bundle);
        void onFailSubmit();
        void onShowModelNumberTooltip(String productName);
        void onShowSerialNumberTooltip(String productName);
        void onShowPopupInfo(int modalType, String productName);
    }

    public AddDeviceFormFragment() {
    }

    public static AddDeviceFormFragment newInstance() {

        AddDeviceFormFragment fragment = new AddDeviceFormFragment();
        return fragment;
    }

    /**
     * Fails fast with a descriptive ClassCastException if the host cannot receive the callbacks,
     * instead of failing later at the first callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mAddDeviceFormCallback = (OnAddDeviceFormFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnAddDeviceFormFragmentListener");
        }
    }

    @Override
    public void setPresenter(AddDeviceFormContract.Presenter presenter) {
        mAddDeviceFormPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_device_form, container, false);
        // ButterKnife must bind before any of the bound fields are touched below, or they would
        // still be null.
        ButterKnife.bind(this, view);
        KeyboardWarrior.bind(view);
        mDoneButton.setOnClickListener(this);
        mModelNumberInfoImageView.setOnClickListener(this);
        mSerialInfoImageView.setOnClickListener(this);
        mImeiInfoImageView.setOnClickListener(this);

        // Serial and IMEI inputs carry a no-special-characters validation; the AllCaps filter then
        // uppercases typed text, so the presenter always receives uppercase values.
        mProductSerialNumberEditText = (EditText) FormUtils.findInputById(view, R.id.serial_number_edittext,
                new FormUtils.Validation[] { FormUtils.NOT_CONTAIN_SPECIAL_CHARACTERS});
        mProductSerialNumberEditText.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        mImeiEditText = (EditText) FormUtils.findInputById(view, R.id.imei_edittext,
                new FormUtils.Validation[] { FormUtils.NOT_CONTAIN_SPECIAL_CHARACTERS});
        mImeiEditText.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        // Applies one font to the labels and inputs and another to the Done button by view id.
        TypefaceUtil.setTypeface(view,
                "fonts/SamsungOne-400.ttf",
                R.id.product_categories_text_view,
                R.id.model_number_text_view,
                R.id.modelNameText,
                R.id.serial_number_edittext,
                R.id.colorText,
                R.id.imei_edittext);
        TypefaceUtil.setTypeface(view,
                "fonts/SamsungSharpSans-Bold.ttf",
                R.id.done_button);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing only after the view exists lets the presenter call view methods such as
        // showMainContent safely; setPresenter must have been called before this point.
        mAddDeviceFormPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Pairs with subscribe in onViewCreated so the presenter stops calling into a view that is
        // being torn down.
        mAddDeviceFormPresenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so every click, including Done, needs a selected category.
        String productNameSelected = mProductCategorySelected.name;
        switch (v.getId()) {

            case R.id.model_number_info_imageview:
                // These four category names, compared without case, get a dedicated tooltip from
                // the host; any other category falls back to the generic popup keyed by the icon
                // id.
                if (productNameSelected.equalsIgnoreCase("Tv") || productNameSelected.equalsIgnoreCase("Refrigerator") || productNameSelected.equalsIgnoreCase("Washer") || productNameSelected.equalsIgnoreCase("Aircon")) {
                    mAddDeviceFormCallback.onShowModelNumberTooltip(productNameSelected);
                } else {
                    showPopupInfoDialog(R.id.model_number_info_imageview);
                }
                break;
            case R.id.serial_info_imageview:
                if (productNameSelected.equalsIgnoreCase("Tv") || productNameSelected.equalsIgnoreCase("Refrigerator") || productNameSelected.equalsIgnoreCase("Washer") || productNameSelected.equalsIgnoreCase("Aircon")) {
                    mAddDeviceFormCallback.onShowSerialNumberTooltip(productNameSelected);
                } else {
                    showPopupInfoDialog(R.id.serial_number_info_imageview);
                }
                break;
            case R.id.imei_info_imageview:
                showPopupInfoDialog(R.id.imei_info_imageview);
                break;
            case R.id.done_button:
                // The keyboard is hidden before submitting so validation errors and the loading
                // dialog are not covered.
                FormUtils.hideKeyboard(getActivity());
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUi() {

        // The placeholder entry means no real category, so every dependent field is hidden.
        if (getString(R.string.select_option).equals(mProductCategoriesSpinner.getSelectedItem())) {
            mFieldsViewGroup.setVisibility(View.GONE);
        } else {
            mFieldsViewGroup.setVisibility(View.VISIBLE);
            // Switching category clears the serial, IMEI and model number, so values typed for the
            // previous category are not submitted.
            mProductSerialNumberEditText.setText("");
            mImeiEditText.setText("");
            mProductCategorySelected = (DeviceType) mProductCategoriesSpinner.getSelectedItem();
            String productNameSelected = mProductCategorySelected.name;

            mModelNumberSpinner.setText("");
            mModelNumberSpinner.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

            // Phone and tablet show model name, color and IMEI; wearables drop IMEI; any other
            // category hides all three and switches the model-name hint from the optional text to
            // the plain one.
            if (productNameSelected.equalsIgnoreCase("phone")) {
                mModelNamesSpinner.setVisibility(View.VISIBLE);
                mColorsSpinner.setVisibility(View.VISIBLE);
                mImeiViewGroup.setVisibility(View.VISIBLE);
                mModelNameHintText.setText(getString(R.string.model_name_optional));
            } else if (productNameSelected.equalsIgnoreCase("tablet")) {
                mModelNamesSpinner.setVisibility(View.VISIBLE);
                mColorsSpinner.setVisibility(View.VISIBLE);
                mImeiViewGroup.setVisibility(View.VISIBLE);
                mModelNameHintText.setText(getString(R.string.model_name_optional));
            } else if (productNameSelected.equalsIgnoreCase("wearables")) {
                mModelNamesSpinner.setVisibility(View.VISIBLE);
                mColorsSpinner.setVisibility(View.VISIBLE);
                mImeiViewGroup.setVisibility(View.GONE);
                mModelNameHintText.setText(getString(R.string.model_name_optional));
            } else {
                mModelNamesSpinner.setVisibility(View.GONE);
                mColorsSpinner.setVisibility(View.GONE);
                mImeiViewGroup.setVisibility(View.GONE);
                mModelNameHintText.setText(getString(R.string.model_name));
            }

            // Lets the presenter react to the new category after the visibility changes above are
            // applied.
            mAddDeviceFormPresenter.onOtherDeviceSelect();
        }
    }


    @Override
    public void updateColorCodeSpinner(List<String> colorCodeList, String currentSelectedColorCode) {
        // Clears, sorts without regard to case, and refills the adapter. The selection is then
        // shifted by one: with [Black, White] and current White, indexOf gives 1 and position 2 is
        // selected, while a code missing from the list gives -1 and selects position 0.
        mColorsSpinnerAdapter.clear();
        CommonUtils.sortStringIgnoreCase(colorCodeList);
        mColorsSpinnerAdapter.addAll(colorCodeList);
        mColorsSpinnerAdapter.notifyDataSetChanged();
        int index = colorCodeList.indexOf(currentSelectedColorCode);
        mColorsSpinner.setSelection(index + 1);
    }

    @Override
    public void updateModelNumberSuggestions(List<String> modelNumberList) {
        // Replaces the autocomplete suggestions for the model number field with the sorted list.
        mModelNumberSpinnerAdapter.clear();
        CommonUtils.sortStringIgnoreCase(modelNumberList);
        mModelNumberSpinnerAdapter.addAll(modelNumberList);
        mModelNumberSpinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateModelNames(List<GenericDevice> deviceList) {

        // An empty list leaves the previous adapter and its entries in place instead of clearing
        // the spinner.
        if (!deviceList.isEmpty()) {
            mGenericModelNameAdapter = new GenericModelNameAdapter(getActivity(), deviceList);
            mModelNamesSpinner.setAdapter(mGenericModelNameAdapter);
        }
    }

    @Override
    public void updateSubmitButton(boolean showDone) {
        mDoneButton.setEnabled(showDone);
    }

    @Override
    public void finishSubmit(String deviceInfo) {
        // Skips the callback once the activity is finishing or destroyed, because the host can no
        // longer act on the result.
        if (!getActivity().isFinishing() &&
                !getActivity().isDestroyed()) {
            mAddDeviceFormCallback.onFinishSubmit(deviceInfo);
        }
    }

    @Override
    public void failSubmit() {
        mAddDeviceFormCallback.onFailSubmit();
    }

    @Override
    public void invalidModelCode() {
        mModelNumberSpinner.setError(getString(R.string.error_invalid_modelNumber));
        mModelNumberSpinner.requestFocus();
    }

    @Override
    public void showLoadingDialog() {
        // Shows at most one dialog and only while the activity is alive. The dialog is
        // indeterminate and cannot be dismissed by touching outside it.
        if (!getActivity().isFinishing() &&
                !getActivity().isDestroyed() &&
                mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mLoadingDialog.setMessage(getString(R.string.loading));
            mLoadingDialog.setIndeterminate(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoadingDialog() {
        // Only dismisses while the activity is not finishing; the field is cleared so a later
        // showLoadingDialog can create a new dialog.
        if (!getActivity().isFinishing() &&
                mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void invalidSerialNumber(boolean focus) {
        // The error is always shown on the field; focus moves only when asked, so the presenter
        // can flag several fields but focus just one.
        mProductSerialNumberEditText.setError(getString(R.string.error_invalid_serial_number));
        if (focus) {
            mProductSerialNumberEditText.requestFocus();
        }
    }

    @Override
    public void invalidNonMobileSerialNumber(boolean focus) {
        mProductSerialNumberEditText.setError(getString(R.string.error_invalid_non_mobile_serial_number));
        if (focus) {
            mProductSerialNumberEditText.requestFocus();
        }
    }

    @Override
    public void invalidImei(boolean focus) {
        mImeiEditText.setError(getString(R.string.error_invalid_imei));
        if (focus) {
            mImeiEditText.requestFocus();
        }
    }

    @Override
    public void showMainContent() {
        // setupUI must finish before the scroll view is shown so the spinners already have
        // adapters and listeners when the user can reach them.
        setupUI();
        mProgressbar.setVisibility(View.GONE);
        mMainScrollView.setVisibility(View.VISIBLE);
    }

    private void setupUI() {

        List<DeviceType> productCategories = new ArrayList<>();
        // Entries with an empty description are dropped. For the user country "MMR" only the phone
        // and tablet descriptions are kept; every other country keeps all remaining types.
        List<DeviceType> deviceTypes = mAddDeviceFormPresenter.getConciergeCache().getDeviceTypes();
        String userCountry = CommonUtils.getUserCountry(mAddDeviceFormPresenter.getConciergeCache().getChinchillaUser());
        if (deviceTypes != null && !deviceTypes.isEmpty()) {
            for (DeviceType deviceType : deviceTypes) {
                if (TextUtils.isEmpty(deviceType.description)) {
                    continue;
                }
                if (userCountry != null && userCountry.equalsIgnoreCase("MMR")) {
                    if (deviceType.description != null &&
                            (deviceType.description.equalsIgnoreCase("phone") || deviceType.description.equalsIgnoreCase("tablet"))) {
                        productCategories.add(deviceType);
                    }
                } else {
                    productCategories.add(deviceType);
                }
            }
        }

        mProductCategoriesSpinner.setAdapter(new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item,
                productCategories));

        // Orders categories by their translated description; the comparator calls compareTo on
        // description_translated, so each kept type needs a non-null value there.
        Collections.sort(productCategories, new Comparator<DeviceType> () {

            @Override public int compare(DeviceType o1, DeviceType o2) {
                return o1.description_translated.compareTo(o2.description_translated);
            }
        });

        mProductCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Each category pick passes the description to the presenter and then rechecks the
                // whole form so the Done state follows the change.
                if (position == -1) {
                    mAddDeviceFormPresenter.onProductCategorySelect((String) mProductCategoriesSpinner.getSelectedItem());
                } else {
                    mProductCategorySelected = (DeviceType) mProductCategoriesSpinner.getSelectedItem();
                    mAddDeviceFormPresenter.onProductCategorySelect(mProductCategorySelected.description);
                }
                checkAllFieldsFilled();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                checkAllFieldsFilled();
            }
        });

        mModelNamesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                         @Override
                                                         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                             // Only a GenericDevice entry is reported to the
                                                             // presenter; any other object at that position only
                                                             // triggers the recheck.
                                                             Object selectedObject = mModelNamesSpinner.getItemAtPosition(position);
                                                             if(selectedObject instanceof GenericDevice) {
                                                                 GenericDevice selectedDevice = (GenericDevice) selectedObject;
                                                                 mAddDeviceFormPresenter.onModelNameSelect(selectedDevice.name);
                                                             }
                                                             checkAllFieldsFilled();
                                                         }

                                                         @Override
                                                         public void onNothingSelected(AdapterView<?> parent) {
                                                             checkAllFieldsFilled();
                                                         }
                                                     }
        );


        mColorsSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item);
        mColorsSpinner.setAdapter(mColorsSpinnerAdapter);
        mColorsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                     @Override
                                                     public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                         // Stores the chosen color text in the presenter
                                                         // before the recheck, so updateColorCodeSpinner can
                                                         // restore that choice.
                                                         mAddDeviceFormPresenter.setCurrentSelectedColorCode(mColorsSpinner.getItemAtPosition(position).toString());
                                                         checkAllFieldsFilled();
                                                     }

                                                     @Override
                                                     public void onNothingSelected(AdapterView<?> parent) {
                                                         checkAllFieldsFilled();
                                                     }
                                                 }
        );

        mProductSerialNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Serial changes first run the field validation; a failure disables Done right
                // away instead of asking the presenter.
                validateNoSpecialCharacterEditext(mProductSerialNumberEditText);
            }
        });

        mImeiEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // IMEI changes skip the special-character check here and go straight to the full
                // recheck.
                checkAllFieldsFilled();
            }
        });

        mModelNumberSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item);
        mModelNumberSpinner.setAdapter(mModelNumberSpinnerAdapter);

        // Selecting a suggestion from the autocomplete list also rechecks the form.
        mModelNumberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                checkAllFieldsFilled();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                checkAllFieldsFilled();
            }
        });

        mMainScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false hides the keyboard on any touch without consuming the event, so
                // scrolling still works.
                FormUtils.hideKeyboard(getActivity());
                return false;
            }
        });

        mProductSerialNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The serial number is validated only when the field loses focus, not while
                // typing.
                if (!hasFocus) {
                    mAddDeviceFormPresenter.validateSerialNumber(mProductSerialNumberEditText.getText().toString());
                }
            }
        });

        mImeiEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Unlike the serial field, the IMEI is validated on every focus change, gained or
                // lost.
                mAddDeviceFormPresenter.validateImei(mImeiEditText.getText().toString());
            }
        });

    }

    private void submitData() {
        String modelName = "";
        // Position 0 counts as no model name, so an empty string is submitted; a null selection at
        // another position also gives an empty string.
        if (mModelNamesSpinner.getSelectedItemPosition() != 0) {
            GenericDevice selectedModel = (GenericDevice)mModelNamesSpinner.getSelectedItem();
            if(selectedModel != null) {
                modelName = selectedModel.name;
            }else {
                modelName = "";
            }
        }
        // Category and color are taken with toString on the selected items, so both spinners must
        // have a selection when Done is pressed.
        String productCategory = mProductCategoriesSpinner.getSelectedItem().toString();
        String modelNumber = mModelNumberSpinner.getText().toString();
        String color = mColorsSpinner.getSelectedItem().toString();
        String serialNumber = mProductSerialNumberEditText.getText().toString();
        String imei = mImeiEditText.getText().toString();
        mAddDeviceFormPresenter.onSubmitButtonClick(productCategory, modelNumber, modelName, color, serialNumber, imei);
    }

    private void showPopupInfoDialog(int modalType) {
        // Passes the clicked icon id as the modal type along with the category description so the
        // host can pick the popup content.
        mAddDeviceFormCallback.onShowPopupInfo(modalType, mProductCategorySelected.description);
    }

    private void checkAllFieldsFilled() {

        String deviceName = "";
        String modelName = "";
        String color = "";

        // An unset category or color spinner makes the toString call fail; the exception is
        // printed and the empty default is kept, so the recheck still runs.
        try {
            deviceName = mProductCategoriesSpinner.getSelectedItem().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same position-0 rule as submitData, so the presenter sees the same model name here that
        // a submit would send.
        if (mModelNamesSpinner.getSelectedItemPosition() != 0) {
            GenericDevice selectedModel = (GenericDevice)mModelNamesSpinner.getSelectedItem();
            if(selectedModel != null) {
                modelName = selectedModel.name;
            }else {
                modelName = "";
            }
        }

        try {
            color = mColorsSpinner.getSelectedItem().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String modelNumber = mModelNumberSpinner.getText().toString();

        // The presenter gets every current value and decides the Done state through
        // updateSubmitButton.
        mAddDeviceFormPresenter.checkAllFieldsFilled(deviceName, modelName, color, modelNumber, mProductSerialNumberEditText.getText().toString(), mImeiEditText.getText().toString());
    }

    private void validateNoSpecialCharacterEditext(EditText editText) {

        // Only input that passes FormUtils validation goes on to the full recheck; otherwise Done
        // is disabled without asking the presenter.
        if (FormUtils.validateInputs(editText)) {
            checkAllFieldsFilled();
        } else {
            updateSubmitButton(false);
        }
    }

}
