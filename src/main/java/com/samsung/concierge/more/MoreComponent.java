/*
 * Lists the single injection entry point that fills a MoreActivity's dependencies.
 */
package com.samsung.concierge.more;

public interface MoreComponent {
    void inject(MoreActivity moreActivity);
}
