/*
 * Handles taps on the curtain control screen, with the type chosen at construction selecting the
 * action. Types 0, 1 and 3 send the short commands F1, F2 and F3 through
 * SocketManager.CommandSender, record a matching kgstatus on the shared deviceBean, and tint one
 * icon teal while clearing the other two. Types 0 and 1 also move the curtain to 0 and 100, and
 * type 2 sends a full data payload and moves it to 50. Types 4 and 5 ask for confirmation in a
 * dialog whose Yes button hands off to DeviceCurtain2DialogListener. Any other type opens the
 * timer screen for the device.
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
 * The activity's deviceBean is read at tap time, not at construction, so a device assigned after
 * the listener is built is still used.
 */
public final class DeviceCurtain2ClickListener implements View.OnClickListener {
    public final int type;
    public final DeviceCurtain2Activity activity;

    public DeviceCurtain2ClickListener(DeviceCurtain2Activity deviceCurtain2Activity, int type) {
        this.type = type;
        this.activity = deviceCurtain2Activity;
    }

    @Override
    public final void onClick(View view) {
        // str stays null unless a deviceBean exists, so a missing device sends a null id.
        String str = null;
        int type = this.type;
        DeviceCurtain2Activity deviceCurtain2Activity = this.activity;
        switch (type) {
            // Each identifier gets its own null check on deviceBean. With no device, all five
            // identifiers are passed as null, and the command, animation and tint changes still go
            // ahead.
            case 0:
                DeviceCurtain2Activity.Companion companion = DeviceCurtain2Activity.Companion;
                SocketManager.CommandSender socketManager = SocketManager.CommandSender;
                DeviceBean deviceBean = deviceCurtain2Activity.deviceBean;
                String macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                DeviceBean deviceBean2 = deviceCurtain2Activity.deviceBean;
                String zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                DeviceBean deviceBean3 = deviceCurtain2Activity.deviceBean;
                String deviceType = deviceBean3 != null ? deviceBean3.getType() : null;
                DeviceBean deviceBean4 = deviceCurtain2Activity.deviceBean;
                String subnum = deviceBean4 != null ? deviceBean4.getSubnum() : null;
                DeviceBean deviceBean5 = deviceCurtain2Activity.deviceBean;
                if (deviceBean5 != null) {
                    str = deviceBean5.getId();
                }
                // The command is sent before the local position and status change, so the screen
                // updates whatever the device later reports.
                socketManager.sendSpecialCommand(macaddress, zj_type, deviceType, subnum, str, "F1");
                deviceCurtain2Activity.moveToPosition(0);
                VibrateUtils.INSTANCE.vibrate(deviceCurtain2Activity);
                DeviceBean deviceBean6 = deviceCurtain2Activity.deviceBean;
                if (deviceBean6 != null) {
                    // kgstatus is updated only when a deviceBean exists. Types 0, 1 and 3 store
                    // 01, 02 and 03 to match F1, F2 and F3.
                    deviceBean6.setKgstatus("01");
                }
                // After types 0, 1 and 3, exactly one of ivOpen, ivClose and ivStop is teal, and
                // the other two have their tint cleared.
                ImageView ivOpen = deviceCurtain2Activity.getBinding().ivOpen;
                ColorsHolder.COLORS.getClass();
                ivOpen.setImageTintList(ColorStateList.valueOf(Colors.TEAL));
                deviceCurtain2Activity.getBinding().ivClose.setImageTintList(null);
                deviceCurtain2Activity.getBinding().ivStop.setImageTintList(null);
                return;
            case 1:
                DeviceCurtain2Activity.Companion companion2 = DeviceCurtain2Activity.Companion;
                SocketManager.CommandSender socketManager2 = SocketManager.CommandSender;
                DeviceBean deviceBean7 = deviceCurtain2Activity.deviceBean;
                String macaddress2 = deviceBean7 != null ? deviceBean7.getMacaddress() : null;
                DeviceBean deviceBean8 = deviceCurtain2Activity.deviceBean;
                String zj_type2 = deviceBean8 != null ? deviceBean8.getZj_type() : null;
                DeviceBean deviceBean9 = deviceCurtain2Activity.deviceBean;
                String deviceType2 = deviceBean9 != null ? deviceBean9.getType() : null;
                DeviceBean deviceBean10 = deviceCurtain2Activity.deviceBean;
                String subnum2 = deviceBean10 != null ? deviceBean10.getSubnum() : null;
                DeviceBean deviceBean11 = deviceCurtain2Activity.deviceBean;
                if (deviceBean11 != null) {
                    str = deviceBean11.getId();
                }
                socketManager2.sendSpecialCommand(macaddress2, zj_type2, deviceType2, subnum2, str, "F2");
                // Type 1 mirrors type 0: F2 instead of F1, position 100 instead of 0, and ivClose
                // highlighted instead of ivOpen.
                deviceCurtain2Activity.moveToPosition(100);
                VibrateUtils.INSTANCE.vibrate(deviceCurtain2Activity);
                DeviceBean deviceBean12 = deviceCurtain2Activity.deviceBean;
                if (deviceBean12 != null) {
                    deviceBean12.setKgstatus("02");
                }
                deviceCurtain2Activity.getBinding().ivOpen.setImageTintList(null);
                ImageView ivClose = deviceCurtain2Activity.getBinding().ivClose;
                ColorsHolder.COLORS.getClass();
                ivClose.setImageTintList(ColorStateList.valueOf(Colors.TEAL));
                deviceCurtain2Activity.getBinding().ivStop.setImageTintList(null);
                return;
            case 2:
                DeviceCurtain2Activity.Companion companion3 = DeviceCurtain2Activity.Companion;
                SocketManager.CommandSender socketManager3 = SocketManager.CommandSender;
                DeviceBean deviceBean13 = deviceCurtain2Activity.deviceBean;
                String macaddress3 = deviceBean13 != null ? deviceBean13.getMacaddress() : null;
                DeviceBean deviceBean14 = deviceCurtain2Activity.deviceBean;
                String zj_type3 = deviceBean14 != null ? deviceBean14.getZj_type() : null;
                DeviceBean deviceBean15 = deviceCurtain2Activity.deviceBean;
                String deviceType3 = deviceBean15 != null ? deviceBean15.getType() : null;
                DeviceBean deviceBean16 = deviceCurtain2Activity.deviceBean;
                String subnum3 = deviceBean16 != null ? deviceBean16.getSubnum() : null;
                DeviceBean deviceBean17 = deviceCurtain2Activity.deviceBean;
                if (deviceBean17 != null) {
                    str = deviceBean17.getId();
                }
                // Type 2 uses sendCommandData with a full payload string instead of a short code.
                // It leaves kgstatus unchanged and clears only the open and close tints. ivStop
                // keeps its tint, so a teal stop icon from an earlier type 3 tap stays teal.
                socketManager3.sendCommandData(macaddress3, zj_type3, deviceType3, subnum3, str, "020201003200");
                deviceCurtain2Activity.moveToPosition(50);
                VibrateUtils.INSTANCE.vibrate(deviceCurtain2Activity);
                deviceCurtain2Activity.getBinding().ivOpen.setImageTintList(null);
                deviceCurtain2Activity.getBinding().ivClose.setImageTintList(null);
                return;
            case 3:
                DeviceCurtain2Activity.Companion companion4 = DeviceCurtain2Activity.Companion;
                SocketManager.CommandSender socketManager4 = SocketManager.CommandSender;
                DeviceBean deviceBean18 = deviceCurtain2Activity.deviceBean;
                String macaddress4 = deviceBean18 != null ? deviceBean18.getMacaddress() : null;
                DeviceBean deviceBean19 = deviceCurtain2Activity.deviceBean;
                String zj_type4 = deviceBean19 != null ? deviceBean19.getZj_type() : null;
                DeviceBean deviceBean20 = deviceCurtain2Activity.deviceBean;
                String deviceType4 = deviceBean20 != null ? deviceBean20.getType() : null;
                DeviceBean deviceBean21 = deviceCurtain2Activity.deviceBean;
                String subnum4 = deviceBean21 != null ? deviceBean21.getSubnum() : null;
                DeviceBean deviceBean22 = deviceCurtain2Activity.deviceBean;
                if (deviceBean22 != null) {
                    str = deviceBean22.getId();
                }
                socketManager4.sendSpecialCommand(macaddress4, zj_type4, deviceType4, subnum4, str, "F3");
                // Type 3 sets isSending instead of moving the curtain. Nothing in this listener
                // clears the flag again.
                deviceCurtain2Activity.isSending = true;
                VibrateUtils.INSTANCE.vibrate(deviceCurtain2Activity);
                DeviceBean deviceBean23 = deviceCurtain2Activity.deviceBean;
                if (deviceBean23 != null) {
                    deviceBean23.setKgstatus("03");
                }
                deviceCurtain2Activity.getBinding().ivOpen.setImageTintList(null);
                deviceCurtain2Activity.getBinding().ivClose.setImageTintList(null);
                ImageView ivStop = deviceCurtain2Activity.getBinding().ivStop;
                ColorsHolder.COLORS.getClass();
                ivStop.setImageTintList(ColorStateList.valueOf(Colors.TEAL));
                return;
            case 4:
                DeviceCurtain2Activity.Companion companion5 = DeviceCurtain2Activity.Companion;
                // The dialog cannot be cancelled, so the user must choose Yes or Cancel. Yes
                // passes type 0 to DeviceCurtain2DialogListener, and Cancel goes to
                // NoOpDialogClickListener(10).
                new MaterialAlertDialogBuilder(deviceCurtain2Activity).setCancelable(false).setTitle(deviceCurtain2Activity.getString(R.string.tip))
                        .setMessage(R.string.curtain_exe_stroke_check)
                        .setPositiveButton(deviceCurtain2Activity.getString(R.string.is_yes), new DeviceCurtain2DialogListener(deviceCurtain2Activity, 0))
                        .setNegativeButton(deviceCurtain2Activity.getString(R.string.is_cancel), new NoOpDialogClickListener(10)).create().show();
                return;
            case 5:
                DeviceCurtain2Activity.Companion companion6 = DeviceCurtain2Activity.Companion;
                // Same dialog as type 4 with the stroke-reverse message; its Yes button passes
                // type 1, which the dialog listener's default branch handles.
                new MaterialAlertDialogBuilder(deviceCurtain2Activity).setCancelable(false).setTitle(deviceCurtain2Activity.getString(R.string.tip))
                        .setMessage(R.string.curtain_exe_stroke_reverse)
                        .setPositiveButton(deviceCurtain2Activity.getString(R.string.is_yes), new DeviceCurtain2DialogListener(deviceCurtain2Activity, 1))
                        .setNegativeButton(deviceCurtain2Activity.getString(R.string.is_cancel), new NoOpDialogClickListener(10)).create().show();
                return;
            default:
                DeviceCurtain2Activity.Companion companion7 = DeviceCurtain2Activity.Companion;
                // Any type above 5, or a negative one, opens TimeSettingActivity with deviceBean
                // as it is now, which may be null.
                TimeSettingActivity.Launcher launcher = TimeSettingActivity.Launcher;
                DeviceBean deviceBean24 = deviceCurtain2Activity.deviceBean;
                launcher.getClass();
                TimeSettingActivity.Launcher.start(deviceCurtain2Activity, deviceBean24);
                return;
        }
    }
}
