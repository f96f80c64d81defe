/*
 * Holds a treat category's id, name, description, slug and icon path. It can be cloned,
 * serialized, and parceled through TreatCategory$$Parcelable.
 */
package com.samsung.concierge.models;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class TreatCategory implements Serializable, Cloneable {

    public String id;

    public String name;

    public String description;

    public String slug;

    public String icon_path;

    public TreatCategory(){

    }

    public TreatCategory(
            String id,
            String name,
            String description,
            String slug,
            String icon_path) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.slug = slug;
        this.icon_path = icon_path;
    }

    /**
     * super.clone gives a shallow copy, which is enough because every field is an immutable
     * String. If cloning fails, an empty category is returned instead of an exception.
     */
    @Override
    public Object clone() {
        Object obj;

        try {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e) {
            obj = new TreatCategory();
        }

        return obj;
    }

    /**
     * Only id, name and icon_path are compared, null-safely, so categories that differ just in
     * description or slug are equal. hashCode mixes the same three fields so the two methods stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TreatCategory)) return false;

        TreatCategory other = (TreatCategory) o;
        return eq(id, other.id) && eq(name, other.name) && eq(icon_path, other.icon_path);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (icon_path != null ? icon_path.hashCode() : 0);
        return result;
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
