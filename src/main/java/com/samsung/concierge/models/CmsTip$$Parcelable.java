/*
 * Wraps a CmsTip so Android can pass it in a Parcel, writing and reading its fields in one fixed
 * order. write and read share an IdentityCollection, so an object that was already written is
 * emitted only as its integer key, and reading that key returns the instance already built. The
 * tip's category goes through CmsCategory$$Parcelable using the same collection.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CmsTip$$Parcelable implements Parcelable, ParcelWrapper<CmsTip> {

	private CmsTip tip;

	public CmsTip$$Parcelable(CmsTip cmsTip) {
		tip = cmsTip;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(tip, parcel, flags, new IdentityCollection());
	}

	public static void write(CmsTip cmsTip, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// getKey returns -1 for an object not yet seen; otherwise only its key is written and no
		// fields follow.
		int identity = identityCollection.getKey(cmsTip);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityCollection.put(cmsTip);
			parcel.writeInt(identity);
			// read must take these values in exactly this order, so adding or moving a field means
			// changing both methods together.
			parcel.writeString(cmsTip.action_url);
			parcel.writeString(cmsTip.image);
			parcel.writeString(cmsTip.short_description);
			parcel.writeString(cmsTip.action_package);
			parcel.writeString(cmsTip.expired_at);
			parcel.writeString(cmsTip.message);
			parcel.writeString(cmsTip.action_text);
			parcel.writeString(cmsTip.name);
			parcel.writeString(cmsTip.header);
			parcel.writeString(cmsTip.id);
			parcel.writeString(cmsTip.action_text_for_package);
			CmsCategory$$Parcelable.write(cmsTip.category, parcel, flags, identityCollection);
			parcel.writeString(cmsTip.available_at);
			parcel.writeString(cmsTip.slug);
			parcel.writeInt(cmsTip.order);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public CmsTip getParcel() {
		return tip;
	}

	public static final Parcelable.Creator<CmsTip$$Parcelable> CREATOR = new Parcelable.Creator<CmsTip$$Parcelable>() {
		@Override
		public CmsTip$$Parcelable createFromParcel(Parcel parcel) {
			// A new IdentityCollection is created for each top-level parcel, which keeps keys from
			// different parcels apart.
			return new CmsTip$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public CmsTip$$Parcelable[] newArray(int size) {
			return new CmsTip$$Parcelable[size];
		}
	};

	public static CmsTip read(Parcel parcel, IdentityCollection identityCollection) {
		int identity = parcel.readInt();
		CmsTip cmsTip;
		// Already-read instances are reused so shared references survive the round trip
		if (identityCollection.containsKey(identity)) {
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			cmsTip = (CmsTip) identityCollection.get(identity);
		} else {
			// The empty tip is registered under a reserved key before its fields are read, so a
			// reference back to it inside the category resolves to this same object.
			int key = identityCollection.reserve();
			cmsTip = new CmsTip();
			identityCollection.put(key, cmsTip);
			cmsTip.action_url = parcel.readString();
			cmsTip.image = parcel.readString();
			cmsTip.short_description = parcel.readString();
			cmsTip.action_package = parcel.readString();
			cmsTip.expired_at = parcel.readString();
			cmsTip.message = parcel.readString();
			cmsTip.action_text = parcel.readString();
			cmsTip.name = parcel.readString();
			cmsTip.header = parcel.readString();
			cmsTip.id = parcel.readString();
			cmsTip.action_text_for_package = parcel.readString();
			CmsCategory category = CmsCategory$$Parcelable.read(parcel, identityCollection);
			cmsTip.category = category;
			cmsTip.available_at = parcel.readString();
			cmsTip.slug = parcel.readString();
			cmsTip.order = parcel.readInt();
			// The tip is also stored under the key read from the parcel, which later references in
			// the same parcel use.
			identityCollection.put(identity, cmsTip);
		}
		return cmsTip;
	}
}
