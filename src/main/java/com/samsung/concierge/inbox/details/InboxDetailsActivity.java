/*
 * Shows one inbox message. onCreate puts an InboxDetailsFragment into the frame layout unless one
 * is already there. It then reads the message id from the intent, letting a deep-link slug
 * override it. Finally it builds the detail component so that the fragment becomes the presenter's
 * view and the presenter is injected into this activity. start and newIntent build the launching
 * intent, storing the id under "EXTRA_MESSAGE_ID".
 */
package com.samsung.concierge.inbox.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class InboxDetailsActivity extends MainActivity{

    public static void start(Context context, String messageId){
        context.startActivity(newIntent(context, messageId));
    }

    /**
     * The id is stored as given, including null; onCreate reads it back with the same key.
     */
    public static Intent newIntent(Context context, String messageId){
        Intent intent = new Intent(context, InboxDetailsActivity.class);
        intent.putExtra("EXTRA_MESSAGE_ID", messageId);
        return intent;
    }

    /**
     * Set only at the end of onCreate; it stays null during super.onCreate and anything that runs
     * before injection.
     */
    @Inject
    InboxDetailsPresenter mInboxDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_details);

        // Set up the inbox details fragment
        InboxDetailsFragment inboxDetailsFragment =
                (InboxDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // After recreation the fragment manager restores the earlier fragment, so reusing it
        // avoids stacking a second one in the same container.
        if (inboxDetailsFragment == null) {
            // Create the fragment
            inboxDetailsFragment = InboxDetailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), inboxDetailsFragment, R.id.frame_layout);
        }


        //Fetch messageId / deepLinkSlug
        String messageId = getIntent().getStringExtra("EXTRA_MESSAGE_ID");
        // A slug takes precedence: an intent carrying both "EXTRA_MESSAGE_ID" and
        // "key_deep_link_slug" passes the slug to the presenter module. The fragment must exist
        // before injection because the module receives it as the view.
        if (getIntent().hasExtra("key_deep_link_slug")) {
            messageId = getIntent().getStringExtra("key_deep_link_slug");
        }

        //Do dependency injection
        DaggerInboxDetailsComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .inboxDetailsPresenterModule(new InboxDetailsPresenterModule(messageId, inboxDetailsFragment))
                .build()
                .inject(this);

    }

    @Override
    protected int getDefaultTabId() {
        return R.id.home_tab;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }
}
