/*
 * Observes network results for VstcPlayActivity, and the constructor's mode chooses the behaviour.
 * In mode 0 an accepted result triggers fetchDeviceInfo for the current device, and the loading
 * state is never touched. Every other mode only logs the result, and it clears the activity's
 * loading state on both completion and error.
 */
package ipcamera.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class VstcPlayObserver(private val activity: VstcPlayActivity, private val mode: Int) : ResultObserver<Any>{
    override fun onComplete() {
        when(mode){
            0->KLog.e()
            else->{
                KLog.e()
                activity.setLoading(false)
            }
        }

    }

    override fun onError(e: Throwable) {
        when(mode){
            0->{
                NetClient.handleError(e)
            }
            else->{
                NetClient.handleError(e)
                activity.setLoading(false)
            }
        }

    }

    override fun onNext(t: Any) {
        when(mode){
            0->{
                val bean = t as JsonResultBean<*>
                if(NetClient.checkBaseResult(bean)){
                    // deviceBean may be null, and then a null id is passed on.
                    activity.fetchDeviceInfo(activity.deviceBean?.id)
                }
            }else->{
            val bean = t as JsonResultBean<*>
            KLog.e()
        }
        }

    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
