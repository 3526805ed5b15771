/*
 * Sends an on or off command for one device each time a result arrives, and shows progress in the
 * fragment's loading dialog. The caller shares three objects with it: the disposable ref that
 * onSubscribe fills, the sent counter that each non-final result advances, and the device list
 * used for the progress total. A result with code 1 ends the run. Devices of type "5A" get a
 * payload built for sendCommandF2, and every other type goes through sendCommand with the open
 * flag.
 */
package iot.fragment

import com.socks.library.KLog
import app.ui.listener.CommandResult
import app.ui.listener.DisposeOnCancel
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.toHexShortUpper

class CommandSendObserver(
    private val disposable: Ref.ObjectRef<Disposable?>,
    private val open: Boolean,
    private val fragment: DeviceListFragment,
    private val sentCount: Ref.IntRef,
    private val devices: ArrayList<DeviceBean>
) : ResultObserver<Any> {

    /**
     * Stores the subscription in the caller's ref, which is the same ref that onNext passes to
     * DisposeOnCancel.
     */
    override fun onSubscribe(disposable1: Disposable) {
        disposable.element = disposable1
    }

    override fun onNext(value: Any) {
        val resultBean: CommandResult = value as CommandResult
        val device = resultBean.device
        // Code 1 marks the end: it calls onComplete directly and sends nothing for this result.
        if (resultBean.code == 1) {
            onComplete()
            return
        }
        // The text receives sentCount before this send and devices.size - 1 as the total, so with
        // 4 devices the first message gets 0 and 3.
        val content = if (open) {
            fragment.getString(R.string.is_send_command_device, fragment.getString(R.string.open), device!!.title, sentCount.element, devices.size - 1);
        } else {
            fragment.getString(R.string.is_send_command_device, fragment.getString(R.string.close), device!!.title, sentCount.element, devices.size-1);
        }
        fragment.setLoading(true, content, DisposeOnCancel(disposable, 3));
        // The counter is raised only after the message is built, so the next result's text shows
        // one more; the caller sees the change because the IntRef is shared.
        sentCount.element = sentCount.element + 1
        if ("5A" == device!!.type) {
            // The fixed payload is only used when no speed, model or temperature is set
            if ((device.speed == null || device.speed!!.isBlank()) &&
                (device.model == null || device.model!!.isBlank()) &&
                (device.temperature == null || device.temperature!!.isBlank())) {
                if (open) {
                    SocketManager.sender.sendCommandF2(
                        device.macaddress,
                        device.zj_type,
                        device.subnum,
                        "0201011061000200F0"
                    );
                } else {
                    SocketManager.sender.sendCommandF2(
                        device.macaddress,
                        device.zj_type,
                        device.subnum,
                        "0201011060000200F0"
                    );
                }
            } else {
                // If speed or model is null here, or temperature is not a whole number, the !! or
                // toInt throws, and the catch sends the same fixed payload as the branch above.
                try {
                    // The payload is "020101", then speed plus "61" when opening or "60" when
                    // closing, then "00" plus model, then the temperature part. For example,
                    // temperature "26" becomes 260 before toHexShortUpper, and an empty or null
                    // temperature uses "00F0".
                    val hex1 = device.speed!! + if (open) "61" else "60"
                    val hex2 = "00" + device.model!!
                    val temperature = device.temperature
                    val hex3 = if (temperature != null && temperature.isNotEmpty()) {
                        (temperature.toInt() * 10).toHexShortUpper()
                    } else {
                        "00F0"
                    }
                    val fullHex = "020101$hex1$hex2$hex3"
                    KLog.e("zhyApp",fullHex)
                    SocketManager.sender.sendCommandF2(
                        device.macaddress,
                        device.zj_type,
                        device.subnum,
                        fullHex
                    );
                } catch (e: Exception) {
                    if (open) {
                        SocketManager.sender.sendCommandF2(
                            device.macaddress,
                            device.zj_type,
                            device.subnum,
                            "0201011061000200F0"
                        );
                    } else {
                        SocketManager.sender.sendCommandF2(
                            device.macaddress,
                            device.zj_type,
                            device.subnum,
                            "0201011060000200F0"
                        );
                    }
                    e.printStackTrace()
                }
            }
        } else {
            SocketManager.sender.sendCommand(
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
     * Any upstream error shows the failure toast and closes the loading dialog, and no further
     * results arrive after it.
     */
    override fun onError(e: Throwable) {
        fragment.showToast(fragment.getString(R.string.control_error));
        fragment.setLoading(false);
    }

    override fun onComplete() {
        fragment.showToast(fragment.getString(R.string.control_complete));
        fragment.setLoading(false);
    }
}
