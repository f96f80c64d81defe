/*
 * Supplies a list of TreatCategory items to an Android list view. updateItems() replaces the
 * contents and calls onChanged() on each registered observer, and the list then asks getCount()
 * and getView() to rebuild its rows. getView() inflates a row or reuses one, keeps its ViewHolder
 * in the view's tag, and fills in the name, description and icon. It also sets a click listener
 * that posts a ShowTreatsListingEvent for that row's category on the app event bus. All rows share
 * a single view type.
 */
package com.samsung.concierge.treats;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.models.TreatCategory;
import com.samsung.concierge.treats.events.ShowTreatsListingEvent;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class TreatCategoryAdapter implements AbsListView.RecyclerListener, ListAdapter {

    private static final String TAG = TreatCategoryAdapter.class.getCanonicalName();
    ArrayList<TreatCategory> mItems = new ArrayList<>();
    ArrayList<DataSetObserver> mObservers = new ArrayList<>();
    private final Context mContext;

    public TreatCategoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View convert;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored as the tag. A recycled row already carries the holder that was set
        // here.
        if (convertView == null) {
            convert = LayoutInflater.from(mContext).inflate(R.layout.treat_categories_list_item, parent, false);
            holder = new ViewHolder(convert);
            convert.setTag(holder);
        } else {
            convert = convertView;
            holder = (ViewHolder)convert.getTag();
        }

        convert.setPadding(0, 0, 0, 2);

        // An out-of-range position is only logged. The row is then returned showing whatever a
        // recycled view last held, or left unfilled if it was just inflated.
        if (position >= 0 && position < mItems.size()) {

            TreatCategory temp = mItems.get(position);

            holder.name.setText(temp.name);
            holder.description.setText(temp.description);
            holder.image.load(temp.icon_path, R.drawable.background_grey);

            // The listener is replaced on every bind, so a recycled row posts the category it
            // currently shows. Nothing is posted when the bus reports no observables.
            convert.setOnClickListener(v -> {
                if (RxEventBus.sAppBusSimple.hasObervables()) {
                    RxEventBus.sAppBusSimple.post(new ShowTreatsListingEvent(temp));
                }
            });

        } else {
            Log.e(TAG, "Invalid view position passed to TreatCategoryAdapter: " + position);
        }

        return convert;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // An observer that is already registered is not added again, so it gets one onChanged()
        // per change.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (mObservers.contains(observer)) {
            mObservers.remove(observer);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, which is why hasStableIds() returns false: after
        // updateItems(), the same id can point to a different category.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void updateItems(List<TreatCategory> treatMenu) {
        // A null list leaves the adapter empty, and observers are notified in either case. Each
        // element is stored as the result of its clone() instead of the caller's object.
        mItems.clear();
        if (treatMenu != null) {
            for (TreatCategory treatCategory : treatMenu) {
                mItems.add((TreatCategory) treatCategory.clone());
            }
        }

        notifyObservers();
    }

    private void notifyObservers() {
        for (DataSetObserver ob : mObservers) {
            ob.onChanged();
        }
    }

    @Override
    public void onMovedToScrapHeap(View view) {

    }

    public static class ViewHolder {
        @BindView(R.id.image)
        NetworkImageView image;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.description)
        TextView description;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Description starts hidden and getView() never changes its visibility, so its text is
            // set but not shown.
            description.setVisibility(View.GONE);
        }
    }

}
