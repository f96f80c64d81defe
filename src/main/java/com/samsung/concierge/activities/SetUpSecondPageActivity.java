/*
 * Shows a detail page for one CMS card: a header, message, image and an action button, all read
 * from intent extras. The static handlerMoreInfoEvent either opens this page with extras written
 * by putExtraData or runs the card action at once through CmsCallToActionController. When
 * deep-link extras are present, onCreate loads the user, picks a card list by the path prefix, and
 * searchSlug finds the card whose detail slug matches, writes it into the intent and fills the
 * page. onResume builds the button only while mSlug is empty, so on the deep-link path the button
 * waits for searchSlug, which clears mSlug when it is done.
 */
package com.samsung.concierge.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Toast;

import com.samsung.concierge.R;
import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.data.cache.ICmsCache;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.CmsService;
import com.samsung.concierge.domain.interactors.ICmsCard;
import com.samsung.concierge.models.Device;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PackageUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetUpSecondPageActivity extends DetailPageActivity {
    /**
     * mSlug comes from the deep-link extra and is cleared after searchSlug fills the page;
     * mSlugType selects which card list is loaded.
     */
    private String mSlug, mSlugType;
    /**
     * Set by setPageContent and returned by getToolbarTitle.
     */
    private String title;

    /**
     * True when the intent's device equals the current device; it is also passed to
     * getPersonalises.
     */
    private boolean mIsCurrentDevice;

    /**
     * Kept so onDestroy can unsubscribe.
     */
    private Subscription mSubscription;

    /**
     * Always returns true. A detailed card with moreInfo opens this page; moreInfo on a card that
     * is not detailed runs the first action set; moreInfo false runs the second set whether or not
     * the card is detailed.
     */
    public static boolean handlerMoreInfoEvent(Context context, ICmsCard cmsCard, boolean moreInfo) {
        if(cmsCard.isDetailed() && moreInfo) {
            Intent intent = new Intent(context, SetUpSecondPageActivity.class);
            putExtraData(intent, cmsCard, moreInfo);
            context.startActivity(intent);
        } else {
            if (moreInfo) {
                executeCardAction(context, cmsCard.getAction_url(),
                        cmsCard.getAction_package(), cmsCard.getAction_text());
            } else {
                executeCardAction(context, cmsCard.getActionUrl2(),
                        cmsCard.getActionPackage2(), cmsCard.getActionText2());
            }
        }
        return true;
    }

    /**
     * moreInfo picks the first or second action set for the four action extras; the title, header,
     * message and image are the same either way.
     */
    private static void putExtraData(Intent intent, ICmsCard cmsCard, boolean moreInfo) {
        intent.putExtra("Set_Up_Second_Page_Title", cmsCard.getTitle());
        intent.putExtra("Set_Up_Second_Page_Header", cmsCard.getSecondPageHeader());
        intent.putExtra("Set_Up_Second_Page_Message", cmsCard.getSecondPageMessage());
        intent.putExtra("Set_Up_Second_Page_Detail_Image", cmsCard.getDetailImage());
        intent.putExtra("Set_Up_Second_Page_Action_Text", moreInfo ? cmsCard.getAction_text() : cmsCard.getActionText2());
        intent.putExtra("Set_Up_Second_Page_Action_Link", moreInfo ? cmsCard.getAction_url() : cmsCard.getActionUrl2());
        intent.putExtra("Set_Up_Second_Page_Action_Package", moreInfo ? cmsCard.getActionPackage() : cmsCard.getActionPackage2());
        intent.putExtra("Set_Up_Second_Page_Text_For_Action_Package", moreInfo ? cmsCard.getTextForActionPackage() : cmsCard.getActionTextPackage2());
    }

    /**
     * Builds the action from the link, package and text, then runs it at once.
     */
    public static void executeCardAction(Context context, String actionLink,
                                         String actionPackage, String actionText) {
        CmsCallToActionController cmsCTAc = new CmsCallToActionController(context, actionLink, actionPackage, actionText);
        IAction action = cmsCTAc.createAction();
        action.execute();
    }

    @Inject
    IConciergeCache mCache;

    @Inject
    CmsService mCmsService;

    @Inject
    ICmsCache mCmsCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewRes());

        ((ConciergeApplication) getApplication()).getComponent().inject(this);

        // The stub is replaced by the inflated layout; a ViewStub can be inflated only once.
        ViewStub vs = (ViewStub) findViewById(2131755263);
        vs.setLayoutResource(2130968656);
        vs.inflate();

        Intent intent = getIntent();
        if( intent.hasExtra("key_deep_link_slug")) {
            mSlug = intent.getStringExtra("key_deep_link_slug");
        }
        if (intent.hasExtra("key_deep_link_path_prefix")) {
            mSlugType = intent.getStringExtra("key_deep_link_path_prefix");
        }

        // With neither deep-link extra present, the page is filled from the existing extras at
        // once and no data is fetched.
        if(TextUtils.isEmpty(mSlug) && TextUtils.isEmpty(mSlugType)) {
            setPageContent();
        } else {
            // Loads the user, then maps to a card list request; a missing user or address becomes
            // an error that reaches onError.
            mSubscription = mCache.getUser().flatMap(user -> {
                Observable<List<? extends ICmsCard>> observable;
                if (user != null && user.address != null) {
                    // The interceptor device is reset first, so a device left by an earlier page
                    // does not carry over; it is set only when the intent's device is not the
                    // current one.
                    mCmsService.getInterceptor().setDevice(null);
                    Device device = (Device) getIntent().getSerializableExtra("mDevice");

                    if(device != null) {
                        mIsCurrentDevice = DeviceUtil.isSameDevice(device, mCache.getCurrentDevice());
                        if( !mIsCurrentDevice) {
                            mCmsService.getInterceptor().setDevice(device);
                        }
                    }

                    // "setup" loads personalised cards and "privilege" loads privileges, both by
                    // the user's country; any other prefix errors. The identity map lets both
                    // branches fit the Observable<List<? extends ICmsCard>> type.
                    switch (mSlugType) {
                        case "setup":
                            observable=  mCmsCache.getPersonalises(mCmsService, user.address.country, mIsCurrentDevice).map(cards -> cards);
                            break;
                        case "privilege":
                            observable= mCmsCache.getPrivileges(mCmsService, user.address.country).map(cards -> cards);
                            break;
                        default:
                            observable = Observable.error(new Exception("Unable handle case"));
                            break;
                    }
                } else {
                    observable = Observable.error(new Exception("Cannot detect user country"));
                }
                return observable;
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<List<? extends ICmsCard>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure in the chain shows a toast and closes the page.
                            Log.d("SecondPageAct", "Search data error " +  Log.getStackTraceString(e));
                            Toast.makeText(SetUpSecondPageActivity.this, "Something went wrong, please try again later", Toast.LENGTH_LONG).show();
                            finish();
                        }

                        @Override
                        public void onNext(List<? extends ICmsCard> cmsCards) {
                            searchSlug(cmsCards);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops callbacks from reaching the activity after it is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a deep-link slug is pending, the button is built later by searchSlug instead.
        if(TextUtils.isEmpty(mSlug)) {
            setButtonText();
        }
    }

    private void setPageContent() {
        title = getIntent().getStringExtra("Set_Up_Second_Page_Title");
        String header = getIntent().getStringExtra("Set_Up_Second_Page_Header");
        String message = getIntent().getStringExtra("Set_Up_Second_Page_Message");
        String imageUtl = getIntent().getStringExtra("Set_Up_Second_Page_Detail_Image");
        updateContentPage(imageUtl, header, message);
    }

    private void setButtonText() {
        String actionText = getIntent().getStringExtra("Set_Up_Second_Page_Action_Text");
        String actionLink = getIntent().getStringExtra("Set_Up_Second_Page_Action_Link");
        String actionPackage = getIntent().getStringExtra("Set_Up_Second_Page_Action_Package");
        String actionTextPackage = getIntent().getStringExtra("Set_Up_Second_Page_Text_For_Action_Package");

        // Three cases: a package that is available labels the button with the package text and
        // launches only the package; a package that is unavailable falls back to the link with the
        // action text; no package shows the button only when both link and text exist.
        boolean shouldLaunchPackage = false;
        boolean isSettingDeepLinks = false;

        if (!TextUtils.isEmpty(actionPackage)) {
            shouldLaunchPackage = true;
            // These two settings packages skip the installed and enabled check.
            isSettingDeepLinks = "com.samsung.concierge.setting.backup".equals(actionPackage) ||
                    "com.samsung.concierge.setting.locksecurity".equals(actionPackage);
        }

        Button button = (Button) findViewById(R.id.button);
        if (shouldLaunchPackage) {
            if (isSettingDeepLinks ||
                    (PackageUtil.isPackageInstalled(this, actionPackage) &&
                            PackageUtil.isAppEnabled(this, actionPackage))) {

                if (TextUtils.isEmpty(actionTextPackage)) {
                    // Falls back to a default label when the card has no package text.
                    actionTextPackage = getString(2131296706);
                }

                button.setText(actionTextPackage);
                button.setOnClickListener((View v) -> {
                    Context context = v.getContext();
                    // The link is passed as null so the action uses the package.
                    executeCardAction(context, null, actionPackage, actionText);
                });
            } else {
                button.setText(!TextUtils.isEmpty(actionText) ? actionText : getString(2131296587));
                button.setOnClickListener((View v) -> {
                    Context context = v.getContext();
                    // The package is passed as null so the action uses the link.
                    executeCardAction(context, actionLink, null, actionText);
                });
            }
        } else {
            if (!TextUtils.isEmpty(actionLink) && !TextUtils.isEmpty(actionText)) {
                button.setVisibility(View.VISIBLE);
                button.setText(actionText);
                button.setOnClickListener((View v) -> {
                    Context context = v.getContext();
                    // The package here is null or empty.
                    executeCardAction(context, actionLink, actionPackage, actionText);
                });
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    private void searchSlug(List<? extends ICmsCard> results) {
        // Records the first match; a second card with the same slug shows a toast and closes the
        // page before it is filled.
        boolean slugExits = false;
        for (ICmsCard iCmsCard : results) {
            // Null entries in the list are skipped.
            if (iCmsCard == null) continue;
            if (TextUtils.equals(mSlug, iCmsCard.getDetail_slug())) {
                if (slugExits) {
                    Log.d("SecondPageAct", "duplicated Slug" + iCmsCard.getDetail_slug());
                    Toast.makeText(SetUpSecondPageActivity.this, "Slug " + iCmsCard.getDetail_slug() + " content is duplicated", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                slugExits = true;
                // The match is written into this activity's intent with the first action set, so
                // setPageContent and setButtonText read it. With no match the existing extras are
                // used.
                putExtraData(getIntent(), iCmsCard, true);
            }
        }

        // Runs whether or not a card matched.
        setPageContent();
        setButtonText();
        // Cleared so later onResume calls rebuild the button from the updated intent.
        mSlug = null;
    }

    @Override
    public String getToolbarTitle() {
        // Null until setPageContent has run.
        return title;
    }

    @Override
    public String getLocalyticsScreenName() {
        // Fixed screen name for this page.
        return "SetUpSecondPage";
    }
}
