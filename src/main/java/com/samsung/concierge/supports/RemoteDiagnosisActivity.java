/*
 * Shows a remote diagnosis screen with one button that opens the app named by a fixed package
 * string. onCreate injects dependencies, applies fonts and wires the button. onResume labels the
 * button open or download depending on whether that package is installed. A click records a
 * tracker event based on the same installed check, then hands the package name to
 * CmsOpenPackageAction.
 */
package com.samsung.concierge.supports;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.actions.CmsOpenPackageAction;
import com.samsung.concierge.di.ActivityModule;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.TypefaceUtil;

public class RemoteDiagnosisActivity extends MainActivity implements View.OnClickListener {
    private Button mSmartTutorButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote_diagnosis);
        // Builds a component for this activity from the application's component and an
        // ActivityModule wrapping this activity, then injects this instance.
        DaggerRemoteDiagnosisComponent.builder()
                .applicationComponent(((ConciergeApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        TypefaceUtil.setTypeface(this, "fonts/SamsungSharpSans-Bold.ttf", new int[]{R.id.remote_diagnosis_header_tv});
        TypefaceUtil.setTypeface(this, "fonts/Roboto-Regular.ttf", new int[]{R.id.remote_diagnosis_subheader_tv});

        // The reference is kept for onResume, which runs after onCreate and sets the label.
        // setOnClickListener routes the button's clicks to onClick.
        mSmartTutorButton = (Button) findViewById(R.id.remote_diagnosis_open_smart_tutor_btn);
        setOnClickListener(this, R.id.remote_diagnosis_open_smart_tutor_btn);

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.remote_diagnosis);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.REMOTE_SUPPORT.value;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remote_diagnosis_open_smart_tutor_btn:
                smartTutorClick();
                break;
            default:
                break;
        }
    }

    private void smartTutorClick() {

        // Tracks OPENED when the package is already installed and INSTALLED otherwise. The check
        // runs before the action, so it reflects the state at click time.
        if (CommonUtils.getInstance().isPackageInstalled(ConciergeApplication.getContext(), Uri.parse("com.rsupport.rs.activity.rsupport.aas2"))) {
            mTracker.trackSmartTutorAction(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.OPENED);
        } else {
            mTracker.trackSmartTutorAction(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS.INSTALLED);
        }

        CmsOpenPackageAction cmsOpenPackageAction = new CmsOpenPackageAction(this, "com.rsupport.rs.activity.rsupport.aas2", "");
        cmsOpenPackageAction.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the label follows any change in the package's installed
        // state while the screen was in the background.
        if (CommonUtils.getInstance().isPackageInstalled(ConciergeApplication.getContext(), Uri.parse("com.rsupport.rs.activity.rsupport.aas2"))) {
            mSmartTutorButton.setText(R.string.ib_open);
        } else {
            mSmartTutorButton.setText(R.string.ib_download);
        }
    }
}
