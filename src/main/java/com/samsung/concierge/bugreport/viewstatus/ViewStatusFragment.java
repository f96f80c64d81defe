/*
 * Shows the signed-in user's VOC entries in a vertical RecyclerView that loads further pages as
 * the user scrolls. The presenter is handed in through setPresenter. The fragment then subscribes
 * it in onViewCreated and unsubscribes it in onDestroyView. When the adapter asks for more, the
 * fragment adds a loading row, advances the presenter's page and requests the list. The presenter
 * answers through showVocList, which removes that row and passes the items on. A restart dialog
 * relaunches the splash screen and closes this task's activities.
 */
package com.samsung.concierge.bugreport.viewstatus;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.fragments.RxS30AuthFragment;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.onboarding.SplashActivity;

import java.util.List;

import rx.Observable;

public class ViewStatusFragment extends RxS30AuthFragment implements ViewStatusContract.View {

    private ViewStatusContract.Presenter mPresenter;

    @BindView(R.id.empty)
    TextView mEmpty;

    @BindView(R.id.voc_recyclerview)
    RecyclerView mVocList;

    private ViewStatusAdapter mViewStatusAdaper;

    /**
     * The arguments bundle is empty, so all state comes from the presenter after setPresenter.
     */
    public static ViewStatusFragment newInstance() {
        Bundle args = new Bundle();
        ViewStatusFragment fragment = new ViewStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_view_status, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is set before the adapter, which also receives the RecyclerView
        // itself.
        mVocList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mViewStatusAdaper = new ViewStatusAdapter(getContext(), this, mVocList);
        mVocList.setAdapter(mViewStatusAdaper);

        mViewStatusAdaper.setOnLoadMoreListener(new ViewStatusAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // No page is requested while the list holds fewer than 10 items, or once the
                // presenter reports it is done; with 7 items, for example, nothing happens.
                if (mViewStatusAdaper.getItemCount() >= 10 && mPresenter.isLoadMoreDone() == false) {
                    Runnable r = new Runnable() {
                        public void run() {
                            mViewStatusAdaper.addLoadingItem();
                        }
                    };
                    // A Handler built without a Looper uses the calling thread's loop, so the
                    // loading row is inserted on a later pass rather than inside this callback.
                    new Handler().post(r);

                    // The page number is raised before the fetch, so the request asks for the next
                    // page, and showVocList later sees a page above 1.
                    mPresenter.incrementPageNo();
                    mPresenter.getVocList();
                }
            }
        });

        // This must run after the adapter and listener exist, because results are delivered to the
        // adapter; mPresenter must already be set here.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is dropped first, so scrolling after teardown cannot start another fetch.
        mViewStatusAdaper.setOnLoadMoreListener(null);
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(ViewStatusContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showVocList(List<VOC> vocList) {
        // Only pages after the first added a loading row. Its removal is posted like its
        // insertion, while setLoaded runs at once.
        if (mPresenter.getCurrentPageNo() > 1) {
            Runnable r = new Runnable() {
                public void run() {
                    mViewStatusAdaper.removeLoadingItem();
                }
            };
            new Handler().post(r);
            mViewStatusAdaper.setLoaded();
        }

        // An empty first page shows the empty text. An empty later page still goes to updateItems.
        // Nothing here hides mEmpty again.
        if (vocList.size() == 0 && mPresenter.getCurrentPageNo() == 1) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mViewStatusAdaper.updateItems(vocList);
        }
    }

    @Override
    public void showVocDetail(long vocId) {
        // The presenter loads the entry and calls back showVocDetailUi with it.
        mPresenter.loadVocDetail(vocId);
    }

    @Override
    public void showVocDetailUi(VOC voc) {
        mPresenter.navigation().startVocDetail(voc);
    }

    @Override
    public void showRestartDialog() {
        // The dialog cannot be cancelled by a tap outside or by back, so restarting is the only
        // way out: splash starts with CLEAR_TOP, then finishAffinity closes this activity and
        // those below it with the same affinity.
        ConfirmedDialog confirmedDialog = new ConfirmedDialog.Builder(getActivity())
                .setMessage(R.string.dialog_forbidden_message)
                .setPositiveButton(R.string.dialog_restart, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    startSplashActivity();
                    getActivity().finishAffinity();
                }).build();
        confirmedDialog.setCanceledOnTouchOutside(false);
        confirmedDialog.setCancelable(false);
        confirmedDialog.show();
    }

    @Override
    public Observable<String> getAuthToken() {
        // The token comes from the base fragment's requestAuthToken.
        return requestAuthToken();
    }

    private void startSplashActivity() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
