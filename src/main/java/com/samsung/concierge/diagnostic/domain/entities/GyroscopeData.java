/*
 * Holds one gyroscope reading as angular speed on the X, Y and Z axes plus an accuracy value. The
 * constructor takes accuracy first, unlike AccelerometerData, and accuracy has no getter.
 */
package com.samsung.concierge.diagnostic.domain.entities;

public class GyroscopeData {

    private int mAccuracy;
    private float mAngSpeedX;
    private float mAngSpeedY;
    private float mAngSpeedZ;

    public GyroscopeData(int accuracy, float x, float y, float z) {
        mAccuracy = accuracy;
        mAngSpeedX = x;
        mAngSpeedY = y;
        mAngSpeedZ = z;
    }

    public float getAngSpeedX() {
        return mAngSpeedX;
    }

    public float getAngSpeedY() {
        return mAngSpeedY;
    }

    public float getAngSpeedZ() {
        return mAngSpeedZ;
    }
}
