/*
 * An immutable, Serializable value for one colour choice: colour name, image, thumbnail and colour
 * code. All four fields are final and set once by the constructor. equals and hashCode cover all
 * four, and null is allowed in each.
 */
package com.samsung.concierge.models;

import java.io.Serializable;

public class DeviceColor implements Serializable {
    public final String color;
    public final String image;
    public final String thumb;
    public final String color_code;
    public DeviceColor(String color, String image, String thumb, String color_code) {
        this.color = color;
        this.image = image;
        this.thumb = thumb;
        this.color_code = color_code;
    }

    @Override
    public String toString() {
        return "DeviceColor{" +
                "color='" + color + '\'' +
                ", image='" + image + '\'' +
                ", thumb='" + thumb + '\'' +
                ", color_code='" + color_code + '\'' +
                '}';
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof accepts subclasses and rejects null in one check.
        if (!(o instanceof DeviceColor)) {
            return false;
        }

        DeviceColor that = (DeviceColor) o;

        // Each field is compared null-safely: two nulls match, while null against a value does
        // not.
        if (color != null ? !color.equals(that.color) : that.color != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if (thumb != null ? !thumb.equals(that.thumb) : that.thumb != null) {
            return false;
        }
        if (color_code != null ? !color_code.equals(that.color_code) : that.color_code != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Combines the four hashes with multiplier 31 in the same order as equals, so equal
        // colours hash alike; a null field adds 0.
        int result = color != null ? color.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        result = 31 * result + (color_code != null ? color_code.hashCode() : 0);
        return result;
    }
}
