/*
 * Serves several screens with one LiveData observer class, choosing what to do from the integer
 * kind given at construction; target and host are cast to different types in each branch, so the
 * caller must pair them with the kind. Kind 0 turns a scene protocol frame into a start, end or
 * error toast on DeviceLocalMacActivity. Kind 2 applies gateway online or offline changes, and
 * kind 3 drives the rate-test loop in MacRateTestActivity, counting successes per device and
 * sending the next query. Kinds 1 and 4 to 7 and the default branch all copy a sensor update into
 * a DeviceBean unless it is older, then refresh the owning list adapter.
 */
package app.iot.activity

import android.view.View
import androidx.lifecycle.Observer
import com.socks.library.KLog
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SensorDetailBean
import iot.fragment.DeviceListFragment
import iot.fragment.DeviceListLazyFragment
import iot.fragment.HomeFragment
import iot.fragment.MacSubDeviceFragment

/**
 * Any kind outside 0..7 falls to the MacSubDeviceFragment branch, so host is then cast to that
 * fragment.
 */
class EventObserver(private val kind: Int, private val target: Any?, private val host: Any?) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val activity = host as DeviceLocalMacActivity
                val result = t as ProtocolBean
                // data is read as a string of hex characters; characters 12..13 hold the scene
                // number, compared as text with each scene_num. substring throws if data is
                // shorter than 14 characters, and a null data leaves sceneNum null.
                val sceneNum = result?.data?.substring(12, 14)
                var scene: LocalSceneDetail? = null
                val scene_list = target as ArrayList<LocalSceneDetail?>?
                for (scene1 in scene_list!!) {
                    if (scene1?.scene_num.equals(sceneNum)) {
                        scene = scene1
                        break
                    }
                }
                // Without a matching scene the title falls back to the scene number parsed as hex,
                // e.g. "0A" becomes "10"; a null sceneNum yields the text "null".
                val sceneTitle = scene?.title ?: (sceneNum?.toInt(radix = 16)).toString()
                // Characters 2..3 select the event: "06" start, "07" end, "08" error; the three
                // values are distinct, so one frame triggers at most one toast.
                if (result!!.data?.substring(2, 4).equals("06")) {//场景开始
                    activity.showToast(activity.getString(R.string.scene_start, sceneTitle))
                }
                if (result!!.data?.substring(2, 4).equals("07")) {//场景结束
                    activity.showToast(activity.getString(R.string.scene_over, sceneTitle))
                }
                if (result!!.data?.substring(2, 4).equals("08")) {//场景出错
                    // When order_number is "00" the error code is read from characters 18..19 of
                    // data; any other value identifies a sub-device looked up by mac, order_number
                    // and fenlu.
                    if (result.order_number.equals("00")) {
                        val order = when (result.data?.substring(18, 20)) {
                            "01" -> {
                                activity.getString(R.string.scene_error_1)
                            }
                            "02" -> {
                                activity.getString(R.string.scene_error_2)
                            }
                            "03" -> {
                                activity.getString(R.string.scene_error_3)
                            }
                            "04" -> {
                                activity.getString(R.string.scene_error_4)
                            }
                            else -> {
                                // Codes other than "01" to "04" are shown as their two raw
                                // characters, e.g. "0F".
                                activity.getString(R.string.the_error_x, result?.data?.substring(18, 20) ?: "00")
                            }
                        }
                        activity.showToast(order)
                    } else {
                        val device = DeviceCache.getInstance().findSubDevice(result.mac, result.order_number, result.fenlu)
                        // An unknown sub-device is named by joining order_number and fenlu, e.g.
                        // "03" and "01" give "0301".
                        val title = device?.title ?: "${result.order_number}${result.fenlu}"
                        activity.showToast(activity.getString(R.string.scene_control_fail, title))
                    }
                }
            }

            1 -> {
                val bean = target as DeviceBean
                val activity = host as DeviceSearchActivity
                val result = t as SensorDetailBean?
                if (result != null) {
                    // Drops an update whose state_time is numerically earlier than the one already
                    // held, so an out-of-order push cannot overwrite newer state; an equal time is
                    // still applied, and a missing time on either side skips the check. toLong
                    // throws on non-numeric text.
                    if (bean.state_time != null && result.state_time != null && result.state_time!!.toLong() < bean.state_time!!.toLong()) {
                        return
                    }
                    bean.state_time = result.state_time
                    bean.dev_state = result.dev_state
                    // Any accepted sensor report marks the device online.
                    bean.online = "1"
                    activity.deviceItemAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val bean = target as DeviceBean
                val activity = host as MacMagActivity
                val result = t as OnOffBean?
                if (!AppLinkUtils.isTimestampExpired(result!!.changeTime)) {
                    // Only the bean whose macaddress matches changes its online flag; a state
                    // other than 0 or 1 leaves it unchanged, but the adapter is refreshed either
                    // way.
                    if (bean.macaddress.equals(result.mac) && result.state == 0) {
                        bean.online = "0"
                    }
                    if (bean.macaddress.equals(result.mac) && result.state == 1) {
                        bean.online = "1"
                    }
                    activity.adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                // Here target and host swap roles compared with the other branches: target is the
                // activity and host the device under test.
                val activity = target as MacRateTestActivity
                val device = host as DeviceBean
                val result = t as ProtocolBean
                // Frames arriving after running is cleared are ignored, which ends the test loop.
                if (activity.running) {
                    device.protocolBean = result
                    val data = result.data
                    KLog.e("iotApp", data?.substring(4, 6))
                    // Characters 4..5 must be "01" for a frame to count; any other frame is only
                    // logged and does not advance the counter.
                    if (data?.substring(4, 6) != "01") {
                        KLog.e("iotApp", data?.substring(4, 6))
                    } else {
                        // Frames with cmd_type "20" are skipped; every other accepted frame counts
                        // as one sample, but only cmd_type "10" with status "02" in characters
                        // 0..1 counts as a success.
                        if (result.cmd_type != "20") {
                            if (result.cmd_type == "10") {
                                val status = data.substring(0, 2)
                                if (status.equals("02")) {
                                    device.selectCount++
                                }
                            }
                            activity.counter++
                            activity.showLoading(true, device.title+" 第${activity.counter}次查询完成") {
                            }
                            // After sampleCount samples one result line is written: the success
                            // rate is an integer percent, e.g. 7 successes in 10 samples gives
                            // 70%, and elapsed seconds since endTime are truncated. endTime is
                            // then reset, index moves to the next device and counter restarts at
                            // 0.
                            if (activity.counter % activity.sampleCount == 0) {
                                activity.binding.h.append(
                                    "${device.title}  频道${device.rate}  "
                                            + "成功率${device.selectCount * 100 / activity.sampleCount}% "
                                            + "用时 ${(AppLinkUtils.getServerTimeMillis() - activity.endTime).div(1000)} 秒\n"
                                )
                                activity.endTime = AppLinkUtils.getServerTimeMillis()
                                ++activity.index
                                activity.counter = 0
                            }
                            // Once index passes the last device the run ends: totals are written,
                            // each device's rate is logged and running is cleared. Otherwise a
                            // query for devices[index] is sent through the host device's mac and
                            // zj_type, keeping the loop going.
                            if (activity.index >= activity.devices.size) {
                                activity.showLoading(false)
                                activity.binding.h.append("查询完成，${activity.devices.size}个设备，用时 ${(AppLinkUtils.getServerTimeMillis() - activity.startTime).div(1000)} 秒\n")
                                activity.showToast("查询完成")
                                activity.devices.forEach {
                                    KLog.e("iotApp", "${it.title}  频道${it.rate}  成功率${it.selectCount * 100 / activity.sampleCount}%")
                                }
                                activity.running = false
                            } else {
                                //继续测试下一个
                                SocketManager.BleUtils.sendQuery(device.macaddress, device.zj_type, activity.devices[activity.index].type, activity.devices[activity.index].subnum, null)
                                // Scrolls the log container to the bottom so the newest line stays
                                // visible.
                                activity.binding.g.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                    }
                }
            }
            4 -> {
                val bean = target as DeviceBean
                val activity = host as MacSubDeviceActivity
                val result = t as SensorDetailBean?
                if (result != null) {
                    // Same staleness rule as kind 1; only the screen whose adapter is refreshed
                    // differs.
                    if (bean.state_time != null && result.state_time != null && result.state_time!!.toLong() < bean.state_time!!.toLong()) {
                        return
                    }
                    bean.state_time = result.state_time
                    bean.dev_state = result.dev_state
                    bean.online = "1"
                    activity.adapter.notifyDataSetChanged()
                }
            }
            5 -> {
                val bean = target as DeviceBean
                val activity = host as DeviceListFragment
                val result = t as SensorDetailBean?
                if (result != null) {
                    // Older state_time reports are discarded here too before the bean is updated.
                    if (bean.state_time != null && result.state_time != null && result.state_time!!.toLong() < bean.state_time!!.toLong()) {
                        return
                    }
                    bean.state_time = result.state_time
                    bean.dev_state = result.dev_state
                    bean.online = "1"
                    activity.deviceAdapter.notifyDataSetChanged()
                }
            }
            6 -> {
                val bean = target as DeviceBean
                val activity = host as DeviceListLazyFragment
                val result = t as SensorDetailBean?
                if (result != null) {
                    // Same ordering check, applied to the lazily loaded device list.
                    if (bean.state_time != null && result.state_time != null && result.state_time!!.toLong() < bean.state_time!!.toLong()) {
                        return
                    }
                    bean.state_time = result.state_time
                    bean.dev_state = result.dev_state
                    bean.online = "1"
                    activity.deviceAdapter.notifyDataSetChanged()
                }
            }
            7 -> {
                val bean = target as DeviceBean
                val activity = host as HomeFragment
                val result = t as SensorDetailBean?
                if (result != null) {
                    // Stale reports are rejected before the home screen list is updated.
                    if (bean.state_time != null && result.state_time != null && result.state_time!!.toLong() < bean.state_time!!.toLong()) {
                        return
                    }
                    bean.state_time = result.state_time
                    bean.dev_state = result.dev_state
                    bean.online = "1"
                    activity.adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val bean = target as DeviceBean
                val fragment = host as MacSubDeviceFragment
                val result = t as SensorDetailBean?
                if (result != null) {
                    // Default branch: the same staleness rule, refreshing the MacSubDeviceFragment
                    // adapter.
                    if (bean.state_time != null && result.state_time != null && result.state_time!!.toLong() < bean.state_time!!.toLong()) {
                        return
                    }
                    bean.state_time = result.state_time
                    bean.dev_state = result.dev_state
                    bean.online = "1"
                    fragment.adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
