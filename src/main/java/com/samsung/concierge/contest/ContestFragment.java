/*
 * Shows one contest as an entry form, made up of the contest's header, disclaimer, body text,
 * terms and either a caption box or an image picker, plus the user's profile fields. When the view
 * is built it asks the presenter for the user, and either outcome then loads the contest by id or
 * by slug. The loaded contest decides which inputs are shown, and those profile fields are
 * prefilled from mUser and locked. A submit click passes a guest check, a network check,
 * validation and a confirmation dialog, then posts an entry built from the caption, image and
 * user. A successful post or a 409 answer opens the thank-you screen and finishes the activity.
 * setPresenter must be called before onCreateView, because both the view setup and the lifecycle
 * callbacks use mPresenter.
 */
package com.samsung.concierge.contest;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.activities.GLTermsActivity;
import com.samsung.concierge.contest.event.InvalidImageEvent;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.fragments.PictureDialog;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.ContestEntry;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DateUtils;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.views.ExpandableTextView;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import static com.samsung.concierge.util.FormUtils.NOT_EMPTY;
import static com.samsung.concierge.util.FormUtils.PHONE_NUMBER;

/**
 * View reporting a single contest to the user for them to fill in. Includes the contest details and user profile.
 */
public class ContestFragment extends Fragment implements View.OnClickListener, ContestContract.View {


    /**
     * Returns the slug read from the arguments in onCreate; setupPresenter uses it only when the
     * contest id is 0.
     */
    public String getSlugLink() {
        return slugLink;
    }

    /**
     * Assigned in onAttach from the host activity; the back button in this layout forwards its
     * clicks here.
     */
    OnContestDetailFragmentFragmentListener mFragmentCallback;

    /**
     * Lets the host activity handle the back button that sits inside the fragment's own layout.
     */
    public interface OnContestDetailFragmentFragmentListener {
        void onBackButtonHandler();
    }

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_CONTEST_ID = "ARG_CONTEST_ID";
    private static final String ARG_SLUG = "ARG_SLUG";
    /**
     * Uses the simple name of ContestActivity, not of this fragment.
     */
    private static final String TAG = ContestActivity.class.getSimpleName();
    private ContestActivity mContestActivity;
    private Contest mContest;
    private User mUser;
    private ImageView mImageUploadIcon;
    private TextView mImageUploadInstructions;
    private TextView mImageUploadInstructions2;
    private EditText mFirstNameInput;
    private EditText mBirthdayInput;
    private EditText mPhoneInput;
    private EditText mEmailEditText;
    private EditText mSalutationEditText;
    private CheckBox mCheckbox1;
    private EditText mCaptionInput;
    private TextView mAgreeText;
    private EditText mAgreeText2;
    private LinearLayout mProfileFieldsOverlay;
    /**
     * Rebuilt by setupUserProfile to hold only the inputs named in the contest's profile field
     * list; validateInputs checks exactly these.
     */
    private ArrayList<EditText> mVisibleProfileFields = new ArrayList<>();
    private Button mSubmiButton;
    private ContestContract.Presenter mPresenter;
    /**
     * Set by showBirthday from the user's stored birth date, which it also writes back to the
     * user.
     */
    private Calendar mBirthDate;
    /**
     * A stored "1990-03-07" is parsed with INPUT_DATE_FORMAT and shown as "07 Mar, 1990" with an
     * English default locale. The input format is pinned to Locale.US so that parsing does not
     * depend on the device locale.
     */
    private SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
    private SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private LinearLayout mExpandableLayout;
    private ExpandableTextView mExpandableText;
    private TextView readMoreTextView;
    private TextView readMoreBtn;
    private ImageButton imageButton;
    private ImageView mEditBtn;
    private ImageView mUploadedImage;
    private View mImageContainer;
    private View mCaptionContainer;
    private TextView mCaptionLengthTextView;
    /**
     * MessageFormat pattern for the caption counter; 12 typed characters with a limit of 150 give
     * "12 / 150", and " characters" is appended after it. Integer arguments go through the
     * locale's number format, so 1000 shows as "1,000" in a US locale.
     */
    private String mCaptionLengthFormat = "{0} / {1}";
    /**
     * Set in onStart and passed to the tracker in onPause, so each recorded view covers the time
     * from the latest start to the pause.
     */
    private long mStart;
    /**
     * 0 means the contest is loaded by slug instead of by id (see setupPresenter).
     */
    private long contestID;

    private String slugLink;

    private ImageButton mBackButton;

    /**
     * Refreshes the caption counter on every edit; the counter only reports the length, and the
     * limit itself is enforced at submit by validateCaptionEntry.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int lineLength = s.toString().length();
            // Falls back to 1000 until the contest has loaded, after which the contest's own
            // character limit is shown.
            int maxLength = 1000;
            if (mContest != null) {
                maxLength = mContest.getCharacterLimit();
            }
            String captionLengthText = MessageFormat.format(mCaptionLengthFormat, lineLength, maxLength);
            mCaptionLengthTextView.setText(captionLengthText + " characters");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Stores the id and slug in the arguments bundle, which the framework keeps when it recreates
     * the fragment; onCreate reads them back.
     */
    public static ContestFragment newInstance(long contestID, String slugText) {
        Bundle args = new Bundle();
        args.putLong(ARG_CONTEST_ID, contestID);
        args.putString(ARG_SLUG, slugText);
        ContestFragment fragment = new ContestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created through newInstance, because only that path sets the
        // arguments read here.
        contestID = getArguments().getLong(ARG_CONTEST_ID);
        slugLink = getArguments().getString(ARG_SLUG);
    }

    @Override
    public void onStart() {
        super.onStart();
        mStart = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        // Tracking only happens once a contest has loaded; every pause records one view to the
        // presenter's tracker and one to the analytics helper.
        if (mContest != null) {
            mPresenter.getTracker().trackContestViewed(mContest, mStart);
            AppboyUtil.trackViewContest(getActivity().getApplicationContext(), mContest);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the contest's field list on each resume, so the profile inputs are shown and
        // prefilled again from the current mUser.
        if (mContest != null) {
            setupUserProfile(mContest.getProfileFields());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contest, container, false);
        // Views must be cached before loadUser, because the user and contest callbacks write into
        // them.
        setupViews(root);

        loadUser();
        getContext();

        // Listens on the app-wide event bus for InvalidImageEvent and shows an error dialog on the
        // main thread; the subscription is kept so onDestroyView can end it.
        mInvalidImageSubscription = RxEventBus.sAppBusSimple.observeEvents(InvalidImageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvalidImageEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(InvalidImageEvent invalidImageEvent) {
                        // The dialog is kept in a field so onDestroyView can dismiss it if it is
                        // still showing.
                        mPhotoSelectorDialog = new ActionConfirmationDialog.Builder(getContext())
                                .setMessage(R.string.error_invalid_image_file)
                                .setPositiveButton(R.string.dialog_ok_text, (dialog, i) -> dialog.dismiss())
                                .build();
                        mPhotoSelectorDialog.show();
                    }
                });

        return root;
    }

    /**
     * Chooses how the contest is fetched: id 0 gives loadContest(0, slug), while id 42 becomes
     * "42" and is parsed back to give loadContest(42, "").
     */
    private void setupPresenter() {
        String contestStringId = String.valueOf(getContestID());

        if (contestStringId.equals("0")) {
            mPresenter.loadContest(0, getSlugLink());
        } else if (contestStringId != null) {
            mPresenter.loadContest(Long.parseLong(contestStringId), "");
        }
    }

    /**
     * Unlike setupUserProfile, this shows the gender and birthday inputs according to whether the
     * user has those values, not whether the contest asks for them. Each non-empty value is
     * written and locked through setText.
     */
    @Override
    public void reloadUserData(User user) {
        mUser = user;

        if (mUser.getGender() != null) {
            mSalutationEditText.setVisibility(View.VISIBLE);
            showGender(mUser);
        }

        if (mUser.getDate_of_birth() != null) {
            mBirthdayInput.setVisibility(View.VISIBLE);
            showBirthday(mUser);
        }

        setText(mEmailEditText, mUser.email);
        setText(mFirstNameInput, mUser.first_name);
        setText(mLastNameInput, mUser.last_name);
        setText(mPhoneInput, mUser.phone_number);
    }

    /**
     * Caches every view, wires the listeners and builds the linked texts. It must run before
     * setupContest or the user callbacks touch these fields.
     */
    private void setupViews(View root) {
        // Requires the host to be a ContestActivity; any other host makes this cast throw
        // ClassCastException.
        mContestActivity = (ContestActivity) getActivity();

        // Contest

        mContestTitle = (TextView) root.findViewById(R.id.contest_title);
        mExpandableLayout = (LinearLayout) root.findViewById(R.id.expandable_layout);
        mExpandableText = (ExpandableTextView) root.findViewById(R.id.disclaimer_title);
        mExpandableText.setMaxCollapsedLines(4); // show at most 4 lines while collapsed

        readMoreTextView = (TextView) root.findViewById(R.id.read_more);
        readMoreTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        readMoreBtn = (TextView) root.findViewById(R.id.read_more_btn);
        imageButton = (ImageButton) root.findViewById(R.id.disclaimer_imagebtn);

        mCaptionContainer = root.findViewById(R.id.write_caption_wrapper);
        mCaptionLengthTextView = (TextView) root.findViewById(R.id.caption_length_txt);
        mCaptionInput = (EditText) FormUtils.findInputById(root, R.id.caption, NOT_EMPTY);
        // Keeps mCaptionLengthTextView in step with the caption as it is typed.
        mCaptionInput.addTextChangedListener(mTextWatcher);
        // onClick has no case for the caption's id, so tapping the caption only runs the guest
        // check.
        mCaptionInput.setOnClickListener(this);

        mImageContainer = root.findViewById(R.id.image_upload_wrapper);
        mUploadedImage = (ImageView) root.findViewById(R.id.contest_uploaded_image);
        mImageUploadIcon = (ImageView) root.findViewById(R.id.img_upload_icon);
        // The upload icon, both instruction texts and the edit button all go through onClick to
        // checkPermissions, then to the photo picker.
        mImageUploadIcon.setOnClickListener(this);

        mImageUploadInstructions = (TextView) root.findViewById(R.id.img_upload_info);
        mImageUploadInstructions.setOnClickListener(this);

        mImageUploadInstructions2 = (TextView) root.findViewById(R.id.img_upload_info_2);
        mImageUploadInstructions2.setOnClickListener(this);
        mBackButton = (ImageButton) root.findViewById(R.id.contest_action_back);
        // The back button is handled by the host activity through the callback set in onAttach.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragmentCallback.onBackButtonHandler();
            }
        });
        mEditBtn = (ImageView) root.findViewById(R.id.edit_button);
        mEditBtn.setOnClickListener(this);

        TextView agreeAndSettings = (TextView) root.findViewById(R.id.text_settings);
        // For signed-in users, opens the profile editor with the presenter's current user; guests
        // get nothing from this tap beyond the guest check.
        agreeAndSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.navigation().checkGuestUser(isGuestUser -> {
                    if (!isGuestUser) {
                        mPresenter.navigation().startEditProfile(mPresenter.getCurrentUser());
                    }
                });
            }
        });

        String baseTextSettings = getString(R.string.agree_with_samsung_settings);
        // The anchor only makes "Settings" look like a link inside the sentence; the navigation
        // itself comes from the TextView's click listener above.
        String settingsPlaceHolder = "<a href=null>" + getString(R.string.settings) + "</a>";
        String settingsMessageTextSettings = MessageFormat.format(baseTextSettings, settingsPlaceHolder);
        // The flags overload of Html.fromHtml exists from API 24; older devices use the overload
        // without flags, with the same image getter and tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            agreeAndSettings.setText(Html.fromHtml(settingsMessageTextSettings,
                    Html.FROM_HTML_MODE_LEGACY,
                    new HtmlHttpImageGetter(agreeAndSettings),
                    new HtmlTagHandler()));
        } else {
            agreeAndSettings.setText(Html.fromHtml(settingsMessageTextSettings,
                    new HtmlHttpImageGetter(agreeAndSettings),
                    new HtmlTagHandler()));
        }

        // Profile Fields

        mProfileFieldsOverlay = (LinearLayout) root.findViewById(R.id.person_area);
        // onClick has no case for this overlay's id, so a tap on it only triggers the guest check.
        mProfileFieldsOverlay.setOnClickListener(this);
        mEmailEditText = (EditText) FormUtils.findInputById(root, R.id.email, NOT_EMPTY);
        mFirstNameInput = (EditText) FormUtils.findInputById(root, R.id.first_name, NOT_EMPTY);
        mLastNameInput = (EditText) FormUtils.findInputById(root, R.id.last_name, NOT_EMPTY);
        mPhoneInput = (EditText) FormUtils.findInputById(root, R.id.phone, PHONE_NUMBER);
        mBirthdayInput = (EditText) FormUtils.findInputById(root, R.id.form_signup_birthdayhomeinfo, NOT_EMPTY);
        mSalutationEditText = (EditText) FormUtils.findInputById(root, R.id.salutation, NOT_EMPTY);

        // Terms
        mAgreeText = (TextView) root.findViewById(R.id.agree_text);
        mAgreeText2 = (EditText) root.findViewById(R.id.agree_text_2);
        mCheckbox1 = (CheckBox) root.findViewById(R.id.agree_checkbox_1);
        // An unchecked box puts the disclaimer error on mAgreeText2, and checking it clears that
        // error by passing null.
        mCheckbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = null;
                if (!mCheckbox1.isChecked()) {
                    message = getString(R.string.contest_disclaimer);
                }
                mAgreeText2.setError(message);
            }
        });

        mSubmiButton = (Button) root.findViewById(R.id.submit_button);
        mSubmiButton.setOnClickListener(this);

        // Light font for the body texts and inputs, bold for the caption counter.
        TypefaceUtil.setTypeface(getActivity(),
                "fonts/Roboto-Light.ttf",
                R.id.read_more,
                R.id.img_upload_info,
                R.id.img_upload_info_2,
                R.id.text_settings,
                R.id.salutation,
                R.id.first_name,
                R.id.last_name,
                R.id.email,
                R.id.phone,
                R.id.form_signup_birthdayhomeinfo,
                R.id.agree_text,
                R.id.submit_button,
                R.id.caption
        );
        TypefaceUtil.setTypeface(root, "fonts/Roboto-Bold.ttf", R.id.caption_length_txt);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed once the view exists and paired with unsubscribe in onDestroyView.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order is: presenter, then the event bus subscription, which is nulled so no
        // dialog opens for a dead view, then any open dialog, then the directory from
        // CommonUtils.getMyssDirectoryPath with everything under it.
        mPresenter.unsubscribe();

        if (mInvalidImageSubscription != null) {
            mInvalidImageSubscription.unsubscribe();
            mInvalidImageSubscription = null;
        }

        if (mPhotoSelectorDialog != null && mPhotoSelectorDialog.isShowing()) {
            mPhotoSelectorDialog.dismiss();
        }

        CommonUtils.deleteRecursive(CommonUtils.getMyssDirectoryPath());
    }

    @Override
    public void setPresenter(ContestContract.Presenter presenter) {
        // Must be called before onCreateView, because loadUser, onViewCreated and the click
        // handlers all dereference mPresenter.
        mPresenter = presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The host activity must implement the listener; otherwise the rethrown
            // ClassCastException names the missing interface.
            mFragmentCallback = (OnContestDetailFragmentFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnContestDetailFragmentFragmentListener");
        }
    }

    @Override
    public void onClick(View view) {

        // Every click handled here first passes the guest check, and only non-guests reach the
        // switch. Ids without a case are ignored.
        mPresenter.navigation().checkGuestUser(isGuestUser -> {
            if (!isGuestUser) {

                switch (view.getId()) {
                    case R.id.img_upload_info:
                    case R.id.img_upload_info_2:
                    case R.id.edit_button:
                    case R.id.img_upload_icon:
                        checkPermissions();
                        break;

                    case R.id.submit_button:
                        // The network is checked before validation, so an offline tap only shows a
                        // toast and sets no field errors.
                        if (NetworkUtil.isNetworkAvailable(getActivity())) {
                            validateInputs();
                        } else {
                            CommonUtils.toastMessage(getContext(), getString(R.string.error_no_network));
                        }
                        break;
                }
            }

        });
    }


    /**
     * Requests READ_EXTERNAL_STORAGE and maps the result to a flag for choosePhoto. Granted gives
     * true. A plain denial that still allows a rationale gives false silently. A denial that
     * allows no rationale shows a rationale dialog, opens the system settings and gives false, so
     * the picker opens only on true.
     */
    private void checkPermissions() {
        Observable.just(RxPermissions.getInstance(getContext()).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .flatMap(permission -> {
                    if (permission.granted) {
                        return Observable.just(true);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        return Observable.just(false);
                    } else {
                        // Reached when the permission is denied and no rationale may be shown.
                        // Each value the rationale dialog emits sends the user to the app's system
                        // settings.
                        return UiHelper.showRequestPermissionRationale(getContext(), R.string.permission_storage_rationale)
                                .switchMap(which -> {
                                    mPresenter.navigation().startSystemSettings();
                                    return Observable.just(false);
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goNext -> choosePhoto(goNext),
                        throwable -> {
                            throwable.printStackTrace();
                        }));
    }

    public long getContestID() {
        return this.contestID;
    }

    private void loadUser() {
        // Starts the chain that ends in onLoadedUser or onLoadUserFailed, each of which then loads
        // the contest.
        mPresenter.getUser();
    }

    /**
     * The user is stored before the contest is requested, so setupContest can prefill the profile
     * fields from it.
     */
    @Override
    public void onLoadedUser(User mUser) {
        this.mUser = mUser;
        setupPresenter();
    }

    /**
     * The contest still loads when the user lookup fails, but mUser stays null and the profile
     * fields are shown empty and editable.
     */
    @Override
    public void onLoadUserFailed(Throwable exception) {
        exception.printStackTrace();
        setupPresenter();
    }


    /**
     * A successful response whose body has status 409 opens the thank-you screen without share
     * text. A successful body with a non-empty error shows a toast; since its code is not 409,
     * maybeThankYou then finishes the activity. An unsuccessful response shows a toast and lets
     * maybeThankYou check for 409.
     */
    @Override
    public void onContestLoaded(Response<Contest> response) {
        if (response.isSuccessful()) {
            mContest = response.body();

            if (mContest.getStatus() == 409) {
                thankYou(false);
            } else if (mContest.getError() != null && !TextUtils.isEmpty(mContest.getError())) {
                CommonUtils.toastMessage(getContext(), getString(R.string.error_contest_not_found));
                maybeThankYou(response);
            } else {
                setupContest(mContest);
            }
        } else {
            CommonUtils.toast(getContext(), getString(R.string.error_contest_not_found));
            maybeThankYou(response);
        }
    }


    /**
     * A successful post is tracked twice and opens the thank-you screen with share text. A 409
     * opens it without share text, and any other failure leaves the form unchanged with no
     * message.
     */
    @Override
    public void onContestSubmitted(Response<Contest> response) {
        if (response.isSuccessful()) {
            mPresenter.getTracker().trackContestSubmitted(mContest);
            AppboyUtil.trackContestSubmitted(getActivity().getApplicationContext(), mContest);

            thankYou(true);
        } else if (response.code() == 409) {
            thankYou(false);
        }
    }

    ActionConfirmationDialog mPhotoSelectorDialog;
    private Subscription mInvalidImageSubscription;


    /**
     * Fills the whole form from the loaded contest. It uses getView(), so it must only run while
     * the fragment's view exists.
     */
    private void setupContest(Contest contest) {

        loadImage(R.id.brand_image, contest.getBrandImage());
        loadImage(R.id.brand_logo, contest.getBrandLogo());
        loadImage(R.id.thumbnail, contest.getMainImage());

        mContestTitle.setText(Html.fromHtml(contest.getTitle()));

        // Disclaimer Text with ExpandableText library
        String disclaimerText = contest.getBrandText();

        // The disclaimer block and its divider are only made visible when the brand text is
        // non-empty.
        if (!TextUtils.isEmpty(disclaimerText)) {

            TextView tv = mExpandableText.getTextView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mExpandableText.setText(Html.fromHtml(disclaimerText,
                        Html.FROM_HTML_MODE_LEGACY,
                        new HtmlHttpImageGetter(tv),
                        new HtmlTagHandler()));
            } else {
                mExpandableText.setText(Html.fromHtml(disclaimerText,
                        new HtmlHttpImageGetter(tv),
                        new HtmlTagHandler()));
            }

            readMoreTextView.setMovementMethod(LinkMovementMethod.getInstance()); // makes the anchor link clickable
            mExpandableLayout.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.view_disclaimer).setVisibility(View.VISIBLE);
        }

        // Main Text in WebView
        setUpMainTextWebView(contest.getMainText());

        // Sets the counter's starting value with the contest's limit; for example, an empty
        // caption with a limit of 280 shows "0 / 280 characters".
        String captionLengthText = MessageFormat.format(mCaptionLengthFormat, mCaptionInput.getText().length(),
                mContest.getCharacterLimit());
        mCaptionLengthTextView.setText(captionLengthText + " characters");

        setupUserProfile(contest.getProfileFields());

        // Same placeholder anchor as the settings text; the click opens GLTermsActivity with the
        // contest's id, title and terms and the "contest" label.
        String link = "<a href=null>" + getString(R.string.terms_and_conditions) + "</a>";
        String baseText = getString(R.string.contest_terms_checkbox);
        String formattedText = MessageFormat.format(baseText, link);
        mAgreeText.setText(Html.fromHtml(formattedText));
        mAgreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent termsIntent =
                        GLTermsActivity.newInstance(getActivity(), contest.getId(), contest.getTitle(), contest.getTerms(), "contest");

                startActivity(termsIntent);
            }
        });

        mCaptionInput.setFocusableInTouchMode(true);

        // The submission type decides which input block is shown, and validateEntry switches on
        // the same three values. Any other value leaves both containers as the layout set them.
        switch (contest.getSubmissionType()) {
            case "text_submission":
                mCaptionContainer.setVisibility(View.VISIBLE);
                mImageContainer.setVisibility(View.GONE);
                break;
            case "photo_caption":
                loadImage(R.id.image_with_caption, contest.getContestImage());
                // Halves the caption box's current height; for example, 200 px becomes 100 px.
                int mCaptionInputHeight = mCaptionInput.getHeight();
                mCaptionInput.getLayoutParams().height = mCaptionInputHeight / 2;
                mCaptionContainer.setVisibility(View.VISIBLE);
                mImageContainer.setVisibility(View.GONE);
                break;
            case "photo_upload":
                mCaptionContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A null or empty URL hides the image view. Otherwise Glide loads the URL with a placeholder
     * and cross-fade, tied to this fragment's lifecycle.
     */
    private void loadImage(int resId, String url) {
        ImageView imageView = (ImageView) getView().findViewById(resId);
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).crossFade().placeholder(R.drawable.default_thumb).into(imageView);
        }
    }

    /**
     * Wraps the contest's HTML body in a page whose CSS loads Roboto Light from the app's assets,
     * then loads it with no base URL.
     */
    private void setUpMainTextWebView(String mainText) {
        WebView mainTextWebView = (WebView) getView().findViewById(R.id.main_text);

        String setFontTag = "<html><head>" +
                "<style type=\"text/css\">" +
                "@font-face {" +
                "font-family: robotoLight;" +
                "src: url(\"file:///android_asset/fonts/Roboto-Light.ttf\")" +
                "}" +
                "body {" +
                "font-family: robotoLight;" +
                "font-size: medium;" +
                "text-align: justify;" +
                "}" +
                "</style>" +
                "</head><body>";
        String setFontCloseTag = "</body></html>";
        String mainTextString = setFontTag + mainText + setFontCloseTag;

        mainTextWebView.getSettings().setDefaultFontSize(14);
        mainTextWebView.loadDataWithBaseURL(null, mainTextString, "text/html", "UTF-8", null);

        // Consume long-presses and disable haptic feedback on the web view
        mainTextWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView does not start its own
                // text selection.
                return true;
            }
        });
        mainTextWebView.setHapticFeedbackEnabled(false);
    }

    // Profile Fields

    @Override
    public void setupUserProfile(String profileFields) {
        // Turns a comma list such as "first_name,email,gender" into three visible inputs. Keys are
        // matched exactly, so unknown keys and keys with surrounding spaces are skipped. A null
        // list changes nothing and keeps the previous mVisibleProfileFields.
        if (profileFields != null) {
            List<String> fieldsList = Arrays.asList(profileFields.split(","));
            mVisibleProfileFields = new ArrayList<>();

            HashMap<String, EditText> namesToEditText = new HashMap<>();
            namesToEditText.put("first_name", mFirstNameInput);
            namesToEditText.put("last_name", mLastNameInput);
            namesToEditText.put("phone", mPhoneInput);
            namesToEditText.put("email", mEmailEditText);
            namesToEditText.put("gender", mSalutationEditText);
            namesToEditText.put("date_of_birth", mBirthdayInput);

            for (String fieldKey : fieldsList) {
                if (namesToEditText.containsKey(fieldKey)) {
                    EditText editText = namesToEditText.get(fieldKey);
                    editText.setVisibility(View.VISIBLE);
                    mVisibleProfileFields.add(editText);
                }
            }

            // Gender and birthday are only revealed and filled when the contest lists them. The
            // four text values are written even into inputs the contest leaves hidden.
            if (mUser != null) {
                if (fieldsList.contains("gender")) {
                    mSalutationEditText.setVisibility(View.VISIBLE);
                    showGender(mUser);
                }

                if (fieldsList.contains("date_of_birth")) {
                    mBirthdayInput.setVisibility(View.VISIBLE);
                    showBirthday(mUser);
                }

                setText(mEmailEditText, mUser.email);
                setText(mFirstNameInput, mUser.first_name);
                setText(mLastNameInput, mUser.last_name);
                setText(mPhoneInput, mUser.phone_number);
            }
        }
    }

    /**
     * "male" and "female" map to the salutation strings, ignoring case. Any other non-null value
     * leaves the text as it is but still disables the field.
     */
    private void showGender(User mUser) {
        if (mUser.gender != null) {
            if ("male".equalsIgnoreCase(mUser.gender)) {
                setText(mSalutationEditText, getResources().getString(R.string.male_salutation));
            } else if ("female".equalsIgnoreCase(mUser.gender)) {
                setText(mSalutationEditText, getResources().getString(R.string.female_salutation));
            }
            mSalutationEditText.setEnabled(false);
        }
    }

    /**
     * Parses the stored date, shows it in the display format and clears any error, then stores the
     * same date as a Calendar on the user. The input is disabled even when the user has no birth
     * date.
     */
    private void showBirthday(User mUser) {
        if (mUser.date_of_birth != null) {
            Date date = DateUtils.tryParseDate(INPUT_DATE_FORMAT, mUser.date_of_birth);
            String parsedString = DISPLAY_DATE_FORMAT.format(date);
            mBirthdayInput.setText(parsedString);
            mBirthdayInput.setError(null);

            mBirthDate = Calendar.getInstance();
            mBirthDate.setTime(DateUtils.tryParseDate(INPUT_DATE_FORMAT, mUser.date_of_birth));

            mUser.setDateOfBirth(mBirthDate);
        }
        mBirthdayInput.setEnabled(false);
    }

    /**
     * Only a non-empty value is written, and the input is then locked. Empty values leave the
     * field editable, so the user must fill it before validation passes.
     */
    private static void setText(EditText input, String text) {
        if (!TextUtils.isEmpty(text)) {
            input.clearFocus();
            input.setText(text);
            input.setEnabled(false);
            input.setError(null);
        }
    }

    //  Handle Responses

    private void maybeThankYou(Response<Contest> response) {
        // For 409, the error body is parsed by Gson as a Contest so the thank-you screen has its
        // data; a missing body does nothing, and a read failure is only printed. Every other code
        // finishes the activity.
        switch (response.code()) {
            case 409:
                Gson gson = new Gson();
                TypeAdapter<Contest> contestTypeAdapter = gson.getAdapter(Contest.class);
                try {
                    if (response.errorBody() != null) {
                        mContest = contestTypeAdapter.fromJson(response.errorBody().string());
                        thankYou(false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                getActivity().finish();
                break;
        }
    }

    private void thankYou(boolean includeShareText) {
        // The activity is finished after the thank-you screen starts, so going back does not
        // return to this form.
        Intent intent = ContestThankYouActivity.newIntent(getActivity(), mContest, includeShareText);
        startActivity(intent);
        getActivity().finish();
    }

    // Picture Dialog
    private TextView mContestTitle;
    private EditText mLastNameInput;

    /**
     * Opens the picture dialog only when the permission flow returned true; the picked bitmap
     * comes back through setImageReturned.
     */
    final void choosePhoto(boolean goNext) {
        if (goNext) {
            final PictureDialog pDialog = PictureDialog.createInstance(612);

            FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

            mFragmentTransaction.add(pDialog, "picture_dialog");
            // commitAllowingStateLoss does not throw if the activity state was already saved,
            // which the permission flow may have allowed to happen first.
            mFragmentTransaction.commitAllowingStateLoss();
        }
    }

    // Validate Fields and Request User Confirmation
    @SuppressWarnings("unchecked")
    private void validateInputs() {
        // Runs every check without returning early, so all field errors appear at once; the dialog
        // opens only when none failed.
        boolean invalid = false;

        if (!validateEntry()) {
            invalid = true;
        }

        if (!mCheckbox1.isChecked()) {
            invalid = true;
            mAgreeText2.setError(getString(R.string.contest_disclaimer));
        }

        // Only the inputs the contest asked for are validated; hidden profile fields are never
        // checked.
        int count = mVisibleProfileFields.size();
        TextView[] inputs = mVisibleProfileFields.toArray(new EditText[count]);

        if (!FormUtils.validateInputs(inputs)) {
            invalid = true;
        }

        if (!invalid) {
            // The submit button checks the network again, since it may have dropped while the
            // dialog was open. Offline, the dialog stays open and a toast is shown.
            new ActionConfirmationDialog.Builder(getActivity())
                    .setTitle(R.string.submit_contest_info)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })


                    .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                                dialog.dismiss();
                                submitContest();
                            } else {
                                CommonUtils.toast(getContext(), getString(R.string.error_no_network));
                            }
                        }
                    }).build().show();
        }
    }

    private boolean validateEntry() {
        // Unknown submission types need no entry and always pass.
        switch (mContest.getSubmissionType()) {
            case "text_submission":
            case "photo_caption":
                return validateCaptionEntry();
            case "photo_upload":
                return validateImageEntry();
            default:
                return true;
        }
    }

    /**
     * Non-empty is checked first, then length: with a limit of 150, a 151-character caption gets
     * the length error formatted with 150.
     */
    private boolean validateCaptionEntry() {
        if (!FormUtils.validateInputs(mCaptionInput)) {
            return false;
        }

        int maxCaptionLength = mContest.getCharacterLimit();
        int currentTextLength = mCaptionInput.getText().length();

        if (currentTextLength > maxCaptionLength) {
            String errorMessage = MessageFormat.format(getString(R.string.error_contest_caption_length), maxCaptionLength);
            mCaptionInput.setError(errorMessage);
            return false;
        }

        return true;
    }

    /**
     * Passes only when the preview holds a bitmap. The cast relies on setImageBitmap, which places
     * a BitmapDrawable here.
     */
    private boolean validateImageEntry() {
        if (mUploadedImage == null
                || mUploadedImage.getDrawable() == null
                || ((BitmapDrawable) mUploadedImage.getDrawable()).getBitmap() == null) {
            CommonUtils.toast(getContext(), getString(R.string.error_no_uploaded_image));
            return false;
        }
        return true;
    }

    private void submitContest() {
        // The result comes back through onContestSubmitted.
        ContestEntry entry = buildEntry();
        mPresenter.postContest2(mContest.getId(), entry);
    }

    private ContestEntry buildEntry() {
        // The drawable and caption are sent whatever the submission type; the drawable is null
        // when no image was picked.
        BitmapDrawable drawable = (BitmapDrawable) mUploadedImage.getDrawable();
        return new ContestEntry(mContest.getId(), mContest.getSubmissionType(),
                mCaptionInput.getText().toString(), drawable, mUser);
    }

    /**
     * Called with the bitmap chosen in PictureDialog. It swaps the upload prompts for the preview
     * and the edit button, and the edit button reopens the picker through onClick.
     */
    public void setImageReturned(PictureDialog pictureDialog, Bitmap pictureBitmap) {
        mImageUploadIcon.setVisibility(View.GONE);
        mImageUploadInstructions.setVisibility(View.GONE);
        mImageUploadInstructions2.setVisibility(View.GONE);
        mEditBtn.setVisibility(View.VISIBLE);
        mUploadedImage.setVisibility(View.VISIBLE);
        mUploadedImage.setImageBitmap(pictureBitmap);
        pictureDialog.dismiss();
    }
}
