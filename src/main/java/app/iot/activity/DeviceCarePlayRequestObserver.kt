/*
 * Sends the results of the care-play screen's network calls back to DeviceCarePlayActivity, and
 * the constructor mode picks how each callback reacts. Mode 0 turns emergency contacts into alert
 * members, mode 1 shows or hides the latest care alert, mode 2 passes the latest blood-pressure
 * reading to the activity, and mode 3 and all other modes reload chat history on success. Every
 * branch writes straight into the activity's shared fields and binding. Each instance must be
 * subscribed to a request whose result type matches its mode, because onNext casts to that type.
 */
package app.iot.activity

import android.view.View
import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import zhy.iot.bean.AlertGroupMemberBean
import zhy.iot.bean.BloodPressureBean
import zhy.iot.bean.CareAlertListBean
import zhy.iot.bean.EmergencyMemberBean

/**
 * The mode is fixed at construction and selects the branch in every callback. A mode paired with
 * the wrong response type fails at the cast in onNext.
 */
class DeviceCarePlayRequestObserver(@JvmField val activity: DeviceCarePlayActivity, @JvmField val mode: Int) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        // Only mode 0 subscribes silently; every other mode logs.
        when (mode) {
            0 -> {
            }

            else -> KLog.e()
        }
    }

    override fun onNext(o: Any) {
        when (mode) {
            0 -> {
                val resultBean = o as JsonResultListBeanNew<*>
                if (RetrofitClient.isSuccess(resultBean)) {
                    val list = resultBean.data?.list
                    if (list != null) {
                        for (item in list) {
                            val bean = item as EmergencyMemberBean
                            val member = AlertGroupMemberBean()
                            // Type "1" becomes a phone contact and "2" an email contact. Any other
                            // type still adds a member whose fields are left unset.
                            if (bean.type == "1") {
                                member.sender_type = "phone"
                                member.sender_name = bean.name
                                member.sender_id = bean.phone
                                member.alert_member_id = bean.id
                            }
                            if (bean.type == "2") {
                                member.sender_type = "email"
                                member.sender_name = bean.name
                                member.sender_id = bean.email
                                member.alert_member_id = bean.id
                            }
                            // Members are appended without clearing the list, so entries from
                            // earlier calls stay.
                            activity.memberList.add(member)
                        }
                    }
                    // Visibility follows the whole list, including earlier entries. An
                    // unsuccessful result leaves the empty view as it was.
                    if (activity.memberList.size == 0) {
                        activity.binding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        activity.binding.emptyLayout.visibility = View.GONE
                    }
                }
            }

            1 -> {
                val resultBean = o as JsonResultListBeanNew<*>
                if (CameraV2Helpers.isListSuccess(resultBean, "resultBean", resultBean)) {
                    val list = resultBean.data?.list
                    if (list != null && list.size > 0) {
                        // Only the first item of the list is read.
                        val bean = list[0] as CareAlertListBean
                        // Status "0" shows the alert panel with its time, and any other status
                        // hides it. An empty list leaves the panel unchanged.
                        if (bean.status == "0") {
                            activity.binding.alertLayout.visibility = View.VISIBLE
                            // Appending "000" to the digits multiplies the value by 1000, so "123"
                            // becomes 123000. toLong throws on a non-numeric addtime, and this
                            // branch has no catch.
                            activity.binding.tvAlertTime.text = DateUtils.formatTime(
                                (bean.addtime + "000").toLong(),
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        } else {
                            activity.binding.alertLayout.visibility = View.GONE
                        }
                    }
                }
            }

            2 -> {
                val resultBean = o as JsonResultListBeanNew<*>
                if (CameraV2Helpers.isListSuccess(resultBean, "resultBean", resultBean)) {
                    val list = resultBean.data?.list
                    if (list != null && list.size > 0) {
                        val bean = list[0] as BloodPressureBean
                        val addtime = bean.addtime
                        // A bad addtime, or a null from formatting hitting time!!, lands in the
                        // catch. The reading is then still shown, with an empty time.
                        try {
                            val time = DateUtils.formatDateTime((addtime + "000").toLong())
                            val data = bean.data
                            activity.showBloodPressureResult(data, time!!)
                        } catch (e: Exception) {
                            activity.showBloodPressureResult(bean.data, "")
                        }
                    }
                }
            }

            3 -> {
                val resultBean = o as JsonResultBeanNew<*>
                if (CameraV2Helpers.isSuccess(resultBean, "resultBean", resultBean)) {
                    // The group id is passed even when it is null, unlike the fallback branch
                    // below, which skips the call.
                    activity.loadChatHistory(activity.deviceBean?.im_group_id)
                }
            }

            else -> {
                val resultBean = o as JsonResultBeanNew<*>
                if (CameraV2Helpers.isSuccess(resultBean, "resultBean", resultBean)) {
                    KLog.e("zhyApp", "upload success")
                    val imGroupId = activity.deviceBean?.im_group_id
                    if (imGroupId != null) {
                        activity.loadChatHistory(imGroupId)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                RetrofitClient.handleError(e)
                // On failure the empty view is hidden rather than shown.
                activity.binding.emptyLayout.visibility = View.GONE
            }

            1, 2, 3 -> RetrofitClient.handleError(e)

            else -> {
                RetrofitClient.handleError(e)
                // Only the default mode dismisses the toast, here and on completion.
                ToastUtils.dismiss()
            }
        }
    }

    override fun onComplete() {
        when (mode) {
            0 -> KLog.e()
            1, 2, 3 -> {
            }

            else -> ToastUtils.dismiss()
        }
    }

    private fun init() {
    }

    private fun reset() {
    }

    private fun release() {
    }
}
