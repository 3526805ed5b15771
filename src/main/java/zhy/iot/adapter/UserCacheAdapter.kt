/*
 * Lists cached user accounts with an avatar, the nickname or account name, the id, and a login
 * marker for the current user. The delete icon is controlled by hideDelete and the current user
 * id, and its taps go to the child-click listener.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.UserCache

class UserCacheAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_user) {

    /**
     * Defaults to true; convert reads it on each bind, so a change shows only after rows rebind.
     */
    var hideDelete = true
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as UserCache
        holder.setText(R.id.tv_account, item.account)
        holder.setText(R.id.tv_user_id, item.id)
        holder.addOnClickListener(R.id.iv_del)
        // Only the row whose id equals BaseApplication.userId shows the logged-in marker.
        holder.setVisible(R.id.tv_is_login, item.id == BaseApplication.userId)
        holder.setVisible(R.id.iv_del, item.id != BaseApplication.userId)
        // setGone runs after setVisible, so its call decides the delete icon's final visibility.
        holder.setGone(R.id.iv_del, hideDelete)
        // A non-empty nickname replaces the account text set above; otherwise the account stays.
        if (!item.nickname.isNullOrEmpty()){
            holder.setText(R.id.tv_account, item.nickname)
        }

        holder.getView<ImageView>(R.id.iv_avatar).apply {
            // Glide loads pic with ic_avatar as both placeholder and error image, and crops it to
            // a circle.
            Glide.with(this).load(item.pic)
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
                .circleCrop().into(this)
        }

    }
}
