package com.samsung.concierge.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.samsung.concierge.R;
import com.samsung.concierge.appointment.domain.model.AvailableSchedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The SG date strip: a tapped day is the chosen date, and clearing it (no slots, or another branch)
 * also drops the chosen slot, so no booking goes out for a slot the user no longer sees.
 */
@RunWith(RobolectricTestRunner.class)
public class SGDatePickerFragmentTest {

    @Test
    public void clearingTheDateDropsTheChosenSlot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SGDatePickerFragment picker = SGDatePickerFragment.createFrag(null);
        Calendar[] picked = new Calendar[1];
        picker.setListener(new SGDatePickerFragment.OnDateSelect() {
            @Override public void onDateSelected(Calendar calendar) { picked[0] = calendar; }
            @Override public void onRequestTimeChange() { }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The strip starts tomorrow; the third day is two days after that.
        ViewGroup days = (ViewGroup) picker.getView().findViewById(R.id.ll_date_container);
        assertEquals(7, days.getChildCount());
        days.getChildAt(2).performClick();
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), picked[0].get(Calendar.DAY_OF_YEAR));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), picker.getSelectedDate().get(Calendar.DAY_OF_YEAR));

        picker.setAvailableSchedule(new AvailableSchedule());
        assertNotNull(picker.getAvailableSchedule());
        picker.clearSelectedDate();
        assertNull(picker.getSelectedDate());
        assertNull(picker.getAvailableSchedule());
    }
}
