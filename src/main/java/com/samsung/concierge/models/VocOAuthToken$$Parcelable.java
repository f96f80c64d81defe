/*
 * Parcels a VocOAuthToken as an int identity key, then the access_token, refresh_token and
 * token_type strings and the expires_in long. writeToParcel and CREATOR.createFromParcel each
 * begin a new IdentityCollection and call the static write and read. Those are public, so a caller
 * parceling a larger graph can pass one collection and have a token that appears twice written
 * only once.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VocOAuthToken$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.VocOAuthToken>
{

  private com.samsung.concierge.models.VocOAuthToken vocOAuthToken$$0;

  public VocOAuthToken$$Parcelable(com.samsung.concierge.models.VocOAuthToken vocOAuthToken$$2) {
    vocOAuthToken$$0 = vocOAuthToken$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(vocOAuthToken$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey returns -1 for an unseen token, and put assigns its key. The string fields start as
   * empty strings in VocOAuthToken but may be set to null, which Parcel.writeString accepts and
   * readString returns as null.
   */
  public static void write(com.samsung.concierge.models.VocOAuthToken vocOAuthToken$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int id$$0 = identityCollection$$0.getKey(vocOAuthToken$$1);
    if (id$$0 != -1) {
      parcel$$1 .writeInt(id$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0.put(vocOAuthToken$$1));
      parcel$$1 .writeString(vocOAuthToken$$1 .access_token);
      parcel$$1 .writeString(vocOAuthToken$$1 .refresh_token);
      parcel$$1 .writeString(vocOAuthToken$$1 .token_type);
      parcel$$1 .writeLong(vocOAuthToken$$1 .expires_in);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.samsung.concierge.models.VocOAuthToken getParcel() {
    return vocOAuthToken$$0;
  }

  /**
   * Example: a parcel holding key k and then the four values yields a new token. If key k was
   * already read into this collection, the stored token is returned and nothing else is consumed.
   */
  public static com.samsung.concierge.models.VocOAuthToken read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int id$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(id$$1)) {
      if (identityCollection$$1 .isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.samsung.concierge.models.VocOAuthToken) identityCollection$$1 .get(id$$1));
    }
    // Reserving before reading the fields lets the isReserved check above catch a read that loops
    // back to this token.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.samsung.concierge.models.VocOAuthToken vocOAuthToken$$3 = new com.samsung.concierge.models.VocOAuthToken();
    identityCollection$$1 .put(reservation$$0, vocOAuthToken$$3);
    vocOAuthToken$$3 .access_token = parcel$$2 .readString();
    vocOAuthToken$$3 .refresh_token = parcel$$2 .readString();
    vocOAuthToken$$3 .token_type = parcel$$2 .readString();
    vocOAuthToken$$3 .expires_in = parcel$$2 .readLong();
    com.samsung.concierge.models.VocOAuthToken vocOAuthToken$$2 = vocOAuthToken$$3;
    identityCollection$$1 .put(id$$1, vocOAuthToken$$2);
    return vocOAuthToken$$2;
  }

  public static final android.os.Parcelable.Creator<com.samsung.concierge.models.VocOAuthToken$$Parcelable> CREATOR
      = new Creator<com.samsung.concierge.models.VocOAuthToken$$Parcelable>() {
    @Override
    public com.samsung.concierge.models.VocOAuthToken$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.samsung.concierge.models.VocOAuthToken$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.samsung.concierge.models.VocOAuthToken$$Parcelable[] newArray(int size) {
      return new com.samsung.concierge.models.VocOAuthToken$$Parcelable[size];
    }
  };
}
