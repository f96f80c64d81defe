/*
 * Holds a merchant's id, name, logo path and list of Store locations, and can be passed between
 * Android components as a Parcelable. Writing and reading follow the same order: id, name, logo
 * path, then the list. getNearestStore sorts the stores by straight-line distance from a given
 * Location with RxJava and returns the first one.
 */
package com.samsung.concierge.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class Merchant implements Parcelable {
    private long id;
    private String name;
    private String logo_path;
    private List<Store> locations;

    public Merchant(long id, String name, String logo_path, List<Store> locations) {
        this.id = id;
        this.name = name;
        this.logo_path = logo_path;
        this.locations = locations;
    }

    protected Merchant(Parcel in) {
        id = in.readLong();
        name = in.readString();
        logo_path = in.readString();
        locations = new ArrayList<>();
        // Elements are rebuilt with Store's class loader into the list created on the line above.
        in.readList(locations, Store.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(logo_path);
        parcel.writeList(locations);
    }

    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logo_path;
    }

    public List<Store> getStores() {
        return locations;
    }

    public Store getNearestStore(final Location location) {
        Store nearest = null;
        // Gives null when there are no stores or no location to measure from.
        if (locations != null && !locations.isEmpty() && location != null) {
            // toSortedList gathers every store into one list ordered by the comparator, toBlocking
            // waits for it on the calling thread, and firstOrDefault gives an empty list if
            // nothing was emitted.
            List<Store> ordered = Observable.from(locations)
                    .toSortedList(new Func2<Store, Store, Integer>() {
                        @Override
                        public Integer call(Store store, Store otherStore) {
                            // Both distances are recomputed on every comparison, so a list of n
                            // stores runs distanceTo about n log n times.
                            float distance = location.distanceTo(store.getLocation());
                            float otherDistance = location.distanceTo(otherStore.getLocation());
                            // distanceTo gives metres. Distances are compared exactly.
                            return Float.compare(distance, otherDistance);
                        }
                    }).toBlocking()
                    .firstOrDefault(new ArrayList<>());
            // For stores 120 m and 45 m away, the sorted list is [45 m, 120 m] and the 45 m store
            // is returned.
            if (ordered.size() > 0) {
                nearest = ordered.get(0);
            }
        }

        return nearest;
    }

    @Override
    public String toString() {
        return "Merchant{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logo_path='" + logo_path + '\'' +
                ", locations='" + locations + '\'' +
                '}';
    }
}
