/*
 * Holds one day's slots and the index the user picked. Every row's check state is drawn from that
 * index, so a tap just stores it and redraws the list.
 */
package com.samsung.concierge.appointment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the schedule slots of one day in the time selector dialog and lets the user pick one.
 * Full slots are shown disabled and cannot be picked.
 */
public class AvailableScheduleAdapter extends BaseAdapter {

    private final List<AvailableSchedule> mItems = new ArrayList<>();

    /**
     * -1 until the user picks a slot.
     */
    private int mSelectionPosition = -1;

    public void updateItems(List<AvailableSchedule> items) {
        mItems.clear();
        mItems.addAll(items);
        // Reset on each new list so an index from another day does not mark a slot in this one.
        mSelectionPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectionPosition() {
        return mSelectionPosition;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).getSlotId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot, parent, false);
        AvailableSchedule item = mItems.get(position);
        // A disabled row takes touches but does not run its click listener, which keeps a full
        // slot from being picked.
        row.setEnabled(item.isAvailable());
        ((TextView) row.findViewById(R.id.time)).setText(item.getScheduleStartTime());
        CompoundButton check = (CompoundButton) row.findViewById(R.id.checkbox);
        // Not clickable, so a tap on the box goes to the row and the box only mirrors the stored
        // index.
        check.setClickable(false);
        check.setChecked(position == mSelectionPosition);
        row.setOnClickListener(v -> {
            // Example: picking row 2 after row 0 sets the index to 2, and the redraw unchecks row
            // 0.
            mSelectionPosition = position;
            notifyDataSetChanged();
        });
        return row;
    }
}
