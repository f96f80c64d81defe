/*
 * Shows a previous and a current account email and offers two actions: continue with the current
 * account, or sign in again with another one. launch stores both emails, a token and a guid in the
 * arguments and swaps this fragment into the container. onCreateView fills a title with the
 * application name and an HTML message with the two emails. onClick hands the stored values back
 * to the host activity's Listener.
 */
package com.samsung.concierge.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.concierge.s3o.util.ManifestMetadata;

public class WrongAccountFragment extends Fragment implements View.OnClickListener {

    public interface Listener {
        void onContinueUsingUnmatchedEmailToLogin(String samsungEmail, String samsungToken, String samsungGuid);
        void onReloginUsingAnotherEmail();
    }

    private static final String KEY_PREVIOUS_SAMSUNG_EMAIL = "previous_samsung_email";
    private static final String KEY_CURRENT_SAMSUNG_EMAIL = "current_samsung_email";
    private static final String KEY_SAMSUNG_TOKEN = "samsung_token";
    private static final String KEY_SAMSUNG_GUID = "samsung_guid";

    private Listener mListener;

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = getActivity();
        // A host that does not implement Listener fails here at attach time, instead of at the
        // first click.
        if (activity == null || !(activity instanceof Listener)) {
            throw new NullPointerException("Activity must implement WrongAccountFragment.Listener");
        }

        mListener = (Listener) activity;
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {

        View root = inflater.inflate(2130968755, container, false);
        TextView titleTextView = (TextView) root.findViewById(2131755548);
        TextView messageTextView = (TextView) root.findViewById(2131755832);

        String rawTitle = getString(2131296930);
        // The title resource is a format pattern whose placeholder receives the application name
        // read through ManifestMetadata.
        String formattedTitle = String.format(rawTitle, ManifestMetadata.getApplicationName(getContext()));
        titleTextView.setText(formattedTitle);

        Bundle bundle = getArguments();
        String currentEmail = bundle.getString(KEY_CURRENT_SAMSUNG_EMAIL);
        String previousEmail = bundle.getString(KEY_PREVIOUS_SAMSUNG_EMAIL);
        String rawMessage = getString(2131296799);
        // Argument order matters: the current email fills the first placeholder and the previous
        // email the second, and the result is parsed as HTML.
        messageTextView.setText(Html.fromHtml(String.format(rawMessage, currentEmail, previousEmail)));

        root.findViewById(2131755833).setOnClickListener(this);

        root.findViewById(2131755834).setOnClickListener(this);

        return root;
    }

    @Override public void onClick(View v) {
        // Both buttons share this handler, and the view id tells them apart.
        if (v.getId() == 2131755833) {
            Bundle bundle = getArguments();
            // Continuing passes the current email, not the previous one, together with the token
            // and guid stored by launch.
            mListener.onContinueUsingUnmatchedEmailToLogin(bundle.getString(KEY_CURRENT_SAMSUNG_EMAIL),
                            bundle.getString(KEY_SAMSUNG_TOKEN), bundle.getString(KEY_SAMSUNG_GUID));
        } else if (v.getId() == 2131755834) {
            mListener.onReloginUsingAnotherEmail();
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public static void launch(FragmentActivity activity,
                              String previousEmail,
                              String currentEmail,
                              String samsungToken, String guid) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PREVIOUS_SAMSUNG_EMAIL, previousEmail);
        bundle.putString(KEY_CURRENT_SAMSUNG_EMAIL, currentEmail);
        bundle.putString(KEY_SAMSUNG_TOKEN, samsungToken);
        bundle.putString(KEY_SAMSUNG_GUID, guid);

        Fragment fragment = new WrongAccountFragment();
        fragment.setArguments(bundle);
        // Unlike SamsungAuthFragment.launch, no tag is given; commitAllowingStateLoss still allows
        // the swap after the activity's state has been saved.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(2131755251, fragment)
                .commitAllowingStateLoss();
    }

}
