/*
 * Handles the reply to a multi-device configuration request. On a successful reply it searches the
 * data list for an entry whose multidev_role is "run" and switches the activity between two button
 * states. With no such entry, orientationMode becomes 1 and the add button is shown. Otherwise
 * orientationMode becomes 2 and the run button is shown, with the found entry passed to its click
 * listener. Errors go to NetClient.handleError.
 */
package ipcamera.activity

import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.snackbar.ArgPairClickListener
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.MultiBean

/**
 * 多路配置
 */
class VstcPlayMultiObserver(val activity: VstcPlayActivity) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(resultBean: Any) {
        // Throws ClassCastException if the value is not a JsonResultBean; the data cast below
        // checks only that data is null or an ArrayList, not the element type.
        val result = resultBean as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            val data = result.data as ArrayList<MultiBean>?
            val mainDevice: MultiBean? = data?.firstOrNull { it.multidev_role == "run" }
            // A null list, an empty list or a list with no "run" entry all land here; otherwise
            // only the first "run" entry is used.
            if (mainDevice == null) {
                activity.orientationMode = 1
                activity.binding.btnMultiAdd.visibility = View.VISIBLE
                activity.binding.btnMultiRun.visibility = View.GONE
                activity.binding.btnMultiAdd
                    .setOnClickListener(PlayControlClickListener(activity, 15))
            } else {
                activity.orientationMode = 2
                activity.binding.btnMultiRun.visibility = View.VISIBLE
                activity.binding.btnMultiAdd.visibility = View.GONE
                activity.binding.btnMultiRun
                    .setOnClickListener(
                        ArgPairClickListener(
                            1,
                            activity,
                            mainDevice
                        )
                    )
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
