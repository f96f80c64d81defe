/*
 * Displays one user's profile: name, email, phone, country, birth date, address and picture. The
 * first User arrives through the "EXTRA_USER" argument and onCreate stores it in mCurrentUser.
 * setPresenter must be called before the view is created, because onViewCreated subscribes the
 * presenter and onDestroyView unsubscribes it. showUserProfile overwrites mCurrentUser, so the
 * edit button forwards the most recently shown user to the presenter's navigation. showUserProfile
 * ends by hiding the progress bar and revealing the content layout.
 */
package com.samsung.concierge.more.accountprofile;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.samsung.concierge.R;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.LocationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.parceler.Parcels;

public class AccountFragment extends BaseFragment implements AccountContract.View {
    private static final String TAG = AccountFragment.class.getSimpleName();

    private AccountContract.Presenter mPresenter;


    @BindView(R.id.imgProfile)
    CircleImageView mProfileImageView;

    @BindView(R.id.txtName)
    TextView mNameTextView;

    @BindView(R.id.txtEmail)
    TextView mEmailTextView;

    @BindView(R.id.txtPhoneNumber)
    TextView mPhoneNumberTextView;

    @BindView(R.id.txtCountry)
    TextView mCountryTextView;

    @BindView(R.id.txtBirthDate)
    TextView mBirthdayTextView;

    @BindView(R.id.txtAddress)
    TextView mAddressTextView;

    @BindView(R.id.contentLayout)
    ConstraintLayout mProfileContent;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Holds the user from the arguments until showUserProfile replaces it; the edit button reads
     * it.
     */
    private User mCurrentUser;


    /**
     * Wraps the user with Parceler under the same "EXTRA_USER" key the activity uses, and onCreate
     * reads it back.
     */
    public static AccountFragment newInstance(User user) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_USER", Parcels.wrap(user));
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance, because without arguments getArguments()
        // returns null and this line throws.
        mCurrentUser = Parcels.unwrap(getArguments().getParcelable("EXTRA_USER"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must already be set here, or this call throws a NullPointerException.
        mPresenter.subscribe();
    }

    @Override
    public void onStart() {
        // Cleared before super.onStart runs, so any use of it in the superclass's onStart already
        // sees false; onStop sets it back to true.
        mAnimateTransition = false;
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onViewCreated, so each view lifetime holds exactly one
        // subscription.
        mPresenter.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        mAnimateTransition = true;
    }

    @OnClick(R.id.btnEditProfile)
    public void onEditProfileButtonHandler() {
        // mCurrentUser is null only if the argument unwrapped to null and no profile has been
        // shown yet. In that case the click does nothing.
        if (mCurrentUser != null) {
            mPresenter.navigation().startEditProfile(mCurrentUser);
        }
    }

    @Override
    public void showUserProfile(User user) {
        mCurrentUser = user;

        // The address stays empty when user.address is null. From here on user and mCurrentUser
        // are the same object, so the two names mean the same thing.
        String address = "";
        if (user.address != null) {
            String address_line_1 = "";
            if (!TextUtils.isEmpty(mCurrentUser.address.address_line_1)) {
                address_line_1 = mCurrentUser.address.address_line_1;
            }

            String address_line_2 = "";
            if (!TextUtils.isEmpty(mCurrentUser.address.address_line_2)) {
                address_line_2 = mCurrentUser.address.address_line_2;
            }

            String city = "";
            if (!TextUtils.isEmpty(mCurrentUser.address.city)) {
                city = mCurrentUser.address.city;
            }

            String price = "";
            if (!TextUtils.isEmpty(mCurrentUser.address.province)) {
                price = mCurrentUser.address.province;
            }

            String postal_code = "";
            if (!TextUtils.isEmpty(mCurrentUser.address.postal_code)) {
                postal_code = mCurrentUser.address.postal_code;
            }

            // The parts are joined with single spaces even when some are empty. For example, "A",
            // empty, "C", "P", "Z" gives "A  C P Z", with a double space.
            address = address_line_1 + " " + address_line_2 + " " + city + " " + price + " " + postal_code;
        }

        // Null names are replaced with empty strings on the user object itself. A first name of
        // "F" with no last name therefore shows as "F " rather than "F null".
        if(mCurrentUser.first_name == null)
            mCurrentUser.first_name = "";

        if(mCurrentUser.last_name == null)
            mCurrentUser.last_name = "";

        mNameTextView.setText(mCurrentUser.first_name + " " + mCurrentUser.last_name);
        mEmailTextView.setText(mCurrentUser.getDisplayEmail());

        // The device number is only a fallback, used when the user has no phone_number. In that
        // case it is also written onto the user, so the user passed on by the edit button carries
        // it. If both numbers are empty, the phone field keeps its previous text.
        String phone = DeviceUtil.getPhoneNumber(getContext());
        if (!TextUtils.isEmpty(mCurrentUser.phone_number)) {
            mPhoneNumberTextView.setText(mCurrentUser.phone_number);
        } else if (!TextUtils.isEmpty(phone)) {
            user.setPhone_number(phone);
            mPhoneNumberTextView.setText(phone);
        }

        mCountryTextView.setText(LocationUtil.getCountryFromUser(mCurrentUser));
        mBirthdayTextView.setText(mCurrentUser.date_of_birth);
        mAddressTextView.setText(address);

        // Glide loads the image with its source cached on disk and shows the grey person icon if
        // loading fails. When there is no image, the icon is set directly.
        if (user.profile_image != null) {
            Glide.with(getActivity())
                    .load(user.profile_image)
                    .error(R.drawable.ic_person_gray)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mProfileImageView);
        } else {
            mProfileImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_person_gray));
        }

        // This is the only place the progress bar is swapped for the content, so the profile stays
        // hidden until a user is shown.
        mProgressBar.setVisibility(View.GONE);
        mProfileContent.setVisibility(View.VISIBLE);
    }
}
