/*
 * Models a roadblock entry that can be passed between Android components as a Parcelable and
 * copied with clone. The type and rtype fields hold raw strings and become the nested Type and
 * Rtype enums only when read, through case-insensitive lookups that return INVALID for unknown
 * text. Equality and hashing rest on id alone. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order, and section is handled by neither.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Roadblock implements  Parcelable, Cloneable {

    /**
     * Neither written to nor read from a Parcel, so its value does not survive parcelling.
     */
    private String section;

    private long id;

    private String title;

    private String type;

    private String rtype;

    /**
     * Nested Deal, parcelled through its own Parcelable code and read back with Deal's class
     * loader.
     */
    private Deal privilege;

    private String external_url;

    private String description;

    private String image_path;

    private boolean is_cta;

    private String external_url_cta;

    private long p_item_id;

    private boolean detailed;

    private String slug;

    private long scroll_interval;


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a field on
     * one side only shifts every later read. Booleans come back as ints, where 1 means true.
     */
    protected Roadblock(Parcel in) {
        id = in.readLong();
        title = in.readString();
        type = in.readString();
        rtype = in.readString();
        privilege = in.readParcelable(Deal.class.getClassLoader());
        external_url = in.readString();
        description = in.readString();
        image_path = in.readString();
        is_cta = in.readInt() == 1;
        external_url_cta = in.readString();
        p_item_id = in.readLong();
        detailed = in.readInt() == 1;
        slug = in.readString();
        scroll_interval = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<Roadblock> CREATOR = new Creator<Roadblock>() {
        @Override
        public Roadblock createFromParcel(Parcel in) {
            return new Roadblock(in);
        }

        @Override
        public Roadblock[] newArray(int size) {
            return new Roadblock[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Changes the field itself: a null type is stored as "home" before the lookup, so that value
     * stays and is written by writeToParcel afterwards.
     */
    public Type getType() {
        // a missing type falls back to "home"
        if (null == type) {
            type = "home";
        }

        return Type.fromString(type);
    }

    /**
     * Maps the stored string onto Rtype ignoring case, so "FORYOU" gives FOR_YOU and an unmatched
     * string gives INVALID.
     */
    public Rtype getRtype() {
        return Rtype.fromString(rtype);
    }

    public Deal getPrivilege() {
        return privilege;
    }

    public String getExternalUrl() {
        return external_url;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return image_path;
    }

    public boolean isCta() {
        return is_cta;
    }

    public String getExternalUrlCta() {
        return external_url_cta;
    }

    public boolean isDetailed() {
        return detailed;
    }

    public String getSlug() {
        return slug;
    }

    public void setPItemId(long p_item_id) {
        this.p_item_id = p_item_id;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public void setType(String type) {

        this.type = type;
    }

    public long getScrollInterval()
    {
        return scroll_interval;
    }
    public void setScrollInterval(long scroll_interval) {
        this.scroll_interval = scroll_interval;
    }

    public Roadblock() {
        // just nulls and 0's that line up with the positional constructor
        this(0, null, null, null, null, null, null, null, false, null, false, null);
    }

    /**
     * Leaves p_item_id, scroll_interval and section at their defaults (0, 0 and null). Use
     * setPItemId and setScrollInterval to set the numbers afterwards.
     */
    public Roadblock(long id, String title, String type, String rtype, Deal deal, String external_url,
                     String description, String image_path, boolean is_cta, String external_url_cta, boolean detailed,
                     String slug) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.rtype = rtype;
        this.privilege = deal;
        this.external_url = external_url;
        this.description = description;
        this.image_path = image_path;
        this.is_cta = is_cta;
        this.external_url_cta = external_url_cta;
        this.detailed = detailed;
        this.slug = slug;
    }

    /**
     * Two roadblocks are equal when their ids match, whatever their other fields hold, so
     * collections treat items with the same id and different titles as duplicates.
     */
    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (other == this) {
            result = true;
        } else if (other instanceof Roadblock) {
            Roadblock that = (Roadblock) other;
            result = (this.getId() == that.getId());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For id 0x100000001
        // both halves are 1, giving 0. This matches equals because both use only id.
        return (int) (getId() ^ (getId() >>> 32));
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the privilege Deal object with the
     * original. Because the class implements Cloneable, super.clone does not throw here. The catch
     * branch would return an empty Roadblock instead of a copy.
     */
    @Override
    public Object clone() {
        Object ret;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException e) {
            ret = new Roadblock();
        }

        return ret;
    }

    public enum Type {
        CONTEST("contest"),
        TREAT("treat"),
        REWARD("reward"),
        VOUCHER("voucher"),
        INVALID("invalid");

        private final String type;

        private Type(String value) {
            type = value;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Compares the input with each constant's lowercase label ignoring case, so "Treat" gives
         * TREAT, and returns INVALID when nothing matches. The input must be non-null because
         * equalsIgnoreCase is called on it.
         */
        public static Type fromString(String input) {
            for (Type value : values()) {
                if (input.equalsIgnoreCase(value.toString())) {
                    return value;
                }
            }

            return INVALID;
        }
    }

    public enum Rtype {
        EXTERNAL("external"),
        FOR_YOU("foryou"),
        COMING_SOON("comingsoon"),
        PARTNER("partner"),
        DEEPLINK("deeplink"),
        /**
         * These labels contain underscores, so incoming strings must be "action_package" and
         * "image_only" to match.
         */
        ACTIONPACKAGE("action_package"),
        BASIC("basic"),
        IMAGEONLY("image_only"),
        INVALID("invalid");


        private final String type;

        private Rtype(String value) {
            type = value;
        }

        @Override
        public String toString() {
            return type;
        }

        public static Rtype fromString(String input) {
            for(Rtype value : values()){
                if(input.equalsIgnoreCase(value.toString())){
                    return value;
                }
            }

            return INVALID;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as 1 or 0 to match the constructor's == 1 checks. The flags argument i
     * is passed on to the nested Deal.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(type);
        parcel.writeString(rtype);
        parcel.writeParcelable(privilege,i);
        parcel.writeString(external_url);
        parcel.writeString(description);
        parcel.writeString(image_path);
        parcel.writeInt( is_cta ? 1 : 0);
        parcel.writeString(external_url_cta);
        parcel.writeLong(p_item_id);
        parcel.writeInt( detailed ? 1 : 0);
        parcel.writeString(slug);
        parcel.writeLong(scroll_interval);
    }

    /**
     * Returns the value set through setPItemId, which is also carried through parcelling.
     */
    public long getPIemId() {
        return p_item_id;
    }

    /**
     * String labels for the home, treats and rewards sections, returned by toString.
     */
    public enum Section {
        HOME("home"),
        TREATS("treats"),
        REWARDS("rewards");

        private final String section;

        Section(String section) {
            this.section = section;
        }

        @Override
        public String toString() {
            return section;
        }
    }
}
