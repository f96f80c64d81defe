package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Stand-in for RxPermissions (library not served). Each permission is answered from the real
 * permission state: one already granted is granted; any other is requested from the Activity
 * (Activity.requestPermissions) and answered with its state afterwards, with the Activity's
 * shouldShowRequestPermissionRationale.
 */
public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    /**
     * Builds a new instance on every call, while RxPermissions' getInstance returns one shared
     * instance.
     */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public boolean isGranted(String permission) {
        return mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> Observable.from(request(permissions)));
    }

    public Observable.Transformer<Object, Permission> ensureEach(String... permissions) {
        return trigger -> trigger.flatMap(ignored -> requestEach(permissions));
    }

    private List<Permission> request(String[] permissions) {
        Activity activity = activity(mContext);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (activity != null && !missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        List<Permission> answers = new ArrayList<>();
        for (String permission : permissions) {
            // States are read right after requestPermissions returns, without waiting for the
            // user's reply, so a permission just asked for comes back not granted. RxPermissions
            // emits only once the user has answered.
            boolean granted = isGranted(permission);
            boolean rationale = !granted && activity != null
                    && activity.shouldShowRequestPermissionRationale(permission);
            answers.add(new Permission(permission, granted, rationale));
        }
        return answers;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
