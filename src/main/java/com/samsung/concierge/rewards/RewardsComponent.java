/*
 * Declares the single entry point that fills a RewardsActivity's dependencies.
 */
package com.samsung.concierge.rewards;

public interface RewardsComponent {

    void inject(RewardsActivity activity);
}
