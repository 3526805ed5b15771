/*
 * Receives the choice made in the fan speed and sweep pickers of DeviceVrvControl3Activity and
 * sends the updated control command. Only the first index is read; the second and third picker
 * columns are ignored.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import zhy.iot.bean.DeviceBean;

public final class VrvControl3OptionsListener implements OnOptionsSelectListener {
    public final int type;
    public final DeviceVrvControl3Activity activity;

    public VrvControl3OptionsListener(DeviceVrvControl3Activity parent, int type) {
        this.type = type;
        this.activity = parent;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        int type = this.type;
        DeviceVrvControl3Activity activity = this.activity;
        switch (type) {
            case 0:
                DeviceBean deviceBean = activity.deviceBean;
                // Indexes 0 to 4 map to "10", "20", "30", "40" and "50", and any other index keeps
                // the "10" default. Without a device bean the speed is not stored, but the command
                // is still sent.
                if (deviceBean != null) {
                    // Map the picked index to the fan speed code
                    String speed = "10";
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i == 4) {
                                        speed = "50";
                                    }
                                } else {
                                    speed = "40";
                                }
                            } else {
                                speed = "30";
                            }
                        } else {
                            speed = "20";
                        }
                    }
                    deviceBean.setSpeed(speed);
                }
                activity.sendControlCommand(false);
                return;
            default:
                // Index 0 selects "0", index 1 selects "4" and any other index selects "7", so
                // picking the third entry gives "7".
                activity.setSweepMode(i != 0 ? i != 1 ? "7" : "4" : "0");
                activity.sendControlCommand(false);
                return;
        }
    }
}
