/*
 * Pairs a label string with a URL string, with no behaviour.
 */
package com.samsung.concierge.models;

public class Estore {
    public String label;
    public String url;
}
