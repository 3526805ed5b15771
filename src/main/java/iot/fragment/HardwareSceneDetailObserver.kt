/*
 * Shows the detail of a hardware scene when the scene request answers, filling the fragment's
 * condition and run lists and its header views. onNext checks the result, sets mode texts from the
 * fragment's scene mode, rebuilds condItems from the reply's cond entries and runItems from its
 * run entries, and pushes each list to its adapter. Each list is cleared and refilled in place, so
 * the fragment's adapters and this observer share the same list objects. The loading indicator is
 * hidden in onError and onComplete.
 */
package iot.fragment

import android.view.View
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneBean
import zhy.iot.databinding.FragmentHardwareSceneDetailBinding

//硬件场景详情请求回调
class HardwareSceneDetailObserver(val fragment: HardwareSceneDetailFragment) : ResultObserver<Any> {
    override fun onError(e: Throwable) {
        // Error handling is left to NetClient; hiding the loading indicator here as well means a
        // failed request does not leave it on screen.
        NetClient.handleError(e)
        ToastUtils.hideLoading()
    }

    override fun onComplete() {
        // A normal finish hides the loading indicator here, after onNext has filled the views.
        KLog.e()
        ToastUtils.hideLoading()
    }

    override fun onSubscribe(d: Disposable) {
        // The Disposable is only logged and not kept.
        KLog.e()
    }

    override fun onNext(o: Any) {
        // The cast throws ClassCastException for any value that is not a JsonResultBean.
        val bean = o as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            // data may be null; the lists below are then cleared and left empty.
            val item = bean.data as LocalSceneBean?
            val localScene = fragment.scene
            val runDeviceList = fragment.runItems
            val condDeviceList = fragment.condItems
            //模式
            if (localScene?.mode == "70") {
                (fragment.binding as FragmentHardwareSceneDetailBinding).run {
                    tvSceneMode.text = fragment.getString(R.string.scene_model_hardware_dingxiang)
                    tvControlDeviceTitle.text = fragment.getString(R.string.scene_control_device)
                    tvRunTitle.text = fragment.getString(R.string.scene_run)
                    layoutControlDevice.visibility = View.VISIBLE
                    layoutCond.visibility = View.GONE
                }
            } else if (localScene?.mode == "60") {
                (fragment.binding as FragmentHardwareSceneDetailBinding).run {
                    tvSceneMode.text = fragment.getString(R.string.scene_model_hardware_tongxiang)
                    tvControlDeviceTitle.text = fragment.getString(R.string.scene_control_device)
                    tvRunTitle.text = fragment.getString(R.string.scene_run)
                    layoutControlDevice.visibility = View.VISIBLE
                    layoutCond.visibility = View.GONE
                }
            }

            //条件列表
            var jsonDeviceBean: DeviceBean
            // Clearing first keeps a repeated reply from adding the same devices twice.
            condDeviceList.clear()
            item?.cond?.let {
                for (device in it) {
                    jsonDeviceBean = DeviceBean()
                    jsonDeviceBean.id = device.deviceid
                    jsonDeviceBean.type = device.dev_type
                    jsonDeviceBean.title = device.dev_title
                    jsonDeviceBean.kgstatus = device.s20
                    jsonDeviceBean.fenlunum = device.s19
                    jsonDeviceBean.rate = device.s18
                    jsonDeviceBean.subid = device.subid
                    jsonDeviceBean.local_cond = device.run {
                        // local_cond is built from the five fields s13 to s17 through
                        // CommandJoiner.join.
                        androidx.compose.ui.graphics.vector.CommandJoiner.join(device.s13, device.s14, device.s15, device.s16, device.s17)
                    }
                    //按设备类型填充状态
                    when (device.dev_type) {
                        "04", "05" ->
                            jsonDeviceBean.jindu = device.s14
                        "08" ->
                            jsonDeviceBean.brightness = device.s14
                        "09" -> {
                            jsonDeviceBean.brightness = device.s14
                            // color is the + of s15, s16 and s17, taken in that order.
                            jsonDeviceBean.color = device.s15 + device.s16 + device.s17
                        }
                        "46", "66" -> {
                            jsonDeviceBean.model = device.s14
                            jsonDeviceBean.speed = device.s16
                            jsonDeviceBean.temperature = device.s17
                        }
                        "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            jsonDeviceBean.brightness = device.s14
                            jsonDeviceBean.turnon_time = device.s15
                            jsonDeviceBean.turnoff_time = device.s16
                            jsonDeviceBean.color_temp = device.s17//色温
                        }
                        "0D", "0E", "11", "14", "18", "20", "22", "24", "25", "27", "30", "33", "37", "38", "40", "41", "42", "47", "65" -> {
                            // For the listed sensor types, s15 and s16 go to defend and battery
                            // instead of the light or motor fields.
                            jsonDeviceBean.defend = device.s15
                            jsonDeviceBean.battery = device.s16
                        }
                    }
                    if (jsonDeviceBean.id == fragment.title) jsonDeviceBean.crcr = "9999"
                    condDeviceList.add(jsonDeviceBean)
                    // The adapter is reset after every added device, so the complete list shows
                    // only after the last pass; with no cond entries it is never called and keeps
                    // its earlier data.
                    fragment.condAdapter.setNewData(condDeviceList)
                    fragment.condAdapter.notifyDataSetChanged()
                }
            }
            //控制device内容
            if (fragment.scene?.mode == "60" || fragment.scene?.mode == "70") {
                // The control device shown is always the first condition entry; with an empty list
                // the name view keeps its old text.
                if (!condDeviceList.isEmpty()) {
                    (fragment.binding as FragmentHardwareSceneDetailBinding).run {
                        tvControlDeviceName.text = condDeviceList[0].title
                        if (condDeviceList[0].id == fragment.title) {
                            // Only the green color is ever set here, so a view that turned green
                            // on an earlier reply stays green.
                            tvControlDeviceName.setTextColor(fragment.resources.getColor(R.color.green))
                            tvControlDeviceLabel.setTextColor(fragment.resources.getColor(R.color.green))
                        }
                    }
                }
            }
            (fragment.binding as FragmentHardwareSceneDetailBinding).tvRunTitle.text = fragment.getString(R.string.scene_run)
            //执行device列表
            runDeviceList.clear()
            item?.run?.let {
                for (device in it) {
                    // Run entries with run_type "1" become full device rows; "2" becomes a time
                    // row; any other value adds nothing.
                    if (device.run_type == "1") {
                        jsonDeviceBean = DeviceBean()
                        jsonDeviceBean.id = device.deviceid
                        jsonDeviceBean.type = device.dev_type
                        jsonDeviceBean.title = device.dev_title
                        jsonDeviceBean.kgstatus = device.s20
                        jsonDeviceBean.fenlunum = device.s19
                        jsonDeviceBean.rate = device.s18
                        jsonDeviceBean.subid = device.subid
                        // local_run is built from s13 to s17 the same way as local_cond above.
                        jsonDeviceBean.local_run = device.run {
                            androidx.compose.ui.graphics.vector.CommandJoiner.join(device.s13, device.s14, device.s15, device.s16, device.s17)
                        }
                        //按设备类型填充状态
                        when (device.dev_type) {
                            "04", "05" ->
                                jsonDeviceBean.jindu = device.s14
                            "08" ->
                                jsonDeviceBean.brightness = device.s14
                            "09" -> {
                                jsonDeviceBean.brightness = device.s14
                                jsonDeviceBean.color = device.s15 + device.s16 + device.s17
                            }
                            "46", "66" -> {
                                jsonDeviceBean.model = device.s14
                                jsonDeviceBean.speed = device.s16
                                jsonDeviceBean.temperature = device.s17
                            }
                            "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                                jsonDeviceBean.brightness = device.s14
                                jsonDeviceBean.turnon_time = device.s15
                                jsonDeviceBean.turnoff_time = device.s16
                                jsonDeviceBean.color_temp = device.s17//色温
                            }
                            "0D", "0E", "11", "14", "18", "20", "22", "24", "25", "27", "30", "33", "37", "38", "40", "41", "42", "47", "65" -> {
                                jsonDeviceBean.defend = device.s15
                                jsonDeviceBean.battery = device.s16
                            }
                        }
                        if (jsonDeviceBean.id == fragment.title) jsonDeviceBean.crcr = "9999"
                        runDeviceList.add(jsonDeviceBean)
                    }
                    if (device.run_type == "2") {
                        jsonDeviceBean = DeviceBean()
                        // Time rows carry fixed zero values and type "00", since they describe no
                        // real device.
                        jsonDeviceBean.type = "00"
                        jsonDeviceBean.subid = device.subid
                        jsonDeviceBean.local_run = "0000000000"
                        jsonDeviceBean.rate = "00"
                        jsonDeviceBean.fenlunum = "00"
                        jsonDeviceBean.kgstatus = "00"
                        // subid must have at least 10 characters whose characters 6 to 9 are hex
                        // digits, else slice or toInt throws and the run list is left partly
                        // filled.
                        val hourStr = device.subid.slice(6..9)
                        val hours: Int = hourStr.toInt(16)
                        val minutes = hours / 60
                        val seconds = hours % 60
                        // Example: a slice "0078" parses to 120, giving minutes 2 and seconds 0,
                        // so state_time is "02:00"; "%02d" pads each part to two digits.
                        jsonDeviceBean.state_time = "${"%02d".format(minutes)}:${"%02d".format(seconds)}"
                        runDeviceList.add(jsonDeviceBean)
                    }
                    // Like the cond adapter, this runs once per run entry, including skipped ones,
                    // and only the last call shows the full list.
                    fragment.runAdapter.setNewData(runDeviceList)
                    fragment.runAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
