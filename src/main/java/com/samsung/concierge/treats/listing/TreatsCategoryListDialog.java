/*
 * Shows the given treat categories as a vertical list in a dialog and reports the tapped one.
 * newInstance puts the current category and a copy of the list into the arguments as Parceler
 * wrappers, onCreate unwraps them into fields, and onViewCreated attaches an adapter that reads
 * those fields for every row. The listener is not in the arguments, so after recreation onCreate
 * can only recover it from the target fragment. ButterKnife binds the views in onCreateView, and
 * they are unbound in onDestroyView.
 */
package com.samsung.concierge.treats.listing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.TreatCategory;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lets the user pick another treat category on the listing screen. The current category is
 * highlighted; picking one tells the listener and closes the dialog.
 */
public class TreatsCategoryListDialog extends DialogFragment {

    /**
     * Argument keys; both values are stored as Parceler wrappers and must be read back with
     * Parcels.unwrap.
     */
    private static final String ARG_CATEGORY = "ARG_CATEGORY";
    private static final String ARG_CATEGORIES = "ARG_CATEGORIES";

    @BindView(R.id.category_filter_list) RecyclerView mCategoryFilterList;
    @BindView(R.id.close_button) ImageButton mCloseButton;

    /**
     * Set straight from newInstance rather than from the arguments, so it is lost when the system
     * recreates the fragment.
     */
    private CategoryFilterListener mListener;
    private TreatCategory mSelectedCategory;
    /**
     * Starts empty so the adapter reports zero rows when the arguments carry no list.
     */
    private List<TreatCategory> mCategories = new ArrayList<>();
    private Unbinder mUnbinder;

    public interface CategoryFilterListener {
        void onCategorySelected(TreatCategory treatCategory);
    }

    public static TreatsCategoryListDialog newInstance(TreatCategory treatCategory,
                                                       List<TreatCategory> treatCategories,
                                                       CategoryFilterListener listener) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CATEGORY, Parcels.wrap(treatCategory));
        // Copied into an ArrayList so that whatever List implementation the caller passes is
        // wrapped as an ArrayList.
        args.putParcelable(ARG_CATEGORIES, Parcels.wrap(new ArrayList<>(treatCategories)));
        TreatsCategoryListDialog dialog = new TreatsCategoryListDialog();
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when newInstance got no category; then no row is highlighted.
        mSelectedCategory = Parcels.unwrap(getArguments().getParcelable(ARG_CATEGORY));
        List<TreatCategory> categories = Parcels.unwrap(getArguments().getParcelable(ARG_CATEGORIES));
        // A missing list keeps the empty default instead of leaving the field null for
        // getItemCount.
        if (categories != null) {
            mCategories = categories;
        }
        // A dialog restored without its listener has nobody to report to.
        if (mListener == null && getTargetFragment() instanceof CategoryFilterListener) {
            mListener = (CategoryFilterListener) getTargetFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_treats_category_list, container, false);
        // The unbinder is kept so that onDestroyView can release the views bound here.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCategoryFilterList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryFilterList.setAdapter(new CategoryAdapter());
        mCloseButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the next onCreateView binds them again.
        mUnbinder.unbind();
    }

    /**
     * The listener is told before the dismiss, and with no listener the tap still closes the
     * dialog.
     */
    private void onCategoryClicked(TreatCategory treatCategory) {
        if (mListener != null) {
            mListener.onCategorySelected(treatCategory);
        }
        dismiss();
    }

    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_treats_category_filter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TreatCategory treatCategory = mCategories.get(position);
            // Matching is by id, so a category equal by id is highlighted even when it is a
            // different object. A row whose id is null is never highlighted; for example, with
            // selected id "7", only rows whose id equals "7" turn light blue.
            boolean selected = mSelectedCategory != null && treatCategory.id != null
                    && treatCategory.id.equals(mSelectedCategory.id);
            holder.name.setText(treatCategory.name);
            holder.name.setTextColor(ContextCompat.getColor(holder.name.getContext(),
                    selected ? R.color.light_blue : R.color.black));
            // The lambda captures this row's category, so rebinding a recycled holder replaces the
            // old row's listener.
            holder.itemView.setOnClickListener(v -> onCategoryClicked(treatCategory));
        }

        @Override
        public int getItemCount() {
            return mCategories.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView name;

            ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }
}
