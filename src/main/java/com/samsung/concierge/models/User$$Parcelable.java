/*
 * Flattens a User, including its Address, social accounts and country history, into a Parcel and
 * rebuilds it. write emits an identity int and then the fields, and read takes them back in
 * exactly that order. Adding, removing or moving a User field therefore means changing both
 * methods together. CREATOR and writeToParcel each start with an empty IdentityCollection.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around a User. The fields go out and come back in one fixed order, nested
 * models through their own $$Parcelable classes with the same identity map, so a SocialAccount
 * or CountryHistory that points back at this User resolves to the same instance.
 */
public class User$$Parcelable
    implements Parcelable, ParcelWrapper<User>
{

    private User user$$0;
    /**
     * Android's entry point for rebuilding the wrapper; each parcel is read against an empty
     * identity map.
     */
    public final static Parcelable.Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {


        @Override
        public User$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new User$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Wraps the given User without copying; getParcel returns this same reference.
     */
    public User$$Parcelable(User user$$2) {
        user$$0 = user$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(user$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * When the User is already in identityMap, only its key is written and the fields are skipped,
     * so an instance met again in the same pass is not written twice.
     */
    public static void write(User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(user$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(user$$1));
            parcel$$1 .writeString(user$$1 .first_name);
            parcel$$1 .writeString(user$$1 .last_name);
            parcel$$1 .writeString(user$$1 .gender);
            parcel$$1 .writeString(user$$1 .profile_image);
            parcel$$1 .writeString(user$$1 .date_of_birth);
            parcel$$1 .writeString(user$$1 .phone_number);
            parcel$$1 .writeString(user$$1 .email);
            parcel$$1 .writeString(user$$1 .public_id);
            parcel$$1 .writeString(user$$1 .samsung_email);
            com.samsung.concierge.models.Address$$Parcelable.write(user$$1 .address, parcel$$1, flags$$0, identityMap$$0);
            // Each list is written as a count followed by its elements, and -1 stands for null so
            // that read restores null rather than an empty list. Example: two accounts write 2 and
            // then two SocialAccount records; an empty list writes 0 and nothing more.
            if (user$$1 .social_accounts == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(user$$1 .social_accounts.size());
                for (com.samsung.concierge.models.SocialAccount socialAccount$$0 : user$$1 .social_accounts) {
                    com.samsung.concierge.models.SocialAccount$$Parcelable.write(socialAccount$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (user$$1 .subsidiary_country_history == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(user$$1 .subsidiary_country_history.size());
                for (com.samsung.concierge.models.CountryHistory countryHistory$$0 : user$$1 .subsidiary_country_history) {
                    com.samsung.concierge.models.CountryHistory$$Parcelable.write(countryHistory$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // detected_country comes last, so read has to take it after both lists.
            parcel$$1 .writeString(user$$1 .detected_country);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public User getParcel() {
        return user$$0;
    }

    /**
     * A known identity returns the instance already built. An identity that is still reserved
     * belongs to an object under construction, and reading throws.
     */
    public static User read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((User) identityMap$$1 .get(identity$$1));
        }
        // The empty User is stored under the reserved key before any field is read; it is stored
        // under the identity from the parcel only at the end.
        int reservation$$0 = identityMap$$1 .reserve();
        User user$$4 = new User();
        identityMap$$1 .put(reservation$$0, user$$4);
        user$$4 .first_name = parcel$$2 .readString();
        user$$4 .last_name = parcel$$2 .readString();
        user$$4 .gender = parcel$$2 .readString();
        user$$4 .profile_image = parcel$$2 .readString();
        user$$4 .date_of_birth = parcel$$2 .readString();
        user$$4 .phone_number = parcel$$2 .readString();
        user$$4 .email = parcel$$2 .readString();
        user$$4 .public_id = parcel$$2 .readString();
        user$$4 .samsung_email = parcel$$2 .readString();
        user$$4 .address = com.samsung.concierge.models.Address$$Parcelable.read(parcel$$2, identityMap$$1);
        // A negative count, written for a null list, gives null. Otherwise an ArrayList sized to
        // the count is filled; for 0 the loop never runs and the list is empty.
        int size$$0 = parcel$$2 .readInt();
        java.util.ArrayList<com.samsung.concierge.models.SocialAccount> list$$0 = (size$$0 < 0) ? null : new java.util.ArrayList<com.samsung.concierge.models.SocialAccount>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
            list$$0.add(com.samsung.concierge.models.SocialAccount$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        user$$4 .social_accounts = list$$0;
        int size$$1 = parcel$$2 .readInt();
        java.util.ArrayList<com.samsung.concierge.models.CountryHistory> list$$1 = (size$$1 < 0) ? null : new java.util.ArrayList<com.samsung.concierge.models.CountryHistory>(size$$1);
        for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
            list$$1.add(com.samsung.concierge.models.CountryHistory$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        user$$4 .subsidiary_country_history = list$$1;
        user$$4 .detected_country = parcel$$2 .readString();
        // Stored under the parcel's identity only after every field has been filled.
        identityMap$$1 .put(identity$$1, user$$4);
        return user$$4;
    }

}
