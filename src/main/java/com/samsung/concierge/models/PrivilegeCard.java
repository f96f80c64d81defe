/*
 * Parcelable card that implements ICmsCard. It carries two sets of action texts, URLs and
 * packages, availability and expiry strings, an order, slugs, second-page detail fields and a
 * category. writeToParcel writes every field in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The multi-argument constructor leaves
 * detailed false and the detail fields title, detail_image, header, message,
 * action_text_for_package and detail_slug null, so these get values only when the card is rebuilt
 * from a Parcel. Equality and hashing depend on id alone.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.concierge.domain.interactors.ICmsCard;

public class PrivilegeCard implements Parcelable, ICmsCard {

    private int id;
    private String name;
    private String image;
    private String action_text;
    private String action_url;
    private String action_package;
    /**
     * Kept as a Boolean object so it can be null; writeValue and readValue carry that null across
     * a Parcel.
     */
    private Boolean action_external_link;
    private String available_at;
    private String expired_at;
    private int order;
    private String slug;
    private String detail_slug;
    private String title;
    private String detail_image;
    private String header;
    private String message;
    private String action_text_for_package;
    private String action_text_for_package_2;
    /**
     * Starts false and is set only by the Parcel constructor.
     */
    private boolean detailed = false;
    private String category;
    private int category_id;
    private String action_text_2;
    private String action_url_2;
    private String action_package_2;

    public PrivilegeCard() {
    }

    /**
     * The detail fields are not parameters here, so they stay null and detailed stays false.
     */
    public PrivilegeCard(int id, String name, String image, String action_text, String action_url, String action_package,
                         Boolean action_external_link, String available_at, String expired_at, int order, String slug,
                         String category, int categoryId, String actionText2, String actionUrl2, String actionTextForPackage2,
                         String actionPackage2) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.action_text = action_text;
        this.action_url = action_url;
        this.action_package = action_package;
        this.action_external_link = action_external_link;
        this.available_at = available_at;
        this.expired_at = expired_at;
        this.order = order;
        this.slug = slug;
        this.category = category;
        category_id = categoryId;
        action_text_2 = actionText2;
        action_url_2 = actionUrl2;
        action_text_for_package_2 = actionTextForPackage2;
        action_package_2 = actionPackage2;
    }

    /**
     * The reads must follow writeToParcel exactly, because a Parcel has no field names and a
     * single swap shifts every later field.
     */
    public PrivilegeCard(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        action_text = in.readString();
        action_url = in.readString();
        action_package = in.readString();
        // readValue returns the Boolean or the null that writeValue wrote, which keeps a missing
        // flag distinct from false.
        action_external_link = (Boolean) in.readValue(getClass().getClassLoader());
        available_at = in.readString();
        expired_at = in.readString();
        order = in.readInt();
        slug = in.readString();
        // The Boolean is unboxed into the primitive field; writeToParcel always writes a non-null
        // value through isDetailed, so a parcel written by this class never unboxes null.
        detailed = (Boolean) in.readValue(getClass().getClassLoader());
        title = in.readString();
        detail_image = in.readString();
        header = in.readString();
        message = in.readString();
        action_text_for_package = in.readString();
        detail_slug = in.readString();
        category = in.readString();
        category_id = in.readInt();
        action_text_2 = in.readString();
        action_url_2 = in.readString();
        action_text_for_package_2 = in.readString();
        action_package_2 = in.readString();
    }

    /**
     * Declared with a raw Creator type; createFromParcel simply delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public PrivilegeCard createFromParcel(Parcel in) {
            return new PrivilegeCard(in);
        }

        @Override
        public PrivilegeCard[] newArray(int size) {
            return new PrivilegeCard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(image);
        out.writeString(action_text);
        out.writeString(action_url);
        out.writeString(action_package);
        out.writeValue(action_external_link);
        out.writeString(available_at);
        out.writeString(expired_at);
        out.writeInt(order);
        out.writeString(slug);
        // isDetailed() is boxed and written as a value so that it pairs with the readValue call in
        // the Parcel constructor.
        out.writeValue(isDetailed());
        // These getters return their fields unchanged, so the write order mirrors the
        // constructor's reads: title, detail image, header, message, package action text, detail
        // slug, then the category and the second action set.
        out.writeString(getTitle());
        out.writeString(getDetailImage());
        out.writeString(getSecondPageHeader());
        out.writeString(getSecondPageMessage());
        out.writeString(getTextForActionPackage());
        out.writeString(getDetail_slug());
        out.writeString(getCategory());
        out.writeInt(getCategoryId());
        out.writeString(getActionText2());
        out.writeString(getActionUrl2());
        out.writeString(getActionTextPackage2());
        out.writeString(getActionPackage2());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the card holds no file descriptors.
        return 0;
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
        // Every instance reports the same type string, "PRIVILEGE".
        return "PRIVILEGE";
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
     * The header field is exposed as the second-page header, and message as the second-page
     * message.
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
     * Returns the same field as getAction_package.
     */
    @Override
    public String getActionPackage() {
        return action_package;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrivilegeCard)) return false;

        PrivilegeCard that = (PrivilegeCard) o;

        // Only id is compared, so two cards with the same id but different content are equal.
        if (getId() != that.getId()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, which keeps it consistent with the id-only equals.
        int result = getId();
        return result;
    }
}
