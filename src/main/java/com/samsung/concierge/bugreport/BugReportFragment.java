/*
 * Builds the bug-report form: it shows device details the presenter supplies, lets the user pick a
 * category and type feedback, and attaches up to ten screenshots totalling at most 25 MB, with an
 * optional system log. onCreate makes the screenshot adapter and the subscription set.
 * onViewCreated wires Rx streams for the letter counter, the attach button and the send button,
 * then calls mPresenter.subscribe(), so setPresenter must run before the view is created. Button
 * clicks pass through runtime-permission checks before reaching the presenter, which answers
 * through the contract's show and remove methods. onDestroyView detaches the presenter and drops
 * every stream.
 */
package com.samsung.concierge.bugreport;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.AddDeviceDialog;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.fragments.RxS30AuthFragment;
import com.samsung.concierge.onboarding.SplashActivity;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.FormUtils;
import com.samsung.concierge.util.ImageUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.util.VocUtil;
import com.samsung.concierge.views.ConciergeMaterialSpinner;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BugReportFragment extends RxS30AuthFragment implements BugReportContract.View {
    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static BugReportFragment newInstance() {
        Bundle args = new Bundle();
        BugReportFragment fragment = new BugReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.scroll_view) ScrollView mBugReportScrollView;
    @BindView(R.id.model_number) TextView mModelNumber;
    @BindView(R.id.android_version) TextView mAndroidVersion;
    @BindView(R.id.build_number) TextView mBuildNumber;
    @BindView(R.id.service_provider) TextView mServiceProvider;
    @BindView(R.id.category) ConciergeMaterialSpinner mCategory;
    @BindView(R.id.feedback) EditText mFeedback;
    @BindView(R.id.letter_count_text) TextView mLetterCountText;
    @BindView(R.id.text_container) RelativeLayout mScreenshotContainer;
    @BindView(R.id.no_screenshots_container) LinearLayout mNoScreenshotContainer;
    @BindView(R.id.screenshot_view) ImageView mScreenshotView;
    @BindView(R.id.screenshots) RecyclerView mScreenshots;
    @BindView(R.id.send_system_log) CheckBox mSendSystemLog;
    @BindView(R.id.send) Button mSend;

    /**
     * Holds the attached image Uris; its item count drives both the ten-screenshot cap and the
     * list height.
     */
    private BugReportAdapter mBugReportAdapter;
    /**
     * The full-screen dialog and its image view are built once in onViewCreated and reused by
     * every showMaximizedImage call.
     */
    private Dialog mMaximizedDialog;
    private ImageView mMaximizedImage;
    private BugReportContract.Presenter mPresenter;
    private CompositeSubscription mSubscriptions;
    /**
     * Running total in megabytes of all attached files. addScreenshotFileName raises it, and
     * removeScreenshotFileName lowers it but never below zero; the 25 MB cap is checked against
     * it.
     */
    private float mTotalImageSize;
    /**
     * Non-null only while a result dialog is on screen, so showResponseDialog opens at most one at
     * a time; the dialog's dismiss listener clears it.
     */
    private AlertDialog mAlertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onViewCreated attaches it to the RecyclerView each
        // time the view is built.
        mBugReportAdapter = new BugReportAdapter(getActivity(), this);
        mSubscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bug_report, container, false);
        // Binding must happen here, because onViewCreated and every later method use the bound
        // fields.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScreenshots.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mScreenshots.setAdapter(mBugReportAdapter);
        // Any touch on the form hides the keyboard; returning false leaves the touch unconsumed,
        // so scrolling still works.
        mBugReportScrollView.setOnTouchListener((v, motionEvent) -> {
            FormUtils.hideKeyboard(getActivity());
            return false;
        });
        List<String> categoryList = new ArrayList<>();
        // Spinner entries follow the enum's declaration order after the hint row, so the selected
        // position later sent to the presenter is the index into VocCateroryType.values() plus one.
        for (VocUtil.VocCateroryType categoryType : VocUtil.VocCateroryType.values()) {
            categoryList.add(getString(categoryType.getResId()));
        }
        SpinnerAdapter adapter = new ArrayAdapter(getContext(), R.layout.item_material_spinner_dropdown, categoryList);
        mCategory.setAdapter(adapter);
        mMaximizedImage = new ImageView(getContext());
        mMaximizedImage.setAdjustViewBounds(true);
        mMaximizedImage.setId(R.id.maximized_screenshot);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mMaximizedImage.setLayoutParams(layoutParams);
        // Overriding onTouchEvent closes the full-screen preview on any tap.
        mMaximizedDialog = new Dialog( getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                dismiss();
                return super.onTouchEvent(event);
            }
        };
        mMaximizedDialog.setContentView(mMaximizedImage);
        // Each text change maps to the current length and updates the counter. An error is printed
        // and ends the stream, after which the counter stops updating.
        mSubscriptions.add(RxTextView.afterTextChangeEvents(mFeedback)
                .map(n -> n.editable())
                .map(s -> s.length())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> showFeedbackLetterCount(n), t -> t.printStackTrace())
        );
        // ensureEach asks for storage read permission on every click. switchMap lets a newer click
        // cancel the stream still pending from an earlier one. When permission is granted and
        // fewer than ten screenshots are attached, the picker dialog opens and the chain switches
        // to its Uri stream. At ten, only a toast appears. When permission is denied without a
        // rationale flag, a rationale dialog offers the system settings, and that path never emits
        // a Uri.
        mSubscriptions.add(RxView.clicks(view.findViewById(R.id.add_attachment))
                .compose(RxPermissions.getInstance(getContext()).ensureEach(Manifest.permission.READ_EXTERNAL_STORAGE))
                .switchMap(permission -> {
                    Observable<Uri> retVal = Observable.empty();
                    if (permission.granted) {
                        // For example, with 9 attached the picker opens, and with 10 the limit
                        // toast shows 10.
                        if (mBugReportAdapter.getItemCount() < 10) {
                            AddDeviceDialog dialog = AddDeviceDialog.createInstance(null);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.add(dialog, "picture_dialog");
                            // commitAllowingStateLoss lets the dialog be added even after the
                            // activity has saved its state, where a plain commit would throw.
                            fragmentTransaction.commitAllowingStateLoss();
                            retVal = dialog.observeBitmap();

                        } else {
                            CommonUtils.toastMessage(getContext(), String.format(getString(R.string.bug_report_max_exceeded), 10));
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                    } else {
                        retVal = UiHelper.showRequestPermissionRationale(getContext(),  R.string.settings_desc_about_phone)
                                .switchMap(n ->  {
                                    mPresenter.navigation().startSystemSettings();
                                    return Observable.empty();
                                });
                    }
                    return retVal;
                })
                .filter(n -> n != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> addScreenshotFileName(uri), t -> {t.printStackTrace();}));

        // If the log box is ticked, each click first requests storage read permission and maps the
        // result to a boolean; otherwise true goes straight through. A false value reaches
        // sendBugReport, which returns early, so nothing is sent when permission is refused.
        mSubscriptions.add(RxView.clicks(view.findViewById(R.id.send))
                .flatMap(v -> mSendSystemLog.isChecked() ?
                    RxPermissions.getInstance(getContext()).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .switchMap(p -> {
                                if (p.granted) {
                                    return Observable.just(true);
                                } else if (p.shouldShowRequestPermissionRationale) {
                                    return Observable.just(false);
                                } else {
                                    return UiHelper.showRequestPermissionRationale(getContext(),  R.string.settings_desc_about_phone)
                                            .switchMap(b -> {
                                                mPresenter.navigation().startSystemSettings();
                                                return Observable.just(false);
                                            });
                                }
                            })
                        : Observable.just(true)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goNext -> {sendBugReport(goNext);}, t -> {t.printStackTrace();}));
        // Called after the streams are wired, so any callbacks the presenter makes find the views
        // and adapter ready.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        // clear() ends every stream but leaves the composite usable, so the next onViewCreated can
        // add new ones.
        mSubscriptions.clear();
        CommonUtils.deleteRecursive(CommonUtils.getMyssDirectoryPath());

    }

    /**
     * Sends only when goNext is true and both fields pass validation; otherwise it returns early
     * or scrolls the form back up.
     */
    final void sendBugReport(boolean goNext) {
        if (!goNext) {
            return;
        }
        boolean isValid = true;
        // The non-short-circuit &= runs both validators even when the first fails, so both fields
        // can show their errors at once.
        isValid &= FormUtils.validateSpinner(getContext(), mCategory, R.string.vocation_field_category_spinner, R.string.vocation_error_msg_empty_category_message);
        isValid &=  FormUtils.validateInputs(mFeedback);
        if (isValid) {
            // Passes the log flag, the raw spinner position, the feedback text and the adapter's
            // attachment list to the presenter.
            mPresenter.sendBugReport(mSendSystemLog.isChecked(), mCategory.getSelectedItemPosition(), mFeedback.getText().toString(), mBugReportAdapter.getItemUrls());
        } else {
            // An invalid form scrolls to the top of the ScrollView so the user sees the fields
            // again.
            mBugReportScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    @Override
    public void setPresenter(BugReportContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMaximizedImage(Uri imageUri) {
        // Showing a dialog for an activity that is finishing or already destroyed can fail, so the
        // call returns without doing anything.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        Glide.with(this)
                .load(imageUri)
                .fitCenter()
                .crossFade()
                .into(mMaximizedImage);
        mMaximizedDialog.show();
    }

    @Override
    public void showAutoAttachedInformation(String modelNumber, String androidVersion, String buildNumber, String serviceProvider) {
        mModelNumber.setText(modelNumber);
        mAndroidVersion.setText(androidVersion);
        mBuildNumber.setText(buildNumber);
        mServiceProvider.setText(serviceProvider);
    }

    @Override
    public void showFeedbackLetterCount(int letterCount) {
        mLetterCountText.setText(getString(R.string.production_support_letter_count_template, letterCount));
    }

    /**
     * Adds an attachment only if it fits the 25 MB budget and is not already present. The size
     * check runs first, so a duplicate that would also exceed the cap gets the size toast. For
     * example, with 20 MB attached, a 6 MB file gives 26 and is rejected, while a 4.5 MB file
     * brings the total to 24.5. On success, the large preview shows the newest image.
     */
    public void addScreenshotFileName(Uri imageUri) {
        File file = ImageUtil.getFile(getContext(), imageUri);
        // Size in megabytes
        float imageSize = ((float) file.length()) / 1048576.0f;
        // The cap is compared against the sum, not the single file, so a file can be refused even
        // when it is small on its own.
        if (mTotalImageSize + imageSize > 25.0f) {
            CommonUtils.toastMessage(getContext(), String.format(getString(R.string.bug_report_max_filesize_exceeded), 25));
        } else if (mBugReportAdapter.hasItem(imageUri)) {
            CommonUtils.toastMessage(getContext(), getString(R.string.bug_report_screenshot_add_fail_msg));
        } else {
            mTotalImageSize = mTotalImageSize + imageSize;
            mBugReportAdapter.addItem(imageUri);
            updateImageRecyclerHeight();
            Glide.with(getContext())
                .load(imageUri)
                .centerCrop()
                .into(mScreenshotView);
            mScreenshotView.setVisibility(View.VISIBLE);
            mNoScreenshotContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the RecyclerView to a fixed height of one row per item. At density 2.0 a row is
     * (int)(70 + 0.5) = 70 px, so three screenshots give 210 px.
     */
    private void updateImageRecyclerHeight() {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Each screenshot row is 35dp high
        final int pixels = (int) (35 * scale + 0.5f);

        ViewGroup.LayoutParams layoutParams = mScreenshots.getLayoutParams();
        layoutParams.height = (mBugReportAdapter.getItemCount() * pixels);
        mScreenshots.setLayoutParams(layoutParams);
    }

    @Override
    public void removeScreenshotFileName(Uri imageUri, int position) {
        File file = ImageUtil.getFile(getContext(), imageUri);
        float imageSize = ((float) file.length()) / 1048576.0f;
        mTotalImageSize = mTotalImageSize - imageSize;
        // The total is clamped at zero so it cannot go negative after removals.
        if (mTotalImageSize <0) {
            mTotalImageSize = 0;
        }
        mBugReportAdapter.removeItem(position, imageUri);
        updateImageRecyclerHeight();

        int itemCount = mBugReportAdapter.getItemCount();
        if (itemCount == 0) {
            mScreenshotView.setVisibility(View.GONE);
            mNoScreenshotContainer.setVisibility(View.VISIBLE);
        } else {
            Glide.with(getContext())
                    .load(mBugReportAdapter.getLastItem())
                    .centerCrop()
                    .into(mScreenshotView);
        }
    }

    @Override
    public void showEmptyCategoryMessage() {
        CommonUtils.toastMessage(getContext(), getString(R.string.vocation_error_msg_category_cannot_be_empty));
    }

    /**
     * Requests write-storage permission and calls sendBugReportWithLog only when it is granted. A
     * denial with the rationale flag emits nothing. Any other denial shows a rationale that opens
     * the system settings and also emits nothing, so no log is sent on those paths.
     */
    @Override
    public void checkWritePermission() {
        RxPermissions.getInstance(getContext()).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .switchMap(p -> {
                    if (p.granted) {
                        return Observable.just(true);
                    } else if (p.shouldShowRequestPermissionRationale) {
                        return Observable.empty();
                    } else {
                        return UiHelper.showRequestPermissionRationale(getContext(),  R.string.storage_permission_not_allowed)
                                    .switchMap(b -> {
                                        mPresenter.navigation().startSystemSettings();
                                        return Observable.empty();
                                    });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    mPresenter.sendBugReportWithLog();
                });
    }

    @Override
    public void showSystemLogDialog() {
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getContext());
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_bug_report_always_send, null);
        alertDialogBuilder.setView(dialogLayout);
        ((TextView) dialogLayout.findViewById(R.id.title)).setText(R.string.bug_report_dialog_title);
        ((TextView) dialogLayout.findViewById(R.id.desc)).setText(R.string.bug_report_dialog_desc);
        RadioButton always = (RadioButton) dialogLayout.findViewById(R.id.always);
        always.setChecked(true);
        // Confirming always sends the report with the log, and stores the
        // bug_report_always_send_log preference only if "always" is still checked. Cancel just
        // closes the dialog.
        android.app.AlertDialog alertDialog = alertDialogBuilder
            .setPositiveButton(R.string.settings_password_dialog_confirm_button, (dialog, which) -> {
                if (always.isChecked()) {
                    PreferencesUtil.getInstance().putBoolean("bug_report_always_send_log", true);
                }
                dialog.dismiss();
                mPresenter.sendBugReportWithLog();
            }).setNegativeButton(R.string.settings_dialog_cancel_button, (dialog, which) -> {
                dialog.dismiss();
            })
            .create();
        // The button views exist only once the dialog is shown, so fonts are applied from the show
        // listener.
        alertDialog.setOnShowListener((dialogInterface) -> {
            TypefaceUtil.setTypeface(alertDialog, "fonts/Roboto-Bold.ttf", android.R.id.button1, android.R.id.button2, R.id.title);
            TypefaceUtil.setTypeface(alertDialog, "fonts/Roboto-Light.ttf", R.id.desc);
        });
        alertDialog.show();
    }

    @Override
    public void showSubmitSuccessMessage() {
        showResponseDialog(true);
    }

    @Override
    public void showSubmitFailureMessage() {
        showResponseDialog(false);
    }

    /**
     * Shows a success or failure message. After a success, dismissing the dialog leaves the screen
     * through onBackPressed; after a failure, the form stays open for another try.
     */
    private void showResponseDialog(boolean result) {
         if (getActivity().isFinishing()  || getActivity().isDestroyed() || mAlertDialog != null) {
             return;
         }
        mAlertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(result ? R.string.bug_report_submit_success_msg : R.string.bug_report_submit_fail_msg)
                    .setPositiveButton(R.string.message_dialog_ok, (dialog, which) -> dialog.dismiss()).create();

        mAlertDialog.setOnShowListener((dialogInterface) -> {
            TypefaceUtil.setTypeface(mAlertDialog, "fonts/Roboto-Bold.ttf", android.R.id.message);
            Button btnPositive = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            TypefaceUtil.setTypeface(getActivity(), "fonts/Roboto-Bold.ttf", btnPositive);
        });
        mAlertDialog.show();
        // Registered after show() but still fires on the later dismissal. Clearing mAlertDialog
        // here allows the next result dialog to open.
        mAlertDialog.setOnDismissListener((dialogInterface) -> {
            if (result) {
                getActivity().onBackPressed();
            }
            mAlertDialog = null;
        });
    }

    @Override
    public void showRestartDialog() {
        ConfirmedDialog confirmedDialog = new ConfirmedDialog.Builder(getActivity())
                .setMessage(R.string.bug_report_success_restart_app_message)
                .setPositiveButton(R.string.concierge_label_ok, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                    startSplashActivity();
                    // The splash screen is started with CLEAR_TOP, then finishAffinity closes this
                    // task's activities so only the fresh start remains.
                    getActivity().finishAffinity();
                }).build();
        confirmedDialog.setCanceledOnTouchOutside(false);
        confirmedDialog.setCancelable(false);
        confirmedDialog.show();
    }

    @Override
    public Observable<String> getAuthToken() {
        return requestAuthToken();
    }

    private void startSplashActivity() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
