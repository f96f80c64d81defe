/*
 * Shows a paged introduction with a row of up to three indicator dots and a button bar, and
 * reports the user's choice back to the caller as an activity result. onCreate injects
 * dependencies, binds views and styles the buttons, then adjusts which buttons show from a stored
 * visit count and from whether an account is logged in, before attaching OnboardingAdapter to the
 * ViewPager. Every page change goes through handlePage, which picks the highlighted dot and
 * whether the buttons appear from the cached market type. A click on any button sets an extra
 * naming the sign-in choice and finishes the activity.
 */
package com.samsung.concierge.onboarding;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.presentation.navigation.Navigator;
import com.samsung.concierge.util.AccountUtil;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.PreferencesUtil;

import javax.inject.Inject;

public class OnboardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    private ViewPager mViewPager;
    private View mViewIndicator1;
    private View mViewIndicator2;
    private View mViewIndicator3;
    private LinearLayout layoutButtonContainer;
    private Button btnLater, btnRegister, btnContinue;

    @Inject
    IConciergeCache mIConciergeCache;
    @Inject
    Navigator mNavigator;

    private OnboardingAdapter onboardingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConciergeApplication application = (ConciergeApplication) getApplication();
        // Injection must come before handlePage below, which reads mIConciergeCache.
        application.getComponent().inject(this);
        setContentView(R.layout.onboarding_activity);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewIndicator1 = findViewById(R.id.view_indicator1);
        mViewIndicator2 = findViewById(R.id.view_indicator2);
        mViewIndicator3 = findViewById(R.id.view_indicator3);
        layoutButtonContainer = (LinearLayout) findViewById(R.id.layout_button_container);
        // Stays hidden until handlePage shows it for the pages it chooses.
        layoutButtonContainer.setVisibility(View.INVISIBLE);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/"+ "SamsungSharpSans-Bold.ttf");
        btnLater = (Button)findViewById(R.id.btn_later);
        btnRegister = (Button)findViewById(R.id.btn_register);
        btnContinue = (Button)findViewById(R.id.btn_continue);
        btnLater.setTypeface(typeface);
        btnRegister.setTypeface(typeface);
        btnContinue.setTypeface(typeface);
        btnLater.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // Sets the dots for page 0 directly, because the page listener is added only after the
        // adapter and so the first page is not reported through onPageSelected.
        handlePage(0);
        // Runs before the account check, so a logged-in user ends up with only Continue visible
        // whatever the visit count did.
        checkGuestTime();
        Boolean hasAccount = checkSamsungAccountExisted();

        onboardingAdapter = new OnboardingAdapter(mIConciergeCache, hasAccount);
        mViewPager.setAdapter(onboardingAdapter);
        mViewPager.addOnPageChangeListener(this);
        // ViewPager clamps an index past the end to the last page, so getCount() lands on the
        // final page; since the listener is already attached, a change of page runs handlePage.
        boolean shouldJumpToEnd = getIntent().getBooleanExtra("OnboardingActivity.jumpToLastPage", false);
        if (shouldJumpToEnd) {
            mViewPager.setCurrentItem(onboardingAdapter.getCount());
        }
        // This market type uses two dots; handlePage shows the buttons on page 1 for it.
        if (mIConciergeCache.getRealMarketType() == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
            mViewIndicator3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        handlePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) { }


    @Override
    public void onClick(View view) {
        // Register and Continue both report sign_in_type_register; an id matched by no case sets
        // no result, but finish() still runs.
        Intent returnIntent=new Intent();
        switch (view.getId()) {
            case R.id.btn_register:
            case R.id.btn_continue:
                setResult(RESULT_OK, returnIntent.putExtra("sign_in_type", "sign_in_type_register"));
                break;
            case R.id.btn_later:
                setResult(RESULT_OK, returnIntent.putExtra("sign_in_type", "sign_in_type_later"));
                break;
        }
        finish();
    }

    private void checkGuestTime() {
        // A stored visit count of 1 or more removes Later and restyles Register, leaving Register
        // and Continue.
        if (PreferencesUtil.getInstance().getInt("visit_times") >= 1) {
            btnLater.setVisibility(View.GONE);
            btnRegister.setBackgroundResource(R.drawable.btn_white);
        }
    }

    /**
     * Resets every dot to gray and hides the buttons first, then highlights one dot for the
     * position. For example, MY_SAMSUNG_EXTENDED at position 1 highlights the second dot and shows
     * the buttons, while FULL or GL at position 1 only highlights. A market type matched by no
     * branch leaves every dot gray and the buttons hidden.
     */
    private void handlePage(int position) {
        layoutButtonContainer.setVisibility(View.INVISIBLE);
        mViewIndicator1.setBackgroundResource(R.drawable.ic_circle_gray);
        mViewIndicator2.setBackgroundResource(R.drawable.ic_circle_gray);
        mViewIndicator3.setBackgroundResource(R.drawable.ic_circle_gray);
        CommonUtils.MARKET_TYPE marketType = mIConciergeCache.getRealMarketType();
        if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG || marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
            if (position == 0) {
                mViewIndicator1.setBackgroundResource(R.drawable.ic_circle_primary);
            } else if (position == 1) {
                mViewIndicator2.setBackgroundResource(R.drawable.ic_circle_primary);
                if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
                    layoutButtonContainer.setVisibility(View.VISIBLE);
                }
            } else if (position == 2) {
                mViewIndicator3.setBackgroundResource(R.drawable.ic_circle_primary);
                layoutButtonContainer.setVisibility(View.VISIBLE);
            }
        } else if (marketType == CommonUtils.MARKET_TYPE.FULL) {
            if (position == 0) {
                mViewIndicator1.setBackgroundResource(R.drawable.ic_circle_primary);
            } else if (position == 1) {
                mViewIndicator2.setBackgroundResource(R.drawable.ic_circle_primary);
            } else if (position == 2) {
                mViewIndicator3.setBackgroundResource(R.drawable.ic_circle_primary);
                layoutButtonContainer.setVisibility(View.VISIBLE);
            }
        } else if (marketType == CommonUtils.MARKET_TYPE.GL) {
            if (position == 0) {
                mViewIndicator1.setBackgroundResource(R.drawable.ic_circle_primary);
            } else if (position == 1) {
                mViewIndicator2.setBackgroundResource(R.drawable.ic_circle_primary);
            } else if (position == 2) {
                mViewIndicator3.setBackgroundResource(R.drawable.ic_circle_primary);
                layoutButtonContainer.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * A SecurityException from the account check leaves isLoggedIn false, so the user is treated
     * as having no account. When logged in, only Continue stays visible, and the same result is
     * passed to OnboardingAdapter.
     */
    private Boolean checkSamsungAccountExisted() {
        boolean isLoggedIn = false;
        try {
            isLoggedIn = AccountUtil.isSamsungAccountLoggedIn(this);
        } catch (SecurityException e) {
        }
        if (isLoggedIn) {
            btnLater.setVisibility(View.GONE);
            btnRegister.setVisibility(View.GONE);
            btnContinue.setVisibility(View.VISIBLE);
        }
        return isLoggedIn;
    }
}
