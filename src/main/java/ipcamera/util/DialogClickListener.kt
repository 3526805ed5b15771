/*
 * Handles the button taps of many unrelated dialogs in one class, with the constructor's mode
 * choosing the branch and fixing how target, extra and index are cast. Most branches read the
 * entered text or the tapped list item and check it. They then either change state in the activity
 * or build a SignedParams request carrying the session's user id. Such a request is sent through
 * an IotApiService created from NetClient's Retrofit instance, tied to the activity's lifetime
 * with AppLinkUtils.autoDispose, and its reply goes to an observer. All casts except the
 * DevLogBean lookup are hard casts, so a mode paired with the wrong objects fails with
 * ClassCastException.
 */
package ipcamera.util

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.core.app.ActivityCompat
import anetwork.channel.aidl.ResultChecker
import app.camera.device.TFFile
import com.chad.library.adapter.base.BaseQuickAdapter
import com.utils.DoubleClickChecker
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.DevLogActivity
import app.iot.activity.DeviceControlObserver
import app.iot.activity.DeviceLockUserMagActivity
import app.iot.activity.DeviceLockUserMagObserver
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.DeviceVrvListActivity
import app.iot.activity.DeviceWifiSettingActivity
import app.iot.activity.LightCwPresetActivity
import app.iot.activity.LightRgbPresetActivity
import app.iot.activity.PermissionActivity
import app.iot.activity.ProjectDeviceTemplateActivity
import app.iot.activity.ProjectMagActivity
import app.iot.activity.ProjectSceneTemplateSubmitActivity
import app.iot.activity.VrvListObserver
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DevLogBean
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.bean.LightRgbPresetBean
import zhy.iot.bean.LockUserNewBean
import zhy.iot.bean.VersionBean

// mode selects the dialog this listener serves; target, extra and index depend on it
class DialogClickListener(private val target: Any, private val extra: Any, private val index: Int, private val mode: Int) : DialogInterface.OnClickListener {
    /**
     * Only mode 2 reads which; every other mode does the same thing whichever button was pressed,
     * so the dialog should attach this listener only to its confirming button.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val index = this@DialogClickListener.index
        val extra = this@DialogClickListener.extra
        val target = this@DialogClickListener.target
        when (mode) {
            // Mode 0 passes the TF card file, the playback activity, the index and its own
            // selector 0 to CameraTaskLambda and runs it through CameraV2Manager.execute.
            0 -> CameraV2Manager.execute(
                CameraTaskLambda(target as TFFile, extra as CameraV2PlayBackTfActivity, index, 0)
            )

            1 -> {
                val activity = target as DevLogActivity
                val adapter = extra as BaseQuickAdapter<Any?, *>
                // This is a safe cast: if the row is not a DevLogBean, logId is null and the hide
                // request is still sent with that null as log_id.
                val item = adapter.getItem(index) as? DevLogBean
                val logId = item?.id
                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val paramsBuilder = SignedParams()
                // The reply goes to DeviceControlObserver; nothing in this branch removes the row
                // from the adapter.
                AppLinkUtils.autoDispose(iotApiService.hideDeviceLog(
                    ResultChecker.putUserIdAndBuild(BaseApplication.session, paramsBuilder, "userid", "log_id", logId),
                    BaseApplication.apiVersion
                ), activity).subscribe(DeviceControlObserver(activity))
            }

            2 -> {
                val activity = target as DeviceLockUserMagActivity
                val adapter = extra as BaseQuickAdapter<Any?, *>
                // Button 0 opens the alias dialog for the tapped lock user, keyed by that user's
                // num.
                if (which == 0) {
                    activity.showAliasDialog(
                        (CameraV2Helpers.getAdapterItem(
                            adapter, index,
                            "null cannot be cast to non-null type zhy.iot.bean.LockUserNewBean"
                        ) as LockUserNewBean).num
                    )
                }
                // Button 1 deletes the lock user. Both branches look up the item at tap time, so
                // they act on whatever row is at index when the button is pressed.
                if (which == 1) {
                    // deviceId is null if the activity has no device, and it is passed on
                    // unchanged to the params and to the observer.
                    val deviceId = activity.device?.id
                    val userNum = (CameraV2Helpers.getAdapterItem(
                        adapter, index,
                        "null cannot be cast to non-null type zhy.iot.bean.LockUserNewBean"
                    ) as LockUserNewBean).num
                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val paramsBuilder = SignedParams()
                    // The user id, deviceid and num are all put in before buildSignedParams
                    // produces the map that delDoorUser sends.
                    ResultChecker.putUserIdAndParam(BaseApplication.session, paramsBuilder, "userid", "deviceid", deviceId)
                    paramsBuilder.putParam("num", userNum.toString())
                    // The observer gets 0 here, while mode 3's setDoorUser call passes 1, so the
                    // same observer class can tell the two replies apart.
                    AppLinkUtils.autoDispose(iotApiService.delDoorUser(
                        paramsBuilder.buildSignedParams(), BaseApplication.apiVersion
                    ), activity).subscribe(
                        DeviceLockUserMagObserver(activity, deviceId, 0)
                    )
                }
            }

            // In mode 3, index is not a list position but the user number that is sent as num.
            3 -> {
                val editText = target as EditText
                val activity = extra as DeviceLockUserMagActivity
                if (CameraV2Helpers.isBlankText(editText, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.lock_p_enter_user))
                } else {
                    val deviceId = activity.device?.id
                    val userName = editText.text.toString()
                    // A second tap within DoubleClickChecker's window is dropped without a
                    // message, so a fast double tap sends only one setDoorUser request.
                    if (!DoubleClickChecker.isFastDoubleClick()) {
                        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val paramsBuilder = SignedParams()
                        ResultChecker.putUserIdAndParam(BaseApplication.session, paramsBuilder, "userid", "deviceid", deviceId)
                        paramsBuilder.putParam("num", index.toString())
                        paramsBuilder.putParam("name", userName)
                        AppLinkUtils.autoDispose(iotApiService.setDoorUser(
                            paramsBuilder.buildSignedParams(), BaseApplication.apiVersion
                        ), activity).subscribe(
                            DeviceLockUserMagObserver(activity, deviceId, 1)
                        )
                    }
                }
            }

            // Mode 4 reads the version at index; an index outside the list throws
            // IndexOutOfBoundsException before handleUpdate runs.
            4 -> {
                val activity = target as DeviceSettingActivity
                val list = extra as ArrayList<VersionBean>
                activity.handleUpdate(list[index].version)
            }

            // Mode 5 adds a sub-device under the activity's deviceBean, named by the entered text,
            // with index as its sub number.
            5 -> {
                val editText = target as EditText
                val activity = extra as DeviceVrvListActivity
                if (CameraV2Helpers.isBlankText(editText, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.config_edit_device_name))
                } else {
                    val deviceName = editText.text.toString()
                    if (!DoubleClickChecker.isFastDoubleClick()) {
                        // Loading is switched on before the request, and this branch never
                        // switches it off again.
                        activity.setLoading(true)
                        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val paramsBuilder = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.session, paramsBuilder, "userid")
                        val deviceBean = activity.deviceBean
                        // If deviceBean is null, macaddress, parentid and zj_type are all put as
                        // null.
                        paramsBuilder.putParam("macaddress", deviceBean?.macaddress)
                        paramsBuilder.putParam("parentid", deviceBean?.id)
                        paramsBuilder.putParam("type", "5A")
                        paramsBuilder.putParam("zj_type", deviceBean?.type)
                        // subnum is index formatted by AppLinkUtils.toHexByteUpper, while
                        // VrvListObserver receives the plain int index.
                        paramsBuilder.putParam("subnum", AppLinkUtils.toHexByteUpper(index))
                        // buildMap adds fenlunum and title to the params before building, so the
                        // entered name is sent as title.
                        AppLinkUtils.autoDispose(iotApiService.addDeviceWithToken(
                            CameraV2Helpers.buildMap(paramsBuilder, "fenlunum", "01", "title", deviceName)
                        ), activity).subscribe(
                            VrvListObserver(activity, index)
                        )
                    }
                }
            }

            // Mode 6 has the same bounds rule as mode 4, but it passes the version to
            // sendUpdateCommand.
            6 -> {
                val activity = target as DeviceWifiSettingActivity
                val list = extra as ArrayList<VersionBean>
                activity.sendUpdateCommand(list[index].version)
            }

            // Modes 7 and 8 only rename the preset in the activity's in-memory list and redraw the
            // whole adapter; no request is sent from here.
            7 -> {
                val editText = target as EditText
                val activity = extra as LightCwPresetActivity
                if (CameraV2Helpers.isBlankText(editText, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.p_edit_name))
                } else {
                    (activity.presets[index] as LightCwPresetBean).name = editText.text.toString()
                    activity.presetAdapter.notifyDataSetChanged()
                }
            }

            // This works like mode 7 for RGB presets; presets[index] must hold a
            // LightRgbPresetBean or the cast throws.
            8 -> {
                val editText = target as EditText
                val activity = extra as LightRgbPresetActivity
                if (CameraV2Helpers.isBlankText(editText, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.p_edit_name))
                } else {
                    (activity.presets[index] as LightRgbPresetBean).name = editText.text.toString()
                    activity.presetAdapter.notifyDataSetChanged()
                }
            }

            // Modes 9 and 10 pass index as the permission request code, so the activity's result
            // callback receives that same number; mode 10 wraps a single permission name in an
            // array.
            9 -> ActivityCompat.requestPermissions(
                target as PermissionActivity, extra as Array<String>, index
            )

            10 -> ActivityCompat.requestPermissions(
                target as PermissionActivity, arrayOf(extra as String), index
            )

            else -> {
                // Every mode above 10, and any negative mode, ends up in this branch.
                val editText = target as EditText
                val activity = extra as ProjectMagActivity
                // Blank text shows a toast. Text equal to the fixed string opens a screen, and any
                // other text does nothing at all.
                if (CameraV2Helpers.isBlankText(editText, "getText(...)")) {
                    activity.showToast(activity.getString(R.string.p_enter_project_pwd))
                } else if (editText.text.toString() == "admin") {
                    // Index 0 opens the device template screen; any other index opens the scene
                    // template submit screen.
                    if (index == 0) {
                        activity.startActivity(
                            Intent(activity, ProjectDeviceTemplateActivity::class.java)
                        )
                    } else {
                        activity.startActivity(
                            Intent(activity, ProjectSceneTemplateSubmitActivity::class.java)
                        )
                    }
                }
            }
        }
    }
}
