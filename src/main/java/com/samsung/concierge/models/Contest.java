/*
 * Describes a contest as an Android Parcelable so it can be passed between components.
 * writeToParcel writes the eighteen fields in a fixed order, and the Parcel constructor reads them
 * back in exactly that order; changing the order in one without the other would shift every value
 * after it. The public constructor sets all fields and the getters expose them, while only slug
 * and error have setters. The three TYPE_ constants give the submission_type values the code
 * names.
 */
package com.samsung.concierge.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Contest implements Parcelable {

    private long id;
    private String submission_type;
    private long start_date;
    private long end_date;
    private String main_image;
    private String brand_image;
    private String brand_logo;
    private String title;
    private String main_text;
    private String brand_text;
    private String terms_and_condition;
    private String profile_fields;
    private String social_image_upload;
    private String contest_image;
    private int character_limit;
    private int status;
    private String slug;
    private String error;

    /**
     * Values that submission_type can hold; getSubmissionType returns the stored string as it is,
     * without comparing it to these.
     */
    public static final String TYPE_TEXT_SUBMISSION = "text_submission";
    public static final String TYPE_PHOTO_UPLOAD = "photo_upload";
    public static final String TYPE_PHOTO_CAPTION = "photo_caption";

    /**
     * The reads must mirror writeToParcel exactly in sequence and in type: long, string, two
     * longs, ten strings, two ints, then two strings. For example, the third read is start_date
     * because the third write is.
     */
    protected Contest(Parcel in) {
        id = in.readLong();
        submission_type = in.readString();
        start_date = in.readLong();
        end_date = in.readLong();
        main_image = in.readString();
        brand_image = in.readString();
        brand_logo = in.readString();
        title = in.readString();
        main_text = in.readString();
        brand_text = in.readString();
        terms_and_condition = in.readString();
        profile_fields = in.readString();
        social_image_upload = in.readString();
        contest_image = in.readString();
        character_limit = in.readInt();
        status = in.readInt();
        slug = in.readString();
        error = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild a Contest from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<Contest> CREATOR = new Creator<Contest>() {
        @Override
        public Contest createFromParcel(Parcel in) {
            return new Contest(in);
        }

        @Override
        public Contest[] newArray(int size) {
            return new Contest[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(submission_type);
        parcel.writeLong(start_date);
        parcel.writeLong(end_date);
        parcel.writeString(main_image);
        parcel.writeString(brand_image);
        parcel.writeString(brand_logo);
        parcel.writeString(title);
        parcel.writeString(main_text);
        parcel.writeString(brand_text);
        parcel.writeString(terms_and_condition);
        parcel.writeString(profile_fields);
        parcel.writeString(social_image_upload);
        parcel.writeString(contest_image);
        parcel.writeInt(character_limit);
        parcel.writeInt(status);
        parcel.writeString(slug);
        parcel.writeString(error);
    }

    /**
     * SubmissionType is kept only in source and lists no allowed values, so marking
     * getSubmissionType with it does not restrict what is returned.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubmissionType {
    }

    public long getId() {
        return id;
    }

    public @SubmissionType
    String getSubmissionType() {
        return submission_type;
    }

    public long getStartDate() {
        return start_date;
    }

    public long getEndDate() {
        return end_date;
    }

    public String getMainImage() {
        return main_image;
    }

    public String getBrandImage() {
        return brand_image;
    }

    public String getBrandLogo() {
        return brand_logo;
    }

    public String getTitle() {
        return title;
    }

    public String getMainText() {
        return main_text;
    }

    public String getBrandText() {
        return brand_text;
    }

    public String getTerms() {
        return terms_and_condition;
    }

    public String getProfileFields() {
        return profile_fields;
    }

    public String getSocialImageUpload() {
        return social_image_upload;
    }

    public String getContestImage() {
        return contest_image;
    }

    public int getCharacterLimit() {
        return character_limit;
    }

    public int getStatus() {
        return status;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * The terms text is printed under the label terms_and_conditions, although the field is named
     * terms_and_condition.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Contest{");
        sb.append("id=").append(id);
        sb.append(", submission_type='").append(submission_type).append('\'');
        sb.append(", start_date=").append(start_date);
        sb.append(", end_date=").append(end_date);
        sb.append(", main_image='").append(main_image).append('\'');
        sb.append(", brand_image='").append(brand_image).append('\'');
        sb.append(", brand_logo='").append(brand_logo).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", main_text='").append(main_text).append('\'');
        sb.append(", brand_text='").append(brand_text).append('\'');
        sb.append(", terms_and_conditions='").append(terms_and_condition).append('\'');
        sb.append(", profile_fields='").append(profile_fields).append('\'');
        sb.append(", social_image_upload='").append(social_image_upload).append('\'');
        sb.append(", contest_image='").append(contest_image).append('\'');
        sb.append(", character_limit=").append(character_limit);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The parameters follow the field order. terms_and_conditions is stored in
     * terms_and_condition, and slug and error are set here like every other field.
     */
    public Contest(long id, String submission_type, long start_date, long end_date,
                   String main_image, String brand_image, String brand_logo, String title,
                   String main_text, String brand_text, String terms_and_conditions,
                   String profile_fields, String social_image_upload, String contest_image,
                   int character_limit, int status, String slug, String error) {
        this.id = id;
        this.submission_type = submission_type;
        this.start_date = start_date;
        this.end_date = end_date;
        this.main_image = main_image;
        this.brand_image = brand_image;
        this.brand_logo = brand_logo;
        this.title = title;
        this.main_text = main_text;
        this.brand_text = brand_text;
        this.terms_and_condition = terms_and_conditions;
        this.profile_fields = profile_fields;
        this.social_image_upload = social_image_upload;
        this.contest_image = contest_image;
        this.character_limit = character_limit;
        this.status = status;
        this.slug = slug;
        this.error = error;
    }

}
