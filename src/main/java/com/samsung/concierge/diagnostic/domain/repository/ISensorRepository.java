/*
 * Returns sensor samples as a raw SensorDataset for a given sensor type and requested sample
 * count.
 */
package com.samsung.concierge.diagnostic.domain.repository;

import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;

import rx.Observable;

public interface ISensorRepository {

    public Observable<SensorDataset> getSensorSamples(int sensorType, int requestedSamples);

}
