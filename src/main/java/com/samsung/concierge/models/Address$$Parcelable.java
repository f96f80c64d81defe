/*
 * Lets an Address travel in an Android Parcel through the Parceler library. write and read keep a
 * per-parcel IdentityCollection, so an object seen again is sent as its int key only, and reading
 * that key returns the same instance. Both methods must handle the fields in the same order,
 * because a Parcel holds values by position, not by name.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<Address>
{

    private Address address;
    /**
     * Starts a fresh IdentityCollection for each parcel read, so keys from one parcel never
     * resolve objects from another.
     */
    public final static Parcelable.Creator<Address$$Parcelable> CREATOR = new Creator<Address$$Parcelable>() {


        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(Address$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size] ;
        }

    }
    ;

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        // A fresh IdentityCollection per top-level write means de-duplication only spans this one
        // parcel.
        write(address, parcel$$, flags, new IdentityCollection());
    }

    /**
     * Writes a back-reference or a full record, depending on whether the object was already seen
     * in this parcel. For example, writing the same Address twice gives key then seven fields the
     * first time, and only the int key the second time.
     */
    public static void write(Address object$$2, Parcel parcel$$1, int parcelableFlags$$1, IdentityCollection identitySet$$1) {
        int identity$$1 = identitySet$$1 .getKey(object$$2);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            // The key written here is the one read uses to register the decoded object.
            parcel$$1 .writeInt(identitySet$$1 .put(object$$2));
            // Field order country, province, city, address_line_1, id, address_line_2, postal_code
            // must match read exactly.
            parcel$$1 .writeString(object$$2.country);
            parcel$$1 .writeString(object$$2.province);
            parcel$$1 .writeString(object$$2.city);
            parcel$$1 .writeString(object$$2.address_line_1);
            parcel$$1 .writeInt(object$$2.id);
            parcel$$1 .writeString(object$$2.address_line_2);
            parcel$$1 .writeString(object$$2.postal_code);
        }
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents such as file descriptors.
        return  0;
    }

    @Override
    public Address getParcel() {
        return address;
    }

    /**
     * Rebuilds the Address from the parcel, or returns the instance already built for the key it
     * reads.
     */
    public static Address read(Parcel parcel$$2, IdentityCollection identitySet$$3) {
        Address address$$1;
        int identity$$3 = parcel$$2 .readInt();
        if (identitySet$$3 .containsKey(identity$$3)) {
            // A key that is reserved but not yet filled means an object is being read inside its
            // own construction; no object can be returned for it, so reading stops with an
            // exception.
            if (identitySet$$3 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            address$$1 = ((Address) identitySet$$3 .get(identity$$3));
        } else {
            // Reserving a key before the fields are read is what lets the loop check above catch
            // self-reference.
            int key = identitySet$$3 .reserve();
            Address address$$0 = new Address();
            identitySet$$3 .put(key, address$$0);
            // Reads in the same order write used; reordering either side would put values into the
            // wrong fields.
            address$$0.country = parcel$$2 .readString();
            address$$0.province = parcel$$2 .readString();
            address$$0.city = parcel$$2 .readString();
            address$$0.address_line_1 = parcel$$2 .readString();
            address$$0.id = parcel$$2 .readInt();
            address$$0.address_line_2 = parcel$$2 .readString();
            address$$0.postal_code = parcel$$2 .readString();
            address$$1 = address$$0;
            // Registers the finished object under the parcel's key so later back-references to it
            // resolve to this instance.
            identitySet$$3 .put(identity$$3, address$$1);
        }
        return address$$1;
    }

}
