/*
 * Holds the data of one setup card as public fields, exposed through the ICmsCard getters and a
 * few extra accessors. The @Parcel annotation ties it to SetUpCard$$Parcelable, which reads and
 * writes every field directly, and BaseModel gives it DBFlow's model base. Most getters return a
 * field unchanged; getCardType returns a constant, setViewStatus substitutes a default for null,
 * and clone falls back to a blank card if copying fails.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.samsung.concierge.domain.interactors.ICmsCard;

import org.parceler.Parcel;

@Parcel
public class SetUpCard extends BaseModel implements ICmsCard, Cloneable {

    public int id;
    public String name;
    public String image;
    public String action_text;
    /**
     * Only setViewStatus replaces null with "To Do"; the full constructor and the parcel reader
     * assign this field as given, so it can still be null.
     */
    public String viewStatus;
    public String action_url;
    public String action_type;
    public String action_package;
    public String action_text_for_package;
    /**
     * Boxed so it can be null as well as true or false; the parcel wrapper encodes that third
     * state with a marker int.
     */
    public Boolean action_external_link;
    public String available_at;
    public String category;
    public String expired_at;
    public int category_id;
    public int order;
    public String detail_slug;
    public String slug;
    public String title;
    // For second page
    public String header;
    public String message;
    public String detail_image;
    public boolean detailed;
    public String short_description;
    public String country;
    public boolean is_viewed;
    public String action_text_2;
    public String action_url_2;
    public String action_text_for_package_2;
    public String action_package_2;

    /**
     * Called by SetUpCard$$Parcelable.read before it fills the fields, and by clone as its
     * fallback, so it must stay argument-free.
     */
    public SetUpCard() {
    }

    /**
     * Sets 20 of the fields; category, category_id, short_description, country, is_viewed and the
     * four _2 action fields keep their defaults of null, 0 or false.
     */
    public SetUpCard(int id, String name, String image, String action_text, String action_url, Boolean action_external_link, String available_at, String expired_at, int order, String slug, String action_type, String title, String header, String message, String detail_image, String action_package, String viewStatus, String action_text_for_package, String detail_slug, boolean detailed) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.action_text = action_text;
        this.action_url = action_url;
        this.action_external_link = action_external_link;
        this.available_at = available_at;
        this.expired_at = expired_at;
        this.order = order;
        this.slug = slug;
        this.action_type = action_type;
        this.title = title;
        this.header = header;
        this.message = message;
        this.detail_image = detail_image;
        this.action_package = action_package;
        this.viewStatus = viewStatus;
        this.action_text_for_package = action_text_for_package;
        this.detail_slug = detail_slug;
        this.detailed = detailed;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public int getId() {
        return id;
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

    @Override
    public String getAction_package() {
        return action_package;
    }

    @Override
    public Boolean getAction_external_link() {
        return action_external_link;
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
    public String getCardType() {
        // Every SetUpCard reports this same type string, whatever its fields hold.
        return "PERSONALISE";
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
     * The second-page getters map onto header and message, the fields marked for the second page.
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

    /**
     * Returns the same action_package field as getAction_package; both override interface methods.
     */
    @Override
    public String getActionPackage() {
        return action_package;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        // For example, setViewStatus(null) makes getViewStatus return "To Do", while any non-null
        // text is stored as is.
        this.viewStatus = (viewStatus == null) ? "To Do" : viewStatus;
    }

    @Override
    public boolean isDetailed() {
        return detailed;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean is_viewed() {
        return is_viewed;
    }

    public void setIs_viewed(boolean is_viewed) {
        this.is_viewed = is_viewed;
    }

    @Override
    public String toString() {
        // Covers the same 20 fields the full constructor sets; category, category_id,
        // short_description, country, is_viewed and the _2 action fields are left out of the text.
        return "SetUpCard{" +
                "action_external_link=" + action_external_link +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", action_text='" + action_text + '\'' +
                ", action_url='" + action_url + '\'' +
                ", available_at='" + available_at + '\'' +
                ", expired_at='" + expired_at + '\'' +
                ", order=" + order +
                ", slug='" + slug + '\'' +
                ", action_type='" + action_type + '\'' +
                ", title='" + title + '\'' +
                ", header='" + header + '\'' +
                ", message='" + message + '\'' +
                ", detail_image='" + detail_image + '\'' +
                ", action_package='" + action_package + '\'' +
                ", viewStatus='" + viewStatus + '\'' +
                ", action_text_for_package='" + action_text_for_package + '\'' +
                ", detail_slug='" + detail_slug + '\'' +
                ", detailed=" + detailed +
                '}';
    }

    @Override
    public Object clone()  {
        Object object;

        // If super.clone throws CloneNotSupportedException, the trace is printed and a new blank
        // SetUpCard is returned instead, so the result carries none of the original's values; the
        // return type is Object, so callers must cast.
        try {
            object =  super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            object = new SetUpCard();
        }
        return object;
    }
}
