/*
 * Drives the email-support screen. The click handlers forward straight to the view, while
 * onSendButtonClick builds a question request from the stored online-support user, their device
 * and an optional image, runs the send use case and reports the result. Every send outcome
 * (missing user, missing device, success or error) ends with closeLoadingDialog. Send
 * subscriptions are collected in a composite that unsubscribe clears, whereas
 * addFileUISubscription listens for picked images and returns its subscription to the caller.
 */
package com.samsung.concierge.supports.email;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.dialogs.AddDeviceDialog;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.EmailParam;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.supports.usecase.SendEmailUseCase;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.ImageUtil;
import com.samsung.concierge.util.PreferencesUtil;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class EmailSupportPresenter implements EmailSupportContract.Presenter {

    private final EmailSupportContract.View mSupportsView;
    private final SendEmailUseCase mSendEmailUseCase;
    private CompositeSubscription mSubscriptions;
    /**
     * Package-visible because the members injector overwrites it after construction.
     */
    IConciergeCache mConciergeCache;

    EmailSupportPresenter(EmailSupportContract.View supportsView, IConciergeCache conciergeCache,
                          SendEmailUseCase sendEmailUseCase) {
        this.mSupportsView = supportsView;
        this.mConciergeCache = conciergeCache;
        this.mSendEmailUseCase = sendEmailUseCase;
        // Collects the send subscriptions; unsubscribe() clears them and leaves the composite
        // usable.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * Does nothing; sending starts only from onSendButtonClick.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    public void onScreenshotAddImageClick() {
        mSupportsView.showTakePhotoDialog();
    }

    public void onAttachImageClick(Uri uri) {
        mSupportsView.showMaximizedImage(uri);
    }

    public void onDeleteImageClick() {
        mSupportsView.hideAttachImage();
    }

    /**
     * questionContent must be non-null because its length is read, while a null imageUri means the
     * question goes without an image.
     */
    public void onSendButtonClick(String questionContent, String siteId, final Uri imageUri) {
        OnlineSupportUser pUser = PreferencesUtil.getInstance().getOnlineSupportUser();
        if (pUser == null) {
            mSupportsView.closeLoadingDialog();
            return;
        }
        Device device = pUser.device;
        if (device == null) {
            mSupportsView.closeLoadingDialog();
            return;
        }
        String productCategory = "";
        String modelCode = "";
        String serial = "";
        // A non-empty model code marks the device as a phone. Otherwise the category is the nested
        // device's name, which then has to be reachable without a null.
        if (!TextUtils.isEmpty(device.model_code)) {
            productCategory = "Mobile phone";
        } else {
            productCategory = device.device.name;
        }
        // Serial and region model code are looked up only for phones, from both the stored device
        // and the cache's current device; any other category sends them as empty strings.
        if ("Mobile phone".equals(productCategory)) {
            serial = DeviceUtil.getDeviceProductSerial(device, mConciergeCache.getCurrentDevice());
        }
        if ("Mobile phone".equals(productCategory)) {
            modelCode = DeviceUtil.getDeviceModelRegionCode(device, mConciergeCache.getCurrentDevice());
        }
        // The title is the first 20 characters of the question
        String questionTitle;
        // For example, a 25-character question gives characters 0–19, exactly 20 characters keeps
        // the whole text, and anything shorter is used unchanged.
        if (questionContent.length() >= 20) {
            questionTitle = questionContent.substring(0, 20);
        }
        else {
            questionTitle = questionContent;
        }

        RequestBody requestBody;
        // Both branches go through the same helper, with null standing for "no image".
        if (imageUri == null) {
            requestBody = ImageUtil.createRequestWithEmptyBodyWhenNull(null);
        } else {
            // The bitmap is decoded here, on the calling thread, before the request is built.
            Bitmap file = ImageUtil.createBitmapFromUri(ConciergeApplication.getContext(), imageUri);
            requestBody = ImageUtil.createRequestWithEmptyBodyWhenNull(file);
        }

        // The first seven arguments are identical for every question. The full name is first and
        // last name joined by one space, so a null part appears as the text "null", and the phone
        // number fills two slots.
        EmailParam emailParam = new EmailParam("qna", "insertQnaWithOption", "qnaOptionForm", "GENERAL_QUESTION", "CHNL0000000011", "N", "N", siteId,
                pUser.email, pUser.firstName, pUser.lastName, pUser.firstName + " " + pUser.lastName,
                pUser.phoneNumber, pUser.phoneNumber, modelCode, serial, questionTitle, questionContent, requestBody);

        SendEmailUseCase.RequestValues requestValues = new SendEmailUseCase.RequestValues(emailParam);
        // Each click replaces the values held by the one use case instance and then starts a new
        // run.
        mSendEmailUseCase.setRequestValues(requestValues);
        // Adding to the composite lets unsubscribe cancel a send still in flight; no scheduler is
        // set here, so threading follows what run() returns.
        mSubscriptions.add(mSendEmailUseCase.run()
                .subscribe(new Subscriber<SendEmailUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {
                        mSupportsView.closeLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view shows the negative result first and only then closes
                        // the loading dialog.
                        Log.e("Error Sending Email", e.toString());
                        mSupportsView.showResponseDialog(false);
                        mSupportsView.closeLoadingDialog();
                    }

                    @Override
                    public void onNext(SendEmailUseCase.ResponseValue responseValue) {
                        // A run that emits one item and then completes calls closeLoadingDialog
                        // twice, here and in onCompleted.
                        mSupportsView.showResponseDialog(true);
                        mSupportsView.closeLoadingDialog();
                    }
                })
        );
    }

    /**
     * Null URIs are dropped, work is subscribed and unsubscribed on the io scheduler, and
     * showAttachImage runs on the main thread. The subscription is returned instead of being added
     * to mSubscriptions, so the caller owns unsubscribing it.
     */
    public Subscription addFileUISubscription(AddDeviceDialog dialog) {
        return dialog.observeBitmap()
                .filter(uri -> uri != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Uri>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the stream then terminates, and no more images
                        // arrive through it.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Uri uri) {
                        mSupportsView.showAttachImage(uri);
                    }
                });
    }

}
