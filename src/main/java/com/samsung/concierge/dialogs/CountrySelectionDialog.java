package com.samsung.concierge.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.samsung.concierge.R;
import com.samsung.concierge.util.LocationUtil;

import java.util.ArrayList;

/**
 * Asks a user whose detected country is not supported to pick one of the supported countries.
 * Arguments: "detectedCountry" (ISO3 code) and "countryList" (display names). The host activity
 * gets the 1-based position of the choice, or the back press.
 */
public class CountrySelectionDialog extends DialogFragment {

    public interface CountrySelectionListener {
        void onCountrySelectedId(int countrySelectedId);

        void onDialogBackPressed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String detectedCountry = getArguments().getString("detectedCountry");
        ArrayList<String> countryList = getArguments().getStringArrayList("countryList");
        CountrySelectionListener listener = (CountrySelectionListener) getActivity();

        setCancelable(false);
        String detected = LocationUtil.getDisplayCountryFromISO3Code(detectedCountry);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.country_selection_title, detected == null ? "" : detected))
                .setItems(countryList.toArray(new String[countryList.size()]), (di, which) -> {
                    di.dismiss();
                    listener.onCountrySelectedId(which + 1);
                })
                .create();
        dialog.setOnKeyListener((di, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                di.dismiss();
                listener.onDialogBackPressed();
                return true;
            }
            return false;
        });
        return dialog;
    }
}
