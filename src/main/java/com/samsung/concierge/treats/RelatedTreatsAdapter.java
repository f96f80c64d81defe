/*
 * Shows related treats, as a carousel by default, reusing TreatsAdapter's binding and adding a
 * click handler that posts the tapped Deal on the app bus.
 */
package com.samsung.concierge.treats;

import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.treats.events.ShowTreatDetailsEventOnRelated;

public class RelatedTreatsAdapter extends TreatsAdapter {

    public RelatedTreatsAdapter() {
        this(TreatsViewType.CAROUSEL);
    }

    public RelatedTreatsAdapter(TreatsViewType viewType) {
        this.mViewType = viewType;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The id is the position, so the item at index 2 has id 2 whatever deal it holds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(TreatsAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Replaces the listener from any earlier bind. The view's tag is cast to Deal, so a tag of
        // another type throws a ClassCastException, and when the bus has no observers the click
        // does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (RxEventBus.sAppBusSimple.hasObervables()) {
                RxEventBus.sAppBusSimple.post(new ShowTreatDetailsEventOnRelated((Deal) v.getTag()));
            }
        });
    }
}
