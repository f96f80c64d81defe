/*
 * Keeps its own copy of the items; subclasses say how to read an id and a name from each. The id
 * feeds getItemId, so a spinner's selected item id is the branch or service id. The name is the
 * only text in each row.
 */
package com.samsung.concierge.appointment.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.concierge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter of the booking form's branch and service spinners; each row shows one name.
 */
abstract class SGApptItemAdapter<T> extends BaseAdapter {

    private final List<T> mItems = new ArrayList<>();

    abstract int idOf(T item);

    abstract String nameOf(T item);

    public void updateItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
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
        return idOf(mItems.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView for this cast to hold.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sg_appt_dropdown, parent, false));
        view.setText(nameOf(mItems.get(position)));
        return view;
    }
}
