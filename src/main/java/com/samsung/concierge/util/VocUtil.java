/*
 * Maps VOC status strings and numeric category codes onto a TextView's text and color. setStatus
 * picks a string resource and a color for each status: grey for opened, reviewed and processing,
 * and dark sky blue for resolved, discarded and closed. setCategory turns a 1-based code into an
 * index into VocCateroryType.
 */
package com.samsung.concierge.util;

import android.support.annotation.StringRes;
import android.widget.TextView;

import com.samsung.concierge.R;

public class VocUtil {

    public static void setStatus(TextView vocStatus, String status) {
        // A String switch throws NullPointerException on a null status, so status must not be
        // null. Any status not listed leaves the view's text and color unchanged.
        switch (status) {
            case "OPENED" :
            // An empty status is shown the same way as OPENED.
            case "":
                vocStatus.setText(R.string.toc_status_opened);
                vocStatus.setTextColor(vocStatus.getResources().getColor(R.color.grey_1));
                break;
            case "REVIEWED" :
                vocStatus.setText(R.string.toc_status_reviewed);
                vocStatus.setTextColor(vocStatus.getResources().getColor(R.color.grey_1));
                break;
            case "PROCESSING" :
                vocStatus.setText(R.string.toc_status_processing);
                vocStatus.setTextColor(vocStatus.getResources().getColor(R.color.grey_1));
                break;
            case "RESOLVED" :
                vocStatus.setText(R.string.toc_status_resolved);
                vocStatus.setTextColor(vocStatus.getResources().getColor(R.color.dark_sky_blue));
                break;
            case "DISCARDED" :
                vocStatus.setText(R.string.toc_status_discarded);
                vocStatus.setTextColor(vocStatus.getResources().getColor(R.color.dark_sky_blue));
                break;
            case "CLOSED" :
                vocStatus.setText(R.string.toc_status_closed);
                vocStatus.setTextColor(vocStatus.getResources().getColor(R.color.dark_sky_blue));
                break;
            default: break;
        }
    }

    public static void setCategory(TextView vocCategory, int category) {
        // Code 99 is remapped to 9, the last constant. For example, 99 becomes 9, then pos 8,
        // which is OTHERS; 3 becomes pos 2, which is SETTINGS_SYSTEM.
        category = category == 99 ? 9 : category;

        int pos = category - 1;
        // After the remap, only codes 1 to 9 change the text. For example, 0 gives pos -1 and 10
        // gives pos 9, and both return with the text untouched.
        if (pos < 0 || pos >= VocCateroryType.values().length) return;

        VocCateroryType type = VocCateroryType.values()[pos];
        vocCategory.setText(type.getResId());
    }

    /**
     * The constant order is what setCategory relies on: code n selects the n-th constant.
     * Reordering or inserting constants changes every mapping.
     */
    public enum VocCateroryType {
        POWER_BATTER_CHARGING(R.string.toc_category_power),
        APPLICATION(R.string.toc_category_application),
        SETTINGS_SYSTEM(R.string.toc_category_settings),
        DATA_BACKUP_SYNCING(R.string.toc_category_data_backup),
        CAMERA(R.string.toc_category_camera),
        CALL_MESSAGE(R.string.toc_category_call),
        ACCESSORY(R.string.toc_category_accessory),
        NETWORKING_CONNECTIVITY(R.string.toc_category_networking),
        OTHERS(R.string.toc_category_others);

        private int resId;

        VocCateroryType(@StringRes int resId){
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }
}
