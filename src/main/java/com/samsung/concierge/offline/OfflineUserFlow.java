/*
 * Gates screens on connectivity and login state, showing blocking dialogs instead of emitting when
 * the user cannot proceed. check reports whether the app is in offline mode, through a Single
 * tracked in a CompositeDisposable. access runs its action only when a network is available.
 * Neither source sets a scheduler for subscription, so their dialogs are shown on the thread that
 * calls check or access.
 */
package com.samsung.concierge.offline;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.util.NetworkUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.UnitTestUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class OfflineUserFlow {
    /**
     * Must be an Activity: it owns the dialogs and provides finishAffinity for the quit path.
     */
    private final Activity mContext;

    /**
     * Holds only subscriptions made through check(Consumer); the subscription made in access is
     * not added here, so dispose() does not cancel it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public OfflineUserFlow(Activity context) {
        mContext = context;
    }

    /**
     * Subscribes at once. onSuccess gets true when in offline mode and logged in, and false when
     * not in offline mode. In the quit-dialog case it is never called.
     */
    public void check(Consumer<Boolean> onSuccess) {
        mDisposables.add(check().subscribe(onSuccess));
    }

    public void access(Action onComplete) {
        access().observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete);
    }

    /**
     * clear() disposes the tracked subscriptions but keeps the container usable, so check can be
     * called again afterwards.
     */
    public void dispose() {
        mDisposables.clear();
    }

    private Completable access() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter source) throws Exception {
                // With no network, the dialog is shown and the source never signals, so onComplete
                // is not run.
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    showSectionNotAvailableDialog();
                } else {
                    // Skips the completion if the subscriber has already disposed.
                    if (!source.isDisposed()) {
                        source.onComplete();
                    }
                }
            }
        });
    }

    private Single<Boolean> check() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> source) throws Exception {
                // Offline state is read at subscribe time, not when check() builds the Single.
                if (isOfflineMode(mContext)) {
                    // When the user is not logged in, the quit dialog is shown and no value is
                    // emitted.
                    if (!isLoggedIn()) {
                        showQuitDialog();
                    } else {
                        source.onSuccess(true);
                    }
                } else {
                    source.onSuccess(false);
                }

            }
        });

    }

    public void showSectionNotAvailableDialog() {
        ConfirmedDialog confirmedDialog = new ConfirmedDialog.Builder(mContext)
                .setTitle(R.string.something_went_wrong)
                .setMessage(R.string.section_not_available_msg)
                .setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();

        confirmedDialog.show();
    }

    public void showQuitDialog() {
        // The dialog cannot be dismissed by back or outside taps, so Exit is its only way out.
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        ConfirmedDialog confirmedDialog = new ConfirmedDialog.Builder(mContext)
                .setMessage(R.string.enter_offline)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mContext.finishAffinity();
                    }
                })
                .build();
        confirmedDialog.setCanceledOnTouchOutside(false);
        confirmedDialog.setCancelable(false);
        confirmedDialog.show();
    }

    /** Returns true if the user is logged in and no network is available (or the unit test setting when in tests). */
    public static boolean isOfflineMode(Context context) {
        // The cast requires the application object to be a ConciergeApplication. In unit tests,
        // the login and network checks are skipped entirely in favour of UnitTestUtils.
        ConciergeApplication conciergeApplication = (ConciergeApplication) context.getApplicationContext();
        return conciergeApplication.isInUnitTests()
                ? UnitTestUtils.getInstance().isOfflineMode()
                : isLoggedIn() && (!NetworkUtil.isNetworkAvailable(context));
    }

    /**
     * Reads a preference flag scoped to the current user id.
     */
    private static boolean isLoggedIn() {
        return PreferencesUtil.getInstance().getBooleanWithUserId("is_logged_in");
    }
}
