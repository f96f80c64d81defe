/*
 * Shows a one-week strip of days starting tomorrow, lets the user pick one day, pages the strip a
 * week at a time, and keeps a chosen booking time slot shown in a footer label. onCreateView
 * builds seven DayHolder cells through addDateLayout. changPage shifts each holder's own Calendar
 * in place, and updateMonthLabel then recomputes the month title and which arrows are enabled. A
 * tap on a day copies its date into mSelectedDate, repaints every holder through
 * updateSelectedDate and reports to the OnDateSelect listener. The time slot is picked in a
 * separate dialog from createTimeSelectorDialog, whose OK button stores the raw time and writes
 * the display text into the footer.
 */
package com.samsung.concierge.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.models.BookingTimeSlot;
import com.samsung.concierge.supports.appointment.adapters.TimeListAdapter;
import com.samsung.concierge.views.CircularTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatePickerFrag extends Fragment {

    /**
     * Callbacks to the host: onDateSelected receives the fragment's selected Calendar after each
     * day tap, and onRequestTimeChange fires when the time footer is tapped.
     */
    public interface OnDateSelect {
        void onDateSelected(Calendar date);

        void onRequestTimeChange();
    }

    /**
     * View holder for one day cell; bind must run before setDate or setSelected, because both
     * write to the views it looks up.
     */
    public static class DayHolder {
        TextView mTvDayOfWeek;
        CircularTextView mTvDayOfMonth;
        Calendar mDate;

        /**
         * Maps Calendar DAY_OF_WEEK constants to one-letter labels, so Tuesday and Thursday both
         * show T, and Saturday and Sunday both show S.
         */
        private SparseArray<String> mDayOfWeekMap = new SparseArray<>();

        public DayHolder() {
            mDayOfWeekMap.put(Calendar.SUNDAY, "S");
            mDayOfWeekMap.put(Calendar.MONDAY, "M");
            mDayOfWeekMap.put(Calendar.TUESDAY, "T");
            mDayOfWeekMap.put(Calendar.WEDNESDAY, "W");
            mDayOfWeekMap.put(Calendar.THURSDAY, "T");
            mDayOfWeekMap.put(Calendar.FRIDAY, "F");
            mDayOfWeekMap.put(Calendar.SATURDAY, "S");
        }

        public void bind(View v) {
            mTvDayOfWeek = (TextView) v.findViewById(R.id.tv_day_of_week);
            mTvDayOfMonth = (CircularTextView) v.findViewById(R.id.tv_day_of_month);
        }

        /**
         * Keeps the given Calendar instance itself, so later in-place changes to it, as changPage
         * makes, move this holder's date too.
         */
        public void setDate(Calendar calendar) {
            mDate = calendar;
            setDayOfWeek(mDayOfWeekMap.get(calendar.get(Calendar.DAY_OF_WEEK)));
            setDayOfMonth(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        }

        private void setDayOfWeek(String dOW) {
            mTvDayOfWeek.setText(dOW);
        }

        private void setDayOfMonth(String dOM) {
            mTvDayOfMonth.setText(dOM);
        }

        /**
         * Selected cells get the tv_background_color fill behind the day number, and unselected
         * ones a transparent fill.
         */
        public void setSelected(boolean selected) {
            mTvDayOfMonth.setSelected(selected);
            mTvDayOfMonth.setSolidColor(mTvDayOfMonth.getResources().getColor(selected ? R.color.tv_background_color : android.R.color.transparent));
        }

        /**
         * Uses Calendar.equals, which also compares the time, so both sides need the same
         * midnight-normalized time to match.
         */
        public boolean isSelectDate(Calendar date) {
            if (mDate == null && date != null) {
                return false;
            }

            return mDate.equals(date);
        }
    }

    /**
     * Number of day cells in the strip, and the step in days of one page.
     */
    private static final int ONE_WEEK = 7;
    private static final String START_DATE_KEY = "key_aus_start_date";
    /**
     * Midnight-normalized copy of the tapped day's Calendar, or null when nothing is chosen.
     */
    private Calendar mSelectedDate;
    /**
     * Raw time value of the slot picked in the dialog; the footer shows a display string instead.
     */
    private String mSelectedTimeSlot;
    private ImageView mBtnBack;
    private ImageView mBtnNext;
    private TextView tvMonth;
    private ArrayList<DayHolder> mDays = new ArrayList<>();
    OnDateSelect listener;

    /**
     * Clones the holder's date because changPage moves holder Calendars in place; without the
     * copy, paging would also move the selected date.
     */
    private View.OnClickListener mDayClickListener = v -> {
        DayHolder dayHolder = (DayHolder) v.getTag();
        mSelectedDate = (Calendar) dayHolder.mDate.clone();
        updateSelectedDate();
        if (listener != null) {
            listener.onDateSelected(mSelectedDate);
        }
    };
    private View mTimeContainer;
    private TextView mTvTime;

    /**
     * Stores the given date in the arguments under START_DATE_KEY; onCreateView builds its strip
     * starting from tomorrow.
     */
    public static DatePickerFrag createFrag(Date startDate) {
        DatePickerFrag frag = new DatePickerFrag();
        Bundle b = new Bundle();
        b.putSerializable(START_DATE_KEY, startDate);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker, container, false);

        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, +1); // start from tomorrow
        // The strip begins at tomorrow 00:00:00.000, so today is never offered and every cell's
        // time matches a normalized selection.
        resetTimePart(startDate);
        tvMonth = ((TextView) view.findViewById(R.id.tv_month_year));
        // Must run before updateMonthLabel, which reads the first and last entries of mDays.
        addDateLayout(inflater, (ViewGroup) view.findViewById(R.id.layout_date), startDate.getTime());
        mBtnBack = (ImageView) view.findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(v -> changPage(false));
        mBtnNext = (ImageView) view.findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(v -> changPage(true));
        mTimeContainer = view.findViewById(R.id.footer_set_time);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        view.findViewById(R.id.footer_set_time).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRequestTimeChange();
            }
        });
        updateMonthLabel();
        // With null, the footer keeps its inflated visibility, since updateTimeSlot only acts on
        // non-empty text.
        updateTimeSlot(null);
        return view;

    }

    /**
     * Shows the footer and sets its text only for non-empty input; null or empty input changes
     * nothing, and hiding is left to resetDatePickerFragment.
     */
    private void updateTimeSlot(String time) {
        if (!TextUtils.isEmpty(time)) {
            mTimeContainer.setVisibility(View.VISIBLE);
            mTvTime.setText(time);
        }
    }

    /**
     * Inflates seven cells for consecutive days from startDate. The clone after each setDate gives
     * every holder its own Calendar; with one shared instance, changPage would shift it seven
     * times.
     */
    private void addDateLayout(LayoutInflater layoutInflater, ViewGroup rootLayout, Date startDate) {
        mDays.clear();
        Calendar begin = getCalendarWithDate(startDate);
        for (int i = 0; i < ONE_WEEK; i++) {
            View view = layoutInflater.inflate(R.layout.day_picker_item, rootLayout, false);
            DayHolder day = new DayHolder();
            day.bind(view);
            day.setDate(begin);
            view.setTag(day);
            view.setOnClickListener(mDayClickListener);
            rootLayout.addView(view);
            mDays.add(day);
            begin = (Calendar) begin.clone();
            begin.add(Calendar.DATE, 1);
        }
    }

    /**
     * Copies a Date into a new Calendar truncated to midnight in the default time zone.
     */
    private Calendar getCalendarWithDate(Date startDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        resetTimePart(c);
        return c;
    }

    private void resetTimePart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns a copy so callers can't shift the fragment's selection.
     */
    public Calendar getSelectedDate() {
        return mSelectedDate == null ? null : (Calendar) mSelectedDate.clone();
    }

    public void clearSelectedDate() {
        mSelectedDate = null;
        updateSelectedDate();
    }

    /**
     * Clears the day selection and the stored slot and hides the time footer; the view must exist,
     * because this touches mTimeContainer.
     */
    public void resetDatePickerFragment() {
        clearSelectedDate();
        mSelectedTimeSlot = null;
        mTimeContainer.setVisibility(View.GONE);
    }

    /**
     * The title is the long month name of the first shown day only. Back is enabled while today is
     * before the first day minus one week, and Next while the last day plus one week is not after
     * today plus one month. For example, with today as day 1 of a 31-day month and strip days 2 to
     * 8: day 2 minus 7 is not after today, so Back is off; day 8 plus 7 is day 15, before day 1 of
     * next month, so Next is on.
     */
    private void updateMonthLabel() {
        Calendar today = getCalendarWithDate(new Date());
        DayHolder firstDate = mDays.get(0);
        tvMonth.setText(firstDate.mDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));

        Calendar todayPlusOneWeek = (Calendar) firstDate.mDate.clone();
        todayPlusOneWeek.add(Calendar.DATE, ONE_WEEK * -1);

        boolean enableBack = today.before(todayPlusOneWeek);

        DayHolder lastDate = mDays.get(mDays.size() - 1);
        // Shifts today forward one month in place; from here on it is the Next limit, not the
        // current date.
        today.add(Calendar.MONTH, +1);
        Calendar lastDayPlusOneWeek = (Calendar) lastDate.mDate.clone();
        lastDayPlusOneWeek.add(Calendar.DATE, ONE_WEEK);
        boolean enableNext = !lastDayPlusOneWeek.after(today);

        mBtnBack.setEnabled(enableBack);
        mBtnBack.setImageResource(enableBack ? R.drawable.arrow_back : R.drawable.arrow_back_disable);
        mBtnNext.setEnabled(enableNext);
        mBtnNext.setImageResource(enableNext ? R.drawable.arrow_next : R.drawable.arrow_next_disable);
    }

    /**
     * Moves every holder's Calendar by plus or minus seven days in place, refreshes its labels and
     * re-marks it against mSelectedDate, so a selection shows again when its week comes back.
     */
    private void changPage(boolean forward) {
        int add = forward ? ONE_WEEK : ONE_WEEK * -1;
        for (DayHolder dayHolder : mDays) {
            Calendar c = dayHolder.mDate;
            c.add(Calendar.DATE, add);
            dayHolder.setDate(c);
            dayHolder.setSelected(dayHolder.isSelectDate(mSelectedDate));
        }
        updateMonthLabel();
    }

    public void setListener(OnDateSelect listener) {
        this.listener = listener;
    }

    private void updateSelectedDate() {
        for (DayHolder dayHolder : mDays) {
            dayHolder.setSelected(dayHolder.isSelectDate(mSelectedDate));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops holders that point at the destroyed views; addDateLayout refills the list on the
        // next onCreateView.
        mDays.clear();
        super.onDestroyView();
    }

    public String getSelectedTimeSlot() {
        return mSelectedTimeSlot;
    }

    public void setSelectedTimeSlot(String selectedTimeSlot) {
        mSelectedTimeSlot = selectedTimeSlot;
    }

    /**
     * Sorts the caller's list in place by the time strings' lexicographic order before showing it
     * through a TimeListAdapter.
     */
    public void createTimeSelectorDialog(final Activity act, final List<BookingTimeSlot> bookingTimeSlots) {
        AlertDialog.Builder bld = new AlertDialog.Builder(act);
        View timeSelectorView = act.getLayoutInflater().inflate(R.layout.time_selector_layout, null);
        final ListView timeList = (ListView) timeSelectorView.findViewById(R.id.time_list);
        Collections.sort(bookingTimeSlots, (lhs, rhs) -> lhs.time.compareTo(rhs.time));
        final TimeListAdapter adapter = new TimeListAdapter(act, bookingTimeSlots);
        timeList.setAdapter(adapter);
        bld.setView(timeSelectorView);
        final AlertDialog dlg = bld.create();
        View btn = timeSelectorView.findViewById(R.id.btnOk);
        // Closes the dialog first. When the adapter has a selected row, stores its raw time and
        // shows timeDisplay, followed by a space and timeZone when one is present.
        btn.setOnClickListener(v -> {
            dlg.dismiss();
            int pos = adapter.getSelectedPos();
            if (pos != android.widget.ListView.INVALID_POSITION) {
                BookingTimeSlot o = (BookingTimeSlot) adapter.getItem(pos);
                setSelectedTimeSlot(o.time);
                StringBuilder stringBuilder = new StringBuilder(o.timeDisplay);
                if (!TextUtils.isEmpty(o.timeZone)) {
                    stringBuilder.append(" ").append(o.timeZone);
                }
                updateTimeSlot(stringBuilder.toString());
            }
        });
        dlg.show();
    }
}
