/*
 * Turns the S3O sign-in screen's activity result into an RxJava Observable of an auth token.
 * requestAuthToken creates a fresh PublishSubject and lifts it through an operator that, at each
 * subscribe, posts a launch of S3OSamsungActivity with request code 555 to the main thread.
 * onActivityResult then feeds that subject either the token and completion, or an error. Only
 * subscribers attached before the result arrives see it.
 */
package com.samsung.concierge.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.samsung.concierge.activities.S3OSamsungActivity;
import com.samsung.concierge.util.PreferencesUtil;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxS30AuthFragment extends Fragment {

    /**
     * Replaced on every requestAuthToken call, so a result always reaches the subject of the
     * latest request.
     */
    private Subject<String, String> mPublishSubject = PublishSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results carrying other request codes are ignored and leave the subject open.
        if (requestCode == 555) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mPublishSubject.onNext(data.getStringExtra("auth_token"));
                    mPublishSubject.onCompleted();
                    break;
                default:
                    mPublishSubject.onError(new Exception("Failed to login with S3O errorCode = "
                                + resultCode + " " + (data != null ? data.getStringExtra("error") : null)));
                    break;
            }
        }
    }

    public Observable<String> requestAuthToken() {
        mPublishSubject = PublishSubject.create();
        // Every subscription to the returned Observable launches the sign-in screen again.
        return mPublishSubject.lift(new OperatorStartS30DoOnSubscribe<>(new WeakReference<Fragment>(this)));
    }

    // Launches the S3O sign-in screen on the main thread when a subscriber attaches.
    private static class OperatorStartS30DoOnSubscribe<T> implements Observable.Operator<T, T> {
        private final WeakReference<Fragment> fragmentReference;

        OperatorStartS30DoOnSubscribe(WeakReference<Fragment> fragmentReference) {
            this.fragmentReference = fragmentReference;
        }

        @Override public Subscriber<? super T> call(final Subscriber<? super T> child) {

            final Fragment fragment = fragmentReference.get();
            // If the fragment has already been collected, nothing is launched and the subscriber
            // receives no event.
            if (fragment != null) {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> S3OSamsungActivity.launch(fragment, 555, PreferencesUtil.getInstance().getSAAccessToken(), true, true));
            }

            // Events pass through to the child unchanged; the operator adds only the launch side
            // effect.
            return Subscribers.wrap(child);
        }
    }


}
