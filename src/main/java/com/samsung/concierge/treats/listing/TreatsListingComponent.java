/*
 * Declares the single entry point for injecting a TreatsListingActivity.
 */
package com.samsung.concierge.treats.listing;

public interface TreatsListingComponent {

    void inject(TreatsListingActivity treatsListingActivity);
}
