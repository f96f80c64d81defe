/*
 * Holds one accelerometer reading as acceleration on the X, Y and Z axes plus an accuracy value.
 * The accuracy is stored but has no getter, so callers read only the three axes.
 */
package com.samsung.concierge.diagnostic.domain.entities;

public class AccelerometerData {

    private int mAccuracy;
    private float mAccelX;
    private float mAccelY;
    private float mAccelZ;

    public AccelerometerData(float accelX, float accelY, float accelZ, int accuracy) {
        mAccelX = accelX;
        mAccelY = accelY;
        mAccelZ = accelZ;
        mAccuracy = accuracy;
    }

    public float getX() {
        return mAccelX;
    }

    public float getY() {
        return mAccelY;
    }

    public float getZ() {
        return mAccelZ;
    }
}
