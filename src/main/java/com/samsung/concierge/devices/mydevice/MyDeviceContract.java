/*
 * Pairs the device screen's view and presenter interfaces. The presenter loads tips and deletes or
 * updates the device, and the view receives results through its show methods. The view is typed to
 * its Presenter through BaseView.
 */
package com.samsung.concierge.devices.mydevice;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.SetUpCard;

import java.util.List;

public interface MyDeviceContract {
    interface View extends BaseView<Presenter> {
        void showSetUp(List<SetUpCard> cards);
        void showTipsAndTricks(List<CmsCategory> featuredGuides);
        void showDeviceInfo(Device device);
        void showSuccessRemoveDevice();
        void showFeaturedTips(List<CmsCategory> featuredTips);
        void showAlert(AlertMessage alertMessage);
        void showTabsUi(boolean visibility);
    }

    interface Presenter extends BasePresenter, NavigationPresenter {
        void loadTipsUseCase();
        void deleteDevice();
        /**
         * Takes the device to store from the caller rather than reading it from the view.
         */
        void updateDevice(Device mDevice);
    }
}
