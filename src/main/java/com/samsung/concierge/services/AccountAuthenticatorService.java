/*
 * Watches the device accounts and clears the app's logged-in state once no account of type
 * com.osp.app.signin remains. onCreate registers the listener with AccountManager, but only when
 * GET_ACCOUNTS is granted, and then injects mConciergeCache. onDestroy unregisters the listener.
 * The listener turns each account list into one emptiness check and calls logOut on the main
 * thread when that check is true.
 */
package com.samsung.concierge.services;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.di.DaggerServiceComponent;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AccountAuthenticatorService extends Service {

    private AccountManager mAccountManager;

    IConciergeCache mConciergeCache;

    /**
     * Runs on every account update. logOut runs on the main thread only when no Samsung account is
     * left among the accounts.
     */
    private OnAccountsUpdateListener mOnAccountsUpdateListener = accounts ->
        Observable.from(accounts)
                .filter(account -> account.type.equalsIgnoreCase("com.osp.app.signin"))
                .isEmpty()
                .filter(removed -> removed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> logOut(), throwable -> throwable.printStackTrace());


    /**
     * Repeated calls reach the same running instance, so onCreate and its listener registration
     * run once for as long as the service lives.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountAuthenticatorService.class);
        context.startService(intent);
    }

    @Override public void onCreate() {
        super.onCreate();
        mAccountManager = AccountManager.get(this);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS)
                == PackageManager.PERMISSION_GRANTED) {
            // Passing true makes AccountManager also report the current accounts straight away, so
            // an account already gone before the service started still leads to logOut. The
            // Handler is created in onCreate, so callbacks arrive on the main thread's looper.
            mAccountManager.addOnAccountsUpdatedListener(
                    mOnAccountsUpdateListener, new Handler(), true);
        }

        // Component
        DaggerServiceComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .build()
                .inject(this);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onDestroy() {
        mAccountManager.removeOnAccountsUpdatedListener(mOnAccountsUpdateListener);
        super.onDestroy();
    }

    /**
     * Depends on mConciergeCache having been set by the inject call in onCreate.
     */
    final void logOut() {
        PreferencesUtil.getInstance().putBooleanWithUserId("is_logged_in", false);
        PreferencesUtil.getInstance().putBooleanWithUserId("s3o_logged_in", false);
        mConciergeCache.clearCachedUserData();
        PrefUtils.getInstance().removeUserSamsungEmail();
    }
}
