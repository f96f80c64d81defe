/*
 * An immutable description of a service location category: slug, names, normal and hover images,
 * an order value and availability strings. toString lists every field and prints the integer order
 * inside quotes.
 */
package com.samsung.concierge.models;

public class ServiceLocationCategory {

    public final int id;
    public final String slug;
    public final String name;
    public final String category_text;
    public final String image;
    public final String hover_image;
    /**
     * Stored as given; nothing here sorts by it.
     */
    public final int order;
    /**
     * Availability bounds are kept as raw strings and not parsed here.
     */
    public final String available_at;
    public final String expired_at;

    public ServiceLocationCategory(int id, String slug, String name, String category_text, String image, String hover_image, int order, String available_at, String expired_at) {
        this.id = id;
        this.slug = slug;
        this.name = name;
        this.category_text = category_text;
        this.image = image;
        this.hover_image = hover_image;
        this.order = order;
        this.available_at = available_at;
        this.expired_at = expired_at;
    }

    @Override
    public String toString() {
        return "ServiceLocationCategory{" +
                "available_at='" + available_at + '\'' +
                ", id=" + id +
                ", slug='" + slug + '\'' +
                ", name='" + name + '\'' +
                ", category_text='" + category_text + '\'' +
                ", image='" + image + '\'' +
                ", hover_image='" + hover_image + '\'' +
                ", order='" + order + '\'' +
                ", expired_at='" + expired_at + '\'' +
                '}';
    }

}
