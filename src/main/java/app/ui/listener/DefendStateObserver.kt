/*
 * Handles the reply to a request that changes a device's defend status by restyling two buttons:
 * one gets a teal fill with white text and the other a white fill with teal text. A successful
 * result shows a success toast, gives the teal fill to the button that matches the requested
 * status, and writes that status to the device. A non-success result or an error gives the
 * opposite styling. The constructor supplies everything it needs (the requested status, both
 * buttons and the device), and the two failure paths must be kept in step with each other.
 */
package app.ui.listener

import app.listener2.Colors
import com.google.android.material.button.MaterialButton
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import network2.NetClient
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.adapter.DeviceItemAdapter
import zhy.iot.bean.DeviceBean

/**
 * Only a status equal to "01" is told apart from the rest; every other value takes the other
 * styling in every branch.
 */
class DefendStateObserver(
    private val adapter: DeviceItemAdapter,
    private val status: String,
    private val firstButton: MaterialButton,
    private val secondButton: MaterialButton,
    private val device: DeviceBean?
) : ResultObserver<JsonResultBean<*>> {
    /**
     * This only logs. The Disposable is not kept, so nothing in this observer can cancel the
     * request.
     */
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (resultBean.isSuccess()) {
            ToastUtils.showToast(adapter.context.getString(R.string.control_success))
            // For "01", the second button gets the teal fill and the first turns white. For any
            // other status, the first button gets the teal fill.
            if (status == "01") {
                firstButton.setBackgroundColor(Colors.WHITE)
                firstButton.setTextColor(Colors.TEAL)
                secondButton.setBackgroundColor(Colors.TEAL)
                secondButton.setTextColor(Colors.WHITE)
            } else {
                firstButton.setBackgroundColor(Colors.TEAL)
                firstButton.setTextColor(Colors.WHITE)
                secondButton.setBackgroundColor(Colors.WHITE)
                secondButton.setTextColor(Colors.TEAL)
            }
            // The status is stored only after success. If device is null, the buttons still change
            // but nothing is recorded.
            device?.defend = status
        } else if (status == "01") {
            // Request failed: show the buttons as they were before it
            firstButton.setBackgroundColor(Colors.TEAL)
            firstButton.setTextColor(Colors.WHITE)
            secondButton.setBackgroundColor(Colors.WHITE)
            secondButton.setTextColor(Colors.TEAL)
        } else {
            firstButton.setBackgroundColor(Colors.WHITE)
            firstButton.setTextColor(Colors.TEAL)
            secondButton.setBackgroundColor(Colors.TEAL)
            secondButton.setTextColor(Colors.WHITE)
        }
    }

    override fun onComplete() {
        KLog.e()
    }

    /**
     * Matches the non-success branch of onNext: each status gets the opposite highlight to its
     * success styling. NetClient.handleError runs before the buttons change.
     */
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // Show the buttons as they were before the request
        if (status != "01") {
            firstButton.setBackgroundColor(Colors.WHITE)
            firstButton.setTextColor(Colors.TEAL)
            secondButton.setBackgroundColor(Colors.TEAL)
            secondButton.setTextColor(Colors.WHITE)
        } else {
            firstButton.setBackgroundColor(Colors.TEAL)
            firstButton.setTextColor(Colors.WHITE)
            secondButton.setBackgroundColor(Colors.WHITE)
            secondButton.setTextColor(Colors.TEAL)
        }
    }
}
