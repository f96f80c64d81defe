package com.samsung.concierge.diagnostic.data.mappers;

import com.samsung.concierge.diagnostic.data.entities.AndroidSensorSample;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;

import java.util.List;

/**
 * Converts raw samples for one sensor type. The shown mappers build a new dataset with one entry
 * per sample, in input order.
 */
public interface ISensorDataMapper {

    /**
     * Transform raw sensor data into an object
     * which can be read by the Concierge APP.
     *
     * @param dataset The raw data in form of an {@link AndroidSensorSample} to be transformed.
     * @return {@link SensorDataset} specific for every sensor type from the raw data.
     */
    SensorDataset transform(List<AndroidSensorSample> dataset);
}
