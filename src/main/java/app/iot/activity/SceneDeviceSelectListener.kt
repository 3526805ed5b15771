/*
 * Turns the option chosen from a dialog list into a scene entry and hands the device back to the
 * activity. The which index selects an item from result.data, read as a list of
 * SceneDeviceConditionBean. That item's code, title and oper_type are copied together with the
 * device's id, title and type. Mode 0 builds a NetCond with cond_type "12" for
 * NetSceneCondActivity; any other mode builds a NetRun with run_type "22" for NetSceneRunActivity.
 */
package app.iot.activity

import android.content.DialogInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultBean
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetCond
import zhy.iot.bean.NetRun
import zhy.iot.bean.SceneDeviceConditionBean

/**
 * 设备选择点击监听
 */
class SceneDeviceSelectListener(
    private val device: DeviceBean,
    private val result: JsonResultBean<*>,
    private val activity: BaseBindingActivity<*>,
    categoryCode: String?,
    private val adapter: BaseQuickAdapter<*, *>,
    private val selected: Boolean,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the activity is not a
                // NetSceneCondActivity; when it succeeds, addSelectedDevice can be called on it.
                activity as NetSceneCondActivity
                val id = device.id
                val title = device.title
                val type = device.type
                // result.data must be non-null and which must be a valid index into it, or this
                // line throws.
                val code = (result.data!! as ArrayList<SceneDeviceConditionBean>)[which].code
                val title1 = (result.data!! as ArrayList<SceneDeviceConditionBean>)[which].title
                val operType = (result.data!! as ArrayList<SceneDeviceConditionBean>)[which].oper_type
                val cond = NetCond(
                    code = code,
                    oper_type = operType,
                    deviceid = id,
                    dev_type = type,
                    cond_type = "12",
                    dev_title = title,
                    code_title = title1
                )
                device.isSceneSelect = true
                device.net_scene_cond = cond
                // The cond branch passes an extra false argument that the run branch omits.
                activity.addSelectedDevice(device, adapter, selected, false)
            }
            else -> {
                activity as NetSceneRunActivity
                val id = device.id
                val title = device.title
                val type = device.type
                val code = (result.data!! as ArrayList<SceneDeviceConditionBean>)[which].code
                val title1 = (result.data!! as ArrayList<SceneDeviceConditionBean>)[which].title
                val operType = (result.data!! as ArrayList<SceneDeviceConditionBean>)[which].oper_type
                val run = NetRun(
                    code = code,
                    oper_type = operType,
                    deviceid = id,
                    dev_type = type,
                    run_type = "22",
                    dev_title = title,
                    code_title = title1
                )
                device.isSceneSelect = true
                device.net_scene_run = run
                activity.addSelectedDevice(device, adapter, selected)
            }
        }
    }
}
