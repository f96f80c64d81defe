/*
 * Hosts the shop-now fragment inside the main activity shell and wires its presenter through
 * Dagger. onCreate first settles which fragment is in the container, either the one already
 * restored there or a new one. It then builds the component with that same fragment, so the
 * presenter is built for the view actually on screen. MainActivity reads the toolbar title, screen
 * name and default tab from the overrides below.
 */
package com.samsung.concierge.home.shopnow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;

import javax.inject.Inject;

/**
 * Shows the shop now list of e-stores (ShopNowFragment), from startShopNow or the "stores" deep
 * link.
 */
public class ShopNowActivity extends MainActivity {

    @Inject
    ShopNowPresenter mPresenter;

    @Inject
    Navigation mNavigation;

    public static Intent newIntent(Context context) {
        Intent starter = new Intent(context, ShopNowActivity.class);
        // NEW_TASK lets start() be called with a non-activity Context; CLEAR_TOP brings an
        // existing ShopNowActivity forward and clears any activities above it instead of stacking
        // another copy.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return starter;
    }

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_now);

        // Checked first because after recreation the fragment manager restores the old fragment;
        // adding another would put a second fragment in the same container.
        ShopNowFragment fragment = (ShopNowFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = ShopNowFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fragment_container);
        }

        // Injection has to come after the fragment is chosen, since ShopNowPresenterModule is
        // given the fragment as its view; the presenter's member injection then calls
        // setupListeners, which hands the presenter to that view.
        DaggerShopNowComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .shopNowPresenterModule(new ShopNowPresenterModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_shop_now);
    }

    @Override
    public String getLocalyticsScreenName() {
        // No screen name is given for this screen.
        return null;
    }

    @Override
    protected int getDefaultTabId() {
        return R.id.home_tab;
    }
}
