/*
 * Lets a Device travel through an Android Parcel as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read methods. The nested DeviceError, GcicResponse and DeviceInfo wrappers get that same
 * collection, so one object reached twice in a pass is written once and later only by its integer
 * key. write and read must handle the same fields in the same order, because the parcel holds no
 * field names.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Device$$Parcelable implements Parcelable, ParcelWrapper<Device> {

  /**
   * The wrapped Device: getParcel returns it and writeToParcel serialises it.
   */
  private Device device$$2;

  public static final Parcelable.Creator<Device$$Parcelable> CREATOR = new Parcelable.Creator<Device$$Parcelable>() {


    @Override
    public Device$$Parcelable[] newArray(int size) {
      return new Device$$Parcelable[size];
    }

    @Override
    public Device$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with an empty IdentityCollection, so keys from another
      // parcel can never resolve here.
      return new Device$$Parcelable(Device$$Parcelable.read(parcel, new IdentityCollection()));
    }

  };

  public Device$$Parcelable(Device device$$2) {
    this.device$$2 = device$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(device$$2, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(Device device$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
    // getKey returns -1 when this instance has not been written yet in this pass; otherwise only
    // its key is written, and read turns that key back into the same instance.
    int identity = identityMap.getKey(device$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // put registers the Device and returns the key that precedes its fields in the stream.
      parcel$$1.writeInt(identityMap.put(device$$1));
      parcel$$1.writeString(device$$1.model_region_code);
      parcel$$1.writeString(device$$1.registered_with_gcic_at);
      parcel$$1.writeString(device$$1.device_id);
      parcel$$1.writeString(device$$1.ewarranty_date);
      parcel$$1.writeString(device$$1.os_version);
      // Nested objects share identityMap, so back-references are tracked across the whole object
      // graph, not per class.
      DeviceError$$Parcelable.write(device$$1.deviceError, parcel$$1, flags, identityMap);
      parcel$$1.writeString(device$$1.created_at);
      parcel$$1.writeString(device$$1.product_code);
      // The boolean is stored as 1 or 0, and read restores it with == 1.
      parcel$$1.writeInt(device$$1.isCurrentDevice ? 1 : 0);
      parcel$$1.writeString(device$$1.manufacturer);
      GcicResponse$$Parcelable.write(device$$1.gcic_response, parcel$$1, flags, identityMap);
      parcel$$1.writeString(device$$1.model_code);
      parcel$$1.writeString(device$$1.updated_at);
      parcel$$1.writeString(device$$1.serial);
      parcel$$1.writeString(device$$1.registered_with_mcs_at);
      parcel$$1.writeString(device$$1.imei);
      parcel$$1.writeString(device$$1.model);
      parcel$$1.writeString(device$$1.phone_number);
      parcel$$1.writeString(device$$1.receipt);
      parcel$$1.writeString(device$$1.id);
      parcel$$1.writeString(device$$1.product_serial);
      parcel$$1.writeString(device$$1.purchase_date);
      DeviceInfo$$Parcelable.write(device$$1.device, parcel$$1, flags, identityMap);
      parcel$$1.writeString(device$$1.color_code);
    }
  }

  @Override
  public int describeContents() {
    // A return of 0 says the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public Device getParcel() {
    return device$$2;
  }

  /**
   * Reads one leading int first: either a key already seen in this pass, giving back the stored
   * instance, or a new entry followed by all its fields in write order.
   */
  public static Device read(Parcel parcel$$4, IdentityCollection identityMap) {
    int identity = parcel$$4.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is found but still marked reserved is treated as an instance under
      // construction; reading stops with ParcelerRuntimeException instead of returning it.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Device) identityMap.get(identity);
    }
    Device device$$0;
    // The empty Device is registered under a freshly reserved key before any field is read, so it
    // is in the collection while nested reads run.
    int key = identityMap.reserve();
    device$$0 = new Device();
    identityMap.put(key, device$$0);
    device$$0.model_region_code = parcel$$4.readString();
    device$$0.registered_with_gcic_at = parcel$$4.readString();
    device$$0.device_id = parcel$$4.readString();
    device$$0.ewarranty_date = parcel$$4.readString();
    device$$0.os_version = parcel$$4.readString();
    device$$0.deviceError = DeviceError$$Parcelable.read(parcel$$4, identityMap);
    device$$0.created_at = parcel$$4.readString();
    device$$0.product_code = parcel$$4.readString();
    device$$0.isCurrentDevice = parcel$$4.readInt() == 1;
    device$$0.manufacturer = parcel$$4.readString();
    device$$0.gcic_response = GcicResponse$$Parcelable.read(parcel$$4, identityMap);
    device$$0.model_code = parcel$$4.readString();
    device$$0.updated_at = parcel$$4.readString();
    device$$0.serial = parcel$$4.readString();
    device$$0.registered_with_mcs_at = parcel$$4.readString();
    device$$0.imei = parcel$$4.readString();
    device$$0.model = parcel$$4.readString();
    device$$0.phone_number = parcel$$4.readString();
    device$$0.receipt = parcel$$4.readString();
    device$$0.id = parcel$$4.readString();
    device$$0.product_serial = parcel$$4.readString();
    device$$0.purchase_date = parcel$$4.readString();
    device$$0.device = DeviceInfo$$Parcelable.read(parcel$$4, identityMap);
    device$$0.color_code = parcel$$4.readString();
    // Storing it under the identity read from the stream lets later back-references with that
    // number resolve to this instance.
    identityMap.put(identity, device$$0);
    return device$$0;
  }

}
