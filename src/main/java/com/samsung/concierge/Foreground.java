/*
 * Counts started activities through the lifecycle callbacks and tells each listener when that
 * count leaves zero or returns to it. get keeps one shared instance. It replaces that instance
 * when asked for a different Application and registers the new one for callbacks. Listeners are
 * added through addListener and removed through the Binding it returns.
 */
package com.samsung.concierge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether any of the app's activities is started, and tells listeners when the app comes to
 * the foreground (first activity started) or goes to the background (last activity stopped).
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public interface Binding {
        void unbind();
    }

    private static Foreground sInstance;

    private final Application mApplication;
    /**
     * Iteration runs over a snapshot, so a listener that unbinds itself inside a callback does not
     * break the loop; a listener added twice fires twice.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private int mStarted;

    private Foreground(Application application) {
        mApplication = application;
    }

    /**
     * The application's instance, registered for its activity callbacks on first use.
     */
    public static synchronized Foreground get(Application application) {
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new Foreground(application);
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public boolean isBackground() {
        return mStarted == 0;
    }

    public Binding addListener(Listener listener) {
        mListeners.add(listener);
        return () -> mListeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, foreground fires), B starts (1 to 2), A stops (2 to 1), B
        // stops (1 to 0, background fires).
        if (mStarted++ == 0) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps a stop with no matching start from driving the count below zero.
        if (mStarted > 0 && --mStarted == 0) {
            for (Listener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
