/*
 * Reacts to a date picked on the device log screen. It stores the day in the activity's year,
 * month and day fields, derives the query time from it and reloads the log starting from the first
 * page.
 */
package app.iot.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.utils.LanguageUtils;

import java.util.Calendar;

import network2.IotApiService;
import network2.PagedLoader;
import network2.NetClient;
import network2.SignedParams;

public final class DevLogDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DevLogActivity activity;

    public DevLogDateSetListener(DevLogActivity devLogActivity) {
        this.activity = devLogActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        DevLogActivity devLogActivity = this.activity;
        Calendar instance = Calendar.getInstance(LanguageUtils.getAppLocale());
        Calendar todayCalendar = Calendar.getInstance(LanguageUtils.getAppLocale());
        // The month is zero based, as DatePicker delivers it. The time of day is set to midnight,
        // while the milliseconds keep their current value.
        instance.set(i, i2, i3, 0, 0, 0);
        // A future date is clamped to today
        Calendar calendar = instance.after(todayCalendar) ? todayCalendar : instance;
        devLogActivity.year = calendar.get(1);
        devLogActivity.month = calendar.get(2);
        devLogActivity.day = calendar.get(5);
        // The query time is one day after the chosen calendar instant, in seconds: a chosen day at
        // midnight gives the following midnight. When the date was clamped to today, it is the
        // current moment plus 24 hours.
        devLogActivity.querytime = (calendar.getTimeInMillis() + 86400000L) / 1000;
        PagedLoader pagedLoader = devLogActivity.pageLoader;
        // Without a page loader nothing is fetched and curpage is left unchanged.
        if (pagedLoader != null) {
            devLogActivity.curpage = 1;
            IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
            SignedParams signedParams = new SignedParams();
            signedParams.params = devLogActivity.buildQueryParams();
            pagedLoader.load(1, 0, apiService.getDevLog(signedParams.buildSignedParams()));
        }
    }
}
