/*
 * Handles the confirm button of the clothes rack dialogs: type 0 acts on air drying, type 1 on
 * drying and any other type on sterilizing. Each branch clears the activity's matching on flag and
 * resets its time to "00" before sending one fixed command. The local state therefore changes at
 * once, without waiting for any reply from the device.
 */
package app.iot.activity;

import android.content.DialogInterface;

public final class ClothesRackDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceClothesRackActivity activity;

    public ClothesRackDialogListener(DeviceClothesRackActivity deviceClothesRackActivity, int type) {
        this.type = type;
        this.activity = deviceClothesRackActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The which argument is ignored; only the type fixed at construction picks the branch.
        switch (this.type) {
            case 0:
                DeviceClothesRackActivity activity = this.activity;
                activity.airDryOn = false;
                activity.airDryTime = "00";
                activity.sendCommand("02020100040000000000000000000000");
                return;
            case 1:
                DeviceClothesRackActivity activity2 = this.activity;
                activity2.dryingOn = false;
                activity2.dryingTime = "00";
                activity2.sendCommand("02020100050000000000000000000000");
                return;
            default:
                DeviceClothesRackActivity activity3 = this.activity;
                activity3.sterilizeOn = false;
                activity3.sterilizeTime = "00";
                activity3.sendCommand("02020100030000000000000000000000");
                return;
        }
    }
}
