/*
 * Starts activities from a given Activity. The one public entry point opens the home screen and
 * then, for a signed-in user, starts the app's bootstrap flow. The private overloads funnel down
 * to a single startActivity call, choosing between a plain explicit Intent and a flagged one for
 * MainActivity.
 */
package com.samsung.concierge.presentation.navigation;

import android.app.Activity;
import android.content.Intent;

import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.services.BootstrapService;
import com.samsung.concierge.util.S3OUtil;

import java.util.HashMap;

public class Navigator {
    public void navigateToMainActivity(Activity activity){
        navigateToActivity(activity, HomeActivity.class);

        // The bootstrap flow starts only after the launch has been requested, and only when
        // S3OUtil reports a login; a logged-out user just gets the home screen.
        if (S3OUtil.isLoggedIn()) {
            BootstrapService.startAppFlow(activity);
        }
    }

    private void navigateToActivity(Activity activity, Class activityClassName) {
        navigateToActivity(activity, activityClassName, new HashMap<String, Object>());
    }
    private void navigateToActivity(Activity activity, Class activityClassName, HashMap<String, Object> optionalParams) {
        // A null activity makes the whole call a no-op, so nothing is started.
        if (activity != null) {
            Intent intentToStartActivity;

            // Classes are compared by identity, so only MainActivity itself gets the flagged
            // intent, not a subclass.
            if (activityClassName == MainActivity.class){
                intentToStartActivity = createIntentForMainActivity(activity);
            } else {
                intentToStartActivity = createIntentFor(activity, activityClassName);
            }
            navigateToActivity(activity, intentToStartActivity);
        }
    }

    // START-REGION Activity Creation-------------------------------------------------------//

    private void navigateToActivity(Activity activity, Intent intentToStartActivity) {
        activity.startActivity(intentToStartActivity);
    }

    private Intent createIntentFor(Activity activity, Class activityClassName) {
        return  new Intent(activity, activityClassName);
    }

    private Intent createIntentForMainActivity(Activity activity) {
        Intent intentToStartActivity;

        intentToStartActivity = createIntentFor(activity, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intentToStartActivity;
    }

    // END-REGION Activity Creation-------------------------------------------------------//
}
