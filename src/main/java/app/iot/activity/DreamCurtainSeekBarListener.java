/*
 * Drives the curtain from its tick seek bar. While dragging, only the percent label changes. When
 * the touch ends, the final position is put into a hex command and sent over SocketManager, the
 * activity's curtain state is updated, and the phone vibrates. The command is built from the
 * device's last protocol report when that report belongs to this sub-device. Otherwise it is built
 * from a fixed frame.
 */
package app.iot.activity;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.utils.VibrateUtils;
import com.warkiz.tickseekbar.TickSeekBar;

import kotlin.text.StringsKt;

import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ProtocolBean;

public final class DreamCurtainSeekBarListener implements OnSeekChangeListener {
  public final DeviceDreamCurtainActivity activity;

  public DreamCurtainSeekBarListener(DeviceDreamCurtainActivity deviceDreamCurtainActivity) {
    this.activity = deviceDreamCurtainActivity;
  }

  @Override
  public final void onSeeking(SeekParams seekInfo) {
    // No command goes out during the drag; only the label follows the progress, and a null
    // seekInfo is ignored.
    if (seekInfo != null) {
      ipcamera.util.CameraV2Helpers.setTextWithPrefix(seekInfo.progress, "%",
          this.activity.getBinding().tvPercent);
    }
  }

  @Override
  public final void onStopTrackingTouch(TickSeekBar tickSeekBar) {
    DeviceBean deviceBean = this.activity.deviceBean;
    ProtocolBean protocolBean = deviceBean != null ? deviceBean.getProtocolBean() : null;
    if (protocolBean != null) {
      String orderNumber = protocolBean.getOrder_number();
      DeviceBean deviceBean1 = this.activity.deviceBean;
      // The report is used only if its order number matches the sub-device number exactly, with
      // case counted. Under Kotlin's equals, two nulls also count as a match.
      if (StringsKt.equals(orderNumber, deviceBean1 != null ? deviceBean1.getSubnum() : null, false)) {
        String data = protocolBean.getData();
        // A report shorter than 18 characters ends the method at once: nothing is sent, and there
        // is no fallback to the fixed frame below.
        if (data == null || data.length() < 18) {
          return;
        }
        // The report's first nine bytes give way to the frame that the slats' bar sends (DreamCurtainSeekListener).
        String frame = StringsKt.replaceRange(data, 0, 18, "020501000000000000").toString();
        int value = Integer.valueOf(tickSeekBar.getProgress());
        // Progress goes in as hex at positions 8-10
        String command = StringsKt.replaceRange(frame, 8, 10, AppLinkUtils.toHexByteUpper(value)).toString();
        SocketManager.CommandSender commandSender = SocketManager.sender;
        DeviceBean deviceBean2 = this.activity.deviceBean;
        String macaddress = deviceBean2 != null ? deviceBean2.getMacaddress() : null;
        DeviceBean deviceBean3 = this.activity.deviceBean;
        String zjType = deviceBean3 != null ? deviceBean3.getZj_type() : null;
        DeviceBean deviceBean4 = this.activity.deviceBean;
        String type = deviceBean4 != null ? deviceBean4.getType() : null;
        DeviceBean deviceBean5 = this.activity.deviceBean;
        String subnum = deviceBean5 != null ? deviceBean5.getSubnum() : null;
        DeviceBean deviceBean6 = this.activity.deviceBean;
        commandSender.sendDataCommand(macaddress, zjType, type, subnum, deviceBean6 != null ? deviceBean6.getId() : null, command);
        DeviceDreamCurtainActivity.Companion companion = DeviceDreamCurtainActivity.Companion;
        // The activity is updated only after the command is sent, so its view shows the position
        // just requested.
        this.activity.runCurtainCommand(value);
        DeviceDreamCurtainActivity deviceDreamCurtainActivity = this.activity;
        VibrateUtils.INSTANCE.vibrate(deviceDreamCurtainActivity);
        return;
      }
    }
    // This path runs when there is no DeviceBean, no protocol report, or a report for another
    // sub-device.
    int value2 = Integer.valueOf(tickSeekBar.getProgress());
    // With no report of its own, the position goes in the frame that the slats' bar sends (DreamCurtainSeekListener).
    String command2 = StringsKt.replaceRange("020501000000000000", 8, 10, AppLinkUtils.toHexByteUpper(value2)).toString();
    SocketManager.CommandSender commandSender2 = SocketManager.sender;
    DeviceBean deviceBean7 = this.activity.deviceBean;
    String macaddress2 = deviceBean7 != null ? deviceBean7.getMacaddress() : null;
    DeviceBean deviceBean8 = this.activity.deviceBean;
    String zjType2 = deviceBean8 != null ? deviceBean8.getZj_type() : null;
    DeviceBean deviceBean9 = this.activity.deviceBean;
    String type2 = deviceBean9 != null ? deviceBean9.getType() : null;
    DeviceBean deviceBean10 = this.activity.deviceBean;
    String subnum2 = deviceBean10 != null ? deviceBean10.getSubnum() : null;
    DeviceBean deviceBean11 = this.activity.deviceBean;
    commandSender2.sendDataCommand(macaddress2, zjType2, type2, subnum2, deviceBean11 != null ? deviceBean11.getId() : null, command2);
    DeviceDreamCurtainActivity.Companion companion2 = DeviceDreamCurtainActivity.Companion;
    this.activity.runCurtainCommand(value2);
    DeviceDreamCurtainActivity deviceDreamCurtainActivity2 = this.activity;
    VibrateUtils.INSTANCE.vibrate(deviceDreamCurtainActivity2);
  }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
