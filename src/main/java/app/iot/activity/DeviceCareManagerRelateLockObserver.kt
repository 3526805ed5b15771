/*
 * Applies the result of a lock-relation request in DeviceCareManagerActivity: on a passing result
 * it toasts success, shows the title given to the constructor and stores a new LockInfo built from
 * that title and id on deviceBean.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.LockInfo

class DeviceCareManagerRelateLockObserver(
    private val activity: DeviceCareManagerActivity,
    private val title: String?,
    private val id: String?
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBeanNew<*>
        if (ipcamera.util.CameraV2Helpers.checkResult(response, "resultBean", response)) {
            activity.run {
                showToastRes(R.string.set_success)
                binding.tvLockName.text = this@DeviceCareManagerRelateLockObserver.title
                val info = LockInfo().apply {
                    // Both id and title must be non-null on success, because !! throws here after
                    // the label text has already been set.
                    id = this@DeviceCareManagerRelateLockObserver.id!!
                    title = this@DeviceCareManagerRelateLockObserver.title!!
                }
                // If deviceBean is null the label still changes, but no lock info is stored.
                deviceBean?.lock_info = info
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
    }
}
