package com.samsung.concierge.diagnostic;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;

/**
 * This specifies the contract between the view and the presenter
 */
public interface SensorsContract {
    /**
     * showStatus carries no data. The view reads each sensor's pass state itself.
     */
    interface View extends BaseView<Presenter> {
        void showStatus();
    }

    /**
     * Declares no methods beyond those of BasePresenter.
     */
    interface Presenter extends BasePresenter {

    }
}
