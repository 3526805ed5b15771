/*
 * Sends a toilet setting command when the user confirms a choice in a pickerview options picker,
 * with kind choosing which command prefix the picked index is spliced into. Only the first column
 * index, options1, is used.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public final class ToiletOptionPickerListener implements OnOptionsSelectListener {
    // selects which setting the picked option is sent for
    public final int kind;
    public final DeviceToiletActivity activity;

    public ToiletOptionPickerListener(DeviceToiletActivity deviceToiletActivity, int i) {
        this.kind = i;
        this.activity = deviceToiletActivity;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        DeviceToiletActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
                // options1 is appended in decimal without padding. Index 3 yields a 26-character
                // string with "5B03" followed by fourteen zeros, while an index of 10 or more adds
                // one character.
                activity.sendCommand("020101005B0" + options1 + "00000000000000");
                return;
            }
            case 1: {
                DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
                // Each branch keeps the same 26-character shape for single-digit indexes; only the
                // prefix and the position of the digit differ.
                activity.sendCommand("02010100B100000" + options1 + "0000000000");
                return;
            }
            case 2: {
                DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
                activity.sendCommand("020101005C00" + options1 + "0000000000000");
                return;
            }
            default: {
                DeviceToiletActivity.Companion companion = DeviceToiletActivity.Companion;
                activity.sendCommand("020101005A" + options1 + "000000000000000");
                return;
            }
        }
    }
}
