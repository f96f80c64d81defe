/*
 * Roadblock list that adds a scroll interval, which has no setter here and defaults to 0.
 */
package com.samsung.concierge.models;

@SuppressWarnings("unused")
public class RoadBlocks extends ResourceList<Roadblock> {

    private int roadblocks_scroll_interval;

    public int getScrollInterval() {return roadblocks_scroll_interval;}
}
