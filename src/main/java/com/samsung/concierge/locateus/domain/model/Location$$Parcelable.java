/*
 * Flattens a Location into a Parcel and rebuilds it, in Parceler's identity-tracking scheme. write
 * puts an identity int first, then every field in a fixed order, and read consumes the same
 * sequence in the same order. An instance already written in the same parcel is written as its
 * identity alone, and read hands back the instance it already built for that identity, so repeated
 * references come back as one object. The wrapper itself only holds the Location that getParcel
 * returns.
 */
package com.samsung.concierge.locateus.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Merchant;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcelable wrapper for Location, in Parceler's generated style: an identity int, then the fields
 * in declaration order (category ids as a count, -1 for null, then the ints).
 */
public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<Location>
{

    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>()
    {

        @Override
        public Location$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level read starts with a fresh identity map, matching the fresh map
            // writeToParcel uses.
            return new Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size)
        {
            return new Location$$Parcelable[size];
        }
    };
    private Location location$$0;

    public Location$$Parcelable(Location location)
    {
        location$$0 = location;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(location$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Location location, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet written here; a known one is written as its
        // identity only, with no fields after it.
        int identity = identityMap.getKey(location);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        }
        else
        {
            // put assigns the new identity, which is written ahead of the fields; read registers
            // the rebuilt object under it.
            parcel.writeInt(identityMap.put(location));
            parcel.writeLong(location.id);
            parcel.writeString(location.name);
            parcel.writeString(location.address);
            parcel.writeString(location.city);
            parcel.writeString(location.state);
            parcel.writeString(location.country);
            parcel.writeString(location.phoneNumber);
            parcel.writeString(location.website);
            // A null array is written in a form that createStringArray reads back as null.
            parcel.writeStringArray(location.openingHours);
            parcel.writeDouble(location.latitude);
            parcel.writeDouble(location.longitude);
            parcel.writeLong(location.locid);
            // Booleans go as 1 or 0 and come back true only for 1.
            parcel.writeInt(location.serviceCentre ? 1 : 0);
            parcel.writeInt(location.isPlaceHolderRow ? 1 : 0);
            parcel.writeFloat(location.distance);
            // The count keeps null and empty apart: null writes -1 and reads back as null, an
            // empty list writes 0, and [3, 7] writes 2, 3, 7.
            if (location.location_category_ids == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(location.location_category_ids.size());
                for (Integer categoryId : location.location_category_ids)
                {
                    // Each element is unboxed, so every id in the list must be non-null.
                    parcel.writeInt(categoryId);
                }
            }
            // Deal and Merchant are written through their own Parcelable code; read supplies their
            // class loaders.
            parcel.writeParcelable(location.deal, flags);
            parcel.writeParcelable(location.merchant, flags);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Location getParcel()
    {
        return location$$0;
    }

    public static Location read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is always the identity that write put ahead of the fields.
        int identity = parcel.readInt();
        Location result;
        if (identityMap.containsKey(identity))
        {
            // A known identity returns the instance already read; one still only reserved means an
            // instance is being built inside itself, and reading stops with an error.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            result = (Location) identityMap.get(identity);
        }
        else
        {
            // The empty Location is registered before its fields are read, so nested references to
            // it resolve to this same object.
            int reservation = identityMap.reserve();
            Location location = new Location();
            identityMap.put(reservation, location);
            // The order here must match write exactly; a field added to or moved in one method has
            // to change in the other.
            location.id = parcel.readLong();
            location.name = parcel.readString();
            location.address = parcel.readString();
            location.city = parcel.readString();
            location.state = parcel.readString();
            location.country = parcel.readString();
            location.phoneNumber = parcel.readString();
            location.website = parcel.readString();
            location.openingHours = parcel.createStringArray();
            location.latitude = parcel.readDouble();
            location.longitude = parcel.readDouble();
            location.locid = parcel.readLong();
            location.serviceCentre = parcel.readInt() == 1;
            location.isPlaceHolderRow = parcel.readInt() == 1;
            location.distance = parcel.readFloat();
            int size = parcel.readInt();
            // Only -1 is written for null, so any negative count leaves the list null.
            if (size >= 0)
            {
                location.location_category_ids = new ArrayList<>(size);
                for (int i = 0; i < size; i++)
                {
                    location.location_category_ids.add(parcel.readInt());
                }
            }
            location.deal = parcel.readParcelable(Deal.class.getClassLoader());
            location.merchant = parcel.readParcelable(Merchant.class.getClassLoader());
            result = location;
            // Registered under the written identity so later references in the same parcel get
            // this object.
            identityMap.put(identity, result);
        }
        return result;
    }

}
