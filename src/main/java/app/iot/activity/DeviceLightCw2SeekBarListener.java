/*
 * Handles the two seek bars of DeviceLightCw2Activity, with mode telling them apart. While a bar
 * is dragged, the progress is written with a percent sign through
 * CameraV2Helpers.setTextWithPrefix. The non-zero mode also sets a background colour from
 * colorTempToColor. On release, the device's stored ProtocolBean data is rewritten and sent with
 * sendCommand. Its first six characters become "020501" and the progress, as hex, replaces a
 * two-character slot (16..18 for mode 0, 14..16 otherwise). The new string is written back into
 * the bean, so the next release edits the already-updated command.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.socks.library.KLog;
import com.warkiz.tickseekbar.TickSeekBar;

import ipcamera.util.CameraV2Helpers;
import kotlin.text.StringsKt;
import zhy.iot.AppLinkUtils;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class DeviceLightCw2SeekBarListener implements OnSeekChangeListener {
    /**
     * 0 selects the first bar's text and 16..18 slot; any other value selects the colour bar and
     * the 14..16 slot.
     */
    public final int mode;

    public final DeviceLightCw2Activity activity;

    public DeviceLightCw2SeekBarListener(DeviceLightCw2Activity deviceLightCw2Activity, int i) {
        this.mode = i;
        this.activity = deviceLightCw2Activity;
    }

    @Override
    public final void onSeeking(SeekParams tickSeekBarEvent) {
        // A null event is ignored in both modes.
        switch (this.mode) {
            case 0:
                if (tickSeekBarEvent != null) {
                    int i = tickSeekBarEvent.progress;
                    CameraV2Helpers.setTextWithPrefix(i, "%", this.activity.getBinding().E);
                    return;
                }
                return;
            default:
                if (tickSeekBarEvent != null) {
                    int i2 = tickSeekBarEvent.progress;
                    DeviceLightCw2Activity deviceLightCw2Activity = this.activity;
                    CameraV2Helpers.setTextWithPrefix(i2, "%", deviceLightCw2Activity.getBinding().D);
                    // The colour is recomputed from the same progress on every seeking event, so
                    // it follows the drag live.
                    deviceLightCw2Activity.getBinding().q.setBackgroundColor(deviceLightCw2Activity.colorTempToColor(tickSeekBarEvent.progress));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
        int i = this.mode;
        ProtocolBean protocolBean = null;
        DeviceLightCw2Activity deviceLightCw2Activity = this.activity;
        switch (i) {
            case 0:
                DeviceBean deviceBean = deviceLightCw2Activity.deviceBean;
                ProtocolBean protocolBeanData = deviceBean != null ? deviceBean.getProtocolBean() : null;
                DeviceBean deviceBean2 = deviceLightCw2Activity.deviceBean;
                if (deviceBean2 != null) {
                    protocolBean = deviceBean2.getProtocolBean();
                }
                // Logs the stored data as it was before this release rewrites it.
                KLog.e("IotApp", protocolBean != null ? protocolBean.getData() : null);
                if (protocolBeanData != null) {
                    String data = protocolBeanData.getData();
                    // Shorter data is left untouched and nothing is sent; replaceRange up to index
                    // 18 would otherwise throw on it.
                    if (data != null && data.length() >= 18) {
                        // set the command header and write the progress as hex into chars 16..18
                        String string = StringsKt.replaceRange(StringsKt.replaceRange(data, 0, 6, "020501").toString(), 16, 18, AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress())).toString();
                        DeviceLightCw2Activity.Companion launcher = DeviceLightCw2Activity.Companion;
                        deviceLightCw2Activity.sendCommand(string);
                        // Writing back keeps the bean in step with what the device was last sent.
                        protocolBeanData.setData(string);
                    }
                }
                break;
            default:
                DeviceBean deviceBean3 = deviceLightCw2Activity.deviceBean;
                if (deviceBean3 != null) {
                    protocolBean = deviceBean3.getProtocolBean();
                }
                if (protocolBean != null) {
                    String data2 = protocolBean.getData();
                    // Needs at least 16 characters, because this branch replaces 14..16.
                    if (data2 != null && data2.length() >= 16) {
                        // set the command header and write the progress as hex into chars 14..16
                        String string2 = StringsKt.replaceRange(StringsKt.replaceRange(data2, 0, 6, "020501").toString(), 14, 16, AppLinkUtils.toHexByteUpper(tickSeekBar.getProgress())).toString();
                        DeviceLightCw2Activity.Companion launcher2 = DeviceLightCw2Activity.Companion;
                        deviceLightCw2Activity.sendCommand(string2);
                        protocolBean.setData(string2);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
