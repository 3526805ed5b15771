/*
 * Picker callback for the clothes rack screen. The chosen row of tempList sets one timed mode on
 * the activity: type 0 is air dry, 1 is drying, and any other value is sterilize. It marks that
 * mode on, stores its time as hex text and sends a command built from that text.
 */
package app.iot.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

import zhy.iot.AppLinkUtils;

public final class ClothesRackOptionsListener implements OnOptionsSelectListener {
    public final int type;
    public final DeviceClothesRackActivity activity;
    public final ArrayList tempList;

    public ClothesRackOptionsListener(DeviceClothesRackActivity deviceClothesRackActivity, ArrayList arrayList, int i) {
        this.type = i;
        this.activity = deviceClothesRackActivity;
        this.tempList = arrayList;
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        int type = this.type;
        DeviceClothesRackActivity activity = this.activity;
        ArrayList tempList = this.tempList;
        switch (type) {
            case 0:
                activity.airDryOn = true;
                // Each tempList entry must be a decimal integer string, and i indexes that list. A
                // non-numeric entry makes Integer.parseInt throw NumberFormatException after the
                // on flag is set but before the time or command changes.
                activity.airDryTime = AppLinkUtils.toHexByteUpper(Integer.parseInt((String) tempList.get(i)));
                // The command is a fixed prefix, then the time field just stored, then fixed zero
                // padding, so sendCommand gets exactly what airDryTime now holds.
                activity.sendCommand("020201000401" + activity.airDryTime + "000000000000000000");
                return;
            case 1:
                activity.dryingOn = true;
                activity.dryingTime = AppLinkUtils.toHexByteUpper(Integer.parseInt((String) tempList.get(i)));
                activity.sendCommand("020201000501" + activity.dryingTime + "000000000000000000");
                return;
            default:
                activity.sterilizeOn = true;
                activity.sterilizeTime = AppLinkUtils.toHexByteUpper(Integer.parseInt((String) tempList.get(i)));
                activity.sendCommand("020201000301" + activity.sterilizeTime + "000000000000000000");
                return;
        }
    }
}
