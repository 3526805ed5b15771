/*
 * Handles the reply listing available firmware versions. On success, it drops the version the
 * device already has and shows a cancelable dialog of the remaining titles. A tap is passed to
 * DialogClickDispatcher with code 4, the full list and the filtered list. Errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import app.listener2.DialogClickDispatcher
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.VersionBean

class DeviceSettingVersionObserver(val activity: DeviceSettingActivity) : ResultObserver<Any>
{
    override fun onComplete()
    {
        KLog.e()
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: Any)
    {
        resultBean as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean))
        {
            // If the data is null, the method returns and no dialog is shown.
            val list = resultBean.data as ArrayList<*>?
            list ?: return
            // The titles and the items list use the same filter in the same order, so dialog
            // position i matches items[i]. If deviceBean is null, a version is dropped only when
            // it is itself null.
            val newList = list.asSequence().filter { (it as VersionBean).version != activity.deviceBean?.version }
                .map { (it as VersionBean).title }
                .toList().toTypedArray()

            val items = list.filterTo(ArrayList()) { (it as VersionBean).version != activity.deviceBean?.version }

            MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.version_can_update))
                .setItems(
                    newList, DialogClickDispatcher(
                        activity, 4,
                        list, items
                    )
                )
                .create().show()
        }
    }

    override fun onSubscribe(d: Disposable)
    {
        KLog.e()
    }
}
