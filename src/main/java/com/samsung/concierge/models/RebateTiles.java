/*
 * Wraps a list of rebate tiles. getItems returns a fresh empty list when the data is null, and
 * otherwise returns the stored list itself.
 */
package com.samsung.concierge.models;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class RebateTiles {

    private List<RebateTile> data;

    public RebateTiles(final List<RebateTile> data) {
        this.data = data;
    }

    public List<RebateTile> getItems() {
        return data == null ? new ArrayList<>() : data;
    }

}
