/*
 * Reports the outcome of a request made from the play screen back to CameraV2PlayActivity, with
 * mode choosing the behaviour. Mode 0 reloads the device info after a result that passes
 * checkBaseResult and only hands errors to NetClient. Any other mode also hides the loading
 * indicator when the stream completes or fails.
 */
package ipcamera.util

import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

class PlayResultObserver(
    private val activity: CameraV2PlayActivity,
    private val mode: Int
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        when (mode) {
            0 -> {
            }
            else -> activity.showLoading(false)
        }
    }

    override fun onNext(result: Any) {
        when (mode) {
            0 -> {
                val bean = result as JsonResultBean<*>
                if (NetClient.checkBaseResult(bean)) {
                    activity.loadDeviceInfo(activity.device?.id)
                }
            }
            else -> {
                result as JsonResultBean<*>
            }
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                NetClient.handleError(e)
            }
            else -> {
                NetClient.handleError(e)
                activity.showLoading(false)
            }
        }
    }
}
