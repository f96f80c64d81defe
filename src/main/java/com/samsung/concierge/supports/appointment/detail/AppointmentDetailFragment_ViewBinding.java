/*
 * Connects an AppointmentDetailFragment to the views of its layout. The constructor looks up
 * twenty-one views under source by id, checks each against its declared class and writes it into
 * the matching fragment field. unbind reverses this by nulling the same fields and dropping the
 * target. Construction must happen before any code reads those fields, and unbind may succeed only
 * once per binding.
 */
package com.samsung.concierge.supports.appointment.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class AppointmentDetailFragment_ViewBinding<T extends AppointmentDetailFragment>
        implements Unbinder {
    /**
     * Becomes null after unbind, and that null is what marks the binding as cleared.
     */
    protected T target;

    /**
     * Every lookup is required: a missing id, or a view of a different class, aborts construction
     * with an exception that quotes the field description string.
     */
    public AppointmentDetailFragment_ViewBinding(T target, View source) {
        // Stored first so that unbind can reach the fragment later.
        this.target = target;

        target.mBookingConfirmContainer = Utils.findRequiredViewAsType(
                source, R.id.booking_confirm_panel, "field 'mBookingConfirmContainer'",
                LinearLayout.class);
        // Only the declared class is checked, so the layout's toolbar id must hold a
        // RelativeLayout.
        target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mHeaderPanel'", RelativeLayout.class);
        target.mOkButton = Utils.findRequiredViewAsType(source, R.id.btn_ok,
                "field 'mOkButton'", Button.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.btn_cancel,
                "field 'mCancelButton'", Button.class);
        target.mReScheduleButton = Utils.findRequiredViewAsType(source, R.id.btn_reschedule,
                "field 'mReScheduleButton'", Button.class);
        target.mConfirmEmailTextView = Utils.findRequiredViewAsType(source, R.id.tv_confirm_email,
                "field 'mConfirmEmailTextView'", TextView.class);
        target.mEmailField = Utils.findRequiredViewAsType(source, R.id.email,
                "field 'mEmailField'", EditText.class);
        target.mFirstNameField = Utils.findRequiredViewAsType(source, R.id.tv_first_name,
                "field 'mFirstNameField'", EditText.class);
        target.mLastNameField = Utils.findRequiredViewAsType(source, R.id.tv_last_name,
                "field 'mLastNameField'", EditText.class);
        target.mPhoneNumberPanel = Utils.findRequiredViewAsType(
                source, R.id.booking_update_phone_panel, "field 'mPhoneNumberPanel'",
                LinearLayout.class);
        target.mPhoneNumberField = Utils.findRequiredViewAsType(source, R.id.phone_number,
                "field 'mPhoneNumberField'", EditText.class);
        target.mCommentPanel = Utils.findRequiredViewAsType(source, R.id.booking_update_comment_panel,
                "field 'mCommentPanel'", LinearLayout.class);
        target.mCommentField = Utils.findRequiredViewAsType(source, R.id.comment,
                "field 'mCommentField'", EditText.class);
        target.mReasonsPanel = Utils.findRequiredViewAsType(source, R.id.booking_update_reason_panel,
                "field 'mReasonsPanel'", LinearLayout.class);
        // The view under reasons_spinner must be an EditText, because the class argument, not the
        // id name, decides the check.
        target.mReasonsField = Utils.findRequiredViewAsType(source, R.id.reasons_spinner,
                "field 'mReasonsField'", EditText.class);
        target.mAddToCalendarTextView = Utils.findRequiredViewAsType(
                source, R.id.tv_add_to_calendar, "field 'mAddToCalendarTextView'", TextView.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.booking_date,
                "field 'mDateTextView'", TextView.class);
        target.mServiceCenterNameTextView = Utils.findRequiredViewAsType(
                source, R.id.booking_service_center_name, "field 'mServiceCenterNameTextView'",
                TextView.class);
        target.mServiceCenterAddressTextView = Utils.findRequiredViewAsType(
                source, R.id.service_center_address, "field 'mServiceCenterAddressTextView'",
                TextView.class);
        target.mDirectionPanel = Utils.findRequiredViewAsType(source, R.id.ll_direction,
                "field 'mDirectionPanel'", LinearLayout.class);
        // The view under tv_location must be a LinearLayout for the same reason.
        target.mLocationPanel = Utils.findRequiredViewAsType(source, R.id.tv_location,
                "field 'mLocationPanel'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the check and the nulling below use one reference.
        T target = this.target;
        // A second unbind fails here with an IllegalStateException instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the bound fields stops the fragment from holding views after unbind. Fragment
        // code that reads these fields afterwards gets null.
        target.mBookingConfirmContainer = null;
        target.mHeaderPanel = null;
        target.mOkButton = null;
        target.mCancelButton = null;
        target.mReScheduleButton = null;
        target.mConfirmEmailTextView = null;
        target.mEmailField = null;
        target.mFirstNameField = null;
        target.mLastNameField = null;
        target.mPhoneNumberPanel = null;
        target.mPhoneNumberField = null;
        target.mCommentPanel = null;
        target.mCommentField = null;
        target.mReasonsPanel = null;
        target.mReasonsField = null;
        target.mAddToCalendarTextView = null;
        target.mDateTextView = null;
        target.mServiceCenterNameTextView = null;
        target.mServiceCenterAddressTextView = null;
        target.mDirectionPanel = null;
        target.mLocationPanel = null;

        // Cleared last, so any later unbind call is rejected by the check above.
        this.target = null;
    }
}
