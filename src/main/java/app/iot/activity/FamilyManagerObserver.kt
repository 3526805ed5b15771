/*
 * Serves two family-management requests from FamilyManagerActivity with one observer typed on Any;
 * the action value fixed at construction decides how a result is read. Action 0 treats the result
 * as a JsonResultListBeanNew and shows one view only when the list in its data has items. Any
 * other action treats it as a JsonResultBeanNew and, when the check passes, reloads the family
 * list and dismisses bottomSheetDialog. Errors in both cases go to NetClient.handleError.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.net.ResultData
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver

class FamilyManagerObserver(
    private val activity: FamilyManagerActivity,
    private val action: Int
) : ResultObserver<Any> {

    override
    fun onSubscribe(d: Disposable) {
        when (action) {
            0 -> KLog.e()
            else -> KLog.e()
        }
    }

    override
    fun onNext(result: Any) {
        when (action) {
            0 -> {
                // The action must match the request's result type, or this cast throws
                // ClassCastException.
                val resultBean = result as JsonResultListBeanNew<*>
                if (CameraV2Helpers.checkListResult(resultBean, "resultBean", resultBean)) {
                    val data: ResultData<*>? = resultBean.data
                    val items = data?.list
                    // A null data, a null list or an empty list all hide the view.
                    if (items != null && items.isNotEmpty()) {
                        activity.binding.b.visibility = View.VISIBLE
                    } else {
                        activity.binding.b.visibility = View.GONE
                    }
                }
            }
            else -> {
                // For any nonzero action the result must be a JsonResultBeanNew, or this cast
                // throws.
                val resultBean = result as JsonResultBeanNew<*>
                if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                    // A failed check leaves the dialog open and the list not reloaded.
                    activity.loadFamilyList();
                    activity.bottomSheetDialog.dismiss();
                }
            }
        }
    }

    private fun clearListState() {
    }

    private fun clearDeleteState() {
    }

    override
    fun onError(e: Throwable) {
        when (action) {
            0 -> {
                NetClient.handleError(e)
            }
            else -> {
                NetClient.handleError(e)
            }
        }
    }

    override
    fun onComplete() {
        when (action) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
