package com.samsung.concierge.diagnostic.diagnosticSub;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;

/**
 * Pairs empty presenter and view types for the diagnostic sub-screen; each adds nothing to its
 * base.
 */
public interface DiagnosticSubContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

    }
}
