/*
 * Handles taps on two dialogs of the device-care chat screen, and the constructor used decides the
 * behaviour. In mode 0 the listener serves a message's options list: item 0 opens a delete
 * confirmation, and item 1 shows, hides or fetches the speech-to-text transcript of a voice
 * message. The confirmation's positive button gets a new mode-1 listener for the same message and
 * position, and that listener sends the delete request. Both network calls are wrapped by
 * AppLinkUtils.autoDisposeSingle with the activity. Their results go to observers that are given
 * the activity and the row position.
 */
package app.iot.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;
import ipcamera.util.CameraV2Helpers;
import app.listener2.DialogActionListener;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.base.BaseApplication;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.bean.DeviceBean;
import zhy.iot.bean.ImMessageBean;

public final class DeviceCareChatDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 for the message options list and 1 for the delete confirmation. Only the constructors set
     * it, and they differ only in parameter order.
     */
    public final int mode;
    public final DeviceCareChatActivity activity;
    public final int position;
    public final ImMessageBean message;

    /**
     * Builds a mode-0 listener. The message comes before the position, the reverse of the mode-1
     * constructor below.
     */
    public DeviceCareChatDialogListener(DeviceCareChatActivity deviceCareChatActivity, ImMessageBean imMessageBean, int i) {
        mode = 0;
        this.activity = deviceCareChatActivity;
        this.message = imMessageBean;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String im_group_id;
        int mode = this.mode;
        ImMessageBean imMessageBean = this.message;
        int itemPosition = this.position;
        DeviceCareChatActivity deviceCareChatActivity = this.activity;
        switch (mode) {
            case 0:
                RecyclerView.Adapter adapter = deviceCareChatActivity.adapter;
                // Any index other than 0 or 1 reaches the plain return and does nothing.
                if (i != 0) {
                    if (i == 1) {
                        // A transcript that is already showing is hidden without a request, and
                        // only this row is redrawn.
                        if (imMessageBean.getShowText()) {
                            imMessageBean.setShowText(false);
                            adapter.notifyItemChanged(itemPosition);
                            return;
                        }
                        // A transcript fetched earlier stays in voice2text, so a non-empty value
                        // is shown again without a new request.
                        if (imMessageBean.getVoice2text().length() > 0) {
                            imMessageBean.setShowText(true);
                            adapter.notifyItemChanged(itemPosition);
                            return;
                        }
                        // The server is asked only when no transcript exists yet. The loading
                        // indicator is shown before the request is built.
                        String im_message_id = imMessageBean.getIm_message_id();
                        deviceCareChatActivity.showLoading(true, null, null);
                        IotApiService apiService = NetClient.getInstance().retrofit.create(IotApiService.class);
                        SignedParams signedParams = new SignedParams();
                        // The signed request carries the user id, msg_type 1 and the message id.
                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, signedParams, "userid", "msg_type", "1");
                        signedParams.putParam("msg_id", im_message_id);
                        AppLinkUtils.autoDisposeSingle(apiService.audioToText(signedParams.buildSignedParams()), deviceCareChatActivity).subscribe(new VoiceToTextObserver(deviceCareChatActivity, itemPosition));
                        return;
                    }
                    return;
                }
                // Deleting needs a second confirmation. The positive button passes the position
                // before the message, which selects the mode-1 constructor.
                AlertDialog create = new MaterialAlertDialogBuilder(deviceCareChatActivity).setCancelable(true).setTitle(deviceCareChatActivity.getString(R.string.tip)).setMessage(deviceCareChatActivity.getString(R.string.is_del_message)).setPositiveButton(deviceCareChatActivity.getString(R.string.is_yes), new DeviceCareChatDialogListener(deviceCareChatActivity, itemPosition, imMessageBean)).setNegativeButton(deviceCareChatActivity.getString(R.string.is_cancel), new DialogActionListener(28)).create();
                create.show();
                return;
            // Reached only by a mode-1 listener, after the user confirms the deletion.
            default:
                String im_message_id2 = imMessageBean.getIm_message_id();
                IotApiService apiService2 = NetClient.getInstance().retrofit.create(IotApiService.class);
                SignedParams signedParams2 = new SignedParams();
                CameraV2Helpers.putUserId(BaseApplication.session, signedParams2, "userid");
                DeviceBean deviceBean = deviceCareChatActivity.device;
                // With no device loaded, the group id is sent as null and the request still goes
                // out.
                if (deviceBean == null) {
                    im_group_id = null;
                } else {
                    im_group_id = deviceBean.getIm_group_id();
                }
                signedParams2.putParam("im_group_id", im_group_id);
                // The message id is sent as ids with type 1, and DeleteChatObserver receives the
                // position of the affected row.
                AppLinkUtils.autoDisposeSingle(apiService2.deleteMessage(CameraV2Helpers.buildMap(signedParams2, "ids", im_message_id2, "type", "1")), deviceCareChatActivity).subscribe(new DeleteChatObserver(deviceCareChatActivity, itemPosition));
                return;
        }
    }

    public DeviceCareChatDialogListener(DeviceCareChatActivity deviceCareChatActivity, int i, ImMessageBean imMessageBean) {
        mode = 1;
        this.activity = deviceCareChatActivity;
        this.position = i;
        this.message = imMessageBean;
    }
}
