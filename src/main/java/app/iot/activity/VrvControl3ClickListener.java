/*
 * Handles the taps on DeviceVrvControl3Activity, one listener per control, chosen by the type
 * given at construction. Most types write a new value into the device bean, such as switch status,
 * mode or temperature, and then call sendControlCommand. Two types open option pickers whose
 * choice is handled by VrvControl3OptionsListener. Only the switch tap in its selected state
 * passes true to sendControlCommand; every other path passes false.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.utils.PickerBuilders;

import zhy.iot.R;
import zhy.iot.bean.DeviceBean;

public final class VrvControl3ClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceVrvControl3Activity activity;

    public VrvControl3ClickListener(DeviceVrvControl3Activity parent, int type) {
        this.type = type;
        this.activity = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        DeviceVrvControl3Activity activity = this.activity;
        switch (type) {
            case 0:
                // A selected switch sets status "02" and sends with true; otherwise status "01" is
                // set and sent with false. The bean update is skipped when there is no bean, but
                // the command is still sent.
                if (activity.getBinding().switchButton.isSelected()) {
                    DeviceBean deviceBean = activity.deviceBean;
                    if (deviceBean != null) {
                        deviceBean.setKgstatus("02");
                    }
                    activity.sendControlCommand(true);
                    return;
                }
                DeviceBean deviceBean2 = activity.deviceBean;
                if (deviceBean2 != null) {
                    deviceBean2.setKgstatus("01");
                }
                activity.sendControlCommand(false);
                return;
            case 1:
                DeviceBean deviceBean3 = activity.deviceBean;
                if (deviceBean3 != null) {
                    // Cases 1 to 5 each store one fixed mode code in the bean before sending.
                    deviceBean3.setModel("02");
                }
                activity.sendControlCommand(false);
                return;
            case 2:
                DeviceBean deviceBean4 = activity.deviceBean;
                if (deviceBean4 != null) {
                    deviceBean4.setModel("01");
                }
                activity.sendControlCommand(false);
                return;
            case 3:
                DeviceBean deviceBean5 = activity.deviceBean;
                if (deviceBean5 != null) {
                    deviceBean5.setModel("07");
                }
                activity.sendControlCommand(false);
                return;
            case 4:
                DeviceBean deviceBean6 = activity.deviceBean;
                if (deviceBean6 != null) {
                    deviceBean6.setModel("00");
                }
                activity.sendControlCommand(false);
                return;
            case 5:
                DeviceBean deviceBean7 = activity.deviceBean;
                if (deviceBean7 != null) {
                    deviceBean7.setModel("03");
                }
                activity.sendControlCommand(false);
                return;
            case 6:
                // The fan speed picker lists five speeds in order, and VrvControl3OptionsListener
                // type 0 maps the picked index to a speed code.
                OptionsPickerView build = PickerBuilders.createOptionsPicker(activity, new VrvControl3OptionsListener(activity, 0)).build();
                if (build != null) {
                    // The title uses the ir_ac_mode string for both the speed picker and the sweep
                    // picker.
                    build.setTitleText(activity.getString(R.string.ir_ac_mode));
                }
                if (build != null) {
                    String[] elements = {activity.getString(R.string.ir_ac_speed_1), activity.getString(R.string.ir_ac_speed_2), activity.getString(R.string.ir_ac_speed_3), activity.getString(R.string.ir_ac_speed_4), activity.getString(R.string.ir_ac_speed_5)};
                    build.setPicker(kotlin.collections.CollectionsKt.mutableListOf(elements));
                }
                if (build != null) {
                    build.show();
                    return;
                }
                return;
            case 7:
                // The sweep picker lists three entries, and VrvControl3OptionsListener type 1
                // turns the picked index into a sweep mode.
                OptionsPickerView build2 = PickerBuilders.createOptionsPicker(activity, new VrvControl3OptionsListener(activity, 1)).build();
                if (build2 != null) {
                    build2.setTitleText(activity.getString(R.string.ir_ac_mode));
                }
                if (build2 != null) {
                    String[] elements2 = {activity.getString(R.string.ir_ac_sweep_move_0), activity.getString(R.string.ir_ac_sweep_move_1), activity.getString(R.string.ir_ac_sweep)};
                    build2.setPicker(kotlin.collections.CollectionsKt.mutableListOf(elements2));
                }
                if (build2 != null) {
                    build2.show();
                    return;
                }
                return;
            case 8:
                // Lower the set temperature, not below 16
                int progress = activity.getBinding().temperatureSeekBar.getProgress() - 1;
                if (progress >= 16) {
                    DeviceBean deviceBean8 = activity.deviceBean;
                    if (deviceBean8 != null) {
                        deviceBean8.setTemperature(String.valueOf(progress));
                    }
                    activity.sendControlCommand(false);
                    return;
                }
                return;
            default:
                // Raise the set temperature, not above 30
                int progress2 = activity.getBinding().temperatureSeekBar.getProgress() + 1;
                if (progress2 <= 30) {
                    DeviceBean deviceBean9 = activity.deviceBean;
                    if (deviceBean9 != null) {
                        deviceBean9.setTemperature(String.valueOf(progress2));
                    }
                    activity.sendControlCommand(false);
                    return;
                }
                return;
        }
    }
}
