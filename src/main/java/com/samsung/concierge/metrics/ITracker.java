/*
 * Declares the analytics contract: one void method per user event or screen, each taking the
 * attributes of that event as plain values or as model objects such as Deal, Location, Roadblock
 * and Contest. Several methods take enum types nested in Tracker.AttributeValues, so fixed states,
 * actions, mediums and referrers are passed as constants rather than free text. Besides the event
 * methods, tagScreen records a screen by name and closeSession is the one method that takes no
 * event data. Callers depend only on this interface, so an implementation can be swapped without
 * changing the screens that report events.
 */
package com.samsung.concierge.metrics;

import com.samsung.concierge.locateus.domain.model.Location;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.Deal;
import com.samsung.concierge.models.Roadblock;

public interface ITracker {

    /**
     * One method serves both flows; the flag tells a sign-up apart from a sign-in.
     */
    void trackSignIn(boolean isSignup);

    void trackAppLaunched();

    void trackAddDevice(String modelCode, String colorCode, String productSerialNumber, String imei);

    void trackCampaignViewed(String campaignId, String campaignName);

    void trackCampaignRedeemed(String campaignId, String campaignName);

    void trackTipsContentViewed(int contentCount, String locale, String outlet);

    void trackPersonalisedScreenViewed();

    void trackPersonaliseContentViewed(String contentId, String contentName, int numberOfContents, String type);

    void trackPrivilegeScreenViewed(int numberOfContents);

    void trackPrivilegeContentViewed(String contentId, String contentName, int numberOfContents, String type);

    /**
     * The Treats methods take the whole Deal, so an implementation can read whatever deal fields
     * it needs from it.
     */
    void trackTreatsReadMore(Deal deal);

    void trackTreatsViewed(Deal deal, long numberOfDeals);

    void trackTreatsVerified(Deal deal);

    void trackTreatsShared(Deal deal, String entryPoint);

    /**
     * The flag carries the new saved state, so saving and unsaving go through this same call.
     */
    void trackTreatsSaved(Deal deal, boolean isSaved);

    /**
     * The flag reports whether the redemption succeeded, so failures are tracked through this
     * method too.
     */
    void trackTreatsRedeemed(Deal deal, boolean isRedeemSuccess);

    /**
     * The state enum says which stage of registration was viewed; the device identifiers and entry
     * point come with it.
     */
    void trackDeviceRegistrationViewed(Tracker.AttributeValues.DEVICE_REGISTRATION_VIEWED_STATE state,
                                        String modelCode, String colorCode,
                                        String serialNumber, String imeiNumber,
                                        String entryPoint);

    void trackCalledStore(Location location);

    void trackStoreNavigation(Location location);

    void trackStoreWebsite(Location location);

    void trackShopNowClicked();

    void trackProfileEdited(Tracker.AttributeValues.PROFILE_EDITED_STATE state, String field);

    void trackProfileEditedCancelled();

    void trackProfileScreenViewed();

    void trackContactSupportViewed(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS actions);

    /**
     * Takes the same action enum as trackContactSupportViewed.
     */
    void trackSmartTutorAction(Tracker.AttributeValues.CONTACT_SUPPORT_VIEWED_ACTIONS actions);

    void trackRoadBlock(Roadblock roadBlock);

    /**
     * The roadblock index is passed as a String, while the content count is an int.
     */
    void trackRoadBlockDetail(String roadblockIndex, int contentCount, String title);

    void trackPhotoUploaded(String photoId, String viewQuality);

    void trackContestShared(Contest contest, String entryPoint);

    void trackServiceCentresScreenViewed();

    void trackServiceCentreViewed(String centreId, String centreName, String locale);

    void trackAboutUsViewed(Tracker.AttributeValues.ABOUT_US_VIEWED_ACTIONS actions);

    void trackMessageCentreViewed(int unreadMessagesCount, int messagesCount);

    void trackMessageRead(String messageId, String messageTitle);

    /**
     * The field and section strings name what was viewed or changed within the given state.
     */
    void trackYourDetailsViewed(Tracker.AttributeValues.YOUR_DETAILS_VIEWED_STATE state, String field, String section);

    void trackAppLaunchedAndroidNotification(String notificationTitle);

    void trackAppLaunchedAppboyPush(String campaignId);

    /**
     * Medium and referrer are enum constants, while category, section and locale are free strings.
     */
    void trackExternalContentViewed(String contentName, Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_MEDIUM_TYPE
                                    mediumType, String url, Tracker.AttributeValues.EXTERNAL_CONTENT_VIEWED_REFERRER referrer,
                                    String category, String section, String locale);

    void trackTipsActionUrl(String action, String url);

    void trackSettingsChanged(boolean isOptOutOn);

    void trackBottombarViewed(Tracker.AttributeValues.BOTTOMBAR_VIEWED_SELECTION state);

    void trackSettingsStoresCardViewed();

    /**
     * The count and date are both longs.
     */
    void trackTreatsTerms(long treatsCount, String entryPoint, long date);

    /**
     * The last parameter is named phoneNumber but its type is the action enum, not a number
     * string.
     */
    void trackServiceCentreNumberClicked(String centreName, String countryCode,
                                         Tracker.AttributeValues.SERVICE_CENTRE_NUMBER_CLICKED_ACTION phoneNumber);

    void trackSelfDiagnostics(Tracker.AttributeValues.SELF_DIAGNOSTICS_STATE state);

    /**
     * Takes only a screen name, with no event attributes.
     */
    void tagScreen(String screenName);

    void closeSession();
}
