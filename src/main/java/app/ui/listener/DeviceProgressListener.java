/*
 * Sends an inverted progress value for one device when the user releases a tick seek bar. The
 * value is 100 minus the bar's progress and is stored on the item as jindu first. It is then
 * written into characters 8 to 10 of a command built either from the matching protocol bean's data
 * or from a fixed 12-character template.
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
 * @Describe: 控制设备进度滑动回调，进度值取反后下发
 */
public final class DeviceProgressListener implements OnSeekChangeListener{

    public final DeviceItem item;

    public DeviceProgressListener(DeviceItem item) {
        this.item = item;
    }

    @Override
    public void onSeeking(SeekParams value) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        ProtocolBean protocolBean = item.t.getProtocolBean();
        // Example: progress 30 gives 70, and progress 0 gives 100.
        int value = 100-seekBar.getProgress();
        item.t.setJindu(AppLinkUtils.toHexByteUpper(value));
        if (protocolBean != null && StringsKt.equals(protocolBean.getOrder_number(),item.t.getSubnum(),false)){
           String protocolBeanData = protocolBean.getData();
           // Only the first 12 characters of the bean data are overwritten; anything after them is
           // kept and sent.
           String parameterData = protocolBeanData != null ? StringsKt.replaceRange(protocolBeanData, 0, 12, "020201000000").toString() : null;
           String command = parameterData != null ? StringsKt.replaceRange(parameterData, 8, 10, AppLinkUtils.toHexByteUpper(value)).toString() : null;
           if (command != null){
               SocketManager.sender.sendProgressCommand(item.t.getMacaddress(), item.t.getZj_type(), item.t.getType(),
                       protocolBean.getOrder_number(),item.t.getId(),command);
           }
        }else {
            String parameterData = "020201000000";
            String command = StringsKt.replaceRange(parameterData, 8, 10, AppLinkUtils.toHexByteUpper(value)).toString();
            SocketManager.sender.sendProgressCommand(item.t.getMacaddress(), item.t.getZj_type(), item.t.getType(), item.t.getSubnum(),item.t.getId(),command);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
