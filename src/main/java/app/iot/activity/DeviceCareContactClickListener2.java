/*
 * Handles taps on the options of a bottom sheet in the device-care contacts screen, with the
 * action fixed by the mode given to the constructor. Each branch first asks the activity's
 * checkVipLimit about either the device or the user category. When it returns true nothing else
 * happens and the sheet stays open. Otherwise modes 0 and 1 call showIdMacDialog, and modes 2 and
 * 3 call showPhoneEmailDialog. Mode 4 and any other value start ScanActivity. In each case the
 * sheet is dismissed afterwards.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hmsscan.ScanActivity;

public final class DeviceCareContactClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 and 1 run the same code, as do 2 and 3, and so do 4 and
     * every other value.
     */
    public final int mode;
    public final DeviceCareContactActivity activity;
    public final BottomSheetDialog dialog;

    public DeviceCareContactClickListener2(DeviceCareContactActivity deviceCareContactActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.activity = deviceCareContactActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DeviceCareContactActivity deviceCareContactActivity = this.activity;
                // Modes 0 and 1 check the device limit, and all later modes check the user limit.
                if (!deviceCareContactActivity.checkVipLimit("device")) {
                    deviceCareContactActivity.showIdMacDialog();
                    // The sheet is dismissed only after the follow-up dialog has been requested,
                    // and only when the limit check passed.
                    this.dialog.dismiss();
                }
                return;
            case 1:
                DeviceCareContactActivity deviceCareContactActivity2 = this.activity;
                if (!deviceCareContactActivity2.checkVipLimit("device")) {
                    deviceCareContactActivity2.showIdMacDialog();
                    this.dialog.dismiss();
                }
                return;
            case 2:
                DeviceCareContactActivity deviceCareContactActivity3 = this.activity;
                // The user limit guards the phone/email dialog in modes 2 and 3.
                if (!deviceCareContactActivity3.checkVipLimit("user")) {
                    deviceCareContactActivity3.showPhoneEmailDialog();
                    this.dialog.dismiss();
                }
                return;
            case 3:
                DeviceCareContactActivity deviceCareContactActivity4 = this.activity;
                if (!deviceCareContactActivity4.checkVipLimit("user")) {
                    deviceCareContactActivity4.showPhoneEmailDialog();
                    this.dialog.dismiss();
                }
                return;
            case 4:
                DeviceCareContactActivity deviceCareContactActivity5 = this.activity;
                if (!deviceCareContactActivity5.checkVipLimit("user")) {
                    // ScanActivity receives DEVICE_TYPE set to SCAN_TOKEN. GROUP_ID holds the
                    // device's IM group id, or null when deviceBean is not loaded.
                    Intent intent = new Intent(deviceCareContactActivity5, ScanActivity.class);
                    intent.putExtra("DEVICE_TYPE", "SCAN_TOKEN");
                    intent.putExtra("GROUP_ID", deviceCareContactActivity5.deviceBean == null ? null : deviceCareContactActivity5.deviceBean.getIm_group_id());
                    deviceCareContactActivity5.startActivity(intent);
                    this.dialog.dismiss();
                }
                return;
            // Catches every mode other than 0 to 3 and repeats the mode-4 token scan.
            default:
                DeviceCareContactActivity deviceCareContactActivity6 = this.activity;
                if (!deviceCareContactActivity6.checkVipLimit("user")) {
                    Intent intent2 = new Intent(deviceCareContactActivity6, ScanActivity.class);
                    intent2.putExtra("DEVICE_TYPE", "SCAN_TOKEN");
                    intent2.putExtra("GROUP_ID", deviceCareContactActivity6.deviceBean == null ? null : deviceCareContactActivity6.deviceBean.getIm_group_id());
                    deviceCareContactActivity6.startActivity(intent2);
                    this.dialog.dismiss();
                }
                return;
        }
    }
}
