/*
 * Shows the online store screen. A static starter packs a merchant list into an intent. onCreate
 * unpacks the list, makes sure the list fragment is attached, builds the component from the list
 * and fragment, and injects the activity. Injection comes last because the presenter module must
 * be given the fragment that is actually in the container.
 */
package com.samsung.concierge.home.onlinestore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.models.MerchantsEstore;
import com.samsung.concierge.util.ActivityUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class OnlineStoreActivity extends MainActivity {

    private static final String TAG = OnlineStoreActivity.class.getSimpleName();

    @Inject
    OnlineStorePresenter mPresenter;

    @Inject
    Navigation mNavigation;

    /**
     * storeList must be a List implementation that is Serializable, or the cast throws
     * ClassCastException. The list travels inside a nested Bundle under the same two keys that
     * onCreate reads back.
     */
    public static void start(Context context, List<MerchantsEstore> storeList) {
        Intent starter = new Intent(context, OnlineStoreActivity.class);
        // NEW_TASK lets a non-Activity context start this screen. CLEAR_TOP closes any activities
        // that sit above an existing instance of this screen in its task.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle storeBundle = new Bundle();
        storeBundle.putSerializable("store_list", (Serializable) storeList);
        starter.putExtra("store_list_bundle", storeBundle);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_store);

        // Expects the extra written by start. If the activity is launched any other way,
        // storeListBundle is null and the next line throws.
        Bundle storeListBundle = getIntent().getBundleExtra("store_list_bundle");
        List<MerchantsEstore> storeList = (List<MerchantsEstore>) storeListBundle.getSerializable("store_list");

        OnlineStoreFragment fragment = (OnlineStoreFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After a configuration change the fragment manager restores the fragment, so one is
        // created and added only when the container is empty. This avoids stacking a duplicate.
        if (fragment == null) {

            fragment = OnlineStoreFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fragment_container);
        }

        // App-wide services come from the application's shared DataRepositoryComponent, while this
        // activity and its fragment feed the two modules.
        OnlineStoreComponent storeComponent = DaggerOnlineStoreComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .onlineStorePresenterModule(new OnlineStorePresenterModule(storeList, fragment))
                .build();

        storeComponent.inject(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_online_store);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.home_tab;
    }
}
