/*
 * Takes the family member list reply and loads it into FamilySettingActivity. It replaces the
 * activity's members field, hands that list to the adapter, and routes item clicks through
 * ActivityCallbackRouter with code 19.
 */
package app.iot.activity

import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import ipcamera.util.CameraV2Helpers
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.bean.FamilyMemberBean

class FamilySettingListObserver(
    private val activity: FamilySettingActivity
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val jrlbn = o as JsonResultListBeanNew<FamilyMemberBean>
        if (CameraV2Helpers.checkListResult(jrlbn, "resultBean", jrlbn)) {
            // data!! throws if the check passes while data is null. A null list becomes an empty
            // ArrayList, so the adapter is cleared instead of keeping old rows.
            val list = jrlbn.data!!.list
            activity.apply {
                val mAdapter = memberAdapter
                members = list ?: ArrayList()
                mAdapter.setNewData(members)
                mAdapter.setOnItemClickListener(
                    ActivityCallbackRouter(
                        this,
                        19
                    )
                )
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }
}
