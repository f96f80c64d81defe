/*
 * Mediates between the contest view and two use cases. loadContest fetches a contest and keeps its
 * body in mContest, which onFetchDeviceDone later reads to set up the user profile fields.
 * postContest2 sends either a multipart JPEG upload or a plain entry, shows a progress dialog
 * while it runs, and reports success on the main thread. Every subscription, including the
 * user-update event listener started in subscribe, joins one CompositeSubscription that
 * unsubscribe clears. setupListeners must be called for the view to receive this presenter.
 */
package com.samsung.concierge.contest;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.contest.domain.usecase.GetContestUseCase;
import com.samsung.concierge.contest.domain.usecase.PostContestUseCase;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.ContestEntry;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.User;
import com.samsung.concierge.more.events.UpdateUserEvent;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.ImageUtil;
import com.samsung.concierge.util.ProgressObservable;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class ContestPresenter implements ContestContract.Presenter {

    public final static String TAG = ContestPresenter.class.getSimpleName();
    /**
     * Also assigned by the constructor; mTracker, by contrast, is set only through field injection
     * and stays null until then.
     */
    @Inject IConciergeCache mConciergeCache;
    @Inject Tracker mTracker;
    private final Context mContext;
    private final ContestContract.View mContestView;
    private final GetContestUseCase mGetContest;
    private final PostContestUseCase mPostContest;
    private Contest mContest;
    private CompositeSubscription mSubscriptions;
    private Navigation mNavigation;

    ContestPresenter(Context context, IConciergeCache conciergeCache, Navigation navigation, ContestContract.View contestView, GetContestUseCase getContest, PostContestUseCase postContest) {
        mContext = context;
        mNavigation = navigation;
        mConciergeCache = conciergeCache;
        mContestView = contestView;
        // clear() in unsubscribe unsubscribes and removes members without closing the composite,
        // so subscribe can add new work after an unsubscribe.
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
        mGetContest = getContest;
        mPostContest = postContest;
    }

    void setupListeners() {
        mContestView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Reloads the view whenever a user update is broadcast. Each UpdateUserEvent is reduced to
        // its User and delivered on the main thread; stream errors are only printed.
        mSubscriptions.add(RxEventBus.sAppBusSimple
                .observeEvents(UpdateUserEvent.class)
                .map(event -> event.getUser())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mContestView::reloadUserData, Throwable::printStackTrace));
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void loadContest(long contestID, String slug) {
        // The use case holds its request values as state, so they have to be set before run(), and
        // each load overwrites those of the previous one.
        GetContestUseCase.RequestValues requestValue = new GetContestUseCase.RequestValues(contestID, slug);
        mGetContest.setRequestValues(requestValue);

        mSubscriptions.add(
                mGetContest.run()
                        .subscribe(new Subscriber<GetContestUseCase.ResponseValue>() {
                            @Override public void onCompleted() {
                            }

                            @Override public void onError(Throwable e) {
                                // A request that fails takes the view's path for a failed response.
                                mContestView.onContestLoaded(Response.error(503, ResponseBody.create(null, "")));
                            }

                            // For a non-2xx response body() is null, so mContest becomes null
                            // again and onFetchDeviceDone then skips the profile setup.
                            @Override public void onNext(GetContestUseCase.ResponseValue responseValue) {
                                Log.d(TAG, "Contests loaded.");
                                Response<Contest> contest = responseValue.getContest();
                                mContest = contest.body();
                                mContestView.onContestLoaded(contest);
                            }
                        }));
    }


    @Override public void postContest2(long currentContestID, ContestEntry currentContestEntry) {
        Observable<PostContestUseCase.ResponseValue> contestObservable = null;

        // Only "photo_upload" entries carry a file part; every other submission type goes through
        // the plain request without one.
        if (currentContestEntry.getSubmissionType().equals("photo_upload")) {
            // just() reads the bitmap immediately on the calling thread; only the JPEG compression
            // and the post itself move to the computation scheduler.
            contestObservable = Observable
                    .just(currentContestEntry.getSubmittedPhoto().getBitmap())
                    .subscribeOn(Schedulers.computation())
                    .map(bitmap -> {
                        return createPartFromFile(bitmap);
                    })
                    .flatMap((fileBody) -> {
                        PostContestUseCase.RequestValues requestValues =
                                new PostContestUseCase.RequestValues(currentContestID, currentContestEntry, fileBody);
                        return mPostContest.run(requestValues);
                    });
        } else {
            contestObservable = mPostContest.run(new PostContestUseCase.RequestValues(currentContestID, currentContestEntry));
        }

        // Wraps the post so a progress dialog shows the "submitting" text while the request runs.
        contestObservable = ProgressObservable
                .fromObservable(contestObservable, mContext, null, mContext.getResources().getString(R.string.progress_submitting_contest_entry), true, false);

        // Only successful emissions reach the view, on the main thread. Errors are printed and
        // shown as a message.
        mSubscriptions.add(contestObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseValue -> {
                    Response<Contest> contest = responseValue.getContest();
                    mContestView.onContestSubmitted(contest);
                }, e -> {
                    e.printStackTrace();
                    CommonUtils.toastMessage(mContext, R.string.common_error_try_again_later);
                }));
    }

    /**
     * Compresses the bitmap to JPEG at quality 30 in memory and wraps it as the form part
     * "contest_entry[submitted_photo]". The file name is a random UUID plus ".jpg", so two uploads
     * never share a name.
     */
    public MultipartBody.Part createPartFromFile(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
        RequestBody requestFile = RequestBody.create(ImageUtil.MEDIA_TYPE_JPEG, stream.toByteArray());
        String fName = UUID.randomUUID().toString() + ".jpg";
        return MultipartBody.Part.createFormData("contest_entry[submitted_photo]", fName, requestFile);
    }


    @Override
    public void getUser() {
        // The cache read happens on the io scheduler and results come back on the main thread, so
        // both view callbacks may touch UI.
        mSubscriptions.add(
                mConciergeCache.getUser()
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<User>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mContestView.onLoadUserFailed(e);
                            }

                            @Override
                            public void onNext(User user) {
                                mContestView.onLoadedUser(user);
                            }
                        }));
    }

    @Override
    public Tracker getTracker() {
        return mTracker;
    }

    /**
     * Needs both a non-guest user and a loaded contest. If the device fetch finishes before
     * loadContest has stored a body, the call is ignored and nothing here repeats it.
     */
    public void onFetchDeviceDone(Device device, boolean isGuest) {
        if (!isGuest && mContest != null) {
            mContestView.setupUserProfile(mContest.getProfileFields());
        }
    }

    @Override public Navigation navigation() {
        return mNavigation;
    }

    /**
     * Synchronous counterpart to getUser, which instead delivers the user asynchronously through
     * view callbacks.
     */
    @Override
    public User getCurrentUser() {
        return mConciergeCache.getChinchillaUser();
    }
}
