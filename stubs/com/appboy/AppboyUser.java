/*
 * Every setter here writes into one synchronized map keyed by field name and returns true, with a
 * later value replacing the earlier one. The Appboy SDK instead queues such changes for upload to
 * its servers.
 */
package com.appboy;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;
import com.appboy.enums.NotificationSubscriptionType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Appboy's AppboyUser (marketing SDK, not served): records the profile fields and
 * custom attributes that the app sets for the current user; nothing is sent anywhere.
 */
public class AppboyUser {

    private final String mUserId;
    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    AppboyUser(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    private synchronized boolean set(String key, Object value) {
        mAttributes.put(key, value);
        return true;
    }

    /** The recorded fields and attributes, by name. */
    public synchronized Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(mAttributes);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return set(key, value);
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        return set("dob", String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month.ordinal() + 1, day));
    }

    public boolean setGender(Gender gender) {
        return set("gender", gender);
    }

    public boolean setEmailNotificationSubscriptionType(NotificationSubscriptionType type) {
        return set("email_subscribe", type);
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        return set("push_subscribe", type);
    }

    public boolean setEmail(String email) {
        return set("email", email);
    }

    public boolean setFirstName(String firstName) {
        return set("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return set("last_name", lastName);
    }

    public boolean setCountry(String country) {
        return set("country", country);
    }

    public boolean setAvatarImageUrl(String url) {
        return set("image_url", url);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return set("phone", phoneNumber);
    }
}
