/*
 * Hosts QuickTipsFilterFragment for one category, slug and device received through its launch
 * intent, and injects its presenter. start and newIntent put the three values into the intent
 * under keys prefixed with the class name, wrapping the category and device with Parceler.
 * onCreate unwraps them, creates the fragment only when the content frame holds none yet, and then
 * builds the Dagger component, whose presenter module is given that fragment.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class QuickTipsFilterActivity extends AppCompatActivity {

    @Inject
    QuickTipsFilterPresenter mQuickTipsFilterPresenter;

    private CmsCategory mCmsCategory;
    private Device mDevice;

    public static void start(Context context, CmsCategory cmsCategory, String slug, Device device) {
        Intent intent = newIntent(context, cmsCategory, slug, device);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, CmsCategory cmsCategory, String slug, Device device) {
        Intent intent = new Intent(context, QuickTipsFilterActivity.class);
        // onCreate must read the values back with these same three key strings.
        intent.putExtra("QuickTipsFilterActivity." + "cms_category", Parcels.wrap(cmsCategory));
        intent.putExtra("QuickTipsFilterActivity." + "slug", slug);
        intent.putExtra("QuickTipsFilterActivity." + "device", Parcels.wrap(device));

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_tips);

        mCmsCategory = Parcels.unwrap(getIntent().getParcelableExtra("QuickTipsFilterActivity." + "cms_category"));
        mDevice = Parcels.unwrap(getIntent().getParcelableExtra("QuickTipsFilterActivity." + "device"));
        String slug = getIntent().getStringExtra("QuickTipsFilterActivity." + "slug");

        QuickTipsFilterFragment quickTipsFilterFragment =
                (QuickTipsFilterFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is built only on first creation, and a restored fragment keeps its own
        // arguments.
        if (quickTipsFilterFragment == null) {
            quickTipsFilterFragment = QuickTipsFilterFragment.newInstance(mCmsCategory, slug, mDevice);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), quickTipsFilterFragment, R.id.contentFrame);
        }

        // Injection runs after the fragment lookup because the presenter module needs the fragment
        // instance, and mQuickTipsFilterPresenter stays null until inject returns.
        DaggerQuickTipsFilterComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .quickTipsFilterPresenterModule(new QuickTipsFilterPresenterModule(quickTipsFilterFragment))
                .build()
                .inject(this);
    }
}
