/*
 * Shows one saved project account per row with its username and user id, and marks the row whose
 * id equals the current session's user id.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ProjectAccountBean

class ProjectUserCacheAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_user) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val userBean = item as ProjectAccountBean

        helper.setText(R.id.tv_account, userBean.username)
        helper.setText(R.id.tv_user_id, userBean.userid)
        helper.setVisible(R.id.tv_is_login, userBean.userid == BaseApplication.appSession.userId)
        // The delete icon is hidden in every row but still takes up its space.
        helper.setVisible(R.id.iv_del, false)
    }
}
