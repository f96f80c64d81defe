/*
 * Binds the fragment's nine view fields by id from an inflated layout and routes clicks on the
 * edit-profile button to onEditProfileButtonHandler. Utils.findRequiredViewAsType fails when an id
 * is missing or has another type, so the layout must contain all of them. unbind reverses the
 * binding: it nulls the fields and detaches the click listener.
 */
package com.samsung.concierge.more.accountprofile;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the fragment has no field for this button.
   */
  private View editProfileButton;

  public AccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'mProfileImageView'", CircleImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mNameTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'mEmailTextView'", TextView.class);
    target.mPhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'mPhoneNumberTextView'", TextView.class);
    target.mCountryTextView = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'mCountryTextView'", TextView.class);
    target.mBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'mBirthdayTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'mAddressTextView'", TextView.class);
    target.mProfileContent = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mProfileContent'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);

    editProfileButton = Utils.findRequiredView(source, R.id.btnEditProfile, "method 'onEditProfileButtonHandler'");

    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap calls the handler once.
    editProfileButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      )
      {
        target.onEditProfileButtonHandler();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T t = this.target;
    // A second unbind fails here, because target is cleared at the end of the first call.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");

    t.mProfileImageView = null;
    t.mNameTextView = null;
    t.mEmailTextView = null;
    t.mPhoneNumberTextView = null;
    t.mCountryTextView = null;
    t.mBirthdayTextView = null;
    t.mAddressTextView = null;
    t.mProfileContent = null;
    t.mProgressBar = null;

    // Detaching the listener stops later clicks from reaching a fragment whose views are already
    // cleared.
    editProfileButton.setOnClickListener(null);

    this.target = null;
  }
}
