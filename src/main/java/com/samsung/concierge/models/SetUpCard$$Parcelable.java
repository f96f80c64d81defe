/*
 * Moves a SetUpCard across an Android Parcel and back by wrapping it in a Parcelable.
 * writeToParcel hands the card to write, which lays down an identity number and then every field
 * in a fixed sequence; CREATOR calls read, which consumes that same sequence into a new SetUpCard.
 * Each direction keeps one IdentityCollection per top-level call, so an instance already seen is
 * encoded only as its number and decoded as the same object. Because a Parcel carries no field
 * names, the field order in write and read must stay identical.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SetUpCard$$Parcelable implements Parcelable, ParcelWrapper<com.samsung.concierge.models.SetUpCard>
{
  /**
   * The wrapped card, set by the constructor and returned unchanged by getParcel.
   */
  private com.samsung.concierge.models.SetUpCard setUpCard$$0;
  public SetUpCard$$Parcelable(com.samsung.concierge.models.SetUpCard setUpCard$$2)
  {
    setUpCard$$0 = setUpCard$$2;
  }

  /**
   * Zero tells Android the parcel carries no file descriptors.
   */
  @Override public int describeContents()
  {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags)
  {
    // Starting with a fresh collection here mirrors the fresh one created in createFromParcel, so
    // numbering begins in the same state on both sides.
    write(setUpCard$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.samsung.concierge.models.SetUpCard setUpCard$$3, Parcel parcel, int flags, IdentityCollection identity$$1)
  {
    // getKey yields -1 for a card not yet recorded, otherwise the number it was given earlier;
    // that number alone is then written, so the reader can return the same instance.
    int identity = identity$$1.getKey(setUpCard$$3);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    }
    else
    {
      // put records the card and returns its new number, which is written before the fields so
      // read can register the instance ahead of them.
      parcel.writeInt(identity$$1.put(setUpCard$$3));
      parcel.writeString(setUpCard$$3.action_url);
      parcel.writeString(setUpCard$$3.country);
      parcel.writeString(setUpCard$$3.short_description);
      // Booleans travel as 1 or 0, and read treats only 1 as true.
      parcel.writeInt(setUpCard$$3.is_viewed ? 1 : 0);
      parcel.writeString(setUpCard$$3.action_type);
      parcel.writeString(setUpCard$$3.action_package);
      parcel.writeString(setUpCard$$3.detail_image);
      parcel.writeString(setUpCard$$3.expired_at);
      parcel.writeString(setUpCard$$3.title);
      parcel.writeString(setUpCard$$3.viewStatus);
      parcel.writeInt(setUpCard$$3.category_id);
      parcel.writeString(setUpCard$$3.detail_slug);
      parcel.writeInt(setUpCard$$3.id);
      parcel.writeString(setUpCard$$3.action_text_for_package_2);
      parcel.writeString(setUpCard$$3.available_at);
      parcel.writeString(setUpCard$$3.slug);
      parcel.writeInt(setUpCard$$3.order);
      parcel.writeString(setUpCard$$3.image);
      parcel.writeString(setUpCard$$3.action_package_2);
      parcel.writeString(setUpCard$$3.action_text_2);
      parcel.writeString(setUpCard$$3.message);
      parcel.writeString(setUpCard$$3.action_text);
      parcel.writeInt(setUpCard$$3.detailed ? 1 : 0);
      parcel.writeString(setUpCard$$3.action_url_2);
      // The nullable Boolean needs a marker int: -1 for null, otherwise 1 followed by the value,
      // so false is written as 1 then 0.
      if (setUpCard$$3.action_external_link == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(setUpCard$$3.action_external_link ? 1 : 0);
      }
      parcel.writeString(setUpCard$$3.name);
      parcel.writeString(setUpCard$$3.header);
      parcel.writeString(setUpCard$$3.action_text_for_package);
      parcel.writeString(setUpCard$$3.category);
    }
  }

  @Override public com.samsung.concierge.models.SetUpCard getParcel()
  {
    return setUpCard$$0;
  }

  public static final Parcelable.Creator<SetUpCard$$Parcelable> CREATOR = new Creator<SetUpCard$$Parcelable>()
  {
    @Override
    public SetUpCard$$Parcelable createFromParcel(Parcel parcel)
    {
      // Android looks up this static CREATOR field to rebuild the wrapper; the card is decoded
      // first and then wrapped.
      return new SetUpCard$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SetUpCard$$Parcelable[] newArray(int size)
    {
      return new SetUpCard$$Parcelable[size];
    }
  };

  public static com.samsung.concierge.models.SetUpCard read(Parcel parcel, IdentityCollection identity$$1)
  {
    int identity = parcel.readInt();
    // A number already present refers back to a card decoded earlier in this parcel; if that
    // number is only reserved, the card's decoding has not finished, so the loop is rejected with
    // an exception.
    if (identity$$1.containsKey(identity))
    {
      if (identity$$1.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.samsung.concierge.models.SetUpCard) identity$$1.get(identity);
    }
    com.samsung.concierge.models.SetUpCard setUpCard$$1 = null;
    // Reserving a slot and storing the still-empty card before any field is read registers the
    // instance while decoding is under way.
    int identity$$0 = identity$$1.reserve();
    com.samsung.concierge.models.SetUpCard setUpCard = new com.samsung.concierge.models.SetUpCard();
    identity$$1.put(identity$$0, setUpCard);
    setUpCard.action_url = parcel.readString();
    setUpCard.country = parcel.readString();
    setUpCard.short_description = parcel.readString();
    setUpCard.is_viewed = parcel.readInt()==1;
    setUpCard.action_type = parcel.readString();
    setUpCard.action_package = parcel.readString();
    setUpCard.detail_image = parcel.readString();
    setUpCard.expired_at = parcel.readString();
    setUpCard.title = parcel.readString();
    setUpCard.viewStatus = parcel.readString();
    setUpCard.category_id = parcel.readInt();
    setUpCard.detail_slug = parcel.readString();
    setUpCard.id = parcel.readInt();
    setUpCard.action_text_for_package_2 = parcel.readString();
    setUpCard.available_at = parcel.readString();
    setUpCard.slug = parcel.readString();
    setUpCard.order = parcel.readInt();
    setUpCard.image = parcel.readString();
    setUpCard.action_package_2 = parcel.readString();
    setUpCard.action_text_2 = parcel.readString();
    setUpCard.message = parcel.readString();
    setUpCard.action_text = parcel.readString();
    setUpCard.detailed = parcel.readInt()==1;
    setUpCard.action_url_2 = parcel.readString();
    // A negative marker means null; otherwise the value follows as a second int
    int action_external_link$$1;
    action_external_link$$1 = parcel.readInt();
    setUpCard.action_external_link = action_external_link$$1 < 0 ? null : parcel.readInt() == 1;
    setUpCard.name = parcel.readString();
    setUpCard.header = parcel.readString();
    setUpCard.action_text_for_package = parcel.readString();
    setUpCard.category = parcel.readString();

    setUpCard$$1 = setUpCard;
      // The finished card is also recorded under the number read from the parcel, so a later
      // back-reference with that number returns this object.
      identity$$1.put(identity, setUpCard$$1);
    return setUpCard$$1;
  }
}
