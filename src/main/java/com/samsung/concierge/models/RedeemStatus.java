/*
 * Maps lowercase status strings to constants. fromString scans the values for an exact,
 * case-sensitive match, so null, "OK" or any unknown string yields INVALID.
 */
package com.samsung.concierge.models;

public enum RedeemStatus {

    OK("ok"),

    NEW("new"),

    AVAILABLE("available"),

    REDEEMED("redeemed"),

    OVERLIMIT("overlimit"),

    REFETCHED("refetched"),

    EXPIRED("expired"),

    EXHAUSTED("exhausted"),

    INVALID("invalid"); // Fallback for unknown status strings

    private String type;

    private RedeemStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public static RedeemStatus fromString(String type) {
        // The scan runs over every constant on each call; getType is never null, so equals(null)
        // is false and a null argument falls through to INVALID.
        for (RedeemStatus status : RedeemStatus.values()) {

            if (status.getType().equals(type)) {
                return status;
            }
        }

        return RedeemStatus.INVALID;
    }
}
