package com.samsung.concierge.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.offline.OfflineUserFlow;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.GuestUserFlow;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Base of the screens that show the bottom navigation bar (home, devices, rewards, support,
 * treats, more). The bar is put under the content that a subclass sets; a tab opens its screen
 * through Navigation. Subclasses inject after super.onCreate, so the injected fields are read only
 * from onPostCreate on.
 */
public abstract class MainActivity extends BaseActivity {

    @Inject Navigation mNavigation;
    @Inject IConciergeCache mConciergeCache;
    @Inject OfflineUserFlow mOfflineUserFlow;
    @Inject GuestUserFlow mGuestUserFlow;

    private RadioGroup mBottomNavigation;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        root.addView(view, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mBottomNavigation = (RadioGroup) root.findViewById(R.id.bottom_navigation);
        super.setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mBottomNavigation == null) {
            return;
        }
        // The support tab follows the market: FULL markets have the full support screen.
        boolean fullMarket = mConciergeCache.getRealMarketType() == CommonUtils.MARKET_TYPE.FULL;
        findViewById(R.id.navigation_support_full).setVisibility(fullMarket ? View.VISIBLE : View.GONE);
        findViewById(R.id.navigation_support_alert).setVisibility(fullMarket ? View.GONE : View.VISIBLE);

        mBottomNavigation.check(getDefaultTabId());
        for (int i = 0; i < mBottomNavigation.getChildCount(); i++) {
            mBottomNavigation.getChildAt(i).setOnClickListener(tab -> onTabSelected(tab.getId()));
        }
    }

    private void onTabSelected(int id) {
        if (id == getDefaultTabId()) {
            return;
        }
        // Tabs switch without a transition.
        Action0 noTransition = () -> overridePendingTransition(0, 0);
        if (id == R.id.home_tab) {
            mNavigation.startHome(noTransition);
        } else if (id == R.id.tab_devices) {
            mNavigation.startDevices(noTransition);
        } else if (id == R.id.rewards_tab) {
            mNavigation.startRewards(noTransition);
        } else if (id == R.id.navigation_support_full || id == R.id.navigation_support_alert) {
            mNavigation.startSupports(noTransition);
        } else if (id == R.id.tab_treats) {
            mNavigation.startTreats(noTransition);
        } else if (id == R.id.navigation_more) {
            mNavigation.startMore(noTransition);
        }
    }

    /**
     * The bottom-bar item shown as selected on this screen. The screens that keep this default
     * (about, account, edit profile) are reached from the more tab.
     */
    protected int getDefaultTabId() {
        return R.id.navigation_more;
    }
}
