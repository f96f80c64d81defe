/*
 * Shows the online stores in a vertical list. setPresenter must arrive before the view is created;
 * onViewCreated then asks the presenter to subscribe. The presenter answers through setStoreList,
 * which installs an adapter carrying the presenter's Navigation for row taps, and onDestroyView
 * unsubscribes again.
 */
package com.samsung.concierge.home.onlinestore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.concierge.R;
import com.samsung.concierge.home.adapters.OnlineStoreListAdapter;
import com.samsung.concierge.models.MerchantsEstore;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Lists the online stores; a row tap opens the store's website.
 */
public class OnlineStoreFragment extends Fragment implements OnlineStoreContract.View {

    @BindView(R.id.online_store_list)
    RecyclerView mOnlieStoreList;

    private OnlineStoreContract.Presenter mPresenter;

    public static OnlineStoreFragment newInstance() {
        return new OnlineStoreFragment();
    }

    @Override
    public void setPresenter(OnlineStoreContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_store, container, false);
        ButterKnife.bind(this, root);
        // Without a layout manager the RecyclerView lays out no rows.
        mOnlieStoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter is dereferenced here, so a fragment whose setPresenter was never called
        // throws NullPointerException at this point.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
    }

    @Override
    public void setStoreList(List<MerchantsEstore> stores) {
        // Each call replaces any previous adapter with a new one, so a repeated subscribe redraws
        // the list rather than appending to it.
        mOnlieStoreList.setAdapter(new OnlineStoreListAdapter(getContext(), stores, mPresenter.navigation()));
    }
}
