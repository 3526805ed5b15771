/*
 * Sends a level command when the user releases a tick seek bar, using the bar's progress plus 11.
 * If a protocol bean's order number matches the item's sub number, the bean data's first 8
 * characters are replaced with a fixed prefix and the host type comes from the bean. Otherwise a
 * fixed template is used, along with the item's own type and sub number.
 */
package app.ui.listener;

import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.TickSeekBar;

import kotlin.text.StringsKt;
import zhy.iot.AppLinkUtils;
import zhy.iot.SocketManager;
import zhy.iot.adapter.DeviceItem;
import zhy.iot.bean.ProtocolBean;

/**
 * @Describe: 设备等级滑动监听，等级值为进度值加11
 */
public final class DeviceLevelListener implements OnSeekChangeListener{

    public final DeviceItem item;

    public DeviceLevelListener(DeviceItem item) {
        this.item = item;
    }

    @Override
    public void onSeeking(SeekParams value) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        ProtocolBean protocolBean = item.t.getProtocolBean();
        if (protocolBean != null && StringsKt.equals(protocolBean.getOrder_number(),item.t.getSubnum(),false)){
              String protocolBeanData = protocolBean.getData();
              String parameterData = protocolBeanData != null ? StringsKt.replaceRange(protocolBeanData, 0, 8, "02020100").toString() : null;
              // Example: progress 0 gives 11 and progress 50 gives 61, and that value fills
              // characters 16 to 18 of the command.
              int progress = seekBar.getProgress() + 11;
              item.t.setBrightness(AppLinkUtils.toHexByteUpper(progress));
              String command;
              if (parameterData != null){
                  command = StringsKt.replaceRange(parameterData, 16, 18, AppLinkUtils.toHexByteUpper(progress)).toString();
              }else {
                  command = null;
              }
              // If the bean data is null, nothing is sent, but the brightness field has already
              // been updated.
              if (command != null){
                  SocketManager.sender.sendLevelCommand(item.t.getMacaddress(), protocolBean.getHost_type(),
                          protocolBean.getOrder_number(),item.t.getId(),command);
              }

        }else {
            String parameterData = "02020100FF0000000000";
            int progress = seekBar.getProgress() + 11;
            // Unlike the brightness listener's fallback, this path also stores the value on the
            // item.
            item.t.setBrightness(AppLinkUtils.toHexByteUpper(progress));
            String command = StringsKt.replaceRange(parameterData, 16, 18, AppLinkUtils.toHexByteUpper(progress)).toString();
            SocketManager.sender.sendLevelCommand(item.t.getMacaddress(),item.t.getZj_type(), item.t.getSubnum(),item.t.getId(),command);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
