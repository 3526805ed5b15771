package app.iot.activity

import android.content.DialogInterface
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager

/**
 * The dialogs of the hardware scene screen: 0 the chosen mode (item 0 synchronized "60", item 1
 * directional "70"), 1 delete confirmed, 2 reading back confirmed, and the confirm button of its
 * closing dialogs (3: synced, 4: saved to the device), which closes the dialog and the screen.
 */
class HardwareSceneDialogClickListener(private val activity: HardwareSceneActivity, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val device = activity.device
        when (mode) {
            0 -> {
                activity.modelType = if (which == 0) "60" else "70"
                activity.updateModelText()
                activity.runAdapter.altDisplayMode = activity.modelType == "60"
                activity.runAdapter.notifyDataSetChanged()
            }
            1 -> {
                if (!activity.needRefresh) {
                    activity.needRefresh = true
                    CameraV2Helpers.buildKey("HardwareSceneDel", device?.macaddress, LiveEventBus.Holder.INSTANCE)
                        .observe(activity, HardwareSceneObserver(activity, 1))
                }
                // The delete frame of a gateway scene (step 05), to this device as Submit and Sync send, with its way
                // in place of the gateway's byte and the scene's code as its number.
                SocketManager.sendCmd(device?.macaddress, "04", device?.zj_type, device?.type, device?.subnum, "0A", "0205" + device?.fenlunum + "000000" + activity.defaultModelCode + "000000", device?.id)
            }
            2 -> {
                if (!activity.loading) {
                    activity.loading = true
                    CameraV2Helpers.buildKey("HardwareSceneCheck", device?.macaddress, LiveEventBus.Holder.INSTANCE)
                        .observe(activity, HardwareSceneObserver(activity, 2))
                }
                activity.timerRunning = true
                activity.startTimer()
                // The device numbers its frames from 1.
                activity.selectedIndex = 1
                activity.setLoading(true, activity.getString(R.string.local_scene_syncing))
                SocketManager.sendCmdWithoutCheck(device?.macaddress, "04", device?.zj_type, device?.type, device?.subnum, "01", activity.defaultModelCode, device?.id)
            }
            else -> {
                dialog?.dismiss()
                activity.finish()
            }
        }
    }
}
