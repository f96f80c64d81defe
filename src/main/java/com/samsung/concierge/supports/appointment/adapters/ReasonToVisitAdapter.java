package com.samsung.concierge.supports.appointment.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.samsung.concierge.models.BookingReason;

import java.util.List;

/**
 * Spinner adapter for the reasons to visit; each row shows the reason text.
 */
public class ReasonToVisitAdapter extends ArrayAdapter<BookingReason> {

    public ReasonToVisitAdapter(Context context, List<BookingReason> reasons) {
        super(context, android.R.layout.simple_spinner_item, reasons);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
