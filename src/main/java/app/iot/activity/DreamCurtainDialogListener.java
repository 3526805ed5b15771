/*
 * Sends one fixed command to the device held by the activity when a dialog button is clicked, with
 * the mode choosing the command. Each branch reads the activity's deviceBean at click time. It
 * passes the bean's mac address, zj_type, type, subnum and id, plus a command string, to
 * sendDataCommand on the shared SocketManager.sender. All four command strings start with
 * 020301FB, end with 00000000, and differ only in the two characters between.
 */
package app.iot.activity;

public final class DreamCurtainDialogListener implements android.content.DialogInterface.OnClickListener {
    public final app.iot.activity.DeviceDreamCurtainActivity activity;
    // Selects which curtain command the dialog button sends
    public final int mode;

    /**
     * Each dialog button needs its own instance, built with the mode of the command it should
     * send.
     */
    public DreamCurtainDialogListener(app.iot.activity.DeviceDreamCurtainActivity deviceDreamCurtainActivity, int i) {
        this.mode = i;
        this.activity = deviceDreamCurtainActivity;
    }

    /**
     * The clicked-button index i is not consulted, so the command depends only on the mode given
     * at construction.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                app.iot.activity.DeviceDreamCurtainActivity.Companion deviceDreamCompanion = app.iot.activity.DeviceDreamCurtainActivity.Companion;
                zhy.iot.SocketManager.CommandSender sender = zhy.iot.SocketManager.sender;
                // deviceBean is read from the activity on each click, not captured in the
                // constructor, so a bean the activity sets after the dialog is built is still
                // used.
                zhy.iot.bean.DeviceBean deviceBean = this.activity.deviceBean;
                // Each argument has its own null check on deviceBean. When the activity has no
                // bean, all five arguments are null and no exception is thrown here.
                String macaddress = deviceBean != null ? deviceBean.getMacaddress() : null;
                zhy.iot.bean.DeviceBean deviceBean2 = this.activity.deviceBean;
                String zj_type = deviceBean2 != null ? deviceBean2.getZj_type() : null;
                zhy.iot.bean.DeviceBean deviceBean3 = this.activity.deviceBean;
                String type = deviceBean3 != null ? deviceBean3.getType() : null;
                zhy.iot.bean.DeviceBean deviceBean4 = this.activity.deviceBean;
                String subnum = deviceBean4 != null ? deviceBean4.getSubnum() : null;
                zhy.iot.bean.DeviceBean deviceBean5 = this.activity.deviceBean;
                // Mode 0 sends the command with 01 in the varying position.
                sender.sendDataCommand(macaddress, zj_type, type, subnum, deviceBean5 != null ? deviceBean5.getId() : null, "020301FB0100000000");
                return;
            // Mode 1 maps to 03, not 02, so the mode numbers and the varying group do not follow
            // the same order.
            case 1:
                app.iot.activity.DeviceDreamCurtainActivity.Companion deviceDreamCompanion2 = app.iot.activity.DeviceDreamCurtainActivity.Companion;
                zhy.iot.SocketManager.CommandSender sender2 = zhy.iot.SocketManager.sender;
                zhy.iot.bean.DeviceBean deviceBean6 = this.activity.deviceBean;
                String macaddress2 = deviceBean6 != null ? deviceBean6.getMacaddress() : null;
                zhy.iot.bean.DeviceBean deviceBean7 = this.activity.deviceBean;
                String zj_type2 = deviceBean7 != null ? deviceBean7.getZj_type() : null;
                zhy.iot.bean.DeviceBean deviceBean8 = this.activity.deviceBean;
                String type2 = deviceBean8 != null ? deviceBean8.getType() : null;
                zhy.iot.bean.DeviceBean deviceBean9 = this.activity.deviceBean;
                String subnum2 = deviceBean9 != null ? deviceBean9.getSubnum() : null;
                zhy.iot.bean.DeviceBean deviceBean10 = this.activity.deviceBean;
                // Same five device arguments as mode 0; only the command string changes.
                sender2.sendDataCommand(macaddress2, zj_type2, type2, subnum2, deviceBean10 != null ? deviceBean10.getId() : null, "020301FB0300000000");
                return;
            case 2:
                app.iot.activity.DeviceDreamCurtainActivity.Companion deviceDreamCompanion3 = app.iot.activity.DeviceDreamCurtainActivity.Companion;
                zhy.iot.SocketManager.CommandSender sender3 = zhy.iot.SocketManager.sender;
                zhy.iot.bean.DeviceBean deviceBean11 = this.activity.deviceBean;
                String macaddress3 = deviceBean11 != null ? deviceBean11.getMacaddress() : null;
                zhy.iot.bean.DeviceBean deviceBean12 = this.activity.deviceBean;
                String zj_type3 = deviceBean12 != null ? deviceBean12.getZj_type() : null;
                zhy.iot.bean.DeviceBean deviceBean13 = this.activity.deviceBean;
                String type3 = deviceBean13 != null ? deviceBean13.getType() : null;
                zhy.iot.bean.DeviceBean deviceBean14 = this.activity.deviceBean;
                String subnum3 = deviceBean14 != null ? deviceBean14.getSubnum() : null;
                zhy.iot.bean.DeviceBean deviceBean15 = this.activity.deviceBean;
                // Mode 2 sends the 04 variant.
                sender3.sendDataCommand(macaddress3, zj_type3, type3, subnum3, deviceBean15 != null ? deviceBean15.getId() : null, "020301FB0400000000");
                return;
            // Every other mode, 3 or any out-of-range value, sends the 02 variant.
            default:
                app.iot.activity.DeviceDreamCurtainActivity.Companion deviceDreamCompanion4 = app.iot.activity.DeviceDreamCurtainActivity.Companion;
                zhy.iot.SocketManager.CommandSender sender4 = zhy.iot.SocketManager.sender;
                zhy.iot.bean.DeviceBean deviceBean16 = this.activity.deviceBean;
                String macaddress4 = deviceBean16 != null ? deviceBean16.getMacaddress() : null;
                zhy.iot.bean.DeviceBean deviceBean17 = this.activity.deviceBean;
                String zj_type4 = deviceBean17 != null ? deviceBean17.getZj_type() : null;
                zhy.iot.bean.DeviceBean deviceBean18 = this.activity.deviceBean;
                String type4 = deviceBean18 != null ? deviceBean18.getType() : null;
                zhy.iot.bean.DeviceBean deviceBean19 = this.activity.deviceBean;
                String subnum4 = deviceBean19 != null ? deviceBean19.getSubnum() : null;
                zhy.iot.bean.DeviceBean deviceBean20 = this.activity.deviceBean;
                sender4.sendDataCommand(macaddress4, zj_type4, type4, subnum4, deviceBean20 != null ? deviceBean20.getId() : null, "020301FB0200000000");
                return;
        }
    }
}
