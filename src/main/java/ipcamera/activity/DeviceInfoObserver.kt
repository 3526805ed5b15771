/*
 * Fills VstcSettingActivity from the response to a device-detail request. onNext casts the item to
 * JsonResultBean and stores the DeviceBean on the activity and in DeviceCache. It then sets
 * switches, texts and visibility on activity.binding and attaches a SettingCheckListener to each
 * switch. Next it subscribes the activity to per-device camera event channels and finally connects
 * to the camera. A device of type "5C" also triggers a getMultiDevDetail request, whose result
 * goes to MultiDevDelayObserver.
 */
package ipcamera.activity

import android.view.View

import com.net.JsonResultBean
import com.socks.library.KLog

import io.reactivex.disposables.Disposable

import observer.ResultObserver

import anetwork.channel.aidl.ResultCheckerShortcuts

import network2.IotApiService
import network2.NetClient
import network2.SignedParams

import eventbus.LiveEventBus

import camera.CameraEvents
import app.camera.device.NativeCameraHelper

import com.utils.SpUtils

import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean

/**
 * The option value is passed unchanged into every SettingCheckListener this observer creates.
 */
class DeviceInfoObserver(
    val activity: VstcSettingActivity,
    val option: String?
) : ResultObserver<Any> {

    override fun onComplete() {
        activity.setLoading(false)
        activity.binding.w.isRefreshing = false
    }

    override fun onError(e: Throwable) {
        activity.binding.w.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onNext(data: Any) {
        // The item must be a JsonResultBean, and anything else throws ClassCastException. Nothing
        // below runs unless ResultCheckerShortcuts.isSuccess accepts the bean.
        val resultBean = data as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // The bean, which may be null, is stored on the activity first because every later
            // step reads it back through activity.deviceBean.
            activity.deviceBean = resultBean.data as DeviceBean?
            DeviceCache.getInstance().addDevice(activity.deviceBean)
            // A null bean or a null scene_count counts as 0, which leaves binding.T and binding.d
            // as they were. For example, scene_count 3 shows both views and formats count_x with 3
            // into binding.G.
            val sceneCount = activity.deviceBean?.scene_count ?: 0
            if (sceneCount > 0) {
                activity.binding.T.setVisibility(View.VISIBLE)
                activity.binding.d.setVisibility(View.VISIBLE)
                activity.binding.G.text =
                    activity.getString(R.string.count_x, sceneCount)
                activity.binding.d.setOnClickListener(
                    VstcSettingClickListener(activity, 17)
                )
            }
            // "5C" devices are handled as "56" with two push switches
            if (activity.deviceBean?.type == "5C") {
                // The type is rewritten in the bean itself, so the later when on type takes the
                // "56" branch: binding.g becomes visible and binding.h is hidden.
                activity.deviceBean?.type = "56"
                activity.binding.U.setVisibility(View.VISIBLE)
                activity.binding.e.setVisibility(View.VISIBLE)
                // The push string holds two comma-separated flags. The first sets binding.F and
                // the second sets binding.y, so "1,0" checks F and unchecks y. Any other value,
                // null included, leaves both switches unchanged.
                when (activity.deviceBean?.push) {
                    "0,0" -> {
                        activity.binding.F.isChecked = false
                        activity.binding.y.isChecked = false
                    }
                    "0,1" -> {
                        activity.binding.F.isChecked = false
                        activity.binding.y.isChecked = true
                    }
                    "1,0" -> {
                        activity.binding.F.isChecked = true
                        activity.binding.y.isChecked = false
                    }
                    "1,1" -> {
                        activity.binding.F.isChecked = true
                        activity.binding.y.isChecked = true
                    }
                }
                // The device id is sent as the deviceid parameter of getMultiDevDetail, and
                // MultiDevDelayObserver handles the reply.
                val multiMacs: String? = activity.deviceBean?.id
                val mainApiService =
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val signedParams = SignedParams()
                mainApiService.getMultiDevDetail(
                    ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.instance, signedParams, "userid", "deviceid", multiMacs)
                ).autoDisposeSingle(activity)
                    .subscribe(MultiDevDelayObserver(activity))
                // Listeners are attached after the checked states are set, so on the first load
                // those assignments do not reach a SettingCheckListener. Indices 0 and 1 tell the
                // two push switches apart.
                activity.binding.F.setOnCheckedChangeListener(
                    SettingCheckListener(activity, option, 0)
                )
                activity.binding.y.setOnCheckedChangeListener(
                    SettingCheckListener(activity, option, 1)
                )
            } else {
                // Other types use a single push flag: only the exact string "1" checks binding.F,
                // and its listener uses index 2.
                activity.binding.F.isChecked = activity.deviceBean?.push == "1"
                activity.binding.F.setOnCheckedChangeListener(
                    SettingCheckListener(activity, option, 2)
                )
            }
            // deviceUid is taken from macaddress and becomes the key of every event channel below
            // and of the stored camera password.
            activity.deviceUid = activity.deviceBean?.macaddress
            activity.binding.K.text = activity.deviceBean?.title
            activity.binding.P.text = DeviceCache.getInstance().getRoomTitle(activity.deviceBean?.groupid)
            // The status and ishome switches are checked only when their field is exactly "1";
            // null or any other value unchecks them.
            activity.binding.A.isChecked = activity.deviceBean?.status == "1"
            activity.binding.x.isChecked = activity.deviceBean?.ishome == "1"
            activity.binding.A.setOnCheckedChangeListener(
                SettingCheckListener(activity, option, 3)
            )
            activity.binding.x.setOnCheckedChangeListener(
                SettingCheckListener(activity, option, 4)
            )
            when (activity.deviceBean?.type) {
                "56" -> {
                    activity.binding.g.setVisibility(View.VISIBLE)
                    activity.binding.h.setVisibility(View.GONE)
                }
                "59" -> {
                    activity.binding.g.setVisibility(View.GONE)
                    activity.binding.h.setVisibility(View.VISIBLE)
                }
            }
            // Only a non-null macaddress fills binding.M and makes it clickable.
            activity.deviceBean?.macaddress?.let {
                activity.binding.M.text = it
                activity.binding.M.setOnClickListener(
                    com.google.android.material.snackbar.ArgPairClickListener(3, it, activity)
                )
            }
            // Each deviceChannel is keyed on deviceUid and bound to the activity as lifecycle
            // owner. The observeSticky channels also receive the last value already posted, while
            // observe only gets later events. The integer given to VstcSettingObserver or
            // GalleryResultCallback picks the branch that handles the event.
            val messageEvent = LiveEventBus.Holder.instance
            ResultCheckerShortcuts.deviceChannel(CameraEvents.removeDevice, activity.deviceUid, messageEvent)
                .observe(activity, VstcSettingObserver(activity, 0))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.controlNewWifiResult, activity.deviceUid, messageEvent)
                .observeSticky(activity, VstcSettingObserver(activity, 1))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.controlData, activity.deviceUid, messageEvent)
                .observeSticky(activity, VstcSettingObserver(activity, 2))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.systemParams, activity.deviceUid, messageEvent)
                .observe(activity, VstcSettingObserver(activity, 3))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.vstcBatchPushCallback, activity.deviceUid, messageEvent)
                .observe(activity, GalleryResultCallback(3))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.vstcPushCallback, activity.deviceUid, messageEvent)
                .observe(activity, GalleryResultCallback(4))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.battery, activity.deviceUid, messageEvent)
                .observeSticky(activity, VstcSettingObserver(activity, 4))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.headSet, activity.deviceUid, messageEvent)
                .observeSticky(activity, VstcSettingObserver(activity, 5))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.motionValueResponse, activity.deviceUid, messageEvent)
                .observeSticky(activity, VstcSettingObserver(activity, 6))
            // The password is read under "CameraPwd" plus the uid, and a fixed default is used
            // when none is stored. All channels above are registered before connectDevice starts
            // the connection.
            var pwd = SpUtils.getString2(null, "CameraPwd" + activity.deviceUid)
            if (pwd == null) {
                pwd = "888888"
            }
            NativeCameraHelper.connectDevice(activity.deviceUid, pwd)
        }
    }

    /**
     * Only logs the call; the Disposable is not kept.
     */
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
