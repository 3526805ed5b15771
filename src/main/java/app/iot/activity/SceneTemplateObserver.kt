/*
 * Loads a scene template into ProjectSceneTemplateSubmitActivity and asks the user to confirm it.
 * Conditions are wrapped as DeviceBeans in templateList and actions in selectedList, and device
 * entries get their room title from DeviceCache. A dialog that cannot be cancelled then shows the
 * template title, and its positive button hands over to ConfirmDialogListener with code 29.
 * Loading is cleared in onComplete or onError.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SceneBean
import com.utils.DialogActionListener
import com.utils.ConfirmDialogListener

class SceneTemplateObserver(
    private val activity: ProjectSceneTemplateSubmitActivity
): ResultObserver<Any> {


    override fun onNext(o: Any) {
        val bean = o as JsonResultBean<*>
        if (NetClient.checkBaseResult(bean)) {
            val data = bean.data as SceneBean?
            data?.title?.let {
                // The template's title is stored in sceneId and later shown as the dialog message.
                activity.sceneId =it
            }
            // Entries are appended; the lists are not cleared first.
            data?.cond?.forEach { cond ->
                val bean1 = DeviceBean()
                bean1.net_scene_cond = cond
                // Type "12" conditions copy the device id, type and title and look up the room
                // through the device's groupid; every other condition gets type "00".
                if (cond.cond_type == "12") {
                    bean1.id = cond.deviceid
                    bean1.type = cond.dev_type
                    bean1.title = cond.dev_title
                    val groupBean: DeviceBean? = DeviceCache.getInstance().findDeviceById(cond.deviceid)
                    cond.room = DeviceCache.getInstance().getRoomTitle(groupBean?.groupid)
                } else
                    bean1.type = "00"
                activity.templateList.add(bean1)
            }
            data?.run?.forEach { run ->
                val bean1 = DeviceBean()
                bean1.net_scene_run = run
                // Actions follow the same rule with run type "22".
                if (run.run_type == "22") {
                    bean1.id = run.deviceid
                    bean1.type = run.dev_type
                    bean1.title = run.dev_title
                    val groupBean: DeviceBean? = DeviceCache.getInstance().findDeviceById(run.deviceid)
                    run.room = DeviceCache.getInstance().getRoomTitle(groupBean?.groupid)
                } else
                    bean1.type = "00"
                activity.selectedList.add(bean1)
            }
            data?.scene?.push?.let {
                activity.sceneMode = it
            }

            // The dialog appears whenever checkBaseResult passes, even if data is null, and in
            // that case sceneId keeps its previous value.
            MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.p_scene_template)
                .setMessage(activity.sceneId)
                .setPositiveButton(
                    activity.getString(R.string.is_yes),
                    ConfirmDialogListener(activity, 29)
                )
                .setNegativeButton(
                    activity.getString(R.string.is_cancel),
                    DialogActionListener(0)
                )
                .create()
                .show()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.setLoading(false)
    }

    override fun onComplete() {
        KLog.e()
        activity.setLoading(false)
    }
}
