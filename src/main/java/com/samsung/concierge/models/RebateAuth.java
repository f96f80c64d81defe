/*
 * Immutable set of rebate settings: an identifier, a country and URLs for the vendor, the terms
 * and the tiles. All five are set once in the constructor, and having no setters keeps them fixed
 * afterward.
 */
package com.samsung.concierge.models;

public class RebateAuth {

    private String rebates_id;
    private String rebates_country;
    private String rebates_vendor_url;
    private String rebates_tnc_url;
    private String rebates_tiles_url;

    /**
     * The arguments follow the order id, country, vendor URL, terms URL, tiles URL; since all are
     * Strings, passing them in the wrong order compiles but swaps the values.
     */
    public RebateAuth(final String rebatesId,
                      final String rebatesCountry,
                      final String rebatesVendorUrl,
                      final String rebatesTncUrl,
                      final String rebatesTilesUrl){
        this.rebates_id= rebatesId;
        this.rebates_country= rebatesCountry;
        this.rebates_vendor_url= rebatesVendorUrl;
        this.rebates_tnc_url= rebatesTncUrl;
        this.rebates_tiles_url=rebatesTilesUrl;
    }

    public String getRebatesTilesUrl(){
        return rebates_tiles_url;
    }

    public String getRebatesId(){
        return rebates_id;
    }

    public String getRebatesCountry(){
        return rebates_country;
    }

    public String getRebatesVendorUrl(){
        return rebates_vendor_url;
    }

    public String getRebatesTncUrl(){
        return rebates_tnc_url;
    }

}
