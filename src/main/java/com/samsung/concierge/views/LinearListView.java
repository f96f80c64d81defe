/*
 * A vertical LinearLayout that builds its children from a BaseAdapter, showing either the first
 * two items or all of them, with an optional separate view-more button. setAdapter registers a
 * DataSetObserver. A data change then rebuilds using the stored show-all flag, and invalidation
 * detaches the adapter. rebuild reuses existing children as convert views, replaces any that the
 * adapter swaps out, and removes the extras.
 */
package com.samsung.concierge.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.concierge.R;

/**
 * This is a linear list view container that can add/remove views based on the base adapter setup.
 */
public class LinearListView extends LinearLayout {
    private TextView mTvViewMore;
    private static final String TAG = LinearListView.class.getSimpleName();
    private BaseAdapter mAdapter;
    private DataSetObserver mObserver = null;
    private boolean isShowAll = false;
    private View mViewMoreBtn;

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LinearListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void rebuild(boolean showAll) {
        Log.d(TAG, "Rebuilding MyScheduleView.");
        // A null adapter counts as zero items, so rebuild then only removes every child.
        int count = mAdapter == null ? 0 : mAdapter.getCount();

        Log.d(TAG, "Adapter has " + count + " items.");

        if(mViewMoreBtn != null) {
            // When only two items are shown, the label gets the number of hidden items: for
            // example, 5 items gives 3. With fewer than two items it gets the count itself, so 1
            // gives 1.
            mTvViewMore.setText(mTvViewMore.getResources().getString(
                    R.string.view_more_declare, (count < 2 ? count : count - 2)));
            // The button is hidden in show-all mode and shown otherwise, even when no item is
            // hidden.
            mViewMoreBtn.setVisibility( showAll ? GONE : VISIBLE );
        }

        int position = 0;
        if( showAll) {
            for (; position < count; position++) {
                Log.d(TAG, "Setting up view#" + position);
                View recycle = null;
                // An existing child at the same index is offered to the adapter as its convert
                // view.
                if (position < getChildCount()) {
                    recycle = getChildAt(position);
                }

                Log.d(TAG, "view#" + position + ", recycle=" + recycle);

                View view = mAdapter.getView(position, recycle, this);

                setViewAt(position, view);
            }
        } else {
            // At most two items are built; for example, a count of 5 builds positions 0 and 1.
            for (; position < (count < 2 ? count : 2); position++) {
                Log.d(TAG, "Setting up view#" + position);
                View recycle = null;
                if (position < getChildCount()) {
                    recycle = getChildAt(position);
                }

                Log.d(TAG, "view#" + position + ", recycle=" + recycle);

                View view = mAdapter.getView(position, recycle, this);

                setViewAt(position, view);
            }
        }


        int N = getChildCount();
        // Each removal is at index position, because every removal shifts later children down. N
        // minus position removals clear every child past the last one built; for example, 5
        // children with 2 built means three removals at index 2.
        for (int newPos = position; newPos < N; newPos++) {
            Log.d(TAG, "removing view #" + newPos);
            removeViewAt(position);
        }

        LinearListView.this.requestLayout();
    }

    private void setViewAt(int insertAt, View v) {
        if (insertAt < getChildCount()) {
            Log.d(TAG, "setting view#" + insertAt);
            View current = getChildAt(insertAt);
            // If the adapter returned the same view, it is already in place. Otherwise the new
            // view is inserted before the old one and the old one is removed, so the index stays
            // the same.
            if (current != v) {
                addView(v, insertAt);
                removeView(current);
            }
        } else {
            Log.d(TAG, "adding view #" + insertAt);
            addView(v);
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        setAdapter(adapter, false);
    }

    public void setAdapter(BaseAdapter adapter, boolean isShowAll) {
        this.isShowAll = isShowAll;
        // The previous observer is unregistered first, so the old adapter no longer triggers
        // rebuilds.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mObserver = null;
        }
        mAdapter = adapter;
        rebuild(isShowAll);
        if (mAdapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Reads the field when the change happens, so setShowAllItem affects the next
                    // data change.
                    rebuild(LinearListView.this.isShowAll);
                }

                @Override
                public void onInvalidated() {
                    // Clearing the adapter removes all children and unregisters this observer.
                    setAdapter(null);
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
        }
    }

    public void setShowAllItem(boolean isShowAll) {
        // Stores the flag without rebuilding.
        this.isShowAll = isShowAll;
    }

    public void showAllItems(){
        // Rebuilds fully once without changing isShowAll, so a later data change falls back to the
        // stored flag.
        rebuild(true);
    }

    public void setViewMoreBtn( View viewMoreBtn ) {
        // The label text is only updated on the next rebuild.
        mViewMoreBtn = viewMoreBtn;

        if( viewMoreBtn == null )
            return;

        View tv = viewMoreBtn.findViewById(R.id.tv_view_more);
        if ( tv instanceof TextView ){
            mTvViewMore = (TextView) tv;
        }
    }
}
