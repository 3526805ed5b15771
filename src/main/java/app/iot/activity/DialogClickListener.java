/*
 * Dispatches a dialog button click by an integer action fixed at construction, so one listener
 * class serves dialogs across many activities. The switch compares the action against 0 through
 * 28, and any other value, negatives included, falls to the default branch. Only action 1 touches
 * the dialog: it dismisses it and then calls KLog.e() with no arguments. Every other branch, the
 * default too, reads one static member of an activity class into a local and returns. The button
 * index passed to onClick is never consulted, so every button of a dialog sharing one instance
 * takes the same branch.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.socks.library.KLog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so a dialog that needs a different branch needs
     * its own listener instance.
     */
    public final int action;

    /**
     * Accepts any int with no range check here, because values without their own case go to the
     * default branch.
     */
    public DialogClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each case returns directly, so no branch falls through into the next.
        switch (this.action) {
            case 0:
                FamilyInviteActivity.Launcher launcher = FamilyInviteActivity.launcher;
                return;
            case 1:
                FamilyManagerActivity.Companion companion = FamilyManagerActivity.companion;
                // The dialog is dismissed before the log call, so it is already closed whatever
                // the logging call does.
                dialogInterface.dismiss();
                KLog.e();
                return;
            case 2:
                FamilyMemberDetailActivity.Companion companion2 = FamilyMemberDetailActivity.companion;
                return;
            case 3:
                FamilySettingActivity.Companion companion3 = FamilySettingActivity.Companion;
                return;
            case 4:
                FamilyTransferActivity.Companion companion4 = FamilyTransferActivity.Companion;
                return;
            case 5:
                int feedbackFlag = FeedbackActivity.defaultFlag;
                return;
            case 6:
                int hardwareSceneFlag = HardwareSceneActivity.defaultFlag;
                return;
            case 7:
                int irCommonFlag = IrCommonActivity.defaultFlag;
                return;
            case 8:
                IrControlDetailActivity.Companion companion8 = IrControlDetailActivity.companion;
                return;
            case 9:
                IrControlTVActivity.Companion companion9 = IrControlTVActivity.companion;
                return;
            case 10:
                LightCwPresetActivity.Companion companion10 = LightCwPresetActivity.Companion;
                return;
            case 11:
                LightRgbPresetActivity.Companion companion11 = LightRgbPresetActivity.Companion;
                return;
            case 12:
                LocalCondSceneActivity.Launcher launcher2 = LocalCondSceneActivity.Launcher;
                return;
            case 13:
                LocalCondSceneCondActivity.Companion companion12 = LocalCondSceneCondActivity.companion;
                return;
            case 14:
                LocalCondSceneRunActivity.Launcher launcher3 = LocalCondSceneRunActivity.Launcher;
                return;
            case 15:
                LocalSceneRunActivity.Launcher launcher4 = LocalSceneRunActivity.Launcher;
                return;
            case 16:
                MacRateTestActivity.Companion companion13 = MacRateTestActivity.Companion;
                return;
            case 17:
                MainActivity.Companion companion14 = MainActivity.Companion;
                return;
            case 18:
                MsgCenterActivity.Companion companion15 = MsgCenterActivity.companion;
                return;
            case 19:
                NetConfigManagerActivity.Companion companion16 = NetConfigManagerActivity.Companion;
                return;
            case 20:
                NetSceneActivity.Companion companion17 = NetSceneActivity.companion;
                return;
            case 21:
                NetSceneCondActivity.Launcher launcher5 = NetSceneCondActivity.launcher;
                return;
            case 22:
                NetSceneRunActivity.Companion companion18 = NetSceneRunActivity.Companion;
                return;
            case 23:
                int smartConfigFlag = NetworkSmartConfigActivity.$stable;
                return;
            case 24:
                ProjectAccountMagActivity.Companion companion20 = ProjectAccountMagActivity.Companion;
                return;
            case 25:
                int projectMagFlag = ProjectMagActivity.defaultFlag;
                return;
            case 26:
                RoomManagerActivity.Companion companion22 = RoomManagerActivity.companion;
                return;
            case 27:
                int thirdCloudFlag = ThirdCloudListActivity.$stable;
                return;
            case 28:
                int thirdPartyCodeFlag = ThirdPartyCodeListActivity.$stable;
                return;
            // Reached for action 29 and above as well as for negative values; for example an
            // action of -1 lands here, not at case 0.
            default:
                TimeAddOrEditActivity.Launcher launcher6 = TimeAddOrEditActivity.launcher;
                return;
        }
    }
}
