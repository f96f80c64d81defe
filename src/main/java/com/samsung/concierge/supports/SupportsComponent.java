/*
 * Component interface whose inject call fills a SupportsActivity's fields.
 */
package com.samsung.concierge.supports;

public interface SupportsComponent {
    void inject(SupportsActivity activity);
}
