/*
 * Pairs a map marker's MarkerOptions with a float distance in a holder whose fields are final and
 * set once in the constructor; toString prints both values.
 */
package com.samsung.concierge.models;

import com.google.android.gms.maps.model.MarkerOptions;

public class CmsLocation {

    public final float distance;
    public final MarkerOptions markerOptions;

    public CmsLocation(float distance, MarkerOptions markerOptions) {
        this.distance = distance;
        this.markerOptions = markerOptions;
    }

    @Override
    public String toString() {
        return "CmsLocation{" +
                "distance=" + distance +
                ", markerOptions=" + markerOptions +
                '}';
    }
}
