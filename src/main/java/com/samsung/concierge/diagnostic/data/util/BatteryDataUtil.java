/*
 * Turns Android battery constants into the app's own small integer codes, and turns those health
 * codes into localized strings. getBatteryHealth produces the codes 0 to 6 that
 * getBatteryHealthStr takes as input, so the two switches must stay in step when a code is added
 * or renumbered.
 */
package com.samsung.concierge.diagnostic.data.util;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryDataUtil {

    /**
     * Maps BatteryManager health values to codes 0 to 6. UNKNOWN and any unrecognised value share
     * code 5, while UNSPECIFIED_FAILURE takes 6; for example, BATTERY_HEALTH_COLD gives 2.
     */
    public static int getBatteryHealth(int androidBatteryHealth) {
        int result;
        switch (androidBatteryHealth) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                result = 0;
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                result = 1;
                break;
            case BatteryManager.BATTERY_HEALTH_COLD:
                result = 2;
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                result = 3;
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                result = 4;
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                result = 6;
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
            default:
                result = 5;
                break;
        }
        return result;
    }

    /**
     * Maps BatteryManager status values to codes 0 to 4, with UNKNOWN and anything unrecognised
     * both giving 4; for example, BATTERY_STATUS_FULL gives 2.
     */
    public static int getBatteryStatus(int androidBatteryStatus) {
        int result;
        switch (androidBatteryStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                result = 0;
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                result = 1;
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                result = 2;
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                result = 3;
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            default:
                result = 4;
                break;
        }
        return result;
    }

    /**
     * Expects a code from getBatteryHealth, not a raw BatteryManager value, and looks up a string
     * resource by numeric id. For example, BATTERY_HEALTH_COLD becomes 2 and then resource
     * 2131296371.
     */
    public static String getBatteryHealthStr(int batteryHealth, Context context) {
        String batteryHealthStr;
        switch (batteryHealth) {
            case 0:
                batteryHealthStr = context.getString(2131296373);
                break;
            case 1:
                batteryHealthStr = context.getString(2131296374);
                break;
            case 2:
                batteryHealthStr = context.getString(2131296371);
                break;
            case 3:
                batteryHealthStr = context.getString(2131296375);
                break;
            case 4:
                batteryHealthStr = context.getString(2131296372);
                break;
            case 5:
                batteryHealthStr = context.getString(2131296376);
                break;
            case 6:
                batteryHealthStr = context.getString(2131296377);
                break;
            default:
                // Out-of-range codes reuse the same resource as code 5.
                batteryHealthStr = context.getString(2131296376);
                break;
        }
        return batteryHealthStr;
    }
}
