/*
 * Serializable booking record whose fields Gson maps from camelCase JSON keys; it can also be
 * built from a snake_case CmsBooking by copying field by field. toString prints the copied fields
 * plus bookingDate, leaving out id, state and bookingNotes.
 */
package com.samsung.concierge.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Booking implements Serializable {
    @SerializedName("id")
    public long id;

    /**
     * Separate from id: the CmsBooking constructor fills this one from the source's
     * engagis_booking_id and never touches id.
     */
    @SerializedName("engagis_booking_id")
    public long engagis_booking_id;
    @SerializedName("locationId")
    public long locationId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    /**
     * optIn and cancelled are primitives, so they read as false when the key is absent or the
     * booking came from the no-argument constructor.
     */
    @SerializedName("optIn")
    public boolean optIn;
    @SerializedName("bookingReference")
    public String bookingReference;
    @SerializedName("bookingReason")
    public String bookingReason;
    @SerializedName("bookingSummary")
    public String bookingSummary;
    @SerializedName("bookingStatus")
    public String bookingStatus;
    @SerializedName("dateTimeCreated")
    public String dateTimeCreated;
    @SerializedName("dateTimeBooking")
    public String dateTimeBooking;
    /**
     * The only typed date field; the other date-time fields stay as raw strings with no parsing
     * here, and the CmsBooking constructor leaves this one null.
     */
    @SerializedName("bookingDate")
    public Date bookingDate;
    @SerializedName("state")
    public String state;
    @SerializedName("dateTimeCancelled")
    public String dateTimeCancelled;
    @SerializedName("cancelled")
    public boolean cancelled;
    @SerializedName("lastUpdatedDateTime")
    public String lastUpdatedDateTime;
    @SerializedName("storeCode")
    public String storeCode;
    /**
     * Nothing in this class creates the list, so it is null unless JSON supplies it.
     */
    @SerializedName("bookingNotes")
    public ArrayList<String> bookingNotes;


    public Booking() {
    }

    /**
     * Copies CmsBooking fields by name, e.g. location_id to locationId, created_at to
     * dateTimeCreated and updated_at to lastUpdatedDateTime; id, bookingDate, state and
     * bookingNotes are not copied and keep their defaults, so a converted booking reports id 0. A
     * null cmsBooking throws NullPointerException at the first read.
     */
    public Booking(CmsBooking cmsBooking){
        this.locationId = cmsBooking.location_id;
        this.firstName = cmsBooking.first_name;
        this.lastName = cmsBooking.last_name;
        this.phone = cmsBooking.phone;
        this.email = cmsBooking.email;
        this.optIn = cmsBooking.opt_in;
        this.bookingSummary = cmsBooking.booking_summary;
        this.bookingReference = cmsBooking.booking_reference;
        this.bookingReason = cmsBooking.booking_reason;
        this.bookingStatus = cmsBooking.booking_status;
        this.dateTimeCreated = cmsBooking.created_at;
        this.dateTimeBooking = cmsBooking.date_time_booking;
        this.dateTimeBooking = cmsBooking.date_time_booking;
        this.dateTimeCancelled = cmsBooking.date_time_cancelled;
        this.lastUpdatedDateTime = cmsBooking.updated_at;
        this.engagis_booking_id = cmsBooking.engagis_booking_id;
        this.cancelled = cmsBooking.cancelled;
        this.storeCode = cmsBooking.store_code;
    }

    @Override
    public String toString() {
        return "Booking{" +
                " locationId='" + locationId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", optIn='" + optIn + '\'' +
                ", bookingSummary='" + bookingSummary + '\'' +
                ", bookingReference='" + bookingReference + '\'' +
                ", bookingReason='" + bookingReason + '\'' +
                ", bookingStatus='" + bookingStatus + '\'' +
                ", dateTimeCreated='" + dateTimeCreated + '\'' +
                ", dateTimeBooking='" + dateTimeBooking + '\'' +
                ", dateTimeCancelled='" + dateTimeCancelled + '\'' +
                ", lastUpdatedDateTime='" + lastUpdatedDateTime + '\'' +
                ", engagis_booking_id='" + engagis_booking_id + '\'' +
                ", cancelled='" + cancelled + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", bookingDate='" + bookingDate + '\'' +
                '}';
    }
}
