package app.iot.login

import android.view.View
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import zhy.iot.bean.UserCache

/**
 * Takes the saved accounts ([UserCacheSource]) into the sign-in screen's account list; the button
 * that opens that list shows only when there is one.
 */
class UserObserver(private val activity: LoginActivity) : Observer<ArrayList<UserCache>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(list: ArrayList<UserCache>) {
        activity.list.clear()
        activity.list.addAll(list)
        activity.binding.c.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        activity.showSavedUser(activity.binding.etAccount.text.toString())
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
