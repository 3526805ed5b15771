/*
 * Links the brightness seek bar on the light screen to the device. While the user drags, only the
 * label changes. On release, command 08 goes out with the new value. If the device's last protocol
 * report matches its subnum, the report's data string is edited and sent; otherwise the converted
 * value is sent by itself.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;
import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class DeviceLightSeekBarListener implements OnSeekChangeListener {
    public final DeviceLightActivity activity;

    public DeviceLightSeekBarListener(DeviceLightActivity deviceLightActivity) {
        this.activity = deviceLightActivity;
    }

    @Override
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        if (tickSeekBarEvent != null) {
            // Only the tvBrightness label changes while dragging; nothing is sent until the touch
            // ends.
            CameraV2Helpers.setTextWithPrefix(tickSeekBarEvent.progress, "%", this.activity.getBinding().tvBrightness);
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        String macaddress;
        ProtocolBean protocolBean;
        DeviceLightActivity deviceLightActivity = this.activity;
        DeviceBean deviceBean = deviceLightActivity.deviceBean;
        if (deviceBean != null) {
            protocolBean = deviceBean.getProtocolBean();
        } else {
            protocolBean = null;
        }
        // Reuse the last reported payload only when it belongs to this sub-device.
        if (protocolBean != null && kotlin.text.StringsKt.equals(protocolBean.getOrder_number(), deviceLightActivity.deviceBean != null ? deviceLightActivity.deviceBean.getSubnum() : null, false)) {
            String data = protocolBean.getData();
            // A matching report shorter than 18 characters sends nothing at all, and the fallback
            // below is not used either.
            if (data != null && data.length() >= 18) {
                // The control header that the home tile's bar (DeviceBrightnessListener) puts on the report; the brightness stays at 16..18.
                String payload = kotlin.text.StringsKt.replaceRange(kotlin.text.StringsKt.replaceRange(data, 0, 8, "02020100").toString(), 16, 18, AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress())).toString();
                SocketManager.CommandSender commandSender = SocketManager.sender;
                DeviceBean deviceBean2 = deviceLightActivity.deviceBean;
                String id = null;
                if (deviceBean2 != null) {
                    macaddress = deviceBean2.getMacaddress();
                } else {
                    macaddress = null;
                }
                DeviceBean deviceBean3 = deviceLightActivity.deviceBean;
                String zj_type = deviceBean3 != null ? deviceBean3.getZj_type() : null;
                DeviceBean deviceBean4 = deviceLightActivity.deviceBean;
                String subnum = deviceBean4 != null ? deviceBean4.getSubnum() : null;
                DeviceBean deviceBean5 = deviceLightActivity.deviceBean;
                if (deviceBean5 != null) {
                    id = deviceBean5.getId();
                }
                // This branch can only be reached when deviceBean was non-null at the start of the
                // method, because protocolBean comes from it.
                commandSender.sendCommand08(macaddress, zj_type, subnum, id, payload);
                return;
            }
            return;
        }
        // With no report of its own, the brightness goes alone, as the dim and brighten keys send it.
        String payload2 = AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress());
        SocketManager.CommandSender commandSender2 = SocketManager.sender;
        DeviceBean deviceBean6 = deviceLightActivity.deviceBean;
        String id2 = null;
        if (deviceBean6 != null) {
            macaddress = deviceBean6.getMacaddress();
        } else {
            macaddress = null;
        }
        DeviceBean deviceBean7 = deviceLightActivity.deviceBean;
        String zj_type2 = deviceBean7 != null ? deviceBean7.getZj_type() : null;
        DeviceBean deviceBean8 = deviceLightActivity.deviceBean;
        String subnum2 = deviceBean8 != null ? deviceBean8.getSubnum() : null;
        DeviceBean deviceBean9 = deviceLightActivity.deviceBean;
        if (deviceBean9 != null) {
            id2 = deviceBean9.getId();
        }
        commandSender2.sendCommand08(macaddress, zj_type2, subnum2, id2, payload2);
    }

    /**
     * Nothing happens when a drag starts; all sending waits for the release.
     */
    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
