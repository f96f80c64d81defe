/*
 * Pairs the email-support view with its presenter. The view can show or hide an attached image,
 * open the photo dialog, close the loading dialog and report a send result.
 */
package com.samsung.concierge.supports.email;

import android.net.Uri;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;

public interface EmailSupportContract {

    interface View extends BaseView<Presenter> {

        void showMaximizedImage(Uri uri);

        void showTakePhotoDialog();

        void showAttachImage(Uri uri);

        void hideAttachImage();

        void closeLoadingDialog();

        /**
         * The presenter passes true after a successful send and false after an error.
         */
        void showResponseDialog(boolean result);

    }

    interface Presenter extends BasePresenter {

    }

}
