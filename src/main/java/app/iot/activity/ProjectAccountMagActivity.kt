/*
 * Shows cached project accounts in a vertical list. The title bar's change action and the logout
 * button go to ProjectAccountClickListener with codes 0 and 1. Item clicks go to a
 * ProjectAccountClickHandler. A second handler is the source of an Observable whose results reach
 * ActivityObserver with code 10. All of this is wired in onCreate.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ProjectUserCacheAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityProjectAccountMagBinding

class ProjectAccountMagActivity : BaseBindingActivity<ActivityProjectAccountMagBinding>(
    ActivityProjectAccountMagBinding::inflate
) {
    companion object

    /**
     * Created along with the activity, so it already exists when onCreate attaches it to the list.
     */
    val userCacheAdapter = ProjectUserCacheAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.project_account_change),null)
        TitleBarUtils.setRightTextRes(this, R.string.change, ProjectAccountClickListener(this, 0))

        //列表
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = userCacheAdapter
        // Item clicks and the result of Observable.create each get their own ProjectAccountClickHandler
        // instance.
        userCacheAdapter.setOnItemClickListener(ProjectAccountClickHandler(this))
        // Observable.create emits nothing until it is subscribed to. The subscribe call here in
        // onCreate starts it, and its emissions go to ActivityObserver with code 10.
        Observable.create(ProjectAccountClickHandler(this))
            .autoDisposeSingle(this)
            .subscribe(ActivityObserver(this, 10))

        //退出登录
        binding.btLogout.setOnClickListener(ProjectAccountClickListener(this, 1))
    }

}
