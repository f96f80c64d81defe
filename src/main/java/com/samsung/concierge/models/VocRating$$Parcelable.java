/*
 * Wraps a VocRating so Android can carry it in a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * or read. Those two methods must agree on one layout: an identity int, then rating, then
 * ratingReason. Because both take the IdentityCollection as a parameter, a caller that passes one
 * collection across several calls writes a repeated instance only once and reads it back as the
 * same object.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VocRating$$Parcelable
    implements Parcelable, ParcelWrapper<VocRating>
{

    public static final Parcelable.Creator<VocRating$$Parcelable> CREATOR = new Parcelable.Creator<VocRating$$Parcelable>()
    {

        @Override
        public VocRating$$Parcelable createFromParcel(Parcel parcel)
        {
            return new VocRating$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VocRating$$Parcelable[] newArray(int size)
        {
            return new VocRating$$Parcelable[size];
        }
    };
    private VocRating vocRating$$0;

    public VocRating$$Parcelable(VocRating vocrating)
    {
        vocRating$$0 = vocrating;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(vocRating$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(VocRating vocrating, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet recorded in identityMap, and its earlier id
        // otherwise.
        int identity = identityMap.getKey(vocrating);
        if (identity != -1)
        {
            // Already written: only its identity goes into the parcel
            parcel.writeInt(identity);
        }
        else
        {
            // put records the instance and returns its new id. A second write of the same object
            // with the same identityMap then emits only that id.
            parcel.writeInt(identityMap.put(vocrating));
            parcel.writeInt(vocrating.rating);
            parcel.writeString(vocrating.ratingReason);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public VocRating getParcel()
    {
        return vocRating$$0;
    }

    public static VocRating read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        VocRating result;
        // A known id means this object was already read from the parcel, so the earlier instance
        // is returned instead of a copy.
        if (identityMap.containsKey(identity))
        {
            // A reserved id belongs to an object whose fields are still being read, so reaching it
            // again would return a half-built object.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (VocRating) identityMap.get(identity);
        }
        else
        {
            // The new instance is registered before its fields are read, so any nested lookup
            // during the read finds it marked as in progress.
            int reservation = identityMap.reserve();
            VocRating vocrating = new VocRating();
            identityMap.put(reservation, vocrating);
            vocrating.rating = parcel.readInt();
            vocrating.ratingReason = parcel.readString();
            result = vocrating;
            // The instance is stored under the id taken from the parcel, so a later occurrence of
            // that id resolves to this same object.
            identityMap.put(identity, result);
        }
        return result;
    }

}
