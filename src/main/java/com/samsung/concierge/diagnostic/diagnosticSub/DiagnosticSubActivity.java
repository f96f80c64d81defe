/*
 * Hosts the diagnostic sub-screen inside the app's MainActivity frame, placing one
 * DiagnosticSubFragment in the diagnostic_sub_frame container and keeping the diagnostic tab
 * selected.
 */
package com.samsung.concierge.diagnostic.diagnosticSub;

import android.os.Bundle;

import com.samsung.concierge.R;
import com.samsung.concierge.main.MainActivity;
import com.samsung.concierge.util.ActivityUtils;

public class DiagnosticSubActivity extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diagnostic_sub_act);

        DiagnosticSubFragment fragment = (DiagnosticSubFragment) getSupportFragmentManager()
                .findFragmentById(R.id.diagnostic_sub_frame);

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation; this keeps two copies from stacking in the frame.
        if (fragment == null) {
            fragment = DiagnosticSubFragment.newInstance();

            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.diagnostic_sub_frame);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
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
    protected int getDefaultTabId() {
        return R.id.diagnostic_tab;
    }
}
