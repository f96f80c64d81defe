/*
 * Displays a title and an HTML terms body passed as intent extras, and closes when its button is
 * tapped. start launches the screen directly, while newInstance returns the same intent for the
 * caller to start. onCreate binds the views and keeps the launch intent, and onResume renders the
 * text from that intent on every resume, so onCreate must have run first.
 */
package com.samsung.concierge.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.HtmlHttpImageGetter;
import com.samsung.concierge.views.HtmlTagHandler;

import java.util.regex.Pattern;

/**
 * Shows the User Agreement terms.
 */

public class GLTermsActivity extends BaseActivity {

    private final static String TAG = GLTermsActivity.class.getSimpleName();


    private Button mOkButton;
    private TextView mTermsTextView;
    private TextView mTitleTextView;
    private Intent mIntent = null;

    /**
     * The extra keys must match those that onResume reads for the title and description.
     */
    public static void start(Context context, long id, String title, String description, String type){
        Intent intent = new Intent(context, GLTermsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    
    public static Intent newInstance (Context context, long id, String title, String description, String type){
        Intent intent = new Intent(context, GLTermsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968619);
        // Kept so onResume can read the extras. A later setIntent call would not update this
        // reference.
        mIntent = this.getIntent();

        TypefaceUtil.setTypeface(this, "fonts/Roboto-Bold.ttf", new int[]{R.id.gl_user_agreement_title});
        TypefaceUtil.setTypeface(this, "fonts/Roboto-Light.ttf", new int[]{R.id.gl_user_agreement_text_body});

        mTitleTextView = (TextView) findViewById(R.id.gl_user_agreement_title);
        mTermsTextView = (TextView) findViewById(R.id.gl_user_agreement_text_body);
        mOkButton = (Button) findViewById(R.id.gl_user_agreement_cta);

        // The button only finishes the activity and sets no result.
        mOkButton.setOnClickListener(view -> {
            this.finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        String title = mIntent.getStringExtra("title");
        String description = mIntent.getStringExtra("description");
        mTitleTextView.setText(title);
        // Same version split as for Html.fromHtml elsewhere: N and later pass
        // FROM_HTML_MODE_LEGACY, and older releases use the three-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsTextView.setText(
                    Html.fromHtml(description , Html.FROM_HTML_MODE_LEGACY,
                            new HtmlHttpImageGetter(mTermsTextView),
                            new HtmlTagHandler()));
        } else {
            mTermsTextView.setText(Html.fromHtml(description,
                    new HtmlHttpImageGetter(mTermsTextView),
                    new HtmlTagHandler()));
        }
        // Linkify adds spans for URLs with http, https, ftp or file schemes, and the empty prefix
        // leaves the matched text as the link target. It runs after setText so it sees the parsed
        // text.
        Linkify.addLinks(mTermsTextView, Pattern.compile("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"), "");
        // Without LinkMovementMethod, the spans would render but not respond to taps.
        mTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getToolbarTitle() {
        return getString(2131297047);
    }

    @Override
    public String getLocalyticsScreenName() {
        return null; 
    }
}
