/*
 * Lists a user's devices as cards, using the result of clone() for each Device given to
 * updateItems. Binding marks the item at position 0 as the current device and hands it to the
 * ViewHolder. The ViewHolder fills in the image, name and serial and shows or hides the warranty
 * button. For the device matching the cache's current device, it also shows an alert-count badge.
 * Clicks on the card and the warranty button call into the DevicesContract.View passed to the
 * constructor. updateNotificationsChanged rebinds all rows so the badge count is recomputed.
 */
package com.samsung.concierge.devices.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.devices.DevicesContract;
import com.samsung.concierge.devices.events.MoreInfoEvent;
import com.samsung.concierge.home.adapters.MyDeviceAdapter;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.views.BadgeView;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show a list of {@link Device}.
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {

    /**
     * Holds the result of clone() for each device passed to updateItems; binding writes
     * isCurrentDevice on these entries.
     */
    private List<Device> mItems = new ArrayList<>();
    private final DevicesContract.View mDevicesView;
    private IConciergeCache mConciergeCache;
    private final Context mContext;

    public DevicesAdapter(IConciergeCache conciergeCache, DevicesContract.View DevicesView, Context context) {
        mDevicesView = DevicesView;
        mConciergeCache = conciergeCache;
        mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Device item = mItems.get(position);
        // Only the first row gets isCurrentDevice set, on the stored entry; other rows keep
        // whatever value their clone carried.
        if (position == 0) {
            item.isCurrentDevice = true;
        }
        holder.setItem(mItems.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_devices_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void updateItems(List<Device> items) {
        // A null list empties the adapter, and each device is cloned before it is stored.
        mItems.clear();

        if(items != null) {
            for(Device item : items) {
                mItems.add((Device) item.clone());
            }
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deviceInfoContainer)
        ConstraintLayout deviceInfoContainer;
        @BindView(R.id.imageViewDeviceProduct)
        NetworkImageView image;
        @BindView(R.id.textViewDeviceName)
        TextView name;
        @BindView(R.id.textViewSerialNumber)
        TextView serialNumber;
        @BindView(R.id.linearLayoutMoreInfo)
        LinearLayout moreInfo;
        @BindView(R.id.buttonDeviceRegisterWarranty)
        Button registerWarranty;
        @BindView(R.id.textViewDeviceUpdateNotification)
        TextView notificationTextView;
        @BindView(R.id.frameLayoutDeviceUpdateNotification)
        FrameLayout notificationFrameLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setItem(Device item) {
            image.load(item.device.image, R.drawable.placeholder_device);
            name.setText(item.device.name);
            serialNumber.setText(item.product_serial);
            // Devices for which isMCSDevice holds never show the warranty button; others show it
            // only while the device is not registered.
            if(CommonUtils.isMCSDevice(mConciergeCache)){
                registerWarranty.setVisibility(View.GONE);
            }else{
                registerWarranty.setVisibility(item.isRegistered() ? View.GONE : View.VISIBLE);
            }
            boolean isCurrentUserDevice = false;
            // getCurrentDevice and its serial getters must return non-null here, since equals is
            // called on them. A match on either the product serial or the serial counts as the
            // user's current device.
            Device currentDevice = mConciergeCache.getCurrentDevice();
            if (currentDevice.getProductSerial().equals(item.getProductSerial())
                    || currentDevice.getSerial().equals(item.getSerial())) {
                isCurrentUserDevice = true;
            }
            if (isCurrentUserDevice) {
                notificationFrameLayout.setVisibility(View.VISIBLE);
                if (notificationFrameLayout != null && notificationTextView != null) {
                    // The badge shows the count from MyDeviceAdapter.getNotifications. With 3
                    // alerts the frame stays visible and the badge reads "3"; with 0 the frame is
                    // hidden and the text is left as it was.
                    int numberOfAlert = MyDeviceAdapter.getNotifications(mContext, item);
                    notificationFrameLayout.setVisibility(numberOfAlert > 0 ? View.VISIBLE : View.GONE);
                    notificationFrameLayout.setOnClickListener(v -> {
                        RxEventBus.sAppBusSimple.post(new MoreInfoEvent(item));
                    });
                    if (numberOfAlert > 0) {
                        BadgeView badge = new BadgeView.Builder().type(2).text1(String.valueOf(numberOfAlert)).build();
                        // The badge is sized from the title_two dimension and wrapped in a
                        // SpannableString so its spans display in the text view.
                        badge.setTextSize(mContext.getResources().getDimension(R.dimen.title_two));
                        SpannableString spannableString = new SpannableString(TextUtils.concat(badge.toSpannable()));
                        notificationTextView.setText(spannableString);
                    }
                    notificationFrameLayout.setOnClickListener(view -> mDevicesView.showDeviceDetailsUi(item));
                }
            } else {
                // Hiding the frame in this branch matters for recycled holders that last showed
                // the current device.
                notificationFrameLayout.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so a recycled holder acts on its new item.
            deviceInfoContainer.setOnClickListener(view -> mDevicesView.showDeviceDetailsUi(item));
            registerWarranty.setOnClickListener(view -> mDevicesView.showDeviceRegisterWarrantyUi(item));
        }
    }

    /**
     * Rebinds every row, recomputing alert counts without replacing the item list.
     */
    public void updateNotificationsChanged() {
        notifyDataSetChanged();
    }
}
