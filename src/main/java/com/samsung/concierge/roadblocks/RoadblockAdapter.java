/*
 * Supplies roadblock pages to a view pager. `updateItems` stores clones of the given list; with
 * two or more roadblocks it wraps them with a copy of the last one in front and of the first one
 * at the end. `instantiateItem` inflates one page and binds its title, description, call-to-action
 * icon and image. It also wires a click that sends deep-link roadblocks to the deep-link parser,
 * chosen by the host activity, and all other roadblocks, except image-only ones, to
 * `RoadblockActivity`.
 */
package com.samsung.concierge.roadblocks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.deeplink.ParseDeepLinkActivity;
import com.samsung.concierge.home.HomeActivity;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.rewards.RewardsActivity;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class RoadblockAdapter extends PagerAdapter {
  /**
   * Holds only clones; with n > 1 roadblocks it holds n + 2 entries, so pager positions are offset
   * by one from the input list.
   */
  ArrayList<Roadblock> mItems = new ArrayList<>();
  private Context mContext;

  public RoadblockAdapter(final Context context) {
    mContext = context;
  }

  @Override
  public int getCount() {
    return mItems.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Inflated unattached, then added to the container by hand below, as a pager adapter must do.
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.view_roadblock_item, container, false);

    final Roadblock item = mItems.get(position);

    final ImageView cta = (ImageView) view.findViewById(R.id.roadblock_cta);
    TextView roadblockName = (TextView) view.findViewById(R.id.treat_name);

    if (!TextUtils.isEmpty(item.getTitle())) {
      roadblockName.setText(item.getTitle());
    } else {
      roadblockName.setText("");
    }

    TextView roadblockDesc = (TextView) view.findViewById(R.id.roadblock_desc);
    // Shows the CTA icon according to the flag; the image-only branch below then hides it whatever
    // the flag says.
    cta.setVisibility(item.isCta() ? View.VISIBLE : View.GONE);
    roadblockDesc.setText(item.getDescription());

    // Image-only pages get no click listener, so tapping them does nothing.
    if (item.getRtype() == Roadblock.Rtype.IMAGEONLY) {
      cta.setVisibility(View.GONE);
    } else {
      view.setOnClickListener((v) -> {
        if (item.getRtype() == Roadblock.Rtype.DEEPLINK) {
          // The cast requires the adapter to have been built with an Activity context, or the
          // click throws.
          Activity activity = (Activity) mContext;
          if(activity instanceof HomeActivity){
            ParseDeepLinkActivity.startFromHome(mContext, Uri.parse(item.getExternalUrl()));
          }else if(activity instanceof RewardsActivity){
            ParseDeepLinkActivity.startFromRewards(mContext, Uri.parse(item.getExternalUrl()));
          } else {
            ParseDeepLinkActivity.startFromApp(mContext, Uri.parse(item.getExternalUrl()));
          }
        } else {
          RoadblockActivity.start(mContext, item, false);
        }
      });
    }

    NetworkImageView roadblockImage = (NetworkImageView) view.findViewById(R.id.roadblock_image);
    roadblockImage.load(item.getImagePath(), R.drawable.placeholder_connect);

    container.addView(view);

    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // `instantiateItem` returns the page view itself, so identity is the right test here.
    return view == object;
  }

  /**
   * Example: [A, B, C] gives size 3 and numItems 5. At i=0 the offset is 2, giving C; i=1..3 give
   * A, B, C; at i=4 the offset is 0, giving A. The result is [C, A, B, C, A].
   */
  public void updateItems(List<Roadblock> roadblocks) {

    mItems.clear();
    // A null or empty list leaves the pager empty, and it is still notified.
    if (roadblocks != null && roadblocks.size() > 0) {
      // With a single roadblock, don't wrap it with extra copies.
      if(roadblocks.size() == 1){
        mItems.add((Roadblock) roadblocks.get(0).clone());
      }else {
        int size = roadblocks.size();

        // Add a copy of the last item at the start and of the first item at the end.
        int numItems = size + 2;
           int itemOffset = 0;
           // Clone the item to make a seamless transition.
        for (int i = 0; i < numItems; i++) {
          if (i == 0) {
            // The first one should be the last item
            itemOffset = size - 1;
          } else if (i == (numItems - 1)) {
            // The last item should be the first one.
            itemOffset = 0;
          } else if (i > 0 && i < numItems - 1) {
            itemOffset = i - 1;
          }
          // Each slot gets its own clone, so the two copies at the ends are separate objects from
          // their originals.
          Roadblock clonedValue = (Roadblock) roadblocks.get(itemOffset).clone();
          mItems.add(clonedValue);
        }
      }
    }

    notifyDataSetChanged();
  }
}
