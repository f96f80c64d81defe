/*
 * Pairs the account view, which renders a User through showUserProfile, with a presenter that adds
 * nothing beyond BasePresenter and NavigationPresenter.
 */
package com.samsung.concierge.more.accountprofile;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.models.User;

public interface AccountContract {
    interface View extends BaseView<Presenter> {

        void showUserProfile(User user);

    }

    interface Presenter extends BasePresenter, NavigationPresenter {
    }
}
