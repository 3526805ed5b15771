/*
 * Binds each scene to a list row showing its title and a background picture. The picture is picked
 * from fourteen fixed drawables by the bean's thumb code.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.SceneBean

class SceneTemplateSubmitAdapter :
    BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_scene_child_submit) {
    override fun convert(holder: BaseViewHolder, item: SceneBean) {
        item as SceneBean
        // setText returns the same holder, so the apply block sets the image on this row's holder.
        holder.setText(
            R.id.tv_title, item.title
        ).apply {
            // When thumb is null the image call is skipped entirely.
            item.thumb?.let {
                // Codes "1" to "14" map to bg_001 to bg_014 by plain string match. Any other
                // string, such as "15" or "01", falls back to bg_001, the same as "1".
                when (it) {
                    "1" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
                    "2" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_002)
                    "3" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_003)
                    "4" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_004)
                    "5" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_005)
                    "6" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_006)
                    "7" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_007)
                    "8" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_008)
                    "9" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_009)
                    "10" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_010)
                    "11" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_011)
                    "12" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_012)
                    "13" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_013)
                    "14" -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_014)
                    else -> setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
                }
            }
        }
    }
}
