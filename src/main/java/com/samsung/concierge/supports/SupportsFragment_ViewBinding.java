/*
 * Wires the support screen's layout to its fragment: the constructor looks up views in the given
 * root view, stores them in the fragment's fields, and attaches click listeners that call the
 * fragment's handler methods. Several views share one handler, so for example the live chat row
 * and the live chat icon both call liveChatClick. The binding keeps its own reference to every
 * view that got a listener, because unbind later needs those views to remove the listeners. The
 * binding has a simple life cycle: construct once, then call unbind once, and a second unbind
 * throws.
 */
package com.samsung.concierge.supports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.AlertView;

/**
 * Binds the views and click handlers of {@link SupportsFragment}.
 */
public class SupportsFragment_ViewBinding<T extends SupportsFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled in and whose handlers the listeners call. It is set to null
     * at the end of unbind, and that null is what makes a repeated unbind fail.
     */
    protected T target;

    /**
     * Each private View below holds a view that received a click listener, so unbind can detach
     * it. Views that are bound to a field with no handler, such as reportLine or the line views,
     * are not stored here.
     */
    private View liveChatLayoutView;
    private View writeToUsLayoutView;
    private View reportSystemLayoutView;
    private View statusLayoutView;
    private View supportWebsiteView;
    private View appointmentLayoutView;
    private View hardwareDiagnosticLayoutView;
    private View remoteLayoutView;
    private View callUsView;
    private View callUsIconView;
    private View liveChatIconView;
    private View writeToUsIconView;
    private View appointmentIconView;
    private View hardwareDiagnosticIconView;
    private View trackRepairView;
    private View trackRepairIconView;
    private View remoteTextView;
    private View remoteIconView;
    private View samsungWebsiteIconView;
    private View locateUsRepairView;
    private View reportIssueView;

    /**
     * Every lookup is required, so a layout that lacks any of these ids throws during
     * construction. Lookups run in order, so when one fails, the fragment fields assigned before
     * it stay set.
     */
    public SupportsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Finds the view and casts it in one step. A missing view or a wrong type raises an
        // exception whose message uses the quoted field description.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_func, "field 'backBtn'", ImageView.class);
        target.mAlert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'mAlert'", AlertView.class);
        target.mDeviceImage = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceImage'", TextView.class);
        target.locateUsLayout = Utils.findRequiredViewAsType(source, R.id.locate_repair_layout, "field 'locateUsLayout'", LinearLayout.class);

        // Reused for each id that needs both a field and a listener: the view is found once, cast
        // for the field, then kept untyped for the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.livechat, "field 'livechatLayout' and method 'liveChatClick'");
        target.livechatLayout = Utils.castView(view, R.id.livechat, "field 'livechatLayout'", RelativeLayout.class);
        liveChatLayoutView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap runs
        // liveChatClick once instead of twice.
        liveChatLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.liveChatClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.write_to_us, "field 'writeToUsLayout' and method 'writeToUsClick'");
        target.writeToUsLayout = Utils.castView(view, R.id.write_to_us, "field 'writeToUsLayout'", RelativeLayout.class);
        writeToUsLayoutView = view;
        writeToUsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.writeToUsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.report_system, "field 'reportSystemLayout' and method 'reportIssue'");
        target.reportSystemLayout = Utils.castView(view, R.id.report_system, "field 'reportSystemLayout'", RelativeLayout.class);
        reportSystemLayoutView = view;
        reportSystemLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reportIssue();
            }
        });

        // Bound as a plain View with no listener, so nothing is kept for unbind beyond clearing
        // the fragment field.
        target.reportLine = Utils.findRequiredView(source, R.id.report_system_line, "field 'reportLine'");

        view = Utils.findRequiredView(source, R.id.view_status, "field 'statusLayout' and method 'viewStatusClick'");
        target.statusLayout = Utils.castView(view, R.id.view_status, "field 'statusLayout'", RelativeLayout.class);
        statusLayoutView = view;
        statusLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewStatusClick();
            }
        });


        // Same pattern as reportLine: a field only, with no click handler attached.
        target.statusLine = Utils.findRequiredView(source, R.id.view_status_line, "field 'statusLine'");

        view = Utils.findRequiredView(source, R.id.support_website, "field 'supportWebsite' and method 'samsungWebsiteClick'");
        // Assigned with no cast, which compiles only because the fragment field is declared as
        // View or a supertype of it.
        target.supportWebsite = view;
        supportWebsiteView = view;
        supportWebsiteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.samsungWebsiteClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.make_appointment_layout, "field 'mAppointmentLayout' and method 'bookAppointment'");
        target.mAppointmentLayout = Utils.castView(view, R.id.make_appointment_layout, "field 'mAppointmentLayout'", RelativeLayout.class);
        appointmentLayoutView = view;
        appointmentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.bookAppointment();
            }
        });

        // The misspelled field and method names here must match the fragment exactly, since the
        // binding refers to them by name.
        view = Utils.findRequiredView(source, R.id.hardware_diagnostic_layout, "field 'mHardwarDiagnosticLayout' and method 'hardwardDiagnostic'");
        target.mHardwarDiagnosticLayout = Utils.castView(view, R.id.hardware_diagnostic_layout, "field 'mHardwarDiagnosticLayout'", RelativeLayout.class);
        hardwareDiagnosticLayoutView = view;
        hardwareDiagnosticLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hardwardDiagnostic();
            }
        });

        target.callUsLineView = Utils.findRequiredView(source, R.id.call_us_line_view, "field 'callUsLineView'");
        target.liveChatLineView = Utils.findRequiredView(source, R.id.livechat_line_view, "field 'liveChatLineView'");

        view = Utils.findRequiredView(source, R.id.remote_layout, "field 'mRemoteLayout' and method 'remoteClick'");
        target.mRemoteLayout = Utils.castView(view, R.id.remote_layout, "field 'mRemoteLayout'", RelativeLayout.class);
        remoteLayoutView = view;
        remoteLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.remoteClick();
            }
        });

        // Ids bound only for clicks set no fragment field, and the description names just the
        // method. The callusLayout container and the call_us icon below both route to callUsClick.
        view = Utils.findRequiredView(source, R.id.callusLayout, "method 'callUsClick'");
        callUsView = view;
        callUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callUsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.call_us, "method 'callUsClick'");
        callUsIconView = view;
        callUsIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callUsClick();
            }
        });

        // Second route to liveChatClick, next to the livechat row bound earlier, so a tap on
        // either view opens the same action.
        view = Utils.findRequiredView(source, R.id.live_chat, "method 'liveChatClick'");
        liveChatIconView = view;
        liveChatIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.liveChatClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.write_us, "method 'writeToUsClick'");
        writeToUsIconView = view;
        writeToUsIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.writeToUsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.appointment, "method 'bookAppointment'");
        appointmentIconView = view;
        appointmentIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.bookAppointment();
            }
        });

        view = Utils.findRequiredView(source, R.id.hardware_diagnostic, "method 'hardwardDiagnostic'");
        hardwareDiagnosticIconView = view;
        hardwareDiagnosticIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.hardwardDiagnostic();
            }
        });

        // Both view_status_layout and repair_status call trackRepair. The view_status row bound
        // earlier calls a different handler, viewStatusClick.
        view = Utils.findRequiredView(source, R.id.view_status_layout, "method 'trackRepair'");
        trackRepairView = view;
        trackRepairView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.trackRepair();
            }
        });

        view = Utils.findRequiredView(source, R.id.repair_status, "method 'trackRepair'");
        trackRepairIconView = view;
        trackRepairIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.trackRepair();
            }
        });

        // The remote text shares remoteClick with remote_layout, while the remote icon below calls
        // its own handler, remoteIconClick.
        view = Utils.findRequiredView(source, R.id.remote, "method 'remoteClick'");
        remoteTextView = view;
        remoteTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.remoteClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.remote_icon, "method 'remoteIconClick'");
        remoteIconView = view;
        remoteIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.remoteIconClick();
            }
        });

        // Gives samsungWebsiteClick a second trigger, next to the support_website view bound
        // earlier.
        view = Utils.findRequiredView(source, R.id.samsung_website_icon, "method 'samsungWebsiteClick'");
        samsungWebsiteIconView = view;
        samsungWebsiteIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.samsungWebsiteClick();
            }
        });

        // Only the click is bound here. The locateUsLayout field earlier comes from a different id
        // and has no listener.
        view = Utils.findRequiredView(source, R.id.locate_us, "method 'locateUsRepairClick'");
        locateUsRepairView = view;
        locateUsRepairView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.locateUsRepairClick();
            }
        });

        // The report image and the report_system row both call reportIssue.
        view = Utils.findRequiredView(source, R.id.report_image, "method 'reportIssue'");
        reportIssueView = view;
        reportIssueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.reportIssue();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears all sixteen fragment fields that the constructor set, so the fragment no longer
        // holds views after unbind.
        target.backBtn = null;
        target.mAlert = null;
        target.mDeviceImage = null;
        target.locateUsLayout = null;
        target.livechatLayout = null;
        target.writeToUsLayout = null;
        target.reportSystemLayout = null;
        target.reportLine = null;
        target.statusLayout = null;
        target.statusLine = null;
        target.supportWebsite = null;
        target.mAppointmentLayout = null;
        target.mHardwarDiagnosticLayout = null;
        target.callUsLineView = null;
        target.liveChatLineView = null;
        target.mRemoteLayout = null;

        // Removes each of the 21 listeners before dropping the view reference. Each listener
        // captures the fragment, so a view that outlives this binding would otherwise keep the
        // fragment reachable and could still call its handlers.
        liveChatLayoutView.setOnClickListener(null);
        liveChatLayoutView = null;
        writeToUsLayoutView.setOnClickListener(null);
        writeToUsLayoutView = null;
        reportSystemLayoutView.setOnClickListener(null);
        reportSystemLayoutView = null;
        statusLayoutView.setOnClickListener(null);
        statusLayoutView = null;
        supportWebsiteView.setOnClickListener(null);
        supportWebsiteView = null;
        appointmentLayoutView.setOnClickListener(null);
        appointmentLayoutView = null;
        hardwareDiagnosticLayoutView.setOnClickListener(null);
        hardwareDiagnosticLayoutView = null;
        remoteLayoutView.setOnClickListener(null);
        remoteLayoutView = null;
        callUsView.setOnClickListener(null);
        callUsView = null;
        callUsIconView.setOnClickListener(null);
        callUsIconView = null;
        liveChatIconView.setOnClickListener(null);
        liveChatIconView = null;
        writeToUsIconView.setOnClickListener(null);
        writeToUsIconView = null;
        appointmentIconView.setOnClickListener(null);
        appointmentIconView = null;
        hardwareDiagnosticIconView.setOnClickListener(null);
        hardwareDiagnosticIconView = null;
        trackRepairView.setOnClickListener(null);
        trackRepairView = null;
        trackRepairIconView.setOnClickListener(null);
        trackRepairIconView = null;
        remoteTextView.setOnClickListener(null);
        remoteTextView = null;
        remoteIconView.setOnClickListener(null);
        remoteIconView = null;
        samsungWebsiteIconView.setOnClickListener(null);
        samsungWebsiteIconView = null;
        locateUsRepairView.setOnClickListener(null);
        locateUsRepairView = null;
        reportIssueView.setOnClickListener(null);
        reportIssueView = null;

        // Cleared last so that the null check at the top trips on any later call.
        this.target = null;
    }
}
