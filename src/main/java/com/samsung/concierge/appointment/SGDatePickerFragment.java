/*
 * Shows a one-week strip of days starting tomorrow, lets the user pick one day, and then lets them
 * pick a time slot from a dialog. onCreateView builds seven DayHolder views at midnight of
 * successive days and labels the month from the first one. A shared click listener copies the
 * tapped day into mSelectedDate, repaints the highlight across mDays, and reports the date through
 * OnDateSelect. Tapping the time row asks the listener for a time change;
 * createAvailableScheduleSelectorDialog then stores the chosen AvailableSchedule and shows its
 * start time in that row.
 */
package com.samsung.concierge.appointment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;
import com.samsung.concierge.views.CircularTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SGDatePickerFragment extends Fragment {

    /**
     * The date goes into the arguments bundle under "key_aus_start_date", so Android keeps it when
     * it recreates the fragment.
     */
    public static SGDatePickerFragment createFrag(Date ausStartDate) {
        SGDatePickerFragment frag = new SGDatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_aus_start_date", ausStartDate);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * onDateSelected receives the fragment's own mSelectedDate instance, whereas getSelectedDate
     * hands out a copy.
     */
    public interface OnDateSelect {
        void onDateSelected(Calendar calendar);
        void onRequestTimeChange();
    }

    /**
     *  Date(1 = S, 2 = M, 3 = T, 4 = W, 5 = T, 6 = F, 7 = S)
     */
    public static class DayHolder {

        /**
         * Maps Calendar.DAY_OF_WEEK values (SUNDAY=1 to SATURDAY=7) to one-letter labels; each
         * holder fills its own map.
         */
        private SparseArray<String> mDayOfWeekMap = new SparseArray<>();

        TextView mTvDayOfWeek;
        CircularTextView mTvDayOfMonth;
        Calendar mDate;

        public DayHolder() {
            mDayOfWeekMap.put(Calendar.SUNDAY, "S");
            mDayOfWeekMap.put(Calendar.MONDAY, "M");
            mDayOfWeekMap.put(Calendar.TUESDAY, "T");
            mDayOfWeekMap.put(Calendar.WEDNESDAY, "W");
            mDayOfWeekMap.put(Calendar.THURSDAY, "T");
            mDayOfWeekMap.put(Calendar.FRIDAY, "F");
            mDayOfWeekMap.put(Calendar.SATURDAY, "S");
        }

        /**
         * Must run before setDate or setSelected, because those write to the views looked up here.
         */
        public void bind(View v) {
            mTvDayOfWeek = (TextView) v.findViewById(R.id.tv_dayofweek);
            mTvDayOfMonth = (CircularTextView) v.findViewById(R.id.tv_dayofmonth);
        }

        /**
         * Keeps the given calendar reference itself, which is why addDateLayout clones before
         * advancing to the next day.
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
         * The selected day gets a samsung_blue circle and an unselected day gets a transparent
         * one, so only the fill signals the selection.
         */
        public void setSelected(boolean selected) {
            mTvDayOfMonth.setSelected(selected);
            mTvDayOfMonth.setSolidColor(mTvDayOfMonth.getResources()
                    .getColor(selected ? R.color.samsung_blue : android.R.color.transparent));
        }

        /**
         * Returns false when this holder has no date but one is asked about; otherwise it relies
         * on Calendar.equals, which matches the instant and the calendar's settings, not just the
         * day.
         */
        public boolean isSelectDate(Calendar date) {
            if (mDate == null && date != null) {
                return false;
            }
            return mDate.equals(date);
        }
    }

    private TextView tvMonth;
    OnDateSelect listener;
    private ArrayList<DayHolder> mDays = new ArrayList<>();
    private Calendar mSelectedDate;
    private View mTimeContainer;
    private TextView mTvTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_date_picker, container, false);

        // Starts from tomorrow at midnight: if it is now Mon 10 Jun 15:30, the strip runs from Tue
        // 11 Jun 00:00 through Mon 17 Jun.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        resetTimePart(c);

        tvMonth = (TextView) view.findViewById(R.id.tv_month);
        addDateLayout(inflater, (ViewGroup) view.findViewById(R.id.ll_date_container), c.getTime());

        mTimeContainer = view.findViewById(R.id.ll_time);
        mTvTime = (TextView)view.findViewById(R.id.tv_time);
        view.findViewById(R.id.ll_time).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRequestTimeChange();
            }
        });

        // Reads mDays.get(0), so it must come after addDateLayout has filled the list.
        updateMonthLabel();
        // A null text leaves the time row as the layout defines it.
        updateTimeSlot(null);
        return view;
    }

    /**
     * Null or empty text changes nothing; the row is hidden only by resetDatePickerFragment.
     */
    private void updateTimeSlot(String timeDisplay) {
        if (!TextUtils.isEmpty(timeDisplay)) {
            mTimeContainer.setVisibility(View.VISIBLE);
            mTvTime.setText(timeDisplay);
        }
    }

    private void addDateLayout(LayoutInflater inflater, ViewGroup viewGroup, Date date) {
        // Drops holders from an earlier build so the selection repaint covers only the current
        // seven days.
        mDays.clear();

        Calendar dateToUse = getCalendarWithDate(date);
        for (int i = 0; i < 7; i++) {
            View dayView = inflater.inflate(R.layout.view_dayholder, viewGroup, false);
            DayHolder h = new DayHolder();
            h.bind(dayView);
            h.setDate(dateToUse);
            dayView.setTag(h);
            dayView.setOnClickListener(mDayClickListener);
            viewGroup.addView(dayView);
            mDays.add(h);

            // Cloning before add keeps the previous holder's calendar unchanged. Calendar rolls
            // the month, so 30 Jun becomes 1 Jul, but the month label still names the first day's
            // month.
            dateToUse = (Calendar)dateToUse.clone();
            dateToUse.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private Calendar getCalendarWithDate(Date date) {
        Calendar dateToUse = Calendar.getInstance();
        dateToUse.setTime(date);
        resetTimePart(dateToUse);
        return dateToUse;
    }

    private void resetTimePart(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public Calendar getSelectedDate() {
        // Returns a copy, so callers cannot move the stored selection.
        return mSelectedDate == null ? null : (Calendar)mSelectedDate.clone();
    }

    /**
     * Also forgets the chosen time slot and repaints every day as unselected.
     */
    public void clearSelectedDate() {
        mSelectedDate = null;
        mAvailableSchedule = null;
        updateSelectedDate();
    }

    public void resetDatePickerFragment() {
        clearSelectedDate();
        // Needs onCreateView to have run, because mTimeContainer is set there.
        mTimeContainer.setVisibility(View.GONE);
    }

    private void updateMonthLabel() {
        DayHolder dayHolder = mDays.get(0);
        tvMonth.setText(dayHolder.mDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
    }

    public void setListener(OnDateSelect listener) {
        this.listener = listener;
    }

    /**
     * Each day view carries its DayHolder as its tag, set in addDateLayout.
     */
    private View.OnClickListener mDayClickListener = v -> {
        DayHolder dayHolder = (DayHolder)v.getTag();
        mSelectedDate = (Calendar)dayHolder.mDate.clone();
        updateSelectedDate();
        if (listener != null) {
            listener.onDateSelected(mSelectedDate);
        }
    };

    // Change the selection to the [mSelectedDate]
    private void updateSelectedDate() {
        for (DayHolder dayHolder : mDays) {
            dayHolder.setSelected(dayHolder.isSelectDate(mSelectedDate));
        }
    }

    @Override
    public void onDestroyView() {
        // The holders point at views of the layout being torn down; onCreateView builds new ones.
        mDays.clear();
        super.onDestroyView();
    }

    private AvailableSchedule mAvailableSchedule;

    public AvailableSchedule getAvailableSchedule() {
        return mAvailableSchedule;
    }

    public void setAvailableSchedule(AvailableSchedule schedule) {
        this.mAvailableSchedule = schedule;
    }

    /**
     * Lists the schedules through AvailableScheduleAdapter, and the adapter's current selection is
     * read only when OK is pressed.
     */
    public void createAvailableScheduleSelectorDialog(Activity activity, List<AvailableSchedule> schedules) {
        AlertDialog.Builder bld = new AlertDialog.Builder(activity);
        View timeSelectorView = activity.getLayoutInflater().inflate(R.layout.dialog_time_selector, null);
        ListView timeList = (ListView) timeSelectorView.findViewById(R.id.lv_dialog);
        AvailableScheduleAdapter adapter = new AvailableScheduleAdapter();
        adapter.updateItems(schedules);
        timeList.setAdapter(adapter);
        bld.setView(timeSelectorView);

        AlertDialog dlg = bld.create();
        View btn = timeSelectorView.findViewById(R.id.btn_ok);
        btn.setOnClickListener(v -> {
            dlg.dismiss();
            int selectedPos = adapter.getSelectionPosition();
            // A position of -1 means nothing was picked: the dialog still closes and the previous
            // schedule and time text stay.
            if (selectedPos != -1) {
                AvailableSchedule availableSchedule = (AvailableSchedule)adapter.getItem(selectedPos);
                setAvailableSchedule(availableSchedule);
                updateTimeSlot(availableSchedule.getScheduleStartTime());
            }
        });
        dlg.show();
    }
}
