/*
 * Implements a dialog button listener whose only work, chosen by kind, is to read a static
 * companion, launcher or default-state member of one of fifteen activities and fragments. Kinds 0
 * through 13 each have a branch, and every other value reaches the ResetPwd2Activity branch. The
 * pressed button index is not consulted, so every button of a dialog gets the same behaviour.
 */
package app.iot.activity;

import android.content.DialogInterface;

import iot.fragment.AddLotSubDeviceFragment;
import iot.fragment.AddSubDeviceFragment;
import iot.fragment.ConfigSmartOneFragment;
import iot.fragment.DeviceCareChatSosGroupFragment;
import iot.fragment.MacLocalSceneFragment;
import iot.fragment.NetConfigOneFragment;
import iot.fragment.NetConfigThreeBleFragment;
import iot.fragment.NetConfigThreeFragment;
import iot.fragment.SceneFragment2;
import app.iot.login.BindPhoneOrEmail2Activity;
import app.iot.login.Forget2Activity;
import app.iot.login.LoginActivity;
import app.iot.login.Register2Activity;
import app.iot.login.ResetPwd2Activity;

public final class StaticRefDialogListener implements DialogInterface.OnClickListener {
    // selects which screen's static member is read; no case does anything else
    public final int kind;

    /**
     * The kind is fixed here and is the only state the listener carries.
     */
    public StaticRefDialogListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each branch loads one class's static member into a local and returns at once.
        int code = this.kind;
        switch (code) {
            case 0: {
                WifiBackupActivity.Companion companion = WifiBackupActivity.Companion;
                return;
            }
            case 1: {
                AddLotSubDeviceFragment.Companion factory = AddLotSubDeviceFragment.Companion;
                return;
            }
            case 2: {
                AddSubDeviceFragment.Companion factory = AddSubDeviceFragment.Companion;
                return;
            }
            case 3: {
                ConfigSmartOneFragment.Companion companion = ConfigSmartOneFragment.Companion;
                return;
            }
            case 4: {
                DeviceCareChatSosGroupFragment.Companion companion = DeviceCareChatSosGroupFragment.Companion;
                return;
            }
            case 5: {
                MacLocalSceneFragment.Companion companion = MacLocalSceneFragment.companion;
                return;
            }
            case 6: {
                NetConfigOneFragment.Companion companion = NetConfigOneFragment.Companion;
                return;
            }
            case 7: {
                NetConfigThreeBleFragment.Companion factory = NetConfigThreeBleFragment.Companion;
                return;
            }
            case 8: {
                NetConfigThreeFragment.Companion companion = NetConfigThreeFragment.Companion;
                return;
            }
            case 9: {
                SceneFragment2.Companion companion = SceneFragment2.Companion;
                return;
            }
            case 10: {
                BindPhoneOrEmail2Activity.Companion companion = BindPhoneOrEmail2Activity.Companion;
                return;
            }
            case 11: {
                // Case 11 reads a static int rather than a companion object, and likewise discards
                // it.
                int state = Forget2Activity.defaultState;
                return;
            }
            case 12: {
                LoginActivity.Launcher launcher = LoginActivity.launcher;
                return;
            }
            case 13: {
                Register2Activity.Companion companion = Register2Activity.Companion;
                return;
            }
            // Reached by kind 14 and by any negative or larger kind.
            default: {
                ResetPwd2Activity.Companion companion = ResetPwd2Activity.Companion;
                return;
            }
        }
    }
}
