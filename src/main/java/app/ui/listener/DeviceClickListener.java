/*
 * Handles taps on a device row's control buttons, choosing its behavior by the action code fixed
 * at construction. Codes 0, 1 and 2 check one of the off, stop and on views and clear the other
 * two, store a switch status on the item, and send a switch command. Codes 3 to 8, and any other
 * value, highlight one color button in the holder and pass a fixed color string to
 * DeviceItemAdapter.updateColor.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.text.StringsKt;
import zhy.iot.R;
import zhy.iot.SocketManager;
import zhy.iot.adapter.DeviceItem;
import zhy.iot.adapter.DeviceItemAdapter;
import zhy.iot.bean.ProtocolBean;

/**
 *@Describe: 控制设备按钮单击监听回调
 */
public final class DeviceClickListener implements View.OnClickListener{

    /**
     * Selects the branch in onClick: 0 to 8 have their own cases, and any other value, negative
     * ones included, falls to the default white button.
     */
    public final int action;
    /**
     * Row holder whose check views and color buttons are updated on each click.
     */
    public final BaseViewHolder holder;
    /**
     * Device whose wrapped t object supplies the status, protocol bean and addressing fields read
     * on each click.
     */
    public final DeviceItem item;

    public DeviceClickListener(DeviceItem item, BaseViewHolder holder, DeviceItemAdapter adapter, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    public DeviceClickListener(BaseViewHolder holder, DeviceItem item, int action) {
        this.action = action;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Each status case updates the check views before sending, so the row shows the new state
        // before the command goes out.
        switch (action){
            case 0: //控制设备关闭状态
                 ((AppCompatCheckedTextView) holder.getView(R.id.ctv_off)).setChecked(true);
                 ((AppCompatCheckedTextView) holder.getView(R.id.ctv_stop)).setChecked(false);
                 ((AppCompatCheckedTextView) holder.getView(R.id.ctv_on)).setChecked(false);
                 // Off stores status 02 and sends F2, stop stores 03 with F3, and on stores 01
                 // with F1.
                 item.t.setKgstatus("02");
                 ProtocolBean protocolBean0 = item.t.getProtocolBean();
                 // This check matches the one in the seek bar listeners. The else path sends the
                 // item's sub number directly, which also covers a null bean.
                 if (protocolBean0 != null && StringsKt.equals(protocolBean0.getOrder_number(),item.t.getSubnum(),false)){
                     SocketManager.sender.sendSwitchCommand(item.t.getMacaddress(), item.t.getZj_type(), item.t.getType(),
                             protocolBean0.getOrder_number(),item.t.getId(),"F2");
                 }else {
                     SocketManager.sender.sendSwitchCommand(item.t.getMacaddress(), item.t.getZj_type(), item.t.getType(),
                             item.t.getSubnum(),item.t.getId(),"F2");
                 }
                 break;
            case 1://控制设备停止状态
                ((AppCompatCheckedTextView) holder.getView(R.id.ctv_off)).setChecked(false);
                ((AppCompatCheckedTextView) holder.getView(R.id.ctv_stop)).setChecked(true);
                ((AppCompatCheckedTextView) holder.getView(R.id.ctv_on)).setChecked(false);
                item.t.setKgstatus("03");
                ProtocolBean protocolBean1 = item.t.getProtocolBean();
                // Same order-number check as the off case.
                if(protocolBean1 != null && StringsKt.equals(protocolBean1.getOrder_number(),item.t.getSubnum(),false)){
                    SocketManager.sender.sendSwitchCommand(item.t.getMacaddress(),item.t.getZj_type(),item.t.getType(),
                            protocolBean1.getOrder_number(),item.t.getId(),"F3");
                }else {
                    SocketManager.sender.sendSwitchCommand(item.t.getMacaddress(),item.t.getZj_type(),item.t.getType(),
                            item.t.getSubnum(),item.t.getId(),"F3");
                }
                break;
            case 2://控制设备开启状态
                ((AppCompatCheckedTextView) holder.getView(R.id.ctv_off)).setChecked(false);
                ((AppCompatCheckedTextView) holder.getView(R.id.ctv_stop)).setChecked(false);
                ((AppCompatCheckedTextView) holder.getView(R.id.ctv_on)).setChecked(true);
                item.t.setKgstatus("01");
                ProtocolBean protocolBean2 = item.t.getProtocolBean();
                // Same order-number check as the off case.
                if(protocolBean2 != null && StringsKt.equals(protocolBean2.getOrder_number(),item.t.getSubnum(),false)){
                    SocketManager.sender.sendSwitchCommand(item.t.getMacaddress(),item.t.getZj_type(),item.t.getType(),
                            protocolBean2.getOrder_number(),item.t.getId(),"F1");
                }else {
                    SocketManager.sender.sendSwitchCommand(item.t.getMacaddress(),item.t.getZj_type(),item.t.getType(),
                            item.t.getSubnum(),item.t.getId(),"F1");
                }
                break;
            case 3://控制设备RGB灯光状态
                // Each color case first highlights its own button in the holder and then hands a
                // 14-character color string to updateColor on the adapter class.
                DeviceItemAdapter.selectColorButton(holder,R.id.cib_red);
                DeviceItemAdapter.updateColor(item, "02020100FF0000");
                break;
            case 4://控制设备RGB灯光状态
                DeviceItemAdapter.selectColorButton(holder, R.id.cib_green);
                DeviceItemAdapter.updateColor(item, "0202010000FF00");
                break;
            case 5://控制设备RGB灯光状态
                DeviceItemAdapter.selectColorButton(holder, R.id.cib_yellow);
                DeviceItemAdapter.updateColor(item, "02020100FFFF00");
                break;
            case 6://控制设备RGB灯光状态
                DeviceItemAdapter.selectColorButton(holder, R.id.cib_blue);
                DeviceItemAdapter.updateColor(item, "020201000000FF");
                break;
            case 7://控制设备RGB灯光状态
                DeviceItemAdapter.selectColorButton(holder, R.id.cib_pick);
                DeviceItemAdapter.updateColor(item, "02020100FF00FF");
                break;
            case 8://控制设备RGB灯光状态
                DeviceItemAdapter.selectColorButton(holder, R.id.cib_blue_life);
                DeviceItemAdapter.updateColor(item, "0202010000FFFF");
                break;
            // Any action not matched above ends here and selects the white button.
            default://控制设备RGB灯光状态
                DeviceItemAdapter.selectColorButton(holder, R.id.cib_white);
                DeviceItemAdapter.updateColor(item, "02020100FFFFFF");
                break;
        }
    }
}
