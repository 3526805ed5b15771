/*
 * Runs a batch on/off command for the device search screen. Each emitted CommandResult sends one
 * control command to its device, while a cancelable toast shows progress and can cancel the run
 * through the shared disposable. The disposable and the sent counter are Ref holders shared with
 * the caller, so the caller can see both the subscription captured in onSubscribe and the per-item
 * count. Devices of type 5A get a hex command for sendCommandF2, and all other types use
 * sendControl.
 */
package app.iot.activity

import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import app.ui.listener.CommandResult
import app.ui.listener.DisposeOnCancel
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean

class DeviceSearchCommandObserver(
    val disposable: Ref.ObjectRef<Disposable>,
    val open: Boolean,
    val activity: DeviceSearchActivity,
    val sentCount: Ref.IntRef,
    val deviceList: ArrayList<DeviceBean>
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        disposable.element = d
    }

    override fun onNext(value: Any) {
        // The result is forced non-null, so a null emission throws here.
        val result = value as CommandResult?
        val device = result!!.device
        // Code 1 is treated as the finish signal: it shows the completion toast and clears loading
        // without sending anything for that item.
        if (result.code == 1) {
            onComplete()
            return
        }
        var message: String? = null
        // The toast shows the counter's value before this item is counted, against deviceList.size
        // - 1 as the total. For example, a counter at 0 with 4 list entries shows 0 and 3.
        if (open) {
            message = activity.getString(
                R.string.is_send_command_device,
                activity.getString(R.string.open),
                device.title,
                sentCount.element,
                deviceList.size - 1
            )
        } else {
            message = activity.getString(
                R.string.is_send_command_device,
                activity.getString(R.string.close),
                device.title,
                sentCount.element,
                deviceList.size - 1
            )
        }
        // Cancelling the toast hands the shared disposable to DisposeOnCancel.
        ToastUtils.showCancelable(activity, message, DisposeOnCancel(disposable, 2))
        sentCount.element += 1
        // 5A 设备没有风速、模式和温度时发送默认指令
        if (device.type == "5A" && (device.speed.isNullOrBlank() && device.model.isNullOrBlank() && device.temperature.isNullOrBlank())) {
            if (open) {
                SocketManager.sender.sendCommandF2(
                    device.macaddress,
                    device.zj_type,
                    device.subnum,
                    "0201011061000200F0"
                )
            } else {
                SocketManager.sender.sendCommandF2(
                    device.macaddress,
                    device.zj_type,
                    device.subnum,
                    "0201011060000200F0"
                )
            }
        } else if (device.type == "5A") {
            // The command is built from the prefix, the stored speed, then 61 for open or 60 for
            // close, then 00 and the stored mode, and finally a temperature field.
            var command = "020101"
            try {
                if (open) {
                    command += device.speed!! + "61"
                } else {
                    command += device.speed!! + "60"
                }
                command += "00" + device.model!!
                // The temperature is multiplied by ten before conversion, so a stored 26 is passed
                // as 260. A blank temperature uses the fixed 00F0 tail instead.
                if (device.temperature != null && device.temperature!!.length > 0) {
                    command += AppLinkUtils.toHexShortUpper(
                        (device.temperature!!.toInt() * 10)
                    )
                } else {
                    command += "00F0"
                }
                KLog.e("iotApp", command)
                SocketManager.sender.sendCommandF2(
                    device.macaddress,
                    device.zj_type,
                    device.subnum,
                    command
                )
            } catch (e: Exception) {
                // A null speed or mode, or a temperature that is not an integer, throws and falls
                // back to the same command as the all-blank case.
                if (open) {
                    SocketManager.sender.sendCommandF2(
                        device.macaddress,
                        device.zj_type,
                        device.subnum,
                        "0201011061000200F0"
                    )
                } else {
                    SocketManager.sender.sendCommandF2(
                        device.macaddress,
                        device.zj_type,
                        device.subnum,
                        "0201011060000200F0"
                    )
                }
                e.printStackTrace()
            }
        } else {
            // Non-5A devices are sent the open flag through sendControl instead of a hex payload.
            SocketManager.sender.sendControl(
                device.macaddress,
                device.zj_type,
                device.type,
                device.subnum,
                device.fenlunum,
                device.id,
                open
            )
        }
    }

    /**
     * This runs both on upstream completion and on a code 1 result, so the completion toast and
     * the loading reset can come from either path.
     */
    override fun onComplete() {
        activity.showToast(activity.getString(R.string.control_complete))
        activity.setLoading(false)
    }


    /**
     * An error clears the loading state just as completion does, but shows an error toast instead.
     */
    override fun onError(e: Throwable) {
        activity.showToast(activity.getString(R.string.control_error))
        activity.setLoading(false)
    }
}
