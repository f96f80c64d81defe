/*
 * Holds a roadblock's detail data in public fields, most with a getter and setter, including
 * begins_at and ends_at strings and web and mobile enable flags. type and rtype stay raw strings
 * and are converted on read through Roadblock's Type and Rtype enums, so unknown text becomes
 * INVALID just as in Roadblock. Unlike Roadblock, id and p_item_id are ints here and the class is
 * not Parcelable.
 */
package com.samsung.concierge.models;

public class RoadblockDetail {

    public String description;

    public int id;

    public String title;

    public String detail_slug;

    public String message;

    public String image_path;

    public String external_url;

    public String external_url_cta;

    public String image_path_2;

    public int p_item_id;

    public String rtype;

    public String type;

    /**
     * Kept as raw strings; this class does no date parsing.
     */
    public String begins_at;

    public String ends_at;

    public boolean web_enabled;

    public boolean mobile_enabled;

    /**
     * Leaves every field null, 0 or false. No constructor parameter or accessor covers
     * description, so it can only be set by assigning the field directly.
     */
    public RoadblockDetail() {
    }

    public RoadblockDetail(int id, String title, String detail_slug, String message, String image_path,
                           String external_url, String external_url_cta, String image_path_2,
                           int p_item_id, String rtype, String type, String begins_at,
                           String ends_at, boolean web_enabled, boolean mobile_enabled) {
        this.id = id;
        this.title = title;
        this.detail_slug = detail_slug;
        this.message = message;
        this.image_path = image_path;
        this.external_url = external_url;
        this.external_url_cta = external_url_cta;
        this.image_path_2 = image_path_2;
        this.p_item_id = p_item_id;
        this.rtype = rtype;
        this.type = type;
        this.begins_at = begins_at;
        this.ends_at = ends_at;
        this.web_enabled = web_enabled;
        this.mobile_enabled = mobile_enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail_slug() {
        return detail_slug;
    }

    public void setDetail_slug(String detail_slug) {
        this.detail_slug = detail_slug;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public String getExternal_url_cta() {
        return external_url_cta;
    }

    public void setExternal_url_cta(String external_url_cta) {
        this.external_url_cta = external_url_cta;
    }

    public String getImage_path_2() {
        return image_path_2;
    }

    public void setImage_path_2(String image_path_2) {
        this.image_path_2 = image_path_2;
    }

    public int getP_item_id() {
        return p_item_id;
    }

    public void setP_item_id(int p_item_id) {
        this.p_item_id = p_item_id;
    }

    /**
     * rtype must be non-null here, because Roadblock.Rtype.fromString calls equalsIgnoreCase on
     * its input.
     */
    public Roadblock.Rtype getRtype() {
        return Roadblock.Rtype.fromString(rtype);
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    /**
     * Like Roadblock.getType, this writes the "home" fallback into the field, so later reads or
     * serialization see "home" rather than null.
     */
    public Roadblock.Type getType() {

        // a missing type falls back to "home"
        if (null == type) {
            type = "home";
        }

        return Roadblock.Type.fromString(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBegins_at() {
        return begins_at;
    }

    public void setBegins_at(String begins_at) {
        this.begins_at = begins_at;
    }

    public String getEnds_at() {
        return ends_at;
    }

    public void setEnds_at(String ends_at) {
        this.ends_at = ends_at;
    }

    /**
     * Stored flags only; nothing in this class checks them.
     */
    public boolean isWeb_enabled() {
        return web_enabled;
    }

    public void setWeb_enabled(boolean web_enabled) {
        this.web_enabled = web_enabled;
    }

    public boolean isMobile_enabled() {
        return mobile_enabled;
    }

    public void setMobile_enabled(boolean mobile_enabled) {
        this.mobile_enabled = mobile_enabled;
    }

}
