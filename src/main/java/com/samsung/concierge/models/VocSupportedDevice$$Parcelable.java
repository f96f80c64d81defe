/*
 * Moves a VocSupportedDevice through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * create a fresh IdentityCollection each time and call the static write and read, which share one
 * layout: an identity int, then model_name, model_no, and supported_os as a string list. An
 * instance already seen in the same IdentityCollection is written as its id alone and read back as
 * the existing object. Because the list is rebuilt with createStringArrayList, the object that
 * comes back holds an ArrayList whatever List type was written.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VocSupportedDevice$$Parcelable
    implements Parcelable, ParcelWrapper<VocSupportedDevice>
{

    public static final Parcelable.Creator<VocSupportedDevice$$Parcelable> CREATOR = new Parcelable.Creator<VocSupportedDevice$$Parcelable>()
    {

        @Override
        public VocSupportedDevice$$Parcelable createFromParcel(Parcel parcel)
        {
            return new VocSupportedDevice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VocSupportedDevice$$Parcelable[] newArray(int size)
        {
            return new VocSupportedDevice$$Parcelable[size];
        }
    };
    private VocSupportedDevice vocSupportedDevice$$0;

    public VocSupportedDevice$$Parcelable(VocSupportedDevice vocsupporteddevice)
    {
        vocSupportedDevice$$0 = vocsupporteddevice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(vocSupportedDevice$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VocSupportedDevice vocsupporteddevice, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 from getKey means this instance has no id yet in identityMap.
        int identity = identityMap.getKey(vocsupporteddevice);
        if (identity != -1)
        {
            // Already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        }
        else
        {
            // The fields follow the identity in the order read() takes them back.
            parcel.writeInt(identityMap.put(vocsupporteddevice));
            parcel.writeString(vocsupporteddevice.model_name);
            parcel.writeString(vocsupporteddevice.model_no);
            // writeStringList records the list length and then each string. A null list is marked
            // so that createStringArrayList returns null on the read side.
            parcel.writeStringList(vocsupporteddevice.supported_os);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public VocSupportedDevice getParcel()
    {
        return vocSupportedDevice$$0;
    }

    public static VocSupportedDevice read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        VocSupportedDevice result;
        // A recorded id means the device object was already rebuilt and is reused by reference.
        if (identityMap.containsKey(identity))
        {
            // A reserved id is still under construction. Reading it again is treated as an
            // instance loop and stops with an exception.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (VocSupportedDevice) identityMap.get(identity);
        }
        else
        {
            // The instance is placed under a reservation before any field is read, so it counts as
            // in progress until the final put.
            int reservation = identityMap.reserve();
            VocSupportedDevice vocsupporteddevice = new VocSupportedDevice();
            identityMap.put(reservation, vocsupporteddevice);
            vocsupporteddevice.model_name = parcel.readString();
            vocsupporteddevice.model_no = parcel.readString();
            // This yields a new ArrayList of the strings. With a single device written through
            // writeToParcel, the parcel holds the id, the two strings, then the list.
            vocsupporteddevice.supported_os = parcel.createStringArrayList();
            result = vocsupporteddevice;
            // Recording the object under the parcel's id lets repeated references within the same
            // read share it.
            identityMap.put(identity, result);
        }
        return result;
    }

}
