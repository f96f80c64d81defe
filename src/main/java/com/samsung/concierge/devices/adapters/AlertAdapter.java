/*
 * Shows device alerts in a RecyclerView, one row per entry of an insertion-ordered map from alert
 * key to NotificationType. For each row it resolves the title resource to text and compares that
 * text with known alert strings. The match picks the body text and, on click, the destination: a
 * system settings screen, an installed app's launch intent, or a register-tab event on the app
 * bus. Data comes in through updateData, which replaces the whole map, and leaves through
 * removeAlert by key. A row's position is its entry's place in the map's iteration order. The
 * Context given to the constructor must be an Activity for navigation to start screens.
 */
package com.samsung.concierge.devices.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.devices.events.GoToRegisterTabEvent;
import com.samsung.concierge.notification.NotificationType;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.MySamsungUtil;
import com.samsung.concierge.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertAdapterViewHolder> {

    /**
     * Keys are what removeAlert matches. Insertion order fixes row order, because onBindViewHolder
     * indexes into the values in iteration order.
     */
    LinkedHashMap<String, NotificationType> map = new LinkedHashMap<>();
    private final Context mContext;
    /**
     * Receives the clicked row position before handleNavigation runs.
     */
    public final AlertClickListener mListener;

    @Override
    public AlertAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_alerts_view, parent, false);

        return new AlertAdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AlertAdapterViewHolder holder, int position) {

        // Copies the values into a list on every bind to reach the entry by index; with three
        // alerts, position 2 is the third inserted entry.
        NotificationType content = new ArrayList<>(map.values()).get(position);

        holder.headerTitleTextView.setText(mContext.getResources().getString(content.getTitle()));

        // Alerts are matched by their resolved title text, so two alert types sharing a title
        // string take the same branch. The warranty and battery alerts ignore the description
        // resource and show fixed or computed text instead.
        if (mContext.getResources().getString(content.getTitle()).equals(mContext.getString(R.string.alert_register_warranty))) {
            holder.contentTextView.setText(mContext.getResources().getString(R.string.alert_register_warranty_message));
        } else if (mContext.getResources().getString(content.getTitle()).equals(mContext.getString(R.string.alert_battery_alert))) {
            holder.contentTextView.setText(CommonUtils.batteryNotificationMessage(mContext, false));
        } else {
            holder.contentTextView.setText(mContext.getResources().getString(content.getDescription()));
        }
        // The click first reports the position to the listener, then navigates using the title and
        // description resources rather than the text shown in the row.
        holder.notificationContent.setOnClickListener(view -> {
            mListener.onAlertItemClicked(position);
            handleNavigation(mContext.getResources().getString(content.getTitle()), mContext.getResources().getString(content.getDescription()));
        });
    }

    @Override
    public int getItemCount() {
        return map.size();
    }

    /**
     * Replaces every entry with those of viewModels. putAll copies the entries, so later changes
     * to the caller's map don't reach the adapter until the next call.
     */
    public void updateData(LinkedHashMap<String, NotificationType> viewModels) {
        if (!map.isEmpty()) {
            map.clear();
        }
        map.putAll(viewModels);
        notifyDataSetChanged();
    }

    /**
     * Empties the map without notifying the RecyclerView; the rows stay on screen until
     * reloadAdapter or another notifying call runs.
     */
    public void clearData() {
        if (!map.isEmpty()) {
            map.clear();
        }
    }

    /**
     * An unknown key leaves the map unchanged, but the whole list is still redrawn.
     */
    public void removeAlert(String key) {
        map.remove(key);
        notifyDataSetChanged();
    }

    public AlertAdapter(Context context, AlertClickListener listener) {
        mContext = context;
        this.mListener = listener;
    }

    public interface AlertClickListener {
        void onAlertItemClicked(int position);
    }

    /**
     * Looks up the row views once per inflated row and applies fonts to the title, the content and
     * the view with id buttonAlertAction.
     */
    public static class AlertAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView registerWarrantyButton;
        TextView headerTitleTextView;
        TextView contentTextView;
        RelativeLayout notificationContent;

        public AlertAdapterViewHolder(View itemView) {
            super(itemView);

            registerWarrantyButton = (ImageView) itemView.findViewById(R.id
                    .buttonRegisterWarranty);
            headerTitleTextView = (TextView) itemView.findViewById(R.id.textViewHeaderTitle);
            contentTextView = (TextView) itemView.findViewById(R.id.textViewContent);
            notificationContent = (RelativeLayout) itemView.findViewById(R.id
                    .notificationContent);

            TypefaceUtil.setTypeface(itemView, "fonts/SamsungOne-800.ttf",
                    R.id.textViewHeaderTitle);
            TypefaceUtil.setTypeface(itemView, "fonts/SamsungOne-400.ttf",
                    R.id.textViewContent);
            TypefaceUtil.setTypeface(itemView, "fonts/SamsungSharpSans-Medium.ttf",
                    R.id.buttonAlertAction);
        }
    }

    /**
     * Opens the settings screen or app that matches the clicked alert.
     */
    private void handleNavigation(String alertType, String body) {
        // Stays null for unmatched alerts, for the warranty alert and when the target app is not
        // installed, so no activity is started in those cases.
        Intent intent = null;
        if (alertType.equals(mContext.getString(R.string.alert_memory_low))
                || alertType.equals(mContext.getString(R.string.alert_low_storage))) {
            // Memory and storage alerts open security settings when their body is the backup
            // description, and the main settings screen otherwise.
            if (body.equals(mContext.getString(R.string.alert_backup_description))) {
                intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_SETTINGS);
            }
        } else if (alertType.equals(mContext.getString(R.string.alert_onedrive))) {
            // The same alert title leads either to the cloud app or to the storage manager app,
            // chosen by the description text.
            if (body.equals(mContext.getString(R.string.alert_onedrive_description))) {
                intent = checkOneDriveApp();
            } else {
                intent = checkSmartManagerStorageApp();
            }
        } else if (alertType.equals(mContext.getString(R.string.alert_faulty_autoblock))) {
            intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
        } else if (alertType.equals(mContext.getString(R.string.alert_battery_alert))) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else if (alertType.equals(mContext.getString(R.string.alert_register_warranty))) {
            // The event is posted only while the bus reports observers; otherwise the click only
            // notifies the listener.
            if(RxEventBus.sAppBusSimple.hasObervables()) {
                RxEventBus.sAppBusSimple.post(new GoToRegisterTabEvent());
            }
        }
        // Casts the Context, so an adapter built with a non-Activity Context throws
        // ClassCastException here; request code 0 is passed with the intent.
        if (intent != null) {
            ((Activity) mContext).startActivityForResult(intent, 0);
        }
    }

    /**
     * Returns the package's launch intent when it is installed and enabled, the intent from
     * getIntentForDisabled when it is installed but disabled, and null when it is not installed.
     * getLaunchIntentForPackage can itself return null when the package has no launcher entry.
     */
    private Intent checkSmartManagerStorageApp() {
        Intent intent = null;
        if (MySamsungUtil.isAppInstalled(mContext, "com.samsung.android.sm")) {
            if (MySamsungUtil.isAppEnabled(mContext, "com.samsung.android.sm")) {
                intent = mContext.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm");
            } else {
                intent = MySamsungUtil.getIntentForDisabled("com.samsung.android.sm");
            }
        }
        return intent;
    }

    /**
     * Makes the same three-way choice as checkSmartManagerStorageApp, for the other package.
     */
    private Intent checkOneDriveApp() {
        Intent intent = null;
        if (MySamsungUtil.isAppInstalled(mContext, "com.microsoft.skydrive")) {
            if (MySamsungUtil.isAppEnabled(mContext, "com.microsoft.skydrive")) {
                intent = mContext.getPackageManager().getLaunchIntentForPackage("com.microsoft.skydrive");
            } else {
                intent = MySamsungUtil.getIntentForDisabled("com.microsoft.skydrive");
            }
        }
        return intent;
    }
    /**
     * Rebinds every row from the current map, for example after clearData.
     */
    public void reloadAdapter() {
        this.notifyDataSetChanged();
    }
}
