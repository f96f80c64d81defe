/*
 * Shows a full-screen, title-less confirmation dialog with an icon, an optional title and message,
 * and a single positive button. A Builder stores texts and the icon resource in a Bundle, and the
 * listeners and an optional spannable message in fields; each of its three build methods passes a
 * different subset to a constructor. onCreate reads the Bundle when the dialog is first created,
 * and a spannable given through buildWithSpannable replaces the plain message text and makes its
 * links tappable.
 */
package com.samsung.concierge.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ConfirmedDialog extends Dialog {

    private OnClickListener mOnClickListener;
    private OnCancelListener mOnCancelListener;
    private OnDismissListener mOnDismissListener;
    private Bundle mBundle;
    /**
     * Set only by the spannable constructor; shown in place of the plain message text.
     */
    private SpannableStringBuilder mSpannableStringBuilder;

    public ConfirmedDialog(Context context) {
        super(context);
    }

    public ConfirmedDialog(Context context, Bundle bundle, OnClickListener onClickListener, OnCancelListener onCancelListener) {
        this(context);
        mBundle = bundle;
        mOnClickListener = onClickListener;
        mOnCancelListener = onCancelListener;
    }

    public ConfirmedDialog(Context context, Bundle bundle, OnClickListener onClickListener, OnCancelListener onCancelListener, OnDismissListener onDismissListener) {
        this(context);
        mBundle = bundle;
        mOnClickListener = onClickListener;
        mOnCancelListener = onCancelListener;
        mOnDismissListener = onDismissListener;
    }

    /**
     * This form takes no dismiss listener, so onCreate sets none for a dialog built with it.
     */
    public ConfirmedDialog(Context context, Bundle bundle, OnClickListener onClickListener, OnCancelListener onCancelListener, SpannableStringBuilder spannableStringBuilder) {
        this(context);
        mBundle = bundle;
        mOnClickListener = onClickListener;
        mOnCancelListener = onCancelListener;
        mSpannableStringBuilder = spannableStringBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(com.samsung.concierge.R.layout.dialog_confirmed);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00)); // Transparent.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageView imageView = (ImageView) findViewById(R.id.icon);
        // Falls back to the tick drawable when no icon key was stored, that is when setIcon was
        // never called.
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), mBundle.getInt("icon", com.samsung.concierge.R.drawable.ic_tick_confirmation)));

        TextView titleView = (TextView) findViewById(com.samsung.concierge.R.id.title);
        // Only an absent title hides the view; an empty string still shows it.
        if (mBundle.getString("title") == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(mBundle.getString("title"));
        }

        TextView messageView = (TextView) findViewById(com.samsung.concierge.R.id.message);

        if (mBundle.getString("message") == null) {
            messageView.setVisibility(View.GONE);
        } else {
            // The plain text is set first and then replaced when a spannable exists, so the
            // spannable shows only when a message string is also present, since a null message
            // hides the view.
            messageView.setText(mBundle.getString("message"));
            // Set the span text if present
            if(mSpannableStringBuilder != null) {
                messageView.setText(mSpannableStringBuilder);
                // LinkMovementMethod makes ClickableSpan ranges in the spannable respond to taps;
                // without it links are drawn but do nothing.
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // getInt returns 0 for a missing key and this Builder has no setter for message_gravity,
        // so dialogs built through Builder always get centred text.
        if (mBundle.getInt("message_gravity") == 0) {
            messageView.setGravity(Gravity.CENTER);
        } else {
            messageView.setGravity(mBundle.getInt("message_gravity"));
        }

        Button buttonOk = (Button) findViewById(com.samsung.concierge.R.id.ok);
        // Without an ok string the button keeps the label from the layout.
        if (mBundle.getString("ok") != null) {
            buttonOk.setText(mBundle.getString("ok"));
        }
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check and the dialog does not close
                // itself, so a click listener must be supplied and is expected to dismiss the
                // dialog.
                mOnClickListener.onClick(ConfirmedDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });

        // Null unless the dialog was built with buildWithDismiss.
        setOnDismissListener(mOnDismissListener);
    }

    /**
     * Texts and the icon id go into a Bundle that is handed to the built dialog as the same
     * instance, and read only when the dialog is created.
     */
    public static class Builder {
        private final Context mContext;
        private final Bundle mParams;
        private OnClickListener mOnClickListener;
        private OnCancelListener mOnCancelListener;
        private OnDismissListener mOnDismissListener;
        private SpannableStringBuilder mSpannableStringBuilder;

        public Builder(Context context) {
            mContext = context;
            mParams = new Bundle();
        }

        public Builder setOk(int resId) {
            mParams.putString("ok", mContext.getString(resId));
            return this;
        }

        /**
         * Stores a drawable resource id, which onCreate resolves with ContextCompat.getDrawable.
         */
        public Builder setIcon(int restId){
            mParams.putInt("icon", restId);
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

        public Builder setMessage(String message) {
            mParams.putString("message", message);
            return this;
        }

        public Builder setPositiveButton(int resId, OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return setOk(resId);
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener){
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setSpannableString(SpannableStringBuilder spannableStringBuilder){
            mSpannableStringBuilder = spannableStringBuilder;
            return this;
        }

        /**
         * Passes neither the dismiss listener nor the spannable; each build method carries only
         * its own extra, so Builder cannot give one dialog both.
         */
        public ConfirmedDialog build() {
            return new ConfirmedDialog(mContext, mParams, mOnClickListener, mOnCancelListener);
        }

        public ConfirmedDialog buildWithDismiss() {
            return new ConfirmedDialog(mContext, mParams, mOnClickListener, mOnCancelListener, mOnDismissListener);
        }

        /**
         * The spannable appears only if setMessage was also called, because onCreate hides the
         * message view when the message string is null.
         */
        public ConfirmedDialog buildWithSpannable(){
            return new ConfirmedDialog(mContext, mParams, mOnClickListener, mOnCancelListener, mSpannableStringBuilder);
        }
    }
}
