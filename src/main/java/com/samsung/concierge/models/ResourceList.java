package com.samsung.concierge.models;

import java.util.List;

/**
 * A server list response whose entries come in "items".
 */
public class ResourceList<T> {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
