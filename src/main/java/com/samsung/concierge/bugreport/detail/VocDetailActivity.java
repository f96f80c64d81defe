/*
 * Shows a single VOC record. A VOC travels in the intent wrapped with Parcels under "EXTRA_VOC",
 * and onCreate unwraps it, reuses or adds a VocDetailFragment in contentFrame, and then builds the
 * component that injects the presenter with that VOC and fragment. The toolbar title is derived
 * from the same VOC.
 */
package com.samsung.concierge.bugreport.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.util.ActivityUtils;

import org.parceler.Parcels;

public class VocDetailActivity extends BaseActivity {

    private VOC mVoc;

    VocDetailPresenter mVocDetailPresenter;

    public static void start(Context context, VOC voc) {
        context.startActivity(newIntent(context, voc));
    }

    /**
     * The extra key must match the one onCreate reads back, or the activity finishes immediately.
     */
    public static Intent newIntent(Context context, VOC voc) {
        Intent intent = new Intent(context, VocDetailActivity.class);
        intent.putExtra("EXTRA_VOC", Parcels.wrap(voc));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968952);
        mVoc = Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_VOC"));
        // With no VOC, the activity finishes before injection runs, so mVocDetailPresenter stays
        // null on this path.
        if (mVoc == null) {
            finish();
            return;
        }
        VocDetailFragment vocDetailFragment =
                (VocDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // When the activity is recreated, the FragmentManager restores the existing fragment, so a
        // new one is added only on first creation, avoiding duplicates.
        if (vocDetailFragment == null) {
            // Create the fragment
            vocDetailFragment = VocDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), vocDetailFragment, R.id.contentFrame);
        }

        // This runs after the fragment lookup because VocDetailPresenterModule receives the
        // fragment as the view.
        DaggerVocDetailComponent.builder()
                .dataRepositoryComponent(
                        ((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .vocDetailPresenterModule(
                        new VocDetailPresenterModule(mVoc, vocDetailFragment))
                .build()
                .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        // Without a VOC this returns "". If question.title is null or empty, it returns a string
        // resource followed by feedbackId, for example the resource text plus 42 when feedbackId
        // is 42. Otherwise it returns the title.
        return mVoc == null ? ""
                : TextUtils.isEmpty(mVoc.question.title)
                ? getString(2131296968) + mVoc.feedbackId
                : mVoc.question.title;
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.VOC_DETAIL.value;
    }
}
