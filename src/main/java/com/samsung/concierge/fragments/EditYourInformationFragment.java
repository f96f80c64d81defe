/*
 * Lets the user edit the name, email, phone and device of an OnlineSupportUser passed in through
 * the arguments, then hands the result to the fragment tagged your_information_fragment_tag.
 * onViewCreated injects dependencies, prefills the validated inputs and fills the device spinner.
 * The spinner first gets the cached owned devices, then one entry per product category from an
 * async GetProductCategories call. When that call completes, OwnGetProductCategoriesSubscriber
 * selects the user's device in the spinner. Save validates all four inputs, builds a new user and
 * pops the back stack; Cancel only pops it.
 */
package com.samsung.concierge.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.adapters.ProductCategoryAdapter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.domain.interactors.GetProductCategories;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceInfo;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.models.ProductCategory;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * A simple {@link Fragment} subclass.
 */
public class EditYourInformationFragment extends Fragment {

    /**
     * Filled by the application component in onViewCreated and null before that.
     */
    @Inject
    IConciergeCache mConciergeCache;

    @Inject
    GetProductCategories mGetProductCategories;

    private EditText mFistNameEditText;
    private EditText mLastNameEditText;
    private EditText mEmailEditText;
    private EditText mPhoneEditText;

    private ConciergeMaterialSpinner mDevicesSpinner;
    private ProductCategoryAdapter mDevicesAdapter;

    private OnlineSupportUser mUser;

    /**
     * Held so onDestroyView can unsubscribe it, because its callbacks touch this view's spinner
     * and adapter.
     */
    private OwnGetProductCategoriesSubscriber mProductCategoriesSubscriber;

    /**
     * Android re-creates fragments through this public no-argument constructor, so any input
     * belongs in the arguments.
     */
    public EditYourInformationFragment() {
    }

    /**
     * Creates a new instance of this fragment for the given user.
     *
     * @return A new instance of fragment EditYourInformationFragment.
     */
    public static EditYourInformationFragment newInstance(OnlineSupportUser onlineSupportUser) {
        EditYourInformationFragment fragment = new EditYourInformationFragment();

        Bundle args = new Bundle();
        // Stored as a Serializable under the key that onViewCreated reads back.
        args.putSerializable("online_support_user", onlineSupportUser);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_your_information, container, false);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops later category callbacks from writing to an adapter whose view is
        // gone; nulling the field lets a new view start a fresh subscriber.
        if (mProductCategoriesSubscriber != null) {
            mProductCategoriesSubscriber.unsubscribe();
            mProductCategoriesSubscriber = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Injection has to come first, because the cache and interactor used below are null until
        // then.
        ConciergeApplication application = (ConciergeApplication) getActivity().getApplication();
        application.getComponent().inject(this);


        TypefaceUtil.setTypeface(getActivity(), "fonts/SamsungSharpSans-Bold.ttf", R.id.tv_title);
        TypefaceUtil.setTypeface(getActivity(), "fonts/Roboto-Regular.ttf",
                R.id.editText_first_name,
                R.id.editText_last_name,
                R.id.email,
                R.id.phone);

        TypefaceUtil.setTypeface(getActivity(), "fonts/Roboto-Bold.ttf",
                R.id.btn_cancel,
                R.id.btn_save);

        // Each input is registered with its FormUtils rules, which validateInputs checks on save.
        mFistNameEditText = (EditText) FormUtils.findInputById(view, R.id.editText_first_name,
                new FormUtils.Validation[]{FormUtils.NOT_EMPTY});
        mLastNameEditText = (EditText) FormUtils.findInputById(view, R.id.editText_last_name,
                new FormUtils.Validation[]{FormUtils.NOT_EMPTY});
        mEmailEditText = (EditText) FormUtils.findInputById(view, R.id.email,
                new FormUtils.Validation[]{FormUtils.EMAIL});
        mPhoneEditText = (EditText) FormUtils.findInputById(view, R.id.phone,
                new FormUtils.Validation[]{FormUtils.PHONE_NUMBER});

        mDevicesSpinner = (ConciergeMaterialSpinner) view.findViewById(R.id.spinner_user_information_fragment);
        mDevicesAdapter = new ProductCategoryAdapter(getActivity(), new ArrayList<>());
        mDevicesSpinner.setAdapter(mDevicesAdapter);

        // Prefills the fields only when a non-null user was passed; otherwise the fields start
        // empty and mUser stays null.
        if (getArguments().containsKey("online_support_user")) {
            mUser = (OnlineSupportUser) getArguments().getSerializable("online_support_user");

            if (mUser != null) {
                mFistNameEditText.setText(mUser.firstName);
                mLastNameEditText.setText(mUser.lastName);
                mEmailEditText.setText(mUser.email);
                mPhoneEditText.setText(mUser.phoneNumber);
            }
        }

        // Cached owned devices go in first, so category entries from the async call follow them;
        // the adapter is notified only if at least one device was added.
        boolean refreshUI = false;

        for (Device device : mConciergeCache.getOwnedDevices()) {
            refreshUI = true;
            mDevicesAdapter.add(device);
        }
        if (refreshUI) {
            mDevicesAdapter.notifyDataSetChanged();
        }

        // Starts the async category fetch only after the adapter exists, since the subscriber
        // writes into it.
        mProductCategoriesSubscriber = new OwnGetProductCategoriesSubscriber();
        mGetProductCategories.execute(mProductCategoriesSubscriber);

        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            FormUtils.hideKeyboard(getActivity());
            if (FormUtils.validateInputs(mFistNameEditText, mLastNameEditText, mEmailEditText, mPhoneEditText)) {

                YourInformationFragment yourInformationFragment = (YourInformationFragment) getFragmentManager().findFragmentByTag("your_information_fragment_tag");

                // Falls back to the cached current device if reading the spinner's selected item
                // throws.
                Device currentDevice = mConciergeCache.getCurrentDevice();
                try {
                    currentDevice = (Device) mDevicesSpinner.getSelectedItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                OnlineSupportUser onlineSupportUser = new OnlineSupportUser(mFistNameEditText.getText().toString(),
                        mLastNameEditText.getText().toString(),
                        mEmailEditText.getText().toString(),
                        mPhoneEditText.getText().toString(),
                        currentDevice);
                yourInformationFragment.updateOnlineUserInformation(onlineSupportUser);
                // Returns to the previous screen right away once the new user has been passed on.
                getFragmentManager().popBackStackImmediate();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> getFragmentManager().popBackStackImmediate());

        // Any touch on the main layout hides the keyboard; returning false leaves the event
        // unconsumed, so it keeps propagating as usual.
        view.findViewById(R.id.layout_main).setOnTouchListener((v, event) -> {
            FormUtils.hideKeyboard(getActivity());
            return false;
        });
    }

    /**
     * Receives the product category list from GetProductCategories and adds it to the device
     * spinner.
     */
    private class OwnGetProductCategoriesSubscriber extends Subscriber<List<ProductCategory>> {

        @Override
        public void onCompleted() {
            // Selects the entry matching the passed user's device name, at the adapter position
            // plus one. Any exception, such as when no user was passed, is printed and the
            // selection stays as it was.
            try {
                mDevicesSpinner.setSelection(mDevicesAdapter.getItemPosition(mUser.device.device.name) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(List<ProductCategory> productCategories) {
            // Wraps each category name in a Device whose DeviceInfo has only the name set, so
            // categories sit after the owned devices; the adapter is notified after each add.
            for (ProductCategory productCategory : productCategories) {
                Device device = new Device();
                DeviceInfo deviceDetailInfo = new DeviceInfo(productCategory.name, "", "", "");
                device.setDeviceInfo(deviceDetailInfo);
                mDevicesAdapter.add(device);
                mDevicesAdapter.notifyDataSetChanged();
            }
        }
    }
}
