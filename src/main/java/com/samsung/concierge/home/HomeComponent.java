/*
 * Exposes one entry point that fills a given HomeActivity's injected fields.
 */
package com.samsung.concierge.home;

public interface HomeComponent {
    void inject(HomeActivity activity);
}
