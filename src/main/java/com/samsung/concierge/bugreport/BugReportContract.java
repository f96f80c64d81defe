/*
 * Defines the two sides of the bug report screen. The View, which BugReportActivity supplies
 * through its fragment, shows device info, messages, dialogs and screenshots and supplies an auth
 * token stream. The Presenter sends reports.
 */
package com.samsung.concierge.bugreport;

import android.net.Uri;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;

import java.util.List;

import rx.Observable;

public class BugReportContract {

    interface View extends BaseView<Presenter> {
        void showAutoAttachedInformation(String modelNumber, String androidVersion, String buildNumber, String serviceProvider);

        void showSubmitSuccessMessage();

        void showSubmitFailureMessage();

        void showEmptyCategoryMessage();

        void showMaximizedImage(Uri uri);

        /**
         * BugReportAdapter's delete control calls this with the row's Uri and its position at bind
         * time.
         */
        void removeScreenshotFileName(Uri uri, int position);

        void showRestartDialog();

        void showSystemLogDialog();

        void showFeedbackLetterCount(int numberOfChar);

        void checkWritePermission();

        Observable<String> getAuthToken();
    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        void sendBugReportWithLog();

        void sendBugReport(boolean isLogAdded, int categoryId, String description, List<Uri> uris);
    }
}
