/*
 * Declares the single entry point that injects a ShopNowActivity's dependencies.
 */
package com.samsung.concierge.home.shopnow;

public interface ShopNowComponent {
    void inject(ShopNowActivity homeActivity);
}
