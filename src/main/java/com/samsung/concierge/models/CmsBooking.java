/*
 * Plain holder for a booking with snake_case field names and no annotations, so any JSON mapping
 * relies on the field names themselves. Booking(CmsBooking) copies most of these into Booking's
 * camelCase fields; id and user_id are not carried over.
 */
package com.samsung.concierge.models;

public class CmsBooking {
    public long id;
    public long engagis_booking_id;
    public long user_id;
    public long location_id;
    public String first_name;
    public String last_name;
    public String email;
    public String phone;
    public String booking_reference;
    public String booking_reason;
    public String booking_summary;
    public String booking_status;
    public String date_time_booking;
    public String date_time_cancelled;
    public boolean cancelled;
    public boolean opt_in;
    public String created_at;
    public String updated_at;
    public String store_code;

    /**
     * Lists every field, including id and user_id, which the Booking conversion drops.
     */
    @Override
    public String toString() {
        return "CmsBooking{" +
                "id='" + String.valueOf(id) + '\'' +
                "engagis_booking_id='" + String.valueOf(engagis_booking_id) + '\'' +
                "user_id='" + String.valueOf(user_id) + '\'' +
                "location_id='" + String.valueOf(location_id) + '\'' +
                "first_name='" + first_name + '\'' +
                "last_name='" + last_name + '\'' +
                "email='" + email + '\'' +
                "phone='" + phone + '\'' +
                "booking_reference='" + booking_reference + '\'' +
                "booking_reason='" + booking_reason + '\'' +
                "booking_summary='" + booking_summary + '\'' +
                "booking_status='" + booking_status + '\'' +
                "date_time_booking='" + date_time_booking + '\'' +
                "date_time_cancelled='" + date_time_cancelled + '\'' +
                "cancelled='" + cancelled + '\'' +
                "opt_in='" + opt_in + '\'' +
                "created_at='" + created_at + '\'' +
                "updated_at='" + updated_at + '\'' +
                "store_code='" + store_code + '\'' +
                '}';
    }
}
