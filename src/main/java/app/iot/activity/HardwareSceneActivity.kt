/*
 * Edits the local scene of the device passed in the intent. It fetches sibling sub-devices, the
 * room list and the device's scene detail from the IoT API, then shows the scene's run list in a
 * RecyclerView where rows can be dragged to reorder or swiped to remove. Buttons and bus observers
 * are small listener objects built with this activity and an int code. startTimer runs a
 * one-second interval with a countdown set to 10, and stopTimer disposes it and clears loading.
 * onStop calls stopTimer, so no timer keeps running once the screen is no longer visible.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import io.reactivex.disposables.Disposable
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import callback.RxCallbackFunction
import io.reactivex.Flowable
import callback.ProgressChangeListener
import eventbus.LiveEventBus
import java.util.Collections
import java.util.concurrent.TimeUnit
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDispose
import zhy.iot.autoDisposeSingle
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityHardwareSceneBinding

class HardwareSceneActivity : BaseBindingActivity<ActivityHardwareSceneBinding>(ActivityHardwareSceneBinding::inflate) {

        /**
         * Read from the "DeviceBean" extra and may be null. Its parentid, id, macaddress and title
         * feed the requests and the title, all through null-safe calls.
         */
        var device: DeviceBean? = null
        /**
         * Holds whatever DeviceCache returned for rooms in loadData, including null or an empty
         * list.
         */
        var cachedScenes: ArrayList<*>? = null
        /**
         * Set by startTimer and cleared by stopTimer. It is volatile, like countdown, because both
         * may be touched from the timer's callbacks as well as the main thread.
         */
        @Volatile
        var timerDisposable: Disposable? = null
        @Volatile
        var countdown = 0
        var timerRunning = false
        var loading = false
        var submitting = false
        var needRefresh = false
        var selectedIndex = 0

        /**
         * loadData requests sub-devices only while this list is empty, so a filled list skips that
         * request.
         */
        var deviceList = ArrayList<DeviceBean>()
        /**
         * Handed to runAdapter in onCreate. The touch callback then edits runAdapter.data
         * directly.
         */
        var sceneItems = ArrayList<DeviceBean>()
        val runAdapter = LocalSceneHandleRunAdapter()
        /**
         * "60" and "70" are the only values updateModelText maps to label text. Any other value
         * leaves the labels as they are.
         */
        var modelType = "60"


        val defaultModelCode = "01"
        var enabled = true

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // The device must be read before the title, the error-bus key and loadData,
                // because each of them uses its fields.
                device = intent.getSerializableExtra("DeviceBean") as? DeviceBean
                device?.title?.let { TitleBarUtils.setSubTitle(this, it, null) }
                TitleBarUtils.setDefaultBackListener(this)

                updateModelText()
                // Button codes 0 to 4 tell the shared SceneButtonClickListener apart: submit, add
                // device, select model, check and delete.
                TitleBarUtils.setRightText(this, getString(R.string.submit), SceneButtonClickListener(this, 0))

                binding.btAddDevice.setOnClickListener(SceneButtonClickListener(this, 1))
                binding.rlSelectModel.setOnClickListener(SceneButtonClickListener(this, 2))
                binding.btSceneCheck.setOnClickListener(SceneButtonClickListener(this, 3))
                binding.btSceneDel.setOnClickListener(SceneButtonClickListener(this, 4))

                binding.rvRun.layoutManager = LinearLayoutManager(this)
                val spacing = DensityUtils.dpToPx(1f)
                binding.rvRun.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))

                // callback is declared further down, but property initializers run at
                // construction, before onCreate, so it is already set here.
                val touchHelper = ItemTouchHelper(callback)
                touchHelper.attachToRecyclerView(binding.rvRun)
                // The long-click listener is given the touch helper, so a long press on a row can
                // start a drag from there.
                runAdapter.setOnItemLongClickListener(androidx.media3.exoplayer.analytics.ListChoiceListener(26, touchHelper, this))
                binding.rvRun.adapter = runAdapter
                // The adapter is attached and filled before loadData starts the requests whose
                // observers refresh it.
                runAdapter.setNewData(sceneItems)

                loadData()

                val bus = LiveEventBus.Holder.INSTANCE
                bus.get("LocalSceneRun").observe(this, HardwareSceneObserver(this, 3))
                // Sticky observation also delivers an OnOffLine event that was posted before this
                // screen subscribed.
                bus.get("OnOffLine").observeSticky(this, HardwareSceneObserver(this, 4))

                // The error channel key includes the device MAC, so errors for other devices are
                // not delivered here.
                CameraV2Helpers.buildKey("HardwareSceneError", device?.macaddress, bus).observe(this, HardwareSceneObserver(this, 5))
        }

        /**
         * Starts up to three lifecycle-bound requests: sub-devices only when deviceList is empty,
         * rooms only when the cache is empty, and the scene detail every time. Only the first
         * request switches the loading state on.
         */
        fun loadData() {
                if (deviceList.isNullOrEmpty()) {
                        setLoading(true)
                        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                        // req_type "2" is sent with the parent id. The params are built and signed
                        // by CameraV2Helpers.buildMap.
                        api.getSubDevicesFromMain(CameraV2Helpers.buildMap(params,
                                        "parentid",
                                        device?.parentid,
                                        "req_type",
                                        "2"))
                                .autoDisposeSingle(this)
                                .subscribe(ActivityResultObserver(this, 28))
                }

                val cached = DeviceCache.getInstance().rooms
                cachedScenes = cached
                if (cached.isNullOrEmpty()) {
                        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val roomParams = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.session, roomParams, "userid")
                        // The room list is scoped by passing the application key as family_id.
                        roomParams.putParam("family_id", BaseApplication.appKey)
                        api.getRoomList(roomParams.buildSignedParams())
                                .autoDisposeSingle(this)
                                .subscribe(RoomListObserver(this))
                }

                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val detailParams = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, detailParams, "userid")
                detailParams.putParam("deviceid", device?.id)
                // This request always runs, so each call to loadData fetches the scene detail
                // again even when the other data is cached.
                api.getSubDevSceneDetail(detailParams.buildSignedParams())
                        .autoDisposeSingle(this)
                        .subscribe(HardwareSceneLoadObserver(this))

        }

        fun updateModelText() {
                when (modelType) {
                        "60" -> {
                                binding.tvLogic.text = getString(R.string.scene_model_tongxiang)
                                binding.tvLogicTip.text = getString(R.string.scene_model_tongxiang_explain)
                        }

                        "70" -> {
                                binding.tvLogic.text = getString(R.string.scene_model_dingxiang)
                                binding.tvLogicTip.text = getString(R.string.scene_model_dingxiang_explain)
                        }
                }
        }

        /**
         * A fresh countdown of 10 starts with an interval emitting once per second. Ticks go to
         * the first DispatchListener and errors to the second, and autoDispose ends the stream
         * with the activity's lifecycle.
         */
        fun startTimer() {
                countdown = 10
                timerDisposable = Flowable.interval(1L, TimeUnit.SECONDS).toObservable()
                        .autoDispose(this)
                        .subscribe(DispatchListener(ProgressChangeListener(this, 4), 20),
                                DispatchListener(RxCallbackFunction(24), 21))
        }

        /**
         * Clears the running flag, disposes the timer, drops the reference and turns loading off.
         * It does nothing harmful when no timer exists.
         */
        fun stopTimer() {
                timerRunning = false
                timerDisposable?.dispose()
                timerDisposable = null
                setLoading(false)
        }

        override fun onStop() {
                super.onStop()
                stopTimer()
        }

        companion object {
                /** Read by DialogClickListener(6), the plain close of this screen's dialogs. */
                const val defaultFlag = 0

                /**
                 * The extra key must match the "DeviceBean" key read in onCreate, otherwise device
                 * stays null.
                 */
                fun start(context: android.content.Context, device: DeviceBean?) {
                        val intent = android.content.Intent(context, HardwareSceneActivity::class.java)
                        intent.putExtra("DeviceBean", device)
                        context.startActivity(intent)
                }
        }

        /**
         * Rows are dragged vertically to reorder them and swiped horizontally to remove them,
         * acting directly on runAdapter.data.
         */
        val callback = object : ItemTouchHelper.Callback() {

                override fun isLongPressDragEnabled(): Boolean = true
                override fun isItemViewSwipeEnabled(): Boolean = true

                override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                ): Int {
                        return makeMovementFlags(
                                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        )
                }

                override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                ): Boolean {
                        // The view move and the list swap use the same two positions, so the data
                        // order follows the rows. For example, dragging row 2 over row 1 swaps
                        // entries 2 and 1. Returning true confirms the move to ItemTouchHelper.
                        runAdapter.notifyItemMoved(
                                viewHolder.adapterPosition,
                                target.adapterPosition
                        )
                        Collections.swap(
                                runAdapter.data,
                                viewHolder.adapterPosition,
                                target.adapterPosition
                        )
                        return true
                }

                override fun canDropOver(
                        recyclerView: RecyclerView,
                        current: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                ): Boolean = true

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        // The bean is unmarked as selected before it leaves the run list, so it
                        // does not stay flagged if it is shown elsewhere. The full refresh then
                        // rebinds every row after the removal.
                        runAdapter.data[viewHolder.adapterPosition].isSceneSelect = false
                        runAdapter.data.removeAt(viewHolder.adapterPosition)
                        runAdapter.notifyDataSetChanged()
                        VibrateUtils.vibrate(this@HardwareSceneActivity)
                        if (runAdapter.data.isNotEmpty()) {
                                // The label is rebuilt from the run text, full-width brackets and
                                // the remaining count. Swiping one of three rows passes a count of
                                // 2.
                                CameraV2Helpers.setFormattedText(getString(R.string.scene_run), "（", runAdapter.data.size, "）", binding.tvRunCount)
                        } else {
                                // An empty list shows the bare label with no count.
                                binding.tvRunCount.text = getString(R.string.scene_run)
                        }
                }

                override fun clearView(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                ) {
                        super.clearView(recyclerView, viewHolder)
                        // Once a drag or swipe ends, the row is reset to opaque white so any
                        // highlight from the gesture is cleared.
                        viewHolder.itemView.setBackgroundColor(0xFFFFFFFF.toInt())
                }
        }
}
