/*
 * Holds a battery snapshot as status, level, capacity and health values. The values are fixed at
 * construction and read back through getters; their units and codes come from whoever builds the
 * object.
 */
package com.samsung.concierge.diagnostic.domain.entities;

public class BatteryData {

    private int mStatus;
    private int mLevel;
    private double mCapacity;
    private int mHealth;

    public BatteryData(int status, int level, double capacity, int health) {
        mStatus = status;
        mLevel = level;
        mCapacity = capacity;
        mHealth = health;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getLevel() {
        return mLevel;
    }

    public double getCapacity() {
        return mCapacity;
    }

    public int getHealth() {
        return mHealth;
    }
}
