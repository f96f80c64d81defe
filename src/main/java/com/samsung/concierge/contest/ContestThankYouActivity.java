/*
 * Shows a thank-you screen for a submitted contest, reading the contest and a share flag from an
 * intent built by newIntent. When both are present it reveals the social-share row and binds three
 * buttons, each to a fixed social type string. A click records the share with two trackers and
 * then starts a share activity. The back button just finishes the activity.
 */
package com.samsung.concierge.contest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.samsung.concierge.R;
import com.samsung.concierge.actions.UtilsActions;
import com.samsung.concierge.activities.BaseActivity;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.TypefaceUtil;
import com.samsung.concierge.views.NetworkImageView;

public class ContestThankYouActivity extends BaseActivity {

    private ImageView mFacebookShareButton;
    private ImageView mInstagramShareButton;
    private ImageView mTwitterShareButton;
    private Button gobackBtn;
    private Contest mContest;
    private NetworkImageView imageContest;
    private boolean mShowSocialShare;
    private ConstraintLayout constraintLayout;

    /**
     * The extra keys here must match the ones read in onCreate; the contest is stored as a
     * Parcelable.
     */
    public static Intent newIntent(Context context, Contest contest, boolean showSocialShare) {
        Intent intent = new Intent(context, ContestThankYouActivity.class);
        intent.putExtra("contest", contest);
        intent.putExtra("show_social_share", showSocialShare);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_thankyou);

        TypefaceUtil.setTypeface(this, "fonts/SamsungOne-400.ttf",
                R.id.text_hashmyadventure
        );

        TypefaceUtil.setTypeface(this, "fonts/SamsungSharpSans-Bold.ttf",
                R.id.btn_back,
                R.id.tv_submit_your_content_here
        );

        mFacebookShareButton = (ImageView) findViewById(R.id.btn_share_fb);
        mInstagramShareButton = (ImageView) findViewById(R.id.btn_share_inst);
        mTwitterShareButton = (ImageView) findViewById(R.id.btn_share_twitter);
        gobackBtn = (Button) findViewById(R.id.btn_back);
        // Null when the activity is started without the contest extra, which skips both the share
        // row and the image load below.
        mContest = (Contest) getIntent().getParcelableExtra("contest");
        imageContest = (NetworkImageView) findViewById(R.id.imageView_contestSubmitted);
        // Defaults to false, so an intent without this extra keeps the share row hidden.
        mShowSocialShare = getIntent().getBooleanExtra("show_social_share", false);

        constraintLayout = (ConstraintLayout) findViewById(R.id.cl_social_share);

        // Share listeners are attached only on this path, so shareContest is only ever reached
        // with a non-null contest.
        if (mContest != null && mShowSocialShare) {
            findViewById(R.id.text_share).setVisibility(View.VISIBLE);
            findViewById(R.id.space).setVisibility(View.VISIBLE);
            findViewById(R.id.cl_social_share).setVisibility(View.VISIBLE);
            setupSharing();
        }

        if (mContest != null) {
            imageContest.load(mContest.getMainImage(), R.drawable.world_splash_bg);
        }

        // Back simply closes this screen; nothing is returned to the caller.
        gobackBtn.setOnClickListener(view -> finish());
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_contests);
    }

    @Override
    public String getLocalyticsScreenName() {
        return Tracker.SCREEN_NAMES.CONTEST_SHARED.value;
    }

    /**
     * Each button captures the current mContest and its own type string at bind time.
     */
    private void setupSharing() {
        setupSharing(mTwitterShareButton, mContest, "twitter");
        setupSharing(mInstagramShareButton, mContest, "instagram");
        setupSharing(mFacebookShareButton, mContest, "facebook");
    }

    private void setupSharing(View v, final Contest contest, final String socialType) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContest(contest, socialType);
            }
        });
    }

    /**
     * Tracking happens before the share activity starts: first the inherited mTracker, then
     * AppboyUtil with the application context, then the share launch with a fixed hashtag.
     */
    private void shareContest(Contest contest, String socialType) {
        mTracker.trackContestShared(contest, socialType);
        AppboyUtil.trackShare(getApplicationContext(), contest, socialType);

        UtilsActions.startShareActivity(ContestThankYouActivity.this, contest, socialType, "#mySamsung");
    }
}
