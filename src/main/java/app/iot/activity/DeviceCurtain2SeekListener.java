/*
 * Turns a curtain seek bar into position commands. While the thumb is dragged, onSeeking only
 * updates the percentage label. On release, onStopTrackingTouch inverts the progress and builds a
 * hex command. It sends the command through SocketManager.sender with the device's address, types,
 * sub-number and id, then moves the on-screen curtain and vibrates. The command starts from the
 * last reported protocol data when that data belongs to this sub-device, and from a fixed
 * 12-character template otherwise.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.utils.VibrateUtils;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;
import kotlin.text.StringsKt;
import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class DeviceCurtain2SeekListener implements OnSeekChangeListener {
    /**
     * The activity's deviceBean is read again on every release, so a replaced bean is used by the
     * next command.
     */
    public final DeviceCurtain2Activity activity;

    public DeviceCurtain2SeekListener(DeviceCurtain2Activity deviceCurtain2Activity) {
        this.activity = deviceCurtain2Activity;
    }

    @Override
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        if (tickSeekBarEvent != null) {
            // Null events are skipped, and the label shows the raw progress rather than the
            // inverted value sent to the device.
            CameraV2Helpers.setTextWithSuffix(tickSeekBarEvent.progress, "%", this.activity.getBinding().n);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        DeviceCurtain2Activity deviceCurtain2Activity = this.activity;
        DeviceBean deviceBean = deviceCurtain2Activity.deviceBean;
        String str = null;
        // If the device or its protocol data is missing, execution falls through to the template
        // path below.
        ProtocolBean protocolBean2 = deviceBean != null ? deviceBean.getProtocolBean() : null;
        if (protocolBean2 != null) {
            DeviceBean deviceBean1 = deviceCurtain2Activity.deviceBean;
            // Reuse the last reported data only when it belongs to this sub-device
            if (StringsKt.equals(protocolBean2.getOrder_number(), deviceBean1 != null ? deviceBean1.getSubnum() : null, false)) {
                String data = protocolBean2.getData();
                // Data shorter than 12 characters ends the whole release: nothing is sent, the
                // curtain does not move, there is no vibration, and the template path is not
                // tried.
                if (data == null || data.length() < 12) {
                    return;
                }
                // Only the first 12 characters are overwritten with the template. Anything after
                // them in the reported data is kept and sent along.
                String replaceRange = StringsKt.replaceRange(data, 0, 12, "020201000000").toString();
                // The bar and the device count in opposite directions. Progress 30 gives i = 70,
                // which is both encoded into the command and passed to moveToPosition.
                int i = 100 - tickSeekBar.getProgress();
                // Characters 8 and 9 (end index 10 is exclusive) receive the value of
                // toHexByteUpper(i). For i = 70, the result is "02020100" followed by
                // toHexByteUpper(70) and then the rest after index 10.
                String sb = StringsKt.replaceRange(replaceRange, 8, 10, AppLinkUtils.toHexByteUpper(i)).toString();
                SocketManager.CommandSender sender = SocketManager.sender;
                DeviceBean deviceBean2 = deviceCurtain2Activity.deviceBean;
                String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
                DeviceBean deviceBean3 = deviceCurtain2Activity.deviceBean;
                String zj_type = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = deviceCurtain2Activity.deviceBean;
                String type = deviceBean4 != null ? deviceBean4.getType() : null;
                DeviceBean deviceBean5 = deviceCurtain2Activity.deviceBean;
                String subnum2 = deviceBean5 != null ? deviceBean5.getSubnum() : null;
                DeviceBean deviceBean6 = deviceCurtain2Activity.deviceBean;
                // The command goes out before the on-screen curtain moves and the phone vibrates.
                sender.sendCommandData(macaddress, zj_type, type, subnum2, deviceBean6 != null ? deviceBean6.getId() : str, sb);
                DeviceCurtain2Activity.Companion companion = DeviceCurtain2Activity.Companion;
                deviceCurtain2Activity.moveToPosition(i);
                VibrateUtils.INSTANCE.vibrate(deviceCurtain2Activity);
                return;
            }
        }
        // This path uses the same inversion, but the command is only the template with the
        // position field filled, so no earlier device state is carried over.
        int i = 100 - tickSeekBar.getProgress();
        String command = StringsKt.replaceRange("020201000000", 8, 10, AppLinkUtils.toHexByteUpper(i)).toString();
        SocketManager.CommandSender sender = SocketManager.sender;
        DeviceBean deviceBean7 = deviceCurtain2Activity.deviceBean;
        String macaddress = deviceBean7 != null ? deviceBean7.getMacaddress() : null;
        DeviceBean deviceBean8 = deviceCurtain2Activity.deviceBean;
        String zj_type = deviceBean8 != null ? deviceBean8.getZj_type() : null;
        DeviceBean deviceBean9 = deviceCurtain2Activity.deviceBean;
        String type = deviceBean9 != null ? deviceBean9.getType() : null;
        DeviceBean deviceBean10 = deviceCurtain2Activity.deviceBean;
        String subnum = deviceBean10 != null ? deviceBean10.getSubnum() : null;
        DeviceBean deviceBean11 = deviceCurtain2Activity.deviceBean;
        // If there is no deviceBean, every routing argument is null and is still passed to
        // sendCommandData.
        sender.sendCommandData(macaddress, zj_type, type, subnum, deviceBean11 != null ? deviceBean11.getId() : str, command);
        DeviceCurtain2Activity.Companion companion = DeviceCurtain2Activity.Companion;
        deviceCurtain2Activity.moveToPosition(i);
        VibrateUtils.INSTANCE.vibrate(deviceCurtain2Activity);
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
