/*
 * Reports whether a deal ID was already seen in this process, and records the ID on its first
 * call.
 */
package com.samsung.concierge.util;

import java.util.ArrayList;
import java.util.List;

public class ViewCountUtil {
    private static List<Long> mDealIds = new ArrayList<>();
    public static boolean isViewed(long dealId) {
        if (mDealIds.contains(dealId)) return true;
        else {
            mDealIds.add(dealId);
            return false;
        }
    }
}
