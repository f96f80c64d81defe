/*
 * Names three location kinds: service centres, experience stores, and all locations.
 */
package com.samsung.concierge.locateus.domain.model;

public enum StoreType {
    SERVICE_CENTRES, EXPERIENCE_STORES, ALL_LOCATIONS
}
