/*
 * Binds the detail fragment's four views to its fields by id and routes back-button taps to
 * onBackButtonHandler; unbind undoes all of it. It is built with the fragment and its inflated
 * root, and a missing or wrongly typed view fails at bind time.
 */
package com.samsung.concierge.devices.mydevice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.NetworkImageView;

public class SetupDetailFragment_ViewBinding<T extends SetupDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can clear its click listener.
     */
    private View backButtonView;

    public SetupDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mDetailImageView = Utils.findRequiredViewAsType(source,
                R.id.detail_image_view, "field 'mDetailImageView'", NetworkImageView.class);
        target.mHeaderTitleTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_header_title, "field 'mHeaderTitleTextView'", TextView.class);
        target.mMessageTextView = Utils.findRequiredViewAsType(source,
                R.id.tv_message, "field 'mMessageTextView'", TextView.class);
        target.mFootNoteButton = Utils.findRequiredViewAsType(source,
                R.id.btn_foot_note, "field 'mFootNoteButton'", Button.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back_button_container, "method 'onBackButtonHandler'");
        backButtonView = view;
        // The debouncing listener ignores taps that arrive right after one it has already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonHandler();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mDetailImageView = null;
        target.mHeaderTitleTextView = null;
        target.mMessageTextView = null;
        target.mFootNoteButton = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;

        // Clearing the target last is what makes a later unbind throw.
        this.target = null;
    }
}
