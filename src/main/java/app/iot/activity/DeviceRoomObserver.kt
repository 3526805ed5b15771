/*
 * Handles the room-list response for DeviceMagRoomActivity. On a passing result check it refreshes
 * DeviceCache, flags the room matching activity.roomId, sets up the bottom button from
 * addDeviceType and hands the list to the adapter. onComplete then attaches the empty view.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import app.listener2.CallbackRouter
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.RoomListBean

class DeviceRoomObserver(private val activity: DeviceMagRoomActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val jrbn = obj as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            val roomBeans = (jrbn.data as RoomListBean?)?.list
            // The cache is overwritten on every successful response, emptied if the list is
            // missing.
            DeviceCache.getInstance().setRooms((jrbn.data as RoomListBean?)?.list)
            if (roomBeans != null) {
                for (roomBean in roomBeans) {
                    // The comparison is case-sensitive because ignoreCase is false, and every room
                    // whose id matches is flagged, not just the first.
                    if (roomBean.id.equals(activity.roomId, false)) {
                        roomBean.isSelect = true
                    }
                }
            }
            val addType = activity.addDeviceType
            val roomAdapter = activity.roomAdapter
            // With addDeviceType 0, the button is shown only when roomId is non-empty and then
            // offers moving out (mode 1). With an empty roomId the button is left as it was.
            if (addType == 0) {
                if (!activity.roomId.isNullOrEmpty()) {
                    activity.binding.btnBottom.visibility = View.VISIBLE
                    activity.binding.btnBottom.text = activity.getString(R.string.move_out_room)
                    activity.binding.btnBottom.setOnClickListener(
                        RoomMagClickListener(
                            activity,
                            1
                        )
                    )
                }
            }
            // Any non-zero addDeviceType shows the no-choose button instead (mode 2), whatever
            // roomId holds.
            if (activity.addDeviceType != 0) {
                activity.binding.btnBottom.visibility = View.VISIBLE
                activity.binding.btnBottom.text = activity.getString(R.string.no_choose)
                activity.binding.btnBottom.setOnClickListener(
                    RoomMagClickListener(
                        activity,
                        2
                    )
                )
            }
            // The adapter gets the already flagged list, so the selection set above is part of the
            // new data.
            roomAdapter.setNewData(roomBeans)
            roomAdapter.notifyDataSetChanged()
            roomAdapter.onItemClickListener =
                CallbackRouter(activity, 27)
        }
    }

    override fun onError(t: Throwable) {
        NetClient.handleError(t)
    }

    override fun onComplete() {
        KLog.e()
        // The empty view is set only here, after the list has been delivered, and only if the
        // activity has one.
        if (activity.viewEmpty != null) {
            activity.roomAdapter.setEmptyView(activity.viewEmpty!!)
        }
    }
}
