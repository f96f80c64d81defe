/*
 * Hands out the single Activity given at construction as both Activity and Context, so anything
 * that asks this module for a Context gets that activity rather than the application.
 */
package com.samsung.concierge.di;

import android.app.Activity;
import android.content.Context;

public class ActivityModule {
    Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
    Activity provideActivity() {
        return mActivity;
    }

    Context provideContext() {
        return mActivity;
    }
}
