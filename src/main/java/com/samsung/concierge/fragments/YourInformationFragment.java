/*
 * Displays an online support user's name, email, phone number and device, optionally with edit and
 * save actions. onViewCreated injects the cache, applies fonts, looks up the views, then builds a
 * YourInformationPresenter over this view and the cache and calls bindViews. showUser and
 * updateOnlineUserInformation fill the views and remember the user that the edit and save actions
 * work on. Edit stacks EditYourInformationFragment over this screen; save writes the user to
 * preferences and pops the back stack. Without the edit option, the button area is hidden and a
 * single view only pops the back stack.
 */
package com.samsung.concierge.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.concierge.R;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.presentation.presenters.YourInformationPresenter;
import com.samsung.concierge.presentation.presenterviews.YourInformationView;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.TypefaceUtil;

import javax.inject.Inject;

public class YourInformationFragment extends Fragment implements YourInformationView {

    private static final String KEY_SHOW_EDIT_BUTTON = "show_edit_button_key";
    /**
     * Injected in onViewCreated; showCurrentDevice reads it, so device display depends on
     * injection having run first.
     */
    @Inject IConciergeCache mConciergeCache;

    private TextView mNameTextView;
    private TextView mEmailTextView;
    private TextView mMobileNumberTextView;
    private TextView mDeviceNameTextView;
    private ImageView mDeviceImage;
    /**
     * Set only by updateOnlineUserInformation; the edit and save handlers use whatever it holds
     * when clicked.
     */
    private OnlineSupportUser mOnlineSupportUser;

    public static YourInformationFragment newInstance(boolean showEditButton) {
        YourInformationFragment fragment = new YourInformationFragment();
        Bundle args = new Bundle();

        args.putBoolean(KEY_SHOW_EDIT_BUTTON, showEditButton);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968756, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ConciergeApplication application = ((ConciergeApplication) getActivity().getApplication());
        // Injection happens here rather than in onCreate, so the cache is available only once the
        // view exists.
        application.getComponent().inject(this);

        TypefaceUtil.setTypeface(view, "fonts/SamsungSharpSans-Bold.ttf", 2131755837);
        TypefaceUtil.setTypeface(view, "fonts/Roboto-Regular.ttf", 2131755351, R.id.email, 2131755841, 2131755843, 2131755838, 2131755839, 2131755840);
        TypefaceUtil.setTypeface(view, "fonts/Roboto-Bold.ttf", 2131755843, 2131755846, 2131755847);


        // The views are looked up before the presenter binds, because the display methods write
        // straight into these fields.
        mNameTextView = (TextView) view.findViewById(2131755351);
        mEmailTextView = (TextView) view.findViewById(R.id.email);
        mMobileNumberTextView = (TextView) view.findViewById(2131755841);
        mDeviceNameTextView = (TextView) view.findViewById(2131755843);
        mDeviceImage = (ImageView) view.findViewById(2131755844);
        YourInformationPresenter presenter = new YourInformationPresenter(this, mConciergeCache);
        presenter.bindViews();

        Bundle args = getArguments();
        // A missing flag defaults to true, which shows the edit and save actions.
        boolean showEditButton = args.getBoolean(KEY_SHOW_EDIT_BUTTON, true);
        if (showEditButton) {
            view.findViewById(2131755846).setOnClickListener(v -> {
                EditYourInformationFragment fragment = EditYourInformationFragment.newInstance(mOnlineSupportUser);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // add rather than replace keeps this fragment under the edit screen, and
                // addToBackStack lets Back return to it.
                fragmentTransaction.add(2131755251, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            });

            view.findViewById(2131755847).setOnClickListener(v -> {
                // The user is saved before popping, so the stored value is the one last shown or
                // set on this screen.
                PreferencesUtil.getInstance().putOnlineSupportUser(mOnlineSupportUser);
                getFragmentManager().popBackStack();
            });
        } else {
            view.findViewById(2131755845).setVisibility(View.GONE);

            view.findViewById(2131755835).setOnClickListener(v -> getFragmentManager().popBackStack());
        }

        Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), 2131034135);
        view.findViewById(2131755836).startAnimation(slideDownAnimation);

    }

    public void updateOnlineUserInformation(OnlineSupportUser onlineSupportUser) {
        mOnlineSupportUser = onlineSupportUser;
        // Joins first and last name with one space; for example, "Ann" and "Lee" give "Ann Lee",
        // and a null part prints as "null".
        String fullName = mOnlineSupportUser.firstName + " " + mOnlineSupportUser.lastName;
        mNameTextView.setText(fullName);
        mEmailTextView.setText(mOnlineSupportUser.email);
        mMobileNumberTextView.setText(mOnlineSupportUser.phoneNumber);
        showCurrentDevice(onlineSupportUser.device);
    }


    @Override
    public void showUser(OnlineSupportUser user, boolean shouldGetCurrentDevice) {
        updateOnlineUserInformation(user);
        // updateOnlineUserInformation has already shown user.device, so when the flag is set the
        // same device goes through showCurrentDevice again.
        if(shouldGetCurrentDevice) {
            showCurrentDevice(user.device);

        }
    }


    /**
     * A null device falls back to the cache's current device. If that is null too, the device name
     * and image keep their earlier contents. Otherwise Glide loads the thumbnail into the image
     * view, fitted to the center with a cross-fade.
     */
    private void showCurrentDevice(Device device) {
        if (device == null)
            device = mConciergeCache.getCurrentDevice();

        if (device != null) {
            mDeviceNameTextView.setText(device.device.name);
            Glide.with(this)
                    .load(device.device.thumb)
                    .fitCenter()
                    .crossFade()
                    .into(mDeviceImage);
        }
    }
}
