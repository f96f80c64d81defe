package com.samsung.concierge.diagnostic.data.mappers;

import android.hardware.Sensor;

import com.samsung.concierge.diagnostic.data.util.SensorDataUtil;

import javax.inject.Inject;

/**
 * Mapper factory for creating different instances of sensor data mappers.
 */
public class SensorDataMapperFactory {

    @Inject
    public SensorDataMapperFactory(){

    }

    /**
     * Create a instance of the requested sensor data mapper.
     *
     * @param sensorType The app's sensor type constant
     * @return {@link ISensorDataMapper} of the specified sensor type, or null if there is none
     */
    public ISensorDataMapper createDataMapper(int sensorType) {
        // The app's constant is first turned into an Android Sensor type. Only accelerometer and
        // gyroscope have mappers, and every call builds a new one.
        int sensor = SensorDataUtil.getAndroidSensorType(sensorType);
        switch (sensor){
            case Sensor.TYPE_ACCELEROMETER:
                return new AccelerometerDataMapper();
            case Sensor.TYPE_GYROSCOPE:
                return new GyroscopeDataMapper();
        }
        // Any other type returns null, so callers must check for it.
        return null;
    }
}
