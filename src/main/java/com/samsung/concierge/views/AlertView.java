package com.samsung.concierge.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.inbox.domain.model.AlertMessage;

/**
 * Banner that shows a system alert (offline notice or an alert card) at the top of a screen.
 */
public class AlertView extends FrameLayout {

    TextView mAlert;

    public AlertView(Context context) {
        this(context, null);
    }

    public AlertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bound against the inflated line itself: screens give the banner the same id (alert), so
        // a lookup from the banner would find the banner first.
        View line = LayoutInflater.from(context).inflate(R.layout.view_alert, this, false);
        addView(line);
        new AlertView_ViewBinding<>(this, line);
    }

    public void setAlertMessage(AlertMessage alertMessage) {
        mAlert.setText(alertMessage.getMessage());
    }
}
