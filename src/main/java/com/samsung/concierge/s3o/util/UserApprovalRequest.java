/*
 * Holds a parcelable request for user approval of terms and/or email use, built through the nested
 * Builder. It carries a terms version, pending intents that open the terms and privacy pages, and
 * an email-request flag. The two user-approval flags start false and have only read access here.
 * They travel with the request fields through the parcel, which must be written and read in the
 * same field order.
 */
package com.samsung.concierge.s3o.util;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * For internal use only. To be constructed using
 * {@link com.samsung.concierge.s3o.util.UserApprovalRequest.Builder}.
 */
public final class UserApprovalRequest implements Parcelable {

    /**
     * A null terms version means no terms approval is requested; isTermsRequested looks only at
     * this field.
     */
    private final String mTermsVersion;
    private final PendingIntent mTermsPendingIntent;
    private final PendingIntent mPrivacyPendingIntent;
    private final boolean mEmailRequested;

    /**
     * These are not final so the parcel constructor can restore them; when built through Builder
     * they stay false.
     */
    private boolean mTermsUserApproved;
    private boolean mEmailUserApproved;

    /**
     * Represents a request for user terms and / or email approval.
     */
    UserApprovalRequest(String termsVersion, PendingIntent termsPendingIntent,
                        PendingIntent privacyPendingIntent, boolean needsEmailApproval) {
        mTermsVersion = termsVersion;
        mTermsPendingIntent = termsPendingIntent;
        mPrivacyPendingIntent = privacyPendingIntent;
        mEmailRequested = needsEmailApproval;
    }

    /* ===== Getters ==== */

    public boolean isTermsRequested() {
        // For example, requestTermsApproval("2") makes this true, while never calling it leaves
        // the version null and this false.
        return mTermsVersion != null;
    }

    public boolean isEmailRequested() {
        return mEmailRequested;
    }

    /**
     * Allow the given intent's components to handle user terms.
     */
    public void startTermsActivity() {
        try {
            // A cancelled intent is ignored, so the call silently does nothing when the target can
            // no longer be started.
            mTermsPendingIntent.send();
        } catch (PendingIntent.CanceledException e) { }
    }

    /**
     * Allow the given intent's components to handle privacy policy.
     */
    public void startPrivacyPolicyActivity() {
        try {
            mPrivacyPendingIntent.send();
        } catch (PendingIntent.CanceledException e) { }
    }

    /**
     * Read access to the user terms approval.
     */
    public boolean isTermsUserApproved() {
        return mTermsUserApproved;
    }

    /**
     * Read access to the email approval.
     */
    public boolean isEmailUserApproved() {
        return mEmailUserApproved;
    }

    /* ==== Builder ==== */
    public static class Builder {

        /**
         * Unset builder fields keep Java defaults: null intents, a null version meaning no terms
         * request, and false for email.
         */
        PendingIntent mPrivacyPendingIntent;
        PendingIntent mTermsPendingIntent;
        boolean mEmailRequested;
        String mTermsVersion;

        public Builder requestEmailApproval(boolean emailRequested) {
            mEmailRequested = emailRequested;
            return this;
        }

        public Builder requestTermsApproval(String termsVersion) {
            mTermsVersion = termsVersion;
            return this;
        }

        public Builder setTermsPendingIntent(PendingIntent pendingIntent) {
            mTermsPendingIntent = pendingIntent;
            return this;
        }

        public Builder setPrivacyPolicyPendingIntent(PendingIntent pendingIntent) {
            mPrivacyPendingIntent = pendingIntent;
            return this;
        }

        public UserApprovalRequest build() {
            return new UserApprovalRequest(mTermsVersion, mTermsPendingIntent,
                    mPrivacyPendingIntent, mEmailRequested);
        }
    }

    /* Required for parcelable implementation */

    UserApprovalRequest(Parcel in) {
        // PendingIntent's class loader lets readParcelable recreate the two PendingIntent objects.
        ClassLoader cl = PendingIntent.class.getClassLoader(); // For PendingIntent deserialization

        mTermsVersion = in.readString();
        mTermsPendingIntent = in.readParcelable(cl);
        mPrivacyPendingIntent = in.readParcelable(cl);

        // The booleans arrive in the order writeToParcel wrote them: email requested, terms
        // approved, email approved; the array length must match the three written.
        boolean[] bools = new boolean[3];
        in.readBooleanArray(bools);
        mEmailRequested = bools[0];
        mTermsUserApproved = bools[1];
        mEmailUserApproved = bools[2];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTermsVersion);
        dest.writeParcelable(mTermsPendingIntent, flags);
        dest.writeParcelable(mPrivacyPendingIntent, flags);

        dest.writeBooleanArray(new boolean[] {
                mEmailRequested, mTermsUserApproved, mEmailUserApproved
        });
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<UserApprovalRequest> CREATOR =
            new Parcelable.Creator<UserApprovalRequest>() {
        @Override
        public UserApprovalRequest createFromParcel(Parcel source) {
            return new UserApprovalRequest(source);
        }

        @Override
        public UserApprovalRequest[] newArray(int size) {
            return new UserApprovalRequest[size];
        }

    };
}
