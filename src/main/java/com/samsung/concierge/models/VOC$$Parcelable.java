/*
 * Carries a VOC through an Android Parcel for the Parceler library. write and read must handle the
 * fields in the same order: an identity key, the answer list (its size then each item, or -1 for
 * null), question, reportDate, userNeedToCheck, groupId, writeDateTime, rating, feedbackId, type,
 * device, parentId and status. An IdentityCollection is passed through every nested write and
 * read. An object already seen in the same parcel is then written as just its key and read back as
 * the same instance.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VOC$$Parcelable
    implements Parcelable, ParcelWrapper<com.samsung.concierge.models.VOC>
{

    private com.samsung.concierge.models.VOC voc;
    public static final Parcelable.Creator<VOC$$Parcelable> CREATOR = new Parcelable.Creator<VOC$$Parcelable>() {


        public VOC$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty IdentityCollection, so keys only have
            // meaning within a single parcel.
            return new VOC$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public VOC$$Parcelable[] newArray(int size) {
            return new VOC$$Parcelable[size] ;
        }

    }
    ;

    public VOC$$Parcelable(com.samsung.concierge.models.VOC wrapped) {
        voc = wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(voc, parcel, flags, new IdentityCollection());
    }

    public static void write(com.samsung.concierge.models.VOC source, Parcel parcel, int i, IdentityCollection identityCollection) {
        // If this VOC was already written into the current parcel, only its key is written and
        // none of its fields. Repeated or circular references therefore take no extra space and
        // cannot recurse forever.
        int mapping = identityCollection.getKey(source);
        if (mapping != -1) {
            parcel.writeInt(mapping);
        } else {
            parcel.writeInt(identityCollection.put(source));
            if (source.answerList == null) {
                // -1 marks a null list, while an empty list writes 0, so read can restore the two
                // cases differently.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(source.answerList.size());
                Iterator<VOCAnswer> it = source.answerList.iterator();
                while (it.hasNext()) {
                    VOCAnswer$$Parcelable.write((VOCAnswer) it.next(), parcel, i, identityCollection);
                }
            }
            VOCQuestion$$Parcelable.write(source.question, parcel, i, identityCollection);
            parcel.writeString(source.reportDate);
            // Stored as 1 or 0; read treats only 1 as true.
            parcel.writeInt(source.userNeedToCheck ? 1 : 0);
            parcel.writeLong(source.groupId);
            parcel.writeLong(source.writeDateTime);
            VocRating$$Parcelable.write(source.rating, parcel, i, identityCollection);
            parcel.writeLong(source.feedbackId);
            VOCType$$Parcelable.write(source.type, parcel, i, identityCollection);
            VOCDevice$$Parcelable.write(source.device, parcel, i, identityCollection);
            parcel.writeLong(source.parentId);
            parcel.writeString(source.status);
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.samsung.concierge.models.VOC getParcel() {
        return voc;
    }

    public static com.samsung.concierge.models.VOC read(Parcel parcel, IdentityCollection identityCollection) {
        int mapping = parcel.readInt();
        // A known key returns the instance already built. A key that is reserved but not yet
        // filled means this object is still being built further up the call stack.
        if (identityCollection.containsKey(mapping)) {
            if (identityCollection.isReserved(mapping)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.samsung.concierge.models.VOC)identityCollection.get(mapping);
        }
        // The new VOC is registered under a fresh key before its fields are read. Nested objects
        // that point back to it during reading then get this same instance.
        int mapping2 = identityCollection.reserve();
        com.samsung.concierge.models.VOC result = new com.samsung.concierge.models.VOC();
        identityCollection.put(mapping2, result);
        ArrayList<VOCAnswer> answers;
        int count = parcel.readInt();
        // A negative count, the -1 written for a null list, restores null rather than an empty
        // list.
        if (count < 0) {
            answers = null;
        } else {
            answers = new ArrayList<VOCAnswer>(count);
            for (int i = 0; i < count; i++) {
                answers.add(VOCAnswer$$Parcelable.read(parcel, identityCollection));
            }
        }
        result.answerList = answers;
        result.question = VOCQuestion$$Parcelable.read(parcel, identityCollection);
        result.reportDate = parcel.readString();
        result.userNeedToCheck = parcel.readInt() == 1;
        result.groupId = parcel.readLong();
        result.writeDateTime = parcel.readLong();
        result.rating = VocRating$$Parcelable.read(parcel, identityCollection);
        result.feedbackId = parcel.readLong();
        result.type = VOCType$$Parcelable.read(parcel, identityCollection);
        result.device = VOCDevice$$Parcelable.read(parcel, identityCollection);
        result.parentId = parcel.readLong();
        result.status = parcel.readString();
        // The object is also registered under the key read from the parcel, so later references to
        // that key resolve to this instance.
        identityCollection.put(mapping, result);
        return result;
    }
}
