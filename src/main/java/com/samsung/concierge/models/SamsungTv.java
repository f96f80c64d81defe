/*
 * Describes a TV model with images, a description, a model code and DeviceCountry entries keyed by
 * string. It is Serializable. equals and hashCode both cover all six fields, so instances with
 * equal values compare equal and hash alike as set members or map keys.
 */
package com.samsung.concierge.models;

import java.io.Serializable;
import java.util.Map;

public class SamsungTv implements Serializable {

    public String name;
    public String image;
    public String thumb;
    /**
     * In equals, this map is compared under the Map contract, entry by entry, whatever the map
     * implementation.
     */
    public Map<String, DeviceCountry> countries;
    public String model_code;
    public String description;

    public SamsungTv(String name, String image, String thumb, Map<String, DeviceCountry> countries, String model_code, String description) {
        this.name = name;
        this.image = image;
        this.thumb = thumb;
        this.countries = countries;
        this.model_code = model_code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SamsungTv{" +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", thumb='" + thumb + '\'' +
                ", countries=" + countries +
                ", model_code='" + model_code + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;

        if (obj instanceof SamsungTv) {
            final SamsungTv other = (SamsungTv) obj;
            // Each field is compared null-safely: two nulls match, and a null against a non-null
            // does not.
            return (name != null ? name.equals(other.name) : other.name == null)
                    && (image != null ? image.equals(other.image) : other.image == null)
                    && (thumb != null ? thumb.equals(other.thumb) : other.thumb == null)
                    && (countries != null ? countries.equals(other.countries) : other.countries == null)
                    && (model_code != null ? model_code.equals(other.model_code) : other.model_code == null)
                    && (description != null ? description.equals(other.description) : other.description == null);
        } else return false;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals uses with the 31-multiplier scheme, using 0 for
        // null. Changing the field list in one method without the other breaks the equals and
        // hashCode agreement.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        result = 31 * result + (model_code != null ? model_code.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }
}
