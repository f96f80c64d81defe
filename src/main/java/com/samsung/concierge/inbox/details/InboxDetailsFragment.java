/*
 * Shows one inbox message that the presenter pushes through showMessage. The presenter is
 * subscribed in onResume and unsubscribed in onPause, so it is active only while the fragment is
 * in front and subscribes again on every return. Read more is left to the presenter, and back
 * closes the host activity.
 */
package com.samsung.concierge.inbox.details;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.samsung.concierge.R;
import com.samsung.concierge.inbox.domain.model.InboxMessage;
import com.samsung.concierge.main.BaseFragment;

/**
 * Shows one inbox message: image, title, body and, when it has a link, the "read more" row.
 */
public class InboxDetailsFragment extends BaseFragment implements InboxDetailsContract.View {

    private InboxDetailsContract.Presenter mPresenter;

    @BindView(R.id.image)
    ImageView mImage;

    @BindView(R.id.message_title_text)
    TextView mTitle;

    @BindView(R.id.message_body_text)
    TextView mBody;

    @BindView(R.id.message_read_more_text)
    TextView mLinkText;

    @BindView(R.id.message_read_more_layout)
    ConstraintLayout mMoreLayout;

    private Unbinder mUnbinder;

    public static InboxDetailsFragment newInstance() {
        return new InboxDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_inbox_details, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already bound the views by now, so showMessage can fill them as soon as
        // the presenter delivers.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void setPresenter(InboxDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(InboxMessage message) {
        // A null message leaves the views as they are.
        if (message == null) {
            return;
        }
        mTitle.setText(message.getTitle());
        mBody.setText(message.getBody());
        mLinkText.setText(message.getLinkText());
        // The row is hidden when the link is null or empty; the link text is still set either way.
        mMoreLayout.setVisibility(TextUtils.isEmpty(message.getLink()) ? View.GONE : View.VISIBLE);
        // Glide.with(this) ties the load to the fragment's lifecycle; bg_random shows until the
        // image arrives.
        Glide.with(this)
                .load(message.getImageUrl())
                .placeholder(R.drawable.bg_random)
                .into(mImage);
    }

    @OnClick(R.id.message_read_more_layout)
    void onReadMoreClick() {
        mPresenter.readMore();
    }

    @OnClick(R.id.back)
    void onBackClick() {
        // Finishes the whole activity rather than popping the fragment.
        getActivity().finish();
    }
}
