/*
 * Holds process-wide flags for a sensors screen: whether its status has been shown, and whether
 * all checks passed, which outside code sets.
 */
package com.samsung.concierge.diagnostic.presentation.presenter;

import com.samsung.concierge.diagnostic.SensorsContract;

public class SensorsPresenter {

    private SensorsContract.View view;

    private static boolean mHasRun = false;
    private static boolean mIsAllPass = false;

    public void showStatus(SensorsContract.View view) {
        this.view = view;
        this.view.showStatus();
        // Set only after the view call returns, so hasRun stays false if showStatus throws.
        mHasRun = true;
    }

    public static boolean hasRun() {
        return mHasRun;
    }

    public static void setIsAllPass(boolean isAllPass) {
        mIsAllPass = isAllPass;
    }

    public static boolean isAllPass() {
        return mIsAllPass;
    }

}
