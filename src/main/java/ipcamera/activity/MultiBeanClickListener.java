/*
 * Dialog button handler that sends one device command, built from a MultiBean's fields, through
 * the shared SocketManager sender when the button is pressed.
 */
package ipcamera.activity;

import android.content.DialogInterface;

import zhy.iot.SocketManager;
import zhy.iot.bean.MultiBean;

public final class MultiBeanClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch; mode 0 and any other value make the same sendDeviceCommand call.
     */
    public final int mode;
    public final MultiBean bean;

    public MultiBeanClickListener(MultiBean bean, int mode) {
        this.mode = mode;
        this.bean = bean;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0:
                SocketManager.CommandSender companion = SocketManager.sender;
                // Passes the bean's mac address, zj_type, type, subnum, fenlunum and id in that
                // order, with true as the last argument.
                companion.sendDeviceCommand(bean.getMacaddress(), bean.getZj_type(), bean.getType(), bean.getSubnum(), bean.getFenlunum(), bean.getId(), true);
                break;
            default:
                SocketManager.CommandSender companion2 = SocketManager.sender;
                companion2.sendDeviceCommand(bean.getMacaddress(), bean.getZj_type(), bean.getType(), bean.getSubnum(), bean.getFenlunum(), bean.getId(), true);
                break;
        }
    }

}
