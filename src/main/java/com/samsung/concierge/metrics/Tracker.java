/*
 * Sends the app's analytics events to Localytics. Each track method turns its arguments into a
 * string-to-string attribute map using the nested AttributesBuilder and passes it, with a fixed
 * event name, to one of two private tagEvent overloads. The builder turns empty values and zeros
 * into "Not Set" and can add an elapsed time measured from a caller-supplied start. tagEvent
 * stamps "source" = "App" onto the map and forwards it to Localytics, while tagScreen and
 * closeSession drive Localytics sessions directly. The nested enums hold the key and value strings
 * that reach the reports.
 */
package com.samsung.concierge.metrics;

import com.localytics.android.Localytics;
import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Roadblock;
import com.samsung.concierge.util.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance fields. Each call builds its own attribute map, so one instance can serve any
 * number of events without shared state.
 */
public class Tracker implements ITracker {
    /**
     * Package-private, so only code in com.samsung.concierge.metrics can create a Tracker.
     */
    Tracker() {
    }

    @Override
    public void trackProfileScreenViewed() {
        tagEvent("Profile Screen Viewed");
    }

    @Override
    public void trackProfileEditedCancelled() {
        // A cancelled edit sends only the state. trackProfileEdited uses the same event name and
        // also sends the changed fields.
        tagEvent("Profile Edited", new AttributesBuilder()
            .track(AttributeKeys.PROFILE_EDITED_KEYS.STATE.value, AttributeValues.PROFILE_EDITED_STATE.CANCELLED.value)
            .build());
    }

    @Override
    public void trackAboutUsViewed(AttributeValues.ABOUT_US_VIEWED_ACTIONS action) {
        // The enum's value string is sent, not its constant name; for example, TNC arrives as
        // "T&C" under the actions key.
        tagEvent("About Us Viewed", new AttributesBuilder()
            .track("actions", action.value)
            .build());
    }

    @Override
    public void trackSettingsChanged(boolean subscribed) {
        // The boolean is reported as the word "Enabled" or "Disabled" under the notifications key.
        String value = subscribed ? "Enabled" : "Disabled";
        tagEvent("Settings Changed", new AttributesBuilder()
            .track("notifications", value)
            .build());
    }

    @Override
    public void trackContactSupportViewed(AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action) {
        tagEvent("Contact Support Viewed", new AttributesBuilder()
            .track("action-taken", action.value)
            .build());
    }

    @Override
    public void trackSmartTutorAction(AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS action) {
        tagEvent("Contact Support Viewed", new AttributesBuilder()
            .track("action-taken-smarttutor", action.value)
            .build());
    }

    @Override
    public void trackAppLaunched() {
        // A launch without a notification carries a referrer-source of "None" and no
        // referrer-name. The two notification variants below reuse the same event name and add the
        // notification text as referrer-name.
        tagEvent("App Launched", new AttributesBuilder()
            .track(AttributeKeys.APP_LAUNCHED_KEYS.REFERRER_SOURCE.value,
                    AttributeValues.REFERRER_SOURCE_VALUES.NONE.value)
            .build());
    }

    @Override
    public void trackAppLaunchedAndroidNotification(String notificationInfo) {
        // notificationInfo goes through track. If Utility.isEmpty flags it, it is recorded as "Not
        // Set" rather than left out.
        tagEvent("App Launched",
                new AttributesBuilder().track(AttributeKeys.APP_LAUNCHED_KEYS.REFERRER_SOURCE.value,
                        AttributeValues.REFERRER_SOURCE_VALUES.ANDROID_NOTIFICATION.value).track(
                        AttributeKeys.APP_LAUNCHED_KEYS.REFFERER_NAME.value,
                        notificationInfo).build());
    }

    @Override
    public void trackAppLaunchedAppboyPush(String notificationInfo) {
        tagEvent("App Launched",
                new AttributesBuilder().track(AttributeKeys.APP_LAUNCHED_KEYS.REFERRER_SOURCE.value,
                        AttributeValues.REFERRER_SOURCE_VALUES.APPBOY_PUSH.value)
                        .track(AttributeKeys.APP_LAUNCHED_KEYS.REFFERER_NAME.value, notificationInfo)
                        .build());
    }

    @Override
    public void trackYourDetailsViewed(AttributeValues.YOUR_DETAILS_VIEWED_STATE state, String updatedFields, String submitStatus) {
        // updatedFields and submitStatus are free-form caller strings. track normalises each one,
        // so an empty or "0" value arrives as "Not Set".
        tagEvent("Your Details", new AttributesBuilder()
            .track(AttributeKeys.YOUR_DETAILS_KEYS.STATE.value, state.value)
            .track(AttributeKeys.YOUR_DETAILS_KEYS.UPDATED_FIELDS.value, updatedFields)
            .track(AttributeKeys.YOUR_DETAILS_KEYS.SUBMIT_STATUS.value, submitStatus)
            .build());
    }

    @Override
    public void trackDeviceRegistrationViewed(AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE state, String receiptVerificationStatus, String purchaseDate, String deviceModel, String deviceName, String deviceUid) {
        // receiptVerificationStatus is written under the receipt-location key and deviceUid under
        // serial-number. The key strings come from DEVICE_REGISTRATION_KEYS, so renaming a
        // parameter does not change what reports see.
        tagEvent("Device Registration", new AttributesBuilder()
            .track(AttributeKeys.DEVICE_REGISTRATION_KEYS.STATE.value, state.value)
            .track(AttributeKeys.DEVICE_REGISTRATION_KEYS.RECEIPT_LOCATION.value, receiptVerificationStatus)
            .track(AttributeKeys.DEVICE_REGISTRATION_KEYS.PURCHASE_DATE.value, purchaseDate)
            .track(AttributeKeys.DEVICE_REGISTRATION_KEYS.DEVICE_MODEL.value, deviceModel)
            .track(AttributeKeys.DEVICE_REGISTRATION_KEYS.DEVICE_NAME.value, deviceName)
            .track(AttributeKeys.DEVICE_REGISTRATION_KEYS.SERIAL_NUMBER.value, deviceUid)
            .build());
    }

    @Override
    public void trackTipsContentViewed(int categoryPosition, String endPage, String contentIdGroup) {
        // categoryPosition is sent as given, unlike the content positions further down, which are
        // shifted by one. A position of 0 becomes "0" and then "Not Set" through track(String,
        // String).
        tagEvent("Tips Content Viewed", new AttributesBuilder()
            .track(AttributeKeys.TIPS_CONTENT_VIEWED_KEYS.CONTENT_CATEGORY_POSITION.value, categoryPosition)
            .track(AttributeKeys.TIPS_CONTENT_VIEWED_KEYS.CONTENT_CATEGORY_END_PAGE.value, endPage)
            .track(AttributeKeys.TIPS_CONTENT_VIEWED_KEYS.CONTENT_ID_GROUP.value, contentIdGroup)
            .build());
    }

    @Override
    public void trackTipsActionUrl(String url, String actionPackage) {
        tagEvent("Tip Action URL", new AttributesBuilder()
            .track(AttributeKeys.TIPS_ACTION_URL_KEYS.CONTENT_ACTION_URL.value, url)
            .track(AttributeKeys.TIPS_ACTION_URL_KEYS.CONTENT_ACTION_PACKAGE.value, actionPackage)
            .build());
    }

    @Override
    public void trackPrivilegeScreenViewed(int numberOfScrolls) {
        // A scroll count of 0 is reported as "Not Set", not "0", because of the zero rule in
        // AttributesBuilder.track.
        tagEvent("Privilege Screen Viewed", new AttributesBuilder()
            .track("scroll-depth", numberOfScrolls)
            .build());
    }

    @Override
    public void trackPersonalisedScreenViewed() {
        tagEvent("Personalise Screen Viewed");
    }

    @Override
    public void trackProfileEdited(AttributeValues.PROFILE_EDITED_STATE state, String changedFields) {
        // Same event as trackProfileEditedCancelled, here with both the caller's state and the
        // list of changed fields.
        tagEvent("Profile Edited", new AttributesBuilder()
            .track(AttributeKeys.PROFILE_EDITED_KEYS.STATE.value, state.value)
            .track(AttributeKeys.PROFILE_EDITED_KEYS.FIELDS_CHANGED.value, changedFields)
            .build());
    }

    @Override
    public void trackServiceCentresScreenViewed() {
        tagEvent("Service Centres Screen Viewed");
    }

    @Override
    public void trackServiceCentreViewed(String id, String name, String country) {
        // All three are caller strings, sent under the service-centre-id, -name and -country keys.
        tagEvent("Service Centre Viewed", new AttributesBuilder()
            .track(AttributeKeys.SERVICE_CENTRES_VIEWED_KEYS.SERVICE_CENTRE_ID.value, id)
            .track(AttributeKeys.SERVICE_CENTRES_VIEWED_KEYS.SERVICE_CENTRE_NAME.value, name)
            .track(AttributeKeys.SERVICE_CENTRES_VIEWED_KEYS.SERVICE_CENTRE_COUNTRY.value, country)
            .build());
    }

    @Override
    public void trackServiceCentreNumberClicked(String id, String number, AttributeValues.SERVICE_CENTRE_NUMBER_CLICKED_ACTION action) {
        // action.value is "OK" or "Cancel". A null action fails on .value before anything is sent.
        tagEvent("Service Centre Number Clicked", new AttributesBuilder()
            .track(AttributeKeys.SERVICE_CENTRE_NUMBER_CLICKED_KEYS.SERVICE_CENTRE_ID.value, id)
            .track(AttributeKeys.SERVICE_CENTRE_NUMBER_CLICKED_KEYS.SERVICE_CENTRE_NUMBER.value, number)
            .track(AttributeKeys.SERVICE_CENTRE_NUMBER_CLICKED_KEYS.ACTION.value, action.value)
            .build());
    }

    @Override
    public void trackExternalContentViewed(String title, AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE mediumType,
            String medium, AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER screenName,
            String cardTitle, String cardId, String cardCategory) {
        // Each enum argument contributes its value string: mediumType goes under content-medium
        // and screenName under in-app-referrer. The card fields describe the referring card. A
        // null enum argument throws on .value, so no event is sent.
        tagEvent("External Content Viewed", new AttributesBuilder()
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.TITLE.value, title)
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.MEDIUM_TYPE.value, mediumType.value)
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.MEDIUM.value, medium)
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.SCREEN_NAME.value, screenName.value)
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.CARD_TITLE.value, cardTitle)
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.CARD_ID.value, cardId)
                .track(AttributeKeys.EXTERNAL_CONTENT_VIEWED_KEYS.CARD_CATEGORY.value, cardCategory)
                .build());
    }

    @Override
    public void trackPhotoUploaded(String screenName, String uploadStatus) {
        // Uses literal keys instead of an AttributeKeys enum. Both values are caller strings that
        // pass through the "Not Set" rule.
        tagEvent("Photo Uploaded", new AttributesBuilder()
                .track("page", screenName)
                .track("upload-status", uploadStatus)
                .build());
    }

    @Override
    public void trackMessageCentreViewed(int messageCount, int messagesRead) {
        // Both counts go through track(int). An empty inbox or zero messages read is therefore
        // reported as "Not Set", not 0.
        tagEvent("Message Centre Viewed", new AttributesBuilder()
            .track(AttributeKeys.MESSAGE_CENTRE_VIEWED_KEYS.MESSAGE_COUNT.value, messageCount)
            .track(AttributeKeys.MESSAGE_CENTRE_VIEWED_KEYS.MESSAGES_READ.value, messagesRead)
            .build());
    }

    @Override
    public void trackMessageRead(String title, String id) {
        tagEvent("Message Read", new AttributesBuilder()
            .track(AttributeKeys.MESSAGE_VIEWED_KEYS.CONTENT_TITLE.value, title)
            .track(AttributeKeys.MESSAGE_VIEWED_KEYS.CONTENT_ID.value, id)
            .build());
    }

    @Override
    public void trackPrivilegeContentViewed(String title, String id, int position, String medium) {
        // Adds one to position before sending, so a zero-based position 0 is reported as "1". Only
        // an incoming -1 would reach the zero rule and become "Not Set".
        tagEvent("Privilege Content Read", new AttributesBuilder()
            .track(AttributeKeys.PRIVILEGE_CONTENT_VIEWED_KEYS.CONTENT_TITLE.value, title)
            .track(AttributeKeys.PRIVILEGE_CONTENT_VIEWED_KEYS.CONTENT_ID.value, id)
            .track(AttributeKeys.PRIVILEGE_CONTENT_VIEWED_KEYS.CONTENT_POSITION.value, position + 1)
            .track(AttributeKeys.PRIVILEGE_CONTENT_VIEWED_KEYS.CONTENT_MEDIUM.value, medium)
            .build());
    }

    @Override
    public void trackPersonaliseContentViewed(String title, String id, int position, String medium) {
        // Mirrors trackPrivilegeContentViewed, with its own event name and key enum, including the
        // +1 position shift.
        tagEvent("Personalised Content Read", new AttributesBuilder()
            .track(AttributeKeys.PERSONALISE_CONTENT_VIEWED_KEYS.CONTENT_TITLE.value, title)
            .track(AttributeKeys.PERSONALISE_CONTENT_VIEWED_KEYS.CONTENT_ID.value, id)
            .track(AttributeKeys.PERSONALISE_CONTENT_VIEWED_KEYS.CONTENT_POSITION.value, position + 1)
            .track(AttributeKeys.PERSONALISE_CONTENT_VIEWED_KEYS.CONTENT_MEDIUM.value, medium)
            .build());
    }

    @Override
    public void trackAddDevice(String addDeviceState, String model, String deviceName, String receiptUploadState) {
        // All four values are caller strings passed through unchanged, apart from the "Not Set"
        // rule.
        tagEvent("Add Device", new AttributesBuilder()
                .track(AttributeKeys.ADD_DEVICE_KEYS.ADD_DEVICE_STATE.value, addDeviceState)
                .track(AttributeKeys.ADD_DEVICE_KEYS.DEVICE_MODEL.value, model)
                .track(AttributeKeys.ADD_DEVICE_KEYS.DEVICE_NAME.value, deviceName)
                .track(AttributeKeys.ADD_DEVICE_KEYS.RECEIPT_UPLOAD_STATE.value, receiptUploadState)
                .build());
    }

    @Override
    public void trackSignIn(boolean success) {
        // Maps the boolean to "Success" or "Failure" under the status key.
        String value = success ? "Success" : "Failure";
        tagEvent("Sign In", new AttributesBuilder()
                .track("status", value)
                .build());
    }

    @Override
    public void trackSelfDiagnostics(AttributeValues.SELF_DIAGNOSTICS_STATE state) {
        // state.value is "Completed" or "Skipped", so this attribute never becomes "Not Set".
        tagEvent("Self Diagnostics", new AttributesBuilder()
                .track(AttributeKeys.SELF_DIAGNOSTICS_KEYS.STATE.value, state.value)
                .build());
    }

    @Override
    public void trackTreatsViewed(Deal deal, long startTime) {
        // If the deal has no merchant, the merchant name falls back to an empty string, which
        // track then checks with Utility.isEmpty. The duration is measured from startTime to now
        // in milliseconds; for example, a start 3500 ms ago yields "3500". A null deal throws
        // before anything is sent.
        tagEvent("Treats Viewed", new AttributesBuilder()
                .track(AttributeKeys.TREATS_VIEWED_KEYS.CONTENT_ID.value, deal.getId())
                .track(AttributeKeys.TREATS_VIEWED_KEYS.CONTENT_TITLE.value, deal.getTitleText())
                .track(AttributeKeys.TREATS_VIEWED_KEYS.CONTENT_TYPE.value, deal.getCategory())
                .track(AttributeKeys.TREATS_VIEWED_KEYS.MERCHANT_NAME.value, deal.getMerchant() != null ? deal.getMerchant().getName(): "")
                .trackDuration(AttributeKeys.TREATS_VIEWED_KEYS.DURATION_BUCKETED.value, startTime)
                .build());
    }

    @Override
    public void trackTreatsTerms(long id, String type, long startTime) {
        // id goes through track(long), so an id of 0 is reported as "Not Set". The type is sent
        // under the bare key "type", not "content-type".
        tagEvent("Treats T&C", new AttributesBuilder()
                .track(AttributeKeys.TREATS_TERMS_VIEWED_KEYS.CONTENT_ID.value, id)
                .track(AttributeKeys.TREATS_TERMS_VIEWED_KEYS.CONTENT_TYPE.value, type)
                .trackDuration(AttributeKeys.TREATS_TERMS_VIEWED_KEYS.DURATION_BUCKETED.value, startTime)
                .build());
    }

    @Override
    public void trackTreatsReadMore(Deal deal) {
        // This is the only Treats method that checks for a null deal; with null, no event is sent
        // at all.
        if (deal != null) {
            tagEvent("Treats Read More", new AttributesBuilder()
                    .track(AttributeKeys.TREATS_READ_MORE_KEYS.CONTENT_ID.value, deal.getId())
                    .build());
        }
    }

    @Override
    public void trackTreatsSaved(Deal deal, boolean saved) {
        // Routes to separate "Treats Saved" and "Treats Unsaved" events instead of one event with
        // a flag attribute.
        if (saved) {
            trackTreatsSaved(deal);
        } else {
            trackTreatsUnsaved(deal);
        }
    }

    /**
     * Sends the same four deal attributes as trackTreatsVerified, using its own key enum.
     */
    public void trackTreatsSaved(Deal deal) {
        tagEvent("Treats Saved", new AttributesBuilder()
                .track(AttributeKeys.TREATS_SAVED_KEYS.CONTENT_ID.value, deal.getId())
                .track(AttributeKeys.TREATS_SAVED_KEYS.CONTENT_TITLE.value, deal.getTitleText())
                .track(AttributeKeys.TREATS_SAVED_KEYS.CONTENT_TYPE.value, deal.getCategory())
                .track(AttributeKeys.TREATS_SAVED_KEYS.MERCHANT_NAME.value, deal.getMerchant() != null ? deal.getMerchant().getName(): "")
                .build());
    }

    /**
     * Counterpart of trackTreatsSaved(Deal), with identical attributes under the "Treats Unsaved"
     * event.
     */
    public void trackTreatsUnsaved(Deal deal) {
        tagEvent("Treats Unsaved", new AttributesBuilder()
                .track(AttributeKeys.TREATS_UNSAVED_KEYS.CONTENT_ID.value, deal.getId())
                .track(AttributeKeys.TREATS_UNSAVED_KEYS.CONTENT_TITLE.value, deal.getTitleText())
                .track(AttributeKeys.TREATS_UNSAVED_KEYS.CONTENT_TYPE.value, deal.getCategory())
                .track(AttributeKeys.TREATS_UNSAVED_KEYS.MERCHANT_NAME.value, deal.getMerchant() != null ? deal.getMerchant().getName(): "")
                .build());
    }

    @Override
    public void trackTreatsRedeemed(Deal deal, boolean authRequired) {
        // authRequired is sent as "true" or "false". Neither matches the zero rule, so this
        // attribute is never replaced by "Not Set".
        tagEvent("Treats Redeemed", new AttributesBuilder()
                .track(AttributeKeys.TREATS_REDEEMED_KEYS.CONTENT_ID.value, deal.getId())
                .track(AttributeKeys.TREATS_REDEEMED_KEYS.CONTENT_TITLE.value, deal.getTitleText())
                .track(AttributeKeys.TREATS_REDEEMED_KEYS.CONTENT_TYPE.value, deal.getCategory())
                .track(AttributeKeys.TREATS_REDEEMED_KEYS.MERCHANT_NAME.value, deal.getMerchant() != null ? deal.getMerchant().getName(): "")
                .track(AttributeKeys.TREATS_REDEEMED_KEYS.ATTR_AUTH.value, String.valueOf(authRequired))
                .build());
    }

    @Override
    public void trackTreatsShared(Deal deal, String provider) {
        // The provider string is sent under the key "provider", after the four deal attributes
        // shared with the other Treats events.
        tagEvent("Treats Shared", new AttributesBuilder()
                .track(AttributeKeys.TREATS_SHARED_KEYS.CONTENT_ID.value, deal.getId())
                .track(AttributeKeys.TREATS_SHARED_KEYS.CONTENT_TITLE.value, deal.getTitleText())
                .track(AttributeKeys.TREATS_SHARED_KEYS.CONTENT_TYPE.value, deal.getCategory())
                .track(AttributeKeys.TREATS_SHARED_KEYS.MERCHANT_NAME.value, deal.getMerchant() != null ? deal.getMerchant().getName(): "")
                .track(AttributeKeys.TREATS_SHARED_KEYS.CONTENT_PROVIDER.value, provider)
                .build());
    }

    @Override
    public void trackTreatsVerified(Deal deal) {
        // Same deal attributes as saved and unsaved. The merchant name uses the same empty-string
        // fallback when getMerchant() is null.
        tagEvent("Treats Verified", new AttributesBuilder()
                .track(AttributeKeys.TREATS_VERIFIED_KEYS.CONTENT_ID.value, deal.getId())
                .track(AttributeKeys.TREATS_VERIFIED_KEYS.CONTENT_TITLE.value, deal.getTitleText())
                .track(AttributeKeys.TREATS_VERIFIED_KEYS.CONTENT_TYPE.value, deal.getCategory())
                .track(AttributeKeys.TREATS_VERIFIED_KEYS.MERCHANT_NAME.value, deal.getMerchant() != null ? deal.getMerchant().getName(): "")
                .build());
    }

    @Override
    public void trackRoadBlock(Roadblock road) {
        // Built step by step instead of chained. track returns the builder itself, so discarding
        // its return value here loses nothing.
        AttributesBuilder attributesBuilder = new AttributesBuilder();
        attributesBuilder.track(AttributeKeys.ROADBLOCK_KEYS.ROADBLOCK_EXTERNAL_URL.value,road.getExternalUrl());
        attributesBuilder.track(AttributeKeys.ROADBLOCK_KEYS.CONTENT_ID.value,road.getId());
        // getType() is dereferenced for toString(), so a roadblock without a type throws here and
        // no event is sent.
        attributesBuilder.track(AttributeKeys.ROADBLOCK_KEYS.CONTENT_DEAL_TYPE.value,road.getType().toString());
        attributesBuilder.track(AttributeKeys.ROADBLOCK_KEYS.CONTENT_TITLE.value,road.getTitle());
        attributesBuilder.track(AttributeKeys.ROADBLOCK_KEYS.CONTENT_DEAL_ID.value,road.getPIemId());
        // The map is handed over only after all five attributes are in place. tagEvent then adds
        // source to this same map.
        tagEvent("Roadblock New",attributesBuilder.build());
    }

    @Override
    public void trackRoadBlockDetail(String details,int content,String type) {
        AttributesBuilder attributesBuilder = new AttributesBuilder();
        // details is sent as the call-to-action attribute. content is an int sent under deal-id
        // and becomes "Not Set" when it is 0.
        attributesBuilder.track(AttributeKeys.ROADBLOCKDETAIL_KEYS.ROADBLOCK_DETAIL_CTA.value,details);
        attributesBuilder.track(AttributeKeys.ROADBLOCKDETAIL_KEYS.ROADBLOCK_DETAIL_DEAL_ID.value,content);
        attributesBuilder.track(AttributeKeys.ROADBLOCKDETAIL_KEYS.ROADBLOCK_DETAIL_CTA_TYPE.value,type);
        tagEvent("Roadblock Detail New",attributesBuilder.build());
    }

    @Override
    public void trackSettingsStoresCardViewed() {
        // Passes the fixed content type "Experience"; any other type can be sent by calling
        // trackStoresCardViewed directly.
        trackStoresCardViewed("Experience");
    }

    public void trackStoresCardViewed(String type) {
        tagEvent("Stores Card Viewed", new AttributesBuilder()
                .track(AttributeKeys.STORE_CARD_VIEWED_KEYS.CONTENT_TYPE.value, type)
                .build());
    }

    public void trackContestViewed(Contest contest, long startTime) {
        // Views of 2000 ms or less are dropped. The comparison is strict, so a view of exactly
        // 2000 ms is not sent.
        final long durationThreshold = 2000;
        // Measured once here for the threshold check; trackDuration measures again, so the
        // reported value can be a few milliseconds larger. For example, a startTime 2500 ms ago
        // passes and reports about "2500", while one 1500 ms ago sends nothing.
        final long durationInMillis = System.currentTimeMillis() - startTime;
        // Short views are not tracked
        if (durationInMillis > durationThreshold) {
            tagEvent("Contest Viewed", new AttributesBuilder()
                    .track(AttributeKeys.CONTEST_VIEWED_KEYS.CONTENT_ID.value, contest.getId())
                    .track(AttributeKeys.CONTEST_VIEWED_KEYS.CONTENT_TYPE.value, contest.getSubmissionType())
                    .trackDuration(AttributeKeys.CONTEST_VIEWED_KEYS.DURATION_BUCKETED.value, startTime)
                    .build());
        }
    }

    public void trackContestSubmitted(Contest contest) {
        // Sends only id and submission type, with no title or duration, unlike the viewed and
        // shared contest events.
        tagEvent("Contest Submitted", new AttributesBuilder()
                .track(AttributeKeys.CONTEST_SUBMITTED_KEYS.CONTENT_ID.value, contest.getId())
                .track(AttributeKeys.CONTEST_SUBMITTED_KEYS.CONTENT_TYPE.value, contest.getSubmissionType())
                .build());
    }

    @Override
    public void trackContestShared(Contest contest, String provider) {
        // Adds the contest title and the share provider. The provider goes under the same
        // "provider" key as in Treats Shared.
        tagEvent("Contest Shared", new AttributesBuilder()
                .track(AttributeKeys.CONTEST_SHARED_KEYS.CONTENT_ID.value, contest.getId())
                .track(AttributeKeys.CONTEST_SHARED_KEYS.CONTENT_TITLE.value, contest.getTitle())
                .track(AttributeKeys.CONTEST_SHARED_KEYS.CONTENT_PROVIDER.value, provider)
                .build());
    }

    public void trackAppointmentBooking(String country) {
        // The key "Country" is capitalised, unlike the lowercase hyphenated keys used elsewhere in
        // this class.
        tagEvent("Appointment booking", new AttributesBuilder()
                .track("Country", country)
                .build());
    }

    @Override
    public void trackCalledStore(Location loc) {
        // Reads loc.deal and loc.merchant directly, so both must be set on the Location. The phone
        // number goes under merchant-phone.
        tagEvent("GMap Called Store No", new AttributesBuilder()
                .track(AttributeKeys.GMAP_CALLED_STORE_NO_KEYS.CONTENT_ID.value, loc.deal.getId())
                .track(AttributeKeys.GMAP_CALLED_STORE_NO_KEYS.CONTENT_TITLE.value, loc.deal.getTitleText())
                .track(AttributeKeys.GMAP_CALLED_STORE_NO_KEYS.MERCHANT_NAME.value, loc.merchant.getName())
                .track(AttributeKeys.GMAP_CALLED_STORE_NO_KEYS.STORE_PHONE.value, loc.getPhoneNumber())
                .track(AttributeKeys.GMAP_CALLED_STORE_NO_KEYS.LOCATION_ID.value, loc.getLocid())
                .build());
    }

    @Override
    public void trackStoreNavigation(Location loc) {
        // Uses GMAP_STORE_WEBSITE_KEYS. Its strings for these four attributes match those in
        // GMAP_CALLED_STORE_NO_KEYS, so navigation, call and website events share key names.
        tagEvent("GMap Store Navigation", new AttributesBuilder()
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.CONTENT_ID.value, loc.deal.getId())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.CONTENT_TITLE.value, loc.deal.getTitleText())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.MERCHANT_NAME.value, loc.merchant.getName())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.LOCATION_ID.value, loc.getLocid())
                .build());
    }

    @Override
    public void trackStoreWebsite(Location loc) {
        // Adds merchant-website from getWebsite(). The location id is read from the locid field
        // here, while the other two GMap methods call getLocid().
        tagEvent("GMap Store Website", new AttributesBuilder()
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.CONTENT_ID.value, loc.deal.getId())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.CONTENT_TITLE.value, loc.deal.getTitleText())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.MERCHANT_NAME.value, loc.merchant.getName())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.MERCHANT_WEBSITE.value, loc.getWebsite())
                .track(AttributeKeys.GMAP_STORE_WEBSITE_KEYS.LOCATION_ID.value, loc.locid)
                .build());
    }

    @Override
    public void trackBottombarViewed(AttributeValues.BOTTOMBAR_VIEWED_SELECTION selected) {
        // selected.value, such as "Home" or "Rewards", is sent under the selection key.
        tagEvent("Bottombar Viewed", new AttributesBuilder()
                .track("selection", selected.value)
                .build());
    }

    @Override
    public void trackCampaignViewed(String campaignCategory, String campaignName) {
        // The source attribute set here is replaced when tagEvent puts "source" = "App". With the
        // values shown, both are "App", so changing VOUCHER_CAMPAIGN_VALUES.SOURCE alone would not
        // change what is sent.
        tagEvent("Campaigns", new AttributesBuilder()
                .track(AttributeKeys.VOUCHER_CAMPAIGN_KEYS.CAMPAIGN_CATEGORY.value, campaignCategory)
                .track(AttributeKeys.VOUCHER_CAMPAIGN_KEYS.CAMPAIGN_NAME.value, campaignName)
                .track(AttributeKeys.VOUCHER_CAMPAIGN_KEYS.SOURCE.value, AttributeValues.VOUCHER_CAMPAIGN_VALUES.SOURCE.value)
                .build());
    }

    @Override
    public void trackCampaignRedeemed(String campaignCategory, String campaignName) {
        // Same three attributes as trackCampaignViewed, under the "Campaigns Redeemed" event.
        tagEvent("Campaigns Redeemed", new AttributesBuilder()
                .track(AttributeKeys.VOUCHER_CAMPAIGN_KEYS.CAMPAIGN_CATEGORY.value, campaignCategory)
                .track(AttributeKeys.VOUCHER_CAMPAIGN_KEYS.CAMPAIGN_NAME.value, campaignName)
                .track(AttributeKeys.VOUCHER_CAMPAIGN_KEYS.SOURCE.value, AttributeValues.VOUCHER_CAMPAIGN_VALUES.SOURCE.value)
                .build());
    }

    @Override
    public void trackShopNowClicked() {
        // The event carries no attributes except the source that tagEvent adds.
        tagEvent("Shop Now Clicked");
    }

    @Override
    public void tagScreen(String screenName) {
        // tagInDebug returns true, so this branch runs on every call.
        if (tagInDebug()) {
            // The session is opened before the screen is tagged, and upload() is called last so
            // that it covers the screen just tagged.
            Localytics.openSession();
            Localytics.tagScreen(screenName);
            Localytics.upload();
        }
    }

    @Override
    public void closeSession() {
        // Closes the Localytics session and then uploads. tagScreen opens a session again on its
        // next call.
        if (tagInDebug()) {
            Localytics.closeSession();
            Localytics.upload();
        }
    }

    private void tagEvent(String event) {
        if (tagInDebug()) {
            // Delegates with a null map. The two-argument overload then creates an empty one, so
            // the event carries only source.
            tagEvent(event, null);
        }
    }

    private void tagEvent(String event, Map<String, String> attributes) {
        if (tagInDebug()) {
            // Null means no attributes. A fresh map is created so that source can still be added
            // below.
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            // Written last, so it overrides any "source" attribute already in the map, such as the
            // one the campaign events set. The map is changed in place; each builder map serves a
            // single event, so the change does not carry into later events.
            attributes.put("source", "App");
            Localytics.tagEvent(event, attributes, 0L); //zero monetary
        }
    }

    /**
     * Gates every Localytics call in this class. It returns true unconditionally, so no path is
     * suppressed.
     */
    private boolean tagInDebug() {
        return true;
    }

    /**
     * Collects the attributes for one event. build() hands out its internal map, which tagEvent
     * then modifies, so each builder is meant for a single event.
     */
    private static class AttributesBuilder {
        /**
         * A HashMap keeps only the last value for a repeated key and does not preserve the order
         * in which attributes were added.
         */
        private Map<String, String> mAttributes = new HashMap<>();

        public AttributesBuilder track(String key, String value) {
            // Values that Utility.isEmpty flags, and the string "0", are stored as "Not Set". The
            // numeric overloads feed into this, so track(key, 0) stores "Not Set" while track(key,
            // 5) stores "5".
            if (Utility.isEmpty(value) || value.equalsIgnoreCase("0")) {
                mAttributes.put(key, "Not Set");
            } else {
                mAttributes.put(key, value);
            }
            return this;
        }

        public AttributesBuilder track(String key, long value) {
            // Converts with String.valueOf so that long values get the same empty and zero
            // handling as strings.
            return track(key, String.valueOf(value));
        }

        public AttributesBuilder track(String key, int value) {
            // Same conversion for int values. A value of 0 therefore ends up as "Not Set".
            return track(key, String.valueOf(value));
        }

        public AttributesBuilder trackDuration(String key, long startTime) {
            // Uses wall-clock milliseconds, so startTime must also come from
            // System.currentTimeMillis(); a start time from another clock gives a meaningless
            // difference.
            long endTime = System.currentTimeMillis();
            long durationInMillis = endTime - startTime;
            // Stored raw, bypassing the "Not Set" rule, so a zero or negative difference is sent
            // as is. For example, a startTime of 10000 and a current time of 12750 give "2750".
            mAttributes.put(key, String.valueOf(durationInMillis));
            return this;
        }

        public Map<String, String> build() {
            // Returns the live map, not a copy. tagEvent adds source to it before sending.
            return mAttributes;
        }
    }

    /**
     * Fixed screen-name strings, each exposed through the value field rather than the constant
     * name.
     */
    public enum SCREEN_NAMES {
        ABOUT("About"),
        DEVICE_HOMEPAGE("Device Homepage"),
        CONTACT_SUPPORT("Contact Support"),
        DETAILS("Details"),
        @Deprecated YOUR_DEVICE("Your Device"),
        MY_DEVICE("My Device"),
        DEVICES("Devices"),
        EDIT_DEVICE("Edit Device"),
        DEVICE_REGISTRATION("Device Registration"),
        OFFLINE_SCREEN("Offline Screen"),
        SETUP("Set Up"),
        PROFILE("Profile"),
        SERVICE_CENTRE("Service Centre"),
        SETTINGS("Settings"),
        SPLASH("Splash"),
        TIPS("Tips"),
        SIDEBAR("Sidebar"),
        MESSAGE_CENTRE("Message Centre"),
        PRIVILEGES("Privileges"),
        TREATS("Treats"),
        ADD_A_DEVICE("Add a Device"),
        LIVE_CHAT("Live Chat"),
        EMAIL("Email"),
        ADD_DEVICE("Add Device"),
        BUG_REPORT("Bug Report"),
        REMOTE_SUPPORT("Remote Support"),
        /**
         * The string uses an underscore, "Repair_Status", unlike the spaced names around it.
         * Editing it changes the screen name that is reported.
         */
        REPAIR_STATUS("Repair_Status"),
        PRIVILEGE_VIEWED("Privilege Viewed"),
        TREATS_VIEWED("Treats Viewed"),
        CONTEST_SHARED("Contest Shared"),
        MANAGE_TREATS("Manage Treats"),
        NOTIFICATION_SETTINGS("Notification Settings"),
        INBOX("Inbox"),
        CASHBACK("Cashback"),
        EXPERIENCE_STORES("Experience Stores"),
        SERVICE_CENTRES("Service Centres"),
        VIEW_STATUS("View Status"),
        VOC_DETAIL("VOC Detail");

        /**
         * The exact text that is reported for this screen.
         */
        public final String value;

        SCREEN_NAMES(String value) {
            this.value = value;
        }
    }

    /**
     * Fixed attribute values. Several track methods take these enums as parameters, so each of
     * those attributes is limited to the listed strings.
     */
    public static class AttributeValues {
        public enum PHOTO_UPLOADED_STATUS {
            SUCCESS("success"),
            FAILED("failed");

            public final String value;

            PHOTO_UPLOADED_STATUS(String value) {
                this.value = value;
            }
        }

        public enum VOUCHER_CAMPAIGN_VALUES {
            VOUCHER("voucher"),
            SWIPE("swipe"),
            BASE_URL("base url"),
            /**
             * SOURCE holds "App", the same text that tagEvent writes under the source key.
             */
            SOURCE("App");

            public final String value;

            VOUCHER_CAMPAIGN_VALUES(String value) {
                this.value = value;
            }
        }

        public enum SELF_DIAGNOSTICS_STATE {
            COMPLETED("Completed"),
            SKIPPED("Skipped");

            public final String value;

            SELF_DIAGNOSTICS_STATE(String value) {
                this.value = value;
            }
        }

        public enum ADD_DEVICE_STATE {
            COMPLETED("Completed"),
            SKIPPED("Skipped"),
            ABANDONED("Abandoned");

            public final String value;

            ADD_DEVICE_STATE(String value) {
                this.value = value;
            }
        }

        /**
         * Values sent under in-app-referrer by trackExternalContentViewed.
         */
        public enum EXTERNAL_CONTENT_VIEWED_REFERRER {
            TIPS("Tips"),
            ABOUT("About"),
            CONTACT_SUPPORT("Contact Support"),
            PRIVILEGES("Privileges"),
            PERSONALISE("Personalise"),
            SERVICE_CENTRES("Service Centres"),
            YOUR_DEVICE("Your Device"),
            HOME("Home");

            public final String value;

            EXTERNAL_CONTENT_VIEWED_REFERRER(String value) {
                this.value = value;
            }
        }

        /**
         * Sent under content-medium. The strings mix styles: DEEP_LINK is sent as "DEEP_LINK",
         * while PHONE_NUMBER is sent as "Phone Number".
         */
        public enum EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE {
            URL("URL"),
            APK("APK"),
            DEEP_LINK("DEEP_LINK"),
            PHONE_NUMBER("Phone Number"),
            NONE("None");

            public final String value;

            EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE(String value) {
                this.value = value;
            }
        }

        public enum BOTTOMBAR_VIEWED_SELECTION {
            HOME("Home"),
            DEVICES("Devices"),
            REWARDS("Rewards"),
            TREATS("Treats"),
            MORE("More"),
            SUPPORTS("Supports"),
            SETTINGS("Settings");

            public final String value;

            BOTTOMBAR_VIEWED_SELECTION(String value) {
                this.value = value;
            }
        }

        public enum SERVICE_CENTRE_NUMBER_CLICKED_ACTION {
            OK("OK"),
            CANCEL("Cancel");

            public final String value;

            SERVICE_CENTRE_NUMBER_CLICKED_ACTION(String value) {
                this.value = value;
            }
        }

        public enum DEVICE_REGISTRATION_VIEWED_STATE {
            COMPLETED("Completed"),
            SKIPPED("Skipped"),
            ABANDONED("Abandoned");

            public final String value;

            DEVICE_REGISTRATION_VIEWED_STATE(String value) {
                this.value = value;
            }
        }

        public enum YOUR_DETAILS_VIEWED_STATE {
            MODIFIED("Modified"),
            CONFIRMED("Confirmed"),
            CANCELLED("Cancelled");

            public final String value;

            YOUR_DETAILS_VIEWED_STATE(String value) {
                this.value = value;
            }
        }

        /**
         * Sent as referrer-source on App Launched. trackAppLaunched uses NONE, and the
         * notification variants use APPBOY_PUSH or ANDROID_NOTIFICATION.
         */
        public enum REFERRER_SOURCE_VALUES {
            APPBOY_PUSH("Appboy Push"),
            ANDROID_NOTIFICATION("Android Notification"),
            LOCAL("Local"),
            APP("App"),
            EMAIL("Email"),
            WEBSITE("Website"),
            NONE("None");

            public final String value;

            REFERRER_SOURCE_VALUES(String value) {
                this.value = value;
            }
        }

        /**
         * Used by both trackContactSupportViewed and trackSmartTutorAction, which send it under
         * different keys.
         */
        public enum CONTACT_SUPPORT_VIEWED_ACTIONS {
            PHONE("Phone"),
            LIVECHAT("Livechat"),
            EMAIL("Email"),
            BUG_REPORT("BugReport"),
            WEBSITE("Website"),
            /**
             * REMOTE_SUPPORT and SMARTTUTOR both send "SmartTutor", so reports cannot tell them
             * apart. BUG_REPORT ("BugReport") and BUGREPORT ("Bug report") send different strings.
             */
            REMOTE_SUPPORT("SmartTutor"),
            SUPPORT_CENTER("SupportCenter"),
            BUGREPORT("Bug report"),
            DIAGNOSISHW("DiagnosisHardware"),
            SMARTTUTOR("SmartTutor"),
            UNKNOWN("Unknown"),
            INSTALLED("Installed"),
            REPAIR_STATUS("Repair Status"),
            OPENED("Opened"),
            NONE("None");

            public final String value;

            CONTACT_SUPPORT_VIEWED_ACTIONS(String value) {
                this.value = value;
            }
        }

        public enum ABOUT_US_VIEWED_ACTIONS {
            TNC("T&C"),
            PP("Privacy Policy"),
            FAQ("FAQ"),
            CONTACTMSS("ContactMSS");

            public final String value;

            /**
             * Accessor returning the same string as the public value field.
             */
            public String getValue() {
                return value;
            }

            ABOUT_US_VIEWED_ACTIONS(String value) {
                this.value = value;
            }
        }

        public enum PROFILE_EDITED_STATE {
            UPDATED("updated"),
            CANCELLED("cancelled");

            public final String value;

            PROFILE_EDITED_STATE(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Attribute key strings grouped per event. Several groups reuse the same strings (content-id,
     * content-title, merchant-name), so the same key name appears across events.
     */
    public static class AttributeKeys {
        public enum GMAP_STORE_WEBSITE_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            MERCHANT_NAME("merchant-name"),
            MERCHANT_WEBSITE("merchant-website"),
            LOCATION_ID("location-id");

            public final String value;

            GMAP_STORE_WEBSITE_KEYS(String value) {
                this.value = value;
            }
        }

        public enum GMAP_CALLED_STORE_NO_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            MERCHANT_NAME("merchant-name"),
            STORE_PHONE("merchant-phone"),
            LOCATION_ID("location-id");

            public final String value;

            GMAP_CALLED_STORE_NO_KEYS(String value) {
                this.value = value;
            }
        }

        public enum VOUCHER_CAMPAIGN_KEYS {
            CAMPAIGN_CATEGORY("campaign-category"),
            CAMPAIGN_NAME("campaign-name"),
            SOURCE("source");

            public final String value;

            VOUCHER_CAMPAIGN_KEYS(String value) {
                this.value = value;
            }
        }

        public enum SELF_DIAGNOSTICS_KEYS {
            STATE("state");

            public final String value;

            SELF_DIAGNOSTICS_KEYS(String value) {
                this.value = value;
            }
        }

        public enum ADD_DEVICE_KEYS {
            ADD_DEVICE_STATE("add-device-state"),
            DEVICE_MODEL("device-model"),
            DEVICE_NAME("device-name"),
            PURCHASE_DATE("purchase-date"),
            RECEIPT_UPLOAD_STATE("receipt-upload-state");

            public final String value;

            ADD_DEVICE_KEYS(String value) {
                this.value = value;
            }
        }

        /**
         * MEDIUM_TYPE maps to content-medium and MEDIUM to plain medium. Swapping the two would
         * swap what reports show.
         */
        public enum EXTERNAL_CONTENT_VIEWED_KEYS {
            TITLE("content-title"),
            MEDIUM_TYPE("content-medium"),
            MEDIUM("medium"),
            SCREEN_NAME("in-app-referrer"),
            CARD_TITLE("referrer-content-name"),
            CARD_ID("referrer-content-id"),
            CARD_CATEGORY("referrer-category-name");

            public final String value;

            EXTERNAL_CONTENT_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum PERSONALISE_CONTENT_VIEWED_KEYS {
            CONTENT_TITLE("content-title"),
            CONTENT_ID("content-id"),
            CONTENT_POSITION("content-position"),
            CONTENT_MEDIUM("content-medium");

            public final String value;

            PERSONALISE_CONTENT_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum PRIVILEGE_CONTENT_VIEWED_KEYS {
            CONTENT_TITLE("content-title"),
            CONTENT_ID("content-id"),
            CONTENT_POSITION("content-position"),
            CONTENT_MEDIUM("content-medium");

            public final String value;

            PRIVILEGE_CONTENT_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum MESSAGE_VIEWED_KEYS {
            CONTENT_TITLE("content-title"),
            CONTENT_ID("content-id");

            public final String value;

            MESSAGE_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum MESSAGE_CENTRE_VIEWED_KEYS {
            MESSAGE_COUNT("message-count"),
            MESSAGES_READ("messages-read");

            public final String value;

            MESSAGE_CENTRE_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum SERVICE_CENTRE_NUMBER_CLICKED_KEYS {
            SERVICE_CENTRE_ID("service-centre-id"),
            SERVICE_CENTRE_NUMBER("service-centre-number"),
            ACTION("action");

            public final String value;

            SERVICE_CENTRE_NUMBER_CLICKED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum SERVICE_CENTRES_VIEWED_KEYS {
            SERVICE_CENTRE_ID("service-centre-id"),
            SERVICE_CENTRE_NAME("service-centre-name"),
            SERVICE_CENTRE_COUNTRY("service-centre-country");

            public final String value;

            SERVICE_CENTRES_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TIPS_ACTION_URL_KEYS {
            CONTENT_ACTION_URL("url"),
            CONTENT_ACTION_PACKAGE("action-package");

            public final String value;

            TIPS_ACTION_URL_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TIPS_CONTENT_VIEWED_KEYS {
            CONTENT_CATEGORY_POSITION("category-position"),
            CONTENT_CATEGORY_END_PAGE("content-end-page"),
            CONTENT_ID_GROUP("content-id-group");

            public final String value;

            TIPS_CONTENT_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        /**
         * RECEIPT_LOCATION carries the receipt verification status, and SERIAL_NUMBER carries the
         * device uid passed to trackDeviceRegistrationViewed.
         */
        public enum DEVICE_REGISTRATION_KEYS {
            STATE("state"),
            RECEIPT_LOCATION("receipt-location"),
            PURCHASE_DATE("purchase-date"),
            DEVICE_MODEL("device-model"),
            DEVICE_NAME("device-name"),
            SERIAL_NUMBER("serial-number");

            public final String value;

            DEVICE_REGISTRATION_KEYS(String value) {
                this.value = value;
            }
        }

        public enum YOUR_DETAILS_KEYS {
            STATE("state"),
            UPDATED_FIELDS("updated-fields"),
            SUBMIT_STATUS("submit-status");

            public final String value;

            YOUR_DETAILS_KEYS(String value) {
                this.value = value;
            }
        }

        public enum APP_LAUNCHED_KEYS {
            REFERRER_SOURCE("referrer-source"),
            REFFERER_NAME("referrer-name"),
            INSTALL_REFERRER("install-referrer");

            public final String value;

            APP_LAUNCHED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum STORE_CARD_VIEWED_KEYS {
            CONTENT_TYPE("content-type");

            public final String value;

            STORE_CARD_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum CONTEST_SUBMITTED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TYPE("content-type");

            public final String value;

            CONTEST_SUBMITTED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum CONTEST_SHARED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_PROVIDER("provider");

            public final String value;

            CONTEST_SHARED_KEYS(String value) {
                this.value = value;
            }
        }

        /**
         * DURATION_BUCKETED receives the raw millisecond difference from trackDuration, not a
         * bucket label.
         */
        public enum CONTEST_VIEWED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TYPE("content-type"),
            DURATION_BUCKETED("duration-bucketed");

            public final String value;

            CONTEST_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TREATS_SHARED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_TYPE("content-type"),
            MERCHANT_NAME("merchant-name"),
            CONTENT_PROVIDER("provider");

            public final String value;

            TREATS_SHARED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum PROFILE_EDITED_KEYS {
            STATE("state"),
            FIELDS_CHANGED("fields-changed");

            public final String value;

            PROFILE_EDITED_KEYS(String value) {
                this.value = value;
            }
        }

        /**
         * ROADBLOCK_DETAIL_DEAL_ID shares the key deal-id with ROADBLOCK_KEYS.CONTENT_DEAL_ID.
         */
        public enum ROADBLOCKDETAIL_KEYS {
            ROADBLOCK_DETAIL_CTA("roadblock-detail-cta"),
            ROADBLOCK_DETAIL_DEAL_ID("deal-id"),
            ROADBLOCK_DETAIL_CTA_TYPE("roadblock-detail-cta-type");

            public final String value;

            ROADBLOCKDETAIL_KEYS(String value) {
                this.value = value;
            }
        }

        public enum ROADBLOCK_KEYS {
            ROADBLOCK_EXTERNAL_URL("content-external-url"),
            CONTENT_ID("content-id"),
            CONTENT_DEAL_TYPE("roadblock-deal-type"),
            CONTENT_TITLE("content-title"),
            CONTENT_DEAL_ID("deal-id"),
            DURATION_BUCKETED("duration-bucketed");

            public final String value;

            ROADBLOCK_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TREATS_VERIFIED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_TYPE("content-type"),
            MERCHANT_NAME("merchant-name");

            public final String value;

            TREATS_VERIFIED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TREATS_REDEEMED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_TYPE("content-type"),
            MERCHANT_NAME("merchant-name"),
            ATTR_AUTH("auth");

            public final String value;

            TREATS_REDEEMED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TREATS_UNSAVED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_TYPE("content-type"),
            MERCHANT_NAME("merchant-name");

            public final String value;

            TREATS_UNSAVED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TREATS_SAVED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_TYPE("content-type"),
            MERCHANT_NAME("merchant-name");

            public final String value;

            TREATS_SAVED_KEYS(String value) {
                this.value = value;
            }
        }

        public enum TREATS_READ_MORE_KEYS {
            CONTENT_ID("content-id");

            public final String value;

            TREATS_READ_MORE_KEYS(String value) {
                this.value = value;
            }
        }

        /**
         * CONTENT_TYPE is the bare key "type", unlike the content-type key used by the other
         * Treats events.
         */
        public enum TREATS_TERMS_VIEWED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TYPE("type"),
            DURATION_BUCKETED("duration-bucketed");

            public final String value;

            TREATS_TERMS_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }

        /**
         * As with contests, DURATION_BUCKETED holds the raw elapsed milliseconds written by
         * trackDuration.
         */
        public enum TREATS_VIEWED_KEYS {
            CONTENT_ID("content-id"),
            CONTENT_TITLE("content-title"),
            CONTENT_TYPE("content-type"),
            MERCHANT_NAME("merchant-name"),
            DURATION_BUCKETED("duration-bucketed");

            public final String value;

            TREATS_VIEWED_KEYS(String value) {
                this.value = value;
            }
        }
    }
}
