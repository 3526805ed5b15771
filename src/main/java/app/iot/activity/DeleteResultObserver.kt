/*
 * Handles a delete reply for ProjectSceneTemplateImportActivity. A result that fails
 * CameraV2Helpers.checkResult is dropped silently, and errors go to NetClient.handleError without
 * reloading.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R

/**
 * 具体动作：删除场景请求的结果监听，请求成功后 Toast 提示并调用 [ProjectSceneTemplateImportActivity.loadSceneTemplates] 刷新列表。
 */
class DeleteResultObserver(private val activity: ProjectSceneTemplateImportActivity) : ResultObserver<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any?) {
        // The cast is non-null, so a null result or one of another type throws here.
        val resultBean = result as JsonResultBeanNew<*>
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            activity.showToastRes(R.string.del_success)
            activity.loadSceneTemplates() // 刷新列表
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
