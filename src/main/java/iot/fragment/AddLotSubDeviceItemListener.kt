/*
 * Handles row taps and child-view taps in the lists of AddLotSubDeviceFragment. With mAction 0 the
 * listener serves the name list in the bottom sheet: picking an entry writes a title and group id
 * onto fragment.selectedDevice. With any other mAction a row tap toggles selection in
 * fragment.selectedItems. The edit child click stores selectedDevice, and a later name pick
 * consumes it, so the edit tap must come before the pick for the pick to change anything.
 * Selection toggling groups rows by subnum unless fenlusum is "1".
 */
package iot.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.SpUtils
import ipcamera.activity.MultiActionClickListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.ActivityObserver
import app.iot.activity.StaticRefDialogListener
import zhy.iot.adapter.SelectName
import zhy.iot.base.DeviceCache
import zhy.iot.bean.RoomBean

class AddLotSubDeviceItemListener(
    val fragment: AddLotSubDeviceFragment,
    val mAction: Int
) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View, position: Int
    ) {
        when (mAction) {
            0 -> {
                val name =  adapter!!.data[position]
                if (name is SelectName) {
                    // Header rows are ignored, and the sheet stays open because the method returns
                    // before dismiss.
                    if (name.isHeader) {
                        return
                    }
                    // Entry text is "title#room". For example, "Lamp#Kitchen" sets the title to
                    // "Lamp" and looks up the room "Kitchen". Text with no "#" gives a single
                    // part, which is used as the title only.
                    val strArr: List<String> =
                        name.t!!.split("#")
                    if (fragment.selectedDevice!=null){
                        fragment.selectedDevice!!.title=strArr[0]
                    }
                    if (strArr.size > 1) {
                        val deviceCache = DeviceCache.getInstance()
                        val roomName = strArr[1]
                        var room: RoomBean? = null
                        // An empty room part, as in "Lamp#", leaves room null, so groupid becomes
                        // null.
                        if (roomName.isNotEmpty()) {
                            // The first room whose title matches exactly is used. If none matches,
                            // groupid is null.
                            room =
                                deviceCache.rooms.find { it.title == roomName }
                        }
                        if (fragment.selectedDevice!=null) {
                            fragment.selectedDevice!!.groupid = room?.id
                        }
                    } else {
                        if (fragment.selectedDevice!=null) {
                            // With no room part, groupid is set to an empty string rather than
                            // null.
                            fragment.selectedDevice!!.groupid = ""
                        }
                    }
                    fragment.deviceAdapter.notifyDataSetChanged()
                }
                // The sheet is closed after any non-header tap, even if the item is not a
                // SelectName.
                fragment.mBottomSheetDialog.dismiss()
            }

            else -> {
                val list = fragment.selectedItems
                // Rows already added cannot be toggled.
                if (!list[position].isAdd) {
                    val isChecked: Boolean = !list[position].isSelect
                    // With fenlusum "1" only the tapped row flips. Otherwise every row sharing the
                    // tapped row's subnum is set to the tapped row's new value. For example, three
                    // rows with the same subnum, where only the tapped one was unselected, all end
                    // up selected.
                    if ("1" == list[position].deviceBean?.fenlusum) {
                        list[position].isSelect = isChecked
                    } else {
                        val addBeans = list
                            .filter { it.deviceBean?.subnum == list[position].deviceBean?.subnum }
                        addBeans.forEach { it.isSelect = isChecked }
                    }
                    fragment.deviceAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View, position: Int
    ) {
        // The adapter position is used directly as an index into fragment.selectedItems, so both
        // must hold the same rows in the same order.
        val list = fragment.selectedItems
        when (view.id) {
            R.id.iv_edit, R.id.tv_device_title -> {

                // Added rows cannot be renamed.
                if (list[position].isAdd) {
                    return
                }

                // Stored here so the later name pick in onItemClick knows which device to change.
                fragment.selectedDevice = list[position].deviceBean!!
                // Reads the "projectMode" flag. In project mode the name comes from the server
                // template sheet instead of the free edit dialog.
                if (SpUtils.getBoolean2(
                        null,
                        "projectMode"
                    )
                ) {
                    //项目模式
                    if (fragment.roomAdapter.data.isNotEmpty()) {
                        // Room and template data are already loaded, so the sheet opens without a
                        // request.
                        fragment.mBottomSheetDialog.show()
                    } else {
                        //加载服务器配置
                        val retrofit =
                            NetClient.getInstance().retrofit
                        val service = retrofit.create(
                            IotApiService::class.java
                        )
                        val sp = SignedParams()
                        // The project token saved under "projectModeToken" goes into the signed
                        // request.
                        sp.putParam(
                            "project_token",
                            SpUtils.getString2(null, "projectModeToken")
                        )
                        // The template result is handed to ActivityObserver with code 16.
                        AppLinkUtils.autoDisposeSingle(
                            service.getProjectDeviceTemplate(sp.buildSignedParams()),
                            fragment
                        ).subscribe(ActivityObserver(fragment, 16))
                    }
                    // In project mode the edit dialog is never shown.
                    return
                }
                val deviceBean = list[position].deviceBean
                fragment.showEditNameDialog(deviceBean)
            }

            R.id.iv_location -> {
                // Once the countdown has reached zero, no location command is sent. Instead a
                // retry dialog appears, and its yes button calls MultiActionClickListener with
                // this position and code 3.
                if (fragment.countDownMillis <= 0) {
                    MaterialAlertDialogBuilder(
                        fragment.attachedContext
                    ).setCancelable(false)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(R.string.config_time_out_if_retry)
                        .setPositiveButton(
                            fragment.getString(R.string.is_yes),
                            MultiActionClickListener(
                                fragment,
                                position,
                                3
                            )
                        )
                        .setNegativeButton(
                            fragment.getString(R.string.is_cancel),
                            StaticRefDialogListener(1)
                        )
                        .create()
                        .show()
                    return
                }
                // 添加子设备定位
                SocketManager.sendSceneCommand(
                    list[position].deviceBean?.macaddress,
                    list[position].deviceBean?.zj_type,
                    list[position].deviceBean?.type,
                    list[position].deviceBean?.subid,
                    list[position].deviceBean?.rate,
                    list[position].deviceBean?.fenlunum
                )
            }

            R.id.bt_select -> {
                // Uses the same fenlusum and subnum grouping rule as onItemClick.
                val isChecked: Boolean = !list[position].isSelect
                if ("1" == list[position].deviceBean?.fenlusum) {
                    list[position].isSelect = isChecked
                } else {
                    val addBeans = list.filter {
                        it.deviceBean?.subnum == list[position].deviceBean?.subnum
                    }
                    addBeans.forEach { it.isSelect=isChecked }
                }
                fragment.deviceAdapter.notifyDataSetChanged()
            }
        }
    }
}
