/*
 * Shows the user's deals in two tabs, saved and redeemed, each with its own RecyclerView, plus one
 * shared TextView for the empty-list message. The presenter pushes each list in through
 * showTreatsSaved and showTreatsRedeemed, which fill the adapters and put the item count in the
 * tab labels. Choosing a tab swaps which list is visible and re-checks the message. setPresenter
 * must run before onViewCreated, because onViewCreated starts the presenter, and onDestroyView
 * stops it. Adapters are made in onCreate, before any view exists, so they outlive a view rebuild.
 */
package com.samsung.concierge.treats.manage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.treats.TreatsAdapter;

import java.util.List;
import java.util.Locale;

public class ManageTreatsFragment extends Fragment implements ManageTreatsContract.View{

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.recycle_view_treats_saved)
    RecyclerView mTreatsSaved;

    @BindView(R.id.recycle_view_treats_redeemed)
    RecyclerView mTreatsRedeemed;

    @BindView(R.id.text_treat_not_yet)
    TextView mYetNotMessage;

    private ManageTreatsContract.Presenter mPresenter;

    /**
     * Saved deals use the LISTING row type and redeemed deals use SHORT_LISTING.
     */
    private TreatsAdapter mTreatsSavedAdapter;
    private TreatsAdapter mTreatsRedeemedAdapter;

    public ManageTreatsFragment() {
    }

    public static ManageTreatsFragment newInstance() {
        Bundle args = new Bundle();
        ManageTreatsFragment fragment = new ManageTreatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTreatsSavedAdapter = new TreatsAdapter(TreatsAdapter.TreatsViewType.LISTING);
        mTreatsRedeemedAdapter = new TreatsAdapter(TreatsAdapter.TreatsViewType.SHORT_LISTING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_manage_treats, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept hidden until a list arrives or a tab is chosen, since neither list's state is known
        // yet.
        mYetNotMessage.setVisibility(View.GONE);
        mTreatsSaved.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mTreatsRedeemed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Tab position 0 is the saved list and position 1 is the redeemed list. The whole file
        // relies on this mapping.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTreatsSaved.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                mTreatsRedeemed.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                if(tab.getPosition() == 0){
                    ManageTreatsFragment.this.showNoTreatsSavedMessage();
                }else {
                    ManageTreatsFragment.this.showNoTreatsRedeemedMessage();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts loading both lists. mPresenter is null here unless setPresenter was called first.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Stops deliveries to widgets that are being torn down.
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(ManageTreatsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showTreatsSaved(List<Deal> treats) {
        this.mTreatsSavedAdapter.updateItems(treats);
        // On an empty list the adapter is not attached and the label has no count. With three
        // deals the label reads the saved text followed by "(3)".
        if(treats.size() == 0){
            showNoTreatsSavedMessage();
            mTabLayout.getTabAt(0).setText(this.getString(R.string.treats_saved));
        }else{
            this.mTreatsSaved.setAdapter(this.mTreatsSavedAdapter);
            if(mTabLayout.getSelectedTabPosition() == 0){
                showNoTreatsSavedMessage();
            }
            mTabLayout.getTabAt(0).setText(String.format(Locale.getDefault(),"%s(%d)",this.getString(R.string.treats_saved),treats.size()));
        }
    }

    @Override
    public void showTreatsRedeemed(List<Deal> treats) {
        // An empty list clears the adapter items and the count in the tab label.
        this.mTreatsRedeemedAdapter.updateItems(treats);
        if(treats.size() != 0){
            this.mTreatsRedeemed.setAdapter(this.mTreatsRedeemedAdapter);
            mTabLayout.getTabAt(1).setText(String.format(Locale.getDefault(),"%s(%d)",this.getString(R.string.treats_redeemed),treats.size()));
        }else{
            mTabLayout.getTabAt(1).setText(this.getString(R.string.treats_redeemed));
        }
        // Checked after the update so the message reflects the new item count.
        if(mTabLayout.getSelectedTabPosition() == 1){
            showNoTreatsRedeemedMessage();
        }
    }

    public void showNoTreatsSavedMessage() {
        // Shown only when the saved adapter is empty and the saved tab is selected. The text is
        // set even when the view is hidden, so the one TextView carries whichever tab's wording
        // was set last.
        boolean visible = mTreatsSavedAdapter.getItemCount() == 0 && mTabLayout.getSelectedTabPosition() == 0;
        this.mYetNotMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
        mYetNotMessage.setText(this.getString(R.string.msg_you_didnot_save_treats));
    }

    public void showNoTreatsRedeemedMessage() {
        // Same rule as the saved check, but for position 1 and the redeemed adapter.
        boolean visible = mTreatsRedeemedAdapter.getItemCount() == 0 && mTabLayout.getSelectedTabPosition() == 1;
        this.mYetNotMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
        mYetNotMessage.setText(this.getString(R.string.msg_you_didnot_redeem_treats));
    }

    @Override
    public void showTreatRedeemed(Deal treat) {
        // Passes the redeemed deal to the saved list's adapter, which decides what changes in its
        // rows.
        mTreatsSavedAdapter.notifyTreatRedeemed(treat);
    }

    @Override
    public void refreshManagedTreatList(Deal treat)
    {
     //---- go over the lists again
        //--- set all the list again to the view
        this.mPresenter.unsubscribe();
        // Restarting the presenter reruns both queries and refills both lists. The deal argument
        // is not read.
        this.mPresenter.subscribe();

    }
}
