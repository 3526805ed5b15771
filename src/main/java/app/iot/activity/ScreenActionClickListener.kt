package app.iot.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.SpUtils
import com.google.gson.Gson
import eventbus.LiveEventBus
import iot.fragment.HomeFragment
import iot.fragment.LocalSceneHandleRunFragment
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.web.DeviceSettingWebActivity

/**
 * One click listener shared by several screens; [mode] picks the branch and [target] is the
 * screen or fragment that it acts on (11: the splash skip button, 21: the message button of the
 * home list; 2, 3, 6, 7: saving the run list or the conditions of a scene, which go back to the scene
 * screen on the event bus; 10: importing the chosen scene templates; 22: adding a delay to a local
 * scene's run list; 9: submitting a project's device template; 29: a device web page's own
 * settings; 23: adding a device from a gateway's sub-device tab; 24: setting a device up again after
 * a failure; 25, 26: stopping a Bluetooth or Wi-Fi setup, which starts again from the Wi-Fi page).
 */
class ScreenActionClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            11 -> (target as SplashActivity).goToMain(true)
            21 -> {
                val fragment = target as HomeFragment
                fragment.startActivity(Intent(fragment.attachedContext, MsgCenterActivity::class.java))
            }
            2 -> {
                val activity = target as LocalCondSceneRunActivity
                LiveEventBus.Holder.instance.with("LocalSceneRun").post(activity.runDevices)
                activity.finish()
            }
            3 -> {
                val activity = target as LocalSceneRunActivity
                LiveEventBus.Holder.instance.with("LocalSceneRun").post(activity.runDevices)
                activity.finish()
            }
            6 -> {
                val activity = target as NetSceneCondActivity
                LiveEventBus.Holder.instance.with("NetSceneCond").post(ArrayList(activity.selectedDevices))
                activity.finish()
            }
            7 -> {
                val activity = target as NetSceneRunActivity
                LiveEventBus.Holder.instance.with("NetSceneRun").post(activity.selectedDevices)
                activity.finish()
            }
            10 -> {
                val activity = target as ProjectSceneTemplateImportActivity
                val chosen = activity.sceneTemplates.filter { it.isSelect && it.sceneBean != null }
                activity.pendingCount = chosen.size
                activity.importStatus = 0
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                for (template in chosen) {
                    val params = SignedParams()
                    params.putParam("userid", BaseApplication.getUserId())
                    params.putParam("json", Gson().toJson(template.sceneBean))
                    api.addScene(params.buildSignedParams(), BaseApplication.apiVersion)
                        .autoDisposeSingle(activity)
                        .subscribe(ImportSceneObserver(activity))
                }
            }
            22 -> {
                // A type "00" entry is a delay; the host asks for its length.
                val fragment = target as LocalSceneHandleRunFragment
                val delay = DeviceBean()
                delay.type = "00"
                delay.title = fragment.getString(R.string.delay)
                fragment.listener?.onHandleAdded(delay, fragment.sceneType.orEmpty(), fragment.adapter)
            }
            9 -> {
                // The device names listed become a project template under the title typed here.
                val activity = target as ProjectDeviceTemplateActivity
                val view = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val title = view.findViewById<EditText>(R.id.ed_name)
                title.setHint(R.string.device_template)
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(R.string.device_template).setView(view)
                    .setPositiveButton(R.string.is_yes) { _, _ ->
                        val params = SignedParams()
                        params.putParam("project_token", SpUtils.getString2(null, "projectModeToken"))
                        params.putParam("title", title.text.toString())
                        params.putParam("template", activity.selectedNames.toString())
                        NetClient.getInstance().retrofit.create(IotApiService::class.java)
                            .addProjectTemplate(params.buildSignedParams())
                            .autoDisposeSingle(activity)
                            .subscribe(TemplateSubmitObserver(activity))
                    }
                    .setNegativeButton(R.string.is_cancel, null)
                    .create().show()
            }
            29 -> {
                // The device's own settings screen, beside its web page.
                val activity = target as DeviceSettingWebActivity
                DeviceSettingActivity.start(activity, activity.deviceBean)
            }
            23 -> {
                val fragment = target as iot.fragment.MacSubDeviceFragment
                fragment.startActivity(Intent(fragment.requireContext(), AddDeviceActivity::class.java))
            }
            24 -> ((target as iot.fragment.NetConfigFailFragment).activity as NetConfigManagerActivity).showFirstStep()
            25 -> (target as iot.fragment.NetConfigThreeBleFragment).listener?.cancelConfig()
            26 -> ((target as iot.fragment.NetConfigThreeFragment).activity as iot.fragment.NetConfigManagerCallback).cancelConfig()
            else -> throw IllegalArgumentException("no click action $mode for $target")
        }
    }
}
