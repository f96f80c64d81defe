/*
 * Drives the voucher detail screen. On subscribe it first checks the cached market type; for two
 * market types it shows a blocking dialog instead of loading, and otherwise it fills the view from
 * the injected voucher, restoring a previously generated code from the local database when that
 * code belongs to the current user. User actions enter through generateCode, onRedeemUrlVoucher
 * and onRedeemSwipeVoucher. These run use-case observables behind a progress indicator, deliver
 * results on the main thread, and collect their subscriptions in one composite that unsubscribe
 * clears. Redeem tracking reuses the category that loadData picks, so it stays empty if loadData
 * has not run, and the voucher object is changed in place as codes, redemption and lucky-draw
 * results arrive.
 */
package com.samsung.concierge.rewards.voucherdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Toast;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.samsung.concierge.AppDatabase;
import com.samsung.concierge.Navigation;
import com.samsung.concierge.R;
import com.samsung.concierge.RxEventBus;
import com.samsung.concierge.actions.IAction;
import com.samsung.concierge.controllers.CmsCallToActionController;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.dialogs.ConfirmedDialog;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.metrics.Tracker;
import com.samsung.concierge.models.User;
import com.samsung.concierge.models.Voucher;
import com.samsung.concierge.models.VoucherRelation;
import com.samsung.concierge.models.VoucherRelation_Table;
import com.samsung.concierge.models.VoucherResponse;
import com.samsung.concierge.rewards.domain.usecase.GenerateCodeUseCase;
import com.samsung.concierge.rewards.domain.usecase.RedeemVoucherUseCase;
import com.samsung.concierge.rewards.events.RefreshVoucherEvent;
import com.samsung.concierge.util.AESUtils;
import com.samsung.concierge.util.CommonUtils;
import com.samsung.concierge.util.DeviceUtil;
import com.samsung.concierge.util.PrefUtils;
import com.samsung.concierge.util.ProgressObservable;
import com.samsung.concierge.util.S3OUtil;
import com.samsung.concierge.util.UserUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class VoucherDetailPresenter implements VoucherDetailContract.Presenter {
    private final VoucherDetailContract.View mView;
    private Context mContext;
    private Navigation mNavigation;
    private Voucher mVoucher;

    private IConciergeCache mConciergeCache;
    /**
     * Kept in a field so the link's click handler can dismiss the dialog before launching the
     * store action; it is null until checkMarketTypeSupport builds it.
     */
    private ConfirmedDialog mNotSupportDialog;
    private ITracker mTracker;
    private RedeemVoucherUseCase mRedeemVoucherUseCase;
    private GenerateCodeUseCase mGenerateCodeUseCase;
    /**
     * Holds every in-flight generate and redeem subscription; clear() in unsubscribe cancels them
     * but leaves the composite usable for later add calls.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Tracking category chosen from the voucher type in loadData; it stays empty for unrecognised
     * types, and that suppresses the viewed event.
     */
    private String mCategory = "";

    private static final String TAG = VoucherDetailPresenter.class.getSimpleName();

    /**
     * Only stores the collaborators; no loading or dialog happens until subscribe is called.
     */
    VoucherDetailPresenter(Context context, Navigation navigation, VoucherDetailContract.View view, Voucher voucher,
                           IConciergeCache conciergeCache, ITracker tracker, RedeemVoucherUseCase redeemVoucherUseCase,
                           GenerateCodeUseCase generateCodeUseCase) {
        mContext = context;
        mNavigation = navigation;
        mView = view;
        mVoucher = voucher;
        mConciergeCache = conciergeCache;
        mTracker = tracker;
        mRedeemVoucherUseCase = redeemVoucherUseCase;
        mGenerateCodeUseCase = generateCodeUseCase;
        mSubscriptions = new CompositeSubscription(new MultipleAssignmentSubscription());
    }

    /**
     * Registers this presenter with the view, so callers must invoke it after construction and
     * before the view calls back into the presenter.
     */
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // In unsupported markets loading is skipped entirely, because the dialog shown there
        // closes the screen instead.
        if (checkMarketTypeSupport())
            loadData();
    }

    /**
     * Returns false and shows a dialog that cannot be cancelled when the real market type is GL or
     * MY_SAMSUNG_EXTENDED; any other type returns true with no UI.
     */
    private boolean checkMarketTypeSupport() {
        boolean isMarketSupportType = true;

        CommonUtils.MARKET_TYPE marketType = mConciergeCache.getRealMarketType();
        // Unsupported markets get a dialog pointing to the store page instead of the voucher
        if (marketType == CommonUtils.MARKET_TYPE.GL || marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
            isMarketSupportType = false;
            String text = mContext.getString(R.string.reward_vouchers_not_support_dialog_message_first);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);

            // Tapping the link first closes the dialog if it is still up, then runs the
            // call-to-action built for the app's store page, without finishing the activity.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    CmsCallToActionController controller =
                            new CmsCallToActionController(mContext, "https://play.google.com/store/apps/details?id=com.samsung.concierge", null, null);
                    if (null != mNotSupportDialog && mNotSupportDialog.isShowing()) {
                        mNotSupportDialog.dismiss();
                    }
                    IAction action = controller.createAction();
                    action.execute();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            // The link range comes from the lengths of two other strings, so these must be the
            // parts of the message ending just before and just after the link text. For example,
            // lengths 20 and 31 mark characters 20 to 30. An end past the message length makes
            // setSpan throw.
            int clickIndexBegin = mContext.getString(R.string.reward_vouchers_not_support_dialog_message_link_text_begin).length();
            int clickIndexEnd = mContext.getString(R.string.reward_vouchers_not_support_dialog_message_link_text_end).length();

            ssb.setSpan(clickableSpan, clickIndexBegin, clickIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new UnderlineSpan(), clickIndexBegin, clickIndexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.website)), clickIndexBegin, clickIndexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // OK dismisses the dialog and finishes the activity, so in these markets the voucher
            // content is never loaded.
            mNotSupportDialog = new ConfirmedDialog.Builder(mContext)
                    .setTitle(R.string.reward_vouchers_not_support_dialog_title)
                    .setMessage(R.string.reward_vouchers_not_support_dialog_message_first)
                    .setSpannableString(ssb)
                    .setPositiveButton(R.string.action_ok, (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                        mView.finishActivity();
                    })
                    .buildWithSpannable();

            // Back presses and outside taps cannot close it, so OK and the link are the only ways
            // out.
            mNotSupportDialog.setCanceledOnTouchOutside(false);
            mNotSupportDialog.setCancelable(false);
            mNotSupportDialog.show();

        }
        return isMarketSupportType;
    }

    @Override
    public void unsubscribe() {
        // Cancels pending generate and redeem requests so their callbacks no longer reach the
        // view.
        mSubscriptions.clear();
    }

    /**
     * Returns the locally stored code row for a voucher, matching the argument against voucherId
     * (callers pass the voucher id), or null when none is stored.
     */
    public VoucherRelation getVoucherRelation(long campaignId) {
        VoucherRelation _voucherRelation = SQLite.select()
                .from(VoucherRelation.class)
                .where(VoucherRelation_Table.voucherId.eq(campaignId))
                .querySingle();
        return _voucherRelation;
    }

    /**
     * Null is ignored; otherwise the relation is saved inside a single database transaction.
     */
    private void saveVoucherRelation(VoucherRelation voucherRelation) {
        if (voucherRelation != null) {
            DatabaseDefinition database = FlowManager.getDatabase(AppDatabase.class);
            database.executeTransaction(wrapper -> voucherRelation.save(wrapper));
        }
    }

    public void loadData() {
        if (mVoucher != null) {
            // A stored code is restored only for code campaigns, and only if it was saved under
            // the current user's public id, so another account on the device does not get it.
            if (mVoucher != null && "CodeVoucherCampaign".equalsIgnoreCase(mVoucher.type)) {
                VoucherRelation existingRelation = getVoucherRelation(mVoucher.id);
                if (existingRelation != null) {
                    if (existingRelation.userPublicId.equalsIgnoreCase(mConciergeCache.getPublicId())) {
                        mVoucher.code = existingRelation.voucherCode;
                    }
                }
            }

            String headerImage = mVoucher.detail_image;
            String title = mVoucher.title;
            String message = mVoucher.message;
            String notiMessage = mVoucher.footnote_action_title;
            String notiMessageUrl = mVoucher.footnote_action_url;
            // Action fields that the voucher's type does not use are passed to the view as empty
            // strings rather than null.
            String actionText = "";
            String actionUrl = "";
            String actionText2 = "";
            String actionUrl2 = "";
            String actionCode = "";
            Boolean redeemed = mVoucher.redeemed;
            String actualCode = mVoucher.code;

            // A null or empty type becomes "" so that the string switch below does not throw on
            // null; "" matches no case.
            String type = "";
            if (!TextUtils.isEmpty(mVoucher.type)) {
                type = mVoucher.type;
            }

            // Each type reads a different set of CTA fields. For example, a UrlVoucherCampaign
            // sets only actionText and actionUrl, leaving the second action and the code text
            // empty.
            switch (type) {
                case "CodeVoucherCampaign":
                    actionText = mVoucher.cta_action_title_1;
                    actionText2 = mVoucher.cta_action_title_2;
                    actionUrl2 = mVoucher.cta_action_url_2;
                    actionCode = mVoucher.cta_code_action_title;
                    mCategory = Tracker.AttributeValues.VOUCHER_CAMPAIGN_VALUES.VOUCHER.value;
                    break;
                case "UrlVoucherCampaign":
                    actionText = mVoucher.cta_action_title;
                    actionUrl = mVoucher.cta_action_url;
                    mCategory = Tracker.AttributeValues.VOUCHER_CAMPAIGN_VALUES.BASE_URL.value;
                    break;
                case "SwipeVoucherCampaign":
                    actionText = mVoucher.cta_action_title;
                    actionText2 = mVoucher.cta_popup_message;
                    mCategory = Tracker.AttributeValues.VOUCHER_CAMPAIGN_VALUES.SWIPE.value;
                    break;
            }
            // Unrecognised types leave mCategory unchanged, so with a fresh presenter no viewed
            // event is sent.
            if (!TextUtils.isEmpty(mCategory)) {
                mTracker.trackCampaignViewed(mCategory, mVoucher.name);
            }
            mView.updateContentUI(actualCode, type, redeemed, title, message, headerImage, notiMessage, notiMessageUrl, actionText, actionUrl, actionText2, actionUrl2, actionCode);
        }
    }

    @Override
    public void onRedeemUrlVoucher() {
        if (S3OUtil.isLoggedIn()) {
            redeemVoucherCampaign(null, false);
            String postData = null;
            try {
                postData = generatePostData();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Nothing opens when post data could not be built (null) or the voucher has no action
            // URL.
            if (postData != null && mVoucher.cta_action_url != null) {
                String voucherURL = mVoucher.cta_action_url;
                String locationURLWithPostData = voucherURL + "?" + postData;
                mView.urlVocuherOpenURL(locationURLWithPostData);
            }
        }
    }

    @Override
    public void generateCode() {
        if (mVoucher != null) {
            if (S3OUtil.isLoggedIn()) {
                final long id = mVoucher.id;
                final String country = UserUtil.getCountryFromCache(mConciergeCache);
                final GenerateCodeUseCase.RequestValues requestValues = new GenerateCodeUseCase.RequestValues(id, country);
                mGenerateCodeUseCase.setRequestValues(requestValues);
                // The progress wrapper shows the given message while the request runs; results are
                // switched to the main thread because every callback touches the view.
                mSubscriptions.add(ProgressObservable.fromObservable(mGenerateCodeUseCase.run(requestValues), mContext, null,
                        mContext.getResources().getString(R.string.reward_vouchers_barcode_getting_voucher_code), true, false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<GenerateCodeUseCase.ResponseValue>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any failure of the request itself shows the generic message;
                                // errors reported by the server arrive through onNext instead.
                                mView.showErrorMessage(null, mContext.getResources().getString(R.string.general_error_message));
                            }

                            @Override
                            public void onNext(GenerateCodeUseCase.ResponseValue responseValue) {
                                VoucherResponse.VoucherCodeResponse response = responseValue.getVoucherCode();
                                // A non-empty code takes priority over any error text; if both are
                                // empty, nothing is shown at all.
                                if (!TextUtils.isEmpty(response.code)) {
                                    mVoucher.code = response.code;

                                    // Saved under the current user's public id, so loadData
                                    // restores it on later visits only for that same user.
                                    VoucherRelation voucherRelation = new VoucherRelation(mVoucher.id, mConciergeCache.getPublicId(), mVoucher.code);
                                    saveVoucherRelation(voucherRelation);

                                    // Code campaigns fill the code container from the cta_*
                                    // fields; other types use the action_text fields instead.
                                    if (mVoucher.type.equals("CodeVoucherCampaign")) {
                                        // For lucky draws the result fields are copied into the
                                        // voucher, the updated voucher is posted on the event bus
                                        // for other listeners, and the cached voucher card is
                                        // flagged dirty.
                                        if (VoucherDetailActivity.VoucherType.isLuckyDrawCampaign(mVoucher)) {
                                            mVoucher.win_status = response.win_status;
                                            mVoucher.lucky_draw_result_true = response.lucky_draw_result_true;
                                            mVoucher.lucky_draw_result_false = response.lucky_draw_result_false;

                                            RxEventBus.sAppBusSimple.post(new RefreshVoucherEvent(mVoucher));
                                            PrefUtils.getInstance().setCachedVoucherCardDirty();
                                        }
                                        mView.updateVoucherCodeContainerUI(mVoucher.code, mVoucher.cta_action_title_1, mVoucher.cta_action_title_2, mVoucher.cta_action_url_2, mVoucher.cta_code_action_title);
                                    } else {
                                        mView.updateVoucherCodeContainerUI(mVoucher.code, mVoucher.action_text, mVoucher.action_text_2, mVoucher.action_url_2, mVoucher.cta_code_action_title);
                                    }
                                } else if (!TextUtils.isEmpty(response.error)) {
                                    // The server error is mapped to a localised string and then
                                    // compared with the lucky-draw string that "No more code
                                    // available" maps to. In a lucky draw that match counts as a
                                    // loss: win_status becomes false and the result view updates
                                    // instead of an error being shown.
                                    String errorMessage = getLocalisedErrorMessages(response.error);
                                    if (VoucherDetailActivity.VoucherType.isLuckyDrawCampaign(mVoucher) &&
                                            errorMessage.equalsIgnoreCase(mContext.getResources().getString(R.string.reward_vouchers_barcode_complete_dialog_title_lucky_draw))) {
                                        mVoucher.win_status = false;
                                        mView.updateLuckyDrawResult();
                                        return;
                                    }
                                    mView.showErrorMessage(null, errorMessage);
                                }
                            }
                        }));
            }
        }
    }

    @Override
    public void onRedeemSwipeVoucher() {
        // Sends whatever code the voucher currently holds, which is null if none was generated or
        // restored.
        if (S3OUtil.isLoggedIn()) {
            String voucherCode = mVoucher.code;
            redeemVoucherCampaign(voucherCode, true);
        }
    }

    @Override
    public Voucher getVoucher() {
        return mVoucher;
    }

    /**
     * Builds a query string from the user and device fields named in cta_user_info and
     * cta_device_info, URL-encoding each value and first passing it through
     * AESUtils.voucher_encrypt when shouldEncryptCTAInfo is true. It returns null when there is no
     * voucher or when any step throws, and an empty string when no field is requested.
     */
    private String generatePostData() throws UnsupportedEncodingException {
        String postData = null;
        if (mVoucher != null) {
            final List<String> userInfo = mVoucher.cta_user_info;
            final List<String> deviceInfo = mVoucher.cta_device_info;

            User user = mConciergeCache.getChinchillaUser();

            StringBuilder sb = new StringBuilder();
            // Uses the platform default charset, which on Android is UTF-8.
            String charset = Charset.defaultCharset().name();
            try {
                // All user fields are skipped when no user is cached, even if cta_user_info asks
                // for them.
                if (userInfo != null && user != null) {
                    if (userInfo.contains("name")) {
                        // Missing name parts become empty, so the value always keeps the
                        // separating space and is never empty; only a first name "Ann" gives "Ann
                        // ", which encodes to "Ann+".
                        String realName = (user.first_name != null ? user.first_name : "") + " " + (user.last_name != null ? user.last_name : "");
                        if ((realName.length() > 0) && (mVoucher.shouldEncryptCTAInfo())) {
                            realName = AESUtils.voucher_encrypt(mContext, realName);
                        }

                        sb.append("name=").append(URLEncoder.encode(realName, charset)).append("&");
                    }

                    if (userInfo.contains("email")) {
                        // Empty values are replaced with a string of two double-quote characters,
                        // so the field is still sent and the length check before encryption always
                        // passes.
                        String email = !TextUtils.isEmpty(user.email) ? user.email : "\"\"";
                        if ((email.length() > 0) && (mVoucher.shouldEncryptCTAInfo())) {
                            email = AESUtils.voucher_encrypt(mContext, email);
                        }
                        sb.append("email=").append(URLEncoder.encode(email, charset)).append("&");

                        // The id parameter is tied to the "email" entry and is sent only when
                        // email is requested.
                        String userID = !TextUtils.isEmpty(user.public_id) ? user.public_id : "\"\"";
                        if ((userID.length() > 0) && (mVoucher.shouldEncryptCTAInfo())) {
                            userID = AESUtils.voucher_encrypt(mContext, userID);
                        }
                        sb.append("id=").append(URLEncoder.encode(userID, charset)).append("&");
                    }

                    if (userInfo.contains("phone_number")) {
                        String phoneNumber = !TextUtils.isEmpty(user.phone_number) ? user.phone_number : "\"\"";
                        if ((phoneNumber.length() > 0) && (mVoucher.shouldEncryptCTAInfo())) {
                            phoneNumber = AESUtils.voucher_encrypt(mContext, phoneNumber);
                        }
                        sb.append("phonenumber=").append(URLEncoder.encode(phoneNumber, charset)).append("&");
                    }
                }

                // Device fields are added whether or not a user is cached.
                if (deviceInfo != null) {
                    if (deviceInfo.contains("imei")) {
                        String imei = DeviceUtil.getIMEI(mContext);
                        if (TextUtils.isEmpty(imei)) imei = "\"\"";
                        if ((imei.length() > 0) && (mVoucher.shouldEncryptCTAInfo())) {
                            imei = AESUtils.voucher_encrypt(mContext, imei);
                        }

                        sb.append("imei=").append(URLEncoder.encode(imei, charset)).append("&");
                    }
                    if (deviceInfo.contains("product_serial")) {
                        String serialNumber = DeviceUtil.getSerial();
                        if (TextUtils.isEmpty(serialNumber)) serialNumber = "\"\"";
                        if ((serialNumber.length() > 0) && (mVoucher.shouldEncryptCTAInfo())) {
                            serialNumber = AESUtils.voucher_encrypt(mContext, serialNumber);
                        }
                        sb.append("serial=").append(URLEncoder.encode(serialNumber, charset)).append("&");
                    }
                }

                // Drops the '&' left after the last field, so "name=Ann+Lee&imei=1&" becomes
                // "name=Ann+Lee&imei=1".
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                postData = sb.toString();
            } catch (Exception e) {
                // ignore exception
            }
        }
        return postData;
    }

    /**
     * Posts a redeem request with the given code (null for URL vouchers). Success always tracks
     * the redemption; for swipe vouchers it also marks the voucher redeemed, updates the view,
     * removes the voucher from the cache and posts a refresh event. A failed response shows the
     * server's raw error text in a toast, while a request error is only printed.
     */
    private void redeemVoucherCampaign(String voucherCode, Boolean isSwipeVoucher) {
        final long id = mVoucher.id;
        final String country = UserUtil.getCountryFromCache(mConciergeCache);
        final String code = voucherCode;
        final RedeemVoucherUseCase.RequestValues requestValues = new RedeemVoucherUseCase.RequestValues(id, country, code);
        mRedeemVoucherUseCase.setRequestValues(requestValues);
        mSubscriptions.add(ProgressObservable.fromObservable(mRedeemVoucherUseCase.run(requestValues), mContext, null,
                mContext.getResources().getString(R.string.reward_vouchers_barcode_getting_voucher_code), true, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RedeemVoucherUseCase.ResponseValue>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RedeemVoucherUseCase.ResponseValue responseValue) {
                        VoucherResponse.VoucherRedeemResponse response = responseValue.getRedeemResponse();
                        if (response.success) {
                            if (isSwipeVoucher) {
                                mTracker.trackCampaignRedeemed(mCategory, mVoucher.name);
                                mVoucher.redeemed = true;
                                mView.showSwipeVoucherRedeem(true);
                                mConciergeCache.removeRedemedVoucherFromCache(mVoucher.id);
                                RxEventBus.sAppBusSimple.post(new RefreshVoucherEvent(mVoucher));
                            } else {
                                mTracker.trackCampaignRedeemed(mCategory, mVoucher.name);
                            }
                        } else {
                            String errorMessage = response.error;
                            Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Matches known server error strings exactly, case included, to localised messages; null,
     * empty and unknown errors all give the generic message.
     */
    private String getLocalisedErrorMessages(String error) {
        String errorMessage;
        if (TextUtils.isEmpty(error)) {
            errorMessage = mContext.getResources().getString(R.string.general_error_message);
        } else {
            switch (error) {
                case "No more code available":
                    errorMessage = mContext.getResources().getString(R.string.reward_vouchers_barcode_complete_dialog_title_lucky_draw);
                    break;
                case "Invalid redeem code":
                    errorMessage = mContext.getResources().getString(R.string.reward_voucher_undo_error);
                    break;
                case "Voucher Campaign not valid":
                    errorMessage = mContext.getResources().getString(R.string.reward_vouchers_error_voucher_expired);
                    break;
                case "Country not valid":
                    errorMessage = mContext.getResources().getString(R.string.reward_vouchers_error_country_not_valid);
                    break;
                case "Redemption has been redeemed":
                    errorMessage = mContext.getResources().getString(R.string.reward_vouchers_already_redemed);
                    break;
                default:
                    errorMessage = mContext.getResources().getString(R.string.general_error_message);
            }
        }
        return errorMessage;
    }

    @Override
    public Navigation navigation() {
        return mNavigation;
    }
}
