/*
 * Handles kettle dialog clicks and turns each choice into a command for sendCommand. The option
 * fixed at construction picks the command family. Option 0 chooses between two codes by the
 * clicked item, and option 1 sends a fixed code. Option 2 derives a power byte and any other
 * option a mode byte; both are stored on the activity before sending. Every branch embeds the
 * bean's temperature, or "00" when there is no bean or no temperature.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;

public final class KettleDialogClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final DeviceKettleActivity activity;

    public KettleDialogClickListener(DeviceKettleActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (option) {
            case 0:
                // Only items 0 and 1 send anything: item 0 uses code 8B and item 1 uses code 8A.
                // Any other item index ends the method without a command.
                if (which == 0) {
                    String step2 = activity.deviceBean != null ? activity.deviceBean.getTemperature() : null;
                    if (step2 == null) {
                        // A missing bean or temperature falls back to "00", so the command still
                        // has a value in that slot.
                        step2 = "00";
                    }
                    activity.sendCommand("0202018B" + step2 + "000000");
                }
                if (which == 1) {
                    String step3 = activity.deviceBean != null ? activity.deviceBean.getTemperature() : null;
                    if (step3 == null) {
                        step3 = "00";
                    }
                    activity.sendCommand("0202018A" + step3 + "000000");
                    return;
                }
                return;
            case 1:
                // The clicked item is not read here; this option always sends code 62 with the
                // current temperature.
                String tmp = activity.deviceBean != null ? activity.deviceBean.getTemperature() : null;
                if (tmp == null) {
                    tmp = "00";
                }
                String data = "02020162" + tmp + "000000";
                activity.sendCommand(data);
                return;
            case 2:
                DeviceBean deviceBean = activity.deviceBean;
                String gear = deviceBean == null || (gear = deviceBean.getTemperature()) == null ? "00" : gear;
                // Power is the item index plus one, shifted into the upper four bits. Item 0 gives
                // 16, item 1 gives 32 and item 2 gives 48 before hex conversion.
                activity.power = AppLinkUtils.toHexByteUpper((which + 1) << 4);
                String cmd = androidx.compose.ui.graphics.vector.CommandJoiner.join("02020188", gear, "00", activity.power, "00");
                activity.sendCommand(cmd);
                return;
            default:
                DeviceBean deviceBean2 = activity.deviceBean;
                String gear2 = deviceBean2 == null || (gear2 = deviceBean2.getTemperature()) == null ? "00" : gear2;
                // Mode is the item index plus 3, so the first item stores 3. The byte is kept on
                // the activity and also sent as the fourth part of the command.
                activity.mode = AppLinkUtils.toHexByteUpper(which + 3);
                String cmd2 = androidx.compose.ui.graphics.vector.CommandJoiner.join("02020178", gear2, "00", activity.mode, "00");
                activity.sendCommand(cmd2);
                return;
        }
    }
}
