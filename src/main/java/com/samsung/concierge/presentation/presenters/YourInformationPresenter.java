/*
 * Chooses which user details the information view shows. A stored online-support user from
 * preferences comes first; otherwise a user is built from the cached account. In both cases the
 * cache supplies the current device.
 */
package com.samsung.concierge.presentation.presenters;

import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.OnlineSupportUser;
import com.samsung.concierge.models.User;
import com.samsung.concierge.presentation.presenterviews.YourInformationView;
import com.samsung.concierge.util.PreferencesUtil;

public class YourInformationPresenter {

    private IConciergeCache mConciergeCache;
    private YourInformationView mYourInformationView;

    public YourInformationPresenter(YourInformationView instructionsView, IConciergeCache conciergeCache) {
        mYourInformationView = instructionsView;
        mConciergeCache = conciergeCache;
    }

    public void bindViews() {
        OnlineSupportUser onlineSupportUser = PreferencesUtil.getInstance().getOnlineSupportUser();

        if (onlineSupportUser != null) {

            // A stored user without a device is given the cache's current device, set on the
            // object read from preferences.
            if (onlineSupportUser.device == null) {
                onlineSupportUser.device = mConciergeCache.getCurrentDevice();
            }

            // Passing false marks a returning user, while the branch below passes true for a user
            // built from the account.
            mYourInformationView.showUser(onlineSupportUser, false);

        } else {

            User user = mConciergeCache.getChinchillaUser();

            // With neither a stored user nor a cached account, showUser is not called.
            if (user != null) {
                mYourInformationView.showUser(new OnlineSupportUser(user.first_name, user.last_name, user.email,
                        user.phone_number, mConciergeCache.getCurrentDevice()), true);
            }

        }

    }
}
