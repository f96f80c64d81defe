/*
 * Carries a VOCDevice through an Android Parcel as an int identity key followed by modelName,
 * osVersion, buildNumber and network as strings. The instance entry points, writeToParcel and
 * CREATOR.createFromParcel, each open a new IdentityCollection and call the static write and read.
 * Those are public, so a caller holding its own collection can reuse them and have a device
 * reached twice written only once.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VOCDevice$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.VOCDevice>
{

  private com.samsung.concierge.models.VOCDevice vocDevice$$0;

  public VOCDevice$$Parcelable(com.samsung.concierge.models.VOCDevice vocDevice$$2) {
    vocDevice$$0 = vocDevice$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(vocDevice$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * A key of -1 means the collection has not seen this device yet; put then registers it and
   * returns the key that is written ahead of the four strings. Null strings pass through, since
   * Parcel.writeString accepts null.
   */
  public static void write(com.samsung.concierge.models.VOCDevice vocDevice$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int id$$0 = identityCollection$$0.getKey(vocDevice$$1);
    if (id$$0 != -1) {
      parcel$$1 .writeInt(id$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0.put(vocDevice$$1));
      parcel$$1 .writeString(vocDevice$$1 .modelName);
      parcel$$1 .writeString(vocDevice$$1 .osVersion);
      parcel$$1 .writeString(vocDevice$$1 .buildNumber);
      parcel$$1 .writeString(vocDevice$$1 .network);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.samsung.concierge.models.VOCDevice getParcel() {
    return vocDevice$$0;
  }

  /**
   * Reads the four strings in the order write emits them. If the key already maps to a finished
   * object, that shared instance is returned and no fields are read.
   */
  public static com.samsung.concierge.models.VOCDevice read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int id$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(id$$1)) {
      if (identityCollection$$1 .isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.samsung.concierge.models.VOCDevice) identityCollection$$1 .get(id$$1));
    }
    // Reserving first marks the device as under construction, so a nested read that reaches the
    // same key trips the isReserved check instead of recursing.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.samsung.concierge.models.VOCDevice vocDevice$$3 = new com.samsung.concierge.models.VOCDevice();
    identityCollection$$1 .put(reservation$$0, vocDevice$$3);
    vocDevice$$3 .modelName = parcel$$2 .readString();
    vocDevice$$3 .osVersion = parcel$$2 .readString();
    vocDevice$$3 .buildNumber = parcel$$2 .readString();
    vocDevice$$3 .network = parcel$$2 .readString();
    com.samsung.concierge.models.VOCDevice vocDevice$$2 = vocDevice$$3;
    identityCollection$$1 .put(id$$1, vocDevice$$2);
    return vocDevice$$2;
  }

  public static final android.os.Parcelable.Creator<com.samsung.concierge.models.VOCDevice$$Parcelable> CREATOR
      = new Creator<com.samsung.concierge.models.VOCDevice$$Parcelable>() {
    @Override
    public com.samsung.concierge.models.VOCDevice$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.samsung.concierge.models.VOCDevice$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.samsung.concierge.models.VOCDevice$$Parcelable[] newArray(int size) {
      return new com.samsung.concierge.models.VOCDevice$$Parcelable[size];
    }
  };
}
