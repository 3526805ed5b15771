package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

/**
 * Option picker listener that sets the scene action of a device in [NetSceneRunActivity].
 *
 * Handles two modes:
 * - Mode 0: action code picked from a category and its sub-option
 * - Mode 1: "F1_" action code built from three picked options
 */
class SceneOptionListener private constructor(
    private val mode: Int,
    private val roomList: ArrayList<Any?>,
    private val sceneList: ArrayList<Any?>,
    private val device: DeviceBean,
    private val firstLevelList: List<Any?>,
    private val nestedList: List<Any?>,
    private val activity: NetSceneRunActivity,
    private val adapter: BaseQuickAdapter<*, *>,
    private val refresh: Boolean
) : OnOptionsSelectListener {

    // Mode 0 constructor; itemView is not used
    constructor(
        roomList: ArrayList<Any?>,
        sceneList: ArrayList<Any?>,
        device: DeviceBean,
        firstLevelList: List<Any?>,
        nestedList: List<Any?>,
        activity: NetSceneRunActivity,
        itemView: String,
        adapter: BaseQuickAdapter<*, *>,
        refresh: Boolean
    ) : this(0, roomList, sceneList, device, firstLevelList, nestedList, activity, adapter, refresh)

    // Mode 1 constructor; itemView is not used
    constructor(
        device: DeviceBean,
        roomList: ArrayList<Any?>,
        activity: NetSceneRunActivity,
        sceneList: ArrayList<Any?>,
        nestedList: ArrayList<Any?>,
        firstLevelList: List<Any?>,
        itemView: String,
        adapter: BaseQuickAdapter<*, *>,
        refresh: Boolean
    ) : this(1, roomList, sceneList, device, firstLevelList, nestedList, activity, adapter, refresh)

    /**
     * The picker reports three indexes in both modes. Mode 0 reads only options1 and options2.
     * Mode 1 reads all three.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (mode) {
            0 -> {
                // Mode 0: category code, optionally followed by the picked value in hex
                val s = when (options1) {
                    // Sub-option 0 always gives a "_00_00" code and reads no list. Any other
                    // sub-option indexes the matching list with options2, so index 0 of roomList
                    // and sceneList is never read.
                    0 -> if (options2 == 0) "02_00_00" else "02_01_00"
                    1 -> if (options2 == 0) "05_00_00" else {
                        val roomCode = roomList[options2] as String
                        // Drops the last three characters and parses the rest as an Int. For
                        // example, a 5-character code keeps its first 2. A code shorter than 3
                        // characters, or a remainder that is not a number, throws here.
                        val roomId = roomCode.substring(0, roomCode.length - 3).toInt()
                        "05_01_${AppLinkUtils.toHexByteUpper(roomId)}"
                    }
                    2 -> if (options2 == 0) "04_00_00" else {
                        // Same parsing as the room branch above, with the hex value inlined.
                        val roomCode = roomList[options2] as String
                        "04_01_${AppLinkUtils.toHexByteUpper(roomCode.substring(0, roomCode.length - 3).toInt())}"
                    }
                    3 -> if (options2 == 0) "03_00_00" else {
                        // Reads from sceneList rather than roomList. The same three-character trim
                        // and Int parse applies.
                        val sceneId = sceneList[options2] as String
                        val sceneName = sceneId.substring(0, sceneId.length - 3).toInt()
                        "03_01_${AppLinkUtils.toHexByteUpper(sceneName)}"
                    }
                    else -> "00_00_00"
                }
                device.isSceneSelect = true
                // code_title joins the category label with the sub-option label. nestedList[options1]
                // must be a List, or the cast throws.
                device.net_scene_run = NetRun(
                    dev_title = device.title,
                    code_title = "${firstLevelList[options1]}${((nestedList[options1] as List<*>)[options2])}",
                    code = s,
                    oper_type = "00",
                    deviceid = device.id,
                    dev_type = device.type,
                    run_type = "22"
                )
                // sceneSelect and net_scene_run are set before this call, so the activity receives
                // the device already filled in.
                activity.addSelectedDevice(device, adapter, refresh)
            }
            else -> {
                // Mode 1: "F1_" code from three options, the second one offset by 16 in hex
                device.isSceneSelect = true
                // Here options1 indexes both sceneList and roomList, and options3 indexes both
                // firstLevelList and roomList. options2 = 0 gives the value 16 (0x10) in the
                // middle part of the code.
                device.net_scene_run = NetRun(
                    dev_title = device.title,
                    code_title = activity.getString(
                        R.string.scene_open_x,
                        "${sceneList[options1]} ${nestedList[options2]} ${firstLevelList[options3]}"
                    ),
                    code = "F1_${roomList[options1]}_" +
                        "${AppLinkUtils.toHexByteUpper(options2 + 16)}_" +
                        "${roomList[options3]}",
                    oper_type = "00",
                    deviceid = device.id,
                    dev_type = device.type,
                    run_type = "22"
                )
                activity.addSelectedDevice(device, adapter, refresh)
            }
        }
    }
}
