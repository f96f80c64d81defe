package com.samsung.concierge.appointment.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.ApptBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for the branches of the booking form; each row shows the branch name.
 */
public class SGApptBranchAdapter extends BaseAdapter {

    private final List<ApptBranch> mItems = new ArrayList<>();

    public void updateItems(List<ApptBranch> items) {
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
        return mItems.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sg_appt_dropdown, parent, false));
        view.setText(mItems.get(position).getName());
        return view;
    }
}
