/*
 * Shows a room's or the family's devices in a two-column grid like the eager list, but the first
 * load waits until the pager makes the page visible. `lazyLoad` loads once and sets `loaded`,
 * after which each resume reloads. Drag reordering, the "FragmentItemDrag" post and the two sort
 * endpoints work as in the eager fragment, picked by `deviceType`. Hiding the page scrolls the
 * grid back to the top.
 */
package iot.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.CommandResult
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import java.util.Collections
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import app.iot.activity.ItemActionDispatcher
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingLazyFragment
import zhy.iot.databinding.FragmentDeviceListBinding

class DeviceListLazyFragment : BaseBindingLazyFragment<FragmentDeviceListBinding>(FragmentDeviceListBinding::inflate) {
    private var deviceType: String? = null
    private var familyId: String? = null
    val deviceAdapter = DeviceItemNewAdapter()
    val devices = ArrayList<CommandResult>()
    /** The owner of the bus observers of the last load, which the next load ends. */
    var busOwner: LoadObserversOwner? = null
    override fun initView(v: View) {
        arguments?.let {
            // A missing parameter becomes "", which marks the all-devices list; unlike the eager
            // fragment, that view does not turn on group names.
            deviceType = it.getString("param1") ?: ""
            familyId = it.getString("param2") ?: ""
        }
        //设置RecyclerView
        binding!!.recyclerView.layoutManager = GridLayoutManager(attachedContext, 2)
        binding!!.recyclerView.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f), true, true))
        // Only room lists on API version "1" or "2" get the touch helper, and the long-click
        // listener is what starts a drag.
        if (deviceType != "") {
            if (BaseApplication.apiVersion == "1" || BaseApplication.apiVersion == "2") {
                val touchHelper = ItemTouchHelper(dragCallback)
                touchHelper.attachToRecyclerView(binding!!.recyclerView)
                deviceAdapter.setOnItemLongClickListener(ItemActionDispatcher(7, touchHelper, this))
            }
        }

        binding!!.recyclerView.adapter = deviceAdapter
    }

    /**
     * Moves cards live during a drag and sends the final order once, when the drag ends.
     */
    private val dragCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition
            KLog.e("zhyApp", fromPosition)
            KLog.e("zhyApp", toPosition)
            // Adjacent swaps keep the other cards in order: dragging 0 to 2 swaps (0,1) then
            // (1,2).
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(deviceAdapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(deviceAdapter.data, i, i - 1)
                }
            }

            // Positions are read again from the holders after the swaps, so the adapter animates
            // the same move that was made in the data.
            deviceAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}

        // Unlike the eager fragment, this leaves the card background as it is after the drop.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            LiveEventBusCore.get().with("FragmentItemDrag", Any::class.java).post(false)
            //获取顺序
            var orderparam = ""
            if (deviceType == "0") {
                for (commandResult in devices) {
                    // The order string uses `devices` in its current order with a trailing bar:
                    // ids 5 and 9 give "5|9|".
                    orderparam += commandResult.device.id + "|"
                }
                // A drop that `isFastDoubleClick` treats as a repeat sends no sort request.
                if (!DoubleClickChecker.isFastDoubleClick()) //不允许重复点击
                {
                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    val userId = BaseApplication.getUserId()
                    signedParams.putParam("userid", userId)
                    signedParams.putParam("orderparam", orderparam)
                    val httpcall = iotApiService.sortDevices(signedParams.buildSignedParams(), BaseApplication.apiVersion)
                    AppLinkUtils.bindLifecycle(httpcall, this@DeviceListLazyFragment).subscribe(ResultLogObserver())
                }
            } else {
                for (commandResult in devices) {
                    orderparam += commandResult.device.id + "|"
                }
                if (!DoubleClickChecker.isFastDoubleClick()) //分组内排序设备
                {
                    val cameraService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    CameraV2Helpers.putCameraUserId(BaseApplication, signedParams, "userid")
                    signedParams.putParam("family_id", familyId)
                    // The room sort sends "room_id" and "orderparam" next to the family id and
                    // user id.
                    val httpcall = cameraService.sortRoomDevicesWithToken(CameraV2Helpers.buildMap(signedParams, "room_id", deviceType, "orderparam", orderparam))
                    AppLinkUtils.bindLifecycle(httpcall, this@DeviceListLazyFragment).subscribe(DeviceListLazyObserver(this@DeviceListLazyFragment))
                }
            }
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }

    /**
     * Called by the lazy base class when the page first becomes visible, and sets `loaded` only
     * after starting the load.
     */
    override fun lazyLoad() {
        KLog.e("zhyApp", "loadLazyData")
        loadDevices()
        loaded = true
    }

    /** Shows the first cards again, before a reload from the home page's pull-to-refresh. */
    fun resetPage() {
        binding!!.recyclerView.scrollToPosition(0)
    }

    fun loadDevices() {
        binding!!.recyclerView.isClickable = false
        // Room lists ask with req_type "3" plus the room id; the family list asks with req_type
        // "1".
        val map = if (deviceType != "") {//加载房间设备
            val signedParams = SignedParams()
            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, signedParams, "userid", "req_type", "3")
            signedParams.putParam("room_id", deviceType)
            signedParams.buildSignedParams()
        } else {
            val signedParams = SignedParams()
            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication, signedParams, "userid", "req_type", "1")
        }
        val httpcall = NetClient.getInstance().retrofit.create(IotApiService::class.java).getDeviceList(map)
        // The result observer fills the list of this fragment.
        AppLinkUtils.bindLifecycle(httpcall, this).subscribe(DeviceListLazyResultObserver(this))
    }

    override fun onDestroy() {
        devices.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes before the page has loaded lazily, so reloads start only once
        // `lazyLoad` has run.
        if (loaded) {
            loadDevices()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Scrolls back to the first card when the pager hides this page, so it opens at the top
        // next time; a null binding skips the scroll.
        if (!isVisibleToUser) {
            binding?.recyclerView?.smoothScrollToPosition(0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object
}
