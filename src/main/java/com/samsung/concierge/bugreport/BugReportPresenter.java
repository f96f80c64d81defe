/*
 * Collects a bug report from the view, checks it, and submits it to a VOC backend. sendBugReport
 * stores the category, trimmed text and image URIs in fields, then either sends at once or asks
 * the view about the system log; startSendingBugReport later reads those fields. Submission runs
 * in this order: get the view's auth token, get a VOC OAuth token (cached or freshly fetched),
 * create the report, then upload images and the log against the returned feedback id.
 * handleVocError drives retries on token errors, and every submission is tracked in the shared
 * CompositeSubscription so unsubscribe can cancel it.
 */
package com.samsung.concierge.bugreport;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.bugreport.domain.usecase.CreateNewBugReport;
import com.samsung.concierge.bugreport.domain.usecase.GetNewOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.RefreshOAuthToken;
import com.samsung.concierge.bugreport.domain.usecase.SendFileBugReport;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ApiException;
import com.samsung.concierge.models.CompoundRequestX;
import com.samsung.concierge.models.CreateBugReportResponse;
import com.samsung.concierge.models.SendFileResponse;
import com.samsung.concierge.models.VOCDevice;
import com.samsung.concierge.models.VOCQuestion;
import com.samsung.concierge.models.VOCType;
import com.samsung.concierge.models.VocAppInfo;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.ImageUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.ProgressObservable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class BugReportPresenter implements BugReportContract.Presenter {
    private final Context mContext;
    private final Navigation mNavigation;
    private final IConciergeCache mConciergeCache;
    private final CreateNewBugReport mCreateNewBugReport;
    private final SendFileBugReport mSendFileBugReport;
    private final GetNewOAuthToken mGetNewOAuthToken;
    private final RefreshOAuthToken mRefreshOAuthToken;
    private final BugReportContract.View mBugReportView;

    /**
     * Set by sendBugReport only after validation passes, and read later by startSendingBugReport,
     * so sendBugReport must run before either send path.
     */
    private String mCategoryId;
    private String mContent;
    private List<Uri> mImageUrls;

    private CompositeSubscription mSubscriptions;

    BugReportPresenter(Context context,
                       Navigation navigation,
                       IConciergeCache conciergeCache,
                       CreateNewBugReport useCase,
                       GetNewOAuthToken getNewOAuthToken,
                       RefreshOAuthToken refreshOAuthToken,
                       SendFileBugReport sendFileBugReport,
                       BugReportContract.View bugReportView,
                       CompositeSubscription subscriptions) {
        mContext = context;
        mNavigation = navigation;
        mConciergeCache = conciergeCache;
        mCreateNewBugReport = useCase;
        mGetNewOAuthToken = getNewOAuthToken;
        mRefreshOAuthToken = refreshOAuthToken;
        mBugReportView = bugReportView;
        mSendFileBugReport = sendFileBugReport;
        mSubscriptions = subscriptions;
    }

    /**
     * Registers this presenter with the view; without it the view has no presenter to call back
     * into.
     */
    void setupListeners() {
        mBugReportView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Resets the letter counter to zero and shows the same device fields that
        // startSendingBugReport later sends in VOCDevice.
        mBugReportView.showFeedbackLetterCount(0);
        mBugReportView.showAutoAttachedInformation(DeviceUtil.getModel(),
                                                   DeviceUtil.getAndroidVersion(),
                                                   DeviceUtil.getBuildNumber(),
                                                   DeviceUtil.getServiceProviderOrNetworkProvider());
    }

    @Override
    public void unsubscribe() {
        // Cancels any in-flight submission. In RxJava 1, a CompositeSubscription that has been
        // unsubscribed immediately unsubscribes anything added to it later, so sends started after
        // this call do not run.
        mSubscriptions.unsubscribe();
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }

    @Override
    public void sendBugReport(boolean isSendSystemLogChecked, int categoryId, String contents, List<Uri> images) {
        // Rejects a category below 1 or text that is blank after trimming; for example, categoryId
        // 0 or contents "   " both show the empty-category message and store nothing.
        if (categoryId < 1 || TextUtils.isEmpty(contents.trim())) {
            mBugReportView.showEmptyCategoryMessage();
        } else {
            mCategoryId = String.valueOf(categoryId);
            mContent = contents.trim();
            mImageUrls = images;

            // Unchecked log box sends right away. Checked with the "always send log" preference
            // off shows the log dialog. Checked with it on goes to the write-permission check.
            if (!isSendSystemLogChecked) {
                sendBugReportWithoutLog();
            } else if (!PreferencesUtil.getInstance().getBoolean("bug_report_always_send_log")){
                mBugReportView.showSystemLogDialog();
            } else {
                mBugReportView.checkWritePermission();
            }
        }
    }

    /**
     * Used as the retryWhen handler. Emitting any item resubscribes the failed create or upload
     * call, while returning an error ends the retries and passes the error to the subscriber.
     */
    final Observable<Throwable> handleVocError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            String errorCode = exception.errorEnvelope().getErrorCode();
            // Token errors: fetch and cache a new token, then let the request retry
            if (errorCode.equals("4044")
                    || errorCode.equals("4046")) {
                // Fetches a new token, stores it in the cache, then emits a single null; that
                // emission is what makes retryWhen run the request again.
                return getVocOAuthTokenObservable().map(responseValue -> responseValue.getVocOAuthToken())
                        .doOnNext(mConciergeCache::setVocOAuthToken)
                        .flatMap(vocOAuthToken -> Observable.just(null));
            } else if (exception.errorEnvelope().getErrorCode().equals("4004")) {
                mBugReportView.showRestartDialog();
            }
        }
        return Observable.error(throwable);
    }

    private Observable<GetNewOAuthToken.ResponseValue> getVocOAuthTokenObservable() {
        return mGetNewOAuthToken.run(new GetNewOAuthToken.RequestValues());
    }

    /**
     * Passes a null log file, so the upload step either sends only the images or, with no images,
     * finishes from the created report alone.
     */
    private void sendBugReportWithoutLog() {
        Observable<SendFileResponse> clientCall = startSendingBugReport(null);
        // Wraps the call with a progress message and moves results to the main thread before the
        // view is touched. A null response comes from defaultIfEmpty and counts as failure, the
        // same as an error.
        mSubscriptions.add(ProgressObservable.fromObservable(clientCall, mContext, null,
                mContext.getResources().getString(R.string.progress_msg_sending_feedback), true, false)
                .doOnError(Throwable::printStackTrace)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendFileResponse -> {
                                   if (sendFileResponse != null) {
                        mBugReportView.showSubmitSuccessMessage();
                    }
                    else {
                        mBugReportView.showSubmitFailureMessage();
                    }
                }, throwable -> {
                    mBugReportView.showSubmitFailureMessage();
                }));
    }

    @Override
    public void sendBugReportWithLog() {
        // Observable.just evaluates getSystemLog immediately when this method runs, not when the
        // chain is subscribed. Under unit tests the path is ignored and a fixed test.zip file is
        // used instead.
        Observable<SendFileResponse> clientCall = Observable.just(DeviceUtil.getSystemLog(mContext))
            .flatMap(path -> {
                ConciergeApplication application = (ConciergeApplication) mContext.getApplicationContext();
                if (application.isInUnitTests()) {
                    return Observable.just(new File("test.zip"));
                } else {
                    File file = new File(path);
                    return Observable.just(file);
                }
            }).flatMap(this::startSendingBugReport);
        mSubscriptions.add(ProgressObservable.fromObservable(clientCall, mContext, null,
                mContext.getResources().getString(R.string.progress_msg_sending_feedback), true, false)
                .doOnError(Throwable::printStackTrace)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendFileResponse -> {
                    if (sendFileResponse != null) {
                        mBugReportView.showSubmitSuccessMessage();
                    }
                    else {
                        mBugReportView.showSubmitFailureMessage();
                    }
                }, throwable -> {
                    mBugReportView.showSubmitFailureMessage();
                }));
    }

    /**
     * Category 9 is rewritten to 99 in the field itself, so the VOCType is built with 99. A later
     * call also sees "99".
     */
    final Observable<SendFileResponse> startSendingBugReport(File logFile) {
        if (mCategoryId.equalsIgnoreCase(String.valueOf(9))) {
            mCategoryId = "99";
        }
        VOCType vocType = new VOCType("ERROR", "NONE", Long.valueOf(mCategoryId), null);
        VOCQuestion vocQuestion = new VOCQuestion(null, mContent, null);
        VOCDevice vocDevice = new VOCDevice(DeviceUtil.getModel(),
                                            DeviceUtil.getAndroidVersion(),
                                            DeviceUtil.getBuildNumber(),
                                            DeviceUtil.getServiceProviderOrNetworkProvider());
        VocAppInfo vocAppInfo = new VocAppInfo("YOUR_VOC_APP_ID",
                                               CommonUtils.getInstance().removeVersionNameSuffix("3.0.15"),
                                               "com.samsung.concierge");
        CompoundRequestX compoundRequestX = new CompoundRequestX(vocType, vocQuestion, vocDevice,
                vocAppInfo);
        // The view's auth token only gates the chain and its value is ignored. The VOC token comes
        // from the cache, or is fetched and cached when the cache holds null. If the whole chain
        // completes without an item, defaultIfEmpty emits null.
        return mBugReportView.getAuthToken()
                .flatMap(s -> Observable.just(mConciergeCache.getVocOAuthToken()))
                .flatMap((VocOAuthToken vocOAuthToken) -> {
                    if (vocOAuthToken == null) {
                        return getVocOAuthTokenObservable().map(responseValue -> responseValue.getVocOAuthToken())
                                .doOnNext(mConciergeCache::setVocOAuthToken)
                                .map(token -> token.access_token);
                    } else {
                        return Observable.just(vocOAuthToken.access_token);
                    }
                }).flatMap(token -> {
                    // Each run of the create use case retries through handleVocError, so a token
                    // error refreshes the cached token and resubmits the same CompoundRequestX.
                    return mCreateNewBugReport.run(
                            new CreateNewBugReport.RequestValues(compoundRequestX)).retryWhen(errors -> {
                        return errors.flatMap(throwable -> handleVocError(throwable));
                    });
                }).map(new Func1<CreateNewBugReport.ResponseValue, CreateBugReportResponse>() {
                    @Override
                    public CreateBugReportResponse call(CreateNewBugReport.ResponseValue responseValue) {
                        return responseValue.getCreateBugReportResponse();
                    }
                }).flatMap((CreateBugReportResponse createResponse) -> {
                    // Builds one multipart part per image. Two images with the same file name
                    // share a key, so only the last one is kept.
                    Map<String, RequestBody> imagesMap = new HashMap<>();
                    // The part name carries the file name for the multipart upload; for example,
                    // photo.jpg gives the key images"; filename="photo.jpg.
                    for (Uri imageUri : mImageUrls) {
                        // The part name carries the file name for the multipart upload
                        imagesMap.put("images\"; filename=\"" + getFileName(imageUri),
                                ImageUtil.createRequest(ImageUtil.createBitmapFromUri(ConciergeApplication.getContext(), imageUri)));
                    }

                    // With no images and no log there is nothing to upload. A non-empty feedbackId
                    // is turned straight into a successful SendFileResponse padded with zeros, and
                    // a missing response or empty id becomes an error that the subscriber reports
                    // as failure.
                    if (imagesMap.isEmpty() && logFile == null) {
                        if (createResponse != null && !TextUtils.isEmpty(createResponse.feedbackId)) {
                            return Observable.just(new SendFileResponse(Long.valueOf(createResponse.feedbackId), 0, 0, 0, 0));
                        }
                        return Observable.error(new Exception());
                    } else {
                        // Uploads the log as application/zip together with the image parts under
                        // the new feedback id, retrying token errors the same way as the create
                        // call.
                        return mSendFileBugReport.run(
                                    new SendFileBugReport.RequestValues(createResponse.feedbackId,
                                                                        ImageUtil.createRequest(mContext, logFile, "application/zip"),
                                                                        imagesMap))
                                                 .map(responseValue -> responseValue.getSendFileResponse())
                                                 .retryWhen(errors -> {
                                                     return errors.flatMap(throwable -> handleVocError(throwable));
                                                 });
                    }
                })
        .defaultIfEmpty(null);
    }

    /**
     * For content URIs it reads OpenableColumns.DISPLAY_NAME from the first row of the resolver
     * query, and the cursor is closed in finally even if reading fails.
     */
    private String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = ConciergeApplication.getContext().getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }
}
