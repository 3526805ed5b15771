/*
 * Serves the project account management screen in two roles. As the list click handler it refuses
 * to switch to the account that is already logged in; otherwise it asks for confirmation, and
 * ActionDialogClickListener with code 5 handles the switch. As an observable source it reads the
 * cached accounts from the project_user_inf file in the app's files directory, parses them with
 * Gson and emits the account list.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ProjectAccountBean
import zhy.iot.bean.ProjectAccountListBean
import com.utils.FileUtils
import java.io.File
import java.lang.ref.WeakReference

class ProjectAccountClickHandler(val activity: ProjectAccountMagActivity) : BaseQuickAdapter.OnItemClickListener,ObservableOnSubscribe<Any>{

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the current user's own entry only shows a toast and returns.
        if(BaseApplication.session.userId==(activity.userCacheAdapter.data[position] as ProjectAccountBean).userid){
            val msg = activity.getString(R.string.account_mag_has_login)
            activity.showToast(msg)
            return
        }
        // The position is passed to the confirm listener so that it acts on the same cached
        // account named in the message.
        WeakReference<ProjectAccountMagActivity>(activity).get()?.let {
            MaterialAlertDialogBuilder(it)
                .setCancelable(false)
                .setMessage(
                    activity.getString(
                        R.string.account_mag_change,
                        (activity.userCacheAdapter.data[position] as ProjectAccountBean).username
                    )
                )
                .setPositiveButton(
                    activity.getString(R.string.is_yes),
                    ActionDialogClickListener(activity, position, 5)
                )
                .setNegativeButton(
                    activity.getString(R.string.is_cancel),
                    DialogClickListener(24)
                )
                .create()
                .show();

        }
    }
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val path = File(activity.filesDir, "/project_user_inf").absolutePath
        val reader = FileUtils.readFile(path)
        // If the file has no content, nothing is emitted.
        if (reader == null) {
            return
        }
        val p = Gson().fromJson(reader.toString(), ProjectAccountListBean::class.java)
        // A missing list in the file is emitted as an empty list, so subscribers never receive
        // null here.
        emitter.onNext(p.list ?: arrayListOf<ProjectAccountBean>())
    }
}
