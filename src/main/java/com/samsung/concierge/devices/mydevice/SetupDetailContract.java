/*
 * Groups the setup detail interfaces: the presenter marks a card viewed and handles its action
 * click, and the view opens an action and shows a card.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.models.SetUpCard;

public class SetupDetailContract {
    interface View extends BaseView<Presenter> {
        void openAction(SetUpCard setUpCard);
        void setSetUpCard(SetUpCard setUpCard);
    }

    interface Presenter extends BasePresenter {
        void markAsViewed(SetUpCard setUpCard);
        void clickToAction(SetUpCard setUpCard);
    }
}
