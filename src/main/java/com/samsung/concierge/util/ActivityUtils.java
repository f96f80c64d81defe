package com.samsung.concierge.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.metrics.ITracker;

/**
 * Helpers for activities that host one fragment.
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container frameId and commits at once.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * The application's tracker.
     */
    public static ITracker getTracker(Activity activity) {
        return ((ConciergeApplication) activity.getApplication()).getAppComponent().tracker();
    }

    public static ITracker getTracker(Fragment fragment) {
        return getTracker(fragment.getActivity());
    }
}
