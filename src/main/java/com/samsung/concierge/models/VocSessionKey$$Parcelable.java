/*
 * Lets a VocSessionKey travel through an Android Parcel. Both entry points, writeToParcel and
 * CREATOR.createFromParcel, start a new IdentityCollection and delegate to the static write and
 * read. The layout is an identity int, then sessionKey as a string, then expiryTime as a long, and
 * read takes them back in exactly that order. Swapping the writeString and writeLong calls without
 * changing read would misread the parcel.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VocSessionKey$$Parcelable
    implements Parcelable, ParcelWrapper<VocSessionKey>
{

    public static final Parcelable.Creator<VocSessionKey$$Parcelable> CREATOR = new Parcelable.Creator<VocSessionKey$$Parcelable>()
    {

        @Override
        public VocSessionKey$$Parcelable createFromParcel(Parcel parcel)
        {
            return new VocSessionKey$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VocSessionKey$$Parcelable[] newArray(int size)
        {
            return new VocSessionKey$$Parcelable[size];
        }
    };
    private VocSessionKey vocSessionKey$$0;

    public VocSessionKey$$Parcelable(VocSessionKey vocsessionkey)
    {
        vocSessionKey$$0 = vocsessionkey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(vocSessionKey$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VocSessionKey vocsessionkey, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // An unseen key yields -1 from getKey. A key written earlier through the same identityMap
        // yields its id.
        int identity = identityMap.getKey(vocsessionkey);
        if (identity != -1)
        {
            // Already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        }
        else
        {
            // The id from put is written first. The fields follow only on this first appearance.
            // Parcel keeps a null sessionKey as null, so it reads back as null and not as its
            // declared default.
            parcel.writeInt(identityMap.put(vocsessionkey));
            parcel.writeString(vocsessionkey.sessionKey);
            parcel.writeLong(vocsessionkey.expiryTime);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public VocSessionKey getParcel()
    {
        return vocSessionKey$$0;
    }

    public static VocSessionKey read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        VocSessionKey result;
        // An id already in the map points to an instance rebuilt earlier in this parcel, and that
        // instance is reused.
        if (identityMap.containsKey(identity))
        {
            // A reserved id marks an object whose read has started but not finished. Meeting it
            // again is reported as a loop.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (VocSessionKey) identityMap.get(identity);
        }
        else
        {
            // Reserving and filling a slot before reading any fields marks this instance as being
            // built.
            int reservation = identityMap.reserve();
            VocSessionKey vocsessionkey = new VocSessionKey();
            identityMap.put(reservation, vocsessionkey);
            vocsessionkey.sessionKey = parcel.readString();
            vocsessionkey.expiryTime = parcel.readLong();
            result = vocsessionkey;
            // Mapping the parcel's id to the finished object lets later references to that id
            // return this instance.
            identityMap.put(identity, result);
        }
        return result;
    }

}
