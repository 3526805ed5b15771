package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.IrSelectBean

/**
 * Fills the city list of one province; choosing a city goes on to the set-top box codes of that
 * city.
 */
class IrControlListCityObserver(private val activity: IrControlListActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        val resultBean = value as JsonResultBean<*>
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return
        activity.allItems = resultBean.data as ArrayList<IrSelectBean>?
        activity.adapter.setNewData(resultBean.data as MutableList<Any>?)
        activity.adapter.setOnItemClickListener(IrControlItemClickListener(activity, 0))
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
