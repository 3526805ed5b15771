/*
 * Turns a picker selection into a toilet-lid setting command and uploads it. The type picks one of
 * three fixed templates, and options1 is inserted into the template as decimal text.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class ToiletLidOptionsListener implements OnOptionsSelectListener {
    public final int type;
    public final DeviceToiletLidActivity activity;

    public ToiletLidOptionsListener(DeviceToiletLidActivity deviceToiletLidActivity, int type) {
        this.type = type;
        this.activity = deviceToiletLidActivity;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        int type = this.type;
        DeviceToiletLidActivity deviceToiletLidActivity = this.activity;
        switch (type) {
            case 0:
                // No padding is added, so index 3 gives "020101005A3000000000000000", while a
                // two-digit index such as 12 makes the string one character longer.
                deviceToiletLidActivity.uploadSetting("020101005A" + options1 + "000000000000000");
                return;
            case 1:
                // Here options1 comes after two zeros. In the default branch it comes after one
                // zero.
                deviceToiletLidActivity.uploadSetting("020101005C00" + options1 + "0000000000000");
                return;
            default:
                deviceToiletLidActivity.uploadSetting("020101005B0" + options1 + "00000000000000");
                return;
        }
    }
}
