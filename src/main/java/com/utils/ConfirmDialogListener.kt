/*
 * Runs the action of one kind of confirmation dialog when its button is clicked, picked by type,
 * with target cast to the screen, text or function that kind needs. Most kinds send a request:
 * params() starts signed parameters with the user id, api() makes the IotApiService from
 * NetClient's Retrofit, and the call is bound to the activity with autoDisposeSingle. The answer
 * then goes either to a screen-specific observer or to request/deleteDevices, which run a
 * follow-up step on success. Other kinds act locally: they finish the screen, reset a test, send a
 * switch command over SocketManager or fill a bottom sheet. The target must be of the type its
 * kind casts to, or the cast throws.
 */
package com.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import app.camera.device.NativeCameraHelper
import app.iot.activity.AccountEditActivity
import app.iot.activity.DeviceAirSwitchActivity
import app.iot.activity.DeviceCareAlertLogActivity
import app.iot.activity.DeviceCareChatActivity
import app.iot.activity.DeviceGroupMeshEditActivity
import app.iot.activity.DeviceGroupSettingActivity
import app.iot.activity.DeviceMagRoomActivity
import app.iot.activity.DeviceMultiControlEditActivity
import app.iot.activity.DeviceRepairActivity
import app.iot.activity.DeviceSpotLightMeshDelMasterActivity
import app.iot.activity.DeviceSpotLightMeshDelSubActivity
import app.iot.activity.DeviceSwitchHongfaActivity
import app.iot.activity.FamilyMemberDetailActivity
import app.iot.activity.FamilyMemberDetailObserver
import app.iot.activity.GroupSettingDeleteObserver
import app.iot.activity.MacRateTestActivity
import app.iot.activity.NetSceneActivity
import app.iot.activity.NetSceneResultObserver
import app.iot.activity.ProjectMagActivity
import app.iot.activity.ProjectSceneTemplateSubmitActivity
import app.iot.activity.SubmitSceneObserver
import app.iot.activity.WechatUnbindObserver
import android.widget.TextView
import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.Gson
import io.reactivex.Observable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.adapter.SelectName

/**
 * The positive (or chosen) button of many confirmation dialogs: [type] says which dialog, and
 * [target] is the screen (or the value) that it acts on. Without a type it is the language
 * picker, [which] being the chosen language.
 */
class ConfirmDialogListener(private val target: Any?, private val type: Int = -1) : DialogInterface.OnClickListener {

    /**
     * which is read only by kind 28, as the index of the chosen template, and by the language
     * picker (type -1), as the chosen language.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kinds 14, 23 and 25 have no branch, so they reach else and only dismiss the dialog.
        when (type) {
            // Leaving a screen: camera playback while loading, camera password changed, learning
            // that failed, the invite code, the new family.
            1, 3, 5, 7, 21, 26 -> (target as Activity).finish()
            // target may be null here, as it is cast to a nullable String.
            2 -> NativeCameraHelper.reconnect(target as String?)
            4 -> (target as () -> Any?).invoke()
            6 -> {
                val activity = target as AccountEditActivity
                // The unbind result is handled entirely by WechatUnbindObserver, not by request.
                api().unbindWechat(params().build()).autoDisposeSingle(activity).subscribe(WechatUnbindObserver(activity))
            }
            24 -> {
                val activity = target as MacRateTestActivity
                // Kind 24 sends nothing: it empties the rate test's text view, results, counter
                // and index so the next run starts from zero.
                activity.binding.h.text = ""
                activity.results.clear()
                activity.counter = 0
                activity.index = 0
            }
            9 -> {
                val activity = target as DeviceCareAlertLogActivity
                val params = params().apply { putParam("deviceid", activity.device?.id) }
                // The screen closes only when checkResult accepts the answer; after an error or a
                // rejected answer it stays open.
                request(api().handleDeviceAlert(params.build()), activity) { activity.finish() }
            }
            10 -> (target as DeviceCareChatActivity).leaveReport()
            // A plan without this feature stays as it is: nothing is bought from here.
            11 -> dialog?.dismiss()
            12 -> {
                val activity = target as DeviceGroupMeshEditActivity
                val params = params().apply {
                    putParam("deviceid", activity.deviceBean?.id)
                    // Only checked devices are sent; with none checked the joined id string is
                    // empty.
                    putParam("deviceids", selectedIds(activity.deviceList))
                }
                // On success the group's devices are loaded again, so the list drops the deleted
                // ones.
                request(api().delDeviceFromGroup(params.build()), activity) { activity.loadGroupDevices() }
            }
            13 -> {
                val activity = target as DeviceGroupSettingActivity
                val params = params().apply { putParam("deviceid", activity.deviceBean?.id) }
                // Success and failure are handled by GroupSettingDeleteObserver, not by request.
                api().delDevGroup(params.build()).autoDisposeSingle(activity).subscribe(GroupSettingDeleteObserver(activity))
            }
            15 -> {
                val activity = target as DeviceMagRoomActivity
                val params = params().apply {
                    putParam("room_id", activity.roomId)
                    putParam("deviceid", activity.deviceId)
                }
                // The room screen closes after an accepted delete.
                request(api().deleteRoomDevice(params.build()), activity) { activity.finish() }
            }
            16 -> {
                val activity = target as DeviceMultiControlEditActivity
                val params = params().apply {
                    putParam("deviceid", activity.device?.id)
                    putParam("deviceids", activity.pendingDevice?.id)
                }
                request(api().delDeviceLink(params.build()), activity) {
                    // pendingDevice is cleared only after an accepted unlink, and before the list
                    // reloads.
                    activity.pendingDevice = null
                    activity.loadDevices()
                }
            }
            17 -> LogUtils.uploadLog(target as DeviceRepairActivity, false)
            18 -> {
                val activity = target as DeviceSpotLightMeshDelMasterActivity
                // The screen is rebuilt only when every delete has completed without a request
                // error.
                deleteDevices(activity, activity.deviceList) { activity.recreate() }
            }
            19 -> {
                val activity = target as DeviceSpotLightMeshDelSubActivity
                deleteDevices(activity, activity.items) { activity.requestSubDevices() }
            }
            20 -> {
                val activity = target as DeviceSwitchHongfaActivity
                // The command sends the opposite of the switch view's selected state: a selected
                // switch is turned off. If deviceBean is null, nothing is sent.
                switch(activity.deviceBean, !activity.binding.checkSwitch.isSelected)
            }
            22 -> {
                val activity = target as FamilyMemberDetailActivity
                val params = params().apply {
                    putParam("family_id", activity.mFamily?.id)
                    putParam("member_id", activity.mFamilyMember?.member_id)
                }
                // This call, like the scene delete, also passes BaseApplication.apiVersion, and
                // its result goes to FamilyMemberDetailObserver.
                api().deleteFamilyMember(params.build(), BaseApplication.apiVersion).autoDisposeSingle(activity)
                    .subscribe(FamilyMemberDetailObserver(activity))
            }
            8 -> {
                val activity = target as DeviceAirSwitchActivity
                switch(activity.deviceBean, !activity.binding.checkSwitch.isSelected)
            }
            27 -> {
                val activity = target as NetSceneActivity
                val params = params().apply { putParam("sceneid", activity.sceneId) }
                api().deleteScene(params.build(), BaseApplication.apiVersion).autoDisposeSingle(activity)
                    .subscribe(NetSceneResultObserver(activity))
            }
            28 -> {
                // A device template lists its names as "name#room,": they fill the sheet's grid,
                // each room under its own header, and the sheet shows them.
                val activity = target as ProjectMagActivity
                // A null template list or an index outside it returns without touching or showing
                // the sheet.
                val template = activity.projectTemplates?.getOrNull(which) ?: return
                activity.mBottomSheetDialog.findViewById<TextView>(R.id.tv_template_title)?.text = template.title
                val names = ArrayList<SectionEntity<*>>()
                var room: String? = null
                // Empty pieces from a trailing comma are dropped, and a header is added whenever
                // the room changes from the previous item. For "A#K,B#H,C#K," the grid gets header
                // K, A, header H, B, header K, C, so a room that is not adjacent gets a second
                // header.
                template.template.orEmpty().split(",").filter { it.isNotEmpty() }.forEach {
                    // An item with no "#", such as "Lamp", goes under the default room string.
                    val itemRoom = it.split("#").getOrNull(1) ?: activity.getString(R.string.default_room)
                    if (itemRoom != room) names.add(SelectName(true, itemRoom))
                    room = itemRoom
                    // The item keeps its whole text, "#room" included.
                    names.add(SelectName(it))
                }
                activity.selectAdapter.setNewData(names)
                // When the sheet is already showing, a new choice only replaces its content.
                if (!activity.mBottomSheetDialog.isShowing) activity.mBottomSheetDialog.show()
            }
            29 -> {
                val activity = target as ProjectSceneTemplateSubmitActivity
                val params = params().apply {
                    putParam("project_token", SpUtils.getString2(null, "projectModeToken"))
                    putParam("title", activity.sceneId)
                    // The template is sent as one JSON object with the keys "cond" (templateList)
                    // and "run" (selectedList).
                    putParam("template", Gson().toJson(mapOf("cond" to activity.templateList, "run" to activity.selectedList)))
                }
                api().addProjectTemplate(params.build()).autoDisposeSingle(activity).subscribe(SubmitSceneObserver(activity))
            }
            -1 -> {
                // The language picker: the choice is kept and the screen comes back in it.
                SpUtils.putValue(null, "language", which)
                (target as? Activity)?.recreate()
            }
            else -> dialog?.dismiss()
        }
    }

    /**
     * Each call creates a new service instance from the shared Retrofit.
     */
    private fun api() = NetClient.getInstance().retrofit.create(IotApiService::class.java)

    /**
     * Every request starts with userid; callers add their own fields and then call build.
     */
    private fun params() = SignedParams().apply { putParam("userid", BaseApplication.getUserId()) }

    /** The ids of the devices checked in a list (dev_state "01"), joined by ",". */
    private fun selectedIds(devices: List<DeviceBean>) =
        devices.filter { it.dev_state == "01" }.joinToString(",") { it.id ?: "" }

    /** Switches a device's first way on or off. */
    private fun switch(device: DeviceBean?, on: Boolean) {
        // A null device sends no command.
        device ?: return
        SocketManager.sendSwitchCommand(device.macaddress, device.zj_type, device.type, device.subnum, device.fenlunum, device.id, on)
    }

    /** Deletes the checked devices of a list one after the other, then runs [done]. */
    private fun deleteDevices(owner: LifecycleOwner, devices: List<DeviceBean>, done: () -> Unit) {
        // These calls are only built here; Observable.concat subscribes to each one after the
        // previous completes, so the deletions run one at a time in list order.
        val requests = devices.filter { it.dev_state == "01" }.map {
            api().deleteDeviceWithToken(params().apply { putParam("deviceid", it.id) }.build())
        }
        // One rejected answer sets failed but does not stop the later deletions.
        var failed = false
        // A request error ends the chain: the remaining deletions are not sent, and neither the
        // toast nor done runs. With no checked devices concat completes at once, so the success
        // toast shows and done runs.
        Observable.concat(requests).autoDisposeSingle(owner).subscribe({ if (!NetClient.checkResult(it)) failed = true }, { NetClient.handleError(it) }, {
            // done runs on completion even when some answer was rejected; only the toast depends
            // on failed.
            if (!failed) ToastUtils.show(R.string.del_success)
            done()
        })
    }

    /** Sends a request and runs [done] when its answer is a success. */
    private fun <T : Any> request(call: Observable<T>, owner: LifecycleOwner, done: () -> Unit) {
        // A rejected answer runs nothing here, and an error goes to NetClient.handleError.
        call.autoDisposeSingle(owner).subscribe({ if (NetClient.checkResult(it)) done() }, { NetClient.handleError(it) })
    }
}
