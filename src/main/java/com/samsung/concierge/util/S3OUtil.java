/*
 * Reports login state by delegating to the shared PreferencesUtil.
 */
package com.samsung.concierge.util;

public class S3OUtil {
    public static boolean isLoggedIn(){
       return PreferencesUtil.getInstance().isUserLoggedIn();
    }
}
