/*
 * Pushes profile fields of the app's User onto an Appboy user record and logs contest and warranty
 * custom events. Each instance wraps the AppboyUser passed to getInstance, which builds a fresh
 * wrapper on every call. updateUser copies the profile, hands birth date and gender to their own
 * setters, then tags sign-in providers. Methods that take an IAppboy ask it for an immediate data
 * flush when it is non-null. The static track methods log events through Appboy.getInstance and
 * assemble their properties with PropertiesBuilder.
 */
package com.samsung.concierge.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.appboy.IAppboy;
import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.AppboyProperties;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.SocialAccount;
import com.samsung.concierge.models.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppboyUtil {
    /**
     * Target of every profile write; set once by the constructor.
     */
    private AppboyUser mAppboyUser;

    public static AppboyUtil getInstance(AppboyUser appboyUser) {
        return new AppboyUtil(appboyUser);
    }

    AppboyUtil(AppboyUser appboyUser) {
        mAppboyUser = appboyUser;
    }

    /**
     * Expects yyyy-MM-dd. Null or empty input leaves the profile untouched, and an unparseable
     * value is logged and skipped before any attribute is written.
     */
    public void setDateOfBirth(String dateOfBirth) {
        boolean knowsDateOfBirth = !TextUtils.isEmpty(dateOfBirth);

        if (knowsDateOfBirth) {
            Date date;
            SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = INPUT_DATE_FORMAT.parse(dateOfBirth);
            } catch (ParseException e) {
                Log.d("Appboy", "Failed to parse date of birth");
                return;
            }
            // The parsed date and this Calendar both use the device default time zone, so the
            // fields read back match the text.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            final int year = calendar.get(Calendar.YEAR);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int monthInt = calendar.get(Calendar.MONTH);
            // Month is looked up by name: Calendar gives the English long name, uppercased, so
            // month index 2 yields MARCH. The same index plus one feeds birthmonth, so March is
            // stored as 3.
            final String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US).toUpperCase(Locale.US);
            mAppboyUser.setDateOfBirth(year, Month.valueOf(month), day);

            // Record the full date of birth as a custom attribute.
            mAppboyUser.setCustomUserAttribute("birthday", dateOfBirth);

            // Month is zero based so current month is indexed at zero
            mAppboyUser.setCustomUserAttribute("birthmonth", monthInt + 1);
        }
    }

    /**
     * Only male or female, in any letter case, map to a Gender; anything else, including null,
     * clears the gender.
     */
    public void setGender(String gender) {
        if ("male".equalsIgnoreCase(gender) || "female".equalsIgnoreCase(gender)) {
            mAppboyUser.setGender("male".equalsIgnoreCase(gender)
                    ? Gender.MALE
                    : Gender.FEMALE);
        } else {
            mAppboyUser.setGender(null);
        }
    }

    /**
     * Email opt-in maps to OPTED_IN and push opt-in to SUBSCRIBED; false maps either one to
     * UNSUBSCRIBED. A null appboy skips only the flush.
     */
    public void setMarketingConfig(boolean emailSubscribed, boolean pushSubscribed, IAppboy appboy) {
        NotificationSubscriptionType emailSubType = emailSubscribed
                ? NotificationSubscriptionType.OPTED_IN : NotificationSubscriptionType.UNSUBSCRIBED;
        NotificationSubscriptionType pushSubType = pushSubscribed
                ? NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED;

        mAppboyUser.setEmailNotificationSubscriptionType(emailSubType);
        mAppboyUser.setPushNotificationSubscriptionType(pushSubType);

        if (appboy != null) {
            appboy.requestImmediateDataFlush();
        }
    }

    /**
     * Push-only variant of setMarketingConfig; the email subscription is left as it was.
     */
    public void setMarketingPushConfig(boolean pushSubscribed, IAppboy appboy) {
        NotificationSubscriptionType pushSubType = pushSubscribed
                ? NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED;

        mAppboyUser.setPushNotificationSubscriptionType(pushSubType);

        if (appboy != null) {
            appboy.requestImmediateDataFlush();
        }
    }

    /**
     * user must be non-null. Its fields are passed to the SDK as they are, and the birth date and
     * gender go through setDateOfBirth and setGender on the same wrapped user.
     */
    public void updateUser(User user, IAppboy appboy) {
        mAppboyUser.setEmail(user.email);
        mAppboyUser.setFirstName(user.first_name);
        mAppboyUser.setLastName(user.last_name);
        final String iso3code = LocationUtil.getCountryCodeFromUser(user);
        final String iso2code = LocationUtil.iso3ToIso2(iso3code);
        mAppboyUser.setCountry(iso2code);
        mAppboyUser.setAvatarImageUrl(user.profile_image);
        mAppboyUser.setPhoneNumber(user.phone_number);
        setDateOfBirth(user.date_of_birth);
        setGender(user.gender);

        // Set the registered social accounts against the user
        if (user.getSocial_accounts() != null && user.getSocial_accounts().size() > 0) {
            // Each provider becomes a true boolean attribute named with its first letter
            // uppercased, so provider google sets Google. With no accounts the Email attribute is
            // set instead, and neither branch sets any attribute to false.
            for (SocialAccount account : user.getSocial_accounts()) {
                mAppboyUser.setCustomUserAttribute(capitalizeFirstLetter(account.provider), true);
            }
        } else {
            mAppboyUser.setCustomUserAttribute("Email", true);
        }

        if (appboy != null) {
            appboy.requestImmediateDataFlush();
        }
    }

    /**
     * Needs at least one character; returns a new string with only the first character uppercased.
     */
    private String capitalizeFirstLetter(String attr) {
        StringBuilder bld = new StringBuilder(attr);
        bld.setCharAt(0, Character.toUpperCase(bld.charAt(0)));
        return bld.toString();
    }

    /**
     * Logs the event with the contest's id and submission type; contest must be non-null.
     */
    public static void trackViewContest(Context context, Contest contest) {
        Appboy.getInstance(context).logCustomEvent("View Contest",
                new PropertiesBuilder()
                        .track("contest-id", contest.getId())
                        .track("contest-type", contest.getSubmissionType())
                        .build());
    }

    public static void trackContestSubmitted(Context context, Contest contest) {
        Appboy.getInstance(context).logCustomEvent("Contest Submitted",
                new PropertiesBuilder()
                        .track("contest-id", contest.getId())
                        .track("contest-type", contest.getSubmissionType())
                        .build());
    }

    /**
     * Unlike the other contest events, records the title and the share provider instead of the
     * submission type.
     */
    public static void trackShare(Context context, Contest contest, String provider) {
        Appboy.getInstance(context).logCustomEvent("Contest Shared",
                new PropertiesBuilder()
                        .track("contest-id", contest.getId())
                        .track("contest-title", contest.getTitle())
                        .track("Provider", provider)
                        .build());
    }

    /**
     * The flag is sent as the text Yes or No, not as a boolean.
     */
    public static void trackRegisteredWarranty(Context context, boolean isRegistered) {
        Appboy.getInstance(context).logCustomEvent("registered_warranty",
                new PropertiesBuilder()
                        .track("registered_warranty", isRegistered ? "Yes" : "No")
                        .build());
    }

    /**
     * Fluent wrapper that fills one AppboyProperties. build returns that same object, so any later
     * track call still changes it.
     */
    public static class PropertiesBuilder {
        private AppboyProperties mProperties;

        public PropertiesBuilder() {
            mProperties = new AppboyProperties();
        }

        /**
         * Both overloads return this so that calls can chain.
         */
        public PropertiesBuilder track(String key, String value) {
            mProperties.addProperty(key, value);
            return this;
        }

        public PropertiesBuilder track(String key, long value) {
            mProperties.addProperty(key, value);
            return this;
        }

        public AppboyProperties build() {
            return mProperties;
        }
    }
}
