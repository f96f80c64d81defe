package com.samsung.concierge.diagnostic.data.repository.datasource;

import com.samsung.concierge.diagnostic.data.entities.AndroidSensorSample;

import rx.Observable;

/**
 *
 * This interface contains all the common methods for the sensors.
 *
 */
public interface ISensorDataSource {

    /**
     * Returns sensor samples of the requested sensor.
     *
     * @param sensorType requested sensor.
     * @param sampleCount sample Count.
     * @return Observable of the sensor sample
     */
    Observable<AndroidSensorSample> getSensorSamples(int sensorType, int sampleCount);
}
