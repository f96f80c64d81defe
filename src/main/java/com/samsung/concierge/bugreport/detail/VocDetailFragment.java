/*
 * Shows one VOC entry: its status, category, question text, report date and one card per answer.
 * The layout is inflated and its views are bound in onCreateView, and a presenter arrives through
 * setPresenter. Each onResume asks that presenter to subscribe, which calls back into
 * showVocDetail; onPause tells it to unsubscribe. showVocDetail fills the fixed views, then
 * rebuilds the answer cards inside the detail_answer container.
 */
package com.samsung.concierge.bugreport.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.models.VOCAnswer;
import com.samsung.concierge.util.DateUtils;
import com.samsung.concierge.util.VocUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VocDetailFragment extends Fragment implements VocDetailContract.View {
    @BindView(R.id.detail_title) TextView mTitle;
    @BindView(R.id.category) TextView mCategory;
    @BindView(R.id.detail_status) TextView mStatus;
    @BindView(R.id.content) TextView mDescription;
    @BindView(R.id.report_date) TextView mReportDate;

    @BindView(R.id.cs) TextView mCs;
    @BindView(R.id.detail_answer) LinearLayout mDetailAnswer;
    @BindView(R.id.dismiss_button) LinearLayout mDismissButton;
    @BindView(R.id.user_edit_review) LinearLayout mUserEditReview;
    @BindView(R.id.user_saved_review) LinearLayout mUserSavedReview;

    @BindView(R.id.rate_your_ex) TextView mRateYourEx;
    @BindView(R.id.rating_edit) RatingBar mRatingEdit;
    @BindView(R.id.how_can_we_edit) TextView mHowCanWeEdit;
    @BindView(R.id.user_comment_edit) EditText mUserCommentEdit;
    @BindView(R.id.user_comment_letter_count) TextView mUserCommentLetterCount;

    @BindView(R.id.how_can_we) TextView mHowCanWe;
    @BindView(R.id.user_comment) TextView mUserComment;
    @BindView(R.id.my_rating) TextView mMyRating;
    @BindView(R.id.user_rating) RatingBar mUserRating;



    /**
     * Formats both the report date and each answer date: two-digit day, full month name and
     * four-digit year in the device's default locale, then a comma and a 24-hour time.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault());

    /**
     * Must be set through setPresenter before the first onResume, because onResume and onPause
     * call it with no null check.
     */
    private VocDetailContract.Presenter mPresenter;

    public static VocDetailFragment newInstance() {
        Bundle args = new Bundle();
        VocDetailFragment fragment = new VocDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Binding must follow the inflate so the annotated fields refer to this layout's views
        // before any show call.
        View root = inflater.inflate(R.layout.fragment_voc_detail, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(VocDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showVocDetail(VOC voc) {
        if(voc != null) {
            VocUtil.setStatus(mStatus, voc.getStatus());
            VocUtil.setCategory(mCategory, (int) voc.getType().getCategoryId());
            mDescription.setText(voc.getQuestion().getBody());

            // With no report date on the model, one is built from its write time and stored back
            // on the VOC, so a later show, such as after a resume, reuses that text instead of
            // formatting it again.
            if(TextUtils.isEmpty(voc.getReportDate())) {
                voc.reportDate = DateUtils.localizeDateTime(mSdf, voc.getWriteDateTime());
            }

            // The date view is set only when there is text, so an empty result leaves whatever the
            // layout or an earlier show put there.
            if(!TextUtils.isEmpty(voc.getReportDate())) {
                mReportDate.setText(voc.getReportDate());
            }

            showAnswerList(voc.getAnswerList());
        }
    }

    /**
     * A null or empty list hides the container; otherwise it is shown and gets one card per entry.
     * Null entries are skipped, so a list holding only nulls leaves a visible but empty container.
     */
    private void showAnswerList(List<VOCAnswer> answerList) {
        if(answerList == null || answerList.isEmpty()) {
            mDetailAnswer.setVisibility(View.GONE);
        } else {
            mDetailAnswer.setVisibility(View.VISIBLE);

            // Cards replace those of an earlier show, so a resume does not repeat them.
            mDetailAnswer.removeAllViews();
            for(VOCAnswer answer : answerList) {
                if (answer != null) {
                    addView(mDetailAnswer, answer);
                }
            }
        }
    }

    /**
     * Inflates with parent only for layout parameters, then appends the card, so cards keep the
     * list order. The answer body is read as HTML, and its time goes through the same formatter as
     * the report date.
     */
    private void addView(ViewGroup parent, VOCAnswer answer) {
        View answerCard = getActivity().getLayoutInflater().inflate(R.layout.card_voc_answer_detail, parent, false);
        TextView answerDetail = ButterKnife.findById(answerCard, 2131755282);
        answerDetail.setText(Html.fromHtml(answer.answer));

        TextView answerDate = ButterKnife.findById(answerCard, R.id.reported_date);
        answerDate.setText(DateUtils.localizeDateTime(mSdf, answer.answerDateTime));

        parent.addView(answerCard);
    }
}
