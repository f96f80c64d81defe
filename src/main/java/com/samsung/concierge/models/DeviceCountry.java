/*
 * An immutable, Serializable record tying a country (id, ISO three-letter code and name) to a
 * model code. Equality and hashing take in all four fields, and null is allowed in each.
 */
package com.samsung.concierge.models;

import java.io.Serializable;

public class DeviceCountry implements Serializable {

    public final String country_id;
    public final String country_iso_code_3;
    public final String name;
    public final String model_code;

    public DeviceCountry(String country_id, String country_iso_code_3, String name, String model_code) {
        this.country_id = country_id;
        this.country_iso_code_3 = country_iso_code_3;
        this.name = name;
        this.model_code = model_code;
    }

    @Override
    public String toString() {
        return "DeviceCountry{" +
                "country_id='" + country_id + '\'' +
                "country_iso_code_3='" + country_iso_code_3 + '\'' +
                ", name='" + name + '\'' +
                ", model_code='" + model_code + '\'' +
                '}';
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and accepts subclasses.
        if (!(o instanceof DeviceCountry)) {
            return false;
        }

        DeviceCountry that = (DeviceCountry) o;

        // The fields are checked null-safely, and the first mismatch returns false.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (country_id != null ? !country_id.equals(that.country_id) : that.country_id != null) {
            return false;
        }
        if (country_iso_code_3 != null ? !country_iso_code_3.equals(that.country_iso_code_3) : that.country_iso_code_3 != null) {
            return false;
        }
        if (model_code != null ? !model_code.equals(that.model_code) : that.model_code != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // The hash starts from name, then folds in country_id, country_iso_code_3 and model_code
        // with multiplier 31, using the same fields as equals.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (country_id != null ? country_id.hashCode() : 0);
        result = 31 * result + (country_iso_code_3 != null ? country_iso_code_3.hashCode() : 0);
        result = 31 * result + (model_code != null ? model_code.hashCode() : 0);
        return result;
    }
}
