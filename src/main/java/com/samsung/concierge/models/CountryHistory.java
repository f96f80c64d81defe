/*
 * A country-and-date record tied to a User, stored in the database through BaseModel and parcelled
 * through Parceler. Ordering between records follows the parsed value of the date string, not the
 * string text itself.
 */
package com.samsung.concierge.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class CountryHistory extends BaseModel implements Comparable{
    public int id;

    public String country;

    public String date;

    public User user;

    /**
     * A null argument compares as equal. Any other type fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        if(another == null ) return 0;

        CountryHistory anotherCountryHistory = (CountryHistory) another;
        return parseDate(this.date).compareTo(parseDate(anotherCountryHistory.date));
    }

    private static Date parseDate(String value){
        Date date;
        try{
            // 'Z' is matched as literal text, so the time is read in the device's default time
            // zone rather than UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
            // SSSSSS counts milliseconds, so six fraction digits such as .123456 would add about
            // two minutes. Trimming to .123 gives 123 ms. A null value throws NullPointerException
            // here, which the catch does not handle.
            date =  sdf.parse(value.replaceFirst("(\\.\\d{3})\\d+", "$1"));
            return date;
        }catch (ParseException pe){
            // Unparseable date: fall back to February 1970 (current day and time kept).
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, 1);
            calendar.set(Calendar.YEAR, 1970);
            date = calendar.getTime();
        }
        return date;
    }
}
