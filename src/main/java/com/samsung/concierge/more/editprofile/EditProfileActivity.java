/*
 * Shows the edit-profile screen inside the MainActivity frame. start() passes the user in the
 * launch intent. onCreate reads the user back, places or reuses the EditProfileFragment, and
 * builds the component with that user and fragment so the presenter gets injected. Picture-dialog
 * results are forwarded to that presenter, and pausing or destroying the screen hides the keyboard
 * and posts a keyboard-hidden event.
 */
package com.samsung.concierge.more.editprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.KeyboardWarrior;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.fragments.PictureDialog;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.FormUtils;

import org.parceler.Parcels;

public class EditProfileActivity extends MainActivity implements PictureDialog.Listener{
    private static final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * Package-private and filled by inject() in onCreate; it is null until then.
     */
    EditProfilePresenter mEditProfilePresenter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. The "EXTRA_USER" key
     * must match the one read in onCreate.
     */
    public static void start(Context context, User user) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_USER", Parcels.wrap(user));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968743);

        User user = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_USER"));

        // After re-creation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a second copy.
        EditProfileFragment fragment = (EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = EditProfileFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }

        // Runs after the fragment exists because the presenter module receives it as the view; the
        // same unwrapped user goes to the presenter.
        DaggerEditProfileComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .editProfilePresenterModule(new EditProfilePresenterModule(user, fragment))
                .build()
                .inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // close the keyboard
        FormUtils.hideKeyboard(this);
        // Posting false lets bus listeners know the keyboard is hidden, since the screen is
        // leaving the foreground.
        RxEventBus.sAppBusSimple.post(new KeyboardWarrior.KeyboardEvent(false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close the keyboard
        RxEventBus.sAppBusSimple.post(new KeyboardWarrior.KeyboardEvent(false));
    }

    @Override
    public String getToolbarTitle() {
        return getBaseContext().getString(2131296489);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.PROFILE.value;
    }

    @Override
    protected int getDefaultTabId() {
        return super.getDefaultTabId();
    }

    @Override
    public void onPictureChanged(PictureDialog dialog, Bitmap pictureBitmap) {
        // Depends on the presenter injected in onCreate.
        mEditProfilePresenter.updateProfileImage(pictureBitmap);
    }
}
