/*
 * A bookable time slot from JSON that can be checked for free places, sorted by time and copied.
 * Gson maps JSON keys onto the package-private fields, and the AvailableSchedule$$Parcelable
 * wrapper reads and writes those fields directly. isAvailable compares capacity with bookings,
 * compareTo orders by scheduleTime, and clone makes a shallow copy.
 */
package com.samsung.concierge.appointment.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class AvailableSchedule implements Cloneable, Comparable{
    @SerializedName("service_id")
    int serviceId;
    @SerializedName("schedule_time")
    Date scheduleTime;
    @SerializedName("booked_count")
    int bookedCount;
    @SerializedName("branch_id")
    int branchId;
    @SerializedName("schedule_start_time")
    String scheduleStartTime;
    @SerializedName("schedule_date_string")
    String scheduleDateString;
    @SerializedName("schedule_date")
    Date scheduleDate;
    @SerializedName("slot_id")
    long slotId;
    @SerializedName("slot_count")
    int slotCount;
    @SerializedName("schedule_id")
    long scheduleId;
    @SerializedName("schedule_end_time")
    String scheduleEndTime;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Date getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(Date scheduleTime) {
        this.scheduleTime = scheduleTime;
    }


    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public int getBookedCount() {
        return bookedCount;
    }

    public void setBookedCount(int bookedCount) {
        this.bookedCount = bookedCount;
    }

    public String getScheduleDateString() {
        return scheduleDateString;
    }

    public void setScheduleDateString(String scheduleDateString) {
        this.scheduleDateString = scheduleDateString;
    }


    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }


    public String getScheduleStartTime() {
        return scheduleStartTime;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }


    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }


    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * True whenever the two counts differ. slotCount 3 with bookedCount 1 gives true and 3 with 3
     * gives false. 3 with 4 also gives true, because the test is inequality, not less-than.
     */
    public boolean isAvailable(){
        return this.slotCount != this.bookedCount;
    }

    @Override
    public int compareTo(Object o) {
        // A null argument returns 1, so this object sorts after null. Otherwise scheduleTime is
        // compared: a non-AvailableSchedule argument throws ClassCastException, and a null
        // scheduleTime on either side throws NullPointerException.
        return (null == o) ? 1 : this.scheduleTime.compareTo(((AvailableSchedule)o).getScheduleTime());
    }


    @Override
    public Object clone() {
        // Object.clone copies field values, so the copy shares the same Date instances with the
        // original. The catch falls back to a new instance with every field at its default.
        AvailableSchedule cloneObj;
        try {
            cloneObj = (AvailableSchedule) super.clone();
        } catch (CloneNotSupportedException e) {
            cloneObj = new AvailableSchedule();
        }

        return cloneObj;
    }
}
