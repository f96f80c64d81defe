/*
 * Turns a list of booking time slots into list rows, each showing the slot's formatted time and a
 * checkbox, and tracks a single selected row. Tapping a row records its position and refreshes the
 * list so only that row's checkbox is checked. Callers read the choice through getSelectedPos().
 */
package com.samsung.concierge.supports.appointment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.util.AusBookingUtil;
import com.samsung.concierge.util.TypefaceUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TimeListAdapter extends BaseAdapter {

    private Context               mContext;
    private List<BookingTimeSlot> mList;

    /**
     * Parse pattern handed to AusBookingUtil with each slot; Locale.US keeps parsing independent
     * of the device locale.
     */
    private SimpleDateFormat inSdf       = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /**
     * -1 means no row is selected, and getSelectedPos() returns it until the first tap.
     */
    private int selectedPos = -1;

    public TimeListAdapter(Context context, List<BookingTimeSlot> timeSlots) {
        mContext = context;
        mList = timeSlots;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View ret = convertView;
        // The bold typeface is set only on a freshly inflated row; recycled rows already carry it.
        if(ret== null) {
            ret = LayoutInflater.from(parent.getContext())
                                .inflate(2130968920, parent, false);

            TypefaceUtil.setTypeface(ret, "fonts/Roboto-Bold.ttf", R.id.time);
        }

        BookingTimeSlot item = (BookingTimeSlot) getItem(position);
        // A slot with zero or negative availability is drawn disabled.
        ret.setEnabled(item.available >0 );

        ((TextView) ret.findViewById(R.id.time)).setText(AusBookingUtil.getTimeSlotDisplay(item, inSdf));
        CompoundButton btn = (CompoundButton) ret.findViewById(R.id.checkbox);
        // The checkbox ignores its own taps, so the row listener handles selection and the box
        // only mirrors selectedPos.
        btn.setClickable(false);
        btn.setChecked(position == selectedPos);
        // Selecting redraws every row: tapping row 3 after row 1 sets selectedPos to 3, so row 1
        // redraws unchecked and row 3 checked.
        ret.setOnClickListener(v -> {
            selectedPos = position;
            notifyDataSetChanged();
        });

        return ret;
    }

    public int getSelectedPos() {
        return selectedPos;
    }
}
