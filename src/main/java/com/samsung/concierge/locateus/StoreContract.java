/*
 * Groups the store screen's presenter and view interfaces. The presenter takes category selections
 * and exposes the store type and cache. The view receives the categories, the autocomplete
 * suggestions and the store list, and it opens a chosen store's detail screen.
 */
package com.samsung.concierge.locateus;

import com.samsung.concierge.BasePresenter;
import com.samsung.concierge.BaseView;
import com.samsung.concierge.NavigationPresenter;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.locateus.domain.model.LocationCategory;
import com.samsung.concierge.locateus.domain.model.StoreType;

import java.util.List;

public class StoreContract {

    public interface Presenter extends BasePresenter, NavigationPresenter {

        void setSelectedCategory(LocationCategory category);

        StoreType getStoreType();

        IConciergeCache getConciergeCache();
    }

    public interface View extends BaseView<Presenter> {

        void setCategories(List<LocationCategory> categories);

        void setLocationSuggestions(List<Location> locations);

        void showStores(List<Location> locations);

        void showStoreDetailUi(Location selectedLocation);
    }
}
