/*
 * Wraps one CountryHistory so Android can move it through a Parcel. writeToParcel hands off to the
 * static write, which puts an identity key followed by the fields. The static read takes them back
 * in the same order, and CREATOR calls read when unparcelling. One IdentityCollection is shared by
 * the nested User$$Parcelable calls, so an object reached twice in the same graph is written once
 * in full and later only as its key, and it comes back as a single shared instance.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountryHistory$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.CountryHistory>
{

    private com.samsung.concierge.models.CountryHistory countryHistory$$0;
    /**
     * Each top-level unparcel starts with an empty IdentityCollection, so identity sharing only
     * applies within one parcelled graph.
     */
    public final static Creator<com.samsung.concierge.models.CountryHistory$$Parcelable> CREATOR = new Creator<com.samsung.concierge.models.CountryHistory$$Parcelable>() {


        public com.samsung.concierge.models.CountryHistory$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new com.samsung.concierge.models.CountryHistory$$Parcelable(com.samsung.concierge.models.CountryHistory$$Parcelable.read(parcel$$6, new IdentityCollection()));
        }

        public com.samsung.concierge.models.CountryHistory$$Parcelable[] newArray(int size) {
            return new com.samsung.concierge.models.CountryHistory$$Parcelable[size] ;
        }

    }
    ;

    public CountryHistory$$Parcelable(com.samsung.concierge.models.CountryHistory countryHistory$$2) {
        countryHistory$$0 = countryHistory$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(countryHistory$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A key already present means this object was written earlier in the graph, so only that int
     * goes out. Otherwise put assigns a new key, which is written first, followed by date,
     * country, id and user. read must consume them in exactly this order.
     */
    public static void write(com.samsung.concierge.models.CountryHistory countryHistory$$5, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        int key = identityMap$$1 .getKey(countryHistory$$5);
        if (key != -1) {
            parcel$$3 .writeInt(key);
        } else {
            parcel$$3 .writeInt(identityMap$$1 .put(countryHistory$$5));
            parcel$$3 .writeString(countryHistory$$5 .date);
            parcel$$3 .writeString(countryHistory$$5 .country);
            parcel$$3 .writeInt(countryHistory$$5 .id);
            // Passing the same identity map means a User referenced by several histories is
            // written in full only once.
            com.samsung.concierge.models.User$$Parcelable.write(countryHistory$$5 .user, parcel$$3, flags, identityMap$$1);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.samsung.concierge.models.CountryHistory getParcel() {
        return countryHistory$$0;
    }

    /**
     * The leading int decides the path: a known key returns the object already built, and an
     * unknown key builds a new one from the fields that follow.
     */
    public static com.samsung.concierge.models.CountryHistory read(Parcel parcel$$7, IdentityCollection identityMap$$7) {
        int id$$3 = parcel$$7 .readInt();
        com.samsung.concierge.models.CountryHistory countryHistory$$4;
        if (identityMap$$7 .containsKey(id$$3)) {
            // A reserved key belongs to an object that is still being built, so reaching it again
            // means a cycle that cannot be resolved.
            if (identityMap$$7 .isReserved(id$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            countryHistory$$4 = ((com.samsung.concierge.models.CountryHistory) identityMap$$7 .get(id$$3));
        } else {
            // The new instance is registered under a reserved slot before its fields are read, so
            // it exists in the map while the nested User read runs.
            int key$$0 = identityMap$$7 .reserve();
            countryHistory$$4 = new com.samsung.concierge.models.CountryHistory();
            identityMap$$7 .put(key$$0, countryHistory$$4);
            countryHistory$$4 .date = parcel$$7 .readString();
            countryHistory$$4 .country = parcel$$7 .readString();
            countryHistory$$4 .id = parcel$$7 .readInt();
            countryHistory$$4 .user = com.samsung.concierge.models.User$$Parcelable.read(parcel$$7, identityMap$$7);
            // Storing it under the key read from the parcel lets a later bare key that refers to
            // this history return this same instance.
            identityMap$$7 .put(id$$3, countryHistory$$4);
        }
        return countryHistory$$4;
    }

}
