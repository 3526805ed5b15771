/*
 * Loads the room list for the room manager screen. On a good result it stores the rooms on the
 * activity and in `DeviceCache`. If any devices have no room, it puts a default room first. The
 * adapter then gets the new data and a long-click listener. The empty view is attached only once
 * the stream completes.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient as RetrofitClient
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.RoomBean
import zhy.iot.bean.RoomListBean

class RoomManagerListObserver( val mActivity: RoomManagerActivity) : Observer<Any> {
    override fun onSubscribe(d: Disposable) = KLog.e()

    override fun onError(e: Throwable) = RetrofitClient.handleError(e)

    override fun onComplete() {
        // The empty view is set only when `mViewEmpty` is not null, after the data has been
        // delivered.
        mActivity.mViewEmpty?.apply { mActivity.roomAdapter.setEmptyView(this) }
    }

    override fun onNext(any: Any) {
        val resultBean = any as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            // The `!!` throws if a successful result has no data.
            val bean = resultBean.data!! as RoomListBean
            val list = bean.list ?: ArrayList()
            mActivity.apply {
                val adapter = roomAdapter
                rooms = list
                DeviceCache.getInstance().setRooms((resultBean.data as RoomListBean?)?.list)
                // With an unassigned count of 3, a room with id "0" and `dev_count` 3 goes in at
                // index 0 and dragging is enabled. With 0, there is no default room and dragging
                // is off.
                val count = bean.unassigned
                // Devices without a room are shown under a default room at the top
                if (count > 0) rooms.add(0, RoomBean(id = "0", title = getString(R.string.default_room), dev_count = count))
                isDragEnabled = count > 0
                adapter.setNewData(rooms as List<Any>)
                // A new long-click listener is set on each successful result.
                adapter.setOnItemLongClickListener(RoomManagerItemListener(activity = this))
            }
        }
    }
}
