package com.samsung.concierge.models;

import java.io.Serializable;

/**
 * An online store of a merchant, listed on the shop-now and online-store screens (passed between
 * them as a Serializable list).
 */
public class MerchantsEstore implements Serializable {

    private String name;

    private String website_logo;

    private String website_url;

    public String getName() {
        return name;
    }

    public String getWebsite_logo() {
        return website_logo;
    }

    public String getWebsite_url() {
        return website_url;
    }
}
