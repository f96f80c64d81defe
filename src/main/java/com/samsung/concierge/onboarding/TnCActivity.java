/*
 * Shows the terms-and-conditions screen and, for non-guests, a marketing opt-in checkbox, then
 * finishes with RESULT_OK when submit is pressed. onCreate injects dependencies through the
 * application component, reads the guest flag and wires the submit button. It then adds one
 * approval row for guests or two for others, each built from a UserApprovalRequest for terms
 * version "2.0.0". Ticking the terms box enables submit. On submit, a non-guest's opt-in choice
 * goes to Appboy and into the cached ServiceMeta. Back presses are ignored, so the back key does
 * not close the screen.
 */
package com.samsung.concierge.onboarding;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.activities.TermsActivity;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ChinchillaService;
import com.samsung.concierge.models.ServiceMeta;
import com.samsung.concierge.s3o.util.UserApprovalRequest;
import com.samsung.concierge.util.AppboyUtil;
import com.samsung.concierge.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TnCActivity extends AppCompatActivity {

    @Inject
    IConciergeCache mConciergeCache;

    @Inject
    IAppboy mAppboy;

    @Inject
    AppboyUser mAppboyUser;

    @Inject
    ChinchillaService mChinchillaService;

    /**
     * Enabled and recoloured by the terms checkbox listener set in addTermsApproval.
     */
    private Button btnSubmit;
    /**
     * Read once from the launching intent in onCreate, and false when the extra is absent. It
     * decides which approval rows are added and whether submit records the opt-in choice.
     */
    private boolean isGuest;

    /**
     * "is_guest" is read back in onCreate under the same key, so the two must stay in sync.
     */
    public static Intent createIntent(Context context, boolean isGuest, boolean withTnC) {
        Intent intent = new Intent(context, TnCActivity.class);
        intent.putExtra("is_guest", isGuest);
        intent.putExtra("with_tnc", withTnC);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConciergeApplication application = (ConciergeApplication) getApplication();
        // Must run before the fields are used, because the submit listener and onStart rely on
        // mAppboy and mConciergeCache.
        application.getComponent().inject(this);

        setContentView(R.layout.activity_tnc);

        isGuest = getIntent().getBooleanExtra("is_guest", false);

        btnSubmit = (Button) findViewById(R.id.btn_guide_complete);
        TypefaceUtil.setTypeface(this, "fonts/SamsungOne-800.ttf", btnSubmit);
        btnSubmit.setOnClickListener(v -> {
            // Guests skip all opt-in handling and only return RESULT_OK.
            if (!isGuest) {
                // Finds the email row's checkbox, whose ID addEmailApproval reassigns to
                // opt_in_checkbox. If that row was not added, the lookup returns null and the
                // opt-in update is skipped.
                CheckBox checkBox = (CheckBox) findViewById(R.id.opt_in_checkbox);
                if (checkBox != null) {
                    AppboyUser appboyUser = mAppboy.getCurrentUser();
                    appboyUser.setCustomUserAttribute("opt_in_update", true);
                    appboyUser.setCustomUserAttribute("opt_in_rewards", true);
                    // The first flag carries the user's checkbox choice; the second is always true
                    // here.
                    AppboyUtil.getInstance(appboyUser).setMarketingConfig(checkBox.isChecked(), true, mAppboy);


                    // Example: an unticked box records [{"unsubscribed": ""}] as email_opt, and a
                    // ticked one records [{"subscribed": ""}].
                    String subscribe = "subscribed";
                    if (!checkBox.isChecked()) {
                        subscribe = "unsubscribed";
                    }

                    ArrayList<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> s1 = new HashMap<String, String>();
                    s1.put(subscribe, "");
                    list.add(s1);

                    // An existing ServiceMeta only has its email_opt replaced, in place, without a
                    // call to setServiceMeta. A missing one is created with both email_opt and
                    // tc_version "2.0.0", then stored.
                    if (mConciergeCache.getServiceMeta() != null) {
                        (mConciergeCache.getServiceMeta()).email_opt = list;
                    } else {
                        ServiceMeta serviceMeta = new ServiceMeta();
                        serviceMeta.email_opt = list;

                        ArrayList<Map<String, String>> list2 = new ArrayList<>();
                        Map<String, String> s2 = new HashMap<String, String>();
                        s2.put("2.0.0", "");
                        list2.add(s2);
                        serviceMeta.tc_version = list2;

                        mConciergeCache.setServiceMeta(serviceMeta);
                    }
                }
            }
            // Runs for guests and non-guests alike.
            setResult(RESULT_OK);
            finish();
        });

        // One builder serves both rows. build() is called once per row, so a non-guest gets two
        // separate request objects with the same settings.
        UserApprovalRequest.Builder request = approvalRequest();
        if (isGuest) {
            addTermsApproval(getLayoutInflater(), (ViewGroup) findViewById(R.id.view_guide_guest), request.build());
        } else {
            // A non-guest gets the terms row in view_test and the email row in view_guide_guest,
            // while a guest gets only the terms row in view_guide_guest.
            addTermsApproval(getLayoutInflater(), (ViewGroup) findViewById(R.id.view_test), request.build());
            addEmailApproval(getLayoutInflater(), (ViewGroup) findViewById(R.id.view_guide_guest), request.build());
        }

    }

    @Override
    public void onBackPressed() {
        //Disable this listener to prevent user back from this activity.
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with closeSession in onStop, so each visible period of this screen is one Appboy
        // session.
        mAppboy.openSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAppboy.closeSession(this);
    }

    private UserApprovalRequest.Builder approvalRequest() {
        // The same version "2.0.0" is used for both pending intents, the approval request and the
        // tc_version written on submit.
        PendingIntent termsIntent = TermsActivity.newPendingTerms(this, "2.0.0");
        PendingIntent privacyIntent = TermsActivity.newPendingPrivacy(this, "2.0.0");

        return new UserApprovalRequest.Builder()
                .requestTermsApproval("2.0.0")
                .setTermsPendingIntent(termsIntent)
                .setPrivacyPolicyPendingIntent(privacyIntent)
                .requestEmailApproval(true);
    }

    private void addTermsApproval(LayoutInflater inflater, ViewGroup container, UserApprovalRequest request) {
        // The string resource is read for URL spans whose URL is "terms" or "privacy". Each is
        // replaced by a RunnableSpan over the same range with the same flags, so a tap opens the
        // matching activity through the request instead of following a web link. Spans with any
        // other URL are left unchanged.
        if (request.isTermsRequested()) {
            SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(getText(R.string.text_tnc_terms_of_use_privacy_policy));
            for (URLSpan span : ssb.getSpans(0, ssb.length(), URLSpan.class)) {
                Runnable callback;
                switch (span.getURL()) {
                    case "terms":
                        callback = new Runnable() {
                            @Override
                            public void run() {
                                request.startTermsActivity();
                            }
                        };
                        break;
                    case "privacy":
                        callback = new Runnable() {
                            @Override
                            public void run() {
                                request.startPrivacyPolicyActivity();
                            }
                        };
                        break;
                    default:
                        continue;
                }
                ClickableSpan replacement = new RunnableSpan(callback);
                ssb.setSpan(replacement, ssb.getSpanStart(span), ssb.getSpanEnd(span), ssb.getSpanFlags(span));
                ssb.removeSpan(span);
            }

            View approvalControl = inflater.inflate(R.layout.partial_terms_and_conditions_approval, container, false);
            CheckBox cbApproval = (CheckBox) approvalControl.findViewById(R.id.checkbox);
            // Both rows inflate the same layout with the same checkbox ID, so each gets its own ID
            // to keep findViewById lookups distinct.
            cbApproval.setId(R.id.opt_in_checkbox_tnc);
            // This is set before the listener is attached, so the initial value does not change
            // submit's enabled state or colour.
            cbApproval.setChecked(request.isTermsUserApproved());
            cbApproval.setOnCheckedChangeListener((buttonView, isChecked) -> {
                btnSubmit.setTextColor(isChecked ? getResources().getColor(R.color.primaryTextColor) : getResources().getColor(R.color.disabledTextColor));
                btnSubmit.setEnabled(isChecked);
            });

            TextView tvMessage = (TextView) approvalControl.findViewById(R.id.terms_approval_message);
            tvMessage.setText(ssb);
            // Without a LinkMovementMethod, taps would not reach the spans' onClick.
            tvMessage.setMovementMethod(new LinkMovementMethod());
            tvMessage.setLinkTextColor(getResources().getColor(R.color.primaryTextColor));
            TypefaceUtil.setTypeface(this, "fonts/SamsungOne-400.ttf", tvMessage);
            View dividerView = approvalControl.findViewById(R.id.non_guest_divider);
            // Uses INVISIBLE for guests, so the divider still keeps its space.
            dividerView.setVisibility(isGuest ? View.INVISIBLE : View.VISIBLE);
            container.addView(approvalControl);
        }
    }

    private void addEmailApproval(LayoutInflater inflater, ViewGroup container, UserApprovalRequest request) {
        if (request.isEmailRequested()) {
            View approvalControl = inflater.inflate(R.layout.partial_terms_and_conditions_approval, container, false);
            CheckBox cbApproval = (CheckBox) approvalControl.findViewById(R.id.checkbox);
            // The submit handler looks up this ID to read the opt-in choice.
            cbApproval.setId(R.id.opt_in_checkbox);
            cbApproval.setChecked(request.isEmailUserApproved());

            TextView tvMessage = (TextView) approvalControl.findViewById(R.id.terms_approval_message);
            tvMessage.setText(R.string.text_tnc_mktg_reward_notice);
            TypefaceUtil.setTypeface(this, "fonts/SamsungOne-400.ttf", tvMessage);
            container.addView(approvalControl);
        }
    }

    /**
     * Adapts a Runnable to a ClickableSpan, so tapping the span runs the code the caller supplies.
     */
    private static class RunnableSpan extends ClickableSpan {
        private final Runnable mRunnable;

        private RunnableSpan(Runnable runnable) {
            mRunnable = runnable;
        }

        @Override
        public void onClick(View widget) {
            mRunnable.run();
        }
    }
}
