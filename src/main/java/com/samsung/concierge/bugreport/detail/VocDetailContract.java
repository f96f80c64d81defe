package com.samsung.concierge.bugreport.detail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.models.VOC;

/**
 * This specifies the contract between the view and the presenter
 */

public class VocDetailContract {

    /**
     * The presenter receives its view from VocDetailPresenterModule, which the activity builds
     * with its VocDetailFragment.
     */
    interface View extends BaseView<Presenter> {

        void showVocDetail(VOC voc);
    }

    /**
     * Adds nothing beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {

    }
}
