/*
 * Turns drags on the RGB light's brightness seek bar into a device command. While the user drags,
 * onSeeking only shows the value with a percent sign in tvProgress. When the finger lifts,
 * onStopTrackingTouch builds a hex payload and sends it through SocketManager.sender.sendCommand09
 * with the device's MAC, zj type, subnum and id. The payload reuses the device's stored protocol
 * data when its order number matches the subnum, and otherwise starts from a fixed default string.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;
import kotlin.text.StringsKt;
import zhy.iot.SocketManager;
import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class LightRgbProgressListener implements OnSeekChangeListener {
    public final DeviceLightRGBActivity activity;

    public LightRgbProgressListener(DeviceLightRGBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams tickSeekBarEvent) {
        // A null event is ignored, so the label keeps its last value.
        if (tickSeekBarEvent != null) {
            CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "%", activity.getBinding().tvProgress);
        }
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        String str = null;
        DeviceBean deviceBean = activity.deviceBean;
        ProtocolBean pt = deviceBean != null ? deviceBean.getProtocolBean() : null;
        // The match is case-sensitive (ignoreCase false), and Kotlin's null-aware equals treats
        // two nulls as equal, so a protocol with no order number matches a device with no subnum.
        if (pt != null && kotlin.text.StringsKt.equals(pt.getOrder_number(), activity.deviceBean != null ? activity.deviceBean.getSubnum() : null, false)) {
            String data = pt.getData();
            // Stored protocol data too short to patch: send nothing
            if (data == null || data.length() < 18) {
                return;
            }
            String hexBrightness = AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress());
            // Two edits on the stored string: the first eight characters are overwritten with a
            // fixed prefix, then characters 16 and 17 with the brightness hex; the length check
            // above keeps the second range inside the string.
            String str0 = StringsKt.replaceRange(StringsKt.replaceRange(data, 0, 8, "02020100").toString(), 16, 18, hexBrightness).toString();
            SocketManager.CommandSender commandSender = SocketManager.sender;
            String mac = activity.deviceBean != null ? activity.deviceBean.getMacaddress() : null;
            String zj = activity.deviceBean != null ? activity.deviceBean.getZj_type() : null;
            String subnum = activity.deviceBean != null ? activity.deviceBean.getSubnum() : null;
            if (activity.deviceBean != null) {
                str = activity.deviceBean.getId();
            }
            // A null deviceBean does not stop the send; mac, zj type, subnum and id are then all
            // passed as null.
            commandSender.sendCommand09(
                mac,
                zj,
                subnum,
                str,
                str0
            );
            return;
        }
        //默认协议调光
        String str0 = "02020100FF0000000000";
        String hexBrightness = AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress());
        // Only offsets 16–17 of the twenty-character default change with the brightness; the rest
        // stays fixed.
        String str1 = StringsKt.replaceRange(str0, 16, 18, hexBrightness).toString();
        SocketManager.CommandSender commandSender = SocketManager.sender;
        String mac = activity.deviceBean != null ? activity.deviceBean.getMacaddress() : null;
        String zj = activity.deviceBean != null ? activity.deviceBean.getZj_type() : null;
        String subnum = activity.deviceBean != null ? activity.deviceBean.getSubnum() : null;
        if (activity.deviceBean != null) {
            str = activity.deviceBean.getId();
        }
        commandSender.sendCommand09(
            mac,
            zj,
            subnum,
            str,
            str1
        );
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
