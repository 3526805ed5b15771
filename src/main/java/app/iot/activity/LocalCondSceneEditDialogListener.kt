/*
 * Handles dialog clicks for LocalCondSceneActivity, with mode picking the action. Mode 0 removes
 * run devices matched by LocalCondSceneCallback, 1 sends sendSetCommandAlt, 2 starts a sync with a
 * countdown and loading state, 3 switches the scene mode from the chosen item, 4 reloads scenes,
 * and any other mode closes the screen. Modes 1 and 2 subscribe the activity to a LiveEventBus
 * channel only the first time, guarded by isRunChecked and isCondChecked, so repeated clicks don't
 * stack observers.
 */
package app.iot.activity

import android.content.DialogInterface
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager

class LocalCondSceneEditDialogListener(
    private val activity: LocalCondSceneActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val alt = 0
                val list = activity.runDevices
                val callback = LocalCondSceneCallback(activity,alt)
                // The callback is invoked for each device and its result is cast to Boolean; a
                // true result removes that device from runDevices in place.
                list.removeAll { callback(it) as Boolean }
                activity.runAdapter.notifyDataSetChanged()

                // setFormattedText receives the scene_run string, full-width brackets and the run
                // count, for example 3. With no run devices left, the title is the bare string.
                val runSize = activity.runAdapter.data.isNotEmpty()

                if (runSize) {
                    CameraV2Helpers.setFormattedText(
                        activity.getString(R.string.scene_run),
                        "（",
                        activity.runAdapter.data.size,
                        "）",
                        activity.binding.tvSceneRun
                    )
                } else {
                    activity.binding.tvSceneRun.text = activity.getString(R.string.scene_run)
                }
            }
            1 -> {
                if (!activity.isRunChecked) {
                    activity.isRunChecked = true
                    // The channel key joins LocalSceneDel, the device MAC and the scene number, so
                    // each scene on each device has its own channel. A null device puts the text
                    // "null" into the key.
                    LiveEventBus.Holder.instance
                        .with(
                            "LocalSceneDel" + activity.device?.macaddress + activity.sceneNum
                        )
                        .observeEvent(
                            activity,
                            LocalCondSceneObserver(activity,4)
                        )
                }
                SocketManager.sendSetCommandAlt(
                    activity.device?.macaddress,
                    activity.device?.type,
                    activity.sceneNum, activity.device?.id
                )
            }
            2 -> {
                activity.isPolling = true
                activity.startCountdown()
                if (!activity.isCondChecked) {
                    activity.isCondChecked = true
                    CameraV2Helpers
                        .channelOf(
                            "LocalSceneCheck", activity.device?.macaddress, LiveEventBus.Holder.instance
                        )
                        .observeEvent(
                            activity,
                            LocalCondSceneObserver(activity,2)
                        )
                }

                activity.setLoading(true, activity.getString(R.string.local_scene_syncing))

                // tickCount is reset to 1 before the sync command goes out, alongside the
                // countdown started above.
                activity.tickCount = 1

                SocketManager.sendSetCommand0A(
                    activity.device?.macaddress,
                    activity.device?.type,
                    activity.sceneNum, activity.device?.id
                )
            }
            3 -> {
                // which is the chosen item index: 0 selects mode 80, 1 selects 90, 2 selects 60
                // and 3 selects 70. Picking the current mode returns early with no refresh, while
                // any other which value skips the mode change but still refreshes.
                when (which) {
                    0 -> if (activity.sceneMode != "80") {
                        // Leaving 60 or 70 for 80 or 90 clears the chosen control device and its
                        // label.
                        when (activity.sceneMode) {
                            "60", "70" -> {
                                activity.controlDevice = null
                                activity.binding.tvControlDevice.text = ""
                            }
                        }

                        activity.sceneMode = "80"
                    } else {
                        return
                    }

                    1 -> if (activity.sceneMode != "90") {
                        when (activity.sceneMode) {
                            "60", "70" -> {
                                activity.controlDevice = null
                                activity.binding.tvControlDevice.text = ""
                            }
                        }
                        activity.sceneMode = "90"
                    } else {
                        return
                    }

                    2 -> if (activity.sceneMode != "60") {
                        // Leaving 80 or 90 for 60 or 70 empties condItems, while moving between 60
                        // and 70 keeps them.
                        when (activity.sceneMode) {
                            "60", "70" -> {}
                            "80", "90" -> activity.condItems.clear()
                        }

                        activity.sceneMode = "60"
                    } else {
                        return
                    }

                    3 -> if (activity.sceneMode != "70") {
                        when (activity.sceneMode) {
                            "60", "70" -> {}
                            "80", "90" -> activity.condItems.clear()
                        }

                        activity.sceneMode = "70"
                    } else {
                        return
                    }
                }

                // Only mode 60 turns on the run adapter's altDisplayMode, and both lists are
                // redrawn after it is set.
                activity.runAdapter.altDisplayMode = activity.sceneMode =="60"
                activity.condAdapter.notifyDataSetChanged()
                activity.runAdapter.notifyDataSetChanged()

                val runSize = activity.runAdapter.data.isNotEmpty()
                if (runSize) {
                    CameraV2Helpers.setFormattedText(
                        activity.getString(R.string.scene_run),
                        "（",
                        activity.runAdapter.data.size,
                        "）",
                        activity.binding.tvSceneRun
                    )
                } else {
                    activity.binding.tvSceneRun.text = activity.getString(R.string.scene_run)
                }

                // updateModeView runs last, after sceneMode, the adapters and the title already
                // hold the new state.
                activity.updateModeView()
            }
            4 -> {
                activity.loadScenes()
            }
            else -> activity.finish()
        }
    }
}
