/*
 * Pairs the privilege detail presenter and view types; neither adds anything to its base
 * interface.
 */
package com.samsung.concierge.rewards.privilegedetail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;

public interface PrivilegeDetailContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView <Presenter> {

    }
}
