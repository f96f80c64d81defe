/*
 * Shows a single device card on the home screen and computes its alert badge. The owner pushes
 * devices in through updateItem or updateItems, which keep a clone of only the first device.
 * onBindViewHolder then fills whichever views the inflated card layout contains and routes clicks
 * to the home view. Binding calls the static getNotifications, which reads and writes preferences,
 * may raise a system notification and posts an UpdateAlertEvent, so each bind has effects beyond
 * the UI.
 */
package com.samsung.concierge.home.adapters;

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
import com.samsung.concierge.devices.events.MoreInfoEvent;
import com.samsung.concierge.devices.events.UpdateAlertEvent;
import com.samsung.concierge.home.HomeContract;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.notification.MySamsungNotification;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.BadgeView;
import com.samsung.concierge.views.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MyDeviceAdapter extends RecyclerView.Adapter<MyDeviceAdapter.ViewHolder> {
    private final Context mContext;
    private final MyDeviceType mMyDeviceType;
    /**
     * Static, so it holds the cache given to the most recently constructed adapter; the static
     * getNotifications reads it and sees null until some adapter has been constructed.
     */
    public static IConciergeCache mConciergeCache;

    /**
     * Selects the card layout and the image source: MYSAMSUNG inflates the my-phone card and loads
     * the device's own image, while GL inflates the loan-phone card with a fixed icon.
     */
    public enum MyDeviceType{
        MYSAMSUNG,
        GL
    }

    private final HomeContract.View mHomeView;

    /**
     * Holds at most one device, because updateItems keeps only the first entry.
     */
    private List<Device> mItems = new ArrayList<>();

    public MyDeviceAdapter(Context context, MyDeviceType myDeviceType, HomeContract.View homView, IConciergeCache conciergeCache) {
        this.mContext = context;
        this.mMyDeviceType = myDeviceType;
        this.mHomeView = homView;
        this.mConciergeCache = conciergeCache;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two layouts need not contain the same views, which is why onBindViewHolder
        // null-checks every view except serialNumber.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(mMyDeviceType == MyDeviceType.MYSAMSUNG ? R.layout.card_my_samsung_myphone : R.layout.card_my_samsung_loan_phone, parent, false);

        ViewHolder vh = new ViewHolder(itemView);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Device item = mItems.get(position);
        // GL always shows the loan icon. Otherwise the remote image loads only when its URL is
        // non-empty, so an empty URL leaves whatever the view already displays.
        if (holder.image != null) {
            if(mMyDeviceType == MyDeviceType.GL){
                holder.image.setImageResource(R.drawable.my_samsung_loan_phone_icon);
            }else{
                if (!TextUtils.isEmpty(item.device.image)) {
                    holder.image.load(item.device.image, 2131623958);
                }
            }
        }

        if (holder.notificationsLayout != null && holder.notifications != null){
            // Computing the count here runs getNotifications' side effects on every bind,
            // including the rebinds triggered by updateNotificationsChanged.
            int numberOfAlert = getNotifications(mContext, item);
            holder.notificationsLayout.setVisibility(numberOfAlert>0?View.VISIBLE:View.GONE);
            // Posts MoreInfoEvent before opening the device screen with the flag false, so bus
            // listeners see the tap first.
            holder.notificationsLayout.setOnClickListener((View v)-> {
                RxEventBus.sAppBusSimple.post(new MoreInfoEvent(item));
                mHomeView.showMyDeviceUi(item, false);
            });

            // With zero alerts the badge text is left as it was, but the layout has already been
            // hidden above.
            if (numberOfAlert >0) {
                BadgeView badge = new BadgeView.Builder()
                        .type(2)
                        .text1(String.valueOf(numberOfAlert))
                        .build();
                badge.setTextSize(mContext.getResources().getDimension(R.dimen.mEditTextSize));
                SpannableString spannableString = new SpannableString(TextUtils.concat(badge.toSpannable()));
                holder.notifications.setText(spannableString);
            }
        }

        if (holder.mMyPhone!=null) {
            holder.mMyPhone.setText(UiUtils.getMyDeviceName(mContext));
        }

        if(holder.name != null){
            holder.name.setText(item.device.name);
        }

        // serialNumber is the one view the binding requires, so it is set without a null check.
        holder.serialNumber.setText(item.getProductSerial());

        if(holder.imei !=null) {
            holder.imei.setText(item.imei);
        }

        if(holder.deviceInfoContainer!=null) {
            holder.deviceInfoContainer.setOnClickListener((View v)-> mHomeView.showMyDeviceUi(item, false));
        }

        if(holder.registerWarranty !=null){
            holder.registerWarranty.setOnClickListener((View v)-> mHomeView.showMyDeviceUi(item, true));
            // When CommonUtils.isMCSDevice is true the register button is always hidden; otherwise
            // it is visible only while the device is unregistered.
            if(CommonUtils.isMCSDevice(mConciergeCache)){
                holder.registerWarranty.setVisibility(View.GONE);
            }else{
                holder.registerWarranty.setVisibility(!item.isRegistered() ? View.VISIBLE : View.GONE);
            }
        }

        if(holder.callSupport!=null){
            holder.callSupport.setOnClickListener((View v)->mHomeView.showSupportsUi());
        }
    }



    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void updateItem(Device device) {
        if (device != null) {
            // Wraps the single device in a one-element list through Rx so that it takes the same
            // path as updateItems. A null device is ignored and the current item stays.
            updateItems(Observable.just(device).toList().toBlocking().single());
        }
    }

    /**
     * Replaces the content with a clone of the first device only. For example, a list of three
     * devices yields one row, and a null or empty list clears the card so that getItemCount
     * returns 0.
     */
    public void updateItems(List<Device> items) {
        this.mItems.clear();

        if(items != null && items.size() > 0){
            this.mItems.add((Device) items.get(0).clone());
        }

        notifyDataSetChanged();
    }

    /**
     * Rebinds without changing the item, which recomputes the alert count through
     * getNotifications.
     */
    public void updateNotificationsChanged(){
        notifyDataSetChanged();
    }

    /**
     * The annotations name the view ids; the binding class fills these fields when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_info_container)
        ConstraintLayout deviceInfoContainer;

        @BindView(R.id.my_phone)
        TextView mMyPhone;

        @BindView(R.id.device_image)
        NetworkImageView image;

        @BindView(R.id.device_name)
        TextView name;

        @BindView(R.id.serial_number)
        TextView serialNumber;

        @BindView(R.id.imei)
        TextView imei;

        @BindView(R.id.more_info_layout)
        LinearLayout moreInfoLayout;

        @BindView(R.id.register_prodect_button)
        Button registerWarranty;

        @BindView(R.id.call_support_button)
        Button callSupport;

        @BindView(R.id.notification)
        TextView notifications;

        @BindView(R.id.notification_layout)
        FrameLayout notificationsLayout;


        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns 0 without touching preferences when the diagnostic-service preference is off. When
     * it is on, it writes whether the device counts as registered (MCS devices always count as
     * registered). For an unregistered non-MCS device it shows the not-registered notification
     * only when both preference checks allow it. It then returns the size of
     * MySamsungUtil.countAlert and posts UpdateAlertEvent. Example: preference on, registered
     * device, three alerts, so the flag is written true and the result is 3.
     */
    public static int getNotifications(Context context, Device device){
        int numberOfAlert = 0;
        boolean diagnosticSettingState = PreferencesUtil.getInstance().getBoolean("pref_diagnostic_service");

        if(diagnosticSettingState){
            if(!device.isRegistered()){
                PreferencesUtil.getInstance().putBoolean("SharedPrefIsDeviceRegistered", false);
                if(!CommonUtils.isMCSDevice(mConciergeCache)) {
                    if (PreferencesUtil.getInstance().isShown("SharedPrefIsDeviceRegisteredShown", true) && !PrefUtils.getInstance().isDeviceWarrantyNotificationAlreadyShown()) {
                        MySamsungUtil.getInstance().showNotifForDevice(context, MySamsungNotification.NOTIF.NOTIF_NOT_REGISTER, 54256, device);
                        PrefUtils.getInstance().setDeviceWarrantyNotificationShown();
                    }
                }else{
                    PreferencesUtil.getInstance().putBoolean("SharedPrefIsDeviceRegistered", true);
                }
            }else{
               PreferencesUtil.getInstance().putBoolean("SharedPrefIsDeviceRegistered", true);
            }
            // The alert count and the UpdateAlertEvent post sit inside the diagnostic check, so
            // both happen only when that preference is on, and only after the registration flag
            // has been written.
            numberOfAlert = MySamsungUtil.countAlert(context).size();
            RxEventBus.sAppBusSimple.post(new UpdateAlertEvent());
        }

        return numberOfAlert;
    }
}
