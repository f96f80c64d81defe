/*
 * Shows the message passed to newInstance in a full-screen dialog that back presses and outside
 * taps cannot close. Its only exit is onOkClick, which dismisses it and finishes this activity
 * together with those below it that share its affinity.
 */
package com.samsung.concierge.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.concierge.R;

/**
 * Full-screen notice shown while the service is under maintenance. It cannot be dismissed: OK
 * closes the app.
 */
public class MaintenanceFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    TextView mMessage;

    public static MaintenanceFragment newInstance(String message) {
        MaintenanceFragment fragment = new MaintenanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance, container, false);
        // mMessage is read on the next line, so this binding step must stay before setText.
        new MaintenanceFragment_ViewBinding<>(this, view);
        mMessage.setText(getArguments().getString(ARG_MESSAGE));
        return view;
    }

    void onOkClick() {
        // The state-loss variant avoids an IllegalStateException if the activity has already saved
        // its state.
        dismissAllowingStateLoss();
        getActivity().finishAffinity();
    }
}
