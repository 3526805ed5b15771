/*
 * Receives the alert group member list and marks the activity's SOS member row when the activity's
 * own member is already in that list. Each record is compared with activity.member by both
 * sender_id and sender_type. A match sets the row's click action to 6, hides its arrow and changes
 * its text. With no match, or with a null list, the row stays as it was. Errors go to
 * NetClient.handleError.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultListBeanNew2
import com.socks.library.KLog
import network2.NetClient
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import app.listener2.ActionClickListener
import zhy.iot.R
import zhy.iot.bean.AlertGroupMemberBean

class GroupMemberSubscriber(val activity: DeviceCareChatSetActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        val jrlbn = o as JsonResultListBeanNew2<*, *>
        KLog.e()

        // A null data or a null list skips the scan entirely.
        val records = jrlbn.data?.list
        if (records != null) {
            // The loop does not stop at the first match, so a duplicate record only applies the
            // same settings again.
            for (item in records) {
                val member = item as AlertGroupMemberBean
                // 成员ID和类型都与当前成员一致
                if (member.sender_id == activity.member?.sender_id && member.sender_type == activity.member?.sender_type) {
                    // On a match, the row gets action 6, its arrow is hidden and its text states that this
                    // contact is already an SOS member.
                    activity.binding.rlSosMember.setOnClickListener(ActionClickListener(6))
                    activity.binding.ivSosMemberArrow.visibility = View.GONE
                    activity.binding.tvSosMember.text = activity.getString(R.string.care_sos_group_is_sos_member)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
