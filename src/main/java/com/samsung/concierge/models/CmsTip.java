/*
 * Holds one tip's content, action and availability data as public fields, with persistence through
 * DBFlow's BaseModel and parcelling through Parceler's @Parcel. hasAction decides whether a tip
 * offers a given kind of action, judging from its URL or package. Equality and hashing use only
 * id, name, header and slug, so tips that differ only in other fields compare equal. clone returns
 * a shallow copy.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

@Parcel
public class CmsTip extends BaseModel implements Cloneable {

    public String id;
    public String name;
    public String header;
    public String message;
    public String short_description;
    public String image;
    public String action_url;
    public String action_text;
    public String action_package;
    public String action_text_for_package;
    /**
     * This field is written and read through CmsCategory$$Parcelable when the tip is parcelled.
     */
    public CmsCategory category;
    public String available_at;
    public String expired_at;
    public String slug;
    public int order;

    public CmsCategory getCategory() {
        return category;
    }

    public void setCategory(CmsCategory mCategory) {
        this.category = mCategory;
    }

    /**
     * action_text_for_package and category are not set here and stay null.
     */
    public CmsTip(String id, String name, String header, String message, String short_description,
                  String image, String action_url, String action_text, String action_package,
                  int order, String available_at, String expired_at, String slug) {
        this.id = id;
        this.name = name;
        this.header = header;
        this.message = message;
        this.short_description = short_description;
        this.image = image;
        this.action_url = action_url;
        this.action_text = action_text;
        this.action_package = action_package;
        this.order = order;
        this.available_at = available_at;
        this.expired_at = expired_at;
        this.slug = slug;
    }

    /**
     * CmsTip$$Parcelable.read uses this constructor to build an empty tip before filling in its
     * fields.
     */
    public CmsTip() {
    }

    public static boolean hasAction(CmsTip tip, String actionPackage) {
        boolean hasAction = false;
        if (tip != null) {
            switch (actionPackage) {
                case "link":
                    hasAction = (!TextUtils.isEmpty(tip.getAction_url()));
                    break;

                case "youtube":
                    // This is a substring test anywhere in the URL, so any URL containing
                    // "youtube" or "youtu.be" counts.
                    hasAction = (!TextUtils.isEmpty(tip.getAction_url()) &&
                            (tip.getAction_url().contains("youtube") || tip.getAction_url().contains("youtu.be")));
                    break;

                case "android":
                    hasAction = (!TextUtils.isEmpty(tip.getAction_package()));
                    break;

                default:
                    break;
            }
        }
        return hasAction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public String getAction_text() {
        return action_text;
    }

    public void setAction_text(String action_text) {
        this.action_text = action_text;
    }

    public String getAction_package() {
        return action_package;
    }

    public void setAction_package(String action_package) {
        this.action_package = action_package;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getAvailable_at() {
        return available_at;
    }

    public void setAvailable_at(String available_at) {
        this.available_at = available_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Returns action_text_for_package, which has no setter in this class.
     */
    public String getTextForActionPackage() {
        return action_text_for_package;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CmsTip)) return false;

        CmsTip cmsTip = (CmsTip) o;

        // TextUtils.equals treats two nulls as equal, so two tips whose four compared fields are
        // all null are equal.
        return TextUtils.equals(getId(), cmsTip.getId()) &&
                TextUtils.equals(getName(), cmsTip.getName()) &&
                TextUtils.equals(getHeader(), cmsTip.getHeader()) &&
                TextUtils.equals(getSlug(), cmsTip.getSlug());
    }

    @Override
    public int hashCode() {
        // The same four fields as equals are used, so equal tips always hash alike. Example: id
        // "a" with the others null gives 97 * 31 * 31 * 31 = 2889727.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getHeader() != null ? getHeader().hashCode() : 0);
        result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() {
        Object clone = null;

        try {
            // Object.clone copies field references, so the clone shares the same category object.
            // If super.clone() throws, the fallback returns a blank tip rather than a copy.
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            clone = new CmsTip();
        }

        return clone;
    }
}
