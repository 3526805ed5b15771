/*
 * Offers the device's other firmware versions in a dialog. onNext casts and checks the response,
 * drops each entry whose version equals the device's current one, and shows the remaining titles.
 * A tap goes to DialogClickDispatcher with action 5, which receives both the full list and the
 * filtered one.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import app.listener2.DialogClickDispatcher
import anetwork.channel.aidl.ResultCheckerShortcuts
import java.util.ArrayList
import zhy.iot.R
import zhy.iot.bean.VersionBean

class VersionListObserver(private val activity: DeviceWifiSettingActivity) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any) {
        val jrb : JsonResultBean<*> = result as JsonResultBean<*>
        if(ResultCheckerShortcuts.isSuccess(jrb, "resultBean",jrb)) {
            val list = jrb.data as ArrayList<VersionBean>?
            list?.let { list ->
                val items : ArrayList<VersionBean> = arrayListOf()
                // Example: versions 1.0, 1.1 and 1.2 with the device on 1.1 leave 1.0 and 1.2.
                // With no device bean or version, entries with a non-null version are kept.
                list.forEach { bean ->
                    if (bean.version != activity.deviceBean?.version) items.add(bean)
                }
                val itemNames = items.mapTo(ArrayList()) { it.title }
                // The dialog is shown even when nothing remains after filtering; item positions
                // follow items, not the full list.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.version_can_update))
                    .setItems(
                        itemNames.toTypedArray(),
                        DialogClickDispatcher(activity, 5, list, items)
                    )
                    .create()
                    .show()
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    /**
     * Only logs; the dialog was already shown in onNext.
     */
    override fun onComplete() {
        KLog.e()
    }
}
