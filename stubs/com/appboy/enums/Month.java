package com.appboy.enums;

/**
 * Stand-in for Appboy's Month (marketing SDK, not served): a month of the year.
 */
public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
}
