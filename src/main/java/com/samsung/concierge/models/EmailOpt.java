/*
 * Carries a single string field, subscribed, with no behaviour of its own.
 */
package com.samsung.concierge.models;

public class EmailOpt {
    public String subscribed;
}
