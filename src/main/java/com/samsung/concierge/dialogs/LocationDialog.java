/*
 * Shows a full-screen confirmation dialog whose texts and listeners are collected by the nested
 * Builder. The Builder turns string resources into strings stored in a Bundle and keeps listeners
 * in fields. build() passes these to the constructor and sets the dismiss listener directly, and
 * onCreate reads everything back when the dialog is first created. Button clicks only call the
 * listeners and never close the dialog themselves.
 */
package com.samsung.concierge.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.concierge.R;

/**
 * A full-screen dialog with a transparent background. Its texts come from the Bundle filled by
 * Builder under the keys "title", "message", "ok" and "cancel".
 */
public class LocationDialog extends Dialog {

    /**
     * Set only by the four-argument constructor and read in onCreate.
     */
    private Bundle mBundle;
    private OnClickListener mOnClickListener;
    private DialogInterface.OnCancelListener mOnCancelListener;
    /**
     * Assigned by Builder.build after construction and attached in onCreate, which is why the
     * constructor does not take it.
     */
    private OnDismissListener mOnDismissListener;

    public LocationDialog (Context context) {
        super(context);
    }

    public LocationDialog(Context context, Bundle bundle, OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
        this(context);
        mBundle = bundle;
        mOnClickListener = clickListener;
        mOnCancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Transparent background plus MATCH_PARENT on both axes lets the layout fill the whole
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView title = (TextView) findViewById(R.id.titleTextView);
        TextView message = (TextView) findViewById(R.id.informationTextView);
        TextView acceptButton = (TextView) findViewById(R.id.okButton);
        // Title and message keep the layout's own text when the Builder did not set them.
        if (mBundle.getString("title") != null)
            title.setText(mBundle.getString("title"));
        if (mBundle.getString("message") != null)
            message.setText(mBundle.getString("message"));
        // Set even when absent: Bundle.getString returns null for a missing key, so the button's
        // text is then set to null.
        acceptButton.setText(mBundle.getString("ok"));
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports BUTTON_POSITIVE to the listener; closing the dialog is left to that
                // listener.
                mOnClickListener.onClick(LocationDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });

        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        if (mBundle.getString("cancel") != null)
            cancelButton.setText(mBundle.getString("cancel"));
        // Without a cancel listener the button is hidden, even if setCancel gave it text.
        if (mOnCancelListener == null) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCancelListener.onCancel(LocationDialog.this);
                }
            });
        }
        setOnDismissListener(mOnDismissListener);
    }

    public static class Builder {

        private final Context mContext;
        private final Bundle mParams;

        private DialogInterface.OnClickListener mOnClickListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
            mParams = new Bundle();
        }

        /**
         * Each setter resolves the resource at once with the builder's context; calling it again
         * overwrites the same key.
         */
        public Builder setTitle(int title) {
            mParams.putString("title", mContext.getString(title));
            return this;
        }

        public Builder setMessage(int message) {
            mParams.putString("message", mContext.getString(message));
            return this;
        }

        public Builder setOk(int ok) {
            mParams.putString("ok", mContext.getString(ok));
            return this;
        }

        public Builder setCancel(int cancel) {
            mParams.putString("cancel", mContext.getString(cancel));
            return this;
        }

        /**
         * Stores the listener, then sets the text through setOk.
         */
        public Builder setPositiveButton(int ok, DialogInterface.OnClickListener listener) {
            mOnClickListener = listener;
            return setOk(ok);
        }

        /**
         * Stores the cancel listener, which also decides whether the cancel button is shown.
         */
        public Builder setNegativeButton(int cancel, DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return setCancel(cancel);
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public LocationDialog build() {
            LocationDialog dialog = new LocationDialog(mContext, mParams, mOnClickListener, mOnCancelListener);
            dialog.mOnDismissListener = mOnDismissListener;
            return dialog;
        }
    }
}
