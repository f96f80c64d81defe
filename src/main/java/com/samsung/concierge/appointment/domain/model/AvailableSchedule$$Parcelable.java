/*
 * Converts an AvailableSchedule to Parcel data and back for Android Parcelable transport. CREATOR
 * and writeToParcel each begin with a new IdentityCollection and call the static read and write.
 * Those methods track objects already handled, so a repeated reference is stored as a key and
 * restored as the same instance. write and read list the same eleven fields in the same order; the
 * parcel carries no field names, so that order is the whole format.
 */
package com.samsung.concierge.appointment.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailableSchedule$$Parcelable
    implements Parcelable, ParcelWrapper<AvailableSchedule>
{

    private com.samsung.concierge.appointment.domain.model.AvailableSchedule availableSchedule;
    public static final Creator<AvailableSchedule$$Parcelable> CREATOR = new Creator<AvailableSchedule$$Parcelable>() {


        // A fresh identity map per call keeps back-references inside one unparcelling pass.
        public AvailableSchedule$$Parcelable createFromParcel(Parcel parcel) {
            return new AvailableSchedule$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AvailableSchedule$$Parcelable[] newArray(int size) {
            return new AvailableSchedule$$Parcelable[size] ;
        }

    } ;

    public AvailableSchedule$$Parcelable(com.samsung.concierge.appointment.domain.model.AvailableSchedule schedule) {
        availableSchedule = schedule;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(availableSchedule, parcel, flags, new IdentityCollection());
    }

    public static void write(com.samsung.concierge.appointment.domain.model.AvailableSchedule schedule, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this object was already written with this collection, so only
        // the key goes out.
        int identity = identityCollection.getKey(schedule);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(schedule));
        parcel.writeSerializable(schedule.scheduleTime);
        parcel.writeInt(schedule.branchId);
        parcel.writeString(schedule.scheduleDateString);
        parcel.writeInt(schedule.slotCount);
        parcel.writeSerializable(schedule.scheduleDate);
        parcel.writeLong(schedule.slotId);
        // bookedCount is an int here and written with writeInt, unlike the String in the
        // appointment wrapper. The read side must use readInt at the same position.
        parcel.writeInt(schedule.bookedCount);
        parcel.writeInt(schedule.serviceId);
        parcel.writeLong(schedule.scheduleId);
        parcel.writeString(schedule.scheduleEndTime);
        parcel.writeString(schedule.scheduleStartTime);
    }

    public int describeContents() {
        return 0;
    }

    public com.samsung.concierge.appointment.domain.model.AvailableSchedule getParcel() {
        return availableSchedule;
    }

    public static com.samsung.concierge.appointment.domain.model.AvailableSchedule read(Parcel parcel, IdentityCollection identityCollection) {
        AvailableSchedule schedule;
        int identity = parcel.readInt();
        // A reserved key marks an object still being built. Meeting it again means a reference
        // loop, so reading stops with an exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            schedule =  ((com.samsung.concierge.appointment.domain.model.AvailableSchedule) identityCollection.get(identity));
        } else {
            // The empty instance is registered under a reserved key before its fields are read.
            // Once they are all read, it is also stored under the parcel's identity so that later
            // back-references return it.
            int key = identityCollection.reserve();
            schedule = new com.samsung.concierge.appointment.domain.model.AvailableSchedule();
            identityCollection.put(key, schedule);
            schedule.scheduleTime = ((Date) parcel.readSerializable());
            schedule.branchId = parcel.readInt();
            schedule.scheduleDateString = parcel.readString();
            schedule.slotCount = parcel.readInt();
            schedule.scheduleDate = ((Date) parcel.readSerializable());
            schedule.slotId = parcel.readLong();
            schedule.bookedCount = parcel.readInt();
            schedule.serviceId = parcel.readInt();
            schedule.scheduleId = parcel.readLong();
            schedule.scheduleEndTime = parcel.readString();
            schedule.scheduleStartTime = parcel.readString();
            identityCollection.put(identity, schedule);
        }
        return schedule;
    }

}
