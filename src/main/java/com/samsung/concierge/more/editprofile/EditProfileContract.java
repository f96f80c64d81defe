/*
 * Defines the two sides of the edit-profile screen. The view receives a profile image, save
 * outcomes, a country list, the user's profile, a maintenance message and a request to go back.
 * The presenter exposes shared services and accepts profile and phone-number updates.
 */
package com.samsung.concierge.more.editprofile;

import android.graphics.Bitmap;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.User;

import java.util.List;

public interface EditProfileContract {
    interface View extends BaseView<Presenter> {

        void showProfileImage(Bitmap bitmap);

        void setPhoto(Throwable throwable);

        /**
         * savedUser is overloaded: one form carries the saved user plus the upload flag, the other
         * only a Throwable, and callers select between them by argument type.
         */
        void savedUser(User user, boolean uploadToS3);

        void savedUser(Throwable throwable);

        void showCountrySpinner(List<String> countryList);

        void showUserProfile(User user);

        void showMaintenanceMessage(String message);

        void backToMyAccount();
    }

    interface Presenter extends BasePresenter {
        IConciergeCache getConciergeCache();

        CmsService getCmsService();

        ITracker getTracker();

        Navigation navigation();

        void updateUserProfile(User mUser, Bitmap userUpturnHeadshot, boolean upload);

        void updatePhoneNumber(User user);
    }
}
