package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (not served): columns for the parts of a date and time that
 * the builder's type switches on (year, month, day, hours, minutes, seconds), kept within the
 * range dates; confirming calls the listener with the chosen date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar start, Calendar end) {
        super(context, options);
        this.listener = listener;
        this.type = type;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        this.start = start;
        this.end = end;
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                final int part = i;
                pickers[i] = addColumn(options.labels[i]);
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    this.date.set(FIELDS[part], part == 1 ? newVal - 1 : newVal);
                    refresh();
                });
            }
        }
        refresh();
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    private void refresh() {
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int min = date.getActualMinimum(FIELDS[i]);
            int max = date.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start != null ? start.get(Calendar.YEAR) : 1900;
                max = end != null ? end.get(Calendar.YEAR) : 2100;
            }
            int offset = i == 1 ? 1 : 0;
            // Only hours, minutes and seconds get a leading zero in this stub, unlike the library,
            // whose wheels also pad month and day numbers below ten.
            final boolean twoDigits = i >= 3;
            pickers[i].setDisplayedValues(null);
            pickers[i].setMinValue(min + offset);
            pickers[i].setMaxValue(max + offset);
            pickers[i].setFormatter(value -> twoDigits ? String.format("%02d", value) : String.valueOf(value));
            pickers[i].setValue(date.get(FIELDS[i]) + offset);
        }
    }

    @Override
    protected void returnData(View confirm) {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), confirm);
        }
    }
}
