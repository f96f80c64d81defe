/*
 * Fixed set of tip categories, each with a lookup key and two int values; fromString resolves a
 * category from its key and fromCmsCategory from a CmsCategory's display name, and both fall back
 * to ERROR.
 */
package com.samsung.concierge.models;

public enum Category {
    OWNERSHIP("ownership", 2131296912, 2130838064),
    PERSONALIZE("personalize", 2131296915, 2130838061),
    BATTERY("tips_battery", 2131296904, 2130838060),
    CAMERA("tips_camera", 2131296905, 2130838061),
    DATA("tips_data", 2131296906, 2130838062),
    EDGE_PHONE("tips_edge", 2131296907, 2130838063),
    GENERAL("tips_extras", 2131296909, 2130838064),
    PAYMENT("tips_payment", 2131296914, 2130838065),
    SECURITY("tips_security", 2131296916, 2130838066),
    SENSORS("tips_motions", 2131296911, 2130838067),
    S_PEN("tips_spen", 2131296917, 2130838068),
    MESSAGE("message", 2131296910, 2130837908),
    ERROR("error", 2131296908, 2130838064);

    public final String key;
    public final int value;
    public final int icon;

    Category(String key, int value, int icon) {
        this.key = key;
        this.value = value;
        this.icon = icon;
    }

    /**
     * Case-insensitive match on key, first hit in declaration order; e.g. "TIPS_BATTERY" gives
     * BATTERY, but "battery" or null gives ERROR.
     */
    public static Category fromString(String key) {
        for (Category c : Category.values()) {
            if (c.key.equalsIgnoreCase(key)) {
                return c;
            }
        }
        return ERROR;
    }

    public static Category fromCmsCategory(CmsCategory category) {
        if (category == null || category.getName() == null) {
            return Category.ERROR;
        }

        // Unlike fromString, this is an exact, case-sensitive match on the display name, so
        // "camera" gives ERROR; OWNERSHIP, PERSONALIZE and MESSAGE are never returned here.
        switch (category.getName()) {
            case "Data":
                return DATA;
            case "Edge Phone":
                return EDGE_PHONE;
            case "Camera":
                return Category.CAMERA;
            case "General":
                return GENERAL;
            case "Battery":
                return Category.BATTERY;
            case "SPen":
                return S_PEN;
            case "Sensor":
                return SENSORS;
            case "Payment":
                return PAYMENT;
            case "Security":
                return SECURITY;
        }
        return Category.ERROR;
    }
}
