/*
 * Tip category row that DBFlow persists and Parceler can parcel, with its tips loaded from the
 * CmsTip table on demand by id. Equality and hashing use only id, order, name and header, while
 * compareTo orders categories by ascending order, so sorting and set membership ignore images,
 * country, featured and the tips list.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CmsCategory extends BaseModel implements Cloneable, Comparable {

    public String country;

    public boolean featured;

    public int id;

    public String name;

    public String header;

    public String image;

    public String image_hover;

    public int order;

    /**
     * Package-private rather than private; the parcel wrapper in this package reads and writes it
     * directly.
     */
    List<CmsTip> tips;

    // Loads the tips of this category from the database when none are set.
    public List<CmsTip> getTips() {
        // An empty list counts as unset, so a category with no tips in the database re-runs the
        // query on every call; the query result replaces whatever list was there.
        if (tips == null || tips.isEmpty()) {
	    	tips = SQLite.select().from(CmsTip.class).where(CmsTip_Table.category_id.eq(id)).queryList();
	    }
        return tips;
    }

    public void setTips(List<CmsTip> tips) {
        this.tips = tips;
    }

    public CmsCategory() { }

    public CmsCategory(int id, String category_name, String header, String image, String image_hover, int order, List<CmsTip> tips) {
        this.id = id;
        this.name = category_name;
        this.header = header;
        this.image = image;
        this.image_hover = image_hover;
        this.order = order;
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "CMSCategory{" +
                "id='" + id + '\'' +
                ", category_name='" + name + '\'' +
                ", header='" + header + '\'' +
                ", image='" + image + '\'' +
                ", image_hover='" + image_hover + '\'' +
                ", order='" + order + '\'' +
                ", Tips='" + (tips == null ? "null" : String.valueOf(tips.size())) + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_hover() {
        return image_hover;
    }

    public void setImage_hover(String image_hover) {
        this.image_hover = image_hover;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * On CloneNotSupportedException it returns a new empty CmsCategory instead of a copy, with id
     * 0 and a null name.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return new CmsCategory();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CmsCategory)) return false;

        CmsCategory that = (CmsCategory) o;

        // TextUtils.equals treats two null names or headers as equal; hashCode below combines the
        // same four fields, so equal categories always get equal hashes.
        return getId() == that.getId()
                && getOrder() == that.getOrder()
                && TextUtils.equals(getName(), that.getName())
                && TextUtils.equals(getHeader(), that.getHeader());

    }

    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getHeader() != null ? getHeader().hashCode() : 0);
        result = 31 * result + getOrder();
        return result;
    }

    @Override
    public int compareTo(Object another) {
        // Example: order 2 against order 5 gives -3, so the first sorts earlier; a non-CmsCategory
        // argument throws ClassCastException.
        CmsCategory compareCategory = (CmsCategory) another;
        return getOrder() - compareCategory.getOrder();
    }
}
