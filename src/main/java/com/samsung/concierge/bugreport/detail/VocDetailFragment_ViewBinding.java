/*
 * Connects the fragment's annotated view fields to views in its inflated layout, and can later
 * clear them. The constructor looks up each id inside the source view and writes the typed result
 * straight into the fragment's package-visible field. unbind sets every one of those fields back
 * to null and drops its own reference to the fragment, so a second unbind fails.
 */
package com.samsung.concierge.bugreport.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

public class VocDetailFragment_ViewBinding<T extends VocDetailFragment> implements Unbinder {
  /**
   * Null once unbind has run; it is the only record of whether the bindings are still live.
   */
  protected T target;

  /**
   * Every lookup is required: if an id is missing from the source view, or its view is not of the
   * expected class, the lookup throws and the quoted string names the field in the message, so the
   * layout and these fields must change together.
   */
  public VocDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'mTitle'", TextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategory'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'mStatus'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.content, "field 'mDescription'", TextView.class);
    target.mReportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'mReportDate'", TextView.class);
    target.mCs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCs'", TextView.class);
    target.mDetailAnswer = Utils.findRequiredViewAsType(source, R.id.detail_answer, "field 'mDetailAnswer'", LinearLayout.class);
    target.mDismissButton = Utils.findRequiredViewAsType(source, R.id.dismiss_button, "field 'mDismissButton'", LinearLayout.class);
    target.mRateYourEx = Utils.findRequiredViewAsType(source, R.id.rate_your_ex, "field 'mRateYourEx'", TextView.class);
    target.mRatingEdit = Utils.findRequiredViewAsType(source, R.id.rating_edit, "field 'mRatingEdit'", RatingBar.class);
    target.mHowCanWeEdit = Utils.findRequiredViewAsType(source, R.id.how_can_we_edit, "field 'mHowCanWeEdit'", TextView.class);
    target.mUserCommentEdit = Utils.findRequiredViewAsType(source, R.id.user_comment_edit, "field 'mUserCommentEdit'", EditText.class);
    target.mUserCommentLetterCount = Utils.findRequiredViewAsType(source, R.id.user_comment_letter_count, "field 'mUserCommentLetterCount'", TextView.class);
    target.mUserEditReview = Utils.findRequiredViewAsType(source, R.id.user_edit_review, "field 'mUserEditReview'", LinearLayout.class);
    target.mHowCanWe = Utils.findRequiredViewAsType(source, R.id.how_can_we, "field 'mHowCanWe'", TextView.class);
    target.mUserComment = Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'mUserComment'", TextView.class);
    target.mMyRating = Utils.findRequiredViewAsType(source, R.id.my_rating, "field 'mMyRating'", TextView.class);
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'mUserRating'", RatingBar.class);
    target.mUserSavedReview = Utils.findRequiredViewAsType(source, R.id.user_saved_review, "field 'mUserSavedReview'", LinearLayout.class);
  }

  /**
   * Clears the same fields the constructor sets, so the two lists must stay in step; a field left
   * out here keeps pointing at a view of the old layout after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mCategory = null;
    target.mStatus = null;
    target.mDescription = null;
    target.mReportDate = null;
    target.mCs = null;
    target.mDetailAnswer = null;
    target.mDismissButton = null;
    target.mRateYourEx = null;
    target.mRatingEdit = null;
    target.mHowCanWeEdit = null;
    target.mUserCommentEdit = null;
    target.mUserCommentLetterCount = null;
    target.mUserEditReview = null;
    target.mHowCanWe = null;
    target.mUserComment = null;
    target.mMyRating = null;
    target.mUserRating = null;
    target.mUserSavedReview = null;

    this.target = null;
  }
}
