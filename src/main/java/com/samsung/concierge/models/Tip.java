/*
 * Represents a tip built either from an Appboy Card or from a Parcel. fromCard takes the id,
 * title, description and image from the card, and the category, YouTube link, URL to open and
 * package name from the card's extras map. writeToParcel and the Parcel constructor copy the same
 * eight values in the same order. Two tips are equal when their ids match.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.appboy.models.cards.Card;

import java.util.Map;

public class Tip implements Parcelable {

    /**
     * These keys are looked up in a card's extras; a key the card lacks leaves the matching field
     * null.
     */
    private static final String EXTRA_YOUTUBE = "youtube";
    private static final String EXTRA_OPEN_URL = "open_url";
    private static final String EXTRA_PACKAGE_NAME = "pkg_name";
    private static final String EXTRA_CATEGORY = "category";

    public final String id;
    public final String title;
    public final String description;
    public final Category category;
    public final String imageUrl;
    public final String youtubeUrl;
    public final String openUrl;
    public final String packageName;

    public Tip(String id, String title, String description, Category upsell, String imageUrl, String youtubeUrl, String openUrl, String packageName) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = upsell;
        this.imageUrl = imageUrl;
        this.youtubeUrl = youtubeUrl;
        this.openUrl = openUrl;
        this.packageName = packageName;
    }

    public Tip(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        // The category travels as its key string and is turned back into a Category by
        // Category.fromString.
        String category = in.readString();
        this.category = Category.fromString(category);
        this.imageUrl = in.readString();
        this.youtubeUrl = in.readString();
        this.openUrl = in.readString();
        this.packageName = in.readString();
    }

    public static Tip fromCard(Card card) {
        Map<String, String> extras = card.getExtras();
        String extraCat = extras.get(EXTRA_CATEGORY);
        Category category = Category.fromString(extraCat);
        return new Tip(card.getId(), Cards.getTitle(card), Cards.getDescription(card), category, Cards.getImageUrl(card),
                extras.get(EXTRA_YOUTUBE), extras.get(EXTRA_OPEN_URL), extras.get(EXTRA_PACKAGE_NAME));
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof Tip) {
            Tip other = (Tip) o;
            equals = this.id.equals(other.id);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode() + 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Requires a non-null category, because its key is read directly.
        dest.writeString(this.category.key);
        dest.writeString(this.imageUrl);
        dest.writeString(this.youtubeUrl);
        dest.writeString(this.openUrl);
        dest.writeString(this.packageName);
    }

    public static final Creator CREATOR = new Creator() {
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
