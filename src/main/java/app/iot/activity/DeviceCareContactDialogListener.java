/*
 * Confirms group membership changes on the care contact screen; each instance is bound to one
 * ImMemberBean and a mode. Modes 0 and 2 both add the member, by im_member_id, to the group of the
 * activity's current device. Mode 1 removes the member's sender_id from that group. Any other mode
 * removes the current device from the group the member joined. The device bean is read at click
 * time, so a null deviceBean passes a null group or device id on to the activity.
 */
package app.iot.activity;

import android.content.DialogInterface;

import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ImMemberBean;

public final class DeviceCareContactDialogListener implements DialogInterface.OnClickListener {
    // Selects which group action the dialog confirms.
    public final int mode;
    public final DeviceCareContactActivity activity;
    public final ImMemberBean member;

    public DeviceCareContactDialogListener(DeviceCareContactActivity deviceCareContactActivity, ImMemberBean imMemberBean, int mode) {
        this.mode = mode;
        this.activity = deviceCareContactActivity;
        this.member = imMemberBean;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // This stays null unless the default branch finds a device bean.
        String id = null;
        ImMemberBean imMemberBean = this.member;
        DeviceCareContactActivity deviceCareContactActivity = this.activity;
        switch (this.mode) {
            case 0:
                DeviceBean deviceBean = deviceCareContactActivity.deviceBean;
                String im_group_id = deviceBean != null ? deviceBean.getIm_group_id() : null;
                String im_member_id = imMemberBean.getIm_member_id();
                // The which index is not read, so whichever button this listener is set on
                // performs the action.
                deviceCareContactActivity.addMember(im_group_id, im_member_id);
                return;
            case 1:
                DeviceBean deviceBean2 = deviceCareContactActivity.deviceBean;
                String im_group_id2 = deviceBean2 != null ? deviceBean2.getIm_group_id() : null;
                String sender_id = imMemberBean.getSender_id();
                deviceCareContactActivity.removeDevice(im_group_id2, sender_id);
                return;
            case 2:
                DeviceBean deviceBean3 = deviceCareContactActivity.deviceBean;
                String im_group_id3 = deviceBean3 != null ? deviceBean3.getIm_group_id() : null;
                String im_member_id2 = imMemberBean.getIm_member_id();
                deviceCareContactActivity.addMember(im_group_id3, im_member_id2);
                return;
            default:
                DeviceCareContactActivity.Starter starter = DeviceCareContactActivity.Starter;
                String join_im_group_id = imMemberBean.getJoin_im_group_id();
                DeviceBean deviceBean4 = deviceCareContactActivity.deviceBean;
                if (deviceBean4 != null) {
                    id = deviceBean4.getId();
                }
                // In this mode the group comes from the member and the id from the device. That is
                // the reverse of mode 1, where the group belongs to the device and the id is the
                // member's sender id.
                deviceCareContactActivity.removeDevice(join_im_group_id, id);
                return;
        }
    }
}
