/*
 * Converts raw sensor samples into accelerometer readings. transform walks the list in order and
 * builds one AccelerometerData per sample, which it adds to a new dataset.
 */
package com.samsung.concierge.diagnostic.data.mappers;

import android.util.Log;

import com.samsung.concierge.diagnostic.data.entities.AndroidSensorSample;
import com.samsung.concierge.diagnostic.data.util.SensorDataUtil;
import com.samsung.concierge.diagnostic.domain.entities.AccelerometerData;
import com.samsung.concierge.diagnostic.domain.entities.SensorDataset;

import java.util.List;

/**
 * Mapper class to transform raw data samples of an accelerometer measurements into accelerometer data objects
 * the UI can read from.
 */
public class AccelerometerDataMapper implements ISensorDataMapper {

    public static final String LOG_TAG = AccelerometerDataMapper.class.getSimpleName();

    @Override
    public SensorDataset transform(List<AndroidSensorSample> dataset) {

        // An empty input list yields an empty dataset rather than null.
        SensorDataset<AccelerometerData> accelerometerDataset = new SensorDataset<>();
        AccelerometerData accelerometerData;
        float xAxisValue, yAxisValue, zAxisValue;
        int accuracy;
        for (AndroidSensorSample sample: dataset) {
            // Only indices 0 to 2 are read, as the x, y and z axes. Extra values are ignored, and
            // an array with fewer than three entries throws ArrayIndexOutOfBoundsException.
            xAxisValue = sample.getValues()[0];
            yAxisValue = sample.getValues()[1];
            zAxisValue = sample.getValues()[2];
            // The raw accuracy code is converted by SensorDataUtil before it is stored.
            accuracy = SensorDataUtil.getSensorAccuracy(sample.getAccuracy());
            Log.d(LOG_TAG, sample.getValues()[0] + " " + sample.getValues()[1] + " " + sample.getValues()[2]);

            accelerometerData = new AccelerometerData(xAxisValue, yAxisValue, zAxisValue, accuracy);
            accelerometerDataset.addSample(accelerometerData);
        }

        return accelerometerDataset;
    }
}
