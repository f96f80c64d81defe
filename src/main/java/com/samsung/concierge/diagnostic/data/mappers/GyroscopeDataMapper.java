/*
 * Converts raw sensor samples into gyroscope readings, one GyroscopeData per sample in list order,
 * collected in a new dataset.
 */
package com.samsung.concierge.diagnostic.data.mappers;

import android.util.Log;

import com.samsung.concierge.diagnostic.data.entities.AndroidSensorSample;
import com.samsung.concierge.diagnostic.data.util.SensorDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.GyroscopeData;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;

import java.util.List;

/**
 * Mapper that transforms raw data of gyroscope measurements into gyroscope data objects.
 */
public class GyroscopeDataMapper implements ISensorDataMapper {

    public static final String LOG_TAG = GyroscopeDataMapper.class.getSimpleName();

    @Override
    public SensorDataset transform(List<AndroidSensorSample> dataset) {
        SensorDataset<GyroscopeData> GyroscopeDataset = new SensorDataset<>();

        GyroscopeData gyroscopeSample;
        for (AndroidSensorSample sample: dataset) {
            // Unlike the accelerometer mapper, the converted accuracy comes first in this
            // constructor, followed by the three axis values. A values array shorter than three
            // throws ArrayIndexOutOfBoundsException.
            gyroscopeSample = new GyroscopeData(SensorDataUtil.getSensorAccuracy(sample.getAccuracy()), sample.getValues()[0], sample.getValues()[1], sample.getValues()[2]);
            Log.d(LOG_TAG, sample.getValues()[0] + " " + sample.getValues()[1] + " " + sample.getValues()[2]);
            GyroscopeDataset.addSample(gyroscopeSample);
        }

        // An empty input list produces an empty dataset.
        return GyroscopeDataset;
    }
}
