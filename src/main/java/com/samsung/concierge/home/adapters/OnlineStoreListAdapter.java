/*
 * Lists online merchant stores as rows, each showing the store name and logo. The list is supplied
 * once in the constructor and read directly on every bind and click. Tapping a row opens the
 * store's website through Navigation when the store has one.
 */
package com.samsung.concierge.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.ArrayList;
import java.util.List;

public class OnlineStoreListAdapter extends RecyclerView.Adapter<OnlineStoreListAdapter.ViewHolder> {
    private final Context mContext;
    private final Navigation mNavigation;

    /**
     * The empty initial list is replaced by the constructor argument itself, not a copy, so later
     * changes to the caller's list show up only after the caller notifies the adapter.
     */
    private List<MerchantsEstore> mItems = new ArrayList<>();

    public OnlineStoreListAdapter(Context context, List<MerchantsEstore> storeList, Navigation navigation) {
        this.mContext = context;
        this.mItems = storeList;
        this.mNavigation = navigation;
    }

    @Override
    public OnlineStoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_item, parent, false);

        ViewHolder vh = new ViewHolder(itemView);

        return vh;
    }

    /**
     * Delegates to the default, so every row shares one view type and the single store_item
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The default implementation forwards to the two-argument onBindViewHolder, so payload updates
     * rebind the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MerchantsEstore item = mItems.get(position);
        // For a null entry nothing is set on the holder.
        if (item != null) {
            // The row view carries its store as a tag, so code holding only the view can reach the
            // item.
            holder.itemView.setTag(item);

            holder.storeText.setText(item.getName());
            // Glide loads the logo asynchronously, shows the placeholder until the logo arrives,
            // then cross-fades it in.
            Glide.with(mContext)
                    .load(item.getWebsite_logo())
                    .placeholder(2131624177)
                    .crossFade()
                    .into(holder.storeImage);

            holder.storeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read again from the shared list at click time, using the
                    // position captured at bind time, and the website opens only when its URL is
                    // non-empty.
                    if(mItems.get(position) != null && !TextUtils.isEmpty(mItems.get(position).getWebsite_url())) {
                        mNavigation.starteStore(mItems.get(position).getWebsite_url());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * ButterKnife.bind fills these public fields through the binding class when the holder is
     * constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_container)
        public LinearLayout storeContainer;

        @BindView(R.id.store_image)
        public ImageView storeImage;

        @BindView(R.id.store_text)
        public TextView storeText;

        @BindView(R.id.call_to_action)
        public ImageView callToAction;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
