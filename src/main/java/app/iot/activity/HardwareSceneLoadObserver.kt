/*
 * Handles the response to a scene load request for HardwareSceneActivity and writes the result
 * straight into that activity. After a success check, it stores the scene mode, refreshes the mode
 * text and shows a non-cancelable dialog when the scene stage is not "3". It then rebuilds
 * sceneItems from the run entries: each entry with run_type "1" becomes a DeviceBean, and its
 * extra fields are taken from s14–s17 according to dev_type. The run adapter and the run count
 * title follow the list. Errors go to NetClient.handleError, and subscribe and complete only log.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DialogActionListener
import androidx.compose.ui.graphics.vector.CommandJoiner
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneBean

class HardwareSceneLoadObserver(private val activity: HardwareSceneActivity) : ResultObserver<Any> {

    override fun onSubscribe(disposable: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // The cast throws if the emitted value is not a JsonResultBean.
        val resultBean = o as JsonResultBean<*>
        // A failed check returns before anything is touched, so the previous mode, list and title
        // stay on screen.
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return

        // A null data field gives a null bean, and every step below then runs on its null-safe
        // paths.
        val bean = resultBean.data as LocalSceneBean?

        bean?.scene?.mode?.let {
            // modelType is only overwritten by a non-null mode, so updateModelText may still show
            // the previous value.
            activity.modelType = it
        }

        activity.updateModelText()

        if (bean?.scene != null) {
            // A null stage also differs from "3", so a scene without a stage shows the dialog too.
            if ("3" != bean.scene?.stage) {
                val builder = MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.local_scene_data_incomplete_p_sync)
                        .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(0))
                val dialog = builder.create()
                dialog.show()
            }
        }

        activity.sceneItems.clear()
        // The adapter holds sceneItems: told at once, with its title, so that no earlier row stays
        // when the run list read is empty.
        activity.runAdapter.notifyDataSetChanged()
        activity.binding.tvRunCount.text = activity.getString(R.string.scene_run)
        // A null bean or a null run list returns here, leaving the list empty and the title
        // without a count.
        val runs = bean?.run ?: return
        for (runBean in runs) {
            // Entries with any other run_type add nothing, but they still reach the refresh below,
            // because it sits inside the loop.
            if (runBean.run_type == "1") {
                val deviceBean = DeviceBean()
                deviceBean.id = runBean.deviceid
                deviceBean.type = runBean.dev_type
                deviceBean.title = runBean.dev_title
                deviceBean.kgstatus = runBean.s20
                deviceBean.fenlunum = runBean.s19
                deviceBean.rate = runBean.s18
                deviceBean.subid = runBean.subid
                // local_run is built from s13–s17 for every device type, before the type-specific
                // fields are set.
                deviceBean.local_run = CommandJoiner.join(runBean.s13, runBean.s14, runBean.s15, runBean.s16, runBean.s17)
                // A dev_type not listed in any branch keeps only the common fields set above.
                when (runBean.dev_type) {
                    "04",
                    "05"
                    -> {
                        deviceBean.jindu = runBean.s14
                    }

                    "08"
                    -> {
                        deviceBean.brightness = runBean.s14
                    }

                    "09"
                    -> {
                        deviceBean.brightness = runBean.s14
                        // The three strings are joined with no separator, so s15 "FF", s16 "00"
                        // and s17 "80" give "FF0080".
                        deviceBean.color = "${runBean.s15}${runBean.s16}${runBean.s17}"
                    }

                    "60",
                    "68",
                    "6A",
                    "6B",
                    "6C",
                    "6D",
                    "6E",
                    "6F"
                    -> {
                        deviceBean.brightness = runBean.s14
                        deviceBean.turnon_time = runBean.s15
                        deviceBean.turnoff_time = runBean.s16
                        deviceBean.color_temp = runBean.s17
                    }

                    "0D",
                    "0E",
                    "11",
                    "14",
                    "18",
                    "20",
                    "22",
                    "24",
                    "25",
                    "27",
                    "30",
                    "33",
                    "37",
                    "38",
                    "40",
                    "41",
                    "42",
                    "47",
                    "65"
                    -> {
                        deviceBean.defend = runBean.s15
                        deviceBean.battery = runBean.s16
                    }

                    "2E",
                    "46",
                    "66"
                    -> {
                        deviceBean.model = runBean.s14
                        deviceBean.speed = runBean.s16
                        deviceBean.temperature = runBean.s17
                    }
                }

                activity.sceneItems.add(deviceBean)
            }

            // The list and its title are refreshed after every run entry
            activity.runAdapter.apply {
                // This is true only when modelType is exactly "60", and it is set again on every
                // pass.
                altDisplayMode = "60" == activity.modelType
                setNewData(activity.sceneItems)
                notifyDataSetChanged()
                if (data.isNotEmpty()) {
                    // After two type "1" entries, the title becomes the scene_run text followed by
                    // "（2）" in full-width brackets.
                    activity.binding.tvRunCount.text = "${activity.getString(R.string.scene_run)}（${data.size}）"
                } else {
                    // This branch is reached when every entry read so far has been skipped.
                    activity.binding.tvRunCount.text = activity.getString(R.string.scene_run)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
