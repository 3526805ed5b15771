/*
 * Fills the family-management list from a list reply that passes the check. The family whose id
 * equals BaseApplication.appKey is moved to the front, then the list goes to the adapter. For a
 * linkAccount request, userId is then saved and the app token set.
 */
package app.iot.activity

import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import network2.NetClient as ResultHelper
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean

class FamilyListObserver(
    private val activity: FamilyManagerActivity,
    private val linkType: String,
    private val userId: String,
    private val token: String
) : ResultObserver<Any> {
    override fun onError(e: Throwable) {
        ResultHelper.handleError(e)
    }

    override fun onComplete() {
    }

    override fun onNext(o: Any) {
        (o as JsonResultListBeanNew<FamilyBean>).apply {
            if (CameraV2Helpers.checkListResult(o, "resultBean", this)) {
                // A null list skips every step below, including the account save.
                data!!.list?.let { familys ->
                    activity.familyList = familys
                    val index = familys.indexOfFirst { family ->
                        family.id == BaseApplication.appKey
                    }
                    // 将选中的家庭成员放置在第一个位置
                    if (index > 0) {
                        // activity.familyList is the same list object as familys, so removeAt
                        // followed by add(0) reorders it in place. For example, index 2 in [a,b,c]
                        // gives [c,a,b]. Index 0 needs no move, and -1 means no family matched.
                        activity.familyList.add(0, familys.removeAt(index))
                    }
                    activity.adapter.setNewData(activity.familyList)
                    if (linkType == "linkAccount") {
                        SpUtils.putValue(null, "userId", userId)
                        BaseApplication.userToken = token
                    }
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
