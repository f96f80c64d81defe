/*
 * Hosts the appointment-booking screen. It reads the market type and a service-centre position
 * from the launching intent and attaches a BookAppointmentFragment for that position. It then
 * builds the injection component that supplies the presenter, with the fragment given to the
 * presenter module. The market type also decides which navigation tab is highlighted.
 */
package com.samsung.concierge.supports.appointment.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.EnumUtil;

import javax.inject.Inject;

public class BookAppointmentActivity extends MainActivity {

    private CommonUtils.MARKET_TYPE mMarketType;
    private int mCenterPosition;

    @Inject BookAppointmentPresenter mBookAppointmentPresenter;

    /**
     * start() launches the screen directly, while newIntent() returns the same intent for callers
     * that launch it themselves. Both must write the extras that onCreate reads back.
     */
    public static void start(Context context, CommonUtils.MARKET_TYPE marketType, int pos) {
        Intent i = new Intent(context, BookAppointmentActivity.class);
        EnumUtil.serialize(marketType).to(i);
        i.putExtra("service_center_pos", pos);
        context.startActivity(i);
    }

    public static Intent newIntent(Context context, CommonUtils.MARKET_TYPE marketType, int pos) {
        Intent i = new Intent(context, BookAppointmentActivity.class);
        EnumUtil.serialize(marketType).to(i);
        i.putExtra("service_center_pos", pos);
        return i;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing position extra falls back to 0.
        mMarketType = EnumUtil.deserialize(CommonUtils.MARKET_TYPE.class).from(getIntent());
        mCenterPosition = getIntent().getIntExtra("service_center_pos", 0);

        setContentView(2130968630);

        // After a configuration change the fragment manager restores the fragment, so a new one is
        // created and added only when the content frame holds none.
        BookAppointmentFragment bookAppointmentFragment =
                (BookAppointmentFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (bookAppointmentFragment == null) {
            bookAppointmentFragment =  BookAppointmentFragment.newInstance(mCenterPosition);

            // Add the fragment to the layout
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    bookAppointmentFragment, R.id.contentFrame);
        }

        // Runs after the fragment is resolved because the presenter module is built with that
        // fragment. inject() then sets mBookAppointmentPresenter along with the inherited fields.
        DaggerBookAppointmentComponent.builder()
                .dataRepositoryComponent(((ConciergeApplication) getApplication()).getDataRepositoryComponent())
                .activityModule(new ActivityModule(this))
                .bookAppointmentPresenterModule(new BookAppointmentPresenterModule(bookAppointmentFragment))
                .build().inject(this);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null;
    }

    @Override public String getToolbarTitle() {
        return getString(2131297154);
    }

    @Override
    protected int getDefaultTabId() {
        // The FULL market highlights the supports tab. Any other value, including a null market
        // type, highlights the manual tab.
        return mMarketType == CommonUtils.MARKET_TYPE.FULL ? R.id.navigation_item_supports : R.id.navigation_item_manual;
    }
}
