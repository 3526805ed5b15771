/*
 * Binds a scene card with its title, a control button for non-tip scenes, a state switch for
 * scene_type "2" and a background picked from the thumb code. The switch gets its state first,
 * without firing events, and only then gets a new listener bound to this row's scene. Because of
 * this order, rebinding a recycled card does not report a change to the previous scene's listener.
 */
package zhy.iot.adapter

import android.widget.Button
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.datepicker.TargetClickListener
import com.kyleduo.switchbutton.SwitchButton
import app.ui.listener.SceneCheckListener2
import zhy.iot.R
import zhy.iot.bean.SceneBean

class SceneChildAdapter : BaseQuickAdapter<SceneBean, BaseViewHolder>(R.layout.item_scene_child3) {
    override fun convert(holder: BaseViewHolder, item: SceneBean?) {
        val sceneBean = item!!
        holder.setText(R.id.tv_title, sceneBean.title)
        // Tip scenes get no bt_control click listener, so their rows show no run button.
        holder.setGone(R.id.bt_control, !sceneBean.isTip)
        if (!sceneBean.isTip) {
            (holder.getView(R.id.bt_control) as Button).setOnClickListener(TargetClickListener(sceneBean, 4))
        }
        // Any scene_type other than "1" or "2" leaves the switch and iv_scene_bg_2 as the recycled
        // view had them.
        when (sceneBean.scene_type) {
            "1" -> {
                // Type "1" scenes hide the switch but keep its space, and they remove
                // iv_scene_bg_2.
                holder.setVisible(R.id.sb_scene, false)
                holder.setGone(R.id.iv_scene_bg_2,false)
            }
            "2" -> {
                holder.setVisible(R.id.sb_scene, true)
                // Status "1" means the switch is checked and iv_scene_bg_2 is gone; any other
                // status, null included, leaves the switch unchecked and shows iv_scene_bg_2.
                if (sceneBean.status == "1") {
                    (holder.getView(R.id.sb_scene) as SwitchButton).setCheckedImmediatelyNoEvent(true)
                    holder.setGone(R.id.iv_scene_bg_2, false)
                } else {
                    (holder.getView(R.id.sb_scene) as SwitchButton).setCheckedImmediatelyNoEvent(false)
                    holder.setGone(R.id.iv_scene_bg_2, true)
                }
                (holder.getView(R.id.sb_scene) as SwitchButton).setOnCheckedChangeListener(
                        SceneCheckListener2(this, holder, sceneBean)
                )
            }
        }

        // Codes "1" to "14" map to bg_001 to bg_014; any other non-null code, such as "0" or "15",
        // falls back to bg_001.
        when (sceneBean.thumb) {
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
            // no thumb set: keep the current image
            null -> {}

            else -> holder.setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
        }
    }
}
