/*
 * Handles clicks on a thermostat-style device screen. Depending on the option it toggles power,
 * sets one of five fan speeds, opens the mode picker, or steps the set temperature down or up by
 * one. Commands go through sendControlCommand as hex text: a six-character prefix picks the
 * setting (9C8E10 for power, 9C8F10 for fan, 9C9110 for temperature) and one value follows it.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.PickerBuilders;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;

public final class Temperature485ClickListener implements View.OnClickListener {
    public final int option;
    public final DeviceTemperature485Activity activity;

    public Temperature485ClickListener(DeviceTemperature485Activity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DeviceTemperature485Activity activity;
        OptionsPickerView picker;
        switch (option) {
            case 0:
                activity = this.activity;
                // A selected button yields "00" and an unselected one "01", so each click flips
                // the stored state. updateView redraws from powerState before the command is sent.
                this.activity.powerState = activity.getBinding().powerButton.isSelected() ? "00" : "01";
                this.activity.updateView();
                this.activity.sendControlCommand("9C8E10" + this.activity.powerState);
                return;
            case 1:
                // Fan speeds are single-bit codes (01, 02, 04, 08, 10 in hex) that are stored in
                // fanSpeed and sent unchanged. Option numbers do not follow bit order: option 1
                // sends 02 and option 2 sends 10.
                this.activity.fanSpeed = "02";
                this.activity.sendControlCommand("9C8F1002");
                return;
            case 2:
                this.activity.fanSpeed = "10";
                this.activity.sendControlCommand("9C8F1010");
                return;
            case 3:
                this.activity.fanSpeed = "04";
                this.activity.sendControlCommand("9C8F1004");
                return;
            case 4:
                this.activity.fanSpeed = "08";
                this.activity.sendControlCommand("9C8F1008");
                return;
            case 5:
                this.activity.fanSpeed = "01";
                this.activity.sendControlCommand("9C8F1001");
                return;
            case 6:
                activity = this.activity;
                DeviceTemperature485Activity deviceTemperature485Activity = this.activity;
                // The mode picker has four entries. ActivityCallbackRouter with code 11 handles the
                // choice.
                picker = PickerBuilders.createOptionsPicker(deviceTemperature485Activity, new ActivityCallbackRouter(deviceTemperature485Activity, 11)).build();
                if (picker != null) {
                    picker.setTitleText(deviceTemperature485Activity.getString(R.string.ir_ac_mode));
                }
                if (picker != null) {
                    picker.setPicker(kotlin.collections.CollectionsKt.mutableListOf(new String[]{deviceTemperature485Activity.getString(R.string.ir_ac_mode_auto), deviceTemperature485Activity.getString(R.string.ir_ac_speed_33), deviceTemperature485Activity.getString(R.string.ir_ac_speed_22), deviceTemperature485Activity.getString(R.string.ir_ac_speed_11)}));
                }
                if (picker != null) {
                    picker.show();
                    return;
                }
                return;
            case 7:
                activity = this.activity;
                // Steps down by one from the bar's progress; at progress 20 this sends 19 after
                // hex conversion. A result below 16 sends nothing, so 16 is the lowest temperature
                // this button requests.
                int progress = activity.getBinding().temperatureBar.getProgress() - 1;
                if (progress >= 16) {
                    // Only the command is sent here; neither the bar nor a stored temperature
                    // field is changed in this method.
                    this.activity.sendControlCommand("9C9110".concat(AppLinkUtils.toHexByteUpper(progress)));
                    return;
                }
                return;
            default:
                activity = this.activity;
                // Steps up by one, with 30 as the ceiling. At progress 30 the result 31 is dropped
                // and no command goes out.
                int progress2 = activity.getBinding().temperatureBar.getProgress() + 1;
                if (progress2 <= 30) {
                    this.activity.sendControlCommand("9C9110".concat(AppLinkUtils.toHexByteUpper(progress2)));
                    return;
                }
                return;
        }
    }
}
