/*
 * A list entry that is either a section header holding a title string or a device row holding a
 * DeviceBean and a view type for multi-type adapters.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionMultiEntity
import zhy.iot.bean.DeviceBean

class DeviceItem : SectionMultiEntity<DeviceBean>, MultiItemEntity {
    /**
     * Stays 0 for entries built with the header constructor.
     */
    private var itemType: Int = 0
    var allOn: Boolean = false

    constructor(
        isHeader: Boolean,
        header: String
    ) : super(isHeader, header)

    constructor(itemType: Int, bean: DeviceBean) : super(bean) {
        this.itemType = itemType
    }

    override fun getItemType(): Int = itemType
}
