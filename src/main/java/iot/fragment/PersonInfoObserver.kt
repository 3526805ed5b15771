/*
 * Applies a user-profile response to PersonFragment. On success it stores the UserInfoBean on the
 * fragment and shows the nickname and avatar through its FragmentPerson2Binding. It then copies
 * the nickname and avatar into BaseApplication fields. When last_version exceeds 92, it shows a
 * blocking dialog that leads to jump2update. Errors go to NetClient.handleError.
 */
package iot.fragment

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.UserInfoBean
import zhy.iot.databinding.FragmentPerson2Binding

class PersonInfoObserver(val fragment: PersonFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(object1: Any) {
        val resultBean = object1 as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            fragment.userInfo = resultBean.data as UserInfoBean?
            try {
                // A null or empty nickname shows the click_to_set_nickname prompt instead. Any
                // view failure in this block is swallowed, so the global fields and version check
                // below still run.
                if (fragment.userInfo?.nickname.isNullOrEmpty()) {
                    (fragment.binding as FragmentPerson2Binding).tvNickname.text = fragment.getString(R.string.click_to_set_nickname)
                } else {
                    (fragment.binding as FragmentPerson2Binding).tvNickname.text = fragment.userInfo?.nickname.toString()
                }
                // ic_avatar is shown while loading and when the avatar is null or fails to load.
                // The image is cropped to a circle.
                Glide.with((fragment.binding as FragmentPerson2Binding).ivAvatar).load(fragment.userInfo?.avatar).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar).circleCrop().into((fragment.binding as FragmentPerson2Binding).ivAvatar)
            } catch (_: Exception) {
            }
            //全局
            BaseApplication.pendingToken = fragment.userInfo?.nickname ?: ""
            BaseApplication.pendingUser = fragment.userInfo?.avatar ?: ""

            // A null last_version counts as 0 and shows no dialog. For example, 93 shows it and 92
            // does not.
            if ((fragment.userInfo?.last_version ?: 0) > 92) {
                // 更新
                if (fragment.alertDialog != null && fragment.alertDialog?.isShowing == true) {
                    fragment.alertDialog?.dismiss()
                }
                // Any dialog still showing was dismissed above, so only one is on screen.
                // setCancelable(false) stops back presses and outside taps from closing it. The
                // positive button calls jump2update, then dismisses.
                fragment.alertDialog = MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(false).setTitle(fragment.getString(R.string.tip)).setMessage(fragment.getString(R.string.hasNewVersion)).setPositiveButton(fragment.getString(R.string.is_yes)) { dialog, _ ->
                    fragment.jump2update()
                    dialog?.dismiss()
                }.create()
                fragment.alertDialog?.show()
            }
        }
    }
}
