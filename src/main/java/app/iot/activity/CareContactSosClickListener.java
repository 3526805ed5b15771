/*
 * Handles the entries of an invite bottom sheet on the care-contact SOS screen. The index passed
 * at construction selects the entry, and entries come in pairs that behave the same. Entries 0–1
 * and 2–3 open the invite dialog with type "1" or "2" after a phone or email check, 4–5 open the
 * phone invite dialog, 6–7 open the token scanner, and 8 or any other index opens the ID invite
 * dialog. Every branch first calls the activity's checkMemberLimit with a category string. Only
 * when that returns false does the action run and the sheet get dismissed.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hmsscan.ScanActivity;

public final class CareContactSosClickListener implements View.OnClickListener {

    public final int index;
    public final DeviceCareContactSosActivity activity;
    /**
     * The sheet that produced the tap; it is dismissed only after an action has started, so it
     * stays open whenever the check blocks the action.
     */
    public final BottomSheetDialog dialog;

    public CareContactSosClickListener(DeviceCareContactSosActivity deviceCareContactSosActivity, BottomSheetDialog bottomSheetDialog, int i) {
        this.index = i;
        this.activity = deviceCareContactSosActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Stays null when deviceBean is null, and a null ALERT_GROUP_ID extra is then sent.
        String im_group_id = null;
        DeviceCareContactSosActivity deviceCareContactSosActivity;
        switch (this.index) {
            case 0:
                // A true result from checkMemberLimit means nothing happens here: no dialog opens
                // and the sheet is not dismissed.
                if (!this.activity.checkMemberLimit("phone")) {
                    this.activity.showInviteDialog("1");
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 1:
                if (!this.activity.checkMemberLimit("phone")) {
                    this.activity.showInviteDialog("1");
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 2:
                // Email entries pass category "email" to the check and type "2" to the invite
                // dialog, where phone entries pass "phone" and "1".
                if (!this.activity.checkMemberLimit("email")) {
                    this.activity.showInviteDialog("2");
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 3:
                if (!this.activity.checkMemberLimit("email")) {
                    this.activity.showInviteDialog("2");
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 4:
                // Both the phone-invite entries and the scanner entries check the "user" category,
                // so they open or stay blocked under the same result.
                if (!this.activity.checkMemberLimit("user")) {
                    this.activity.showPhoneInviteDialog();
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 5:
                if (!this.activity.checkMemberLimit("user")) {
                    this.activity.showPhoneInviteDialog();
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 6:
                if (!this.activity.checkMemberLimit("user")) {
                    DeviceCareContactSosActivity deviceCareContactSosActivity1 = this.activity;
                    if (deviceCareContactSosActivity1.deviceBean != null) {
                        im_group_id = this.activity.deviceBean.getIm_group_id();
                    }
                    // Cases 6 and 7 build identical intents: DEVICE_TYPE is the fixed SCAN_TOKEN
                    // string and ALERT_GROUP_ID is the group id read from deviceBean at tap time.
                    Intent intentScan = new Intent(this.activity, ScanActivity.class);
                    intentScan.putExtra("DEVICE_TYPE", "SCAN_TOKEN");
                    intentScan.putExtra("ALERT_GROUP_ID", im_group_id);
                    this.activity.startActivity(intentScan);
                    // Dismissal comes after startActivity, so the sheet closes only once the
                    // scanner launch has been requested.
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 7:
                if (!this.activity.checkMemberLimit("user")) {
                    DeviceCareContactSosActivity deviceCareContactSosActivity2 = this.activity;
                    if (deviceCareContactSosActivity2.deviceBean != null) {
                        im_group_id = this.activity.deviceBean.getIm_group_id();
                    }
                    Intent intentScan2 = new Intent(this.activity, ScanActivity.class);
                    intentScan2.putExtra("DEVICE_TYPE", "SCAN_TOKEN");
                    intentScan2.putExtra("ALERT_GROUP_ID", im_group_id);
                    this.activity.startActivity(intentScan2);
                    this.dialog.dismiss();
                    break;
                }
                break;
            case 8:
                deviceCareContactSosActivity = this.activity;
                // Case 8 and the default share the "device" check and the ID invite dialog, so any
                // index outside 0 to 7 ends up on this same path.
                if (!deviceCareContactSosActivity.checkMemberLimit("device")) {
                    this.activity.showIdInviteDialog();
                    this.dialog.dismiss();
                    break;
                }
                break;
            default:
                deviceCareContactSosActivity = this.activity;
                if (!deviceCareContactSosActivity.checkMemberLimit("device")) {
                    this.activity.showIdInviteDialog();
                    this.dialog.dismiss();
                    break;
                }
                break;
        }
    }
}
