/*
 * Runs the screen for sending an email support request with an optional attached image. It
 * implements EmailSupportContract.View: onCreate injects the presenter through Dagger and wires
 * the click listeners, clicks are forwarded to the presenter, and the view methods let the
 * presenter drive the image preview and the dialogs. mUri holds the current attachment and goes to
 * the presenter on attach and send clicks. Each loading dialog is paired with a timeout timer that
 * reports a failure if no response arrives. Taking a photo first needs read storage permission,
 * and a grant only sets a flag that onResume turns into the picture dialog.
 */
package com.samsung.concierge.supports.email;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.dialogs.AddDeviceDialog;
import com.samsung.concierge.fragments.YourInformationFragment;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.ImageUtil;
import com.samsung.concierge.util.TypefaceUtil;

import javax.inject.Inject;

public class EmailSupportActivity extends MainActivity implements View.OnClickListener, EmailSupportContract.View {

    private EditText mDescriptionEditText;
    private View mAttachImage;
    private TextView mImageUploadInstructions;
    private View mCameraIcon;
    private View mImageControlsContainer;
    private ImageView mUploadedImage;
    private ImageView mMaximizedImage;
    private Dialog mMaximizedDialog;

    private AlertDialog mAlertDialog;
    private ProgressDialog mLoadingDialog;
    private CountDownTimer mCountDownTimer;

    /**
     * Set by showAttachImage and handed to the presenter on attach and send clicks; it stays null
     * until an image has been attached.
     */
    private Uri mUri;
    private String mUrl;
    /**
     * Set when storage permission is granted and cleared by onResume once the picture dialog has
     * been opened, so one grant opens one dialog.
     */
    private boolean mShouldTakePhoto;
    private boolean mShowEditButton;

    /**
     * 10 * 1000 = 10000 ms, the time showLoadingDialog waits before treating the request as
     * failed.
     */
    private static final Integer RESPONSE_TIME_OUT = 10 * 1000;

    /**
     * Request code that onRequestPermissionsResult matches to tell this storage request apart from
     * the ones handled by the superclass.
     */
    private static final int PERMISSIONS_REQUEST_EXTERNAL_STORAGE_READ = 10;

    @Inject
    EmailSupportPresenter mPresenter;

    @Inject
    IConciergeCache mConciergeCache;

    /**
     * Stores the uri as a String extra under "email_uri", the key that onCreate reads back.
     */
    public static Intent newLiveChatIntent(Context context, String uri) {
        Intent intent = new Intent(context, EmailSupportActivity.class);
        intent.putExtra("email_uri", uri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_activity);

        // Dagger injections
        DaggerEmailSupportComponent.builder().dataRepositoryComponent(
                ((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .emailSupportPresenterModule(new EmailSupportPresenterModule(this))
                .build().inject(this);

        TypefaceUtil.setTypeface(this, "fonts/SamsungSharpSans-Bold.ttf", R.id.tv_send_title_label);

        // The cast holds because newLiveChatIntent stores a String, and String is Serializable.
        mUrl = (String) getIntent().getSerializableExtra("email_uri");

        // Toolbar setup
        final View titleLayout = findViewById(R.id.send_for_help_toolbar_title);

        // Set up personal info fragment
        titleLayout.setOnClickListener(v -> showYourInformationFragment(false));
        // The first fragment shows the edit button and is not put on the back stack; a title tap
        // adds another instance without the button on the back stack, so Back removes only that
        // one.
        showYourInformationFragment(true);

        // Set screen elements onClickListener
        setOnClickListener(this, R.id.tv_screenshot_add_image, R.id.iv_attach_image, R.id.iv_screenshot_add_image, R.id.iv_delete, R.id.iv_send_button);

        // EditText results setup
        mDescriptionEditText = (EditText) FormUtils.findInputById(this, R.id.et_description, FormUtils.NOT_EMPTY);

        // Setup image upload
        mAttachImage = findViewById(R.id.iv_attach_image);
        mImageUploadInstructions = (TextView) findViewById(R.id.tv_upload_image_instructions);
        mCameraIcon = findViewById(R.id.iv_attach);
        mImageControlsContainer = findViewById(R.id.actions);
        mUploadedImage = (ImageView) findViewById(R.id.iv_attached_image);

        // Setup maximized image dialog
        mMaximizedImage = new ImageView(this);
        mMaximizedImage.setAdjustViewBounds(true);
        mMaximizedImage.setId(R.id.image);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mMaximizedImage.setLayoutParams(layoutParams);
        // A fullscreen dialog that closes on any touch, so tapping the enlarged image returns to
        // the form.
        mMaximizedDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                dismiss();
                return super.onTouchEvent(event);
            }
        };
        mMaximizedDialog.setContentView(mMaximizedImage);


        // Hides the keyboard when the form background is touched; returning false lets the touch
        // event carry on to the views.
        findViewById(R.id.send_email_layout).setOnTouchListener((view, event) -> {
            FormUtils.hideKeyboard(EmailSupportActivity.this);
            return false;
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag right after use so that later resumes do not reopen the dialog.
        if (mShouldTakePhoto) {
            takePhoto();
            mShouldTakePhoto = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's subscriptions before the activity is torn down.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.email_toolbar_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.EMAIL.value;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_screenshot_add_image:
            case R.id.tv_screenshot_add_image:
                mPresenter.onScreenshotAddImageClick();
                break;
            // This listener is set in onCreate and again by showAttachImage; the presenter
            // receives the current mUri.
            case R.id.iv_attach_image:
                mPresenter.onAttachImageClick(mUri);
                break;
            case R.id.iv_delete:
                mPresenter.onDeleteImageClick();
                break;
            case R.id.iv_send_button:
                // The spinner and its timeout start before validation; when the description fails
                // the NOT_EMPTY rule they are closed right away and nothing is sent.
                showLoadingDialog();
                if (FormUtils.validateInputs(mDescriptionEditText)) {
                    // mUri is null here if no image has ever been attached.
                    mPresenter.onSendButtonClick(mDescriptionEditText.getText().toString(), getCountrySiteId(), mUri);
                } else {
                    closeLoadingDialog();
                }
                break;
        }
    }

    /**
     * Uses add, not replace, so each call puts another fragment into the same container under the
     * same tag.
     */
    private void showYourInformationFragment(boolean showEditButton) {
        FormUtils.hideKeyboard(this);
        mShowEditButton = showEditButton;
        YourInformationFragment yourInfoFragment =
                YourInformationFragment.newInstance(showEditButton);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.your_information_fragment, yourInfoFragment, "your_information_fragment_tag");
        if (!showEditButton) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    private void takePhoto() {
        // A no-op DialogInterface is enough for AddDeviceDialog.createInstance; the chosen file
        // comes back through the presenter's subscription instead.
        DialogInterface dialogInterface = new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        };
        AddDeviceDialog dialog = AddDeviceDialog.createInstance(dialogInterface);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(dialog, "picture_dialog");
        // Allows state loss so the commit does not fail if the activity has already saved its
        // state.
        transaction.commitAllowingStateLoss();
        // The presenter subscribes to the dialog after it is committed, to receive the picked
        // image.
        mPresenter.addFileUISubscription(dialog);
    }

    @Override
    public void showTakePhotoDialog() {
        // Every photo request first goes through the storage permission check.
        checkReadPermissions();
    }

    @Override
    public void showMaximizedImage(Uri uri) {
        // Skips loading and showing when the activity is closing, since a dialog cannot be shown
        // for a finishing or destroyed window.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).load(uri).fitCenter().crossFade().into(mMaximizedImage);
            mMaximizedDialog.show();
        }
    }

    @Override
    public void showAttachImage(Uri uri) {
        mUri = uri;
        mImageControlsContainer.setVisibility(View.VISIBLE);
        mAttachImage.setVisibility(View.VISIBLE);

        // One decoded bitmap is shared by the thumbnail and the fullscreen view, so the image is
        // decoded once per attachment.
        Bitmap bitmap = ImageUtil.createBitmapFromUri(this, uri);
        mUploadedImage.setImageBitmap(bitmap);
        mMaximizedImage.setImageBitmap(bitmap);
        mCameraIcon.setVisibility(View.GONE);
        mImageUploadInstructions.setVisibility(View.GONE);
        mAttachImage.setOnClickListener(this);
    }

    @Override
    public void hideAttachImage() {
        // Reverses showAttachImage: the preview and its controls are hidden and the camera icon
        // and instructions come back.
        mImageControlsContainer.setVisibility(View.GONE);
        mAttachImage.setVisibility(View.GONE);

        mUploadedImage.setImageBitmap(null);
        mMaximizedImage.setImageBitmap(null);
        mCameraIcon.setVisibility(View.VISIBLE);
        mImageUploadInstructions.setVisibility(View.VISIBLE);

    }

    @Override
    public void closeLoadingDialog() {
        // Nulling the field lets the next showLoadingDialog build a fresh dialog and timer.
        if (!isFinishing() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        // Cancelling the timer stops a late timeout from reporting a failure after a real response
        // has arrived.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void showResponseDialog(boolean sendSuccessfully) {
        if (!isFinishing() && !isDestroyed()) {
            // Only one alert exists at a time; a second call while one is showing is ignored, so a
            // timeout and a real response cannot stack two dialogs.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(this)
                        .setMessage(sendSuccessfully ? R.string.email_successfully : R.string.email_error)
                        .setPositiveButton(R.string.email_alert_PositiveButton, (dialog1, which) -> dialog1.dismiss())
                        .create();
                TypefaceUtil.setTypeface(this, "fonts/Roboto-Bold.ttf", android.R.id.message);
                mAlertDialog.setOnShowListener(dialog -> {
                    Button btnPositive = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    TypefaceUtil.setTypeface(this, "fonts/Roboto-Bold.ttf", btnPositive);
                });
                mAlertDialog.show();
                // On dismissal a success leaves the screen through onBackPressed, and the field is
                // reset so a later result can show a new alert.
                mAlertDialog.setOnDismissListener(dialog -> {
                    if (sendSuccessfully) {
                        onBackPressed();
                    }
                    mAlertDialog = null;
                });
            }
        }
    }

    @Override
    public void setPresenter(EmailSupportContract.Presenter presenter) {

    }

    public void showLoadingDialog() {
        if (!isFinishing() && !isDestroyed()) {
            // While a dialog is already open no second dialog or timer is created, so repeated
            // send taps share one timeout.
            if (mLoadingDialog == null) {
                mLoadingDialog = new ProgressDialog(this);
                mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mLoadingDialog.setMessage(getString(R.string.page_loading_message));
                mLoadingDialog.setIndeterminate(true);
                mLoadingDialog.setCanceledOnTouchOutside(false);
                mLoadingDialog.show();
                // Give up waiting for a response after the timeout and report a failure
                mCountDownTimer = new CountDownTimer(RESPONSE_TIME_OUT, RESPONSE_TIME_OUT) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // Closes the spinner before showing the error so the alert is not left
                        // behind it.
                        closeLoadingDialog();
                        showResponseDialog(false);
                    }
                }.start();
            }
        }
    }

    private void checkReadPermissions() {
        // Check if we have read permission
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without the grant the request goes to the system and the photo is opened from
        // onRequestPermissionsResult and onResume.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestReadPermissions();
        } else {
            // We already have permission
            takePhoto();
        }
    }

    private void requestReadPermissions() {
        // Request for read permission.
        ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
            PERMISSIONS_REQUEST_EXTERNAL_STORAGE_READ);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case PERMISSIONS_REQUEST_EXTERNAL_STORAGE_READ: {
                // An empty result array, as when the request is interrupted, counts as a denial.
                boolean granted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // A grant opens the picture dialog once the activity resumes.
                if (granted) {
                    // Only sets the flag; takePhoto runs in onResume.
                    mShouldTakePhoto = true;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // If the user denied the permission permanently, a false rationale flag means
                    // the system will not prompt again, so the user is sent to settings.
                    showHtmlExplanation(R.string.permissions_storage_content_html, R.string.settings,
                        (dialog, which) -> {
                            openSettings();
                            dialog.dismiss();
                        },
                        R.string.permissions_deny,
                        (dialog, which) -> dialog.dismiss());
                }
                break;
            }

            default: {
                // Any other request code goes to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }
    }

    /**
     * Returns the default site id "521" unless the product flavor check passes and the cached
     * config has a non-empty writeUsSiteId. For example, a flavored build whose config holds "600"
     * gets "600", and a config that is null or has an empty id falls back to "521".
     */
    String getCountrySiteId() {
        String SITE_ID = "521";
        if (CommonUtils.isProductFlavor()) {
            // getConfig() is called each time it is used, so the null checks only protect the
            // later reads if the cache returns the same object.
            if (mConciergeCache.getConfig() != null && mConciergeCache.getConfig().writeUsSiteId != null &&
                    !TextUtils.isEmpty(mConciergeCache.getConfig().writeUsSiteId)) {
                SITE_ID = mConciergeCache.getConfig().writeUsSiteId;
            }
        }
        return SITE_ID;
    }
}
