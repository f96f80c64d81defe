package com.samsung.concierge.devices.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.GenericDevice;

import java.util.List;

/**
 * Spinner adapter for the model names of one category: each row shows the model's name, and the
 * selected item is the GenericDevice itself.
 */
public class GenericModelNameAdapter extends ArrayAdapter<GenericDevice> {

    public GenericModelNameAdapter(Context context, List<GenericDevice> devices) {
        super(context, R.layout.spinner_item, devices);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }
}
