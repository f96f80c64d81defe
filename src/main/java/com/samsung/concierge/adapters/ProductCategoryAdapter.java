/*
 * Wraps the device list in an ArrayAdapter and overwrites the text of each closed and drop-down
 * row with the item's device.name, replacing the toString text ArrayAdapter sets. getItemPosition
 * finds a row by that same name.
 */
package com.samsung.concierge.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.samsung.concierge.models.Device;

import java.util.List;

/**
 * Spinner adapter of devices (owned devices, then product categories carried as name-only devices),
 * each shown by its device name.
 */
public class ProductCategoryAdapter extends ArrayAdapter<Device> {

    public ProductCategoryAdapter(Context context, List<Device> devices) {
        super(context, android.R.layout.simple_spinner_item, devices);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        ((TextView) view).setText(getItem(position).device.name);
        return view;
    }

    /**
     * The position of the first device with this name, or -1.
     */
    public int getItemPosition(String name) {
        for (int i = 0; i < getCount(); i++) {
            // A null name never matches, and with duplicate names the first position wins.
            if (name != null && name.equals(getItem(i).device.name)) {
                return i;
            }
        }
        return -1;
    }
}
