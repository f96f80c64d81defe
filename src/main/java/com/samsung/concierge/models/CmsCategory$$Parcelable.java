/*
 * Wraps a CmsCategory so it can travel in an Android Parcel: write flattens the category and its
 * tips field by field, read rebuilds them in exactly the same order, and CREATOR is the entry
 * point Android uses when unparcelling. Both directions share one IdentityCollection across the
 * category and its nested CmsTip writes and reads, so an instance seen twice is written once and
 * later referenced by its integer key. Any change to the field order in write must be mirrored in
 * read.
 */
package com.samsung.concierge.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CmsCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.CmsCategory>
{

  private com.samsung.concierge.models.CmsCategory cmsCategory$$0;

  public CmsCategory$$Parcelable(com.samsung.concierge.models.CmsCategory cmsCategory$$2) {
      cmsCategory$$0 = cmsCategory$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
      write(cmsCategory$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.samsung.concierge.models.CmsCategory cmsCategory$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$3) {
      // -1 means not yet written; an instance already written is emitted as just its key, which
      // read resolves back to the same object.
      int identity$$4 = identity$$3.getKey(cmsCategory$$1);
      if (identity$$4 != -1) {
          parcel$$1.writeInt(identity$$4);
      }  else {
          // Registers the instance before its fields and tips are written, so any nested write
          // that reaches this same category emits only its key instead of recursing.
          identity$$4 = identity$$3.put(cmsCategory$$1);
          parcel$$1.writeInt(identity$$4);
          parcel$$1.writeString(cmsCategory$$1.country);
          parcel$$1.writeString(cmsCategory$$1.image);
          parcel$$1.writeString(cmsCategory$$1.image_hover);
          parcel$$1.writeInt(cmsCategory$$1.featured ? 1 : 0);
          parcel$$1.writeString(cmsCategory$$1.name);
          parcel$$1.writeString(cmsCategory$$1.header);
          parcel$$1.writeInt(cmsCategory$$1.id);
          // A null list is marked by size -1, distinct from an empty list's 0, and read restores
          // null or empty accordingly.
          if (cmsCategory$$1.tips == null) {
              parcel$$1.writeInt(-1);
          }  else {
              parcel$$1.writeInt(cmsCategory$$1.tips.size());
              for (com.samsung.concierge.models.CmsTip cmsTip$$1 : cmsCategory$$1.tips) {
                  com.samsung.concierge.models.CmsTip$$Parcelable.write(cmsTip$$1, parcel$$1, flags$$0, identity$$3);
              }
          }
          parcel$$1.writeInt(cmsCategory$$1.order);
      }
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public com.samsung.concierge.models.CmsCategory getParcel() {
      return cmsCategory$$0;
  }

  public static com.samsung.concierge.models.CmsCategory read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identity$$6) {
      int identity$$7 = parcel$$3.readInt();
      if (identity$$6.containsKey(identity$$7)) {
          // A key that is known but still only reserved means this category is still being built
          // further up the call stack, so the reference cannot be resolved and deserialization
          // stops.
          if (identity$$6.isReserved(identity$$7)) {
              throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
          }
          return (com.samsung.concierge.models.CmsCategory)identity$$6.get(identity$$7);
      }  else {
          // The reserved slot gets the new empty instance before any field is read, so nested
          // reads can find it.
          int reservation$$0 = identity$$6.reserve();
          com.samsung.concierge.models.CmsCategory cmsCategory$$4 = new com.samsung.concierge.models.CmsCategory();
          identity$$6.put(reservation$$0, cmsCategory$$4);
          cmsCategory$$4.country = parcel$$3.readString();
          cmsCategory$$4.image = parcel$$3.readString();
          cmsCategory$$4.image_hover = parcel$$3.readString();
          cmsCategory$$4.featured = parcel$$3.readInt()==1;
          cmsCategory$$4.name = parcel$$3.readString();
          cmsCategory$$4.header = parcel$$3.readString();
          cmsCategory$$4.id = parcel$$3.readInt();
          int size$$1 = parcel$$3.readInt();
          // Example: size 3 allocates a list of capacity 3 and reads three tips; size -1 leaves
          // tips null and the loop is skipped.
          java.util.ArrayList<com.samsung.concierge.models.CmsTip> list$$1 = (size$$1 < 0) ? null : new java.util.ArrayList<com.samsung.concierge.models.CmsTip>(size$$1);
          for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
              com.samsung.concierge.models.CmsTip cmsTip$$2  = com.samsung.concierge.models.CmsTip$$Parcelable.read(parcel$$3, identity$$6);
              list$$1.add(cmsTip$$2);
          }
          cmsCategory$$4.tips = list$$1;
          cmsCategory$$4.order = parcel$$3.readInt();
          com.samsung.concierge.models.CmsCategory cmsCategory$$3 = cmsCategory$$4;
          // Stores the finished category under the key read from the parcel, so later occurrences
          // of that key return this same instance.
          identity$$6.put(identity$$7, cmsCategory$$3);
          return cmsCategory$$3;
      }
  }

  public static final android.os.Parcelable.Creator<CmsCategory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<CmsCategory$$Parcelable>() {

      @Override
          public CmsCategory$$Parcelable[] newArray(int size) {
              return new CmsCategory$$Parcelable[size];
          }

      @Override
          public CmsCategory$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
                // Each top-level unparcel starts a fresh IdentityCollection, so keys only have
                // meaning within one parcel.
                return new CmsCategory$$Parcelable(read(parcel$$5, new org.parceler.IdentityCollection()));
          }

  };
}
