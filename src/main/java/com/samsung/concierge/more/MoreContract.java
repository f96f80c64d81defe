/*
 * Pairs the view and presenter interfaces for the More screen.
 */
package com.samsung.concierge.more;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.User;

public interface MoreContract {
    /**
     * The presenter pushes users into the view through showUserProfile.
     */
    interface View extends BaseView<Presenter> {
        void showUserProfile(User user);
    }

    interface Presenter extends BasePresenter, NavigationPresenter {
        /**
         * The view uses this to choose which sections to show.
         */
        IConciergeCache getConciergeCache();
    }
}
