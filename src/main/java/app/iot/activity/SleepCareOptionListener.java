/*
 * Opens one of six sleep-care threshold pickers, or the sleep report page, depending on the option
 * fixed at construction. Each picker case wires its picker to a SleepCarePickerSelectListener with
 * its own code, and that code routes the later choice back to the activity. Option numbers and
 * listener codes differ; for example, option 0 uses code 5 and option 3 uses code 1. None of the
 * pickers can be dismissed by tapping outside, so the user must confirm or cancel explicitly.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.PickerBuilders;


import java.util.ArrayList;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;
import zhy.iot.web.WebActivity;

public final class SleepCareOptionListener implements View.OnClickListener {
    public final int option;
    public final DeviceCareManagerSleepActivity activity;

    public SleepCareOptionListener(DeviceCareManagerSleepActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (option) {
            case 0: {
                // Picker for how long an abnormal heart rate must last, routed with listener code
                // 5.
                OptionsPickerView picker3 =
                        PickerBuilders.createOptionsPicker(
                                        activity, new SleepCarePickerSelectListener(activity, 5))
                                .setOutSideCancelable(false)
                                .build();
                // Each later step repeats this null check, so a null build result skips titling,
                // filling and showing without throwing.
                if (picker3 != null) {
                    picker3.setTitleText(activity.getString(R.string.care_sleep_abnormal_heart_rate_time));
                }
                if (picker3 != null) {
                    ArrayList<String> labels = new ArrayList<>();
                    // Fifteen labels for 1 to 15 minutes, so a chosen index i means i + 1 minutes.
                    for (int value = 1; value <= 15; value++) {
                        labels.add(activity.getString(R.string.min_x, String.valueOf(value)));
                    }
                    picker3.setPicker(labels);
                }
                if (picker3 != null) {
                    // Index 4 preselects the 5-minute entry.
                    picker3.setSelectOptions(4);
                }
                if (picker3 != null) {
                    picker3.show();
                    return;
                }
                return;
            }
            case 1: {
                // Picker for the upper heart-rate limit, routed with listener code 2.
                OptionsPickerView picker4 =
                        PickerBuilders.createOptionsPicker(
                                        activity, new SleepCarePickerSelectListener(activity, 2))
                                .setOutSideCancelable(false)
                                .build();
                if (picker4 != null) {
                    picker4.setTitleText(activity.getString(R.string.care_sleep_abnormal_heart_rate_value_more));
                }
                if (picker4 != null) {
                    ArrayList<String> labels = new ArrayList<>();
                    // Twenty-one labels from 80 to 100, so index i means 80 + i. Unlike the other
                    // threshold pickers with a default, no starting entry is chosen here.
                    for (int value = 80; value <= 100; value++) {
                        labels.add(String.valueOf(value));
                    }
                    picker4.setPicker(labels);
                }
                if (picker4 != null) {
                    picker4.show();
                    return;
                }
                return;
            }
            case 2: {
                // Picker for the lower heart-rate limit, routed with listener code 3.
                OptionsPickerView picker5 =
                        PickerBuilders.createOptionsPicker(
                                        activity, new SleepCarePickerSelectListener(activity, 3))
                                .setOutSideCancelable(false)
                                .build();
                if (picker5 != null) {
                    picker5.setTitleText(activity.getString(R.string.care_sleep_abnormal_heart_rate_value_less));
                }
                if (picker5 != null) {
                    ArrayList<String> labels = new ArrayList<>();
                    // Twenty-one labels from 45 to 65, so index i means 45 + i.
                    for (int value = 45; value <= 65; value++) {
                        labels.add(String.valueOf(value));
                    }
                    picker5.setPicker(labels);
                }
                if (picker5 != null) {
                    // Index 15 preselects the value 60 (45 + 15).
                    picker5.setSelectOptions(15);
                }
                if (picker5 != null) {
                    picker5.show();
                    return;
                }
                return;
            }
            case 3: {
                // Respiratory-duration picker with the same 1 to 15 minute list and 5-minute
                // default as option 0, but routed through listener code 1.
                OptionsPickerView picker1 =
                        PickerBuilders.createOptionsPicker(
                                        activity, new SleepCarePickerSelectListener(activity, 1))
                                .setOutSideCancelable(false)
                                .build();
                if (picker1 != null) {
                    picker1.setTitleText(activity.getString(R.string.care_sleep_abnormal_respiratory_rate_time));
                }
                if (picker1 != null) {
                    ArrayList<String> labels = new ArrayList<>();
                    for (int value = 1; value <= 15; value++) {
                        labels.add(activity.getString(R.string.min_x, String.valueOf(value)));
                    }
                    picker1.setPicker(labels);
                }
                if (picker1 != null) {
                    picker1.setSelectOptions(4);
                }
                if (picker1 != null) {
                    picker1.show();
                    return;
                }
                return;
            }
            case 4: {
                // Picker for the upper respiratory-rate limit, routed with listener code 4.
                OptionsPickerView picker2 =
                        PickerBuilders.createOptionsPicker(
                                        activity, new SleepCarePickerSelectListener(activity, 4))
                                .setOutSideCancelable(false)
                                .build();
                if (picker2 != null) {
                    picker2.setTitleText(activity.getString(R.string.care_sleep_abnormal_respiratory_rate_value_more));
                }
                if (picker2 != null) {
                    ArrayList<String> labels = new ArrayList<>();
                    // Only five labels from 18 to 22, so index i means 18 + i. No starting entry
                    // is set.
                    for (int value = 18; value <= 22; value++) {
                        labels.add(String.valueOf(value));
                    }
                    picker2.setPicker(labels);
                }
                if (picker2 != null) {
                    picker2.show();
                    return;
                }
                return;
            }
            case 5: {
                // Picker for the lower respiratory-rate limit, routed with listener code 6.
                OptionsPickerView picker =
                        PickerBuilders.createOptionsPicker(
                                        activity, new SleepCarePickerSelectListener(activity, 6))
                                .setOutSideCancelable(false)
                                .build();
                if (picker != null) {
                    picker.setTitleText(activity.getString(R.string.care_sleep_abnormal_respiratory_rate_value_less));
                }
                if (picker != null) {
                    ArrayList<String> labels = new ArrayList<>();
                    // Five labels from 10 to 14, so index i means 10 + i.
                    for (int value = 10; value <= 14; value++) {
                        labels.add(String.valueOf(value));
                    }
                    picker.setPicker(labels);
                }
                if (picker != null) {
                    // Index 2 preselects the value 12 (10 + 2).
                    picker.setSelectOptions(2);
                }
                if (picker != null) {
                    picker.show();
                    return;
                }
                return;
            }
            default: {
                DeviceBean deviceBean = activity.deviceBean;
                // Any option above 5 opens the sleep report in WebActivity, passing the device id
                // as the id parameter of the page address and using the sleep-report string as the
                // title.
                String url = "https://cloud.iotvendor.example/w/healthreport/#/sleep?id="
                        + (deviceBean != null ? deviceBean.getId() : null);
                String title = activity.getString(R.string.care_sleep_report);
                WebActivity.Companion.start(activity, url, title);
                return;
            }
        }
    }
}
