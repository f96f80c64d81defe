package com.samsung.concierge.locateus.domain.model;

import com.samsung.concierge.models.ServiceLocationCategory;

import org.parceler.Parcel;

/**
 * A service centre category of the store locator: its id (matched against a location's
 * location_category_ids) and the text shown in the category spinner.
 */
@Parcel
public class LocationCategory {
    public int id;
    public String categoryText;

    public LocationCategory() {
    }

    public static LocationCategory fromServiceCentreCategory(ServiceLocationCategory category) {
        LocationCategory locationCategory = new LocationCategory();
        locationCategory.id = category.id;
        locationCategory.categoryText = category.category_text;
        return locationCategory;
    }

    public String getCategoryText() {
        return categoryText;
    }
}
