/*
 * Turns the final position of a tick seek bar into a brightness command for one device item and
 * sends it through SocketManager's sender. When the item's protocol bean has an order number
 * matching the item's sub number, the bean's data is the template. Its leading characters are
 * overwritten with a prefix chosen by item type, and characters 16 to 18 then receive the
 * brightness value. Otherwise a fixed template is filled the same way. Only the matching-bean path
 * stores the value on the item.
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
 *@Describe: 控制设备亮度滑动监听，类型60/6A/6B使用单独的命令
 */
public final class DeviceBrightnessListener implements OnSeekChangeListener{

    public final DeviceItem item;

    public DeviceBrightnessListener(DeviceItem item) {
        this.item = item;
    }

    @Override
    public void onSeeking(SeekParams value) {

    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        ProtocolBean protocolBean = item.t.getProtocolBean();
        // The bean's data is reused only when its order number equals the item's sub number
        // exactly (ignoreCase is false); a null bean or a mismatch goes to the fixed template.
        if (protocolBean != null && StringsKt.equals(protocolBean.getOrder_number(),item.t.getSubnum(),false)){
            String protocolBeanData = protocolBean.getData();
            String parameterData;
            // Types 60, 6A and 6B replace the first 6 characters with a 6-character prefix, and
            // every other type replaces the first 8 with 8, so the length is kept and later
            // offsets still line up.
            switch (AppLinkUtils.toHexByteUpper(item.getItemType())){
                case "60":
                case "6A":
                case "6B":
                    parameterData = protocolBeanData != null ? StringsKt.replaceRange(protocolBeanData, 0, 6, "020501").toString() : null;
                    break;
                default:
                    parameterData = protocolBeanData != null ? StringsKt.replaceRange(protocolBeanData, 0, 8, "02020100").toString() : null;
                    break;
            }
            //亮度值为进度值加5
            int progress = seekBar.getProgress() + 5;
            // Example: a progress of 20 gives a value of 25, which is stored on the item before
            // the command is built.
            item.t.setBrightness(AppLinkUtils.toHexByteUpper(progress));
            String command;
            if (parameterData != null){
                // The value replaces characters 16 to 18 (end exclusive), so the data must have at
                // least 18 characters or replaceRange throws.
                command = StringsKt.replaceRange(parameterData, 16, 18, AppLinkUtils.toHexByteUpper(progress)).toString();
            }else {
                command = null;
            }

            if (command != null){
                // The same three types pick the typed send, which also passes the item's type.
                switch (AppLinkUtils.toHexByteUpper(item.getItemType())){
                    case "60":
                    case "6A":
                    case "6B":
                        SocketManager.sender.sendTypedBrightnessCommand(item.t.getMacaddress(), item.t.getZj_type(), item.t.getType(),
                                protocolBean.getOrder_number(),item.t.getId(),command);
                        break;
                    default:
                        SocketManager.sender.sendBrightnessCommand(item.t.getMacaddress(), item.t.getZj_type(),
                                protocolBean.getOrder_number(),item.t.getId(),command);
                        break;
                }


            }
        }else {
            // With no usable bean, a fixed 20-character template is filled and nothing is stored
            // on the item.
            String parameterData = "02020100FF0000000000";
            //亮度值为进度值加5
            int progress = seekBar.getProgress() + 5;
            String command = StringsKt.replaceRange(parameterData, 16, 18, AppLinkUtils.toHexByteUpper(progress)).toString();
            SocketManager.sender.sendBrightnessCommand(item.t.getMacaddress(), item.t.getZj_type(), item.t.getSubnum(),item.t.getId(),command);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }
}
