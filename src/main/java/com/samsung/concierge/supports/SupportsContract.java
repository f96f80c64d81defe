/*
 * Splits the support screen between a View and a Presenter that drives it. The View dials numbers,
 * hides country-dependent UI, sets the bug-report option from a list of supported devices, and
 * shows alerts and config. The Presenter serves the cache, tracker, phone list and live chat text,
 * and takes dial requests.
 */
package com.samsung.concierge.supports;

import android.content.Context;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.inbox.domain.model.AlertMessage;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.models.VocSupportedDevice;

import java.util.List;
import java.util.Map;

/**
 * The class defines View (Fragment) <-> Presenter responsibilities
 */
public interface SupportsContract {

    interface View extends BaseView<Presenter> {

        void dial(String phoneNumber);

        void hideUIBasedOnCountry();

        void updateBugReportVisibility(List<VocSupportedDevice> vocSupportedDevices);

        void getConfig(Config config);

        void showAlert(AlertMessage alertMessage);

    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        IConciergeCache getConciergeCache();

        void dial(String phoneNumber);

        String getLiveChatSupportMsg(Context context);

        Tracker getTracker();

        /**
         * Each map in the list holds the string fields of one phone entry.
         */
        List<Map<String, String>> getPhoneList();

        IConciergeCache getCache();

    }

}
