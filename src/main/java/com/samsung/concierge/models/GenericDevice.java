/*
 * Describes a device by name, image and thumbnail paths, model code, description, and string-keyed
 * maps of colors and countries. The no-argument constructor fills empty strings and empty HashMaps
 * so that every field starts non-null. equals and hashCode use all seven fields with null
 * handling, while compareTo looks only at the name, ignoring case. Two devices can therefore
 * compare as 0 while not being equal.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GenericDevice implements Serializable, Comparable {

    public Map<String, DeviceColor> colors;
    public String name;
    public String image;
    public String thumb;
    public Map<String, DeviceCountry> countries;
    public String model_code;
    public String description;

    public GenericDevice() {
        // Defaults are empty strings and maps, not null.
        this("", "", "", new HashMap<>(), new HashMap<>(), "", "");
    }

    public GenericDevice(String name, String image, String thumb, Map<String, DeviceColor> colors, Map<String, DeviceCountry> countries, String model_code, String description) {
        this.colors = colors;
        this.name = name;
        this.image = image;
        this.thumb = thumb;
        this.countries = countries;
        this.model_code = model_code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "GenericDevice{" +
                "colors=" + colors +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", thumb='" + thumb + '\'' +
                ", countries=" + countries +
                ", model_code='" + model_code + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenericDevice)) return false;

        GenericDevice that = (GenericDevice) o;

        // Each check treats two nulls as equal and a null against a non-null as different.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (thumb != null ? !thumb.equals(that.thumb) : that.thumb != null) return false;
        if (colors != null ? !colors.equals(that.colors) : that.colors != null) return false;
        if (countries != null ? !countries.equals(that.countries) : that.countries != null)
            return false;
        if (model_code != null ? !model_code.equals(that.model_code) : that.model_code != null)
            return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals, each null counting as 0, so equal objects give
        // equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        result = 31 * result + (colors != null ? colors.hashCode() : 0);
        result = 31 * result + (countries != null ? countries.hashCode() : 0);
        result = 31 * result + (model_code != null ? model_code.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public int compareTo(Object o) {
        if (this == o) return 0;
        // A null argument sorts before this device.
        if (o == null) return 1;
        // Anything that is not a GenericDevice fails here with ClassCastException.
        GenericDevice other = (GenericDevice) o;
        // Null names are treated as empty strings.
        String own = name == null ? "" : name;
        String theirs = other.name == null ? "" : other.name;
        // Empty names sort first: "" against "Galaxy" gives -1, and "Galaxy" against "" is
        // positive by length. "galaxy" against "Galaxy" gives 0 through compareToIgnoreCase.
        return (TextUtils.isEmpty(own) && !TextUtils.isEmpty(theirs)) ? -1 : own.compareToIgnoreCase(theirs);
    }

}
