/*
 * Pairs the presenter and view interfaces of the contest screen. The presenter loads a contest by
 * id or slug, posts entries, and reads the current user. The view receives raw Retrofit responses,
 * so it has to check success itself; a failed load arrives as a synthetic 503 response.
 */
package com.samsung.concierge.contest;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.ContestEntry;
import com.samsung.concierge.models.User;

import retrofit2.Response;

public class ContestContract {

    interface Presenter extends BasePresenter, NavigationPresenter {

        void loadContest(long contestID, String slugLink);

        void postContest2(long contestId, ContestEntry submitContestEntry);

        void getUser();

        Tracker getTracker();

        User getCurrentUser();
    }


    interface View extends BaseView<Presenter> {
        /**
         * Gets both real responses and the presenter's synthetic error response, so
         * contestResponse.body() can be null.
         */
        void onContestLoaded(Response<Contest> contestResponse);

        void onContestSubmitted(Response<Contest> contestResponse);

        void onLoadedUser(User user);

        void onLoadUserFailed(Throwable t);

        void reloadUserData(User user);

        void setupUserProfile(String profileFields);
    }
}
