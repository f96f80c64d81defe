/*
 * Maps an integer sensor code to a readable name for log messages: 0 accelerometer, 1 gyroscope, 2
 * light sensor, 3 pressure, 4 magnetometer.
 */
package com.samsung.concierge.diagnostic.domain.util;

public class SensorUtil {
    public static String getSensorTypeString(int sensor_type) {
        String string = "UNKNOWN";
        switch (sensor_type) {
            case 0:
                string = "ACCELEROMETER";
                break;
            case 1:
                string = "GYROSCOPE";
                break;
            case 2:
                string = "LIGHT SENSOR";
                break;
            case 4:
                string = "MAGNETOMETER";
                break;
            case 3:
                string = "PRESSURE";
                break;
            // Any other code, negative ones included, falls through to UNKNOWN.
            default:
                string = "UNKNOWN";
        }
        return string;
    }
}
