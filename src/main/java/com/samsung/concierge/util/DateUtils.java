/*
 * Converts dates between text formats and checks whether a clock time falls inside a daily window.
 * The localize methods all go through localizeDisplayDateString, which parses with tryParseDate
 * and reformats to the display pattern dd MMM, yyyy; a parse failure there gives the current date
 * rather than an error. parseDate instead returns null on failure, and convertDateFormat passes
 * that null through.
 */
package com.samsung.concierge.util;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * On a parse failure returns the current date instead of null, so callers always get a value.
     */
    public static Date tryParseDate(DateFormat sdf, String dateString) {
        Date date;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    public static String localizeDateString(TextView dateTextView, Locale from, Locale to) {
        return localizeDateString(dateTextView.getText().toString(), from, to);
    }

    public static String localizeDateString(String dateString, Locale from, Locale to) {
        return localizeDisplayDateString(dateString, from, "dd MMM, yyyy", to);
    }

    public static String convertCmsFormatToDisplayFormat(String dateString) {
        return localizeDisplayDateString(dateString, Locale.US, "yyyy-MM-dd", Locale.US);
    }

    /**
     * Returns the input unchanged when it is empty, or when it is already in the display pattern
     * with the same locale on both sides; otherwise, for example, yyyy-MM-dd text from the CMS
     * path is reformatted as dd MMM, yyyy.
     */
    public static String localizeDisplayDateString(String dateString, Locale from, String fromFormat, Locale to) {
        if (from != null &&
            from.equals(to) &&
                "dd MMM, yyyy".equals(fromFormat)) {
            return dateString;
        }

        if (TextUtils.isEmpty(dateString)) {
            return dateString;
        }

        SimpleDateFormat fromSdf = new SimpleDateFormat(fromFormat, from);
        SimpleDateFormat toSdf = new SimpleDateFormat("dd MMM, yyyy", to);


        Date fromDate = tryParseDate(fromSdf, dateString);
        dateString = toSdf.format(fromDate);

        return dateString;
    }

    public static String localizeDateTime(SimpleDateFormat sdf, long timeInMilis) {
        return sdf.format(new Date(timeInMilis));
    }

    /**
     * Accepts only 24-hour HH:mm strings and returns false otherwise; the window includes start,
     * excludes end, and may wrap past midnight. For a 22:00–06:00 window with current 23:00,
     * current and start stay on day one and end moves to day two, so the result is true.
     */
    public static boolean isTimeBetweenTwoTime(String argStartTime,
                                               String argEndTime,
                                               String argCurrentTime) throws java.text.ParseException {
        boolean isValid = false;
        String reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9])$";

        if (argStartTime.matches(reg) && argEndTime.matches(reg) && argCurrentTime.matches(reg)) {

            Date start = new SimpleDateFormat("HH:mm", Locale.US).parse(argStartTime);
            Calendar dateStart = Calendar.getInstance();
            dateStart.setTime(start);

            Date current = new SimpleDateFormat("HH:mm", Locale.US).parse(argCurrentTime);
            Calendar dateCurrent = Calendar.getInstance();
            dateCurrent.setTime(current);

            Date end = new SimpleDateFormat("HH:mm", Locale.US).parse(argEndTime);
            Calendar dateEnd = Calendar.getInstance();
            dateEnd.setTime(end);


            // Moving the times that fall before end onto the next day lines up a window that does
            // not wrap: for 09:00–17:00, current 12:00 and start both move to day two and end
            // follows below, giving true, while 18:00 stays on day one before start and gives
            // false.
            if (current.compareTo(end) < 0) {

                dateCurrent.add(Calendar.DATE, 1);
                current = dateCurrent.getTime();

            }
            if (start.compareTo(end) < 0) {

                dateStart.add(Calendar.DATE, 1);
                start = dateStart.getTime();

            }
            //Compare start with current
            if (current.before(start)) {
                isValid = false;
            } else {
                if (current.after(end)) {
                    dateEnd.add(Calendar.DATE, 1);
                    end = dateEnd.getTime();

                }
                Log.d("Date", "Comparing , Start Time /n " + start);
                Log.d("Date", "Comparing , End Time /n " + end);
                Log.d("Date", "Comparing , Current Time /n " + current);
                isValid = current.before(end);

            }


        }


        return isValid;

    }

    /**
     * Returns null on a parse failure and logs the stack trace at debug level.
     */
    public static Date parseDate(String input, SimpleDateFormat sdf) {
        Date date = null;
        try {
            date = sdf.parse(input);
        } catch(ParseException e) {
            Log.d("DateUtils", Log.getStackTraceString(e));
        }
        return date;
    }

    public static String convertDateFormat(Date date, SimpleDateFormat sdf, String outputPattern) {
        if(date == null) {
            return null;
        } else {
            // Changes the caller's formatter pattern for good, so a shared sdf keeps outputPattern
            // after this call.
            sdf.applyPattern(outputPattern);
            return sdf.format(date);
        }
    }

}
