package app.iot.activity

import android.view.View
import com.utils.ApplicationHolder
import com.utils.DoubleClickChecker
import com.utils.LogUtils
import com.utils.WifiUtils
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeSensor

/**
 * The buttons of [HardwareSceneActivity], the scene that a sub-device keeps itself: 0 writes the
 * run list to the device, 1 picks the devices it runs, 2 picks the mode (synchronized "60" or
 * directional "70"), 3 reads the scene back from the device, 4 deletes it. Writing, reading and
 * deleting ask first that the user may operate the gateway, that it is online and that the
 * network is there, as the gateway's own scenes do.
 */
class SceneButtonClickListener(private val activity: HardwareSceneActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (!canOperate() || DoubleClickChecker.isFastDoubleClick() || activity.timerRunning) return
                if (activity.sceneItems.isEmpty()) return tip(R.string.scene_command_not_empty)
                if (activity.sceneItems.size > 60) return tip(R.string.not_more_than_60_run)
                val device = activity.device
                // The gateway answers every frame on this key; HardwareSceneObserver(0) sends the
                // next one.
                if (!activity.submitting) {
                    activity.submitting = true
                    CameraV2Helpers.buildKey("HardwareSceneSocket", device?.macaddress, LiveEventBus.Holder.INSTANCE)
                        .observe(activity, HardwareSceneObserver(activity, 0))
                }
                activity.timerRunning = true
                activity.startTimer()
                activity.setLoading(true)
                LogUtils.writeLog("发送准备帧 | \n")
                // The preparing frame of a gateway scene, with this device's way in place of the
                // gateway's byte and the scene's code in place of its number, as in the frames
                // that follow it.
                val data = "0201" + device?.fenlunum + activity.modelType + "0000" + activity.defaultModelCode + "000000"
                SocketManager.sendCmdWithoutCheck(device?.macaddress, "06", device?.zj_type, device?.type, device?.subnum, "0A", data, device?.id)
            }
            1 -> {
                // The devices beside this one on its gateway, sensors left out.
                val devices = ArrayList<DeviceBean>()
                for (bean in activity.deviceList) {
                    if (bean.id != activity.device?.id && DeviceFactory.getDevice(bean.type) !is TypeSensor) devices.add(bean)
                }
                if (devices.isNotEmpty()) {
                    LocalSceneRunActivity.start(activity, devices, activity.cachedScenes, activity.sceneItems, activity.modelType)
                }
            }
            2 -> CameraV2Helpers.createDialog(activity, true)
                .setTitle(R.string.p_choose_scene_model)
                .setItems(
                    arrayOf(activity.getString(R.string.scene_model_tongxiang), activity.getString(R.string.scene_model_dingxiang)),
                    HardwareSceneDialogClickListener(activity, 0)
                )
                .create().show()
            3 -> {
                if (!canOperate() || activity.timerRunning) return
                CameraV2Helpers.createDialog(activity, false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.local_scene_whether_sync)
                    .setPositiveButton(activity.getString(R.string.is_yes), HardwareSceneDialogClickListener(activity, 2))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(6))
                    .create().show()
            }
            else -> {
                if (!canOperate()) return
                CameraV2Helpers.createDialog(activity, false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.local_scene_whether_del_one)
                    .setPositiveButton(activity.getString(R.string.is_yes), HardwareSceneDialogClickListener(activity, 1))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(6))
                    .create().show()
            }
        }
    }

    /** Identity, gateway online, network: the first that fails is told and stops the action. */
    private fun canOperate(): Boolean {
        if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
            activity.showToast(activity.getString(R.string.no_identity))
            return false
        }
        if (!activity.enabled) {
            tip(R.string.mac_not_online)
            return false
        }
        if (!WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
            tip(R.string.socket_check_net_error)
            return false
        }
        return true
    }

    private fun tip(message: Int) {
        CameraV2Helpers.createDialog(activity, false)
            .setTitle(activity.getString(R.string.tip))
            .setMessage(activity.getString(message))
            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(6))
            .create().show()
    }
}
