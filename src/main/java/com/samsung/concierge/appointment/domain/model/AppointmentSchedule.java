/*
 * Holds one booked appointment slot as read from JSON and passed between screens. Gson's
 * @SerializedName maps each snake_case JSON key to a field. @Parcel lets the
 * AppointmentSchedule$$Parcelable wrapper copy the fields directly, which relies on the fields
 * being package-private and on the implicit no-argument constructor. Beyond that, the class is
 * plain getters and setters that accept any value without checks.
 */
package com.samsung.concierge.appointment.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class AppointmentSchedule {
    @SerializedName("service_id")
    int serviceId;
    /**
     * scheduleTime and scheduleDate are Date objects, and the getters hand out the stored
     * instance. Changing a returned Date therefore changes this schedule too.
     */
    @SerializedName("schedule_time")
    Date scheduleTime;
    @SerializedName("branch_id")
    int branchId;
    /**
     * Kept as a String here, while AvailableSchedule reads the same JSON key into an int.
     */
    @SerializedName("booked_count")
    String bookedCount;
    @SerializedName("customer_name")
    String customerName;
    /**
     * Start and end times are plain strings; this class neither parses nor checks them.
     */
    @SerializedName("schedule_start_time")
    String scheduleStartTime;
    @SerializedName("customer_phone_no")
    String customerPhoneNo;
    @SerializedName("schedule_date_string")
    String scheduleDateString;
    @SerializedName("slot_count")
    int slotCount;
    /**
     * scheduleId and slotId are long while serviceId, branchId and slotCount are int. The parcel
     * wrapper uses writeLong and writeInt to match, so changing a type here means changing the
     * wrapper too.
     */
    @SerializedName("schedule_id")
    long scheduleId;
    @SerializedName("customer_id")
    String customerId;
    @SerializedName("schedule_date")
    Date scheduleDate;
    @SerializedName("slot_id")
    long slotId;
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


    public String getCustomerPhoneNo() {
        return customerPhoneNo;
    }

    public void setCustomerPhoneNo(String customerPhoneNo) {
        this.customerPhoneNo = customerPhoneNo;
    }


    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getScheduleEndTime() {
        return scheduleEndTime;
    }

    public void setScheduleEndTime(String scheduleEndTime) {
        this.scheduleEndTime = scheduleEndTime;
    }

    public String getBookedCount() {
        return bookedCount;
    }

    public void setBookedCount(String bookedCount) {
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Date getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(Date scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

}
