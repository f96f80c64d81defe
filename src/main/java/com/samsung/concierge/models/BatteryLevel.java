/*
 * Database row recording one battery reading with the wall-clock time it was taken; the
 * one-argument constructor stamps the time, while the no-argument one leaves both fields at 0 for
 * the table adapter to fill from a cursor.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BatteryLevel extends BaseModel {

    public int batteryLevel;

    public long timeStamp;

    public BatteryLevel() { }

    public BatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        timeStamp = System.currentTimeMillis();
    }


    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }


    public int getBatteryLevel() {
        return batteryLevel;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
