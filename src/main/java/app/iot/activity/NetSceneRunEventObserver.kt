/*
 * Receives scene selection events for NetSceneRunActivity. With type 0 the payload is a list of
 * devices: each match in allDevices is marked as selected and its selectCount goes up, and every
 * item is added to selectedDevices. With any other type the payload is a single device, which is
 * added unless it would run the current scene itself. In that case a dialog is shown instead.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class NetSceneRunEventObserver(
    private val activity: NetSceneRunActivity,
    private val type: Int,
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                val list = t as ArrayList<DeviceBean>
                for (bean in list) {
                    with(activity) {
                        // Devices are matched by id. If there is no match, nothing is marked, but
                        // the bean is still added below.
                        val deviceBean = allDevices?.find {
                            it.id == bean.id
                        }
                        deviceBean?.isSceneSelect = true

                        bean.apply {
                            deviceBean?.let {
                                // The count goes up once for each occurrence, so a list that
                                // repeats an id counts that device twice.
                                it.selectCount = it.selectCount.plus(1)
                            }
                        }
                        selectedDevices.add(bean)
                    }
                }
            }
            else -> {
                val bean = t as DeviceBean
                with(activity) {
                    // With no current sceneId, every bean is accepted without the self-run check.
                    if (sceneId != null) {
                        // a scene cannot run itself
                        if (sceneId == bean.net_scene_run?.be_sceneid) {
                            // In this case the bean is not added, and the dialog is titled with
                            // the target scene's title.
                            ActivityDialogHelper.netSceneDialogBuilder(activity, false)
                                .setTitle(bean.net_scene_run?.be_scene_title.toString())
                                .setMessage(getString(R.string.scene_not_execute_self))
                                .setPositiveButton(getString(R.string.is_yes),
                                    DialogClickListener(22)
                                )
                                .create()
                                .show()
                        } else {
                            selectedDevices.add(bean)
                        }
                    } else {
                        selectedDevices.add(bean)
                    }
                }
            }
        }
    }

}
