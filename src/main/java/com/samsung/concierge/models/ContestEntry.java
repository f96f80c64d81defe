/*
 * Holds one user's submission to a contest: the contest id, the submission type, the submitted
 * text and photo, and the user. All values are set once in the constructor and only getters expose
 * them, so nothing in this class changes an entry after it is built.
 */
package com.samsung.concierge.models;

import android.graphics.drawable.BitmapDrawable;

public class ContestEntry {

    private long mContestId;
    private String mSubmissionType;
    private String mSubmittedText;
    private BitmapDrawable mSubmittedPhoto;
    private User mUser;

    public ContestEntry(long contestId, String submissionType, String submittedText, BitmapDrawable submittedPhoto, User user) {
        this.mContestId = contestId;
        this.mSubmissionType = submissionType;
        this.mSubmittedText = submittedText;
        this.mSubmittedPhoto = submittedPhoto;
        this.mUser = user;
    }

    public long getContestId() {
        return mContestId;
    }

    public String getSubmissionType() {
        return mSubmissionType;
    }

    public String getSubmittedText() {
        return mSubmittedText;
    }

    public BitmapDrawable getSubmittedPhoto() {
        return mSubmittedPhoto;
    }

    public User getUser() {
        return mUser;
    }
}
