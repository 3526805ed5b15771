/*
 * Builds a sectioned, four-column grid of every cached device, grouped by room, so a device
 * template can be reviewed before it is submitted. Devices with no group id come first, under a
 * default-room header. Each room that has devices then gets its own header, followed by entries
 * labelled "device#room". While the list is built, the same labels are appended to selectedNames,
 * so after onCreate that builder holds the comma-joined names the grid shows.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemFixSectionDecoration
import zhy.iot.R
import zhy.iot.TitleBarUtils
import com.chad.library.adapter.base.entity.SectionEntity
import zhy.iot.adapter.SelectName
import zhy.iot.adapter.SelectNameWithRoomAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.databinding.ActivityProjectDeviceTemplateBinding

/**
 * 项目模式-设备模版
 */
class ProjectDeviceTemplateActivity : BaseBindingActivity<ActivityProjectDeviceTemplateBinding>(ActivityProjectDeviceTemplateBinding::inflate) {

    val selectAdapter = SelectNameWithRoomAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.device_template), null)
        TitleBarUtils.setRightTextRes(this, R.string.submit, ScreenActionClickListener(this, 9))

        val rooms = DeviceCache.getInstance().rooms
        val devices = DeviceCache.getInstance().getAllDevices()
        val selectNames = mutableListOf<SelectName>()

        // selectedNames is set by a property initializer, so it already exists when onCreate runs
        // even though it is declared below. Example: a device Lamp with no group id and a device
        // Fan in room Kitchen give two headers plus the entries Lamp and Fan#Kitchen. The builder
        // then reads "Lamp,Fan#Kitchen," with a trailing comma.
        val sb = selectedNames
        if (devices.filter { it.groupid.isNullOrEmpty() }.isNotEmpty()) {
            selectNames.add(SelectName(true, getString(R.string.default_room)))
            devices.filter { it.groupid.isNullOrEmpty() }.forEach {
                selectNames.add(SelectName(it.title))
                sb.append(it.title + ",")
            }
        }

        // A room with no matching devices adds no header. A device whose group id is non-empty but
        // matches no room id appears in neither part.
        rooms.forEach { room ->
            val roomDevices = devices.filter { it.groupid == room.id }
            if (roomDevices.isNotEmpty()) {
                selectNames.add(SelectName(true, room.title))
                roomDevices.forEach {
                    selectNames.add(SelectName("${it.title}#${room.title}"))
                    sb.append(it.title + "#" + room.title + ",")
                }
            }
        }
        selectAdapter.setNewData(selectNames as List<SectionEntity<*>>)

        with(binding.rv) {
            layoutManager = GridLayoutManager(this@ProjectDeviceTemplateActivity, 4)
            addItemDecoration(
                RecyclerViewSpacingItemFixSectionDecoration(
                    DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f)
                )
            )
            adapter = selectAdapter
        }
    }

    // 列出的设备名称，以逗号分隔
    val selectedNames = StringBuilder()

}
