/*
 * Serves the scene list screen used when a scene is chosen as a run action. A pull-to-refresh
 * reloads the scenes. A tap on a network scene of type "0", or on any local scene, wraps the scene
 * in a DeviceBean of type "00" holding a NetRun, posts it on the "NetSceneRunScene" event channel
 * and closes the screen. A network scene of type "2" instead opens a disable or enable dialog.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

/**
 * mode 1 reads the network scene adapter; every other mode reads the local scene adapter.
 */
class SceneRunListener(
    private val activity: NetSceneRunControlSceneActivity,
    private val mode: Int,
) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    override fun onRefresh() {
        activity.loadScenes()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            1 -> {
                // Only sceneType "0" and "2" act. Any other type ignores the tap.
                if (activity.sceneType == "0") {
                    val deviceBean = DeviceBean()
                    val data1 = activity.sceneAdapter.data
                    val id = data1[position].id
                    val title = data1[position].title
                    val devCount = data1[position].dev_count
                    val delaySum = data1[position].delay_sum
                    // Network scenes carry run code "23" and their own device count and delay sum
                    // from the tapped row.
                    val net = NetRun(
                        id,
                        title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "23",
                        null,
                        null,
                        null,
                        null,
                        "1",
                        devCount,
                        delaySum,
                    )
                    deviceBean.type = "00"
                    deviceBean.net_scene_run = net
                    // The bean goes out by event bus, not by an activity result, so whichever
                    // screen listens on "NetSceneRunScene" receives it. The screen then finishes.
                    LiveEventBusCore.get().with("NetSceneRunScene", Any::class.java)
                        .post(deviceBean)
                    activity.finish()
                }
                if (activity.sceneType == "2") {
                    // Item 0 is disable and item 1 is enable. The choice goes to
                    // ActionDialogClickListener with the tapped position and action 4, and the
                    // screen stays open.
                    MaterialAlertDialogBuilder(activity).setTitle(R.string.switch_scene)
                        .setItems(
                            arrayOf(
                                activity.getString(R.string.disable),
                                activity.getString(R.string.enable),
                            ), ActionDialogClickListener(activity, position, 4)
                        ).create().show()
                }
            }

            else -> {
                val deviceBean = DeviceBean()
                val data1 = activity.localSceneAdapter.data
                val id = data1[position].id
                val title = data1[position].title
                // Local scenes use run code "25" and fixed "0" for device count and delay sum,
                // because the local adapter's row values are not read.
                val net = NetRun(
                    id,
                    title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "25",
                    null,
                    null,
                    null,
                    null,
                    "1",
                    "0",
                    "0",
                )
                deviceBean.type = "00"
                deviceBean.net_scene_run = net
                LiveEventBusCore.get().with("NetSceneRunScene", Any::class.java)
                    .post(deviceBean)
                activity.finish()
            }
        }
    }
}
