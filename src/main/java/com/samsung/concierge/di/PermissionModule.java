/*
 * Supplies PermissionUtils through its shared instance, which keeps the first context it receives.
 */
package com.samsung.concierge.di;

import android.content.Context;

public class PermissionModule {
    public PermissionUtils providePermissionUtils(Context context) {
        return PermissionUtils.getInstance(context);
    }
}
