/*
 * Shows the More screen: a profile header and buttons that hand navigation to the presenter's
 * Navigation. The presenter must be set through setPresenter before the view is created, because
 * onViewCreated reads its cache and subscribes it. Its subscriptions are torn down again in
 * onDestroyView. Profile data arrives only through showUserProfile.
 */
package com.samsung.concierge.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.views.NetworkImageView;

public class MoreFragment extends Fragment implements MoreContract.View {
    private static final String TAG = MoreFragment.class.getSimpleName();
    private MoreContract.Presenter mPresenter;

    @BindView(R.id.profile_view)
    NetworkImageView mProfileImageView;

	@BindView(R.id.profile_name)
	TextView mProfileNameTextView;

	/**
	 * Stays null until showUserProfile receives a non-null user. Until then, My Account passes
	 * null to startAccountProfile.
	 */
	private User mCurrentUser;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void setPresenter(MoreContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sections only available in the full market are hidden elsewhere
        if (mPresenter.getConciergeCache().getRealMarketType() != CommonUtils.MARKET_TYPE.FULL) {
            view.findViewById(2131755647).setVisibility(View.GONE);
            view.findViewById(2131755984).setVisibility(View.GONE);
            view.findViewById(2131755985).setVisibility(View.GONE);
        }
        // Subscribing only after the views are bound and filtered ensures that any showUserProfile
        // callback finds the bound text and image views.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the subscribe call in onViewCreated. A recreated view subscribes again.
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.my_account)
    public void onMyAccountButtonHandler(){
        // Passes whatever user was last shown, so the profile screen opens with that cached
        // object.
        mPresenter.navigation().startAccountProfile(mCurrentUser);
    }

    @OnClick(R.id.supports)
    public void onSupportButtonHandler(){
        mPresenter.navigation().startSupports();
    }

    @OnClick(R.id.shop_now)
    public void onShopNowButtonHandler(){
        mPresenter.navigation().startShopNow();
    }

    @OnClick(R.id.about)
    public void onAboutButtonHandler(){
        mPresenter.navigation().startAbout();
    }

    @OnClick(R.id.notification_prefs)
    public void onNotificationPrefButtonHandler(){
        mPresenter.navigation().startNotificationsSettings();
    }

	@Override
	public void showUserProfile(User user) {
		// A null user is ignored, so the previous name, image and mCurrentUser stay in place.
		if(user != null) {
			mCurrentUser = user;
			// Example: first_name "A" with last_name null gives "A " (trailing space), and both
			// null give an empty label.
			String name = "";
			if(user.first_name != null) {
				name += user.first_name + " ";
			}

			if(user.last_name != null) {
				name += user.last_name;
			}

			mProfileNameTextView.setText(name);
			// The second argument is a resource reference passed to loadCircleImage along with the
			// image URL.
			mProfileImageView.loadCircleImage(user.profile_image, 2131623955);
		}
	}
}
