/*
 * Shows a fixed loading layout. It keeps no state and takes no arguments, so newInstance just
 * returns a plain instance.
 */
package com.samsung.concierge.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.concierge.R;

public class LoadingFragment extends Fragment {

    public LoadingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    public static LoadingFragment newInstance(){
        LoadingFragment fragment = new LoadingFragment();
        return fragment;
    }
}
