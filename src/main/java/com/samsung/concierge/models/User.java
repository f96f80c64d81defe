package com.samsung.concierge.models;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user's profile. User_Table stores the columns (public_id is the primary key,
 * address by its id); the social accounts and country history are rows of their own tables that
 * point back at public_id, loaded on first use. User$$Parcelable reads and writes these fields.
 */
@Parcel
public class User extends BaseModel {

    public String first_name;

    public String last_name;

    public String gender;

    public String profile_image;

    /** yyyy-MM-dd */
    public String date_of_birth;

    public String phone_number;

    public String email;

    public String public_id;

    public String samsung_email;

    public Address address;

    public List<SocialAccount> social_accounts;

    public List<CountryHistory> subsidiary_country_history;

    public String detected_country;

    public User() {
    }

    /**
     * The Samsung account e-mail, or the profile e-mail when no Samsung e-mail is set.
     */
    public String getDisplayEmail() {
        return !TextUtils.isEmpty(samsung_email) ? samsung_email : email;
    }

    public Address getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public List<SocialAccount> getSocial_accounts() {
        if (social_accounts == null || social_accounts.isEmpty()) {
            social_accounts = SQLite.select()
                    .from(SocialAccount.class)
                    .where(SocialAccount_Table.user_public_id.eq(public_id))
                    .queryList();
        }
        return social_accounts;
    }

    public List<CountryHistory> getSubsidiary_country_history() {
        if (subsidiary_country_history == null || subsidiary_country_history.isEmpty()) {
            subsidiary_country_history = SQLite.select()
                    .from(CountryHistory.class)
                    .where(CountryHistory_Table.user_public_id.eq(public_id))
                    .queryList();
        }
        return subsidiary_country_history;
    }

    /** date_of_birth as a Calendar, or null when it is not set or not a yyyy-MM-dd date. */
    public Calendar getDateOfBirth() {
        if (TextUtils.isEmpty(date_of_birth)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date_of_birth));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public void setDateOfBirth(Calendar dateOfBirth) {
        if (dateOfBirth == null) {
            date_of_birth = null;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setCalendar(dateOfBirth);
            date_of_birth = format.format(dateOfBirth.getTime());
        }
    }

    public static class Builder {

        public User build() {
            return new User();
        }
    }
}
