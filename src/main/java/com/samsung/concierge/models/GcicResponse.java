/*
 * Model for a response that holds an id, a body text and a list of DeviceReturn entries, stored
 * through DbFlow's BaseModel and also carried by Parceler and Java serialization. The list is
 * filled lazily from the DeviceReturn table, matching its gcicResponse_id column to this id.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GcicResponse extends BaseModel implements Serializable {

    public int id;

    /**
     * Read and written directly by GcicResponse_Table and GcicResponse$$Parcelable, which bypass
     * the getter and its query.
     */
    List<DeviceReturn> returnList;

    public String body;

    public List<DeviceReturn> getReturnList() {
        // A null or empty list runs the query again on every call, so a response with no stored
        // returns queries the database each time.
        if (returnList == null || returnList.isEmpty()) {
            returnList = SQLite.select()
                    .from(DeviceReturn.class)
                    .where(DeviceReturn_Table.gcicResponse_id.eq(this.id))
                    .queryList();
        }

        return returnList;
    }

    public void setReturnList(List<DeviceReturn> list) {
        this.returnList = list;
    }

    public GcicResponse() {}

    public GcicResponse(List<DeviceReturn> returnList, String body) {
        this.returnList = returnList;
        this.body = body;
    }

    @Override
    public String toString() {
        return "GcicResponse{" +
                "body='" + body + '\'' +
                ", returnList=" + returnList +
                '}';
    }
}
