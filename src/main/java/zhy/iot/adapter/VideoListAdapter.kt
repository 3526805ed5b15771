/*
 * Binds each video bean into an item_video_list row, loading its pic into the image view through
 * Glide and putting its title in the text view.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.BilibiliVideoBean

class VideoListAdapter : BaseQuickAdapter<BilibiliVideoBean, BaseViewHolder>(R.layout.item_video_list) {
    override fun convert(helper: BaseViewHolder, item: BilibiliVideoBean) {
        val bean = item
        val imageView = helper.getView<ImageView>(R.id.iv_pic)
        // Loading into the recycled row's own view replaces any earlier image request for that
        // view.
        Glide.with(imageView).load(bean.pic).into(imageView)
        helper.setText(R.id.tv_title,bean.title)
    }

}
