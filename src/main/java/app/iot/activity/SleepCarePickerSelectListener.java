package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;

import zhy.iot.bean.SosConfigBean;

/**
 * Stores the value picked in one of the sleep-belt alert pickers of SleepCareOptionListener and
 * uploads the config. code: 5 heart-rate time, 2 heart-rate upper limit, 3 heart-rate lower limit,
 * 1 respiratory-rate time, 4 respiratory-rate upper limit, 6 respiratory-rate lower limit. Times
 * are kept in seconds, respiratory rates times ten, as bindConfig shows them.
 */
public final class SleepCarePickerSelectListener implements OnOptionsSelectListener {
    public final DeviceCareManagerSleepActivity activity;
    public final int code;

    public SleepCarePickerSelectListener(DeviceCareManagerSleepActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        SosConfigBean config = activity.getSosConfig();
        if (config == null) {
            return;
        }
        switch (code) {
            case 5:
                config.setSet_heart_rate_alert_time((options1 + 1) * 60);
                break;
            case 2:
                config.setSet_heart_rate_alert_value(80 + options1);
                break;
            case 3:
                config.setSet_heart_rate_alert_value_low(45 + options1);
                break;
            case 1:
                config.setSet_respiratory_rate_alert_time((options1 + 1) * 60);
                break;
            case 4:
                config.setSet_respiratory_rate_alert_value((18 + options1) * 10);
                break;
            default:
                config.setSet_respiratory_rate_alert_value_low((10 + options1) * 10);
                break;
        }
        activity.bindConfig();
        activity.uploadConfig(new Gson().toJson(config));
    }
}
