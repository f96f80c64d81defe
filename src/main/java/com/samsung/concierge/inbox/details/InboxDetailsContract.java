/*
 * Pairs a detail view, which displays one InboxMessage, with a presenter that also offers
 * readMore, both built on the shared base interfaces.
 */
package com.samsung.concierge.inbox.details;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.inbox.domain.model.InboxMessage;

public class InboxDetailsContract {

    interface View extends BaseView<Presenter>{
        void showMessage(InboxMessage message);
    }

    interface Presenter extends BasePresenter{
        void readMore();
    }
}
