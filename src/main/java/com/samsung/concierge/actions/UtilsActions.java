/*
 * Starts the sharing screen for a deal or a contest, building the intent with
 * SharingActivity.newIntent and launching it from the given activity. The two overloads differ
 * only in the shared model type.
 */
package com.samsung.concierge.actions;

import android.app.Activity;

import com.samsung.concierge.activities.SharingActivity;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.Deal;

public class UtilsActions {

    public static void startShareActivity (Activity activity, Deal deal, String provider, String hashtag){
        activity.startActivity(SharingActivity.newIntent(activity, deal, provider, hashtag));
    }

    public static void startShareActivity (Activity activity, Contest contest, String provider, String hashtag){
        activity.startActivity(SharingActivity.newIntent(activity, contest, provider, hashtag));
    }


}
