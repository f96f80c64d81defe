package com.samsung.concierge.devices.adapters;

/**
 * Receives dismiss events for list items.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called when the item at the given position is dismissed.
     */
    void onItemDismiss(int position);
}
