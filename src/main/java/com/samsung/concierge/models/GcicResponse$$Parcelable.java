/*
 * Copies a GcicResponse into an Android Parcel and rebuilds it, writing the id, the body and the
 * DeviceReturn list in a fixed order and handing each list element to DeviceReturn$$Parcelable.
 * One IdentityCollection is passed through every nested write and read, mapping each object to an
 * integer key. An instance met a second time is written only as its key, and read resolves that
 * key back to the same object. writeToParcel and CREATOR each start a fresh collection, so keys
 * are only meaningful within one parcel.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class GcicResponse$$Parcelable
    implements Parcelable, ParcelWrapper<GcicResponse>
{

  private GcicResponse gcicResponse$$0;

  public GcicResponse$$Parcelable(GcicResponse gcicResponse$$2) {
    gcicResponse$$0 = gcicResponse$$2;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(gcicResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(GcicResponse gcicResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written, which picks the full-write branch below.
    int identity$$0 = identityMap$$0 .getKey(gcicResponse$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The new key is written before the fields so that read can register the instance under it
      // before reading anything nested.
      parcel$$1 .writeInt(identityMap$$0 .put(gcicResponse$$1));
      parcel$$1 .writeInt(gcicResponse$$1 .id);
      parcel$$1 .writeString(gcicResponse$$1 .body);
      if (gcicResponse$$1 .returnList == null) {
        // -1 marks a null list, kept apart from an empty list, which writes size 0 and no
        // elements.
        parcel$$1 .writeInt((-1));
      } else {
        parcel$$1 .writeInt(gcicResponse$$1 .returnList.size());
        for (DeviceReturn deviceReturn$$0 : gcicResponse$$1 .returnList) {
          // Elements share this identity map, so a DeviceReturn that appears twice in the parcel
          // is written in full only once.
          DeviceReturn$$Parcelable.write(deviceReturn$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public GcicResponse getParcel() {
    return gcicResponse$$0;
  }

  public static final Creator<GcicResponse$$Parcelable> CREATOR = new Creator<GcicResponse$$Parcelable>() {
    @SuppressWarnings("unchecked")
    @Override
    public GcicResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GcicResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public GcicResponse$$Parcelable[] newArray(int param$$0) {
      return new GcicResponse$$Parcelable[param$$0];
    }
  }
  ;

  @SuppressWarnings("unchecked")
  public static GcicResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // Reads the key first, mirroring write: a known key means this stream holds only a
    // back-reference.
    int identity$$1 = parcel$$3 .readInt();
    GcicResponse gcicResponse$$3;
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        // A reserved key belongs to an instance still being built, so reaching it again is a cycle
        // that cannot be resolved here.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GcicResponse) identityMap$$1 .get(identity$$1);
    }
    int reservation$$0 = identityMap$$1 .reserve();
    // The empty instance is registered before its fields and children are read, so nested reads
    // that point back to it can find it.
    GcicResponse gcicResponse$$2 = new GcicResponse();
    identityMap$$1 .put(reservation$$0, gcicResponse$$2);
    gcicResponse$$2 .id = parcel$$3 .readInt();
    gcicResponse$$2 .body = parcel$$3 .readString();
    int int$$0 = parcel$$3 .readInt();
    ArrayList<DeviceReturn> list$$0;
    // Any negative count, such as the -1 from write, restores a null list rather than an empty
    // one.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<DeviceReturn>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        DeviceReturn deviceReturn$$1 = DeviceReturn$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$0 .add(deviceReturn$$1);
      }
    }
    gcicResponse$$2 .returnList = list$$0;
    gcicResponse$$3 = gcicResponse$$2;
    // Also stores the result under the key from the stream, so later back-references that hold
    // only this key return this same instance.
    identityMap$$1 .put(identity$$1, gcicResponse$$3);
    return gcicResponse$$3;
  }

}
