/*
 * Handles row taps, button taps and pull-to-refresh for the local scene list of
 * MacLocalSceneFragment. Both click handlers drop rapid repeats and clicks on an empty list, then
 * read the LocalSceneDetail at the tapped position. A row tap first posts empty lists on the
 * "LocalSceneCond" and "LocalSceneRun" channels, then opens LocalCondSceneActivity with the
 * fragment's device and scene list, adding a condition device only for modes "60" and "70". The
 * control button sends a scene command to the device's MAC address unless the device is marked
 * offline. Refresh reloads scenes for that MAC address.
 */
package iot.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DoubleClickChecker
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.LocalCondSceneActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail

class MacSceneListener(private val fragment: MacLocalSceneFragment) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The empty-data check comes before getAdapterItem so no item is read from an empty list.
        if (DoubleClickChecker.isFastDoubleClick() || adapter.data.isEmpty()) {
            return
        }
        val item: LocalSceneDetail =
            CameraV2Helpers.getAdapterItem(
                adapter,
                position,
                "null cannot be cast to non-null type zhy.iot.bean.LocalSceneDetail"
            ) as LocalSceneDetail
        val mode = item.mode
        // A reopened scene loads its own conditions and actions, not the last lists posted to the scene screen.
        LiveEventBus.Holder.instance.with("LocalSceneCond").post(ArrayList<DeviceBean>())
        LiveEventBus.Holder.instance.with("LocalSceneRun").post(ArrayList<DeviceBean>())
        // 60、70 模式需要带上条件设备
        if (mode == "60" || mode == "70") {
            // The first sceneList entry whose id equals the scene's deviceid wins; with a null
            // sceneList or no match, cond stays null and the launch matches the other modes.
            var cond: DeviceBean? = null
            if (fragment.sceneList != null) {
                for (bean in fragment.sceneList!!) {
                    if ((bean.id == (CameraV2Helpers.getAdapterItem(
                            adapter,
                            position,
                            "null cannot be cast to non-null type zhy.iot.bean.LocalSceneDetail"
                        ) as LocalSceneDetail).deviceid)
                    ) {
                        cond = bean
                        break
                    }
                }
            }
            LocalCondSceneActivity.Launcher.start(fragment.attachedContext, fragment.device, item, fragment.sceneList, cond)
        } else {
            LocalCondSceneActivity.Launcher.start(fragment.attachedContext, fragment.device, item, fragment.sceneList, null)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (DoubleClickChecker.isFastDoubleClick() || adapter.data.isEmpty()) {
            return
        }
        // Only the exact string "0" counts as offline; a null device compares unequal and falls
        // through. The dialog cannot be dismissed by back or outside taps, only by its positive
        // button, and nothing is sent.
        if (fragment.device?.online == "0") {
            MaterialAlertDialogBuilder(fragment.attachedContext)
                .setCancelable(false).setTitle(fragment.getString(R.string.tip))
                .setMessage(fragment.getString(R.string.mac_not_online))
                .setPositiveButton(
                    fragment.getString(R.string.is_yes)
                ) { _, _ -> }
                .create().show()
            return
        }
        // Child clicks on any other view are ignored.
        if (view.id == R.id.bt_control) {
            // The payload is the fixed prefix, the scene number, then "000000"; for example a
            // scene_num of "03" gives "02060000010003000000". A null device passes null for both
            // the MAC address and the type.
            SocketManager.sendCmdWithoutCheck(
                fragment.device?.macaddress,
                "04",
                fragment.device?.type,
                "00", "00", "0A",
                "020600000100" + (CameraV2Helpers.getAdapterItem(
                    adapter,
                    position,
                    "null cannot be cast to non-null type zhy.iot.bean.LocalSceneDetail"
                ) as LocalSceneDetail).scene_num +
                        "000000", null
            )
        }

    }

    override fun onRefresh() {
        // With a null device this reloads with a null MAC address.
        fragment.loadScenes(fragment.device?.macaddress)
    }

}
