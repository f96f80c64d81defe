/*
 * Shows the user's non-cancelled bookings as card rows, each with a formatted time and the address
 * of the booked store. setItems filters the given bookings and triggers a redraw. getView reuses
 * rows and their cached Holder, and bindView formats each booking with one date format created in
 * the constructor and shared by all rows. The address comes from a lookup by store code on the
 * AusBookingUtil instance.
 */
package com.samsung.concierge.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.listeners.RecyclerItemClickListener;
import com.samsung.concierge.models.Booking;
import com.samsung.concierge.models.ServiceLocation;
import com.samsung.concierge.util.AusBookingUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyAppointmentCardAdapter extends BaseAdapter {

    private RecyclerItemClickListener.OnItemClickListener mItemClickListener;

    private List<Booking> mBookingList = new ArrayList<>();
    /**
     * One formatter shared by every row; bindView resets its time zone for each booking before
     * formatting.
     */
    private SimpleDateFormat mSimpleDateFormat;
    
    public MyAppointmentCardAdapter() {
        mSimpleDateFormat = AusBookingUtil.getBookingTimeFormat();
    }

    @Override
    public int getCount() {
        return mBookingList.size();
    }

    @Override
    public Booking getItem(int position) {
        return mBookingList.get(position);
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    
    /**
     * Cancelled bookings are skipped, so counts and positions refer to the filtered list. For
     * example, three bookings with the second cancelled give a count of 2, and position 1 is the
     * caller's third booking.
     */
    public void setItems(List<Booking> bookingItems) {
        mBookingList.clear();
        for (Booking item: bookingItems) {
            if (!item.cancelled) {
                mBookingList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;
        if (ret == null) {
            ret = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_my_appointment_card, parent, false);
        }
        Holder holder = (Holder) ret.getTag();
        if(holder == null) {
            holder = new Holder(ret);
            ret.setTag(holder);
        }
        Booking item = getItem(position);
        holder.bindView(position, item, mSimpleDateFormat);
        // The listener is attached on every bind and mItemClickListener is checked at click time,
        // so a listener set later still works on rows already shown.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        return ret;
    }
    
    public static class Holder extends RecyclerView.ViewHolder {

        TextView mTvBookedTime;
        TextView mTvAddress;

        Holder(View v) {
            super(v);
            mTvBookedTime = (TextView)v.findViewById(R.id.tv_booked_time);
            mTvAddress = (TextView)v.findViewById(R.id.tv_address);
        }

        void bindView(int position, Booking item, SimpleDateFormat sdf) {
            // The parsed date is stored on the Booking itself, so dateTimeBooking is parsed only
            // on the first bind of that object.
            Date date = item.bookingDate;
            if (date == null) {
                date = AusBookingUtil.parseDate(item.dateTimeBooking, sdf);
                item.bookingDate = date;
            }
            AusBookingUtil.setTimeZoneForDateFormat(sdf, item.dateTimeBooking);
            // Lower-cases the meridiem marker, so a formatted "10:30 AM" becomes "10:30 am"; the
            // rest of the string is unchanged.
            String adjustAmPmTime = AusBookingUtil.getDisplayMyApptBookingTime(date, sdf).replace("AM", "am").replace("PM", "pm");
            mTvBookedTime.setText(adjustAmPmTime);

            // A store code with no matching location hides the address line, so a recycled row
            // does not show an earlier row's address.
            ServiceLocation location = AusBookingUtil.getInstance().findLocationByStoreCode(item.storeCode);

            if (location != null) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(location.address);
            } else {
                mTvAddress.setVisibility(View.GONE);
            }
        }
    }
}
