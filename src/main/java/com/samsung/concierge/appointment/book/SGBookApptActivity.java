/*
 * Screen for booking an appointment: start() launches it with a string stored as an intent extra.
 * onCreate() inflates the layout, reuses or adds the booking fragment, then builds
 * DaggerSGBookApptComponent with that fragment as the presenter's view and the extra's string, and
 * injects this activity.
 */
package com.samsung.concierge.appointment.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;

public class SGBookApptActivity extends MainActivity {

    /**
     * Same key written by newIntent() and read in onCreate(), so both must stay in step.
     */
    private static final String EXTRA_NRIC_NUMBER = "extra_nric_number";

    /**
     * Stays null until inject() at the end of onCreate() fills it.
     */
    SGBookApptPresenter mBookApptPresenter;

    public static void start(Context context, String nricNumber) {
        context.startActivity(newIntent(context, nricNumber));
    }

    private static Intent newIntent(Context context, String nricNumber) {
        Intent newIntent = new Intent(context, SGBookApptActivity.class);
        newIntent.putExtra(EXTRA_NRIC_NUMBER, nricNumber);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sg_activity_book_appointment);
        SGBookApptFragment bookApptFragment =
                (SGBookApptFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found.
        if (bookApptFragment == null) {
            bookApptFragment = SGBookApptFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), bookApptFragment, R.id.content_frame);
        }

        // Built after the fragment lookup because the fragment becomes the presenter's view; if
        // the activity was started without the extra, the string passed is null.
        DaggerSGBookApptComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .sGBookApptPresenterModule(
                        new SGBookApptPresenterModule(getIntent().getStringExtra(EXTRA_NRIC_NUMBER), bookApptFragment))
                .build()
                .inject(this);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.book_appointment);
    }
}
