/*
 * Feeds a RecyclerView with sorted store locations, optionally collapsed to the first two rows
 * plus a footer row that expands the list when tapped. updateItems clones incoming locations,
 * keeps the full sorted list in mStores and trims mItems when collapsed. setLocation re-sorts that
 * full list for a new position. getItemCount and getItemViewType read showAll and mItems to decide
 * whether the footer exists, and the inner holders read the outer mLocation, mStores and mContext.
 */
package com.samsung.concierge.locateus;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.locateus.domain.model.StoreType;
import com.samsung.concierge.util.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes produced by getItemViewType and matched in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    public static int STORE_SERVICE_CENTRES = 0;
    public static int STORE_OTHERS = 1;
    public static int STORE_VIEW_MORE = 2;
    private final Context mContext;
    private final StoreContract.View mStoreView;

    /**
     * Rows currently displayed. After updateItems trims a collapsed list, this is a subList view
     * backed by mStores, not a separate copy.
     */
    private List<com.samsung.concierge.locateus.domain.model.Location> mItems = new ArrayList<>();
    /**
     * Full sorted list. updateItems makes it the same list object that mItems started as, so
     * showAllItem can restore every row.
     */
    private List<com.samsung.concierge.locateus.domain.model.Location> mStores = new ArrayList<>();
    private Location mLocation;
    /**
     * True means every item is shown and no footer row exists; false adds the view-more row after
     * mItems.
     */
    private boolean showAll = true;
    private StoreType mStoreType;

    public StoreAdapter(Context context, StoreContract.View storeView, StoreType storeType) {
        mContext = context;
        mStoreView = storeView;
        mStoreType = storeType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == STORE_SERVICE_CENTRES) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(2130968651, parent, false);
            vh = new ViewHolderServiceCenters(v);
        } else if (viewType == STORE_OTHERS) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(2130968914, parent, false);
            vh = new ViewHolderNormal(v);
        } else if (viewType == STORE_VIEW_MORE) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(2130968916, parent, false);
            vh = new ViewHolderViewMore(v);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType
                    + " + make sure your using types correctly");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == STORE_OTHERS) {
            com.samsung.concierge.locateus.domain.model.Location store = mItems.get(position);
            ViewHolderNormal vHolder = (ViewHolderNormal) holder;
            // setItem runs before the click listener is attached because ViewHolderNormal.setItem
            // installs an empty listener; attaching afterwards replaces it with the detail-screen
            // action.
            vHolder.setItem(store);

            int blueNormal = ContextCompat.getColor(mContext, 2131624116);
            int bluePrimary = ContextCompat.getColor(mContext, 2131624117);

            // Alternates the bar and icon tint by position: rows 0, 2 and 4 get the first colour,
            // rows 1 and 3 the second.
            vHolder.bar.setBackgroundColor(position % 2 == 0 ? blueNormal : bluePrimary);
            vHolder.icon.setImageDrawable(UiUtils.vectorToDrawable(mContext.getResources(), 2130837849, position % 2 == 0 ? blueNormal : bluePrimary));
            holder.itemView.setOnClickListener(view -> mStoreView.showStoreDetailUi(store));

        } else if (getItemViewType(position) == STORE_SERVICE_CENTRES) {
            com.samsung.concierge.locateus.domain.model.Location store = mItems.get(position);
            ViewHolderServiceCenters vHolder = (ViewHolderServiceCenters) holder;
            vHolder.setItem(store);

            holder.itemView.setOnClickListener(view -> mStoreView.showStoreDetailUi(store));
        } else if (getItemViewType(position) == STORE_VIEW_MORE) {
            ViewHolderViewMore vHolder = (ViewHolderViewMore) holder;
            vHolder.setViewMore();
            holder.itemView.setOnClickListener(view -> showAllItem());
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed mode adds one footer row. With five stores collapsed, mItems holds 2, so the
        // count is 3 and position 2 is the footer.
        return showAll ? mItems.size() : mItems.size() + 1;
    }

    private boolean isPositionFooter(int position) {
        return position == mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type applies only to position mItems.size() while collapsed. Every other row
        // takes one type chosen by mStoreType, so service centres and other stores never mix in
        // one adapter.
        return isPositionFooter(position) && !showAll ? STORE_VIEW_MORE : mStoreType == StoreType.SERVICE_CENTRES ? STORE_SERVICE_CENTRES : STORE_OTHERS;
    }

    /**
     * A null location is stored but triggers no re-sort or refresh, so rows bound later hide their
     * distance while rows already on screen keep their old text.
     */
    public void setLocation(Location location) {
        mLocation = location;
        if (mLocation != null) {
            // Recomputes each store's distance from the new location, then sorts with Location's
            // natural ordering; when collapsed, the nearest two of all stores are shown.
            // Observable.from over a list emits synchronously, so toBlocking returns on this thread.
            List<com.samsung.concierge.locateus.domain.model.Location> sortedItems = Observable.from(mStores)
                    .map(l -> {
                        l.distance = location.distanceTo(l.getLocation());
                        return l;
                    }).toSortedList()
                    .toBlocking()
                    .first();
            // Passes the current showAll so a collapsed list stays collapsed; updateItems then
            // recomputes the distances and sorts the clones.
            updateItems(sortedItems, showAll);
        }
    }

    /**
     * A null list yields no rows. When a location is known, each source object's distance is
     * updated in place, and the adapter then keeps a clone rather than the caller's object.
     */
    public void updateItems(List<com.samsung.concierge.locateus.domain.model.Location> locations, boolean showAll) {
        this.showAll = showAll;

        mItems = new ArrayList<>();
        if (locations != null) {
            for (int i = 0; i < locations.size(); i++) {
                com.samsung.concierge.locateus.domain.model.Location loc = locations.get(i);
                if (mLocation != null) loc.distance = mLocation.distanceTo(loc.getLocation());
                mItems.add((com.samsung.concierge.locateus.domain.model.Location) loc.clone());
            }
        }
        // Sorting requires the domain Location to be Comparable. This order is the one shown in
        // both collapsed and expanded modes.
        Collections.sort(mItems);
        mStores = mItems;
        // Example: seven locations with showAll false leave mStores at seven and mItems at the
        // first two. With two or fewer nothing is trimmed, yet the footer still appears.
        if (!showAll && mItems.size() > 2) {
            mItems = mItems.subList(0, 2);
        }

        notifyDataSetChanged();
    }

    private void showAllItem() {
        showAll = true;
        mItems = mStores;
        notifyDataSetChanged();
    }

    public class ViewHolderServiceCenters extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView mTvName;
        @BindView(R.id.tvAddress)
        TextView mTvAddress;
        @BindView(R.id.tvDistance)
        TextView mTvDistance;
        @BindView(R.id.distanceIcon)
        ImageView mDistanceIcon;

        public ViewHolderServiceCenters(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(com.samsung.concierge.locateus.domain.model.Location item) {
            mTvName.setText(item.getName());
            mTvAddress.setText(item.getAddress());
            if (mLocation != null) {
                mTvDistance.setVisibility(View.VISIBLE);
                mDistanceIcon.setVisibility(View.VISIBLE);
                // The distance is computed fresh from mLocation rather than read from the value
                // stored by updateItems.
                double distance = mLocation.distanceTo(item.getLocation());
                String distanceString;
                // Below 1000 the metres are truncated, so 999.7 gives 999m. From 1000 up the value
                // is rounded up to whole kilometres: 1000 gives 1km and 1200 gives 2km.
                if (distance >= 1000) {
                    distance = (float) Math.ceil(distance / 1000);
                    distanceString = Integer.toString((int) distance) + "km";
                } else {
                    distanceString = Integer.toString((int) distance) + "m";
                }
                mTvDistance.setText(distanceString);
            } else {
                mTvDistance.setVisibility(View.GONE);
                mDistanceIcon.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolderNormal extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.distance)
        TextView distance;

        @BindView(R.id.store_icon)
        ImageView icon;

        @BindView(R.id.locateus_others_bar)
        View bar;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(com.samsung.concierge.locateus.domain.model.Location item) {
            name.setText(item.getName());
            address.setText(item.getAddress());

            if (mLocation != null) {
                distance.setVisibility(View.VISIBLE);
                double distanceValue = mLocation.distanceTo(item.getLocation());
                String distanceString;

                //Distance in metres.
                if (distanceValue >= 1000) {
                    distanceValue = (float) Math.ceil(distanceValue / 1000);
                    distanceString = Integer.toString((int) distanceValue) + "km";
                } else {
                    distanceString = Integer.toString((int) distanceValue) + "m";
                }

                distance.setText(distanceString);
            } else {
                // Only the text is hidden here; the store icon stays visible.
                distance.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(view -> {
            });


        }
    }

    public class ViewHolderViewMore extends RecyclerView.ViewHolder {
        @BindView(R.id.view_more)
        TextView mViewMore;

        public ViewHolderViewMore(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setViewMore() {
            // Shows how many stores collapsing hides; five stores give 3. With two or fewer, the
            // text is not set and keeps whatever the view already shows.
            if (mStores.size() - 2 > 0) {
                mViewMore.setText(mContext.getString(2131296960, mStores.size() - 2));
            }
        }
    }
}
