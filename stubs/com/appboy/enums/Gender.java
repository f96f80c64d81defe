package com.appboy.enums;

/**
 * Stand-in for Appboy's Gender (marketing SDK, not served): a user's gender.
 */
public enum Gender {
    MALE, FEMALE
}
