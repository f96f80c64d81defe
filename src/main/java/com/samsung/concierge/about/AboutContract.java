/*
 * Pairs the about screen's view, which displays a Config, with a presenter that exposes the
 * concierge cache and tracker it was given.
 */
package com.samsung.concierge.about;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Config;

public interface AboutContract {
    interface View extends BaseView<Presenter> {
        void showConfig(Config config);
    }

    interface Presenter extends BasePresenter {
        IConciergeCache getConciergeCache();
        ITracker getTracker();
    }
}
