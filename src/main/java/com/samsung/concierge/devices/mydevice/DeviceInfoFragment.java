/*
 * Shows one device's details and lets the user register its warranty with a purchase date and a
 * receipt photo. The device arrives through the arguments built by newInstance. onCreate injects
 * the services with Dagger, onCreateView binds the views, and onViewCreated renders through
 * showDeviceInfo and listens on the app event bus for device updates. Each screen branches on
 * CommonUtils.isMCSDevice: MCS devices show an e-warranty date and need only a receipt, while
 * other devices also need a purchase date. Submitting goes registerWarranty →
 * processRegisterWarranty → finishSubmit or failSubmit. These share mDevice, mReceiptBitmap,
 * mExpanded and mSubscriptions, and mSubscriptions is cleared when the view is destroyed.
 */
package com.samsung.concierge.devices.mydevice;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.devices.domain.usecase.RegisterWarranty;
import com.samsung.concierge.devices.events.DeleteDeviceEvent;
import com.samsung.concierge.devices.events.EditDeviceEvent;
import com.samsung.concierge.devices.events.GoToRegisterTabEvent;
import com.samsung.concierge.devices.events.UpdateDeviceEvent;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.di.DaggerFragmentComponent;
import com.samsung.concierge.dialogs.ActionConfirmationDialog;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.dialogs.DeviceDialog;
import com.samsung.concierge.fragments.RxS30AuthFragment;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.AddDevice;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.DeviceReturn;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DateUtils;
import com.samsung.concierge.util.ImageUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiHelper;
import com.samsung.concierge.util.UiUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * requestAuthToken, which processRegisterWarranty calls before registering, is not declared here
 * and so is inherited from RxS30AuthFragment.
 */
public class DeviceInfoFragment extends RxS30AuthFragment {

    /**
     * Serves as the fragment tag when showing DeviceDialog and as the screen name passed to the
     * tracker for photo uploads.
     */
    static final String TAG = DeviceInfoFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARGUMENT_DEVICE = "ARGUMENT_DEVICE";
    private static final String ARGUMENT_EXPAND_REGISTER_WARRANTY = "ARGUMENT_EXPAND_REGISTER_WARRANTY";
    /**
     * Uses Locale.US so month abbreviations stay in English whatever the device language. It
     * formats the editable purchase date and the default "today" value. For example, 5 March 2020
     * becomes "05 Mar, 2020".
     */
    private static SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd MMM, yyyy", Locale.US);

    @BindView(R.id.proof_of_purchase) ImageView mProofOfPurchase;
    @BindView(R.id.proof_of_purchase_layout) RelativeLayout mProofOfPurchaseLayout;
    @BindView(R.id.no_proof_purchase) TextView mNoProofPurchase;
    @BindView(R.id.add_proof_of_purchase) ImageView mAddProofOfPurchase;
    @BindView(R.id.edit_proof_of_purchase) ImageView mEditProofOfPurchase;
    @BindView(R.id.device_imei) TextView mDeviceImei;
    @BindView(R.id.device_imei_layout) ConstraintLayout mDeviceImeiLayout;
    @BindView(R.id.mcs_purchase_image) ImageView mMcsPurchaseImage;
    @BindView(R.id.date_of_purchase) TextView mDateOfPurchase;
    @BindView(R.id.more_info_button) TextView mMoreInfoButton;
    @BindView(R.id.warranty_registered) ConstraintLayout mWarrantyRegistered;
    @BindView(R.id.toggle_register_warranty) ImageView mToggle;
    @BindView(R.id.register_warranty_content) ConstraintLayout mRegisterWarrantyContent;
    @BindView(R.id.register_warranty_layout) ConstraintLayout mRegisterWarrantyLayout;
    @BindView(R.id.register_warranty_label) TextView mRegisterWarrantyLabel;
    @BindView(R.id.warranty_registered_text_view) TextView mWarrantyRegisteredTextView;
    @BindView(R.id.receipt_image) ImageView mReceiptImage;
    @BindView(R.id.submit) Button mSubmitButton;
    @BindView(R.id.date_of_purchase_container) ConstraintLayout mDateOfPurchaseContainer;
    @BindView(R.id.toggle_register_warranty_layout) ConstraintLayout mToggleRegisterWarranty;
    @BindView(R.id.date_of_purchase_label) TextView mDateOfPurchaseLabel;
    @BindView(R.id.remove_device_panel) ConstraintLayout mRemoveDevicePanel;
    @BindView(R.id.edit) ConstraintLayout mEdit;
    @BindView(R.id.edit_date) TextView mEditDateOfPurchase;
    @BindView(R.id.email_link) TextView mEmailLink;
    @BindView(R.id.email_link_layout) LinearLayout mEmailLinkContainer;
    /**
     * Toggle icons: the plus icon when the register-warranty section is collapsed, the minus icon
     * when it is expanded.
     */
    @BindDrawable(R.drawable.warranty_add) Drawable mAddDrawable;
    @BindDrawable(R.drawable.warranty_minus) Drawable mMinusDrawable;
    @BindDrawable(R.drawable.button_orange_solid_disabled) Drawable mAddDrawableDisabled;
    @BindView(R.id.model_number_info) ImageView mModelNumberInfo;
    @BindView(R.id.model_number_label) TextView mModelNumberLabel;

    @BindView(R.id.mcs_your_proof_of_purchase_text)
    TextView mMcsYourProofOfPurchaseText;
    @BindView(R.id.your_proof_of_purchase_text)
    TextView mYourProofOfPurchaseText;

    @BindView(R.id.pop_image_holder)
    RelativeLayout mPopImageHolder;
    @BindView(R.id.pop_progressbar)
    ProgressBar mPopProgressBar;
    @BindView(R.id.receipt_progressbar)
    ProgressBar mReceiptProgressBar;

    /**
     * Created only in takePhoto. receiptUiSubscription dereferences it, so it must be assigned
     * before that subscription is made.
     */
    private DeviceDialog mDeviceDialog;

    /**
     * Receipt photo chosen through DeviceDialog. A null value means no proof of purchase, which
     * makes registerWarranty refuse to submit. It is reset to null when picking the photo fails.
     */
    Bitmap mReceiptBitmap;

    /**
     * Starts as the device from the arguments and is replaced on every showDeviceInfo call,
     * including update events and registration results.
     */
    Device mDevice;

    /**
     * Holds the event-bus, receipt-image, registration and photo-picker subscriptions. clear() in
     * onDestroyView unsubscribes all of them but leaves the composite usable if the view is
     * created again.
     */
    private CompositeSubscription mSubscriptions;
    @Inject Navigation mNavigation;
    @Inject RegisterWarranty mRegisterWarranty;
    @Inject CmsService mCmsService;
    @Inject ITracker mTracker;
    @Inject IConciergeCache mConciergeCache;

    /**
     * Read only in onViewCreated, to decide whether the register section starts expanded.
     */
    private boolean mIsExpandRegisterWarranty;
    /**
     * Current open/closed state of the register-warranty section. toggleRegisterWarranty flips it,
     * openRegisterWarrantyFromAlert forces it true, and showDeviceInfo reads it to pick the toggle
     * icon.
     */
    private boolean mExpanded = false;
    /**
     * Numeric-month pattern used to parse the stored purchase date and the date picker's output.
     * For example, the picker values day 7, month index 2, year 2021 become "7 3, 2021" before
     * being parsed with this format.
     */
    private SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("dd MM, yyyy", Locale.US);

    /**
     * Stores the device as a Serializable and the expand flag in the argument bundle, so both are
     * still there when the framework recreates the fragment.
     */
    public static DeviceInfoFragment newInstance(Device device, boolean isExpandRegisterWarranty) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_DEVICE, device);
        args.putBoolean(ARGUMENT_EXPAND_REGISTER_WARRANTY, isExpandRegisterWarranty);
        DeviceInfoFragment f = new DeviceInfoFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are assumed present. Instances built through newInstance always have them.
        mDevice = (Device) getArguments().getSerializable(ARGUMENT_DEVICE);
        mIsExpandRegisterWarranty = getArguments().getBoolean(ARGUMENT_EXPAND_REGISTER_WARRANTY, false);
        mSubscriptions = new CompositeSubscription();
        // Needs the fragment attached to its activity. It fills every @Inject field before any
        // view callback or click handler uses them.
        DaggerFragmentComponent
                .builder()
                .dataRepositoryComponent(((ConciergeApplication)(getActivity().getApplication())).getDataRepositoryComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    /**
     * Inflates the device layout and binds views before onViewCreated touches any of them.
     */
    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device, container, false);
        // Fills the @BindView and @BindDrawable fields and wires the @OnClick methods. Everything
        // below that uses views depends on this having run.
        ButterKnife.bind(this, root);
        // Applies the same font file to each listed view id under root.
        TypefaceUtil.setTypeface(root,
                "fonts/SamsungOne-400.ttf",
                R.id.device_model,
                R.id.model_number_value,
                R.id.date_of_purchase_value,
                R.id.date_of_purchase,
                R.id.your_proof_of_purchase_text,
                R.id.mcs_your_proof_of_purchase_text);
        return root;
    }

    @Override public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OR-ing in the underline flag keeps any paint flags the view already has.
        mEmailLink.setPaintFlags(mEmailLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mEmailLink.setOnClickListener(v -> openActionIntent());
        // Renders the initial device before the optional expansion below, so the section is
        // collapsed by showDeviceInfo first and then opened.
        showDeviceInfo(mDevice);

        // mExpanded is set together with the view so that the user's next toggle collapses the
        // section instead of re-expanding it.
        if (mIsExpandRegisterWarranty) {
            mExpanded = true;
            expandRegisterWarranty(true);
        }

        // Handle Events
        mSubscriptions.add(RxEventBus.sAppBusSimple
                .observeEvents(UpdateDeviceEvent.class)
                .map(event -> event.getDevice())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> showDeviceInfo(device),
                        throwable -> throwable.printStackTrace()));

        // Another screen can ask for the register section to open. This path expands it directly,
        // without the offline-mode check used by the toggle button.
        mSubscriptions.add(RxEventBus.sAppBusSimple
                .observeEvents(GoToRegisterTabEvent.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> openRegisterWarrantyFromAlert(),
                        throwable -> throwable.printStackTrace()));
    }

    /**
     * Clearing the subscriptions stops late event-bus, network and picker callbacks from touching
     * views that are no longer bound.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        mSubscriptions.clear();
        // Recursively deletes the directory returned by CommonUtils.getMyssDirectoryPath each time
        // the view is destroyed.
        CommonUtils.deleteRecursive(CommonUtils.getMyssDirectoryPath());
    }

    /**
     * Shows the model-number help text as HTML. LinkMovementMethod makes its links clickable. The
     * dialog ignores back presses and outside taps, so only its button closes it.
     */
    @OnClick
    public void onModelInfoClick() {
        AlertDialog alert = new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.action_cancel, (dialog, which) -> dialog.dismiss())
                .create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        View modelDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_model_number, null);
        TextView text = (TextView) modelDialogView.findViewById(R.id.dialog_text);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        UiUtils.setHtml(text, getContext().getString(R.string.model_dialog_text));
        alert.setView(modelDialogView);
        alert.show();
    }

    /**
     * Posts the edit request only when the bus reports observers, so with no listeners the click
     * does nothing.
     */
    @OnClick
    public void editDevice() {
        if (RxEventBus.sAppBusSimple.hasObervables()) {
            RxEventBus.sAppBusSimple.post(new EditDeviceEvent(mDevice));
        }
    }

    /**
     * The flip is passed as a callback to Navigation.checkGuessUserInOfflineMode, which decides
     * whether and when it runs.
     */
    @OnClick
    public void toggleRegisterWarranty() {
        mNavigation.checkGuessUserInOfflineMode(() -> {
            mExpanded = !mExpanded;
            expandRegisterWarranty(mExpanded);
        });
    }

    /**
     * Changes only the icon and the content visibility, not mExpanded. Callers keep the flag in
     * step themselves.
     */
    private void expandRegisterWarranty(boolean expanded) {
        if (expanded) {
            mToggle.setImageDrawable(mMinusDrawable);
        } else {
            mToggle.setImageDrawable(mAddDrawable);
        }
        mRegisterWarrantyContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Same visible result as expandRegisterWarranty(true), but it also records the expanded state.
     */
    public void openRegisterWarrantyFromAlert() {
        mExpanded = true;
        mToggle.setImageDrawable(mMinusDrawable);
        mRegisterWarrantyContent.setVisibility(View.VISIBLE);

    }

    /**
     * Starts the chain checkPermissions → takePhoto → DeviceDialog → receiptUiSubscription, gated
     * by the offline-mode check.
     */
    @OnClick
    public void addReceipt() {
        mNavigation.checkGuessUserInOfflineMode(this::checkPermissions);
    }

    /**
     * Opens the picker at the device's stored purchase date, or at today if there is none. A valid
     * pick is written into the editable date field. The completion handler then reports the
     * ABANDONED state through trackChanges, and the picker completes right after emitting a date.
     */
    @OnClick
    public void showDatePicker() {
        mNavigation.checkGuessUserInOfflineMode(() -> {
            datePickerObservable(mDevice.purchase_date)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(date -> {
                                mEditDateOfPurchase.setText(DISPLAY_DATE_FORMAT.format(date));
                            },
                            throwable -> throwable.printStackTrace(),
                            () -> trackChanges(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE.ABANDONED));
        });
    }

    /**
     * Does nothing when no config is cached or its warranty link is empty. Otherwise it opens the
     * link through UiHelper.
     */
    @OnClick
    public void openWarrantyInfo() {
        Config config  = mConciergeCache.getConfig();
        if (config != null && !TextUtils.isEmpty(config.more_about_warranty_link)) {
            UiHelper.startActionView(this, Uri.parse(config.more_about_warranty_link));
        }
    }

    /**
     * Shows the image view and its spinner before the request starts. The spinner is hidden again
     * by whichever callback ends the load.
     */
    public void showReceiptImage(final ImageView imageview, final ProgressBar progressBar){
        imageview.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        mSubscriptions.add(getReceiptSubscription(imageview, progressBar));
    }

    /**
     * Asks the device API for the receipt URL by device id on an io thread, then loads the image
     * with Glide on the main thread. If the URL request fails, only the spinner is hidden and the
     * image view stays empty. Both Glide listener methods return false, so Glide still puts the
     * loaded image, or the error colour, into the view itself. DiskCacheStrategy.SOURCE keeps the
     * original downloaded data on disk.
     */
    private Subscription getReceiptSubscription(final ImageView imageview, final ProgressBar progressBar) {
        return mCmsService.deviceApi.getImageUrl(mDevice.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Device.ReceiptImage>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Device.ReceiptImage receiptImage) {
                        Glide.with(DeviceInfoFragment.this.getActivity())
                                .load(receiptImage.url)
                                .error(R.color.error_receipt_image)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .crossFade()
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        progressBar.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        progressBar.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(imageview);
                    }
                });
    }
    
    /**
     * Validates before submitting. A non-MCS device with an empty date field gets the
     * purchase-date message. Any device without a receipt bitmap gets the proof-of-purchase
     * message, which has MCS and non-MCS wording. An MCS device with a bitmap submits at once. A
     * non-MCS device with both date and bitmap first has to agree to a legal confirmation.
     */
    @OnClick
    public void registerWarranty() {
        mNavigation.checkGuessUserInOfflineMode(() -> {
            // MCS devices skip the date requirement entirely. For them only the receipt is
            // checked.
            if (CommonUtils.isMCSDevice(mConciergeCache) || !TextUtils.isEmpty(mEditDateOfPurchase.getText().toString())) {
                if (mReceiptBitmap == null) {
                    if (CommonUtils.isMCSDevice(mConciergeCache)) {
                        showExplanation(R.string.mcs_register_proof_purchase, null);
                    } else {
                        showExplanation(R.string.register_proof_purchase, null);
                    }
                } else {
                    if (CommonUtils.isMCSDevice(mConciergeCache)) {
                        processRegisterWarranty();
                    } else {
                        String message = getString(R.string.non_mcs_register_warranty_confirmation_message);
                        // The legal text is appended after blank lines so it reads as a separate
                        // paragraph in the left-aligned message.
                        message += "\n\n\n" + getString(R.string.non_mcs_register_warranty_confirmation_message_legal_2);
                        final ActionConfirmationDialog confirmationDialog = new ActionConfirmationDialog.Builder(getContext())
                                .setMessage(message)
                                .setMessageGravity(Gravity.LEFT)
                                .setPositiveButton(R.string.agree, (dialog, which) ->  {
                                    dialog.dismiss();
                                    processRegisterWarranty();
                                })
                                .setNegativeButton(R.string.disagree, (dialog) -> {
                                    dialog.dismiss();
                                })
                                .build();
                        // The dialog cannot be dismissed by back press or outside tap, so the user
                        // must choose agree or disagree. Only agree submits.
                        confirmationDialog.setCancelable(false);
                        confirmationDialog.setCanceledOnTouchOutside(false);
                        confirmationDialog.show();
                    }
                }
            } else {
                showExplanation(R.string.register_purchase_date, null);
            }
        });
    }

    /**
     * Builds the AddDevice body from the device fields. For non-MCS devices, the date shown in the
     * edit field is converted from the default locale to a US-locale string. MCS devices send an
     * empty date string.
     */
    private void processRegisterWarranty() {
        AddDevice addDeviceRequest = new AddDevice(
                mDevice.id,
                mDevice.getModelCode(),
                mDevice.color_code,
                mDevice.getProductSerial(),
                mDevice.imei);
        String purchaseDateString = "";
        if (!CommonUtils.isMCSDevice(mConciergeCache)) {
            purchaseDateString = DateUtils.localizeDateString(mEditDateOfPurchase, Locale.getDefault(), Locale.US);
        }
        // Falls back when product_code is empty. For a model "ABC" with colour "XY" it sends
        // "ABCXY"; with no colour it sends just "ABC".
        String productCode = mDevice.product_code;
        if (TextUtils.isEmpty(productCode)) {
            if (!TextUtils.isEmpty(mDevice.color_code)) {
                productCode = mDevice.getModelCode() + mDevice.color_code;
            } else {
                productCode = mDevice.getModelCode();
            }
        }
        RegisterWarranty.RequestValues requestValues = new RegisterWarranty.RequestValues(
                addDeviceRequest, productCode, purchaseDateString, ImageUtil.createRequest(mReceiptBitmap));

        // The registration use case runs only after requestAuthToken emits. It then runs once per
        // emitted value, and each result is reduced to its Device.
        Observable<Device> observable = requestAuthToken()
                .flatMap(o -> mRegisterWarranty.run(requestValues))
                .map(response -> response.getDevice());

        // ProgressObservable shows a progress dialog with the submit message while the request
        // runs. Any error in the token step, the registration or the response mapping ends in the
        // generic network-error dialog.
        mSubscriptions.add(ProgressObservable.fromObservable(observable, getContext(), null, getString(R.string.submit_warranty_progress), true, false)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        device -> {
                            // Marks the cached current device and the owned-devices list as dirty
                            // after any successful response, whether or not the registration
                            // itself succeeded.
                            PrefUtils.getInstance().setCachedCurrentDeviceDirty();
                            PrefUtils.getInstance().setCachedOwnedDevicesDirty();
                            if (CommonUtils.isMCSDevice(mConciergeCache)) {
                                showMCSResult(device);
                            } else if (device != null && device.getReturnList() != null) {
                                boolean successUpdate = false;
                                // Success is any return entry whose status is exactly "0". For
                                // example, statuses ["1", "0"] count as success, while ["1"] or an
                                // empty list go to failSubmit.
                                for (DeviceReturn deviceReturn : device.getReturnList()) {
                                    if ("0".equals(deviceReturn.returnStatus)) {
                                        successUpdate = true;
                                        break;
                                    }
                                }
                                if (successUpdate) {
                                    finishSubmit(device);
                                } else {
                                    failSubmit(device);
                                }
                            } else {
                                failSubmit(device);
                            }
                        },
                        throwable -> showExplanation(R.string.error_network, null)));
    }

    /**
     * Opens this app's system details screen, so the user can grant a permission that can no
     * longer be requested from a dialog.
     */
    protected void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Sends an in-process broadcast with the device action and the serial extra. Only receivers
     * registered with LocalBroadcastManager get it. finishSubmit passes the registered device's
     * id.
     */
    private void sendBroadcast(String productSerial) {
        Intent intent = new Intent("com.samsung.concierge.device");
        intent.putExtra("key_added_product_serial", productSerial);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Re-renders only when the response carries a receipt. The receipt message is shown in either
     * case, with the receipt value, which may be null.
     */
    private void showMCSResult(Device device) {
        if (device.receipt != null) {
            showDeviceInfo(device);
        }
        CommonUtils.showReceiptMessage(getActivity(), device.receipt);
    }

    /**
     * Records the successful upload in preferences and resets the per-user failure flag before
     * re-rendering. The welcome message and broadcast happen only when the returned device reports
     * itself registered, but COMPLETED tracking and the analytics call always run.
     */
    private void finishSubmit(Device device) {
        PreferencesUtil.getInstance().putBoolean("receipt", true);
        PreferencesUtil.getInstance().putBooleanWithUserId("has_upload_failed", false);
        showDeviceInfo(device);
        boolean isRegistered = device.isRegistered();
        mTracker.trackPhotoUploaded(TAG, Tracker.AttributeValues.PHOTO_UPLOADED_STATUS.SUCCESS.value);
        if (isRegistered) {
            CommonUtils.showWelcomeMessage(getActivity());
            sendBroadcast(device.id);
        }
        trackChanges(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE.COMPLETED);
        AppboyUtil.trackRegisteredWarranty(getActivity(), isRegistered);
    }

    /**
     * Accepts any registration state despite the parameter name. Null receipt, date, model code
     * and serial become empty strings, but mDevice.device is dereferenced directly and must not be
     * null.
     */
    final void trackChanges(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE abandoned) {
        mTracker.trackDeviceRegistrationViewed(abandoned,
                mDevice.receipt == null ? "" : mDevice.receipt,
                mDevice.purchase_date == null ? "" : mDevice.purchase_date,
                mDevice.model_code == null ? "" : mDevice.model_code,
                mDevice.device.name,
                mDevice.serial == null ? "" : mDevice.serial);
    }

    /**
     * A device that reports itself registered is treated as a success even when no return status
     * was "0". Otherwise the first non-empty return remark picks the message. Matching is by
     * substring in the order below, and the first match wins. A remark "There is no target. please
     * input serial or imei" therefore maps to error_empty_product_serial, not the serial-or-IMEI
     * message. An empty or unmatched remark, or a null device, gives the generic network error.
     */
    private void failSubmit(Device device) {
        String errorMessage = "";
        if (device != null) {
            if (device.isRegistered()) {
                finishSubmit(device);
                return;
            }
            List<DeviceReturn> returnList = device.getReturnList();
            // The return list is iterated without a null check, so a device reaching here must
            // carry one.
            for (DeviceReturn deviceReturn : returnList) {
                if (!TextUtils.isEmpty(deviceReturn.returnRemark)) {
                    errorMessage = deviceReturn.returnRemark;
                    break;
                }
            }

            // When a GCIC response body is present, a network-error dialog is shown here in
            // addition to the message chosen below.
            if (device.getGcicResponseBody() != null) {
                showExplanation(R.string.error_network, null);
            }
        }

        // The registration is reported to analytics as not registered on every path that gets this
        // far.
        AppboyUtil.trackRegisteredWarranty(getContext(), false);
        if (TextUtils.isEmpty(errorMessage)) {
            showExplanation(R.string.error_network, null);
        } else if (errorMessage.contains("There is no change")) {
            showExplanation(R.string.warranty_update_no_change, null);
        } else if (errorMessage.contains("Serial or BP No. is needed for Customer Product")) {
            showExplanation(R.string.warranty_update_serial_unknown, null);
        } else if (errorMessage.contains("BP No. is invalid")) {
            showExplanation(R.string.error_bp_number, null);
        } else if (errorMessage.contains("There is no target. please input serial")) {
            showExplanation(R.string.error_empty_product_serial, null);
        } else if (errorMessage.contains("This is not a valid Model")) {
            showExplanation(R.string.invalid_model, null);
        } else if (errorMessage.contains("Already exist BOS File for this model.")) {
            showExplanation(R.string.duplicate_file_model, null);
        } else if (errorMessage.contains("Need BOS File Information.")) {
            showExplanation(R.string.need_bos_file_info, null);
        } else if (errorMessage.contains("BP NO. don't exist")) {
            showExplanation(R.string.indonesian_bp_number_doesnot_exist_error, null);
        } else if (errorMessage.contains("COUNTRY_MISMATCH")) {
            showExplanation(R.string.warranty_update_country, null);
        } else if (errorMessage.contains("digit error[serial number]")) {
            showExplanation(R.string.warranty_update_invalid_serial, null);
        } else if (errorMessage.contains("First Name Blank")) {
            showExplanation(R.string.warranty_update_firstname, null);
        } else if (errorMessage.contains("Last Name Blank")) {
            showExplanation(R.string.warranty_update_lastname, null);
        } else if (errorMessage.contains("Invalid serial number")) {
            showExplanation(R.string.warranty_update_serial_empty, null);
        } else if (errorMessage.contains("please input serial or imei")) {
            showExplanation(R.string.warranty_update_serial_or_imei_empty, null);
        } else if (errorMessage.contains("Invalid purchase date")) {
            showExplanation(R.string.warranty_update_purchase_date, null);
        } else if (errorMessage.contains("Created Consumer.")) {
            showExplanation(R.string.warranty_update_message, null);
        } else if (errorMessage.contains("Consumer already created.")) {
            showExplanation(R.string.warranty_update_consumer, null);
        } else if (errorMessage.contains("BP_FAIL")) {
            showExplanation(R.string.warranty_service_credit, null);
        } else if (errorMessage.contains("Purchase date cannot be greater than present date. Please check")) {
            showExplanation(R.string.warranty_update_purchase_date, null);
        } else if (errorMessage.contains("Your serial number is not matched with our database. Please check")) {
            showExplanation(R.string.warranty_update_serial_empty, null);
        } else {
            showExplanation(R.string.error_network, null);
        }
    }

    /**
     * Shows a non-cancelable alert whose OK button only dismisses it. Every caller in this class
     * passes a null listener.
     */
    protected void showExplanation(int stringResource, DialogInterface.OnClickListener listener) {
        ConfirmedDialog dialog = new ConfirmedDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_dialog_alert)
                .setMessage(stringResource)
                .setPositiveButton(R.string.action_ok, (dialog1, which) -> dialog1.dismiss()).build();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Subscribes to the bitmaps picked in DeviceDialog and skips nulls, delivering on the main
     * thread. Each bitmap replaces mReceiptBitmap and swaps the add icon for the edit icon. The
     * preview goes to the MCS receipt image when an MCS device already has a receipt, and to the
     * proof-of-purchase image otherwise. An error records ABANDONED and a failed upload, clears
     * the bitmap and shows a generic error dialog.
     */
    private Subscription receiptUiSubscription() {
        return mDeviceDialog.observeBitmap()
            .filter(bitmap -> bitmap != null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<Bitmap>() {
                @Override public void onCompleted() {
                }

                @Override public void onError(Throwable e) {
                    trackChanges(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE.ABANDONED);
                    mTracker.trackPhotoUploaded(TAG, Tracker.AttributeValues.PHOTO_UPLOADED_STATUS.FAILED.value);
                    mReceiptBitmap = null;
                    ActionConfirmationDialog confirmationDialog = new ActionConfirmationDialog.Builder(getContext())
                            .setMessage(R.string.oops_something_went_wrong)
                            .setPositiveButton(R.string.action_ok, (dialog1, which) -> {
                                dialog1.dismiss();
                            })
                            .build();
                    confirmationDialog.show();
                }

                @Override public void onNext(Bitmap bitmap) {
                    mReceiptBitmap = bitmap;
                    mEditProofOfPurchase.setVisibility(View.VISIBLE);
                    mAddProofOfPurchase.setVisibility(View.GONE);
                    mNoProofPurchase.setVisibility(View.GONE);
                    if (CommonUtils.isMCSDevice(mConciergeCache)) {
                        if (mDevice.receipt != null) {
                            mMcsPurchaseImage.setImageDrawable(new BitmapDrawable(getResources(), mReceiptBitmap));
                        } else {
                            mProofOfPurchase.setImageDrawable(new BitmapDrawable(getResources(), mReceiptBitmap));
                        }
                    } else {
                        mProofOfPurchase.setImageDrawable(new BitmapDrawable(getResources(), mReceiptBitmap));
                    }
                }
            });
    }

    /**
     * Country defaults to "SGP" when the user has none. A case-insensitive "MYS" opens an email
     * chooser with a warranty-enquiry subject, and every other country opens the dialer with a
     * number prefilled.
     */
    private void openActionIntent() {
        User user = mConciergeCache.getChinchillaUser();
        String country = "SGP";
        if (CommonUtils.getUserCountry(user) != null) {
            country = CommonUtils.getUserCountry(user);
        }
        if (country.equalsIgnoreCase("MYS")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "warranty@support.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Warranty Enquiry");
            startActivity(Intent.createChooser(intent, ""));
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:18005550100"));
            startActivity(intent);
        }
    }

    /**
     * Returns an empty string when CommonUtils.getUserCountry gives null. Otherwise it reads the
     * user's address country directly. showDeviceInfo compares the result with "aus"
     * case-insensitively.
     */
    private String getCountry() {
        User user  = mConciergeCache.getChinchillaUser();
        String country = "";
        if (CommonUtils.getUserCountry(user) != null) {
            country = user.address.country;
        }

        return country;
    }

    /**
     * Stores the device and redraws every section from it. Besides the first render it is called
     * for update events and registration results. The MCS branch hides the date picker, toggle,
     * help icon and proof holder, and shows the e-warranty date and an email link. The other
     * branch shows the purchase date and whether the warranty is registered. Both branches set the
     * IMEI row, and the remove panel is hidden for the current device.
     */
    final void showDeviceInfo(Device device) {
        mDevice = device;

        String deviceType = mDevice.device.device_type;
        // A non-empty type other than phone, tablet or wearables, such as "tv", switches the label
        // to the model/IMEI wording. An empty type keeps the layout's default label.
        if (!TextUtils.isEmpty(deviceType) && !deviceType.equalsIgnoreCase("phone") && !deviceType.equalsIgnoreCase("tablet") && !deviceType.equalsIgnoreCase("wearables")) {
            mModelNumberLabel.setText(R.string.model_imei_number);
        }

        mRegisterWarrantyLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.black_color));
        mToggle.setImageDrawable(mExpanded ? mMinusDrawable : mAddDrawable);

        if (!TextUtils.isEmpty(device.imei)) {
            mDeviceImeiLayout.setVisibility(View.VISIBLE);
            mDeviceImei.setText(device.imei);
        } else {
            mDeviceImeiLayout.setVisibility(View.GONE);
        }

        if (CommonUtils.isMCSDevice(mConciergeCache)) {
            mEmailLinkContainer.setVisibility(View.VISIBLE);
            mWarrantyRegisteredTextView.setVisibility(View.GONE);
            mMoreInfoButton.setVisibility(View.GONE);
            mToggleRegisterWarranty.setVisibility(View.GONE);
            mDateOfPurchaseContainer.setVisibility(View.GONE);
            mModelNumberInfo.setVisibility(View.GONE);
            mPopImageHolder.setVisibility(View.GONE);
            mSubmitButton.setText(getActivity().getString(R.string.edit));
            mEdit.setVisibility(View.GONE);
            mDateOfPurchaseLabel.setText(getResources().getString(R.string.ewarranty_eff_since));
            // With no e-warranty date, both the label and the value are hidden, and the registered
            // text stays hidden from the lines above.
            if (device.ewarranty_date != null && !TextUtils.isEmpty(device.ewarranty_date)) {
                String date = DateUtils.convertCmsFormatToDisplayFormat(device.ewarranty_date);
                mDateOfPurchase.setText(date);
                mWarrantyRegisteredTextView.setVisibility(View.VISIBLE);
            } else {
                mDateOfPurchaseLabel.setVisibility(View.GONE);
                mDateOfPurchase.setVisibility(View.GONE);
            }

            if (device.receipt != null) {
                mEditProofOfPurchase.setVisibility(View.VISIBLE);
                mAddProofOfPurchase.setVisibility(View.GONE);
                mNoProofPurchase.setVisibility(View.GONE);
                mProofOfPurchase.setVisibility(View.GONE);

                // Proof of purchase is hidden for Australian users or when the stored flag is
                // already set. Because the flag is saved here, once set it keeps the proof hidden
                // on later renders for any country.
                if ((getCountry().equalsIgnoreCase("aus") || (PrefUtils.getInstance().shouldHidePOP()))) {
                    PrefUtils.getInstance().setHidePOP(true);
                    mMcsYourProofOfPurchaseText.setVisibility(View.VISIBLE);
                    mMcsPurchaseImage.setVisibility(View.GONE);
                    mReceiptProgressBar.setVisibility(View.GONE);
                }else{
                    mMcsYourProofOfPurchaseText.setVisibility(View.GONE);
                    showReceiptImage(mMcsPurchaseImage, mReceiptProgressBar);
                }
            }
        } else {
            if (!TextUtils.isEmpty(device.purchase_date)) {
                String date = DateUtils.convertCmsFormatToDisplayFormat(device.purchase_date);
                mDateOfPurchase.setText(date);
            }
            mEmailLinkContainer.setVisibility(View.GONE);

            boolean isRegistered = device.isRegistered();

            // Registered devices show the stored receipt, or the hidden-proof text. Unregistered
            // devices get today's date prefilled in the editable field, ready for
            // registerWarranty.
            if(isRegistered){
                if ((getCountry().equalsIgnoreCase("aus") || (PrefUtils.getInstance().shouldHidePOP()))) {
                    PrefUtils.getInstance().setHidePOP(true);
                    mYourProofOfPurchaseText.setVisibility(View.VISIBLE);
                    mReceiptImage.setVisibility(View.GONE);
                    mPopProgressBar.setVisibility(View.GONE);
                }else{
                    mYourProofOfPurchaseText.setVisibility(View.GONE);

                    showReceiptImage(mReceiptImage, mPopProgressBar);
                }
            }else{
                String date = DISPLAY_DATE_FORMAT.format(new Date());
                mEditDateOfPurchase.setText(date);
            }
            // The register content is collapsed on every non-MCS render. The register layout and
            // edit panel are shown only for devices not yet registered, and the edit panel is also
            // hidden for the current device.
            mRegisterWarrantyContent.setVisibility(View.GONE);
            mWarrantyRegistered.setVisibility(isRegistered ? View.VISIBLE : View.GONE);
            mRegisterWarrantyLayout.setVisibility(device.isRegistered() ? View.GONE : View.VISIBLE);
            mEdit.setVisibility((device.isRegistered() || device.isCurrentDevice) ? View.GONE : View.VISIBLE);
        }

        mRemoveDevicePanel.setVisibility(device.isCurrentDevice ? View.GONE : View.VISIBLE);
    }

    /**
     * The initial date is parsed from datePicked with INPUT_DATE_FORMAT, or is today when
     * datePicked is empty. The dialog is created on the UI thread when subscribed. monthOfYear is
     * zero-based, hence the +1 before parsing. A picked date later than now emits nothing and
     * leaves the stream open. For example, 15 June picked on 10 June is ignored. Unsubscribing
     * dismisses the dialog.
     */
    private Observable<Date> datePickerObservable(String datePicked) {
        Date date = new Date();
        if(!TextUtils.isEmpty(datePicked)) {
            date = DateUtils.tryParseDate(INPUT_DATE_FORMAT, datePicked);
        }
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        return Observable.create(subscriber -> {
            getActivity().runOnUiThread(() -> {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String date = String.format("%s %s, %s", dayOfMonth, monthOfYear + 1, year);
                                Date parsedDate = DateUtils.tryParseDate(INPUT_DATE_FORMAT, date);
                                Date today = new Date();
                                // Today's date parses to midnight, which compares at or before the
                                // current time, so today is accepted.
                                if (parsedDate.compareTo(today) <= 0) {
                                    subscriber.onNext(parsedDate);
                                    subscriber.onCompleted();
                                }
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Ties the dialog's lifetime to the subscription, so clearing mSubscriptions or
                // unsubscribing closes it.
                subscriber.add(Subscriptions.create(datePickerDialog::dismiss));
                datePickerDialog.show();
            });
        });
    }

    /**
     * Does nothing when permission was refused. The DialogInterface built here records ABANDONED
     * on either cancel or dismiss, and is handed to DeviceDialog. The explanatory dialog's
     * positive button opens DeviceDialog, and its negative button only closes the explanation.
     */
    final void takePhoto(boolean granted) {
        if (granted) {
            DialogInterface dialogInterface = new DialogInterface() {
                @Override public void cancel() {
                    trackChanges(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE.ABANDONED);
                }

                @Override public void dismiss() {
                    trackChanges(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE.ABANDONED);
                }
            };
            ActionConfirmationDialog confirmationDialog = new ActionConfirmationDialog.Builder(getContext())
                    .setMessage(R.string.device_warranty_success_message)
                    .setMessageGravity(Gravity.LEFT)
                    .setPositiveButton(R.string.action_cancel, (dialog, which) -> {
                        dialog.dismiss();
                        mDeviceDialog = DeviceDialog.createInstance(dialogInterface);
                        mDeviceDialog.show(getFragmentManager(), TAG);
                        // The subscription is made only after mDeviceDialog is assigned, because
                        // receiptUiSubscription reads it.
                        mSubscriptions.add(receiptUiSubscription());
                    })
                    .setNegativeButton(R.string.action_not_now, (dialog) -> dialog.dismiss())
                    .build();
            confirmationDialog.show();
        }
    }

    /**
     * The inner request chain is subscribed while the argument to Observable.just is evaluated, so
     * the permission request starts at once. Granted emits true, which leads to takePhoto. When a
     * rationale should be shown, it emits false. Otherwise the rationale dialog is shown, the
     * settings screen is opened and false is emitted. takePhoto(false) does nothing.
     */
    final void checkPermissions() {
        Observable
                .just(RxPermissions.getInstance(getContext()).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .flatMap(permission -> {
                            if (permission.granted) {
                                return Observable.just(true);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                return Observable.just(false);
                            } else {
                                return UiHelper.showRequestPermissionRationale(getContext(),R.string.permission_required_rationale)
                                        .switchMap(dialog-> {
                                            openSettings();
                                            return Observable.just(false);
                                        });
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                granted -> takePhoto(granted),
                                throwable -> throwable.printStackTrace()
                        )
                );
    }

    /**
     * Posts the delete request only when the bus reports observers, so with no listeners the click
     * has no effect.
     */
    @OnClick
    public void onDeleteDevice() {
        if (RxEventBus.sAppBusSimple.hasObervables()) {
            RxEventBus.sAppBusSimple.post(new DeleteDeviceEvent(mDevice));
        }
    }
}
