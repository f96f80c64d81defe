/*
 * A dialog that lists location categories to filter the store locator. The constructor only keeps
 * the list and listener. onCreate binds the views and sets an inline adapter whose rows show each
 * category's text. Tapping a row calls the listener with that category and then dismisses; the
 * close button dismisses without calling it.
 */
package com.samsung.concierge.locateus;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.samsung.concierge.R;
import com.samsung.concierge.locateus.domain.model.LocationCategory;

import java.util.List;

/**
 * Lets the user pick the service centre category that filters the store locator. A tap on a
 * category hands it to the listener and closes the dialog.
 */
public class StoreFilterDialog extends Dialog {

    public interface OnCategorySelectedListener {
        void onCategorySelected(LocationCategory category);
    }

    @BindView(R.id.store_filter_list)
    RecyclerView mCategoryFiler;

    /**
     * Kept as given, not copied; the adapter reads the row count and each row straight from this
     * list.
     */
    private final List<LocationCategory> mCategories;
    private final OnCategorySelectedListener mListener;

    public StoreFilterDialog(Context context, List<LocationCategory> categories,
                             OnCategorySelectedListener listener) {
        super(context);
        mCategories = categories;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_store_filter);
        // Bound after setContentView so the layout's views exist to bind.
        ButterKnife.bind(this);

        mCategoryFiler.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryFiler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_spinner_storelist, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the row view.
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LocationCategory category = mCategories.get(position);
                ((TextView) holder.itemView).setText(category.getCategoryText());
                // Set on every bind because rows are recycled; the lambda captures this position's
                // category.
                holder.itemView.setOnClickListener(view -> {
                    // The listener runs before the dialog closes.
                    mListener.onCategorySelected(category);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return mCategories.size();
            }
        });
    }

    @OnClick(R.id.close_dialog)
    void onCloseClick() {
        dismiss();
    }
}
