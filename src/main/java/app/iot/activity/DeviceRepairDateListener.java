/*
 * Handles a date picked for a repair report. It writes the date into a shared Calendar, formats
 * it, stores it on the activity and shows it.
 */
package app.iot.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DeviceRepairDateListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Mutated in place by each pick; set(year, month, day) leaves its time-of-day fields as they
     * were.
     */
    public final Calendar calendar;
    public final DeviceRepairActivity activity;

    public DeviceRepairDateListener(Calendar calendar, DeviceRepairActivity activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePickerDialog gives a zero-based month and Calendar.set takes one, so the month
        // passes through unchanged: picking March arrives as 2.
        calendar.set(year, month, day);
        String value = DeviceRepairActivity.Companion.formatDate(calendar);
        // The value is stored on the activity before it is displayed, so later code reads the same
        // text the user sees.
        activity.occurTime = value;
        activity.getBinding().occurTimeText.setText(activity.occurTime);
    }
}
