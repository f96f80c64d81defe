/*
 * Moves a VOCQuestion through an Android Parcel as an int identity key plus the title, body and
 * frequency strings. Writing and reading both pass through a Parceler IdentityCollection. The
 * first sighting of an object writes its fields, later sightings in the same pass write only the
 * key, and reading rebuilds one shared instance per key. Each top-level writeToParcel or
 * createFromParcel call starts a fresh collection.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VOCQuestion$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.VOCQuestion>
{

  private com.samsung.concierge.models.VOCQuestion vocQuestion$$0;

  public VOCQuestion$$Parcelable(com.samsung.concierge.models.VOCQuestion vocQuestion$$2) {
    vocQuestion$$0 = vocQuestion$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(vocQuestion$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Example: with an empty collection, the question gets a new key from put and the parcel holds
   * key, title, body and frequency. A second write of the same object adds only that key.
   */
  public static void write(com.samsung.concierge.models.VOCQuestion vocQuestion$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int id$$0 = identityCollection$$0.getKey(vocQuestion$$1);
    if (id$$0 != -1) {
      parcel$$1 .writeInt(id$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0.put(vocQuestion$$1));
      parcel$$1 .writeString(vocQuestion$$1 .title);
      parcel$$1 .writeString(vocQuestion$$1 .body);
      parcel$$1 .writeString(vocQuestion$$1 .frequency);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.samsung.concierge.models.VOCQuestion getParcel() {
    return vocQuestion$$0;
  }

  /**
   * Must read title, body and then frequency, matching write. The parcel carries no field names,
   * so a mismatch puts values into the wrong fields.
   */
  public static com.samsung.concierge.models.VOCQuestion read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int id$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(id$$1)) {
      // Hitting a reserved key means the object is still mid-construction, which signals a
      // reference cycle.
      if (identityCollection$$1 .isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.samsung.concierge.models.VOCQuestion) identityCollection$$1 .get(id$$1));
    }
    int reservation$$0 = identityCollection$$1 .reserve();
    com.samsung.concierge.models.VOCQuestion vocQuestion$$3 = new com.samsung.concierge.models.VOCQuestion();
    identityCollection$$1 .put(reservation$$0, vocQuestion$$3);
    vocQuestion$$3 .title = parcel$$2 .readString();
    vocQuestion$$3 .body = parcel$$2 .readString();
    vocQuestion$$3 .frequency = parcel$$2 .readString();
    com.samsung.concierge.models.VOCQuestion vocQuestion$$2 = vocQuestion$$3;
    // The lookups for later reads of this key use this registration under the parcel's key, not
    // the reservation.
    identityCollection$$1 .put(id$$1, vocQuestion$$2);
    return vocQuestion$$2;
  }

  public static final android.os.Parcelable.Creator<com.samsung.concierge.models.VOCQuestion$$Parcelable> CREATOR
      = new Creator<com.samsung.concierge.models.VOCQuestion$$Parcelable>() {
    @Override
    public com.samsung.concierge.models.VOCQuestion$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.samsung.concierge.models.VOCQuestion$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.samsung.concierge.models.VOCQuestion$$Parcelable[] newArray(int size) {
      return new com.samsung.concierge.models.VOCQuestion$$Parcelable[size];
    }
  };
}
