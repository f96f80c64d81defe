/*
 * Looks up the fourteen views of the bug report form in the fragment's layout, assigns them to the
 * fragment's fields, and clears the same fields on unbind. The views are the category spinner, the
 * feedback text and its letter counter, the screenshot list with its empty-state container and
 * preview image, the four device info labels, the system log checkbox, the send button and the
 * scroll view. unbind may run only once, and the fields are null after it.
 */
package com.samsung.concierge.bugreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.samsung.concierge.R;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

public class BugReportFragment_ViewBinding<T extends BugReportFragment> implements Unbinder {
  protected T target;

  public BugReportFragment_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the same object later.
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has another type, naming the
    // field in the message. Every id here must therefore exist in the fragment's layout.
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.bugreport_category, "field 'mCategory'", ConciergeMaterialSpinner.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'mFeedback'", EditText.class);
    target.mLetterCountText = Utils.findRequiredViewAsType(source, R.id.letter_counter, "field 'mLetterCountText'", TextView.class);
    target.mScreenshots = Utils.findRequiredViewAsType(source, R.id.screenshots, "field 'mScreenshots'", RecyclerView.class);
    target.mModelNumber = Utils.findRequiredViewAsType(source, R.id.info_model_number, "field 'mModelNumber'", TextView.class);
    target.mAndroidVersion = Utils.findRequiredViewAsType(source, R.id.info_android_version, "field 'mAndroidVersion'", TextView.class);
    target.mBuildNumber = Utils.findRequiredViewAsType(source, R.id.info_build_number, "field 'mBuildNumber'", TextView.class);
    target.mServiceProvider = Utils.findRequiredViewAsType(source, R.id.info_service_provider, "field 'mServiceProvider'", TextView.class);
    target.mSendSystemLog = Utils.findRequiredViewAsType(source, R.id.sendSystemLog, "field 'mSendSystemLog'", CheckBox.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", Button.class);
    target.mBugReportScrollView = Utils.findRequiredViewAsType(source, R.id.bugreport_scrollview, "field 'mBugReportScrollView'", ScrollView.class);
    target.mNoScreenshotContainer = Utils.findRequiredViewAsType(source, R.id.no_screenshot_container, "field 'mNoScreenshotContainer'", LinearLayout.class);
    target.mScreenshotContainer = Utils.findRequiredViewAsType(source, R.id.screenshotContainer, "field 'mScreenshotContainer'", RelativeLayout.class);
    target.mScreenshotView = Utils.findRequiredViewAsType(source, R.id.screenshotView, "field 'mScreenshotView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references to the old views, so they can be
    // released while the fragment object lives on.
    target.mCategory = null;
    target.mFeedback = null;
    target.mLetterCountText = null;
    target.mScreenshots = null;
    target.mModelNumber = null;
    target.mAndroidVersion = null;
    target.mBuildNumber = null;
    target.mServiceProvider = null;
    target.mSendSystemLog = null;
    target.mSend = null;
    target.mBugReportScrollView = null;
    target.mNoScreenshotContainer = null;
    target.mScreenshotContainer = null;
    target.mScreenshotView = null;

    this.target = null;
  }
}
