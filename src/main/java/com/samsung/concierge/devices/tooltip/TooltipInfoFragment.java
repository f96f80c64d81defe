/*
 * Shows a tooltip as a centred dialog over a dimmed, translucent backdrop, with a text resource
 * above an image resource. show and newInstance store both ids in the fragment arguments, onCreate
 * copies them into fields, and onCreateDialog builds the view from those fields; the framework
 * calls onCreate before onCreateDialog, so the ids are set by then. ButterKnife wires the OK
 * button to dismiss the dialog, and both the enlarge button and the image to open
 * PhotoViewActivity with the same drawable.
 */
package com.samsung.concierge.devices.tooltip;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class TooltipInfoFragment extends DialogFragment {
    private static final String ARG_STRING_RES = "ARG_STRING_RES";
    private static final String ARG_DRAWABLE_RES = "ARG_DRAWABLE_RES";

    public static void show(FragmentManager fm, int stringRes,
                            int drawebleRes) {
        TooltipInfoFragment fragment = newInstance(stringRes, drawebleRes);
        fragment.show(fm, "");
    }

    /**
     * The ids go into the arguments Bundle rather than constructor fields because the framework
     * recreates fragments through the no-argument constructor and restores their arguments.
     */
    public static TooltipInfoFragment newInstance(int stringRes, int drawableRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_STRING_RES, stringRes);
        args.putInt(ARG_DRAWABLE_RES, drawableRes);

        TooltipInfoFragment fragment = new TooltipInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int mStringId;

    private int mDrawableId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires creation through newInstance; a fragment built any other way has no arguments
        // and getArguments() returns null here.
        mStringId = getArguments().getInt(ARG_STRING_RES);
        mDrawableId = getArguments().getInt(ARG_DRAWABLE_RES);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translucent, title-less theme lets the semi-transparent window background below show
        // the screen underneath.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_tooltip_info, null);
        // Binding must follow inflation, because the click targets are looked up inside this
        // inflated view.
        ButterKnife.bind(this, view);

        TextView info = (TextView) view.findViewById(R.id.text_info);
        info.setText(getString(mStringId));

        ImageView imageInfo = (ImageView) view.findViewById(R.id.image_info);
        imageInfo.setImageDrawable(ContextCompat.getDrawable(getContext(), mDrawableId));

        // Alpha 130 out of 255 gives a black layer about 51% opaque, dimming the content behind
        // the dialog.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(130);
        dialog.getWindow().setBackgroundDrawable(d);

        dialog.getWindow().setContentView(view);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @OnClick(R.id.button_ok)
    void onOkClick() {
        dismiss();
    }

    /**
     * The button and the image share one handler, so tapping the picture also opens it full
     * screen, using the drawable id read in onCreate.
     */
    @OnClick({R.id.button_enlarge, R.id.image_info})
    void onEnlargeClick() {
        PhotoViewActivity.start(getContext(), mDrawableId);
    }
}
