/*
 * Groups the two interfaces through which the view-status presenter and its view call each other.
 * The presenter handles paged Voc loading and detail requests, and the view renders the results.
 */
package com.samsung.concierge.bugreport.viewstatus;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.models.VOC;

import java.util.List;

import rx.Observable;

public class ViewStatusContract {
    interface Presenter extends BasePresenter, NavigationPresenter {
        void getVocList();

        void loadVocDetail(long vocId);

        int getCurrentPageNo();

        int incrementPageNo();

        boolean isLoadMoreDone();
    }

    interface View extends BaseView<Presenter>{

        void showVocDetailUi(VOC vocDetail);

        void showVocDetail(long vocId);

        void showVocList(List<VOC> vocList);

        /**
         * Returns an rx Observable, so the token is available only once a caller subscribes.
         */
        Observable<String> getAuthToken();

        void showRestartDialog();
    }
}
