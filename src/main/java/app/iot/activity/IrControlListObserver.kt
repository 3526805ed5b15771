/*
 * Handles the IR control list response for IrControlListActivity. When the check passes, the
 * returned list is kept as activity.allItems and also given to the activity's adapter, which is
 * refreshed. An IrControlItemClickListener built with code 2 is then attached. Errors are passed
 * to NetClient.handleError, while subscription and completion only log.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.IrSelectBean

/**
 * Fills the province list and attaches the item click handler, which opens the province's cities.
 */
class IrControlListObserver(val activity: IrControlListActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val jsonResultBean = value as JsonResultBean<List<IrSelectBean>>
        if (ResultCheckerShortcuts.isSuccess(jsonResultBean, "resultBean", jsonResultBean)) {
            // allItems and the adapter receive the same list from the response.
            activity.allItems = jsonResultBean.data as ArrayList<IrSelectBean>?
            val data = activity.adapter
            @Suppress("UNCHECKED_CAST")
            data.setNewData(jsonResultBean.data as MutableList<Any>?)
            data.notifyDataSetChanged()
            // The item listener is attached again on every successful response, replacing the
            // previous one.
            data.setOnItemClickListener(IrControlItemClickListener(activity, 2))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
