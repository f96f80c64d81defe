/*
 * Declares the single injection entry point that fills a RoadblockDetailActivity's injected
 * fields.
 */
package com.samsung.concierge.roadblocks.roadblockdetail;

public interface RoadblockDetailComponent {

    void inject(RoadblockDetailActivity roadblockDetailActivity);

}
