/*
 * Lets a DeviceError travel through a Parcel, using the same key-then-fields layout as the other
 * wrappers. Its only field is the success flag, stored as an int. Device$$Parcelable calls the
 * static write and read with its own IdentityCollection, so a shared DeviceError is written once.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceError$$Parcelable implements Parcelable, ParcelWrapper<DeviceError> {

  private DeviceError deviceError$$2;

  public static final Parcelable.Creator<DeviceError$$Parcelable> CREATOR = new Parcelable.Creator<DeviceError$$Parcelable>() {


    @Override
    public DeviceError$$Parcelable[] newArray(int size) {
      return new DeviceError$$Parcelable[size];
    }

    @Override
    public DeviceError$$Parcelable createFromParcel(Parcel parcel) {
      return new DeviceError$$Parcelable(DeviceError$$Parcelable.read(parcel, new IdentityCollection()));
    }

  };

  public DeviceError$$Parcelable(DeviceError deviceError$$2) {
    this.deviceError$$2 = deviceError$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(deviceError$$2, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(DeviceError deviceError$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
    // A value other than -1 means this instance was already written in this pass, so only its key
    // goes out.
    int identity = identityMap.getKey(deviceError$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      parcel$$1.writeInt(identityMap.put(deviceError$$1));
      // The boolean is stored as 1 or 0.
      parcel$$1.writeInt(deviceError$$1.success ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DeviceError getParcel() {
    return deviceError$$2;
  }

  public static DeviceError read(Parcel parcel$$4, IdentityCollection identityMap) {
    int identity = parcel$$4.readInt();
    // A known key returns the instance already built; a key still reserved aborts, because that
    // instance is not finished.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DeviceError) identityMap.get(identity);
    }
    DeviceError deviceError$$0;
    // The DeviceError is registered before its field is read, then stored again under the stream
    // identity.
    int key = identityMap.reserve();
    deviceError$$0 = new DeviceError();
    identityMap.put(key, deviceError$$0);
    deviceError$$0.success = parcel$$4.readInt() == 1;
    identityMap.put(identity, deviceError$$0);
    return deviceError$$0;
  }

}
