/*
 * Observes a user-management request for a lock device. A value that passes the check reloads the
 * user list for deviceId, and both error and completion turn off the refresh indicator on
 * binding.d. Each callback branches on mode, but both branches run the same code, so mode does not
 * change behaviour.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver

class DeviceLockUserMagObserver(
    val activity: DeviceLockUserMagActivity,
    val deviceId:String?,
    val mode:Int

):ResultObserver<Any> {
    /**
     * Only logs; the Disposable is not kept, so the request cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {
        when(mode){
            0->{
                KLog.e()
            }else->{
            KLog.e()
        }
        }    }

    override fun onNext(value: Any) {
        when(mode){
            0->{
                // Any value that is not a JsonResultBeanNew throws ClassCastException here.
                val resultBean = value as JsonResultBeanNew<*>
                // The list is reloaded only when checkResult returns true.
                if(CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                    activity.loadUsers(deviceId)
                }
            }else->{
            val resultBean = value as JsonResultBeanNew<*>
            if(CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                activity.loadUsers(deviceId)
            }
        }
        }

    }

    override fun onError(e: Throwable) {
        when(mode){
            0->{
                NetClient.handleError(e)
                // Needed here as well as in onComplete, because after onError the stream does not
                // call onComplete.
                activity.binding.d.isRefreshing = false
            }else->{
            NetClient.handleError(e)
            activity.binding.d.isRefreshing = false
        }
        }
    }

    override fun onComplete() {
        when(mode){
            0->{
                activity.binding.d.isRefreshing = false
            }else->{
            activity.binding.d.isRefreshing = false
        }
        }
    }
}
