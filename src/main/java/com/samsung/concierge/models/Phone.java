/*
 * Serializable description of a phone: its name, image and thumbnail strings, colors and countries
 * keyed by string, a model code and a description text. equals and hashCode use all seven fields
 * with null-safe checks, so the two maps must also be equal. compareTo orders phones by name
 * alone, ignoring case and placing empty or null names first. Phones that differ in other fields
 * but have the same name compare as 0, so a sorted set keyed on compareTo keeps only one of them.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Phone implements Serializable, Comparable {

    public String name;
    public String image;
    public String thumb;
    public Map<String, DeviceColor> colors;
    public Map<String, DeviceCountry> countries;
    public String model_code;
    public String description;

    /**
     * Fills every string with "" and each map with a new empty HashMap, so a default phone starts
     * with no null fields.
     */
    public Phone() {
        this("", "",  "", new HashMap<String, DeviceColor>(), new HashMap<String, DeviceCountry>(), "", "");
    }

    public Phone(String name, String image, String thumb, Map<String, DeviceColor> colors, Map<String, DeviceCountry> countries, String model_code, String description) {
        // The maps passed in are stored by reference, so later changes made through the caller's
        // reference show up in this phone.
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
        return "Phone{" +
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
        if (!(o instanceof Phone)) return false;

        Phone phone = (Phone) o;

        if (name != null ? !name.equals(phone.name) : phone.name != null) return false;
        if (image != null ? !image.equals(phone.image) : phone.image != null)
            return false;
        if (thumb != null ? !thumb.equals(phone.thumb) : phone.thumb != null) return false;
        if (colors != null ? !colors.equals(phone.colors) : phone.colors != null)
            return false;
        if (countries != null ? !countries.equals(phone.countries) : phone.countries != null)
            return false;
        if (model_code != null ? !model_code.equals(phone.model_code) : phone.model_code != null)
            return false;
        return description != null ? description.equals(phone.description) : phone.description == null;

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals with the multiplier 31, so equal phones hash
        // equally; a null field contributes 0.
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
        if (this == o) {
            return 0;
        }
        // A null argument sorts before this phone.
        if (o == null) {
            return 1;
        }
        // Any argument that is not a Phone makes this cast throw ClassCastException.
        Phone toCompare = (Phone) o;

        // Traces: an empty name against "Note" gives -1, "Note" against null gives 1, two empty
        // names give 0, and "galaxy" against "Galaxy" gives 0.
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(toCompare.name)) {
            return -1;
        }
        if (TextUtils.isEmpty(toCompare.name)) {
            return TextUtils.isEmpty(name) ? 0 : 1;
        }

        return this.name.compareToIgnoreCase(toCompare.name);
    }
}
