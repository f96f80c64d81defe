/*
 * Runs one tips category screen under the devices tab. newIntent packs the category and a slug
 * into an Intent. onCreate unwraps them, injects the caches through a Dagger component and hosts a
 * detail fragment built from those values. The category is saved and restored across recreation,
 * and with no category the screen shows a toast and closes.
 */
package com.samsung.concierge.devices.mydevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.CmsCategory;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;

import org.parceler.Parcels;

import javax.inject.Inject;

public class QuicktipsDetailActivity extends MainActivity {
    private CmsCategory mCmsCategory;
    private Device mDevice;

    @Inject
    ICmsCache mCmsCache;
    @Inject
    IConciergeCache mConciergeCache;
    @Inject
    CmsService mCmsService;

    public static void start(Context context, CmsCategory cmsCategory, String slug) {
        context.startActivity(newIntent(context, cmsCategory, slug));
    }

    public static Intent newIntent(Context context, CmsCategory cmsCategory, String slug) {
        Intent intent = new Intent(context, QuicktipsDetailActivity.class);
        // Parceler wrapping makes the category model parcelable, so onCreate must read it back
        // with Parcels.unwrap under the same "cms_category" key.
        intent.putExtra("cms_category", Parcels.wrap(cmsCategory));
        intent.putExtra("slug", slug);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCmsCategory = Parcels.unwrap(getIntent().getParcelableExtra("cms_category"));
        // newIntent never writes a "device" extra, so launches through that factory leave mDevice
        // null and pass null to the fragment.
        mDevice = Parcels.unwrap(getIntent().getParcelableExtra("device"));
        String slug = getIntent().getStringExtra("slug");

        // On recreation the saved category replaces the one read from the launching Intent.
        if (savedInstanceState != null) {
            mCmsCategory = Parcels.unwrap(savedInstanceState.getParcelable("cms_category"));
            mDevice = Parcels.unwrap(getIntent().getParcelableExtra("device"));
        }

        // Checked after the restore step, so the activity ends before any layout or injection only
        // when neither source held a category.
        if (mCmsCategory == null) {
            CommonUtils.toastMessage(this, getResources().getString(2131297207));
            finish();
        } else {
            setContentView(2130968862);
            // Injection must come before the fragment is built, because newInstance reads
            // mCmsCache and mConciergeCache, which stay null until inject returns.
            DaggerQuickTipsDetailComponent.builder()
                    .applicationComponent(((ConciergeApplication) getApplication()).getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build().inject(this);
            QuickTipsDetailFragment myDeviceFragment =
                    (QuickTipsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.mainContent);
            // After a configuration change the fragment manager restores the existing fragment
            // into mainContent, so a new one is created and added only on first launch.
            if (null == myDeviceFragment) {
                myDeviceFragment = QuickTipsDetailFragment.newInstance(
                        mCmsCache,
                        mConciergeCache,
                        mCmsCategory,
                        slug,
                        mDevice
                );
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), myDeviceFragment, R.id.mainContent);
            }
        }
    }

    @Override
    public String getToolbarTitle() {
        // Returns an empty title while the category is null, for example after onCreate finished
        // early.
        return mCmsCategory == null ? "" : mCmsCategory.getHeader();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore branch in onCreate. The slug and device are not saved here,
        // because onCreate reads them from the Intent again.
        outState.putParcelable("cms_category", Parcels.wrap(mCmsCategory));
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.TIPS.value;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.tab_devices;
    }
}
