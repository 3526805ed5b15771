/*
 * Handles the multi-device list returned for the setting screen. It takes the entry whose role is
 * "run", writes its delay into text N, makes b0 and q visible, and gives q an ArgPairClickListener
 * that carries that entry. Errors go to the shared network handler, and subscribe and completion
 * are only logged.
 */
package ipcamera.activity

import android.view.View
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.MultiBean
import java.util.ArrayList

class MultiDevDelayObserver(val activity: VstcSettingActivity) :
    ResultObserver<JsonResultBean<ArrayList<MultiBean>>> {

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBean<ArrayList<MultiBean>>) {
        KLog.e()
        // A null data list, or a list with no entry whose role is "run", leaves the screen
        // untouched. If several entries match, find keeps only the first.
        resultBean.data?.let { list ->
            list.find { it.multidev_role == "run" }?.let { multi ->
                activity.getBinding().N.text = if (multi.delay?.isNotEmpty() == true) {
                    activity.getString(R.string.sec_x, multi.delay)
                } else {
                    activity.getString(R.string.normal_open)
                }
                activity.getBinding().b0.visibility = View.VISIBLE
                activity.getBinding().q.visibility = View.VISIBLE
                activity.getBinding().q.setOnClickListener(
                    com.google.android.material.snackbar.ArgPairClickListener(2, multi, activity)
                )
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
