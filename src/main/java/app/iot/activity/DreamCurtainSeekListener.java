/*
 * Ties a tick seek bar to a curtain device. While the bar is dragged it only updates the progress
 * label. When the drag ends it builds an 18-character command with the progress written at
 * characters 12 and 13. It sends that command over SocketManager with the device's address, types,
 * sub-number and id, then vibrates. Which command template is used depends on whether the device's
 * protocol data matches its sub-number.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.utils.VibrateUtils;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;


import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class DreamCurtainSeekListener implements OnSeekChangeListener {
    public final DeviceDreamCurtainActivity activity;

    public DreamCurtainSeekListener(DeviceDreamCurtainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeeking(SeekParams event) {
        // A null event is ignored, so the label keeps its last value.
        if (event != null) {
            CameraV2Helpers.setTextWithPrefix(event.progress, "%",
                    this.activity.getBinding().progressText);
        }
    }

    /**
     * The device fields are read afresh from the activity for each argument. If deviceBean is
     * null, every argument sent is null.
     */
    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
        DeviceCommonActivity commonActivity = this.activity;
        DeviceBean deviceBean = commonActivity.deviceBean;
        ProtocolBean protocolBean;
        if (deviceBean != null) {
            protocolBean = deviceBean.getProtocolBean();
        } else {
            protocolBean = null;
        }

        // The stored protocol data is reused only when there is a protocol bean whose order number
        // equals the device sub-number, compared case-sensitively. Otherwise control drops to the
        // plain template below.
        if (protocolBean != null) {
            String orderNumber = protocolBean.getOrder_number();
            DeviceBean current = commonActivity.deviceBean;
            if (kotlin.text.StringsKt.equals(orderNumber, current != null ? current.getSubnum() : null, false)) {
                String data = protocolBean.getData();
                // If data is null or shorter than 18 characters, the method returns at once with
                // no command sent and no vibration. The fallback template is not used in that
                // case.
                if (data == null || data.length() < 18) {
                    return;
                }

                // characters 12..14 of the command carry the seek bar progress
                String command = kotlin.text.StringsKt.replaceRange(kotlin.text.StringsKt.replaceRange(data, 0, 18, "020501000000000000").toString(), 12, 14,
                        AppLinkUtils.toHexByteUpper(Integer.valueOf(seekBar.getProgress()))).toString();
                // Only the first 18 characters of data are overwritten, so any characters after
                // index 17 are kept: data of 22 characters sends 22.
                SocketManager.CommandSender sender = SocketManager.sender;
                DeviceBean macBean = commonActivity.deviceBean;
                String macAddress = macBean != null ? macBean.getMacaddress() : null;
                DeviceBean zjTypeBean = commonActivity.deviceBean;
                String zjType = zjTypeBean != null ? zjTypeBean.getZj_type() : null;
                DeviceBean typeBean = commonActivity.deviceBean;
                String type = typeBean != null ? typeBean.getType() : null;
                DeviceBean subnumBean = commonActivity.deviceBean;
                String subnum = subnumBean != null ? subnumBean.getSubnum() : null;
                DeviceBean idBean = commonActivity.deviceBean;
                sender.sendDataCommand(macAddress, zjType, type, subnum, idBean != null ? idBean.getId() : null, command);
                // Vibration follows the send call on both paths, so it happens even though nothing
                // here checks whether the send worked.
                VibrateUtils.INSTANCE.vibrate(commonActivity);
                return;
            }
        }

        // Reached with no device, no protocol bean or a sub-number mismatch. If the helper returns
        // "32", the command is "020501000000320000". replaceRange swaps exactly indexes 12 and 13,
        // so the length stays 18 only when the helper returns two characters.
        String command = kotlin.text.StringsKt.replaceRange("020501000000000000", 12, 14,
                AppLinkUtils.toHexByteUpper(Integer.valueOf(seekBar.getProgress()))).toString();
        SocketManager.CommandSender sender = SocketManager.sender;
        DeviceBean macBean = commonActivity.deviceBean;
        String macAddress = macBean != null ? macBean.getMacaddress() : null;
        DeviceBean zjTypeBean = commonActivity.deviceBean;
        String zjType = zjTypeBean != null ? zjTypeBean.getZj_type() : null;
        DeviceBean typeBean = commonActivity.deviceBean;
        String type = typeBean != null ? typeBean.getType() : null;
        DeviceBean subnumBean = commonActivity.deviceBean;
        String subnum = subnumBean != null ? subnumBean.getSubnum() : null;
        DeviceBean idBean = commonActivity.deviceBean;
        sender.sendDataCommand(macAddress, zjType, type, subnum, idBean != null ? idBean.getId() : null, command);
        VibrateUtils.INSTANCE.vibrate(commonActivity);
    }

    /**
     * Nothing is needed when a drag starts; sending waits for the touch to end.
     */
    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
