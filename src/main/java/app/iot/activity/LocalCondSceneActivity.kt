package app.iot.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import java.util.Collections
import java.util.concurrent.TimeUnit
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LocalSceneHandleCondAdapter
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityLocalCondSceneBinding

/**
 * Edits one scene kept on a gateway (a local scene): its mode ("60" same direction and "70" fixed
 * direction, both led by a control device; "80" all and "90" any of the conditions), its
 * conditions, run list, valid time range, name and background. Saving sends the scene to the
 * gateway frame by frame (LocalCondSceneObserver 3); sync and delete talk to the gateway too.
 */
class LocalCondSceneActivity : BaseBindingActivity<ActivityLocalCondSceneBinding>(ActivityLocalCondSceneBinding::inflate) {
    /** The gateway that holds the scene. */
    var device: DeviceBean? = null
    var sceneDetail: LocalSceneDetail? = null
    /** The gateway's devices that a local scene can use, offered to the condition and run screens. */
    var supportedDevices: ArrayList<DeviceBean>? = null
    /** The family's rooms, by which the condition and run screens group the devices. */
    var cachedScenes = ArrayList<RoomBean>()
    var controlDevice: DeviceBean? = null
    var condItems = ArrayList<DeviceBean>()
    var runDevices = ArrayList<DeviceBean>()
    val condAdapter = LocalSceneHandleCondAdapter()
    val runAdapter = LocalSceneHandleRunAdapter()
    var sceneMode = "80"
    var sceneNum: String? = null
    var startTime: String? = "00:00"
    var endTime: String? = "00:00"
    var validWeek: String? = "7,1,2,3,4,5,6"
    var randomBgIndex: String? = (1..14).random().toString()

    /** A send or sync is under way: the next tap on save or sync does nothing. */
    var isPolling = false
    /** The gateway is online. */
    var isEnabled = true
    /** The socket observer of the send is registered. */
    var isBusy = false
    /** The delete observer is registered. */
    var isRunChecked = false
    /** The sync observer is registered. */
    var isCondChecked = false
    /** The frame number that the gateway should confirm next. */
    var tickCount = 0
    /** Seconds left before a silent gateway counts as timed out. */
    var countdownSeconds = 0
    private var countdown: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getSerializableExtra("DeviceBean") as? DeviceBean
        sceneDetail = intent.getSerializableExtra("LocalSceneDetail") as? LocalSceneDetail
        @Suppress("UNCHECKED_CAST")
        supportedDevices = intent.getSerializableExtra("DeviceList") as? ArrayList<DeviceBean>
        controlDevice = intent.getSerializableExtra("CondDevice") as? DeviceBean
        cachedScenes.addAll(DeviceCache.getInstance().rooms)

        sceneDetail?.mode?.let { sceneMode = it }
        sceneNum = sceneDetail?.scene_num
        sceneDetail?.start_time?.let { startTime = it }
        sceneDetail?.end_time?.let { endTime = it }
        sceneDetail?.valid_week?.takeIf { it.isNotEmpty() }?.let { validWeek = it }
        sceneDetail?.thumb?.takeIf { it.isNotEmpty() }?.let { randomBgIndex = it }
        binding.tvSceneTitle.text = sceneDetail?.title
        binding.tvControlDevice.text = controlDevice?.title
        runAdapter.altDisplayMode = sceneMode == "60"

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.local_scene), null)
        TitleBarUtils.setRightText(this, getString(R.string.save), LocalCondSceneEditClickListener(this, 9))
        binding.rlControlDevice.setOnClickListener(LocalCondSceneEditClickListener(this, 0))
        binding.btAddCond.setOnClickListener(LocalCondSceneEditClickListener(this, 1))
        binding.btAddRun.setOnClickListener(LocalCondSceneEditClickListener(this, 2))
        binding.tvSceneTitle.setOnClickListener(LocalCondSceneEditClickListener(this, 3))
        binding.tvSceneMode.setOnClickListener(LocalCondSceneEditClickListener(this, 4))
        binding.btSync.setOnClickListener(LocalCondSceneEditClickListener(this, 5))
        binding.btDelScene.setOnClickListener(LocalCondSceneEditClickListener(this, 6))
        binding.tvTimeRange.setOnClickListener(LocalCondSceneEditClickListener(this, 7))
        binding.ivChangeSceneBg.setOnClickListener(LocalCondSceneEditClickListener(this, 8))

        binding.rvCond.layoutManager = LinearLayoutManager(this)
        binding.rvCond.adapter = condAdapter
        condAdapter.setNewData(condItems)
        val condTouchHelper = ItemTouchHelper(DragCallback(condAdapter))
        condTouchHelper.attachToRecyclerView(binding.rvCond)
        condAdapter.setOnItemLongClickListener(LongClickDragListener(condTouchHelper, this, 0))

        binding.rvRun.layoutManager = LinearLayoutManager(this)
        binding.rvRun.adapter = runAdapter
        runAdapter.setNewData(runDevices)
        val runTouchHelper = ItemTouchHelper(DragCallback(runAdapter))
        runTouchHelper.attachToRecyclerView(binding.rvRun)
        runAdapter.setOnItemLongClickListener(LongClickDragListener(runTouchHelper, this, 1))

        val bus = LiveEventBus.Holder.instance
        bus.with("NetSceneTimeRange").observe(this, LocalCondSceneObserver(this, 1))
        bus.with("SceneBg").observe(this, LocalCondSceneObserver(this, 5))
        // Sticky: a project template posts its run and condition lists before opening this screen, the
        // gateway's scene list empty ones (a new scene starts empty, a reopened one loads its own).
        bus.with("LocalSceneRun").observeSticky(this, LocalCondSceneObserver(this, 6))
        bus.with("LocalSceneCond").observeSticky(this, LocalCondSceneObserver(this, 7))
        bus.with("LocalSceneControl").observe(this, LocalCondSceneObserver(this, 8))
        bus.with("OnOffLine").observeSticky(this, LocalCondSceneObserver(this, 9))
        bus.with("LocalSceneError" + device?.macaddress).observe(this, LocalCondSceneObserver(this, 0))

        updateModeView()
        if (sceneDetail?.id != null) {
            loadScenes()
        }
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getSubDevicesFromMain(CameraV2Helpers.buildMap(params, "parentid", device?.id, "req_type", "2"))
            .autoDisposeSingle(this)
            .subscribe(ActivityObserver(this, 3))
    }

    /** Loads the scene as the cloud keeps it (LocalSceneDataObserver fills the screen). */
    fun loadScenes() {
        setLoading(true)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getLocalSceneDetail(
                CameraV2Helpers.createParams("lc_sceneid", sceneDetail?.id).apply { putParam("userid", BaseApplication.userId) }
                    .buildSignedParams()
            )
            .autoDisposeSingle(this)
            .subscribe(LocalSceneDataObserver(this))
    }

    /** Keeps the scene's name and background in the cloud; showToast tells of the success. */
    fun saveScene(name: String, showToast: Boolean) {
        val params = CameraV2Helpers.createParams("lc_sceneid", sceneDetail?.id)
        params.putParam("userid", BaseApplication.userId)
        params.putParam("title", name)
        params.putParam("thumb", randomBgIndex)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .editLocalSceneInfo(params.buildSignedParams(), BaseApplication.apiVersion)
            .autoDisposeSingle(this)
            .subscribe(LocalCondSceneSaveObserver(this, showToast))
    }

    /** Shows the mode's name, and the control device (60, 70) or the conditions (80, 90). */
    fun updateModeView() {
        binding.tvSceneMode.text = getString(
            when (sceneMode) {
                "60" -> R.string.scene_model_tongxiang
                "70" -> R.string.scene_model_dingxiang
                "90" -> R.string.scene_model_either
                else -> R.string.scene_model_all
            }
        )
        val controlled = sceneMode == "60" || sceneMode == "70"
        binding.rlControlDevice.visibility = if (controlled) View.VISIBLE else View.GONE
        binding.rvCond.visibility = if (controlled) View.GONE else View.VISIBLE
        binding.btAddCond.visibility = if (controlled) View.GONE else View.VISIBLE
    }

    /** Points out a run entry that repeats the state its condition waits for. */
    fun selectRunDevice(device: DeviceBean) {
        CameraV2Helpers.createDialog(this, false)
            .setTitle(device.title)
            .setMessage(getString(R.string.run_is_error_should_remove_it))
            .setPositiveButton(getString(R.string.is_yes), LocalCondSceneDeleteListener(this, device, 1))
            .setNegativeButton(getString(R.string.is_cancel), DialogClickListener(12))
            .create()
            .show()
    }

    /** Counts down once a second from 10; LocalCondSceneCallback(2) reports the timeout. */
    fun startCountdown() {
        countdown?.dispose()
        countdownSeconds = 10
        val tick = LocalCondSceneCallback(this, 2)
        countdown = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick(it) }
    }

    /** Ends the send or sync under way: no more ticks, no loading, taps work again. */
    fun stopCountdown() {
        countdown?.dispose()
        countdown = null
        isPolling = false
        setLoading(false)
    }

    override fun onDestroy() {
        countdown?.dispose()
        super.onDestroy()
    }

    /** Long press drags a row up or down; a swipe removes it. */
    private inner class DragCallback(val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>) : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            adapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            Collections.swap(adapter.data, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            adapter.data.removeAt(viewHolder.adapterPosition)
            adapter.notifyDataSetChanged()
            if (runAdapter.data.isNotEmpty()) {
                CameraV2Helpers.setFormattedText(getString(R.string.scene_run), "（", runAdapter.data.size, "）", binding.tvSceneRun)
            } else {
                binding.tvSceneRun.text = getString(R.string.scene_run)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    companion object Launcher {
        /**
         * Opens a gateway's local scene: deviceList holds the gateway's devices, and condDevice the
         * control device of a "60" or "70" scene.
         */
        @JvmStatic
        fun start(context: Context, device: DeviceBean?, detail: LocalSceneDetail?, deviceList: List<*>?, condDevice: DeviceBean?) {
            val intent = Intent(context, LocalCondSceneActivity::class.java)
            intent.putExtra("DeviceBean", device)
            intent.putExtra("LocalSceneDetail", detail)
            intent.putExtra("DeviceList", deviceList?.let { ArrayList(it) })
            intent.putExtra("CondDevice", condDevice)
            context.startActivity(intent)
        }
    }
}
