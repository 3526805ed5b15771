/*
 * Turns a list of project scene templates into importable scenes. Each entry's template JSON is
 * parsed into a SceneBean. Every device condition (cond_type "12") and device action (run_type
 * "22") is then bound to a device from DeviceCache by title and room. Each scene is added with the
 * two flags !noStart and noStart, which record whether any reference stayed unbound. After all
 * entries, the activity's list is handed to the adapter along with click listeners.
 */
package app.iot.activity

import com.google.gson.Gson
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProjectTemplateBean
import zhy.iot.bean.SceneBean
import zhy.iot.bean.SceneImportBean

class SceneTemplateImportObserver(private val activity: ProjectSceneTemplateImportActivity) :
    ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(resultBean: Any?) {
        @Suppress("UNCHECKED_CAST")
        val jlbn = resultBean as JsonResultListBeanNew<ProjectTemplateBean>
        if (CameraV2Helpers.checkListResult(jlbn, "resultBean", jlbn)) {
            // Read once per response. Every lookup below searches this same list in its order, so
            // with duplicate titles the first device found wins.
            val devices = DeviceCache.getInstance().getAllDevices()
            jlbn.data?.let {
                it.list?.forEach {
                    // Entries with a null template are skipped and add nothing to sceneTemplates.
                    val template = it.template ?: return@forEach
                    val import: SceneBean = Gson().fromJson(template, SceneBean::class.java)
                    // Becomes true if any condition or action in this template finds no device,
                    // and it is never reset within the template.
                    var noStart = false
                    import.cond?.forEach {
                        if (it.cond_type.equals("12")) {
                            // prefer a device with the same title in the same room
                            var matched: DeviceBean? = null
                            for (device in devices) {
                                val roomTitle =
                                    DeviceCache.getInstance().getRoomTitle(device.groupid)
                                if (device.title == (it.dev_title) &&
                                    roomTitle == it.room
                                ) {
                                    matched = device
                                    break
                                }
                            }

                            // This fallback ignores the room: a device titled "Lamp" in another
                            // room is used when no "Lamp" sits in the template's room.
                            if (matched == null) {
                                matched =
                                    devices.find { device -> device.title == (it.dev_title) }
                            }
                            if (matched == null) {
                                noStart = true
                                KLog.e("", "error ${it.dev_title}")
                            } else {
                                // A device whose type is the empty string is referenced by
                                // remote_id instead of id.
                                it.deviceid = matched.id
                                if (matched.type == "") {
                                    it.deviceid = matched.remote_id
                                }
                            }
                        }
                    }
                    import.run?.forEach {
                        if (it.run_type.equals("22")) {
                            var findFirst: DeviceBean? = null
                            for (device in devices) {
                                val roomTitle =
                                    DeviceCache.getInstance().getRoomTitle(device.groupid)
                                if (device.title == (it.dev_title) &&
                                    roomTitle == it.room
                                ) {
                                    findFirst = device
                                    break
                                }
                            }

                            // Same two-step search as for conditions: title and room first, then
                            // title alone.
                            if (findFirst == null) {
                                findFirst =
                                    devices.find { device -> device.title == (it.dev_title) }
                            }
                            if (findFirst == null) {
                                noStart = true
                                KLog.e("", "error ${it.dev_title}")
                            } else {
                                it.deviceid = findFirst.id
                                if (findFirst.type == "") {
                                    it.deviceid = findFirst.remote_id
                                }
                            }
                        }
                    }
                    // The template entry's own id is carried into the import bean. Results are
                    // appended, and nothing here clears sceneTemplates beforehand.
                    activity.sceneTemplates.add(SceneImportBean(import, !noStart, noStart, it.id))
                }
            }

            activity.sceneAdapter.setNewData(activity.sceneTemplates)
            // Listeners are set only when the response passes checkListResult. Item clicks and
            // child clicks each get a new ProjectSceneTemplateImportListener.
            activity.sceneAdapter.onItemClickListener = ProjectSceneTemplateImportListener(activity)
            activity.sceneAdapter.onItemChildClickListener = ProjectSceneTemplateImportListener(activity)
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
