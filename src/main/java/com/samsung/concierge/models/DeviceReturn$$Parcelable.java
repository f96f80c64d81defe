/*
 * Writes a DeviceReturn into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an object met twice in one pass is written once and afterwards referred to
 * by its key. The write and read methods must handle fields in the same order: gcicResponse,
 * returnRemark, returnStatus, then id. Both delegate the nested GcicResponse to its own Parcelable
 * class, passing along the same identity map.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceReturn$$Parcelable implements Parcelable, ParcelWrapper<DeviceReturn> {
  private DeviceReturn deviceReturn$$0;
  public static final Parcelable.Creator<DeviceReturn$$Parcelable> CREATOR = new Parcelable.Creator<DeviceReturn$$Parcelable>() {
    @Override
    public DeviceReturn$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a fresh identity map, so shared references are kept only
      // within one parcel.
      return new DeviceReturn$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public DeviceReturn$$Parcelable[] newArray(int size) {
      return new DeviceReturn$$Parcelable[size];
    }
  };
  public DeviceReturn$$Parcelable(DeviceReturn deviceReturn$$0) {
    this.deviceReturn$$0 = deviceReturn$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(deviceReturn$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DeviceReturn deviceReturn$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(deviceReturn$$1);
    // An already written object costs just its key, while a first sighting writes a new key
    // followed by the fields.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(deviceReturn$$1));
      GcicResponse$$Parcelable.write(deviceReturn$$1.gcicResponse, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(deviceReturn$$1.returnRemark);
      parcel$$1.writeString(deviceReturn$$1.returnStatus);
      parcel$$1.writeInt(deviceReturn$$1.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DeviceReturn getParcel() {
    return deviceReturn$$0;
  }

  public static DeviceReturn read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
     // A key that is reserved but holds no object yet marks an instance still being built, which
     // is reported as an error rather than returned.
     if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DeviceReturn) identityMap$$2.get(identity$$2);
    } else {
      int key$$0 = identityMap$$2.reserve();
      DeviceReturn deviceReturn$$2 = new DeviceReturn();
      // Registering the new object before reading gcicResponse lets a nested reference back to
      // this DeviceReturn resolve to the same instance.
      identityMap$$2.put(key$$0, deviceReturn$$2);
      GcicResponse gcicResponse$$0 = GcicResponse$$Parcelable.read(parcel$$2, identityMap$$2);
      deviceReturn$$2.gcicResponse = gcicResponse$$0;
      deviceReturn$$2.returnRemark = parcel$$2.readString();
      deviceReturn$$2.returnStatus = parcel$$2.readString();
      deviceReturn$$2.id = parcel$$2.readInt();
      identityMap$$2.put(identity$$2, deviceReturn$$2);
      return deviceReturn$$2;
    }
  }
}
