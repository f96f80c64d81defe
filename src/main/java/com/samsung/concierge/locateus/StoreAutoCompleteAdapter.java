/*
 * Adapts a list of store locations for an autocomplete field, where each row is either a
 * placeholder row with its own layout or a suggestion showing the address plus city and state.
 * Typing runs the filter against tempLocation, the snapshot copied at construction, and matches
 * the text case-insensitively in address, state or city. Publishing then rewrites the shared
 * locations list as a fresh placeholder followed by the matches. getCount, getView and
 * getItemViewType all read locations, so they follow each filter pass.
 */
package com.samsung.concierge.locateus;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.locateus.domain.model.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StoreAutoCompleteAdapter extends ArrayAdapter<Location> {

    /**
     * These view type ids are returned by getItemViewType and must stay within 0 to
     * getViewTypeCount() - 1, so with two types only 0 and 1 are valid.
     */
    public static int ITEM_PLACEHOLDER = 0;
    public static int ITEM_SUGGESTION = 1;

    /**
     * This is the constructor's list itself, not a copy, so publishResults rewrites the caller's
     * list in place.
     */
    List<Location> locations;
    List<Location> suggestions;
    /**
     * Filtering always searches this snapshot, so an earlier narrow search never shrinks the pool
     * for the next one.
     */
    List<Location> tempLocation;

    public StoreAutoCompleteAdapter(Context context, List<Location> objects) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.locations = objects;
        this.tempLocation = new ArrayList<>(objects); // Preserve the original list
        this.suggestions = new ArrayList<>(objects); // Updated as typed
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Location store = locations.get(position);
        // Placeholder rows use a different layout, and the split by view type keeps a recycled
        // view of one layout from being reused for the other.
        if (getItemViewType(position) == ITEM_SUGGESTION) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_suggestion_locate_us, parent, false);
            }
            TextView storeAddressView = (TextView) convertView.findViewById(R.id.store_name);
            TextView storeLocationView = (TextView) convertView.findViewById(R.id.store_location);
            storeAddressView.setText(store.address);
            // Set both city and state on the same line, separated by a comma.
            String storeLocationText = store.city;
            // For example, city "Austin" and state "TX" give "Austin, TX", an empty state leaves
            // "Austin", and an empty city falls back to "TX".
            if (!TextUtils.isEmpty(storeLocationText) && !TextUtils.isEmpty(store.state)) {
                storeLocationText += ", " + store.state;
            }
            if (TextUtils.isEmpty(storeLocationText)) {
                storeLocationText = store.state;
            }
            storeLocationView.setText(storeLocationText);
        } else if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_type_enter_address_store, parent, false);
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        Location item = locations.get(position);
        return item.isPlaceHolderRow ? ITEM_PLACEHOLDER : ITEM_SUGGESTION;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Location store = (Location) resultValue;
            // This is the text placed in the field when a row is picked, and a placeholder or
            // address-less row yields an empty string.
            return store != null && store.address != null ? store.address : "";
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults;
            // A null constraint produces empty results with count 0, which publishResults ignores.
            if (constraint != null) {
                suggestions = new ArrayList<>();
                // Stores missing address, state or city are skipped, and for example "aus" matches
                // a store whose city is "Austin".
                for (Location store : tempLocation) {
                    // Do not add "enter address" item to the search items.
                    if (!store.isPlaceHolderRow && store.address != null && store.state != null && store.city != null &&
                            (store.address.toLowerCase().contains(constraint.toString().toLowerCase())
                            || store.state.toLowerCase().contains(constraint.toString().toLowerCase())
                            || store.city.toLowerCase().contains(constraint.toString().toLowerCase()))) {
                        suggestions.add(store);
                    }
                }
                filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
            } else {
                filterResults = new FilterResults();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<Location> filterList = (ArrayList<Location>) results.values;
            // When nothing matches, the rows already shown stay as they are rather than being
            // emptied.
            if (results != null && results.count > 0) {
                locations.clear();
                // A new placeholder is inserted on every publish so that it stays the first row,
                // above the matches.
                Location placeHolder = new Location();
                placeHolder.isPlaceHolderRow = true;

                // Add the enter address item first
                locations.add(0, placeHolder);
                locations.addAll((Collection<? extends Location>) results.values);
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns the snapshot itself, so callers reading it see the full unfiltered pool.
     */
    public List<Location> getTempLocations() {
        return tempLocation;
    }

    @Override
    public int getCount() {
        // The count follows locations, which publishResults rewrites after each filter pass.
        return locations.size();
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
