/*
 * Writes a LocationCategory to a Parcel and rebuilds it. It uses an IdentityCollection so that an
 * instance already written in the same pass goes out as its key alone. write and read must mirror
 * each other: the identity int, then id, then categoryText. CREATOR starts every read with an
 * empty map, and writeToParcel starts every write with one.
 */
package com.samsung.concierge.locateus.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for LocationCategory, in Parceler's generated style: an identity int, then
 * the fields in declaration order.
 */
public class LocationCategory$$Parcelable
    implements Parcelable, ParcelWrapper<LocationCategory>
{

    /**
     * Android calls this to rebuild the wrapper; each parcel is read with a new
     * IdentityCollection, so keys never carry over between parcels.
     */
    public static final Parcelable.Creator<LocationCategory$$Parcelable> CREATOR = new Parcelable.Creator<LocationCategory$$Parcelable>()
    {

        @Override
        public LocationCategory$$Parcelable createFromParcel(Parcel parcel)
        {
            return new LocationCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationCategory$$Parcelable[] newArray(int size)
        {
            return new LocationCategory$$Parcelable[size];
        }
    };
    /**
     * Held as given, not copied; getParcel returns this same reference.
     */
    private LocationCategory locationCategory$$0;

    public LocationCategory$$Parcelable(LocationCategory locationCategory)
    {
        locationCategory$$0 = locationCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(locationCategory$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A key found in identityMap means this instance was written earlier in this pass, so only
     * that key goes out. Otherwise put assigns a new key, which precedes the fields. Example: the
     * same category written twice gives key, id, text, then the key alone.
     */
    public static void write(LocationCategory locationCategory, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(locationCategory);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            parcel.writeInt(identityMap.put(locationCategory));
            parcel.writeInt(locationCategory.id);
            parcel.writeString(locationCategory.categoryText);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public LocationCategory getParcel()
    {
        return locationCategory$$0;
    }

    /**
     * The identity comes first; a known one returns the instance already built. A new one reserves
     * a slot, creates the object and stores it under the reservation, then under the read identity
     * once its fields are filled.
     */
    public static LocationCategory read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        LocationCategory result;
        if (identityMap.containsKey(identity))
        {
            // A key still reserved belongs to an object that is still being built, so the data
            // loops back on itself and reading stops.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (LocationCategory) identityMap.get(identity);
        }
        else
        {
            int reservation = identityMap.reserve();
            LocationCategory locationCategory = new LocationCategory();
            identityMap.put(reservation, locationCategory);
            // These reads must keep write's order: id, then categoryText.
            locationCategory.id = parcel.readInt();
            locationCategory.categoryText = parcel.readString();
            result = locationCategory;
            identityMap.put(identity, result);
        }
        return result;
    }

}
