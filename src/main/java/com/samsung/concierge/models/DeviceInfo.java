/*
 * Display details for a device model, stored through DBFlow's BaseModel, parcelled by
 * DeviceInfo$$Parcelable and nested in Device. Equality covers only name, code, thumb and image.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DeviceInfo extends BaseModel implements Serializable {

    public String name;
    public String code;
    public String thumb;
    public String image;
    public String model_code;
    public String device_type;

    public DeviceInfo() {
    }

    /**
     * model_code and device_type are left null by this constructor.
     */
    public DeviceInfo(String name, String code, String thumb, String image) {
        this.name = name;
        this.code = code;
        this.thumb = thumb;
        this.image = image;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", thumb='" + thumb + '\'' +
                ", image='" + image + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() must match exactly, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceInfo that = (DeviceInfo) o;

        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (code != null ? !code.equals(that.code) : that.code != null) {
            return false;
        }
        if (thumb != null ? !thumb.equals(that.thumb) : that.thumb != null) {
            return false;
        }
        // model_code and device_type are not compared, so two DeviceInfo objects differing only
        // there are equal.
        return !(image != null ? !image.equals(that.image) : that.image != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals with multiplier 31; a null field adds 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }
}
