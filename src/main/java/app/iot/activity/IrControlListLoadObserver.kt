/*
 * Takes the response to the IR control list request, stores its data as the activity's allItems,
 * and shows the same data through the adapter with an item click listener.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.IrSelectBean

/**
 * 数据加载监听器
 *
 */
class IrControlListLoadObserver(private val activity: IrControlListActivity) : ResultObserver<Any> {

    override fun onSubscribe(disposable: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBean<*>
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return

        // The cast is unchecked, so the element types are not verified here, and null data leaves
        // allItems null.
        activity.allItems = resultBean.data as ArrayList<IrSelectBean>?
        activity.adapter.apply {
            @Suppress("UNCHECKED_CAST")
            setNewData(resultBean.data as MutableList<Any>?)
            notifyDataSetChanged()
            // A new listener is set on every successful result, and each one is given the activity
            // and 1.
            setOnItemClickListener(IrControlItemClickListener(activity, 1))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
