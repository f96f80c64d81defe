/*
 * Pairs the view and presenter interfaces of the tips filter screen: the view shows a list of CMS
 * categories, and the presenter adds nothing to BasePresenter.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.models.CmsCategory;

import java.util.List;

public class QuickTipsFilterContract {

    interface View extends BaseView<Presenter> {
        void showTipsTricks(List<CmsCategory> cmsTipsCategories);
    }

    interface Presenter extends BasePresenter {

    }
}
