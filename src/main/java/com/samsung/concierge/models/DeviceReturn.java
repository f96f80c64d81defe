/*
 * Holds one return entry (an id, a remark, a status and the related GcicResponse) as a DBFlow
 * model that is also Serializable and, through the Parcel annotation, is parcelled by
 * DeviceReturn$$Parcelable.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DeviceReturn extends BaseModel implements Serializable {

    public int id;
    public String returnRemark;
    public String returnStatus;
    public GcicResponse gcicResponse;

    public DeviceReturn(String returnRemark, String returnStatus) {
        this.returnRemark = returnRemark;
        this.returnStatus = returnStatus;
    }

    public DeviceReturn() {
    }

    @Override
    public String toString() {
        return "DeviceReturn{" +
                "returnRemark='" + returnRemark + '\'' +
                ", returnStatus='" + returnStatus + '\'' +
                '}';
    }
}
