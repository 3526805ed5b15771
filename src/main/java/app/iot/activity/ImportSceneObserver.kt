package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R

/**
 * 导入场景
 */
class ImportSceneObserver(val activity: ProjectSceneTemplateImportActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onComplete() {
        KLog.e()

        // The activity closes only when every import counted as a success. If importStatus falls
        // short of pendingCount, it stays open with no message.
        if (activity.importStatus == activity.pendingCount) {
            activity.showToast(activity.getString(R.string.add_success))
            activity.finish()
        }
    }

    override fun onError(throwable: Throwable) {
        NetClient.handleError(throwable)
    }

    override fun onNext(t: JsonResultBean<*>?) {
        if (ResultCheckerShortcuts.isSuccess(t, "resultBean", t)) {
            // A result adds to importStatus only when ResultCheckerShortcuts.isSuccess returns true.
            activity.importStatus += 1
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

}
