/*
 * Pairs the gyroscope screen with its presenter; the view only needs pass and fail callbacks.
 */
package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;

public interface GyroscopeContract {
    interface View extends BaseView<GyroscopeContract.Presenter> {

       public void showOkStatus();
       public void showFailStatus();

    }

    interface Presenter extends BasePresenter {

    }
}
