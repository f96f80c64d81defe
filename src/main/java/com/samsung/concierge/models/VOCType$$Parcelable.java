/*
 * Sends a VOCType through an Android Parcel as an int identity key followed by categoryType,
 * subType, mainType and categoryId. writeToParcel and CREATOR.createFromParcel open a new
 * IdentityCollection per call and defer to the static write and read. The collection maps each
 * instance to a key, so repeats inside one pass are written as the key alone and read back as one
 * shared object.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VOCType$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.VOCType>
{

  private com.samsung.concierge.models.VOCType vocType$$0;

  public VOCType$$Parcelable(com.samsung.concierge.models.VOCType vocType$$2) {
    vocType$$0 = vocType$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(vocType$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The field order here is categoryType, subType, mainType, categoryId, which is not the
   * declaration order in VOCType. read depends on exactly this sequence, with categoryId written
   * as a long.
   */
  public static void write(com.samsung.concierge.models.VOCType vocType$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int id$$0 = identityCollection$$0.getKey(vocType$$1);
    if (id$$0 != -1) {
      parcel$$1 .writeInt(id$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0.put(vocType$$1));
      parcel$$1 .writeString(vocType$$1 .categoryType);
      parcel$$1 .writeString(vocType$$1 .subType);
      parcel$$1 .writeString(vocType$$1 .mainType);
      parcel$$1 .writeLong(vocType$$1 .categoryId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.samsung.concierge.models.VOCType getParcel() {
    return vocType$$0;
  }

  /**
   * Returns the existing object when the key is known and complete, and throws when the key is
   * only reserved. Otherwise it builds a new VOCType and fills its fields in write's order.
   */
  public static com.samsung.concierge.models.VOCType read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int id$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(id$$1)) {
      if (identityCollection$$1 .isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.samsung.concierge.models.VOCType) identityCollection$$1 .get(id$$1));
    }
    // The reservation exists before any field is read, so a nested reference back to this key is
    // caught as a loop.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.samsung.concierge.models.VOCType vocType$$3 = new com.samsung.concierge.models.VOCType();
    identityCollection$$1 .put(reservation$$0, vocType$$3);
    vocType$$3 .categoryType = parcel$$2 .readString();
    vocType$$3 .subType = parcel$$2 .readString();
    vocType$$3 .mainType = parcel$$2 .readString();
    vocType$$3 .categoryId = parcel$$2 .readLong();
    com.samsung.concierge.models.VOCType vocType$$2 = vocType$$3;
    identityCollection$$1 .put(id$$1, vocType$$2);
    return vocType$$2;
  }

  public static final android.os.Parcelable.Creator<com.samsung.concierge.models.VOCType$$Parcelable> CREATOR
      = new Creator<com.samsung.concierge.models.VOCType$$Parcelable>() {
    @Override
    public com.samsung.concierge.models.VOCType$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.samsung.concierge.models.VOCType$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.samsung.concierge.models.VOCType$$Parcelable[] newArray(int size) {
      return new com.samsung.concierge.models.VOCType$$Parcelable[size];
    }
  };
}
