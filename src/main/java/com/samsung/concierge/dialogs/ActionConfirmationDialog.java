/*
 * Shows a full-screen, title-less confirmation dialog with an optional header image, title and
 * message, a positive button and an optional cancel button. Callers fill a Builder, which stores
 * texts and flags in a Bundle and keeps the listeners in separate fields. build or
 * buildWithDismiss hands both to a constructor, and onCreate reads the Bundle when the dialog is
 * first created to set up the views. The positive button reports BUTTON_POSITIVE to the click
 * listener, the cancel button appears only when a cancel listener was supplied, and a dismiss
 * listener is attached only through buildWithDismiss.
 */
package com.samsung.concierge.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.concierge.R;

/**
 * Full-screen dialog configured only through the Bundle that Builder fills. onCreate reads
 * "hide_header", "title", "message", "is_html", "message_gravity", "ok" and "cancel" from it.
 */
public class ActionConfirmationDialog extends Dialog {

    /**
     * Receives presses of the positive button; when null the button does nothing.
     */
    private OnClickListener mOnClickListener;
    private OnCancelListener mOnCancelListener;
    private OnDismissListener mOnDismissListener;
    /**
     * onCreate reads this without a null check, so it must be set through one of the longer
     * constructors before the dialog is shown.
     */
    private Bundle mBundle;

    /**
     * Sets no Bundle or listeners; the longer constructors delegate here and then fill the fields.
     */
    public ActionConfirmationDialog(Context context) {
        super(context);
    }

    public ActionConfirmationDialog(Context context, Bundle bundle, OnClickListener onClickListener, OnCancelListener onCancelListener) {
        this(context);
        mBundle = bundle;
        mOnClickListener = onClickListener;
        mOnCancelListener = onCancelListener;
    }

    /**
     * Same as the four-argument form, plus a dismiss listener that onCreate attaches to the
     * dialog.
     */
    public ActionConfirmationDialog(Context context, Bundle bundle, OnClickListener onClickListener, OnCancelListener onCancelListener, OnDismissListener onDismissListener) {
        this(context);
        mBundle = bundle;
        mOnClickListener = onClickListener;
        mOnCancelListener = onCancelListener;
        mOnDismissListener = onDismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; the layout carries its own
        // title view instead of the platform one.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_action_confirmation);
        // Clearing the window background and stretching the window to the whole screen leaves only
        // the layout's own views drawn over what lies beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // Transparent.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RelativeLayout headerImageView = (RelativeLayout) findViewById(R.id.header_image);
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView messageView = (TextView) findViewById(R.id.message);

        // A missing key reads as false, so the header stays visible unless hideHeaderImage(true)
        // was called.
        if(mBundle.getBoolean("hide_header")){
            headerImageView.setVisibility(View.GONE);
        }

        // Title and message are hidden only when their key is absent; an empty string still counts
        // as present and keeps the view visible.
        if(mBundle.getString("title") == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(mBundle.getString("title"));
        }

        if(mBundle.getString("message") == null) {
            messageView.setVisibility(View.GONE);
        } else {
            // With is_html set the message is parsed as HTML, so "<b>Done</b>" shows bold text;
            // otherwise the markup is shown literally.
            if(mBundle.getBoolean("is_html")){
                messageView.setText(Html.fromHtml(mBundle.getString("message")));
            } else {
                messageView.setText(mBundle.getString("message"));
            }

        }

        // If a message gravity has been specified, we'll use it.
        // Otherwise, we center the text.
        if(mBundle.getInt("message_gravity") == 0){
            // getInt returns 0 for a missing key, so setMessageGravity(0) behaves the same as
            // never calling it.
            messageView.setGravity(Gravity.CENTER);
        } else {
            // The stored value goes straight to the TextView, so flag combinations such as
            // Gravity.START | Gravity.CENTER_VERTICAL work.
            messageView.setGravity(mBundle.getInt("message_gravity"));
        }

        TextView buttonOk = (TextView) findViewById(R.id.ok);
        // If no ok text was set, getString yields null and the button shows no text.
        buttonOk.setText(mBundle.getString("ok"));
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not dismiss the dialog itself; closing it is left to the
                // listener, for example by calling dialog.dismiss() inside onClick.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(ActionConfirmationDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        Button buttonCancel = (Button) findViewById(R.id.cancel);

        // The cancel button exists only when a cancel listener was given, whatever cancel text the
        // Bundle holds.
        if(mOnCancelListener == null){
            buttonCancel.setVisibility(View.GONE);
        } else {
            // Without a cancel text the button keeps the label the layout gives it.
            if (mBundle.getString("cancel") != null) {
                buttonCancel.setText(mBundle.getString("cancel"));
            }
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called directly rather than through cancel(), so the dialog
                    // stays open unless the listener closes it.
                    mOnCancelListener.onCancel(
                            ActionConfirmationDialog.this);
                }
            });
        }

        // Null when built through build(), so no dismiss listener is set in that case.
        setOnDismissListener(mOnDismissListener);

    }

    /**
     * The same Bundle instance is handed to every dialog it builds, and onCreate reads it only
     * later, so setter calls made after build but before the dialog is created still show up in
     * that dialog.
     */
    public static class Builder {
        private final Context mContext;
        private final Bundle mParams;
        private OnClickListener mOnClickListener;
        private OnCancelListener mOnCancelListener;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
            mParams = new Bundle();
        }

        public Builder setOk(String title) {
            mParams.putString("ok", title);
            return this;
        }

        public Builder setOk(int resId) {
            // Resource variants resolve the text at once; the Bundle stores only strings.
            mParams.putString("ok", mContext.getString(resId));
            return this;
        }

        public Builder setTitle(int resId) {
            mParams.putString("title", mContext.getString(resId));
            return this;
        }

        public Builder setMessage(int resId) {
            mParams.putString("message", mContext.getString(resId));
            return this;
        }

        public Builder setTitle(String titleString) {
            mParams.putString("title", titleString);
            return this;
        }

        public Builder setMessage(String messageString) {
            mParams.putString("message", messageString);
            return this;
        }

        public Builder isHtmlMessage(boolean isHtml) {
            mParams.putBoolean("is_html", isHtml);
            return this;
        }

        public Builder hideHeaderImage(boolean hide) {
            mParams.putBoolean("hide_header", hide);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mParams.putInt("message_gravity", gravity);
            return this;
        }

        public Builder setCancel(int resId) {
            mParams.putString("cancel", mContext.getString(resId));
            return this;
        }

        /**
         * Sets both the listener and the ok text; a later setOk call changes the label but keeps
         * the listener.
         */
        public Builder setPositiveButton(String buttonTitle, OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return setOk(buttonTitle);
        }

        public Builder setPositiveButton(int resId, OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return setOk(resId);
        }

        /**
         * The only setter for a cancel listener, and so the only way to make the cancel button
         * appear.
         */
        public Builder setNegativeButton(int resId, OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return setCancel(resId);
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            mOnDismissListener = onDismissListener;
            return this;
        }

        /**
         * Leaves out the dismiss listener even if setOnDismissListener was called;
         * buildWithDismiss is the form that passes it.
         */
        public ActionConfirmationDialog build() {
            return new ActionConfirmationDialog(mContext, mParams, mOnClickListener, mOnCancelListener);
        }

        public ActionConfirmationDialog buildWithDismiss() {
            return new ActionConfirmationDialog(mContext, mParams, mOnClickListener, mOnCancelListener, mOnDismissListener);
        }

    }
}
