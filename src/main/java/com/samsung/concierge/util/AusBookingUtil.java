/*
 * Helpers for the appointment booking flow: validating and formatting ten-digit phone numbers as
 * groups of four, three and three digits, parsing and displaying booking timestamps that end in a
 * UTC offset, and finding service locations by numeric id. Lookups use a map held by one lazily
 * created shared instance, which initMap must fill before findLocationById or either
 * findLocationByStoreCode returns anything. The time zone helpers read the last six characters of
 * a timestamp, such as +10:00, and turn them into a GMT offset zone for a formatter, a calendar or
 * a time slot.
 */
package com.samsung.concierge.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.AusStore;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.models.ServiceLocation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AusBookingUtil {
    /**
     * Accepts only the exact spaced form, e.g. 1234 567 890. Bare digits fail, which is what a
     * focused field holds, since setDisplayListener adds the spaces only on focus loss. On failure
     * the error is shown on the field and false is returned.
     */
    public static final FormUtils.Validation AUS_PHONE_NUMBER = (input) -> {
        String phone = input.getText().toString();
        Matcher matcher = AusBookingUtil.sPhonePattern.matcher(phone);
        boolean valid = matcher.matches();
        if (!valid) {
            input.setError(input.getContext().getString(R.string.aus_phone_number_error));
        }
        return valid;
    };
    static Pattern sPhonePattern = Pattern.compile("(\\d{4} \\d{3} \\d{3}\\z)");
    private static AusBookingUtil sInstance;

    /**
     * Keyed by ServiceLocation.id; a later duplicate id replaces the earlier entry.
     */
    private SparseArray<ServiceLocation> mServiceMap = new SparseArray<>();

    public static AusBookingUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AusBookingUtil();
        }
        return sInstance;
    }

    /**
     * Returns a new formatter on each call, so a caller can change its time zone without affecting
     * others.
     */
    public static SimpleDateFormat getBookingTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    }

    /**
     * Reapplies the booking pattern before parsing, which replaces any pattern the caller had set;
     * sdf keeps this pattern afterwards.
     */
    public static Date parseDate(String input, SimpleDateFormat sdf) {
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        return DateUtils.parseDate(input, sdf);
    }

    /**
     * Long display form; getDisplayMyApptBookingTime below uses the abbreviated month and weekday.
     */
    public static String getDisplayBookingTime(Date date, SimpleDateFormat sdf) {
        return DateUtils.convertDateFormat(date, sdf, "d MMMM yyyy, EEEE, hh:mm a 'UTC'ZZZZZ");
    }

    public static String getDisplayMyApptBookingTime(Date date, SimpleDateFormat sdf) {
        return DateUtils.convertDateFormat(date, sdf, "d MMM yyyy, EEE, hh:mm a 'UTC'ZZZZZ");
    }

    /**
     * A zero count leaves the title unchanged; a count of 3 turns Appointments into Appointments
     * (3).
     */
    public static String addItemCountsToTitle(String string, int count) {
        StringBuilder myApptTitle = new StringBuilder(string);
        if (count != 0) {
            myApptTitle.append(" (").append(count).append(")");
        }
        return myApptTitle.toString();
    }

    /**
     * Clears before refilling, so locations missing from the new list are no longer found.
     */
    public void initMap(List<ServiceLocation> list) {
        mServiceMap.clear();
        for (ServiceLocation location : list) {
            mServiceMap.put(location.id, location);
        }
    }

    public ServiceLocation findLocationById(int id) {
        return mServiceMap.get(id);
    }

    /**
     * When a location is found, the store's id is narrowed to int and written onto the shared map
     * entry, so later lookups of that location see it.
     */
    public ServiceLocation findLocationByStoreCode(AusStore store) {
        ServiceLocation location = findLocationByStoreCode(store.getStoreCode());
        if (location != null) {
            location.engasisLocationId = (int) store.id;
        }

        return location;
    }

    /**
     * Null or non-numeric codes are swallowed and give null, as does a code of -1, which doubles
     * as the not-parsed marker.
     */
    public ServiceLocation findLocationByStoreCode(String storeCode) {
        ServiceLocation location = null;
        int code = -1;
        try {
            code = Integer.parseInt(storeCode);
        } catch (Exception e) {

        }
        if (code != -1) {
            location = findLocationById(code);
        }

        return location;
    }

    /**
     * Input needs at least six characters; a timestamp ending in +10:00 yields +10:00.
     */
    public static String getTimeZoneStr(String input) {
        return input.substring(input.length() - 6);
    }

    /**
     * Prefixing GMT gives ids such as GMT+10:00.
     */
    public static TimeZone getTimeZone(String timeZone) {
        return TimeZone.getTimeZone("GMT" + timeZone);
    }

    /**
     * Strings of six characters or fewer are ignored, and any failure leaves the formatter's zone
     * as it was.
     */
    public static void setTimeZoneForDateFormat(SimpleDateFormat sdf, String timeString) {
        if (timeString != null && timeString.length() > 6) {
            try {
                sdf.setTimeZone(getTimeZone(getTimeZoneStr(timeString)));
            } catch (Exception e) {

            }
        }
    }

    public static void setTimeZoneforCalendar(Calendar calendar, String timeString) {
        if (timeString != null && timeString.length() > 6) {
            try {
                calendar.setTimeZone(getTimeZone(getTimeZoneStr(timeString)));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Caches per slot through isConverted. The first call sets inputSdf's zone from the offset at
     * the end of the slot time and stores a label such as UTC+10:00 in timeZone; both paths return
     * the slot's stored timeDisplay.
     */
    public static String getTimeSlotDisplay(BookingTimeSlot timeSlot, SimpleDateFormat inputSdf) {
        String timeDisplay;

        if (timeSlot.isConverted) {
            timeDisplay = timeSlot.timeDisplay;
        } else {
            String time = timeSlot.time;
            String timeZoneStr = AusBookingUtil.getTimeZoneStr(time);
            TimeZone tz = AusBookingUtil.getTimeZone(timeZoneStr);
            inputSdf.setTimeZone(tz);
            timeSlot.isConverted = true;
            timeSlot.timeZone = "UTC" + timeZoneStr;

            timeDisplay = timeSlot.timeDisplay;
        }

        return timeDisplay;
    }

    public static void setDisplayListener(TextView tv) {
        // Gaining focus strips the spaces for editing; losing focus has reformatPhone put them
        // back.
        tv.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                String phone = tv.getText().toString();
                StringBuilder stringBuilder = new StringBuilder(phone);
                removeNonDigit(stringBuilder);
                tv.setText(stringBuilder);
            } else {
                reformatPhone(tv);
            }
        });
    }

    public static void reformatPhone(TextView tv) {
        String phone = tv.getText().toString();
        StringBuilder stringBuilder = new StringBuilder(phone);
        removeNonDigit(stringBuilder);
        // A space goes after the 4th and after the 7th digit, only when more text follows, so
        // 1234567890 becomes 1234 567 890 and 12345 becomes 1234 5. Each insert bumps current to
        // count the added space.
        int[] format = new int[]{4, 3, 3};
        int current = 0;
        for (int i = 0; i < format.length; i++) {
            current += format[i];
            if (current < stringBuilder.length()) {
                stringBuilder.insert(current, " ");
                current++;
            }
        }
        tv.setText(stringBuilder);
    }

    private static StringBuilder removeNonDigit(StringBuilder stringBuilder) {
        // i advances only past digits, because a deletion shifts the next character into position
        // i.
        for (int i = 0; i < stringBuilder.length(); ) {
            char c = stringBuilder.charAt(i);
            if (Character.isDigit(c)) {
                i++;
            } else {
                stringBuilder.deleteCharAt(i);
            }
        }
        return stringBuilder;
    }

    /**
     * Only a case-insensitive match of aus enables booking; null gives false.
     */
    public static boolean shouldSupportApptBooking(String countryCode) {
        return "aus".equalsIgnoreCase(countryCode);
    }
}
