/*
 * Gets the Appboy SDK instance for a context and then its current user; provideAppboyUser reads
 * whichever user the passed instance holds at the moment it is called.
 */
package com.samsung.concierge.di;

import android.content.Context;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.IAppboy;

public class AppboyModule {
    public IAppboy provideAppboy(Context context) {
        return Appboy.getInstance(context);
    }

    public AppboyUser provideAppboyUser(IAppboy appboy) {
        return appboy.getCurrentUser();
    }
}
