package com.samsung.concierge.treats;

/**
 * Injection entry point that supplies dependencies to a TreatsActivity.
 */
public interface TreatsComponent {

    void inject(TreatsActivity activity);

}
