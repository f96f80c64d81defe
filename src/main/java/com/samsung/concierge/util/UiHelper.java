/*
 * Small static UI helpers with no shared state. One shows a permission-rationale dialog wrapped as
 * an Observable. One binds a button click to post a device-support event on the app bus and then
 * run a close action. The last launches an ACTION_VIEW intent from a fragment or an activity, but
 * only when some app can handle it.
 */
package com.samsung.concierge.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.diagnostic.events.ShowDeviceSupportEvent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public class UiHelper {
    public static Observable<Integer> showRequestPermissionRationale(Context context, @StringRes int msgId) {
        // Nothing is built or shown until something subscribes. Retry emits one value and then
        // completes; cancel completes with no value. A subscriber therefore sees either one item
        // or none.
        return Observable.create(subscriber -> {
           AlertDialog alert = new AlertDialog.Builder(context)
                    .setMessage(Html.fromHtml(context.getString(msgId)))
                    .setPositiveButton(R.string.btn_retry, (dialogInterface, i) -> {
                        // The unsubscribed check stops events from going to a subscriber that has
                        // already left. The dialog is still dismissed either way.
                        if (!subscriber.isUnsubscribed()) {
                            // The emitted value is the dialog's button argument, which for the
                            // positive button is DialogInterface.BUTTON_POSITIVE.
                            subscriber.onNext(i);
                            subscriber.onCompleted();
                        }
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialogInterface, i) -> {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onCompleted();
                        }
                        dialogInterface.dismiss();
                    }).create();
            alert.show();
        });
    }

    public static void showDeviceSupport(View button, Action0 closeAlert) {
        button.setOnClickListener(v -> {
            RxEventBus.sAppBusWithLatest.post(new ShowDeviceSupportEvent());
            closeAlert.call();
        });
    }

    public static void startActionView(Fragment fragment, Uri uri) {
        startActionView(fragment.getActivity(), uri);
    }

    public static void startActionView(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed app handles the URI. In that case the
        // method does nothing and raises no error.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
