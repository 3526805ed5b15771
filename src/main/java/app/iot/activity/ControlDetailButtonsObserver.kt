/*
 * Turns the reply to a control's detail request into rows of buttons on ControlDetailActivity. An
 * accepted reply sets the subtitle, replaces activity.buttons with empty rows sized from row,
 * fills slots from all, and hands the list to the activity's adapter. Unreadable input ends its
 * loop early, keeping what was built so far.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import app.listener2.CallbackRouter
import network2.NetClient
import observer.ResultObserver
import app.ui.listener.ControlButtonItem
import zhy.iot.TitleBarUtils
import zhy.iot.bean.ControlBean
import zhy.iot.bean.ControlButtonBean

class ControlDetailButtonsObserver(private val activity: ControlDetailActivity) : ResultObserver<Any> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(resultBean: Any?) {
        resultBean as JsonResultBean<*>
        if (NetClient.checkBaseResult(resultBean)) {
            val data = resultBean.data as ControlBean?
            data?.title?.let { TitleBarUtils.setSubTitle(activity, it, null) }
            val adapter = activity.adapter
            // A fresh list is set even when data is null, so an accepted reply without rows
            // empties the screen.
            activity.buttons = ArrayList<ControlButtonItem>()
            // row lists row sizes: "3,2" gives a row of 3 empty slots, then a row of 2.
            data?.row?.takeIf { it.isNotEmpty() }?.let {
                try {
                    it.split(",").forEach {
                        activity.buttons.add(
                            ControlButtonItem(
                                it.toInt(),
                                arrayOfNulls<ControlButtonBean>(it.toInt())
                            )
                        )
                    }
                } catch (ignored: Exception) {
                }
            }

            data?.all?.takeIf { it.isNotEmpty() }?.let {
                try {
                    // Cells are split on "|", with five "#"-separated fields each. Field 0 is the
                    // row's index and field 2 the slot in it, so "0#a#1#b#c" fills row 0, slot 1.
                    // An out-of-range index throws, and the catch drops the remaining cells.
                    it.split("|").forEach {
                        val details = it.split("#")
                        activity.buttons.get(details[0].toInt()).buttons.set(
                            details[2].toInt(), ControlButtonBean(
                                details[0].toString(),
                                details[1].toString(), details[2].toString(),
                                details[3].toString(), details[4].toString()
                            )
                        )
                    }
                } catch (ignored: Exception) {
                }
            }

            adapter.setNewData(activity.buttons)
            adapter.onItemChildClickListener =
                CallbackRouter(activity, 12)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
