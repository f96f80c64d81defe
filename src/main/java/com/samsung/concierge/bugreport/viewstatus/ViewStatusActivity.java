/*
 * Hosts the view-status screen. onCreate attaches a ViewStatusFragment to the layout's fragment
 * container, then builds a DaggerViewStatusComponent and injects this activity, which sets
 * mViewStatusPresenter. The fragment must exist before the component is built, because it is
 * handed to ViewStatusPresenterModule as the view.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.ActivityUtils;

public class ViewStatusActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        Intent intentToLaunch = new Intent(context, ViewStatusActivity.class);
        return intentToLaunch;
    }

    /**
     * Package-private so that ViewStatusActivity_MembersInjector, in the same package, can assign
     * it. It stays null until inject runs at the end of onCreate.
     */
    ViewStatusPresenter mViewStatusPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reseRXtHook runs before the layout is set. Its counterpart, addRXHook, runs in onDestroy
        // before the superclass teardown.
        reseRXtHook();
        setContentView(R.layout.activity_layout);

        // Get the fragment
        ViewStatusFragment viewStatusFragment =
                (ViewStatusFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // After the activity is recreated, the fragment manager may already hold the fragment. A
        // new one is added only when none is found, which prevents a duplicate in the container.
        if (viewStatusFragment == null) {
            // Create the fragment
            viewStatusFragment = ViewStatusFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), viewStatusFragment, R.id.fragmentContainer);
        }
        // The component is rebuilt on every onCreate, so each activity instance gets its own
        // presenter, tied to whichever fragment was found or created above.
        DaggerViewStatusComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication)getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .viewStatusPresenterModule(new ViewStatusPresenterModule(viewStatusFragment))
                .build()
                .inject(this);
    }


    @Override
    public String getToolbarTitle() { return getString(R.string.view_status_title); }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.VIEW_STATUS.value;
    }

    @Override
    protected void onDestroy() {
        // addRXHook is called before super.onDestroy(), mirroring the reseRXtHook call made before
        // the layout was set up.
        addRXHook();
        super.onDestroy();
    }
}
