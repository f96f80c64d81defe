/*
 * Lists inbox messages and passes user actions to the presenter and the app event bus. The
 * presenter arrives through setPresenter before the view exists. It is subscribed in onViewCreated
 * and unsubscribed in onDestroyView, so each view gets its own subscription. A swipe removes the
 * row at once, asks the presenter to delete by id and posts a DeleteMessageEvent. Opening a
 * message tracks the read, posts a ReadMessageEvent and starts the details screen, and returning
 * to the list posts a RefreshInboxEvent.
 */
package com.samsung.concierge.inbox;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.adapters.SimpleItemTouchHelperCallback;
import com.samsung.concierge.inbox.details.InboxDetailsActivity;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.inbox.events.DeleteMessageEvent;
import com.samsung.concierge.inbox.events.ReadMessageEvent;
import com.samsung.concierge.inbox.events.RefreshInboxEvent;
import com.samsung.concierge.main.BaseFragment;

import java.util.List;

/**
 * Lists the inbox messages. A tap opens the message and marks it read, a swipe deletes it, and
 * coming back to the list asks the presenter for a refresh.
 */
public class InboxFragment extends BaseFragment implements InboxContract.View {

    /**
     * Must be set before onViewCreated, which calls subscribe on it without a null check.
     */
    private InboxContract.Presenter mPresenter;

    @BindView(R.id.messages)
    RecyclerView mMessages;

    private InboxAdapter mInboxAdapter;
    private Unbinder mUnbinder;
    /**
     * False until the first onResume, so a refresh is only posted when the user comes back, not on
     * the first show.
     */
    private boolean mResumed;

    public static InboxFragment newInstance() {
        return new InboxFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inbox, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built for each new view, after ButterKnife has bound mMessages.
        mInboxAdapter = new InboxAdapter(this);
        mMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessages.setAdapter(mInboxAdapter);

        // The swipe callback passes the swiped row's position to deleteMessage.
        new ItemTouchHelper(new SimpleItemTouchHelperCallback(this::deleteMessage)).attachToRecyclerView(mMessages);

        mPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a message: its read state and the badge count are shown again.
        if (mResumed) {
            RxEventBus.sAppBusSimple.post(new RefreshInboxEvent());
        }
        // Set after the check so the first resume, which follows the initial subscribe, posts
        // nothing.
        mResumed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with subscribe in onViewCreated; a recreated view subscribes again.
        mPresenter.unsubscribe();
        mUnbinder.unbind();
    }

    void deleteMessage(int position) {
        // Read before removeItem, because once the row is gone the same position points at the
        // next message.
        InboxMessage message = mInboxAdapter.getItem(position);
        mInboxAdapter.removeItem(position);
        mPresenter.deleteMessage(message.getId());
        // The event carries the whole message, not just its id, and is posted after the row and
        // the stored message are dealt with.
        RxEventBus.sAppBusWithLatest.post(new DeleteMessageEvent(message));
    }

    @Override
    public void setPresenter(InboxContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessages(List<InboxMessage> messages) {
        mInboxAdapter.updateItems(messages);
    }

    @Override
    public void showMessageDetailUi(InboxMessage inboxMessage) {
        // Tracking and the read event happen before the details activity starts, using the
        // message's title and id.
        mPresenter.getTracker().trackMessageRead(inboxMessage.getTitle(), inboxMessage.getId());
        RxEventBus.sAppBusSimple.post(new ReadMessageEvent(inboxMessage));
        InboxDetailsActivity.start(getContext(), inboxMessage.getId());
    }
}
