/*
 * Pairs the detail screen's view and presenter: the view receives its presenter through BaseView,
 * the presenter pushes loaded data with setRoadblockDetail, and it exposes its slug and cache to
 * the view.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.models.RoadblockDetail;

public interface RoadblockDetailContract {

    interface View extends BaseView<Presenter> {

        void setRoadblockDetail(RoadblockDetail roadblockDetail);

    }

    interface Presenter extends BasePresenter, NavigationPresenter {

        String getRoadblockSlug();

        IConciergeCache getConciergeCache();

    }

}
