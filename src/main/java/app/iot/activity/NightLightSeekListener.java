/*
 * Drives two seek bars on the night-light screen. Mode 0 updates label y while dragging. Any other
 * mode updates label x and also colours view l through temperatureToColor. On release, each mode
 * logs the reported protocol data. When that data has at least 18 characters, the mode sends a
 * fixed hex frame through sendCommand with toHexByteUpper(progress) inserted. Mode 0 inserts the
 * progress after a 16-character prefix, and the other mode inserts it after a 14-character prefix.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.socks.library.KLog;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;
import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class NightLightSeekListener implements OnSeekChangeListener {
    /**
     * 0 selects the first bar and label y. Every other value selects the second bar, with label x
     * and the colour swatch.
     */
    public final int mode;
    public final DeviceNightLightActivity activity;

    public NightLightSeekListener(DeviceNightLightActivity deviceNightLightActivity, int i) {
        this.mode = i;
        this.activity = deviceNightLightActivity;
    }

    @Override
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        switch (this.mode) {
            case 0:
                if (tickSeekBarEvent != null) {
                    // Null events leave the label unchanged.
                    CameraV2Helpers.setTextWithSuffix(tickSeekBarEvent.progress, "%", this.activity.getBinding().y);
                    return;
                }
                return;
            default:
                if (tickSeekBarEvent != null) {
                    int i = tickSeekBarEvent.progress;
                    DeviceNightLightActivity deviceNightLightActivity = this.activity;
                    CameraV2Helpers.setTextWithSuffix(i, "%", deviceNightLightActivity.getBinding().x);
                    // The colour is recomputed on every seeking event, so the swatch follows the
                    // drag rather than waiting for release.
                    int temperatureToColor = deviceNightLightActivity.temperatureToColor(tickSeekBarEvent.progress);
                    deviceNightLightActivity.getBinding().l.setBackgroundColor(temperatureToColor);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        DeviceNightLightActivity deviceNightLightActivity = this.activity;
        String protocolData = null;
        switch (this.mode) {
            case 0: {
                DeviceBean deviceBean = deviceNightLightActivity.deviceBean;
                ProtocolBean protocolBean = deviceBean != null ? deviceBean.getProtocolBean() : null;
                DeviceBean deviceBean2 = deviceNightLightActivity.deviceBean;
                if (deviceBean2 != null) {
                    ProtocolBean protocolBean2 = deviceBean2.getProtocolBean();
                    if (protocolBean2 != null) {
                        protocolData = protocolBean2.getData();
                    }
                }
                // The data is logged before any check, so a null value is logged too.
                KLog.e("zhyApp", protocolData);
                if (protocolBean != null) {
                    String data = protocolBean.getData();
                    // Only the length of the reported data is checked. Its content is not copied
                    // into the command.
                    if (data != null && data.length() >= 18) {
                        // For progress 50, the value toHexByteUpper(50) is placed between
                        // "02050100EEEE00EE" and "EEEEEE00F2".
                        String str = android.support.v4.media.ExpressionHelpers.concatThreeStrings("02050100EEEE00EE",
                                AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress()), "EEEEEE00F2");
                        DeviceNightLightActivity.Companion companion = DeviceNightLightActivity.Companion;
                        deviceNightLightActivity.sendCommand(str);
                    }
                }
                return;
            }
            default: {
                DeviceBean deviceBean3 = deviceNightLightActivity.deviceBean;
                ProtocolBean protocolBean4 = deviceBean3 != null ? deviceBean3.getProtocolBean() : null;
                DeviceBean deviceBean4 = deviceNightLightActivity.deviceBean;
                if (deviceBean4 != null) {
                    ProtocolBean protocolBean5 = deviceBean4.getProtocolBean();
                    if (protocolBean5 != null) {
                        protocolData = protocolBean5.getData();
                    }
                }
                KLog.e("zhyApp", protocolData);
                if (protocolBean4 != null) {
                    String data2 = protocolBean4.getData();
                    if (data2 != null && data2.length() >= 18) {
                        // The prefix here is two characters shorter than in mode 0, so the value
                        // lands one slot earlier, and the suffix gains "EE".
                        String str2 = android.support.v4.media.ExpressionHelpers.concatThreeStrings("02050100EEEE00",
                                AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress()), "EEEEEEEE00F2");
                        DeviceNightLightActivity.Companion companion2 = DeviceNightLightActivity.Companion;
                        deviceNightLightActivity.sendCommand(str2);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
