/*
 * A SwitchPreference whose row gets custom fonts and sizes each time it is bound. The title
 * becomes bold and may wrap onto several lines; the summary gets a regular face, size 14 and a
 * grey color.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.util.TypefaceUtil;

public class MultilineSwitchPreference extends SwitchPreference {
  public MultilineSwitchPreference(Context ctx, AttributeSet attrs, int defStyle) {
    super(ctx, attrs, defStyle);
  }

  public MultilineSwitchPreference(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
  }

  public MultilineSwitchPreference(Context ctx) {
    super(ctx);
  }

  @Override
  protected void onBindView(@NonNull View view) {
    super.onBindView(view);
    // Both lookups use the framework IDs for preference rows, and a layout without one of them
    // simply skips that part.
    TextView title = (TextView) view.findViewById(android.R.id.title);
    if (title != null) {
      TypefaceUtil.setTypeface(view.getContext(), "fonts/SamsungSharpSans-Bold.ttf", title);
      // setTextSize(float) uses scaled pixels, so 16 and 14 follow the user's font-size setting.
      title.setTextSize(16);
      // Removes the single-line limit so a long title can wrap.
      title.setSingleLine(false);
    }
    TextView summary = (TextView) view.findViewById(android.R.id.summary);
    if (summary != null) {
      TypefaceUtil.setTypeface(view.getContext(), "fonts/SamsungOne-400.ttf", summary);
      summary.setTextSize(14);
      summary.setTextColor(ContextCompat.getColor(view.getContext(), R.color.grey_8));
    }
  }
}
