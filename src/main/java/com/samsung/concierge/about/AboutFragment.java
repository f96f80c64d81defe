/*
 * Inflates the About layout, fills in the version at once, and shows the links once the presenter
 * delivers a Config. The presenter is subscribed on each resume and unsubscribed on pause, so the
 * config is fetched again whenever the screen returns. With no presenter set, both steps do
 * nothing.
 */
package com.samsung.concierge.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Config;
import com.samsung.concierge.util.CommonUtils;

/**
 * The About screen: the app version and the market config's links (terms, privacy policy, website,
 * FAQ), each opening in the browser. A link the config leaves empty is hidden.
 */
public class AboutFragment extends Fragment implements AboutContract.View {

    private AboutContract.Presenter mPresenter;
    private TextView mVersion;
    private TextView mTerms;
    private TextView mPrivacy;
    private TextView mWebsite;
    private TextView mFaq;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        mVersion = (TextView) root.findViewById(R.id.tv_about_version);
        mTerms = (TextView) root.findViewById(R.id.tv_about_terms);
        mPrivacy = (TextView) root.findViewById(R.id.tv_about_privacy);
        mWebsite = (TextView) root.findViewById(R.id.tv_about_website);
        mFaq = (TextView) root.findViewById(R.id.tv_about_faq);
        // The app_version string is a format that takes the version name as its argument.
        mVersion.setText(getString(R.string.app_version, CommonUtils.getVersionName()));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showConfig(Config config) {
        // A config that arrives before onCreateView or after the view is gone would find no link
        // views to fill, so it is dropped.
        if (config == null || getView() == null) return;
        showLink(mTerms, config.terms);
        showLink(mPrivacy, config.privacy_policy);
        showLink(mWebsite, config.website);
        showLink(mFaq, config.getFaq());
    }

    private void showLink(TextView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Set back to visible explicitly, since an earlier config with an empty link may have
        // hidden this view.
        view.setVisibility(View.VISIBLE);
        // The url is captured per call, so a later config replaces the listener with its own link.
        view.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
