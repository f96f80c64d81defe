/*
 * Base screen for detail pages that fills an image, an HTML body with clickable links and a styled
 * header. Subclasses call updateContentPage with their data.
 */
package com.samsung.concierge.activities;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.util.UiUtils;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;
import com.samsung.concierge.views.NetworkImageView;

public abstract class DetailPageActivity extends BaseActivity {

    /**
     * Returns a fixed layout resource id, which subclasses may override.
     */
    protected int getContentViewRes() {
        return 2130968618;
    }


    // Shows the html text in a TextView
    protected void updateContentPage(String imageUrl, String header, String description) {

        NetworkImageView image = (NetworkImageView) findViewById(R.id.image);
        image.load(imageUrl, 2131623955);

        TextView body = (TextView) findViewById(R.id.detail_text);
        TextView headerText = (TextView) findViewById(R.id.header_text);
        // Android N added a flags parameter to Html.fromHtml, and FROM_HTML_MODE_LEGACY keeps the
        // older block spacing. Both branches share the image getter and tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            body.setText(Html.fromHtml(description,
                    Html.FROM_HTML_MODE_LEGACY, new HtmlHttpImageGetter(body), new HtmlTagHandler()));
        } else {
            body.setText(Html.fromHtml(description,
                    new HtmlHttpImageGetter(body),
                    new HtmlTagHandler()));
        }
        // Links are added after the HTML is set, so they apply to the parsed text. The movement
        // method makes them tappable.
        UiUtils.addWebLinks(body);
        body.setMovementMethod(LinkMovementMethod.getInstance());

        headerText.setText(header);
        setupHeader();
        TypefaceUtil.setTypeface(headerText, "fonts/SamsungSharpSans-Bold.ttf", R.id.header_text);
    }

}
