/*
 * Supplies the message id and the view for the details presenter's graph, returning exactly the
 * two values this module was constructed with.
 */
package com.samsung.concierge.inbox.details;

import dagger.Module;
import dagger.Provides;

@Module
public class InboxDetailsPresenterModule {

    final private String mMessageId;
    final private InboxDetailsContract.View mView;

    public InboxDetailsPresenterModule(String messageId, InboxDetailsContract.View view) {
        this.mMessageId = messageId;
        mView = view;
    }

    @Provides public String provideMessageId() {
        return mMessageId;
    }

    @Provides public InboxDetailsContract.View provideInboxDetailsContractView() {
        return mView;
    }
}
