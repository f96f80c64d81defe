/*
 * Hosts the contest detail screen: it reads a contest id and a deep-link slug from the launching
 * intent, puts a ContestFragment into the content container, and then builds the contest component
 * so the presenter is injected with that fragment as its view. After onCreate the activity only
 * forwards events. Picture-dialog results go to the fragment, and device-fetch results go to the
 * presenter. The fragment must be resolved before the component is built, because the presenter
 * module takes it as the view.
 */
package com.samsung.concierge.contest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.fragments.PictureDialog;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

public class ContestActivity extends BaseActivity implements ContestFragment.OnContestDetailFragmentFragmentListener, PictureDialog.Listener {
    private ContestFragment contestFragment;

    @Inject ContestPresenter mContestPresenter;

    public ContestActivity() {
    }

    /**
     * Convenience launcher; the id and slug end up as the extras that onCreate reads back under
     * the same keys.
     */
    public static void start(Context context, long id, String slugString) {
        context.startActivity(newIntent(context, id, slugString));
    }

    public static Intent newIntent(Context context, long id, String slugString) {
        Intent intent = new Intent(context, ContestActivity.class);
        intent.putExtra("EXTRA_CONTEST_ID", id);
        intent.putExtra("key_deep_link_slug", slugString);
        return intent;
    }

    /**
     * Carries no extras, so onCreate falls back to contest id 0 and a null slug, and that pair is
     * passed on to the fragment and presenter module unchanged.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ContestActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_detail);

        // The default of 0 applies whenever the extra is absent, for example with the no-argument
        // newIntent.
        long contestID = getIntent().getLongExtra("EXTRA_CONTEST_ID", 0);
        String slugLink = getIntent().getStringExtra("key_deep_link_slug");
        // After a configuration change the fragment manager restores the previous fragment into
        // the container. Reusing it here avoids stacking a second fragment, and the presenter then
        // binds to the restored instance.
        contestFragment = (ContestFragment) getSupportFragmentManager().findFragmentById(R.id.contentContainer);

        if (contestFragment == null) {
            contestFragment = ContestFragment.newInstance(contestID, slugLink);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), contestFragment, R.id.contentContainer);
        }

        // Create the presenter
        DaggerContestComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .contestPresenterModule(new ContestPresenterModule(contestID, contestFragment))
                .build()
                .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.contest_title);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.CONTEST_SHARED.value;
    }

    /**
     * contestFragment is set in onCreate on both the new-fragment and restored-fragment paths, so
     * it is non-null by the time a dialog reports back.
     */
    @Override
    public void onPictureChanged(PictureDialog dialog, Bitmap pictureBitmap) {
        // Send the picture to the contest fragment
        contestFragment.setImageReturned(dialog, pictureBitmap);
    }

    /**
     * The base handling runs first; the presenter then sets up profile fields only for a non-guest
     * after a contest has been loaded.
     */
    @Override
    public void onFetchDeviceDone(Device device, boolean isGuest) {
        super.onFetchDeviceDone(device, isGuest);
        mContestPresenter.onFetchDeviceDone(device, isGuest);
    }

    @Override public void onBackButtonHandler() {
        onBackPressed();
    }
}
