/*
 * Binds EditProfileFragment's view fields and click handlers from an inflated layout, and clears
 * them again. The constructor looks up each required view by id, stores it in the fragment's
 * field, and wires four clicks to fragment methods through debouncing listeners. It keeps those
 * four views so unbind can detach the listeners. unbind nulls the fields, the listeners and
 * finally the target, so only the first call succeeds.
 */
package com.samsung.concierge.more.editprofile;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileFragment_ViewBinding<T extends EditProfileFragment> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; save and cancel
   * have no matching field on the fragment.
   */
  private View birthday;

  private View changeProfileText;

  private View save;

  private View cancel;

  public EditProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, if the layout lacks the id or the view
    // has a different type.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.more_profile_photo, "field 'mCircleImageView'", CircleImageView.class);
    target.mSalutations = Utils.findRequiredViewAsType(source, R.id.salutation, "field 'mSalutations'", ConciergeMaterialSpinner.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mUserEmail'", EditText.class);
    target.mCountrySpinner = Utils.findRequiredViewAsType(source, R.id.CountrySpinner, "field 'mCountrySpinner'", ConciergeMaterialSpinner.class);
    // Looked up and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.user_birthday_value, "field 'mBirthday' and method 'onBirthdayClick'");
    target.mBirthday = Utils.castView(view, R.id.user_birthday_value, "field 'mBirthday'", AppCompatEditText.class);
    birthday = view;
    // The debouncing listener keeps a rapid double tap from calling the fragment's handler twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_change_profile_photo, "field 'mChangeProfileText' and method 'checkPermissions'");
    target.mChangeProfileText = Utils.castView(view, R.id.more_change_profile_photo, "field 'mChangeProfileText'", TextView.class);
    changeProfileText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPermissions();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_edit_profile, "field 'mScrollView'", ScrollView.class);
    // Save and cancel are looked up only to attach their clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so the second call throws instead of touching
    // cleared views.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mCircleImageView = null;
    target.mSalutations = null;
    target.mUserEmail = null;
    target.mCountrySpinner = null;
    target.mBirthday = null;
    target.mChangeProfileText = null;
    target.mScrollView = null;

    // Listeners are removed because each anonymous listener captures the fragment, and the views
    // would otherwise keep it reachable.
    birthday.setOnClickListener(null);
    birthday = null;
    changeProfileText.setOnClickListener(null);
    changeProfileText = null;
    save.setOnClickListener(null);
    save = null;
    cancel.setOnClickListener(null);
    cancel = null;

    // The target is cleared last; this null is what makes a repeated unbind throw.
    this.target = null;
  }
}
