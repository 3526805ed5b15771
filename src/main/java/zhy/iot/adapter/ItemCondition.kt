/*
 * Wraps a SceneConditionBean with a string row type so that a multi-type adapter can pick a layout
 * for it. getItemType parses that string, so "11" gives 11.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import zhy.iot.bean.SceneConditionBean

class ItemCondition(itemType: String, bean: SceneConditionBean) :
    MultiItemEntity, Serializable {

    var bean: SceneConditionBean = bean

    private val itemType: String = itemType

    override fun getItemType(): Int {
        // A non-numeric itemType throws NumberFormatException here on every call.
        return itemType.toInt()
    }

    companion object {
        val TIME = "11"
        val DEVICE_COND = "12"
        val DELAY = "21"
        val DEVICE_RUN = "22"
        val SCENE_CMD = "23"
        val SCENE_SWITCH = "24"
    }
}
