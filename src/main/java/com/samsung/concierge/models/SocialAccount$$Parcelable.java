/*
 * Wraps a SocialAccount so it can travel in an Android Parcel, writing its four string fields and
 * then its User in one fixed order, and reading them back in that order. write and read share one
 * IdentityCollection for the whole parcel. An object met twice is therefore written once and later
 * referred to by its integer identity, and read rebuilds the same sharing. The User part goes to
 * User$$Parcelable with that same collection, so the field order here and there together define
 * the parcel layout.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialAccount$$Parcelable
    implements Parcelable, ParcelWrapper<SocialAccount>
{

    public static final Parcelable.Creator<SocialAccount$$Parcelable> CREATOR = new Parcelable.Creator<SocialAccount$$Parcelable>() {


        
        public SocialAccount$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh identity collection, so identities from one parcel never
            // resolve against another.
            return new SocialAccount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        
        public SocialAccount$$Parcelable[] newArray(int size) {
            return new SocialAccount$$Parcelable[size] ;
        }

    }
    ;
    private SocialAccount socialAccount$$0;

    public SocialAccount$$Parcelable(SocialAccount socialAccount$$2) {
        socialAccount$$0 = socialAccount$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(socialAccount$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SocialAccount socialAccount$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an object not yet written. A repeat, such as the same account in two
        // places of one graph, then costs only this int.
        int identity$$0 = identityMap$$0 .getKey(socialAccount$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(socialAccount$$1));
            // These writes must stay in the same order as the reads in read, because the parcel
            // holds no field names.
            parcel$$1 .writeString(socialAccount$$1 .uid);
            parcel$$1 .writeString(socialAccount$$1 .provider);
            parcel$$1 .writeString(socialAccount$$1 .last_login);
            parcel$$1 .writeString(socialAccount$$1 .date_joined);
            com.samsung.concierge.models.User$$Parcelable.write(socialAccount$$1 .user, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    public int describeContents() {
        return  0;
    }

    public SocialAccount getParcel() {
        return socialAccount$$0;
    }

    public static SocialAccount read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        SocialAccount socialAccount$$3;
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity belongs to an object still being built, so reaching it again
            // means a loop that this reader cannot close.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SocialAccount) identityMap$$1 .get(identity$$1));
        } else {
            // The new account is registered under a reserved key before its User is read. It is
            // stored under the parcel's identity only after all fields are filled.
            int key$$0 = identityMap$$1 .reserve();
            SocialAccount socialAccount$$2 = new SocialAccount();
            identityMap$$1 .put(key$$0, socialAccount$$2);
            socialAccount$$2 .uid = parcel$$3 .readString();
            socialAccount$$2 .provider = parcel$$3 .readString();
            socialAccount$$2 .last_login = parcel$$3 .readString();
            socialAccount$$2 .date_joined = parcel$$3 .readString();
            User user$$0 = User$$Parcelable.read(parcel$$3, identityMap$$1);
            socialAccount$$2 .user = user$$0;
            SocialAccount socialAccount$$1 = socialAccount$$2;
            identityMap$$1 .put(identity$$1, socialAccount$$1);
            socialAccount$$3 = socialAccount$$1;
        }
        return socialAccount$$3;
    }

}
