/*
 * Converts between Android sensor constants and the app's integer codes: accuracy values go to 0
 * to 2 or -1, and app sensor codes 0 to 4 go to Android Sensor types.
 */
package com.samsung.concierge.diagnostic.data.util;

import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SensorDataUtil {

    public static int getSensorAccuracy(int androidAccuracy) {
        int sensorAccuracy;
        switch (androidAccuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW: // Low accuracy
                sensorAccuracy = 0;
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM: // Medium accuracy.
                sensorAccuracy = 1;
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH: // High accuracy.
                sensorAccuracy = 2;
                break;
            case SensorManager.SENSOR_STATUS_UNRELIABLE: //  Unreliable sensor.
            case SensorManager.SENSOR_STATUS_NO_CONTACT: // No contact.
            default:
                // Unreliable, no-contact and unrecognised accuracy values all collapse to -1, so
                // callers cannot tell them apart.
                sensorAccuracy = -1;
        }
        return sensorAccuracy;
    }


    /**
     * Works in the reverse direction from getSensorAccuracy: it takes the app's code and returns
     * the Android Sensor type value; for example, 3 gives TYPE_PRESSURE.
     */
    public static int getAndroidSensorType(int sensorType) {
        int androidSensor;
        switch (sensorType) {
            case 0:
                androidSensor = Sensor.TYPE_ACCELEROMETER;
                break;
            case 1:
                androidSensor = Sensor.TYPE_GYROSCOPE;
                break;
            case 2:
                androidSensor = Sensor.TYPE_LIGHT;
                break;
            case 3:
                androidSensor = Sensor.TYPE_PRESSURE;
                break;
            case 4:
                androidSensor = Sensor.TYPE_MAGNETIC_FIELD;
                break;
            default:
                // Any other code, including negative ones, gives -1.
                androidSensor = -1;
        }
        return androidSensor;
    }
}
