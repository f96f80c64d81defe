/*
 * Holds one voucher as delivered in JSON and exposes it as an ICmsCard. Gson fills the public
 * fields through their @SerializedName keys, and Serializable lets the whole object be stored or
 * passed on. The ICmsCard getters mostly return single fields directly. A few return fixed values
 * instead: no external link, not detailed, and an empty card type. Identity rests only on the id,
 * which drives equals and hashCode. Two Voucher objects with the same id therefore count as one in
 * sets and maps, whatever their other fields hold.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;
import com.samsung.concierge.domain.interactors.ICmsCard;

import java.io.Serializable;
import java.util.List;

public class Voucher implements ICmsCard, Serializable {
    @SerializedName("action_package")
    public String action_package;
    /**
     * available_at, created_at, expired_at and updated_at are kept as raw strings; nothing in this
     * class parses them.
     */
    @SerializedName("available_at")
    public String available_at;
    @SerializedName("action_text")
    public String action_text;
    @SerializedName("action_text_for_package")
    public String action_text_for_package;
    @SerializedName("action_url")
    public String action_url;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("code")
    public String code;
    @SerializedName("cta_action_title")
    public String cta_action_title;
    @SerializedName("action_text_2")
    public String action_text_2;
    @SerializedName("cta_action_url")
    public String cta_action_url;
    @SerializedName("action_url_2")
    public String action_url_2;
    @SerializedName("cta_code_action_title")
    public String cta_code_action_title;
    /**
     * cta_device_info, cta_user_info and seo_meta_keywords stay null when their JSON keys are
     * absent.
     */
    @SerializedName("cta_device_info")
    public List<String> cta_device_info;
    @SerializedName("cta_popup_message")
    public String cta_popup_message;
    @SerializedName("cta_user_info")
    public List<String> cta_user_info;
    @SerializedName("detail_image")
    public String detail_image;
    @SerializedName("detail_slug")
    public String detail_slug;
    @SerializedName("expired_at")
    public String expired_at;
    @SerializedName("footnote_action_title")
    public String footnote_action_title;
    @SerializedName("footnote_action_url")
    public String footnote_action_url;
    @SerializedName("header")
    public String header;
    /**
     * id is a long here, but getId, equals and hashCode all work on it cast to int.
     */
    @SerializedName("id")
    public long id;
    @SerializedName("image")
    public String image;
    @SerializedName("message")
    public String message;
    @SerializedName("mobile_enabled")
    public boolean mobile_enabled;
    @SerializedName("name")
    public String name;
    @SerializedName("order")
    public int order;
    /**
     * The initializer makes false the starting value for any instance built through a constructor.
     */
    @SerializedName("redeemed")
    public boolean redeemed = false;
    @SerializedName("seo_meta_description")
    public String seo_meta_description;
    @SerializedName("seo_meta_keywords")
    public List<String> seo_meta_keywords;
    @SerializedName("seo_title_tag")
    public String seo_title_tag;
    @SerializedName("slug")
    public String slug;
    @SerializedName("state")
    public String state;
    @SerializedName("title")
    public String title;
    @SerializedName("tv_enabled")
    public boolean tv_enabled;
    @SerializedName("type")
    public String type;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("web_enabled")
    public boolean web_enabled;
    @SerializedName("action_text_for_package_2")
    public String action_text_for_package_2;
    @SerializedName("action_package_2")
    public String action_package_2;
    @SerializedName("category")
    public String category;
    @SerializedName("category_id")
    public int category_id;
    @SerializedName("cta_action_title_1")
    public String cta_action_title_1;
    @SerializedName("cta_action_title_2")
    public String cta_action_title_2;
    @SerializedName("cta_action_url_2")
    public String cta_action_url_2;

    @SerializedName("publish_format")
    public String publish_format;
    @SerializedName("campaign_format")
    public String campaign_format;
    @SerializedName("voucher_active_stagger_flag")
    public boolean voucher_active_stagger_flag;
    @SerializedName("lucky_draw_result_false")
    public String lucky_draw_result_false;
    @SerializedName("lucky_draw_result_true")
    public String lucky_draw_result_true;
    @SerializedName("win_status")
    public boolean win_status;
    /**
     * encrypt_cta_info is boxed so that a missing JSON key stays null, separate from an explicit
     * false.
     */
    @SerializedName("encrypt_cta_info")
    public Boolean encrypt_cta_info;

    /**
     * With the no-argument constructor, redeemed is false and every other field holds its Java
     * default.
     */
    public Voucher() {
    }

    /**
     * Null counts as false. The check short-circuits before unboxing, so a missing flag never
     * throws. For example, null gives false, Boolean.TRUE gives true, and Boolean.FALSE gives
     * false.
     */
    public boolean shouldEncryptCTAInfo(){
        return encrypt_cta_info != null && encrypt_cta_info;
    }

    /**
     * Each parameter is assigned to the field of the same name, and lists are stored by reference
     * as given. publish_format, campaign_format, voucher_active_stagger_flag,
     * lucky_draw_result_false, lucky_draw_result_true, win_status and encrypt_cta_info are not
     * parameters and keep their defaults. So a voucher built here reports shouldEncryptCTAInfo as
     * false.
     */
    public Voucher(String action_package, String action_text, String action_text_for_package, String action_url, String available_at, String code, String created_at, String cta_action_title, String action_text_2, String cta_action_url, String action_url_2, String cta_code_action_title, List<String> cta_device_info, String cta_popup_message, List<String> cta_user_info, String detail_image, String detail_slug, String expired_at, String footnote_action_title, String footnote_action_url, String header, long id, String image, String message, boolean mobile_enabled, String name, int order, boolean redeemed, String seo_meta_description, List<String> seo_meta_keywords, String seo_title_tag, String slug, String state, String title, boolean tv_enabled, String type, String updated_at, boolean web_enabled, String action_text_for_package_2, String action_package_2, String category, int category_id, String cta_action_title_1, String cta_action_title_2, String cta_action_url_2) {
        this.action_package = action_package;
        this.action_text = action_text;
        this.action_text_for_package = action_text_for_package;
        this.action_url = action_url;
        this.available_at = available_at;
        this.code = code;
        this.created_at = created_at;
        this.cta_action_title = cta_action_title;
        this.action_text_2 = action_text_2;
        this.cta_action_url = cta_action_url;
        this.action_url_2 = action_url_2;
        this.cta_code_action_title = cta_code_action_title;
        this.cta_device_info = cta_device_info;
        this.cta_popup_message = cta_popup_message;
        this.cta_user_info = cta_user_info;
        this.detail_image = detail_image;
        this.detail_slug = detail_slug;
        this.expired_at = expired_at;
        this.footnote_action_title = footnote_action_title;
        this.footnote_action_url = footnote_action_url;
        this.header = header;
        this.id = id;
        this.image = image;
        this.message = message;
        this.mobile_enabled = mobile_enabled;
        this.name = name;
        this.order = order;
        this.redeemed = redeemed;
        this.seo_meta_description = seo_meta_description;
        this.seo_meta_keywords = seo_meta_keywords;
        this.seo_title_tag = seo_title_tag;
        this.slug = slug;
        this.state = state;
        this.title = title;
        this.tv_enabled = tv_enabled;
        this.type = type;
        this.updated_at = updated_at;
        this.web_enabled = web_enabled;
        this.action_text_for_package_2 = action_text_for_package_2;
        this.action_package_2 = action_package_2;
        this.category = category;
        this.category_id = category_id;
        this.cta_action_title_1 = cta_action_title_1;
        this.cta_action_title_2 = cta_action_title_2;
        this.cta_action_url_2 = cta_action_url_2;
    }

    /**
     * Only some fields are printed. action_text_for_package_2, action_package_2, category,
     * category_id, and the publish, campaign, lucky-draw, win and encryption fields are left out.
     */
    @Override
    public String toString() {
        return "Voucher{" +
                "action_package='" + action_package + '\'' +
                ", id=" + id +
                ", available_at='" + available_at + '\'' +
                ", expired_at='" + expired_at + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", mobile_enabled=" + mobile_enabled +
                ", web_enabled=" + web_enabled +
                ", tv_enabled=" + tv_enabled +
                ", slug='" + slug + '\'' +
                ", detail_slug='" + detail_slug + '\'' +
                ", order=" + order +
                ", action_text='" + action_text + '\'' +
                ", action_url='" + action_url + '\'' +
                ", action_text_for_package='" + action_text_for_package + '\'' +
                ", image='" + image + '\'' +
                ", detail_image='" + detail_image + '\'' +
                ", title='" + title + '\'' +
                ", header='" + header + '\'' +
                ", message='" + message + '\'' +
                ", seo_title_tag='" + seo_title_tag + '\'' +
                ", seo_meta_description='" + seo_meta_description + '\'' +
                ", seo_meta_keywords=" + seo_meta_keywords +
                ", footnote_action_title='" + footnote_action_title + '\'' +
                ", footnote_action_url='" + footnote_action_url + '\'' +
                ", redeemed=" + redeemed +
                ", cta_action_title='" + cta_action_title + '\'' +
                ", cta_popup_message='" + cta_popup_message + '\'' +
                ", cta_user_info=" + cta_user_info +
                ", cta_device_info=" + cta_device_info +
                ", cta_action_url='" + cta_action_url + '\'' +
                ", action_text_2='" + action_text_2 + '\'' +
                ", action_url_2='" + action_url_2 + '\'' +
                ", cta_code_action_title='" + cta_code_action_title + '\'' +
                ", code='" + code + '\'' +
                ", cta_action_title_1='" + cta_action_title_1 + '\'' +
                ", cta_action_title_2='" + cta_action_title_2 + '\'' +
                ", cta_action_url_2='" + cta_action_url_2 + '\'' +
                '}';
    }

    @Override
    public String getImage() {
        return image;
    }

    /**
     * The cast keeps the low 32 bits of the long id. Ids within int range come through unchanged:
     * id 42L returns 42.
     */
    @Override
    public int getId() {
        return (int) id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAction_text() {
        return action_text;
    }

    @Override
    public String getAction_url() {
        return action_url;
    }

    /**
     * getAction_package and getActionPackage both return action_package, so callers of either
     * accessor see the same value.
     */
    @Override
    public String getAction_package() {
        return action_package;
    }

    /**
     * Always false; this class has no field behind it.
     */
    @Override
    public Boolean getAction_external_link() {
        return false;
    }

    @Override
    public String getAvailable_at() {
        return available_at;
    }

    @Override
    public String getExpired_at() {
        return expired_at;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getDetail_slug() {
        return detail_slug;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The ICmsCard second-page header and message are served from the header and message fields.
     */
    @Override
    public String getSecondPageHeader() {
        return header;
    }

    @Override
    public String getSecondPageMessage() {
        return message;
    }

    @Override
    public String getDetailImage() {
        return detail_image;
    }

    @Override
    public String getActionPackage() {
        return action_package;
    }

    /**
     * Always false, so a voucher never reports itself as detailed through ICmsCard.
     */
    @Override
    public boolean isDetailed() {
        return false;
    }

    /**
     * Returns an empty string instead of reading the type field. Code that needs the voucher's
     * type has to read type directly.
     */
    @Override
    public String getCardType() {
        return "";
    }

    @Override
    public String getTextForActionPackage() {
        return action_text_for_package;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public int getCategoryId() {
        return category_id;
    }

    @Override
    public String getActionText2() {
        return action_text_2;
    }

    @Override
    public String getActionUrl2() {
        return action_url_2;
    }

    @Override
    public String getActionTextPackage2() {
        return action_text_for_package_2;
    }

    @Override
    public String getActionPackage2() {
        return action_package_2;
    }

    public String getActionTitle1() {
        return cta_action_title_1;
    }

    public String getActionTitle2() {
        return cta_action_title_2;
    }

    public String getCTAUrl2() {
        return cta_action_url_2;
    }

    /**
     * Equality compares only getId values. A redeemed and an unredeemed copy of the same voucher
     * id are equal, and any non-Voucher object, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Voucher)) return false;

        Voucher that = (Voucher) o;

        return getId() == that.getId();
    }

    /**
     * The hash is the int id itself, which keeps it consistent with equals: vouchers equal by id
     * always share a hash code.
     */
    @Override
    public int hashCode() {
        int result = getId();
        return result;
    }
}
