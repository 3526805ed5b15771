/*
 * Lists scenes for selection and shows only each scene's title in a single text view.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SceneBean

class SceneSelectAdapter : BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_scene_select) {
    override fun convert(holder: BaseViewHolder, item: SceneBean?) {
        val sceneBean = item as SceneBean?

        holder.setText(R.id.tv_device_name, sceneBean?.title)
    }
}
