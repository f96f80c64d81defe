/*
 * Holds a list of deals, the IDs of liked deals and a type string. getItems returns a new empty
 * list when none is set, while getLikedIDs returns null as stored.
 */
package com.samsung.concierge.models;

import java.util.ArrayList;
import java.util.List;

public class Privilege {

    private List<Deal> items;
    private List<Long> liked_ids;
    public String type;

    public List<Deal> getItems() {
        if (items == null) {
            // The fresh list is not stored, so adding to it leaves this object's items unchanged.
            return new ArrayList<>();
        }

        return items;
    }

    public List<Long> getLikedIDs() {
        return liked_ids;
    }

    public void setItems(List<Deal> dealList) {
        items = dealList;
    }

    public void setLikedIDs(List<Long> likeIDs) {
        liked_ids = likeIDs;
    }
}
