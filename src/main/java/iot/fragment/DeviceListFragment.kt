/*
 * Shows a family's or a room's devices as a two-column card grid, loads them from the device-list
 * API on each resume, and lets the user reorder cards by drag or send commands to every
 * controllable device. The drag callback moves cards in the adapter's data, then sends the order
 * of `devices` to one of two sort endpoints, chosen by `deviceType`. `executeCommands` filters
 * `devices`, then sends one item every 500 ms through a dispatcher whose results go to
 * `CommandSendObserver`. The network observers and the list share `devices` and `deviceAdapter`
 * with the fragment.
 */
package iot.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.CommandResult
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.DoubleClickChecker
import com.utils.RecyclerViewSpacingItemDecoration
import io.reactivex.Observable
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.DispatchListener
import app.iot.activity.ItemActionDispatcher
import app.iot.activity.ListItemSelector
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentDeviceListBinding

class DeviceListFragment : BaseBindingFragment<FragmentDeviceListBinding>(FragmentDeviceListBinding::inflate) {
    private var deviceType: String? = null
    private var familyId: String? = null
    val deviceAdapter = DeviceItemNewAdapter()
    val devices = ArrayList<CommandResult>()
    /** The owner of the bus observers of the last load, which the next load ends. */
    var busOwner: LoadObserversOwner? = null
    override fun initView(v: View) {
        // A null parameter becomes "", so "" means every device of the family, "0" a whole-list
        // sort, and any other value a room id.
        arguments?.let {
            deviceType = it.getString("param1") ?: ""
            familyId = it.getString("param2") ?: ""
        }
        //设置recycler
        binding.recyclerView.layoutManager = GridLayoutManager(attachedContext, 2)
        binding.recyclerView.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f), true, true))
        // The all-devices view shows group names and never gets drag support, because only room
        // views attach the touch helper.
        if (deviceType == "") {
            deviceAdapter.showGroupName = true
        } else {
            // Drag reordering is wired up only when the API version is "1" or "2"; otherwise cards
            // stay in server order.
            if (BaseApplication.apiVersion == "1" || BaseApplication.apiVersion == "2") {
                val touchHelper = ItemTouchHelper(dragCallback)
                touchHelper.attachToRecyclerView(binding.recyclerView)
                // The long-click listener receives the touch helper, because long press does not
                // start a drag by itself here.
                deviceAdapter.setOnItemLongClickListener(ItemActionDispatcher(6, touchHelper, this))
            }
        }
        binding.recyclerView.adapter = deviceAdapter
    }

    private val dragCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Cards may be dragged in all four grid directions; passing 0 as swipe flags disables
            // swipe-to-dismiss.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition
            KLog.e("zhyApp", fromPosition)
            KLog.e("zhyApp", toPosition)
            // Adjacent swaps shift the items in between by one: moving 1 to 3 swaps (1,2) then
            // (2,3), and moving 3 to 0 swaps (3,2), (2,1), (1,0).
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(deviceAdapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(deviceAdapter.data, i, i - 1)
                }
            }
            deviceAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}

        // Runs once the drag ends: it posts false on "FragmentItemDrag", restores the white card
        // colour, then uploads the new order.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            LiveEventBusCore.get().with("FragmentItemDrag", Any::class.java).post(false)
            val cardView = viewHolder.itemView.findViewById<CardView>(R.id.cv_net_bg)
            cardView?.setCardBackgroundColor(Color.WHITE)
            //获取顺序
            var orderparam = ""
            if (deviceType == "0") {
                for (commandResult in devices) {
                    orderparam += commandResult.device.id + "|"
                }
                // The sort request is skipped when `isFastDoubleClick` reports a repeat, so quick
                // successive drops send only the first order.
                if (!DoubleClickChecker.isFastDoubleClick()) //不允许重复点击
                {
                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    val userId = BaseApplication.getUserId()
                    signedParams.putParam("userid", userId)
                    signedParams.putParam("orderparam", orderparam)
                    val httpcall = iotApiService.sortDevices(signedParams.buildSignedParams(), BaseApplication.apiVersion)

                    AppLinkUtils.bindLifecycle(httpcall, this@DeviceListFragment).subscribe(LogResultObserver())
                }
            } else {
                // Room sorts send the same id string, but under "room_id" with the family id and
                // the camera-style user id.
                for (commandResult in devices) {
                    orderparam += commandResult.device.id + "|"
                }
                if (!DoubleClickChecker.isFastDoubleClick()) {//分组内排序设备
                    val cameraService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    CameraV2Helpers.putCameraUserId(BaseApplication, signedParams, "userid")
                    signedParams.putParam("family_id", familyId)
                    val httpcall = cameraService.sortRoomDevicesWithToken(CameraV2Helpers.buildMap(signedParams, "room_id", deviceType, "orderparam", orderparam))
                    AppLinkUtils.bindLifecycle(httpcall, this@DeviceListFragment).subscribe(DeviceControlObserver(this@DeviceListFragment))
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
     * Executes commands for devices that support control
     */
    fun executeCommands(executeAll: Boolean) {
        try {
            // Returning early when detached keeps `getString` and the loading dialog from running
            // without a host.
            if (!isAdded) return
            
            // Get devices that support control from the current device list
            val supportedDevices = devices.filter {
                it.itemType == 2 || it.itemType == 3
            }.toMutableList()

            if (supportedDevices.isEmpty()) {
                val msg = getString(R.string.control_all_device_no_device)
                showToast(msg)
                return
            }

            // An extra item is appended after the real devices, so the stream below emits one more
            // time than there are controllable devices.
            supportedDevices.add(CommandResult(DeviceBean(), "12"))
            //检查完毕
            setLoading(true, getString(R.string.execute_command))
            // `getNumIndex` starts at 1, and it and the empty `snapList` holder are shared,
            // mutable state handed to the observer.
            val getNumIndex = Ref.IntRef()
            getNumIndex.element = 1
            val snapList = Ref.ObjectRef<Disposable?>()
            
            // The interval ticks at 0, 500, 1000 ms and so on, and `take` stops it after the list
            // size: 3 devices plus the extra item give 4 ticks over 1.5 s.
            val executeObservable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .take(supportedDevices.size.toLong())
                .flatMap(DispatchListener(ListItemSelector(ArrayList<Any?>(supportedDevices), 1), 10).let { dispatch ->
                    io.reactivex.functions.Function<Long, ObservableSource<CommandResult>> { index ->
                        @Suppress("UNCHECKED_CAST")
                        dispatch.apply(index) as ObservableSource<CommandResult>
                    }
                })

            // The observer gets its own copy of the devices, so later changes to
            // `supportedDevices` do not reach it.
            AppLinkUtils.bindLifecycle(executeObservable, this@DeviceListFragment).subscribe(CommandSendObserver(snapList, executeAll, this@DeviceListFragment, getNumIndex, ArrayList(supportedDevices.map { it.device })))
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /** Shows the first cards again, before a reload from the home page's pull-to-refresh. */
    fun resetPage() {
        binding.recyclerView.scrollToPosition(0)
    }

    fun loadDevices() {
        binding.recyclerView.isClickable = false
        // Room views ask with req_type "3" and the room id; the all-devices view asks with
        // req_type "1".
        val map = if (deviceType != "") {//加载房间设备
            val signedParams = SignedParams()
            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, signedParams, "userid", "req_type", "3")
            signedParams.putParam("room_id", deviceType)
            signedParams.buildSignedParams()
        } else {//加载全体设备
            val signedParams = SignedParams()
            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication, signedParams, "userid", "req_type", "1")
        }
        val httpcall = NetClient.getInstance().retrofit.create(IotApiService::class.java).getDeviceList(map)
        // The result observer gets the fragment itself, so it is the place that fills `devices`
        // and the adapter.
        AppLinkUtils.bindLifecycle(httpcall, this).subscribe(DeviceListResultObserver(this))
    }

    override fun onDestroy() {
        // `devices` is emptied on destroy, so a late drag or command run finds no items.
        devices.clear()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            //StopAnimations
            val holder = deviceAdapter.lastBoundHolder
            if (holder != null) {
                val animator = holder.lazyHolder.value
                animator?.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the list, including the first one after `initView`.
        loadDevices()
    }

    companion object {
        /**
         * Both values are stored even when null, and `initView` turns null into "".
         */
        fun newInstance(param1: String?, param2: String?): DeviceListFragment {
            val fragment = DeviceListFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
