/*
 * Immutable product category built from an id, a code, a name and an order. equals and hashCode
 * cover all four fields with null-safe string checks, and toString lists them.
 */
package com.samsung.concierge.models;

public class ProductCategory {
    public final String id;
    public final String code;
    public final String name;
    public final int order;

    public ProductCategory(String id, String code, String name, int order) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (!(o instanceof ProductCategory)) return false;

        ProductCategory category = (ProductCategory) o;

        // Categories with the same strings but a different order are not equal.
        if (order != category.order) return false;
        if (id != null ? !id.equals(category.id) : category.id != null) return false;
        if (code != null ? !code.equals(category.code) : category.code != null) return false;
        return name != null ? name.equals(category.name) : category.name == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // order is added last; for example, all-null strings with order 2 give 0, then 0, then 0,
        // and finally 31*0+2 = 2.
        result = 31 * result + order;
        return result;
    }

    @Override
    public String toString() {
        return "ProductCategory{" +
                "code='" + code + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", order=" + order +
                '}';
    }
}
