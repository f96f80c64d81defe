/*
 * Lets a DeviceInfo travel through a Parcel, writing its six strings after an identity key.
 * Device$$Parcelable calls the static write and read for the device field with a shared
 * IdentityCollection, so a repeated DeviceInfo is written once and later only by key. The string
 * order in write (image, code, model_code, thumb, name, device_type) must match read exactly.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeviceInfo$$Parcelable implements Parcelable, ParcelWrapper<DeviceInfo> {

  private DeviceInfo deviceInfo$$2;

  public static final Parcelable.Creator<DeviceInfo$$Parcelable> CREATOR = new Parcelable.Creator<DeviceInfo$$Parcelable>() {


    @Override
    public DeviceInfo$$Parcelable[] newArray(int size) {
      return new DeviceInfo$$Parcelable[size];
    }

    @Override
    public DeviceInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new DeviceInfo$$Parcelable(DeviceInfo$$Parcelable.read(parcel, new IdentityCollection()));
    }

  };

  public DeviceInfo$$Parcelable(DeviceInfo deviceInfo$$2) {
    this.deviceInfo$$2 = deviceInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(deviceInfo$$2, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(DeviceInfo deviceInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
    // Returns -1 when this DeviceInfo has not been written yet in this pass.
    int identity = identityMap.getKey(deviceInfo$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // The key from put precedes the strings so the reader can register the instance before
      // filling it.
      parcel$$1.writeInt(identityMap.put(deviceInfo$$1));
      parcel$$1.writeString(deviceInfo$$1.image);
      parcel$$1.writeString(deviceInfo$$1.code);
      parcel$$1.writeString(deviceInfo$$1.model_code);
      parcel$$1.writeString(deviceInfo$$1.thumb);
      parcel$$1.writeString(deviceInfo$$1.name);
      parcel$$1.writeString(deviceInfo$$1.device_type);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DeviceInfo getParcel() {
    return deviceInfo$$2;
  }

  public static DeviceInfo read(Parcel parcel$$4, IdentityCollection identityMap) {
    int identity = parcel$$4.readInt();
    // A known key returns the existing instance; if that key is still reserved, the instance is
    // unfinished and reading aborts.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (DeviceInfo) identityMap.get(identity);
    }
    DeviceInfo deviceInfo$$0;
    // The DeviceInfo is registered under a new reserved key before its fields are read.
    int key = identityMap.reserve();
    deviceInfo$$0 = new DeviceInfo();
    identityMap.put(key, deviceInfo$$0);
    deviceInfo$$0.image = parcel$$4.readString();
    deviceInfo$$0.code = parcel$$4.readString();
    deviceInfo$$0.model_code = parcel$$4.readString();
    deviceInfo$$0.thumb = parcel$$4.readString();
    deviceInfo$$0.name = parcel$$4.readString();
    deviceInfo$$0.device_type = parcel$$4.readString();
    // A second put under the stream identity lets later back-references find it.
    identityMap.put(identity, deviceInfo$$0);
    return deviceInfo$$0;
  }

}
