/*
 * Collects samples of any type in insertion order; getSample throws IndexOutOfBoundsException for
 * an index outside zero to getSampleCount minus one.
 */
package com.samsung.concierge.diagnostic.domain.entities;

import java.util.ArrayList;

public class SensorDataset<T> {

    private ArrayList<T> mDataset = new ArrayList<T>();

    public void addSample(T object) {
        mDataset.add(object);
    }

    public T getSample(int index) {
        return mDataset.get(index);
    }

    public int getSampleCount() {
        return mDataset.size();
    }
}
