package com.samsung.concierge.diagnostic.diagnosticSub;

import android.support.v4.app.Fragment;

/**
 * The fragment that DiagnosticSubActivity hosts. The contract declares no view calls and no
 * presenter exists, so it shows nothing of its own.
 */
public class DiagnosticSubFragment extends Fragment implements DiagnosticSubContract.View {

    public static DiagnosticSubFragment newInstance() {
        return new DiagnosticSubFragment();
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
