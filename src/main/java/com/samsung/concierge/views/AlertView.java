package com.samsung.concierge.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
        LayoutInflater.from(context).inflate(R.layout.view_alert, this, true);
        // Bound from the inflated text: the screens give this view itself the id alert too.
        new AlertView_ViewBinding<>(this, getChildAt(0));
    }

    public void setAlertMessage(AlertMessage alertMessage) {
        mAlert.setText(alertMessage.getMessage());
    }
}
