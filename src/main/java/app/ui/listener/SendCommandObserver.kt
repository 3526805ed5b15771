/*
 * Drives a batch of switch commands. Each emitted list of strings describes one device, and for
 * each one the observer updates a cancellable loading message, bumps a shared counter and sends an
 * open or close command through SocketManager.sender. The subscription is stored in disposableRef
 * on subscribe, so the DisposeOnCancel handed to every loading message can dispose of it when the
 * user cancels. sentCount and selectedItems are shared through Refs with the code that starts the
 * batch. Completion or an error ends with a toast and closes the loading message.
 */
package app.ui.listener

import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.DeviceItemAdapter
import zhy.iot.bean.DeviceBean

class SendCommandObserver(
    private val disposableRef: Ref.ObjectRef<Disposable?>,
    private val isOpen: Boolean,
    private val adapter: DeviceItemAdapter,
    private val sentCount: Ref.IntRef,
    private val selectedItems: Ref.ObjectRef<List<DeviceBean>>
) : ResultObserver<List<String>> {
    override fun onSubscribe(d: Disposable) {
        disposableRef.element = d
    }

    override fun onNext(list: List<String>) {
        // The message that names the device needs list[5]; with five or fewer entries, the plain
        // count message is shown instead. isOpen picks the open or close wording.
        if (list.size > 5 && isOpen) {
            ToastUtils.showLoading(
                adapter.context,
                adapter.context.getString(
                    R.string.is_send_command_device,
                    adapter.context.getString(R.string.open),
                    list[5],
                    sentCount.element,
                    selectedItems.element.size
                ),
                DisposeOnCancel(disposableRef)
            )
        } else if (list.size > 5) {
            ToastUtils.showLoading(
                adapter.context,
                adapter.context.getString(
                    R.string.is_send_command_device,
                    adapter.context.getString(R.string.close),
                    list[5],
                    sentCount.element,
                    selectedItems.element.size
                ),
                DisposeOnCancel(disposableRef)
            )
        } else {
            ToastUtils.showLoading(
                adapter.context,
                adapter.context.getString(R.string.send_commands, sentCount.element),
                DisposeOnCancel(disposableRef)
            )
        }
        // The counter is incremented after the message, so the message shows the count before this
        // device: with sentCount at 2, the text shows 2 and the counter then becomes 3.
        sentCount.element += 1
        // list[3] is read in both branches, so each list needs at least four entries. With exactly
        // five, list[4] is sent even though the plain message was shown; with four, "12" takes its
        // place.
        if (list.size >= 5) {
            SocketManager.sender.sendSwitchCommand(
                list[3],
                list[4],
                AppLinkUtils.toHexByte(list[0]),
                list[2],
                AppLinkUtils.toHexByte(list[1]),
                null,
                isOpen
            )
        } else {
            SocketManager.sender.sendSwitchCommand(
                list[3],
                "12",
                AppLinkUtils.toHexByte(list[0]),
                list[2],
                AppLinkUtils.toHexByte(list[1]),
                null,
                isOpen
            )
        }
    }

    /**
     * Either end of the stream closes the loading message. onError shows the error toast instead
     * of the completion toast.
     */
    override fun onError(e: Throwable) {
        ToastUtils.showToast(adapter.context.getString(R.string.control_error))
        ToastUtils.dismissLoading()
    }

    override fun onComplete() {
        ToastUtils.showToast(adapter.context.getString(R.string.control_complete))
        ToastUtils.dismissLoading()
    }
}
