/*
 * Copies a TreatCategory into and out of an Android Parcel. write records an integer identity
 * followed by the five string fields, and read rebuilds the object from them. One
 * IdentityCollection is shared across a whole parcel, so the same category written twice is stored
 * once and read back as one shared instance.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TreatCategory$$Parcelable
    implements Parcelable, ParcelWrapper<TreatCategory>
{

    public static final Parcelable.Creator<TreatCategory$$Parcelable> CREATOR = new Parcelable.Creator<TreatCategory$$Parcelable>() {


        
        public TreatCategory$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets its own identity collection, so identities never carry over between
            // parcels.
            return new TreatCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        
        public TreatCategory$$Parcelable[] newArray(int size) {
            return new TreatCategory$$Parcelable[size] ;
        }

    }
    ;
    private TreatCategory treatCategory$$0;

    public TreatCategory$$Parcelable(TreatCategory treatCategory$$2) {
        treatCategory$$0 = treatCategory$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(treatCategory$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TreatCategory treatCategory$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 means the object has not been written yet; otherwise only its identity int is
        // written.
        int identity$$0 = identityMap$$0 .getKey(treatCategory$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(treatCategory$$1));
            // The order here is icon_path, name, description, id, slug, which differs from the
            // declaration order in TreatCategory. read must follow this order, not the field list.
            parcel$$1 .writeString(treatCategory$$1 .icon_path);
            parcel$$1 .writeString(treatCategory$$1 .name);
            parcel$$1 .writeString(treatCategory$$1 .description);
            parcel$$1 .writeString(treatCategory$$1 .id);
            parcel$$1 .writeString(treatCategory$$1 .slug);
        }
    }

    public int describeContents() {
        return  0;
    }

    public TreatCategory getParcel() {
        return treatCategory$$0;
    }

    public static TreatCategory read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        TreatCategory treatCategory$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity marks an object still under construction, so meeting it again is
            // a loop that cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TreatCategory) identityMap$$1 .get(identity$$1));
        } else {
            // The instance is registered under a fresh reserved key before its fields are read,
            // and under the parcel's identity afterwards. Later references to that identity then
            // return this object.
            int key$$0 = identityMap$$1 .reserve();
            TreatCategory treatCategory$$2 = new TreatCategory();
            identityMap$$1 .put(key$$0, treatCategory$$2);
            treatCategory$$2 .icon_path = parcel$$3 .readString();
            treatCategory$$2 .name = parcel$$3 .readString();
            treatCategory$$2 .description = parcel$$3 .readString();
            treatCategory$$2 .id = parcel$$3 .readString();
            treatCategory$$2 .slug = parcel$$3 .readString();
            TreatCategory treatCategory$$1 = treatCategory$$2;
            identityMap$$1 .put(identity$$1, treatCategory$$1);
            treatCategory$$3 = treatCategory$$1;
        }
        return treatCategory$$3;
    }

}
