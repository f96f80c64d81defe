/*
 * Declares the hook that injects dependencies into a StoreActivity.
 */
package com.samsung.concierge.locateus;

public interface StoreComponent {

    void inject(StoreActivity storeActivity);
}
