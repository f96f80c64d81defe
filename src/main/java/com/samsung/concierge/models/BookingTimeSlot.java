/*
 * One bookable time slot read from the JSON keys time, available and timeDisplay; timeZone and
 * isConverted are set only by callers after construction, and toString leaves both out.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

public class BookingTimeSlot {
    @SerializedName("time")
    public String time;

    @SerializedName("available")
    public int available;

    @SerializedName("timeDisplay")
    public String timeDisplay;

    public String timeZone;

    public boolean isConverted = false;

    public BookingTimeSlot(String time, String timeDisplay, int available) {
        this.time = time;
        this.timeDisplay = timeDisplay;
        this.available = available;
    }

    @Override
    public String toString() {
        return "BookingTimeSlot{" +
                "time='" + time + '\'' +
                ", timeDisplay='" + timeDisplay + '\'' +
                ", available='" + String.valueOf(available) + '\'' +
                '}';
    }
}
