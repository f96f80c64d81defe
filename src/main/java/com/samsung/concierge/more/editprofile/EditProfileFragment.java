/*
 * Shows the signed-in user's profile in an editable form, checks the edits and hands the result to
 * an EditProfileContract.Presenter, which answers through the view callbacks. onViewCreated
 * prepares the spinners and inputs and only then calls mPresenter.subscribe(). After that,
 * showUserProfile and showCountrySpinner fill the form. Save runs validation, then
 * needToShowWarningDialog, which may ask for confirmation before saveChanges builds a User and
 * sends it with any picked photo. The outcome comes back through savedUser(User, boolean) or
 * savedUser(Throwable). The fields mCurrentUser, mPhoto and confirmationDialog carry state between
 * these steps.
 */
package com.samsung.concierge.more.editprofile;

import static com.samsung.concierge.metrics.Tracker.AttributeValues.PROFILE_EDITED_STATE.UPDATED;
import static com.samsung.concierge.util.FormUtils.NOT_EMPTY;
import static com.samsung.concierge.util.FormUtils.PHONE_NUMBER;
import static com.samsung.concierge.util.FormUtils.findInputById;
import static com.samsung.concierge.util.FormUtils.hideKeyboard;
import static com.samsung.concierge.util.FormUtils.validateInputs;
import static com.samsung.concierge.util.FormUtils.validateSpinner;
import static com.samsung.concierge.util.LocationUtil.getDisplayCountryFromISO3Code;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.dialogs.MaintenanceFragment;
import com.samsung.concierge.events.ScheduleRestartEvent;
import com.samsung.concierge.fragments.PictureDialog;
import com.samsung.concierge.main.BaseFragment;
import com.samsung.concierge.metrics.Tracker.AttributeValues.PHOTO_UPLOADED_STATUS;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DateUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.MarketTypeHelper;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.views.ConciergeMaterialSpinner;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;

public class EditProfileFragment extends BaseFragment implements EditProfileContract.View {

    private static final String TAG = EditProfileFragment.class.getSimpleName();

    @BindView(R.id.editprofile_sv) ScrollView mScrollView;
    @BindView(R.id.editprofile_salutation_sp) ConciergeMaterialSpinner mSalutations;
    AppCompatEditText mFirstName;
    AppCompatEditText mLastName;
    @BindView(R.id.editprofile_email) EditText mUserEmail;
    AppCompatEditText mPhoneNumber;
    @BindView(R.id.editprofile_birthday) AppCompatEditText mBirthday;
    @BindView(R.id.editprofile_country_sp) ConciergeMaterialSpinner mCountrySpinner;
    @BindView(R.id.editprofile_iv_profile_image) CircleImageView mCircleImageView;
    @BindView(R.id.editprofile_tv_change_profile_image) TextView mChangeProfileText;

    /**
     * Starts empty and is filled only by showCountrySpinner; setCountrySpinnerCountry searches its
     * items by display name.
     */
    private ArrayAdapter<CharSequence> mCountryAdapter;
    private EditProfileContract.Presenter mPresenter;

    /**
     * The two formats convert between the birthday shown in the field and the value sent in the
     * User, e.g. "07 Mar, 1990" shown versus "1990-03-07" stored. The stored form uses Locale.US
     * so its digits and layout do not change with the device locale.
     */
    private SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
    private SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Holds the User last given to showUserProfile. It stays null until then, and savedUser
     * compares it with the saved user to report which fields changed.
     */
    private User mCurrentUser;
    /**
     * Null until showProfileImage receives a bitmap; saveChanges passes it to the presenter as is,
     * so it may be null.
     */
    private Bitmap mPhoto;

    /**
     * Kept in a field so onDestroyView can dismiss a dialog that is still showing when the view
     * goes away.
     */
    ActionConfirmationDialog confirmationDialog;

    public static EditProfileFragment newInstance() {

        Bundle args = new Bundle();

        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(EditProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_editprofile, container, false);
        ButterKnife.bind(this, root);
        KeyboardWarrior.bind(root);
        TypefaceUtil.setTypeface(root,
                "fonts/SamsungSharpSans-Bold.ttf",
                R.id.custom_actionbar_back_navi,
                R.id.custom_actionbar_single_text,
                R.id.custom_actionbar_up_text);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSalutations.setAdapter(
                ArrayAdapter.createFromResource(
                        getContext(),
                        R.array.genderlist_email,
                        R.layout.support_simple_spinner_dropdown_item
                )
        );
        mSalutations.toggleArrowSize(true);
        mCountryAdapter = new ArrayAdapter<>(getActivity(), R.layout
                .support_simple_spinner_dropdown_item);
        mCountrySpinner.setAdapter(mCountryAdapter);
        mCountrySpinner.toggleArrowSize(true);

        // Looked up here instead of by ButterKnife, with NOT_EMPTY on all three and PHONE_NUMBER
        // on the phone field, and these are the inputs onSaveClick hands to validateInputs.
        mFirstName = (AppCompatEditText)findInputById(view, R.id.et_firstname, NOT_EMPTY);
        mLastName = (AppCompatEditText)findInputById(view, R.id.et_lastname, NOT_EMPTY);
        mPhoneNumber = (AppCompatEditText)findInputById(view, R.id.editprofile_phone, NOT_EMPTY, PHONE_NUMBER);

        // With true, this only turns on focus in touch mode for the three inputs.
        setFocusAble(true,mFirstName, mLastName,mPhoneNumber);

        // Must come after the adapters and inputs above are set, because showUserProfile and
        // showCountrySpinner write into them when the presenter calls back.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes first so no presenter callback reaches views that are being torn down, then
        // clears the directory returned by getMyssDirectoryPath.
        mPresenter.unsubscribe();
        CommonUtils.deleteRecursive(CommonUtils.getMyssDirectoryPath());
        // Dismissing here keeps a confirmation dialog from outliving the fragment's view.
        if (confirmationDialog != null)
            confirmationDialog.dismiss();
    }

    @OnClick
    void onBirthdayClick() {
        setupDatePicker();
    }

    @OnClick
    void onSaveClick() {
        hideKeyboard(getActivity());
        // Text inputs are checked first. If they fail, nothing else runs. If they pass but the
        // country spinner fails, the scroll view jumps to the bottom where the spinner is.
        if (validateInputs(mFirstName, mLastName, mPhoneNumber)) {
            // Spinner is a special case
            if (!validateSpinner(getActivity(), mCountrySpinner,
                    R.string.enter_valid_country_or_region, R.string.choose_country_or_region)) {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            } else {
                // Reached only after validateSpinner succeeds, which needToShowWarningDialog
                // relies on when it reads the spinner's selected item.
                needToShowWarningDialog();
            }
        }
    }

    @OnClick
    void onCancelClick() {
        FormUtils.hideKeyboard(getActivity());
        // Records the cancellation and closes the activity without sending anything to the
        // presenter.
        mPresenter.getTracker().trackProfileEditedCancelled();
        getActivity().finish();
    }

    @Override
    public void showUserProfile(final User user) {
        // The same object is stored and later changed by setPhone_number, so a SIM-supplied number
        // becomes part of mCurrentUser and is not reported as a change by fieldsChanged after
        // saving.
        mCurrentUser = user;
        setText(mFirstName, mCurrentUser.first_name);
        setText(mLastName, mCurrentUser.last_name);
        setText(mUserEmail, mCurrentUser.getDisplayEmail());
        setBirthday(mCurrentUser.date_of_birth);

        if (notEmpty(mCurrentUser.profile_image)) {
            Glide.with(this)
                    .load(mCurrentUser.profile_image)
                    .error(R.mipmap.h4_ic_menu_account)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(mCircleImageView);
        } else {
            mCircleImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.h4_ic_menu_account));
        }
        // The gender spinner is set before the phone branch because that branch reads it back
        // through gender() to build the update.
        setGenderSpinnerGender();

        // Read up front but used only when the profile has no phone number of its own.
        final String simCardPhoneNumber = DeviceUtil.getPhoneNumber(getContext());

        if (!TextUtils.isEmpty(mCurrentUser.phone_number)) {
            setText(mPhoneNumber, mCurrentUser.phone_number);
        } else {
            if (!TextUtils.isEmpty(simCardPhoneNumber)) {
                user.setPhone_number(simCardPhoneNumber);

                setText(mPhoneNumber, simCardPhoneNumber);

                // Save new phone number at server
                User updateUser = new User.Builder().build();
                updateUser.first_name = mFirstName.getText().toString();
                updateUser.last_name = mLastName.getText().toString();
                updateUser.gender = gender();
                updateUser.profile_image = null;
                updateUser.phone_number = mPhoneNumber.getText().toString();
                updateUser.email = mUserEmail.getText().toString();
                updateUser.public_id = null;
                updateUser.address = mCurrentUser.address;
                mPresenter.updatePhoneNumber(updateUser);
            }
        }
    }

    /**
     * Returns null when the spinner has no selected item. Otherwise it returns the value from
     * gender(String): "male", "female" or "".
     */
    private String gender() {
        final Object salutationObj = mSalutations.getSelectedItem();
        String gender = null;

        if (salutationObj != null) {
            final String salutation = salutationObj.toString();
            gender = gender(salutation);
        }

        return gender;
    }

    /**
     * Compares the label, ignoring case, with the localized male and female strings. Any other
     * label, such as a neutral salutation, gives "".
     */
    private String gender(final String salutation) {
        final String male = getString(R.string.genderlist_male);
        final String female = getString(R.string.genderlist_female);
        String gender = "";
        if (male.equalsIgnoreCase(salutation)) {
            gender = "male";
        } else if (female.equalsIgnoreCase(salutation)) {
            gender = "female";
        }
        return gender;
    }

    /**
     * Maps stored gender to spinner position: "male" gives 1, "female" gives 2, and anything else,
     * including null, gives 0.
     */
    private void setGenderSpinnerGender() {
        final String gender = mCurrentUser.gender;

        int position = 0;
        if ("male".equalsIgnoreCase(gender)) {
            position = 1;
        } else if ("female".equalsIgnoreCase(gender)) {
            position = 2;
        }
        mSalutations.setSelection(position);
    }

    private void setText(final EditText text, final String value) {
        text.setText(value);
    }

    private boolean notEmpty(final String string) {
        return !TextUtils.isEmpty(string);
    }

    /**
     * Does nothing until both the user and their address are known. The stored ISO3 code is turned
     * into the display name that the adapter holds.
     */
    private void setCountrySpinnerCountry() {
        if (mCurrentUser != null && mCurrentUser.address != null) {
            final String iso3code = CommonUtils.getUserCountry(mCurrentUser);
            final String country = getDisplayCountryFromISO3Code(iso3code);
            setCountrySpinnerCountry(country);
        }
    }

    /**
     * The loop does not stop at a match, so if several items equal the name, the last one wins. A
     * match at adapter position index selects spinner position index + 1, and with no match the
     * selection is unchanged.
     */
    private void setCountrySpinnerCountry(final String country) {
        for (int index = 0; index < mCountryAdapter.getCount(); index++) {
            final String currentCountry = mCountryAdapter.getItem(index).toString();
            if (currentCountry.equalsIgnoreCase(country)) {
                mCountrySpinner.setSelection(index +1);
            }
        }
    }

    private void setupDatePicker() {
        // Skipped while the activity is finishing or destroyed. The keyboard is hidden first so
        // the dialog is not covered, and the picker opens on the date currently shown in the
        // field.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            final InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mBirthday.getWindowToken(), 0);
            final Date date = DateUtils.tryParseDate(DISPLAY_DATE_FORMAT, mBirthday.getText().toString());
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
                // The picker's month is zero-based, hence +1. For example, year 1990, month 2 and
                // day 7 give "1990-3-7", which is parsed with the yyyy-MM-dd format.
                String birthday = String.format("%s-%s-%s", year, month +1, day);
                Date selectDate = DateUtils.tryParseDate(INPUT_DATE_FORMAT, birthday);
                Date currentDate = new Date();

                // A date later than now only shows a toast and leaves the field as it was. An
                // accepted date is rewritten in the display format, e.g. "07 Mar, 1990".
                if (selectDate.compareTo(currentDate) > 0) {
                    CommonUtils.toastMessage(getContext(), getResources().getString(R.string.future_date_alert_message));
                } else {
                    birthday = DISPLAY_DATE_FORMAT.format(selectDate);
                    mBirthday.setText(birthday);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Limits the picker to today at the latest, so future dates are blocked in the dialog
            // as well as by the check above.
            datePickerDialog.getDatePicker().setMaxDate(endOfDay());
            datePickerDialog.show();
        }
    }

    /**
     * Reverses setBirthday, turning the displayed "07 Mar, 1990" back into "1990-03-07" for the
     * User sent to the server.
     */
    private String birthday() {
        final String birthday = mBirthday.getText().toString();
        final Date date = DateUtils.tryParseDate(DISPLAY_DATE_FORMAT, birthday);
        return INPUT_DATE_FORMAT.format(date);
    }

    /**
     * An empty or null stored date clears the field. Otherwise "1990-03-07" is shown as "07 Mar,
     * 1990" in the device locale.
     */
    private void setBirthday(final String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            mBirthday.setText("");
        } else {
            final Date date = DateUtils.tryParseDate(INPUT_DATE_FORMAT, birthday);
            final String parsedString = DISPLAY_DATE_FORMAT.format(date);
            mBirthday.setText(parsedString);
        }
    }

    /**
     * Setting HOUR to 11 with AM_PM set to PM gives 23:59:59 today. Milliseconds keep their
     * current value.
     */
    private long endOfDay() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        calendar.set(Calendar.HOUR, 11);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.AM_PM, Calendar.PM);

        return calendar.getTime().getTime();
    }

    /**
     * Builds the outgoing user only from the form: profile_image and public_id are null, the
     * address holds only the country code, and date_of_birth is set only when the birthday field
     * is not empty.
     */
    private User buildUser() {
        User user = new User.Builder().build();
        user.first_name = mFirstName.getText().toString();
        user.last_name = mLastName.getText().toString();
        user.gender = gender();
        user.profile_image = null;
        user.phone_number = mPhoneNumber.getText().toString();
        user.email = mUserEmail.getText().toString();
        user.public_id = null;
        user.address = address();
        if (notEmpty(mBirthday.getText().toString())) {
            user.date_of_birth = birthday();
        }

        return user;
    }

    private Address address() {
        return new Address.Builder()
                .setCountryCode(countryCode()).build();
    }

    /**
     * "XXX" is returned when no country is selected. Otherwise the display name is mapped back
     * through LocationUtil.
     */
    private String countryCode() {
        final Object countryObj = mCountrySpinner.getSelectedItem();
        String countryCode = "XXX";

        if (countryObj != null) {
            final String country = countryObj.toString();
            countryCode = LocationUtil.getCountryCodeFromCountry(country);
        }
        return countryCode;
    }

    @OnClick
    void checkPermissions(){
        // Asks for storage read permission. If it is granted, true is emitted and takePhoto opens
        // the picture dialog. A denial that can still be asked again emits false and does nothing.
        // A permanent denial shows the rationale dialog, and when that dialog emits, system
        // settings open and false is emitted. Errors are only printed.
        rx.Observable.just(RxPermissions.getInstance(getContext()).requestEach(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap((Permission permission) -> {
                    if (permission.granted) {
                        return rx.Observable.just(true);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Deny permission, but don't check "Never ask"
                        return rx.Observable.just(false);
                    } else {

                        // Pop up permission dialog
                        return UiHelper.showRequestPermissionRationale(getContext(), R.string.permission_explain_access_storage)
                                .switchMap(which -> {
                                    mPresenter.navigation().startSystemSettings();
                                    return rx.Observable.just(false);
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                            takePhoto(next);
                        }, throwable -> {
                            throwable.printStackTrace();
                        }
                ));
    }

    /**
     * Does nothing when goNext is false. commitAllowingStateLoss lets the dialog be added even
     * after the activity has saved its state, instead of throwing.
     */
    final void takePhoto(final boolean goNext){
        if (goNext) {
            final PictureDialog pDialog = PictureDialog.createInstance(256);
            final FragmentManager fmNewFragment = getActivity().getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fmNewFragment.beginTransaction();
            fragmentTransaction.add(pDialog, "picture_dialog");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showCountrySpinner(final List<String> countriesList) {
        // Each ISO3 code is turned into its display name before being added, so the adapter holds
        // only display names. The user's country is selected afterwards, which happens only if
        // showUserProfile has already set mCurrentUser.
        for (final String countryIsoCode3 : countriesList) {
            final String isoCode = getDisplayCountryFromISO3Code(countryIsoCode3);
            mCountryAdapter.add(isoCode);
            mCountryAdapter.notifyDataSetChanged();
        }
        setCountrySpinnerCountry();
    }

    @Override
    public void backToMyAccount() {
        getActivity().finish();
    }

    @Override
    public void savedUser(User user, boolean needRestart) {
        // Runs before mCurrentUser is replaced, so the comparison is between the profile as loaded
        // and the one the server returned.
        trackChanges(mCurrentUser, user);
        String userCountry = CommonUtils.getUserCountry(user);
        // The saved country becomes the market country in both the preferences and the presenter's
        // cache, whether or not a restart follows.
        PrefUtils.getInstance().setMarketCountry(userCountry);
        mPresenter.getConciergeCache().setMarketCountry(userCountry);

        if (needRestart) {
            // When a restart is needed, the market type for the new country is looked up first. On
            // success it is stored, a ScheduleRestartEvent is posted and a restart is scheduled
            // after 2000 ms. On failure only a toast is shown.
            MarketTypeHelper.checkMarketType(mPresenter.getConciergeCache(),
                    mPresenter.getCmsService(),
                    user.address.country,
                    new MarketTypeHelper.MarketDetectionListener() {
                        @Override public void onCheckDone(CommonUtils.MARKET_TYPE type) {
                            PrefUtils.getInstance().setMarketType(type);
                            RxEventBus.sAppBusSimple.post(new ScheduleRestartEvent());
                            CommonUtils.scheduleRestart(getActivity(), 2000L);
                        }

                        @Override public void onCheckError(Throwable e) {
                            CommonUtils.toastMessage(getActivity(), "Failed to update your market group. Please restart mySamsung manually.");
                        }
                    });
        }
    }

    @Override
    public void showMaintenanceMessage(String message) {
        // Added as a child fragment under the tag "Maintenance" with a plain commit.
        getChildFragmentManager().beginTransaction().add(
                MaintenanceFragment.newInstance(message),
                "Maintenance"
        ).commit();
    }

    @Override
    public void showProfileImage(Bitmap bitmap) {
        // A null bitmap is ignored. Otherwise it is shown, kept in mPhoto for the next save, and
        // logged as a successful upload.
        if(bitmap != null){
            mPhoto = bitmap;
            mCircleImageView.postInvalidate();
            mCircleImageView.setImageBitmap(bitmap);
            mCircleImageView.invalidate();
            mPresenter.getTracker().trackPhotoUploaded(TAG, PHOTO_UPLOADED_STATUS.SUCCESS.value);
        }
    }

    private void needToShowWarningDialog() {
        boolean needShowDlg = false;
        boolean needRestart = false;
        // The message starts with a fixed intro, and each condition below appends its own bullet
        // line.
        final StringBuilder msg = new StringBuilder(getString(R.string.set_profile_setting_msg));

        // Safe to read without a null check only because onSaveClick calls this after
        // validateSpinner succeeds.
        String selectedCountry = LocationUtil.getCountryCodeFromCountry(mCountrySpinner.getSelectedItem().toString());

        // Check country availability
        if (!MarketTypeHelper.isSameSupportCountryGroup(
                selectedCountry,
                mPresenter.getConciergeCache().getMarketCountry(),
                mPresenter.getConciergeCache())) {
            needRestart = true;
            needShowDlg = true;

            msg.append("\n\t\u2022").append(" ").append(getString(R.string.country_not_available_notice));
        }

        // A user whose saved country is in the GL supported list and who picks a different one
        // gets a warning, but this alone does not trigger a restart.
        if (mCurrentUser.address != null) {
            String userCountry = CommonUtils.getUserCountry(mCurrentUser);

            if (MarketTypeHelper.getGLSupportedList(mPresenter.getConciergeCache()).contains(userCountry) &&
                    !TextUtils.equals(userCountry, selectedCountry)) {
                needShowDlg = true;
                msg.append("\n\t\u2022\t");
                msg.append(getString(R.string.warring_modifying_profile));
            }
        }

        // Show dialog
        if (needShowDlg) {
            msg.append("\n").append(getString(R.string.set_profile_setting_confirm_msg));
            // Copied to a final local so the OK lambda can capture it. Cancel only closes the
            // dialog, leaving the form and market country as they are.
            final boolean restart = needRestart;
            confirmationDialog = new ActionConfirmationDialog.Builder(getActivity()).setMessage(msg.toString())
                    .setMessageGravity(Gravity.LEFT)
                    .setPositiveButton(R.string.ok,(dialog, which) -> {
                        dialog.dismiss();
                        saveChanges(restart);
                    })
                    .setNegativeButton(R.string.cancel, dialog -> {
                        dialog.dismiss();
                    })
                    .build();
            confirmationDialog.show();
            // The cached user is marked dirty as soon as the dialog appears, before the user picks
            // OK or Cancel.
            PrefUtils.getInstance().setCachedUserDirty();
        } else {
            // With no warning, the market country is updated right away and the save needs no
            // restart.
            mPresenter.getConciergeCache().setMarketCountry(selectedCountry);
            PrefUtils.getInstance().setMarketCountry(selectedCountry);
            saveChanges(false);
        }
    }

    /**
     * Builds the user from the form and hands it over with the photo; the result comes back
     * through one of the savedUser callbacks.
     */
    private void saveChanges(boolean needRestart) {
        User newUser = buildUser();
        mPresenter.updateUserProfile(newUser, mPhoto, needRestart);
    }

    private void trackChanges(User lhs, User rhs) {
        final String fieldsChanged = fieldsChanged(lhs, rhs);
        mPresenter.getTracker().trackProfileEdited(UPDATED, fieldsChanged);
    }

    /**
     * Returns an empty string when either user is null. For example, first name "Ann" becoming
     * "Anna" with all else equal gives "First name", and a phone and birthday change together give
     * "Phone number, Date of birth".
     */
    private String fieldsChanged(User lhs, User rhs) {
        final Collection<String> fieldsChanged = new ArrayList<>();
        if ((lhs != null) && (rhs != null)) {
            if (notEqual(lhs.first_name, rhs.first_name)) {
                fieldsChanged.add("First name");
            }
            if (notEqual(lhs.last_name, rhs.last_name)) {
                fieldsChanged.add("Last name");
            }
            if (notEqual(lhs.gender, rhs.gender)) {
                fieldsChanged.add("Gender");
            }
            if (notEqual(lhs.address, rhs.address)) {
                fieldsChanged.add("Country");
            }
            if (notEqual(lhs.phone_number, rhs.phone_number)) {
                fieldsChanged.add("Phone number");
            }
            if (notEqual(lhs.date_of_birth, rhs.date_of_birth)) {
                fieldsChanged.add("Date of birth");
            }
        }
        return TextUtils.join(", ", fieldsChanged);
    }

    private boolean notEqual(String lhs, String rhs) {
        return !equal(lhs, rhs);
    }

    private boolean equal(String lhs, String rhs) {
        // Two nulls are equal; a value that becomes null, or null that gets a value, is a change.
        return (lhs != null) && (rhs != null) ? lhs.equals(rhs) : lhs == rhs;
    }

    private boolean notEqual(Address lhs, Address rhs) {
        return !equal(lhs, rhs);
    }

    /**
     * Addresses count as equal when their country fields match; other address fields are not
     * compared.
     */
    private boolean equal(Address lhs, Address rhs) {
        return (lhs != null) && (rhs != null) ? lhs.country.equals(rhs.country) : lhs == rhs;
    }

    @Override
    public void savedUser(Throwable throwable) {
        // HTTP errors are parsed for field messages; any other throwable shows a generic toast.
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // The HTTP error body is handed to tryShowError, which looks only for phone number
            // messages.
            tryShowError(exception.response().errorBody());
        } else {
            Log.e(TAG, "Failed to save profile", throwable);
            CommonUtils.toastMessage(getContext(), "Failed to save your profile. Please try again.");
        }
    }

    @Override
    public void setPhoto(Throwable error) {
        // Shows an error toast and records the upload as failed. The error itself is not used.
        CommonUtils.toastMessage(getContext(), getResources().getString(R.string.error_updating_photo));
        mPresenter.getTracker().trackPhotoUploaded(TAG, PHOTO_UPLOADED_STATUS.FAILED.value);
    }

    private void tryShowError(final ResponseBody body) {
        try {
            // Only the first message under "phone_number" is used. For example,
            // {"phone_number":["Invalid number"]} sets "Invalid number" as the error on the phone
            // field. Other keys are ignored, and parse or read failures are only logged.
            final JSONObject jsonObject = new JSONObject(body.string());
            final JSONArray jsonArray = jsonObject.optJSONArray("phone_number");
            if (jsonArray != null) {
                final String message = (String) jsonArray.get(0);
                mPhoneNumber.setError(message);
            }
        } catch (JSONException | IOException e) {
            Log.e(TAG,"Failed to parse response", e);
        }
    }

    /**
     * With true, only focus in touch mode is turned on. With false, only plain focus is turned
     * off. Neither call undoes the other.
     */
    private void setFocusAble(final boolean focusAble, final  View ... view){
        for (View child : view) {
            if (focusAble) {
                child.setFocusableInTouchMode(focusAble);
            }
            if (!focusAble) {
                child.setFocusable(focusAble);
            }
        }
    }

}
