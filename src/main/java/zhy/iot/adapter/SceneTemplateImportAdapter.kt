/*
 * Binds one imported scene template: its title, an error or selectable state, a radio button that
 * mirrors isSelect, and a background chosen from the thumb code. Clicks on the select and delete
 * buttons are registered as child clicks, so the adapter's child-click listener decides what they
 * do.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import zhy.iot.R
import zhy.iot.bean.SceneImportBean

class SceneTemplateImportAdapter : BaseQuickAdapter<SceneImportBean, BaseViewHolder>(R.layout.item_scene_child_import) {
    override fun convert(holder: BaseViewHolder, item: SceneImportBean?) {
        val sceneBean = item!!

        holder.setText(R.id.tv_title, sceneBean.sceneBean?.title)

        // An error row shows iv_scene_bg_2 and the error text and hides the select button; a valid
        // row hides the error text and leaves iv_scene_bg_2 invisible but still laid out.
        holder.setVisible(R.id.iv_scene_bg_2, sceneBean.isError)
        holder.setGone(R.id.tv_error, sceneBean.isError)
        holder.setGone(R.id.bt_select, !sceneBean.isError)

        holder.addOnClickListener(R.id.bt_select)
        holder.addOnClickListener(R.id.bt_del)

        (holder.getView(R.id.bt_select) as MaterialRadioButton).isChecked = sceneBean.isSelect

        // The subject is null when either the wrapped sceneBean or its thumb is null; codes "1" to
        // "14" pick bg_001 to bg_014, and any other code picks bg_001.
        when (sceneBean.sceneBean?.thumb) {
            "1" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
            "2" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_002)
            "3" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_003)
            "4" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_004)
            "5" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_005)
            "6" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_006)
            "7" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_007)
            "8" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_008)
            "9" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_009)
            "10" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_010)
            "11" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_011)
            "12" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_012)
            "13" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_013)
            "14" -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_014)
            // no scene or no thumb: keep the current image
            null -> {}

            else -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
        }
    }
}
