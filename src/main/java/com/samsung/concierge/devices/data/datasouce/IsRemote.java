package com.samsung.concierge.devices.data.datasouce;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Tells the remote DevicesDataSource binding (true) from the local one (false).
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface IsRemote {
    boolean value() default true;
}
