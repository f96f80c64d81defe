/*
 * A checked exception with an optional message, which callers must declare or catch.
 */
package com.samsung.concierge.diagnostic.data.exception;

public class SensorNotFoundException extends Exception {
    public SensorNotFoundException (){}

    public SensorNotFoundException (String message){
        super(message);
    }
}
