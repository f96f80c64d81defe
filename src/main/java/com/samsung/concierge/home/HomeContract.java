/*
 * Groups the home screen's view and presenter contracts in one interface: the presenter drives the
 * screen through the View callbacks, and the View is bound to this Presenter type through
 * BaseView's type parameter.
 */
package com.samsung.concierge.home;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView<Presenter> {
        void showHideCTAShowDevice(CommonUtils.MARKET_TYPE market);

        void showDeviceInfo(Device device);
        void showAlert(AlertMessage alert);

        void showSupportsUi();
        void showMyDeviceUi(Device device, boolean firstLaunch);
        void showRoadBlocks(List<Roadblock> models);
        void showDeviceGLVersion(Device device);
        void startRoadBlocksAutoScroll(int listSize);
        void showLoadingRoadBlocksError();
        void showMaintenanceMessage(String message);

        void setProfileImage(User user);
        void showMessageBadges(int messagesCount);
    }

    /**
     * Combines the base presenter and navigation contracts with two home-specific calls, one to
     * refresh the message count and one that exposes the presenter's concierge cache to callers.
     */
    interface Presenter extends BasePresenter, NavigationPresenter {
        void refreshMessageCount();
        IConciergeCache getConciergeCache();
    }
}
