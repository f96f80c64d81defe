/*
 * Wraps an Observable so that a spinner ProgressDialog shows for as long as a subscription to it
 * lasts.
 */
package com.samsung.concierge.util;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class ProgressObservable {
    public static <T> Observable<T> fromObservable(
            final Observable <T> source,
            final Context context,
            final String title,
            final String message,
            final boolean indeterminate,
            final boolean cancelable) {
        // Each subscription opens its own dialog. Cancelling the dialog completes the downstream,
        // and unsubscribing both stops the source and dismisses the dialog. Items the downstream
        // has not yet requested are buffered.
        return Observable.create(emitter -> {
            ProgressDialog dialog = ProgressDialog.show(context,
                    title,
                    message,
                    indeterminate,
                    cancelable,
                    dialogInterface -> emitter.onCompleted());
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Subscription sourceSubscription = source.subscribe(emitter);
            emitter.setSubscription(Subscriptions.create(() -> {
                sourceSubscription.unsubscribe();
                dialog.dismiss();
            }));
        }, Emitter.BackpressureMode.BUFFER);
    }
}
