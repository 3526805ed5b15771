/*
 * Handles a picker choice on the fan screen; the option fixed at construction decides which
 * setting changes. Option 0 sets the model, option 1 the sweep state and any other option the
 * speed. Each branch turns the picked index into a hex byte, stores it, and sends a command
 * through sendData with that byte spliced between fixed hex text.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;

public final class FanOptionsSelectListener implements OnOptionsSelectListener {
    public final int option;
    public final DeviceFanActivity activity;

    public FanOptionsSelectListener(DeviceFanActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int index, int option2, int option3, View v) {
        switch (option) {
            case 0: {
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    // The model byte is the picker index plus 2, so the first entry (index 0)
                    // becomes the value 2 before hex conversion.
                    deviceBean.setModel(AppLinkUtils.toHexByteUpper(index + 2));
                }
                DeviceBean deviceBean2 = activity.deviceBean;
                // The model is read back from the bean rather than reused from the line above, so
                // the command carries whatever the bean holds after the update.
                activity.sendData("02020100" + (deviceBean2 != null ? deviceBean2.getModel() : null) + "00000000000000F2");
                return;
            }
            case 1:
                // sweepState is stored from the raw index, with no offset, before it is spliced
                // into the command.
                activity.sendData("020301000000" + (activity.sweepState = AppLinkUtils.toHexByteUpper(index)) + "0000000000F2");
                return;
            default: {
                DeviceBean deviceBean = activity.deviceBean;
                if (deviceBean != null) {
                    // The speed byte is the index plus 1, so the first entry maps to speed 1. It
                    // is stored on the bean and then read back into the command, as in option 0.
                    deviceBean.setSpeed(AppLinkUtils.toHexByteUpper(index + 1));
                }
                DeviceBean deviceBean2 = activity.deviceBean;
                activity.sendData("0202010001" + (deviceBean2 != null ? deviceBean2.getSpeed() : null) + "000000000000F2");
                return;
            }
        }
    }
}
