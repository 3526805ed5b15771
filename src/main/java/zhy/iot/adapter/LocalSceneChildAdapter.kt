/*
 * Binds local scene cards whose look depends on the scene's mode string. Modes 60 and 70 hide the
 * switch and the iv_scene_bg_2 overlay. Modes 80 and 90 show a switch that reflects the status and
 * attach a SceneCheckListener for toggles. Every card also gets its title, a child-click hook on
 * bt_control and a background chosen from the thumb number.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import app.ui.listener.SceneCheckListener
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LocalSceneDetail

class LocalSceneChildAdapter : BaseQuickAdapter<LocalSceneDetail, BaseViewHolder>(R.layout.item_scene_child3) {
    var note: String? = null
    var label: String? = null

    override fun convert(helper: BaseViewHolder, item: LocalSceneDetail) {

        // On apiVersion 3 or 9 the switch is disabled, so the row still shows its state but cannot
        // be toggled from it.
        if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
            helper.getView<SwitchButton>(R.id.sb_scene).isEnabled = false
        }

        // Modes other than 60, 70, 80 and 90 match no branch, so the switch visibility, its
        // checked state and the overlay are left as the holder had them.
        when (item.mode) {
            "60" -> {
                // setVisible(false) makes the switch invisible but keeps its space in the layout,
                // while setGone(false) removes the overlay from the layout.
                helper.setVisible(R.id.sb_scene, false)
                helper.setGone(R.id.iv_scene_bg_2, false)
            }
            "70" -> {
                helper.setVisible(R.id.sb_scene, false)
                helper.setGone(R.id.iv_scene_bg_2, false)
            }
            "80" -> {
                helper.setVisible(R.id.sb_scene, true)
                // Status 1 means on: the switch is checked and the overlay removed. Any other
                // status, for example 0 or null, unchecks the switch and shows the overlay.
                if (item.status == "1") {
                    // The NoEvent setter changes the state without calling the change listener, so
                    // binding a row does not count as a user toggle.
                    helper.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(true)
                    helper.setGone(R.id.iv_scene_bg_2, false)
                } else {
                    helper.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(false)
                    helper.setGone(R.id.iv_scene_bg_2, true)
                }
                helper.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(item.status == "1")
                // The listener is attached after the state is set and is built anew on each bind,
                // so it refers to this row's item and holder.
                helper.getView<SwitchButton>(R.id.sb_scene).setOnCheckedChangeListener(
                        SceneCheckListener(this@LocalSceneChildAdapter, item, helper))
            }
            "90" -> {
                // Same handling as mode 80.
                helper.setVisible(R.id.sb_scene, true)
                if (item.status == "1") {
                    helper.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(true)
                    helper.setGone(R.id.iv_scene_bg_2, false)
                } else {
                    helper.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(false)
                    helper.setGone(R.id.iv_scene_bg_2, true)
                }
                helper.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(item.status == "1")
                helper.getView<SwitchButton>(R.id.sb_scene)
                        .setOnCheckedChangeListener(SceneCheckListener(this@LocalSceneChildAdapter, item, helper))
            }
        }

        // toString turns a null title into the text null.
        helper.setText(R.id.tv_title, item.title.toString())
        // Clicks on bt_control are delivered through the adapter's item-child click listener
        // rather than handled here.
        helper.addOnClickListener(R.id.bt_control)
        // Thumb numbers 1 to 14 pick backgrounds bg_001 to bg_014; for example, thumb 7 gives
        // bg_007.
        when (item.thumb) {
            "1" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
            }
            "2" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_002)
            }
            "3" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_003)
            }
            "4" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_004)
            }
            "5" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_005)
            }
            "6" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_006)
            }
            "7" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_007)
            }
            "8" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_008)
            }
            "9" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_009)
            }
            "10" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_010)
            }
            "11" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_011)
            }
            "12" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_012)
            }
            "13" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_013)
            }
            "14" -> {
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_014)
            }
            null -> {
                // no thumb: the background is left as it is
            }
            else -> {
                // Any other non-null thumb, such as 15 or an empty string, uses bg_001.
                helper.setImageResource(R.id.iv_scene_bg, R.drawable.bg_001)
            }
        }
    }
}
