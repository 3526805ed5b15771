/*
 * Turns a successful project sign-in reply into a second login request. The reply must pass the
 * result check and carry a project with at least one account, or nothing happens. The account list
 * and project mode are saved before the first account's login is sent.
 */
package app.iot.activity

import com.google.gson.Gson
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.FileUtils
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import zhy.iot.autoDisposeSingle
import zhy.iot.bean.ProjectAccountListBean
import java.io.File

/**
 * The reply to the project sign-in: the project's accounts are kept in "/project_user_inf" for the
 * project account list, project mode is switched on with the project's token, and the first
 * account signs in (ProjectFirstAccountLoginObserver finishes it).
 */
class ProjectAccountLoginObserver(private val activity: ProjectAccountLoginActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        // The reply must be a JsonResultBeanNew; any other type makes this cast throw.
        val resultBean = t as JsonResultBeanNew<*>
        if (!NetClient.checkResult(resultBean)) return
        val project = resultBean.data as ProjectAccountListBean? ?: return
        // A null or empty account list returns before anything is saved, so project mode is
        // switched on only when there is an account to sign in.
        val account = project.list?.firstOrNull() ?: return
        FileUtils.writeFile(File(activity.filesDir, "/project_user_inf").absolutePath, Gson().toJson(project), false)
        SpUtils.putValue(null, "projectMode", true)
        SpUtils.putValue(null, "projectModeToken", project.project_token)
        // A missing password becomes empty. The request carries its MD5 hash, while the next
        // observer gets the plain password.
        val password = account.password.orEmpty()
        val params = SignedParams()
        params.putParam("username", account.username)
        params.putParam("password", Md5Util.md5(password))
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .userLogin(params.buildSignedParams())
            .autoDisposeSingle(activity)
            .subscribe(ProjectFirstAccountLoginObserver(password, account.username.orEmpty(), activity, account.userid.orEmpty()))
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
