/*
 * Wraps a confirmation dialog in an Observable. Each subscription shows a new dialog with the
 * given title and message resource ids. Confirming emits true and completes.
 */
package com.samsung.concierge;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.concierge.dialogs.ActionConfirmationDialog;

import rx.Observable;
import rx.Subscriber;

public class RegisterDialogObservable {

    public static Observable<Boolean> from(final Context context, int title, int message,
            boolean cancelable) {
        // Nothing is shown until something subscribes; every subscriber gets its own dialog built
        // on that subscription.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(final Object o) {
                final Subscriber subscriber = (Subscriber) o;

                ActionConfirmationDialog dialog = new ActionConfirmationDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The value is emitted before completion, so a subscriber that
                                // only reacts to onNext sees the confirmation.
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                                // This path completes without emitting, so callers receive an
                                // empty sequence, never false.
                                subscriber.onCompleted();
                            }
                        })
                        .build();
                // When cancelable is false, the dialog cannot be dismissed by back or outside taps
                // and must be closed through its buttons.
                dialog.setCancelable(cancelable);
                dialog.show();
            }
        });
    }
}
