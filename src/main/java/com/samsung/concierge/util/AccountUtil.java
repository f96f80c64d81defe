/*
 * Looks up accounts of type com.osp.app.signin through AccountManager, after first checking that
 * the GET_ACCOUNTS permission is granted.
 */
package com.samsung.concierge.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class AccountUtil {

    /**
     * Throws SecurityException instead of returning false when GET_ACCOUNTS is missing, so callers
     * must catch it. true means at least one account of that type exists.
     */
    public static boolean isSamsungAccountLoggedIn(Activity activity) throws SecurityException {
        int grantedPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.GET_ACCOUNTS);

        if (grantedPermission == PackageManager.PERMISSION_GRANTED) {
            AccountManager accountManager = AccountManager.get(activity);
            Account[] account = accountManager.getAccountsByType("com.osp.app.signin");
            return account.length > 0;
        } else {
            throw new SecurityException("GET_ACCOUNTS not granted");
        }
    }

    /**
     * Returns the name of the first account that AccountManager lists for that type. It returns
     * null both when no such account exists and when the permission is missing, and callers cannot
     * tell these cases apart.
     */
    public static String getActiveSamsungAccountName(Context context) {
        int grantedPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.GET_ACCOUNTS);
        String accountName = null;

        if (grantedPermission == PackageManager.PERMISSION_GRANTED) {
            AccountManager accountManager = AccountManager.get(context);
            Account[] account = accountManager.getAccountsByType("com.osp.app.signin");
            if(account.length > 0) {
                accountName = account[0].name;
            }
        }
        return accountName;
    }
}
