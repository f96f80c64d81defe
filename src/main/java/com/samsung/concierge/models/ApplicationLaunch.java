package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One row per application launch, keyed by its time stamp (ApplicationLaunch_Table).
 */
public class ApplicationLaunch extends BaseModel {

    public long timeStamp;

    public ApplicationLaunch() {
    }
}
