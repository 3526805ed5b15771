/*
 * Handles the account-info response for AccountEditActivity: when the result check passes, it
 * stores the user info on the activity and fills the nickname, avatar, phone, email and WeChat
 * rows. Errors go to NetClient.handleError, and subscribe and complete only log.
 */
package app.iot.activity

import com.bumptech.glide.Glide
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.UserInfoBean

class AccountInfoObserver(private val activity: AccountEditActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val resultBean = obj as JsonResultBean<*>
        // When the check fails nothing changes, so the previous userInfo and row texts stay in
        // place.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // This is assigned before any view is touched because every row below reads it back
            // through the activity. A null data still replaces userInfo, but the nickname text
            // then stays as it was.
            activity.userInfo = resultBean.data as UserInfoBean?
            if (activity.userInfo != null && activity.userInfo?.nickname != null) {
                activity.binding.tvNickname.text = activity.userInfo?.nickname
            }
            // Glide loads the avatar into a circle crop and shows ic_avatar while loading and on
            // failure.
            Glide.with(activity.binding.ivAvatar)
                .load(activity.userInfo?.avatar)
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
                .circleCrop()
                .into(activity.binding.ivAvatar)
            if (activity.userInfo?.phone.isNullOrEmpty()) {
                activity.binding.tvPhone.text = activity.getString(R.string.unbind)
            } else {
                activity.binding.tvPhone.text = activity.userInfo?.phone
            }
            if (activity.userInfo?.email.isNullOrEmpty()) {
                activity.binding.tvEmail.text = activity.getString(R.string.unbind)
            } else {
                activity.binding.tvEmail.text = activity.userInfo?.email
            }
            if (activity.userInfo?.bind_wechat == 0) {
                activity.binding.tvWechat.text = activity.getString(R.string.unbind)
            } else {
                activity.binding.tvWechat.text = activity.userInfo?.wechat_nickname
            }
        }
    }

    override fun onError(t: Throwable) {
        NetClient.handleError(t)
    }

    override fun onComplete() {
        KLog.e()
    }
}
