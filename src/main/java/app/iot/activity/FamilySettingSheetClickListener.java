/*
 * Handles taps on the family settings bottom sheet. Type 0, and any type other than 1 to 4, opens
 * the scan screen for token scanning with the current family's id. Types 1 and 2 start the invite
 * screen with mode 1, and types 3 and 4 start it with mode 2. Every branch dismisses the sheet
 * right after starting the next screen.
 */
package app.iot.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hmsscan.ScanActivity;

import zhy.iot.bean.FamilyBean;

public final class FamilySettingSheetClickListener implements View.OnClickListener {
    /**
     * Values 1 and 2 lead to identical calls, as do 3 and 4, and 0 matches the default.
     */
    public final int type;
    public final FamilySettingActivity activity;
    public final BottomSheetDialog dialog;

    public FamilySettingSheetClickListener(FamilySettingActivity familySettingActivity, BottomSheetDialog bottomSheetDialog, int type) {
        this.type = type;
        this.activity = familySettingActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        FamilySettingActivity familySettingActivity = this.activity;
        switch (type) {
            case 0: {
                FamilyBean familyBean = familySettingActivity.family;
                // family may be null. In that case FAMILY_ID is still put, as a null String extra,
                // rather than left out.
                String id = familyBean != null ? familyBean.getId() : null;
                Intent intent = new Intent(familySettingActivity, ScanActivity.class);
                // The only data passed to the scan screen are these two string extras: DEVICE_TYPE
                // set to "SCAN_TOKEN", and FAMILY_ID.
                intent.putExtra("DEVICE_TYPE", "SCAN_TOKEN");
                intent.putExtra("FAMILY_ID", id);
                familySettingActivity.startActivity(intent);
                // startActivity does not block, so the sheet closes while the scan screen opens.
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                FamilyBean familyBean = familySettingActivity.family;
                // The family is passed as it is, even when it is null. The third argument 1 is
                // what separates this case from cases 3 and 4, which pass 2.
                FamilyInviteActivity.Launcher.start(familySettingActivity, familyBean, 1);
                bottomSheetDialog.dismiss();
                return;
            }
            case 2: {
                FamilyBean familyBean = familySettingActivity.family;
                FamilyInviteActivity.Launcher.start(familySettingActivity, familyBean, 1);
                bottomSheetDialog.dismiss();
                return;
            }
            case 3: {
                FamilyBean familyBean = familySettingActivity.family;
                // Mode 2 is the only difference from cases 1 and 2.
                FamilyInviteActivity.Launcher.start(familySettingActivity, familyBean, 2);
                bottomSheetDialog.dismiss();
                return;
            }
            case 4: {
                FamilyBean familyBean = familySettingActivity.family;
                FamilyInviteActivity.Launcher.start(familySettingActivity, familyBean, 2);
                bottomSheetDialog.dismiss();
                return;
            }
            // Any type other than 1 to 4 ends up here and repeats case 0 step for step.
            default: {
                FamilyBean familyBean = familySettingActivity.family;
                String id = familyBean != null ? familyBean.getId() : null;
                Intent intent = new Intent(familySettingActivity, ScanActivity.class);
                intent.putExtra("DEVICE_TYPE", "SCAN_TOKEN");
                intent.putExtra("FAMILY_ID", id);
                familySettingActivity.startActivity(intent);
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
