/*
 * Groups the two interfaces the inbox screen and its presenter talk through: the view shows a
 * message list or one message's detail, and the presenter deletes messages by id and exposes its
 * tracker and Appboy client.
 */
package com.samsung.concierge.inbox;

import com.appboy.IAppboy;
import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.metrics.ITracker;

import java.util.List;

public class InboxContract {

    interface View extends BaseView<Presenter> {

        void showMessages(List<InboxMessage> messages);

        void showMessageDetailUi(InboxMessage inboxMessage);
    }

    interface Presenter extends BasePresenter {

        void deleteMessage(String messageId);

        ITracker getTracker();

        IAppboy getAppboy();

    }

}
