/*
 * Handles dialog clicks for the IR TV control screen. With action 0 it acts on the operations
 * menu, where the index picks edit, move room, delete or show the remote map. The delete entry
 * opens a confirmation that uses this class again with action 1. With action 1, the positive
 * button sends the signed delete request for the IR device, and IrControlTVDeleteObserver handles
 * the result.
 */
package app.iot.activity

import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.IrConfigBean

/**
 * IrControlTVActivity 的对话框点击监听器
 * action 为 0 时是操作菜单，其余为删除确认
 */
class IrControlTVDialogListener(
    private val activity: IrControlTVActivity,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val tv = activity
        when (action) {
            0 -> { // 操作菜单
                when (which) {
                    0 -> { // 编辑
                        // The editor gets an IrConfigBean built from irBean fields in constructor
                        // order, with null as the sixth argument, plus the irBean id. If irBean is
                        // null, every field is null.
                        IrControlAddEditActivity.start(
                            tv,
                            IrConfigBean(
                                tv.irBean?.irext_remote_id,
                                tv.irBean?.sub_cate,
                                tv.irBean?.remote_map,
                                tv.irBean?.category_id,
                                tv.irBean?.title,
                                null,
                                tv.irBean?.deviceid,
                                tv.irBean?.macaddress
                            ),
                            tv.irBean?.id
                        )
                    }

                    1 -> { // 移动房间
                        // The device id and the current room id are passed, so the room screen can
                        // start from the room the device is in now.
                        DeviceMagRoomActivity.startForRoom(tv, tv.irBean?.deviceid, tv.roomId)
                    }

                    2 -> { // 删除
                        // The confirmation cannot be cancelled. Its positive button creates this
                        // listener with action 1, which leads into the delete branch below. The
                        // negative button goes to DialogClickListener with code 9.
                        MaterialAlertDialogBuilder(tv)
                            .setCancelable(false)
                            .setMessage(tv.getString(R.string.is_del_control))
                            .setPositiveButton(
                                tv.getString(R.string.is_yes),
                                IrControlTVDialogListener(tv, 1)
                            )
                            .setNegativeButton(
                                tv.getString(R.string.is_cancel),
                                DialogClickListener(9)
                            )
                            .create()
                            .show()
                    }

                    // A toast appears only when both irBean and remote_map are non-null. Menu
                    // indexes above 3 do nothing.
                    3 -> {
                        tv.irBean?.let { it ->
                            it.remote_map?.let { tv.showToast(it) }
                        }
                    }
                }
            }

            else -> { // 删除确认
                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                // The id comes from irBean. When irBean is null, the request is sent with a null
                // id.
                params.putParam("id", tv.irBean?.id)
                service.deleteHwDeviceWithToken(params.buildSignedParams())
                    .autoDisposeSingle(tv)
                    .subscribe(
                        IrControlTVDeleteObserver(tv)
                    )
            }
        }
    }
}
