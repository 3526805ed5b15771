/*
 * Dialog button handler that, for every type, first posts an empty event on the "HandlerLock15"
 * channel and then sends a lock command for the stored lock through SocketManager.sender. The
 * three branches differ only in which static field they read, so the type does not change what is
 * sent. The clicked button index is ignored.
 */
package app.listener2;

import android.content.DialogInterface;

import eventbus.LiveEventBus;
import zhy.iot.base.BaseActivity;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.base.BaseComposeActivity;
import zhy.iot.bean.LockDetailBean;
import zhy.iot.SocketManager;

public final class LockDetailClickListener implements DialogInterface.OnClickListener
{
    public final int type;
    public final LockDetailBean lockDetail;

    /**
     * lockDetail must be non-null, since onClick calls its getters without a check.
     */
    public LockDetailClickListener(LockDetailBean lockDetail, int type) {
        this.type = type;
        this.lockDetail = lockDetail;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        LockDetailBean detailBean;
        switch(this.type) {

        case 0:
            detailBean = this.lockDetail;
            BaseActivity.Companion companion = BaseActivity.Companion;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            // The event is posted before the command goes out. The arguments are MAC address,
            // zj_type, type, subnum, sjm and id, in this order.
            SocketManager.sender.sendLockCommand(detailBean.getMacaddress(), detailBean.getZj_type(), detailBean.getType(), detailBean.getSubnum(), detailBean.getSjm(), detailBean.getId());
            break;

        case 1:
            detailBean = this.lockDetail;
            BaseBindingActivity.Companion companion2 = BaseBindingActivity.Companion;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            SocketManager.sender.sendLockCommand(detailBean.getMacaddress(), detailBean.getZj_type(), detailBean.getType(), detailBean.getSubnum(), detailBean.getSjm(), detailBean.getId());
            break;

        default:
            detailBean = this.lockDetail;
            int stable = BaseComposeActivity.$stable;
            LiveEventBus.Holder.INSTANCE.get("HandlerLock15").post(null);
            SocketManager.sender.sendLockCommand(detailBean.getMacaddress(), detailBean.getZj_type(), detailBean.getType(), detailBean.getSubnum(), detailBean.getSjm(), detailBean.getId());
            break;

        }
    }
}
