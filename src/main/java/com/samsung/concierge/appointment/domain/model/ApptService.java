package com.samsung.concierge.appointment.domain.model;

import com.google.gson.annotations.SerializedName;

/**
 * A service offered at a branch, read from JSON through Gson. The branch it was requested for is
 * attached afterwards and is not part of the JSON.
 */
public class ApptService {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;

    transient ApptBranch apptBranch;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setApptBranch(ApptBranch apptBranch) {
        this.apptBranch = apptBranch;
    }
}
