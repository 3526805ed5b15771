/*
 * Turns taps on DeviceDreamCurtainActivity's controls into device commands, confirmation dialogs
 * or a screen change, with the type fixed at construction picking the action. Command actions read
 * the activity's deviceBean for address, zj_type, type, subnum and id, send them through the
 * shared SocketManager.sender, and vibrate. Three of these actions also set the bean's local
 * kgstatus and tint one of ivOpen, ivClose or ivStop teal. The dialog actions pass a confirmed
 * choice to DreamCurtainDialogListener.
 */
package app.iot.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.utils.VibrateUtils;

import app.listener2.Colors;
import app.listener2.ColorsHolder;

import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;

/**
 * Holds no state beyond the type code and the activity, and all device state it changes lives on
 * the activity's deviceBean and binding.
 */
public final class DreamCurtainClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 11 have their own cases, and any other value falls to
     * the default, which only sends a data command.
     */
    public final int type;
    /**
     * All branches use this activity's deviceBean, binding and methods, and it is also the Context
     * for the dialogs, the vibration and the launched screen.
     */
    public final DeviceDreamCurtainActivity activity;

    /**
     * Stores the action code and the activity, and nothing is sent until onClick runs.
     */
    public DreamCurtainClickListener(DeviceDreamCurtainActivity deviceDreamCurtainActivity, int i) {
        this.type = i;
        this.activity = deviceDreamCurtainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every command branch reads each deviceBean field separately behind a null check, so a
        // missing bean sends all-null arguments instead of throwing.
        int i = this.type;
        DeviceDreamCurtainActivity this$0 = this.activity;
        switch (i) {
            case 0:
                DeviceDreamCurtainActivity.Companion companion = DeviceDreamCurtainActivity.Companion;
                // Cases 0, 7 and 9 send through sendSpecialCommand and also change kgstatus, while
                // cases 1, 8, 10, 11 and the default send through sendDataCommand.
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean = this$0.deviceBean;
                // macaddress, zj_type, type, subnum and id are passed in that order to both send
                // methods.
                String macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                DeviceBean deviceBean2 = this$0.deviceBean;
                String zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                DeviceBean deviceBean4 = this$0.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = this$0.deviceBean;
                String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = this$0.deviceBean;
                commandSender.sendSpecialCommand(macaddress, zj_type, type, subnum, deviceBean6 != null ? deviceBean6.getId() : null, "");
                // In every command branch the vibration comes right after the send, so the
                // feedback follows handing the command over, not any reply from the device.
                VibrateUtils.INSTANCE.vibrate(this$0);
                // Case 0 passes 100 to runCurtainCommand, case 7 passes 0 and case 8 passes 50.
                this$0.runCurtainCommand(100);
                DeviceBean deviceBean7 = this$0.deviceBean;
                // kgstatus is written straight after sending, before any reply, and a null bean
                // simply skips the write.
                if (deviceBean7 != null) {
                    deviceBean7.setKgstatus("01");
                }
                // The three icons work as a status indicator: exactly one is tinted teal and the
                // other two have their tint cleared, matching kgstatus 01 here, 02 in case 7 and
                // 03 in case 9.
                ImageView imageView = this$0.getBinding().ivOpen;
                ColorsHolder.COLORS.getClass();
                imageView.setImageTintList(ColorStateList.valueOf(Colors.TEAL));
                this$0.getBinding().ivClose.setImageTintList(null);
                this$0.getBinding().ivStop.setImageTintList(null);
                // Each branch returns right after its work, so no case falls through into the next
                // one.
                return;
            // Case 1 only sends a data command and vibrates, with no runCurtainCommand, kgstatus
            // or tint change.
            case 1:
                DeviceDreamCurtainActivity.Companion companion2 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender2 = SocketManager.sender;
                DeviceBean deviceBean8 = this$0.deviceBean;
                String macaddress2 = deviceBean8 != null ? deviceBean8.getMacaddress() : null;
                DeviceBean deviceBean9 = this$0.deviceBean;
                String zj_type2 = deviceBean9 != null ? deviceBean9.getZj_type() : null;
                DeviceBean deviceBean10 = this$0.deviceBean;
                String type2 = deviceBean10 != null ? deviceBean10.getType() : null;
                DeviceBean deviceBean11 = this$0.deviceBean;
                String subnum2 = deviceBean11 != null ? deviceBean11.getSubnum() : null;
                DeviceBean deviceBean13 = this$0.deviceBean;
                // Because nothing else changes on this path, the icon tints and kgstatus still
                // show the last open, close or stop tap.
                commandSender2.sendDataCommand(macaddress2, zj_type2, type2, subnum2, deviceBean13 != null ? deviceBean13.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                return;
            // Cases 2 to 5 each ask for confirmation in a dialog that cannot be dismissed by back
            // or an outside touch, so the user must choose yes or cancel.
            case 2:
                // Each dialog takes its title and button labels from the tip, is_yes and is_cancel
                // strings, and cancel always uses NoOpDialogClickListener(11).
                DeviceDreamCurtainActivity.Companion companion3 = DeviceDreamCurtainActivity.Companion;
                // The confirm code is not the case number: case 2 uses 0, case 3 uses 3, case 4
                // uses 1 and case 5 uses 2. Keep each pair together when renumbering.
                new MaterialAlertDialogBuilder(this$0).setCancelable(false).setTitle(this$0.getString(R.string.tip))
                        .setMessage(R.string.curtain_exe_stroke_check)
                        .setPositiveButton(this$0.getString(R.string.is_yes), new DreamCurtainDialogListener(this$0, 0))
                        .setNegativeButton(this$0.getString(R.string.is_cancel), new NoOpDialogClickListener(11)).create().show();
                return;
            // This is the same dialog as case 2, but with the curtain_exe_stroke_reverse message
            // and confirm code 3.
            case 3:
                DeviceDreamCurtainActivity.Companion companion4 = DeviceDreamCurtainActivity.Companion;
                new MaterialAlertDialogBuilder(this$0).setCancelable(false).setTitle(this$0.getString(R.string.tip))
                        .setMessage(R.string.curtain_exe_stroke_reverse)
                        .setPositiveButton(this$0.getString(R.string.is_yes), new DreamCurtainDialogListener(this$0, 3))
                        .setNegativeButton(this$0.getString(R.string.is_cancel), new NoOpDialogClickListener(11)).create().show();
                return;
            // Case 4 uses the baiye_exe_stroke_check message and confirm code 1.
            case 4:
                DeviceDreamCurtainActivity.Companion companion5 = DeviceDreamCurtainActivity.Companion;
                new MaterialAlertDialogBuilder(this$0).setCancelable(false).setTitle(this$0.getString(R.string.tip))
                        .setMessage(R.string.baiye_exe_stroke_check)
                        .setPositiveButton(this$0.getString(R.string.is_yes), new DreamCurtainDialogListener(this$0, 1))
                        .setNegativeButton(this$0.getString(R.string.is_cancel), new NoOpDialogClickListener(11)).create().show();
                return;
            // Case 5 uses the baiye_exe_stroke_reverse message and confirm code 2.
            case 5:
                DeviceDreamCurtainActivity.Companion companion6 = DeviceDreamCurtainActivity.Companion;
                new MaterialAlertDialogBuilder(this$0).setCancelable(false).setTitle(this$0.getString(R.string.tip))
                        .setMessage(R.string.baiye_exe_stroke_reverse)
                        .setPositiveButton(this$0.getString(R.string.is_yes), new DreamCurtainDialogListener(this$0, 2))
                        .setNegativeButton(this$0.getString(R.string.is_cancel), new NoOpDialogClickListener(11)).create().show();
                return;
            // Case 6 sends nothing to the device and opens TimeSettingActivity with the current
            // deviceBean, which may be null here.
            case 6:
                DeviceDreamCurtainActivity.Companion companion7 = DeviceDreamCurtainActivity.Companion;
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean14 = this$0.deviceBean;
                launcher.getClass();
                TimeSettingActivity.Launcher.start(this$0, deviceBean14);
                return;
            // Case 7 mirrors case 0: a special command, runCurtainCommand(0), kgstatus 02 and only
            // ivClose tinted.
            case 7:
                DeviceDreamCurtainActivity.Companion companion8 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender3 = SocketManager.sender;
                DeviceBean deviceBean15 = this$0.deviceBean;
                String macaddress3 = deviceBean15 != null ? deviceBean15.getMacaddress() : null;
                DeviceBean deviceBean16 = this$0.deviceBean;
                String zj_type3 = deviceBean16 != null ? deviceBean16.getZj_type() : null;
                DeviceBean deviceBean17 = this$0.deviceBean;
                String type3 = deviceBean17 != null ? deviceBean17.getType() : null;
                DeviceBean deviceBean18 = this$0.deviceBean;
                String subnum3 = deviceBean18 != null ? deviceBean18.getSubnum() : null;
                DeviceBean deviceBean20 = this$0.deviceBean;
                commandSender3.sendSpecialCommand(macaddress3, zj_type3, type3, subnum3, deviceBean20 != null ? deviceBean20.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                this$0.runCurtainCommand(0);
                DeviceBean deviceBean21 = this$0.deviceBean;
                if (deviceBean21 != null) {
                    // A null bean skips this status write, but the icons below are still retinted.
                    deviceBean21.setKgstatus("02");
                }
                this$0.getBinding().ivOpen.setImageTintList(null);
                ImageView imageView2 = this$0.getBinding().ivClose;
                ColorsHolder.COLORS.getClass();
                imageView2.setImageTintList(ColorStateList.valueOf(Colors.TEAL));
                this$0.getBinding().ivStop.setImageTintList(null);
                return;
            // Case 8 sends a data command and calls runCurtainCommand(50). It then clears the
            // ivOpen and ivClose tints but leaves ivStop's tint and kgstatus unchanged.
            case 8:
                DeviceDreamCurtainActivity.Companion companion9 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender4 = SocketManager.sender;
                DeviceBean deviceBean22 = this$0.deviceBean;
                String macaddress4 = deviceBean22 != null ? deviceBean22.getMacaddress() : null;
                DeviceBean deviceBean23 = this$0.deviceBean;
                String zj_type4 = deviceBean23 != null ? deviceBean23.getZj_type() : null;
                DeviceBean deviceBean24 = this$0.deviceBean;
                String type4 = deviceBean24 != null ? deviceBean24.getType() : null;
                DeviceBean deviceBean25 = this$0.deviceBean;
                String subnum4 = deviceBean25 != null ? deviceBean25.getSubnum() : null;
                DeviceBean deviceBean27 = this$0.deviceBean;
                commandSender4.sendDataCommand(macaddress4, zj_type4, type4, subnum4, deviceBean27 != null ? deviceBean27.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                this$0.runCurtainCommand(50);
                // Because ivStop is not touched, a stop tint left over from case 9 stays visible
                // after this tap.
                this$0.getBinding().ivOpen.setImageTintList(null);
                this$0.getBinding().ivClose.setImageTintList(null);
                return;
            // Case 9 does not call runCurtainCommand. Instead it sets isMoving to true directly,
            // then records kgstatus 03 and tints only ivStop.
            case 9:
                DeviceDreamCurtainActivity.Companion companion10 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender5 = SocketManager.sender;
                DeviceBean deviceBean28 = this$0.deviceBean;
                String macaddress5 = deviceBean28 != null ? deviceBean28.getMacaddress() : null;
                DeviceBean deviceBean29 = this$0.deviceBean;
                String zj_type5 = deviceBean29 != null ? deviceBean29.getZj_type() : null;
                DeviceBean deviceBean30 = this$0.deviceBean;
                String type5 = deviceBean30 != null ? deviceBean30.getType() : null;
                DeviceBean deviceBean31 = this$0.deviceBean;
                String subnum5 = deviceBean31 != null ? deviceBean31.getSubnum() : null;
                DeviceBean deviceBean33 = this$0.deviceBean;
                commandSender5.sendSpecialCommand(macaddress5, zj_type5, type5, subnum5, deviceBean33 != null ? deviceBean33.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                // Within this listener, only case 9 writes isMoving.
                this$0.isMoving = true;
                DeviceBean deviceBean34 = this$0.deviceBean;
                if (deviceBean34 != null) {
                    deviceBean34.setKgstatus("03");
                }
                this$0.getBinding().ivOpen.setImageTintList(null);
                this$0.getBinding().ivClose.setImageTintList(null);
                ImageView imageView3 = this$0.getBinding().ivStop;
                ColorsHolder.COLORS.getClass();
                imageView3.setImageTintList(ColorStateList.valueOf(Colors.TEAL));
                return;
            // Cases 10 and 11 and the default branch do the same thing: a data command and a
            // vibration, nothing else.
            case 10:
                DeviceDreamCurtainActivity.Companion companion11 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender6 = SocketManager.sender;
                DeviceBean deviceBean35 = this$0.deviceBean;
                String macaddress6 = deviceBean35 != null ? deviceBean35.getMacaddress() : null;
                DeviceBean deviceBean36 = this$0.deviceBean;
                String zj_type6 = deviceBean36 != null ? deviceBean36.getZj_type() : null;
                DeviceBean deviceBean37 = this$0.deviceBean;
                String type6 = deviceBean37 != null ? deviceBean37.getType() : null;
                DeviceBean deviceBean38 = this$0.deviceBean;
                String subnum6 = deviceBean38 != null ? deviceBean38.getSubnum() : null;
                DeviceBean deviceBean40 = this$0.deviceBean;
                commandSender6.sendDataCommand(macaddress6, zj_type6, type6, subnum6, deviceBean40 != null ? deviceBean40.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                return;
            case 11:
                DeviceDreamCurtainActivity.Companion companion12 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender7 = SocketManager.sender;
                DeviceBean deviceBean41 = this$0.deviceBean;
                String macaddress7 = deviceBean41 != null ? deviceBean41.getMacaddress() : null;
                DeviceBean deviceBean42 = this$0.deviceBean;
                String zj_type7 = deviceBean42 != null ? deviceBean42.getZj_type() : null;
                DeviceBean deviceBean43 = this$0.deviceBean;
                String type7 = deviceBean43 != null ? deviceBean43.getType() : null;
                DeviceBean deviceBean44 = this$0.deviceBean;
                String subnum7 = deviceBean44 != null ? deviceBean44.getSubnum() : null;
                DeviceBean deviceBean46 = this$0.deviceBean;
                commandSender7.sendDataCommand(macaddress7, zj_type7, type7, subnum7, deviceBean46 != null ? deviceBean46.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                return;
            // Any type not matched above, including a negative one, ends here.
            default:
                DeviceDreamCurtainActivity.Companion companion13 = DeviceDreamCurtainActivity.Companion;
                SocketManager.CommandSender commandSender8 = SocketManager.sender;
                DeviceBean deviceBean47 = this$0.deviceBean;
                String macaddress8 = deviceBean47 != null ? deviceBean47.getMacaddress() : null;
                DeviceBean deviceBean48 = this$0.deviceBean;
                String zj_type8 = deviceBean48 != null ? deviceBean48.getZj_type() : null;
                DeviceBean deviceBean49 = this$0.deviceBean;
                String type8 = deviceBean49 != null ? deviceBean49.getType() : null;
                DeviceBean deviceBean50 = this$0.deviceBean;
                String subnum8 = deviceBean50 != null ? deviceBean50.getSubnum() : null;
                DeviceBean deviceBean52 = this$0.deviceBean;
                commandSender8.sendDataCommand(macaddress8, zj_type8, type8, subnum8, deviceBean52 != null ? deviceBean52.getId() : null, "");
                VibrateUtils.INSTANCE.vibrate(this$0);
                return;
        }
    }
}
