/*
 * Shows two tappable panels, one for online stores and one for in-store experiences, and connects
 * them to a ShopNowContract.Presenter. setPresenter must run before onCreateView, because
 * onCreateView reads both the presenter and the cache taken from it. onCreateView starts the
 * presenter's subscription, and the presenter later delivers results through setStoreList, which
 * switches panel visibility. onPause cancels the subscription, and onResume restarts it only when
 * mSubscribed shows it is not already running. A tap on the online panel opens a single store's
 * website directly or a list when there are several.
 */
package com.samsung.concierge.home.shopnow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.StoreActivity;
import com.samsung.concierge.models.MerchantsEstore;
import com.samsung.concierge.models.User;

import java.util.ArrayList;
import java.util.List;

public class ShopNowFragment extends Fragment implements View.OnClickListener, ShopNowContract.View {

    private static final String TAG = ShopNowFragment.class.getSimpleName();

    private ShopNowContract.Presenter mPresenter;

    public static ShopNowFragment newInstance(){
        return new ShopNowFragment();
    }

    @BindView(R.id.rl_shop_online_holder)
    RelativeLayout mOnlineHolder;

    @BindView(R.id.rl_experience_samsung_holder)
    RelativeLayout mInStoreHolder;

    @BindView(R.id.v_divider)
    View mDivider;

    private IConciergeCache mConciergeCache;
    /**
     * Starts empty so a tap on the online panel before any data arrives does nothing.
     */
    private List<MerchantsEstore> mStoreList = new ArrayList<>();

    /**
     * True while a presenter subscription is active; this prevents the first onResume after
     * onCreateView from subscribing a second time.
     */
    private boolean mSubscribed;

    @Override
    public void setPresenter(ShopNowContract.Presenter presenter) {
        mPresenter = presenter;
        mConciergeCache = presenter.getConciergeCache();
    }

    public ShopNowFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_shop_now, container, false);
        ButterKnife.bind(this, root);

        // Show different background when in Australia
        User user = mConciergeCache.getChinchillaUser();
        // Only a user whose address country equals "AUS" ignoring case gets the alternate
        // background; a null user or address leaves the layout's default.
        if(user != null && user.getAddress() != null &&
                user.getAddress().country.equalsIgnoreCase("AUS")) {
            mOnlineHolder.setBackgroundResource(R.drawable.shop_now_oceania_our_store_bg);
        }

        mOnlineHolder.setOnClickListener(this);
        mInStoreHolder.setOnClickListener(this);

        // Loading starts once per view creation; onPause clears the subscription and onResume restarts it.
        mPresenter.subscribe();
        mSubscribed = true;

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void showOnlyInStore() {
        mOnlineHolder.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mInStoreHolder.setVisibility(View.VISIBLE);
    }

    private void showOnlineAndInStore() {
        mOnlineHolder.setVisibility(View.VISIBLE);
        mDivider.setVisibility(View.VISIBLE);
        mInStoreHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreateView finds true and skips; after onPause has set false,
        // resuming subscribes again.
        if (!mSubscribed) {
            mPresenter.subscribe();
            mSubscribed = true;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        mSubscribed = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_online_holder:
                // Example: one store with a URL opens that site, three stores open the list view,
                // and zero stores do nothing.
                if (mStoreList.size() > 0) {
                    if (mStoreList.size() == 1) {
                        MerchantsEstore eStore = mStoreList.get(0);
                        // TextUtils.isEmpty treats null and "" alike, so a store without a URL
                        // ignores the tap.
                        if (!TextUtils.isEmpty(eStore.getWebsite_url())) {
                            mPresenter.navigation().starteStore(eStore.getWebsite_url());
                        }
                    }else {
                        mPresenter.navigation().startOnlineStore(mStoreList);
                    }
                }
                break;
            case R.id.rl_experience_samsung_holder:
                // The in-store panel does not depend on the loaded list and always opens the
                // experience stores.
                StoreActivity.startExperienceStores(getActivity());
                break;
        }
    }

    @Override
    public void setStoreList(List<MerchantsEstore> merchantsEstoreList) {
        // Keeps the presenter's list reference itself rather than a copy.
        mStoreList = merchantsEstoreList;
        // An empty result hides the online panel and its divider and leaves only the in-store
        // panel.
        if (mStoreList.size() == 0) {
            showOnlyInStore();
        } else {
            showOnlineAndInStore();
        }
    }
}
