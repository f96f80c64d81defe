package com.samsung.concierge.listeners;

import android.view.View;

/**
 * Click callbacks for RecyclerView rows; adapters report the tapped row's view and position.
 */
public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
