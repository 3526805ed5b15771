/*
 * Handles the server reply to registering a freshly configured device from
 * NetworkSmartConfigActivity. On success it sends the device, over SocketManager.sender, the
 * commands its deviceType needs, asks DeviceCache to fetch the new device, opens
 * DeviceMagRoomActivity for it, shows a toast and closes the screen. On a failed result it only
 * closes the screen. A stream error instead leaves the screen open behind a dialog that cannot be
 * cancelled.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DialogActionListener
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean

/**
 * 网络配网成功回调
 */
class NetworkSmartConfigSubscriber(private val activity: NetworkSmartConfigActivity) :
    ResultObserver<Any> {

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // Because of setCancelable(false), the user has to press the positive button, handled by
        // DialogActionListener(0), to leave this dialog.
        MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(activity.getString(R.string.tip))
            .setMessage(activity.getString(R.string.p_connect_net))
            .setPositiveButton(
                activity.getString(R.string.is_yes),
                DialogActionListener(0)
            )
            .create().show()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(value: Any) {
        val resultBean = value as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            when (activity.deviceType) {
                "1F", "2A", "57", "69", "0B", "0A" -> {
                    //这些类型无需发送指令
                }

                "52", "B0" -> {
                    // For these types the light value, tagged with the current user id, is sent
                    // before the device id.
                    SocketManager.sender.sendLightValue(
                        activity.deviceMac,
                        activity.deviceType,
                        BaseApplication.currentUserId()
                    )
                    SocketManager.sender.sendDeviceId(
                        activity.deviceMac,
                        activity.deviceType,
                        (resultBean.data as AddDeviceBean?)?.deviceid
                    )
                }

                "53", "54", "5F", "74", "12" -> {
                    SocketManager.sender.sendDeviceId(
                        activity.deviceMac,
                        activity.deviceType,
                        (resultBean.data as AddDeviceBean?)?.deviceid
                    )
                }

                else -> {
                    // Any type not listed gets sendCommand02, built from the activity's zjType and
                    // fenluSum, with null as the last argument.
                    SocketManager.sender.sendCommand02(
                        activity.deviceMac,
                        activity.zjType,
                        activity.deviceType,
                        activity.fenluSum,
                        null
                    )
                }
            }
            // deviceid comes from the reply's data cast to AddDeviceBean. When data is null, that
            // same null id reaches the socket commands, the cache and the next screen.
            DeviceCache.getInstance()
                .fetchDevice((resultBean.data as AddDeviceBean?)?.deviceid)
            DeviceMagRoomActivity.startForAddDevice(
                activity,
                (resultBean.data as AddDeviceBean?)?.deviceid
            )
            activity.showToast(activity.getString(R.string.add_device_success))
            activity.finish()
        } else {
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
