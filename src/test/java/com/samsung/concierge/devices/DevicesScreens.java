package com.samsung.concierge.devices;

import static com.samsung.concierge.home.HomeScreens.started;
import static com.samsung.concierge.home.HomeScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.home.HomeScreens;
import com.samsung.concierge.services.BootstrapService;
import com.samsung.concierge.services.Services;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers of the devices tests: the devices tab with its list, the screens that its rows open,
 * and the device types that Home's start-up caches.
 */
public final class DevicesScreens {

    /** Rows of the seed's list: this phone, the Galaxy S8, the Galaxy Tab S3. */
    public static final int THIS_PHONE = 0;
    public static final int TABLET = 2;

    private DevicesScreens() {
    }

    /** The devices tab (resumed), once its list shows the given number of devices. */
    public static ActivityController<DevicesActivity> openList(int devices) {
        ActivityController<DevicesActivity> controller = Robolectric.buildActivity(DevicesActivity.class,
                DevicesActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.devices_recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == devices);
        return controller;
    }

    /** The list again after the screen it opened: it shows the given number of devices. */
    public static void backTo(ActivityController<DevicesActivity> list, int devices) {
        list.resume();
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.devices_recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == devices);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a view of the dialog, or null. */
    public static String text(Dialog dialog, int id) {
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The view with the given id in a row of the list, laid out as the screen shows it. */
    public static View row(Activity devices, int row, int id) {
        RecyclerView list = (RecyclerView) devices.findViewById(R.id.devices_recycler_view);
        layout(list);
        return list.getChildAt(row).findViewById(id);
    }

    /** Lays the list's rows out where the screen puts the list, below the header. */
    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, list.getTop(), 1080, list.getTop() + list.getMeasuredHeight());
    }

    /** The screen that a tap on the view starts, created and resumed as Android would. */
    public static <T extends Activity> T open(Class<T> type, View view) {
        Intent intent = started(view::performClick);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // the start is also kept as a request for a result; the screen's own requests come next
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
        return activity;
    }

    /** My device's device info tab, selected. */
    public static View deviceInfoTab(Activity myDevice) {
        TabLayout tabs = (TabLayout) myDevice.findViewById(R.id.tabs);
        waitUntil(() -> tabs.getTabCount() > 0);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        waitUntil(() -> myDevice.findViewById(R.id.remove_device_panel) != null);
        return myDevice.findViewById(R.id.tab_content_container);
    }

    /** What Home's start-up does once: BootstrapService caches the device types and models. */
    public static void cacheDeviceTypes() {
        BootstrapService.start(RuntimeEnvironment.getApplication());
        Services.runStarted(BootstrapService.class);
        waitUntil(() -> HomeScreens.app().conciergeCache().checkDeviceTypeServiceStarted());
    }
}
