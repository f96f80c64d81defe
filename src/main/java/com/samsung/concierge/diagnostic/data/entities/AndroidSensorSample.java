/*
 * Holds one raw sensor reading: an accuracy code, a timestamp and the value array. The array is
 * stored as passed, and the timestamp has no getter.
 */
package com.samsung.concierge.diagnostic.data.entities;

public class AndroidSensorSample {

    private int mAccuracy;
    private long mTimestamp;
    private float[] mValues;

    public AndroidSensorSample(int accuracy, long timestamp, float[] values) {
        this.mAccuracy = accuracy;
        this.mTimestamp = timestamp;
        this.mValues = values;
    }
    public int getAccuracy(){
        return mAccuracy;
    }

    public float[] getValues() {
        return mValues;
    }

}
