/*
 * Shows an info screen whose image, title, body and install button are driven by intent extras,
 * and lets the button open or install a package. Resource-id extras left at zero keep the layout's
 * defaults, and the toolbar title falls back to a string resource when its extra is empty.
 */
package com.samsung.concierge.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.R;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.util.PackageUtil;

public class DetailActivity extends BaseActivity {
    String toolbarTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968611);
        Bundle extras = getIntent().getExtras();

        // Stored in a field so that getToolbarTitle can return it later.
        toolbarTitle = extras.getString("toolbar_title");
        if (TextUtils.isEmpty(toolbarTitle)) {
            toolbarTitle = getString(2131296469);
        }

        // A zero resource id means the value is absent. body_title and install_text also get
        // getInt's default of zero, so all four ids are skipped when missing.
        int imageRes = extras.getInt("image", 0);
        int bodyTitle = extras.getInt("body_title");
        int bodyText = extras.getInt("body_text", 0);
        int installText = extras.getInt("install_text");
        String installPackage = extras.getString("install_link");

        ImageView image = (ImageView) findViewById(R.id.image);
        TextView bodyTitleTv = (TextView) findViewById(2131755232);
        TextView bodyTextTv = (TextView) findViewById(2131755233);
        Button installBtn = (Button) findViewById(2131755234);

        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }

        if (bodyTitle != 0) {
            bodyTitleTv.setText(bodyTitle);
        }

        if (bodyText != 0) {
            bodyTextTv.setText(bodyText);
        }

        if (installText != 0) {
            installBtn.setText(installText);
        }

        // When install_link is present, its label overrides install_text and is chosen by whether
        // the package is installed at this moment.
        if (installPackage != null) {
            if (PackageUtil.isPackageInstalled(this, installPackage)) {
                installBtn.setText(2131296706);
            } else {
                installBtn.setText(2131296588);
            }

            installBtn.setOnClickListener(v -> {
                // PackageUtil picks the intent. A missing handler is swallowed, so the tap then
                // does nothing.
                Intent intent = PackageUtil.getIntentForPackage(DetailActivity.this, installPackage);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            });
        }

    }

    @Override
    public String getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.DETAILS.value;
    }
}
