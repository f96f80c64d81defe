/*
 * Turns an AppointmentSchedule into Parcel data and back, so it can move through Android
 * Parcelable channels. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * delegate to the static write and read. Those static methods can also be called with a shared
 * collection, so an object met twice is written once and rebuilt as the same instance. write and
 * read must handle the fields in exactly the same order, because the parcel holds only raw values
 * with no names.
 */
package com.samsung.concierge.appointment.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppointmentSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<AppointmentSchedule>
{

    /**
     * The wrapped schedule; getParcel returns this same reference.
     */
    private com.samsung.concierge.appointment.domain.model.AppointmentSchedule appointmentSchedule;
    public static final Creator<AppointmentSchedule$$Parcelable> CREATOR = new Creator<AppointmentSchedule$$Parcelable>() {


        // Each top-level read gets its own identity map, so shared references are only resolved
        // within one unparcelling pass.
        public AppointmentSchedule$$Parcelable createFromParcel(Parcel parcel) {
            return new AppointmentSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AppointmentSchedule$$Parcelable[] newArray(int size) {
            return new AppointmentSchedule$$Parcelable[size] ;
        }

    } ;

    public AppointmentSchedule$$Parcelable(com.samsung.concierge.appointment.domain.model.AppointmentSchedule schedule) {
        appointmentSchedule = schedule;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(appointmentSchedule, parcel, flags, new IdentityCollection());
    }

    public static void write(com.samsung.concierge.appointment.domain.model.AppointmentSchedule schedule, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // If this collection has already seen this exact object, only its key is written. For
        // example, writing the same schedule twice with one collection gives the full record once
        // and then just the int key.
        int identity = identityCollection.getKey(schedule);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key comes first so that read can tell a full record from a back-reference.
        parcel.writeInt(identityCollection.put(schedule));
        // From here on the field order is the parcel format. Moving one line without the matching
        // line in read shifts every later value, for instance putting the phone number into
        // customerName.
        parcel.writeSerializable(schedule.scheduleTime);
        parcel.writeInt(schedule.branchId);
        parcel.writeString(schedule.bookedCount);
        parcel.writeString(schedule.customerName);
        parcel.writeString(schedule.scheduleStartTime);
        parcel.writeString(schedule.customerPhoneNo);
        parcel.writeString(schedule.scheduleDateString);
        parcel.writeInt(schedule.slotCount);
        parcel.writeString(schedule.customerId);
        parcel.writeSerializable(schedule.scheduleDate);
        parcel.writeLong(schedule.slotId);
        parcel.writeInt(schedule.serviceId);
        parcel.writeLong(schedule.scheduleId);
        parcel.writeString(schedule.scheduleEndTime);
    }

    /**
     * Zero means the contents carry no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.samsung.concierge.appointment.domain.model.AppointmentSchedule getParcel() {
        return appointmentSchedule;
    }

    public static com.samsung.concierge.appointment.domain.model.AppointmentSchedule read(Parcel parcel, IdentityCollection identityCollection) {
        AppointmentSchedule schedule;
        int identity = parcel.readInt();
        // A key already in the collection means a back-reference. If that key is still only
        // reserved, the object is mid-construction, so the read stops instead of returning a
        // half-built instance.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            schedule =  ((com.samsung.concierge.appointment.domain.model.AppointmentSchedule) identityCollection.get(identity));
        } else {
            // The empty instance is registered under a reserved key before its fields are read.
            // After all fields are set it is also stored under the identity taken from the parcel.
            int key = identityCollection.reserve();
            schedule = new com.samsung.concierge.appointment.domain.model.AppointmentSchedule();
            identityCollection.put(key, schedule);
            schedule.scheduleTime = ((Date) parcel.readSerializable());
            schedule.branchId = parcel.readInt();
            schedule.bookedCount = parcel.readString();
            schedule.customerName = parcel.readString();
            schedule.scheduleStartTime = parcel.readString();
            schedule.customerPhoneNo = parcel.readString();
            schedule.scheduleDateString = parcel.readString();
            schedule.slotCount = parcel.readInt();
            schedule.customerId = parcel.readString();
            schedule.scheduleDate = ((Date) parcel.readSerializable());
            schedule.slotId = parcel.readLong();
            schedule.serviceId = parcel.readInt();
            schedule.scheduleId = parcel.readLong();
            schedule.scheduleEndTime = parcel.readString();
            identityCollection.put(identity, schedule);
        }
        return schedule;
    }

}
