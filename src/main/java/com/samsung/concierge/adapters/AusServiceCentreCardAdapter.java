/*
 * Lists service centres as card rows in an adapter-backed list, showing each centre's name,
 * address and, when a current location is known, its distance. Callers fill the list through
 * setItems, which replaces the contents and triggers a redraw. setCurrentLocation stores a
 * position that getView passes to each row's Holder when the row is bound. Holder caches the row's
 * views on the row's tag so recycled rows skip the lookups, and an optional click listener is told
 * the row's position.
 */
package com.samsung.concierge.adapters;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.concierge.R;
import com.samsung.concierge.listeners.RecyclerItemClickListener;
import com.samsung.concierge.util.LocationUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AusServiceCentreCardAdapter extends BaseAdapter {

    private RecyclerItemClickListener.OnItemClickListener mItemClickListener;
    /**
     * Null means no position is known, and bindView then hides the distance text and icon.
     */
    private Location mCurrentLocation;
    private List<AusSSItem> ssList = new ArrayList<>();
    /**
     * Layout resource inflated for each new row; it must contain the name and address views, while
     * the distance text and icon may be absent.
     */
    private int mLayoutId;

    public AusServiceCentreCardAdapter(int layoutId) {
        this.mLayoutId= layoutId;
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Converts the map coordinate into a Location so bindView can measure distance to it. Nothing
     * is redrawn here, so the value shows only on rows bound afterwards.
     */
    public void setCurrentLocation(LatLng currentLocation) {
        if (currentLocation != null) {
            Location loc = new Location("custom");
            loc.setLatitude(currentLocation.latitude);
            loc.setLongitude(currentLocation.longitude);
            mCurrentLocation = loc;
        } else {
            mCurrentLocation = null;
        }
    }

    @Override
    public int getCount() {
        return ssList.size();
    }

    @Override
    public AusSSItem getItem(int position) {
        return ssList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;
        // A recycled row is reused as it is. Only a null convertView is inflated, taking the
        // parent's layout params without being added to it.
        if (ret == null) {
            ret = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        }
        Holder holder = (Holder) ret.getTag();
        if (holder == null) {
            holder = new Holder(ret);
            ret.setTag(holder);
        }
        AusSSItem item = getItem(position);
        holder.bindView(position, item, getCurrentLocation());
        if (mItemClickListener != null) {
            // The lambda captures this call's position, so while a listener is set, each bind
            // replaces the recycled row's old click handler.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, position));
        }
        return ret;
    }

    private Location getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * Returns the backing list itself, not a copy, and changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<AusSSItem> getSsList() {
        return this.ssList;
    }


    /**
     * The list is cleared before copying, so passing the list from getSsList leaves the adapter
     * empty, and a null argument throws at addAll.
     */
    public void setItems(List<? extends AusSSItem> serviceItems) {
        this.ssList.clear();
        this.ssList.addAll(serviceItems);
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView mTvName;
        TextView mTvAddress;
        TextView mTvDistance;
        ImageView mDistanceIcon;

        public Holder(View v) {
            super(v);
            mTvName = (TextView)v.findViewById(R.id.tv_service_center_name);
            mTvAddress = (TextView)v.findViewById(R.id.tv_address);
            mTvDistance = (TextView)v.findViewById(R.id.tv_store_distance);
            mDistanceIcon = (ImageView)v.findViewById(R.id.iv_store_distance);
        }

        void bindView(int position, AusSSItem item, Location currentLocation) {
            // A null or empty name falls back to the default name string, and a null or empty
            // address shows as blank.
            mTvName.setText(TextUtils.isEmpty(item.getName())?mTvName.getResources().getString(R.string.default_name):item.getName());
            mTvAddress.setText(TextUtils.isEmpty(item.getAddress())?"":item.getAddress());

            // The distance view is optional in the layout; when it is absent, only the icon's
            // visibility below is managed.
            if (mTvDistance != null) {
                // An item missing either coordinate returns here. The distance text and icon are
                // hidden first.
                if (TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLong())) {
                    mTvDistance.setVisibility(View.GONE);
                    if (mDistanceIcon != null) {
                        mDistanceIcon.setVisibility(View.GONE);
                    }
                    return;
                }
                // Coordinates are parsed from strings, so a non-numeric lat or long throws
                // NumberFormatException out of getView.
                if(currentLocation != null) {
                    Location loc = new Location("custom");
                    loc.setLatitude(Double.parseDouble(item.getLat()));
                    loc.setLongitude(Double.parseDouble(item.getLong()));
                    mTvDistance.setText(LocationUtil.getDistanceInKm(currentLocation, loc) + " " + mTvDistance.getResources().getString(R.string.miles));
                }
                // Without a current location the old distance text stays in the view but is
                // hidden.
                mTvDistance.setVisibility(currentLocation == null?View.GONE:View.VISIBLE);
            }
            if (mDistanceIcon != null) {
                mDistanceIcon.setVisibility(currentLocation == null?View.GONE:View.VISIBLE);
            }
        }
    }

    /**
     * Row data read by this adapter: the name, the address, and lat and long as decimal-degree
     * strings that may be empty.
     */
    public interface AusSSItem extends Serializable{
        public String getName();

        public String getAddress();

        public String getLat();

        public String getLong();

        public String getState();

        public String getStoreCode();

        public long getEngasisLocationId();
    }

}
