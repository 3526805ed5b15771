/*
 * Binds scene rows in a picker, showing only the scene title; a null item passes a null title to
 * the text view.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.LocalSceneDetail

class LocalSceneSelectAdapter : BaseQuickAdapter<LocalSceneDetail, BaseViewHolder>(R.layout.item_scene_select) {

    override fun convert(helper: BaseViewHolder?, item: LocalSceneDetail?) {
        helper!!.setText(R.id.tv_device_name, item?.title)
    }
}
