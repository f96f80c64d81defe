/*
 * Lets a VOCAnswer travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * each start a fresh IdentityCollection and hand off to the static write and read, which emit and
 * consume an int key followed by answerDateTime and answer. The collection lets one instance that
 * is met twice in a pass be written once and later referred to by its key.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VOCAnswer$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.VOCAnswer>
{

  private com.samsung.concierge.models.VOCAnswer vocAnswer$$0;

  public VOCAnswer$$Parcelable(com.samsung.concierge.models.VOCAnswer vocAnswer$$2) {
    vocAnswer$$0 = vocAnswer$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(vocAnswer$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey yields -1 for an instance not yet written, and put then assigns a new key. For example,
   * writing one VOCAnswer twice with the same collection emits key, long, string, and then only
   * the key.
   */
  public static void write(com.samsung.concierge.models.VOCAnswer vocAnswer$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int id$$0 = identityCollection$$0.getKey(vocAnswer$$1);
    if (id$$0 != -1) {
      parcel$$1 .writeInt(id$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0.put(vocAnswer$$1));
      parcel$$1 .writeLong(vocAnswer$$1 .answerDateTime);
      parcel$$1 .writeString(vocAnswer$$1 .answer);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.samsung.concierge.models.VOCAnswer getParcel() {
    return vocAnswer$$0;
  }

  /**
   * Reads fields in exactly the order write emits them. Changing either order alone would shift
   * every later value in the parcel.
   */
  public static com.samsung.concierge.models.VOCAnswer read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int id$$1 = parcel$$2 .readInt();
    if (identityCollection$$1 .containsKey(id$$1)) {
      // A reserved key belongs to an object that is still being built, so meeting it again here
      // signals a reference cycle.
      if (identityCollection$$1 .isReserved(id$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.samsung.concierge.models.VOCAnswer) identityCollection$$1 .get(id$$1));
    }
    int reservation$$0 = identityCollection$$1 .reserve();
    com.samsung.concierge.models.VOCAnswer vocAnswer$$3 = new com.samsung.concierge.models.VOCAnswer();
    identityCollection$$1 .put(reservation$$0, vocAnswer$$3);
    vocAnswer$$3 .answerDateTime = parcel$$2 .readLong();
    vocAnswer$$3 .answer = parcel$$2 .readString();
    com.samsung.concierge.models.VOCAnswer vocAnswer$$2 = vocAnswer$$3;
    // Binding the key read from the parcel here lets later references to that key return this same
    // instance.
    identityCollection$$1 .put(id$$1, vocAnswer$$2);
    return vocAnswer$$2;
  }

  public static final android.os.Parcelable.Creator<com.samsung.concierge.models.VOCAnswer$$Parcelable> CREATOR
      = new Creator<com.samsung.concierge.models.VOCAnswer$$Parcelable>() {
    @Override
    public com.samsung.concierge.models.VOCAnswer$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.samsung.concierge.models.VOCAnswer$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.samsung.concierge.models.VOCAnswer$$Parcelable[] newArray(int size) {
      return new com.samsung.concierge.models.VOCAnswer$$Parcelable[size];
    }
  };
}
