/*
 * The presenter calls this to display a user; the flag marks a first-time user.
 */
package com.samsung.concierge.presentation.presenterviews;

import com.samsung.concierge.models.OnlineSupportUser;

public interface YourInformationView {
    void showUser(OnlineSupportUser user, boolean firstTimeUser);
}
