/*
 * An editor screen for a scene that holds a name, a background picture, a list of conditions, a
 * list of actions, a time range and a logic setting. onCreate fills the screen from intent extras,
 * then starts network requests for the scene detail, the rooms and two device lists. It also
 * listens on four LiveEventBus channels. The public fields hold the state being edited. Click
 * listeners, event observers and request observers, each given this activity and an integer code,
 * read and write those fields. Reordering and swipe-removal of list rows is enabled only for some
 * API versions.
 */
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
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import java.util.Collections
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.NetSceneHandleCondAdapter
import zhy.iot.adapter.NetSceneHandleRunAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetSceneTimeRange
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityNetSceneBinding

class NetSceneActivity : BaseBindingActivity<ActivityNetSceneBinding>(ActivityNetSceneBinding::inflate) {
    /**
     * Rooms taken from DeviceCache; when this is null or empty, onCreate asks the server for the
     * room list.
     */
    var deviceList: ArrayList<RoomBean>? = null
    /**
     * Non-null only when the SCENE_ID extra is present; in that case the delete button is shown
     * and the scene detail is loaded.
     */
    var sceneId: String? = null
    /**
     * Starts as "" and onCreate replaces it with the SCENE_LOGIC extra. Any value other than "1"
     * or "2" is reset to "", while a missing extra leaves it null.
     */
    var logic: String? = ""
    /**
     * A random string from "1" to "14", matching the bg_001 to bg_014 cases in onCreate; onCreate
     * draws it again unless SCENE_THUMB is supplied.
     */
    var thumb: String = (1..14).random().toString()
    /**
     * Set by the swScenePush switch: "1" while checked, "0" otherwise.
     */
    var repeatMode: String = "0"
    /**
     * These "00:00" defaults are overwritten in onCreate by the time-range extra, with null if
     * that extra is absent.
     */
    var startTime: String? = "00:00"
    var endTime: String? = "00:00"
    var week: String? = ""
    val condAdapter: NetSceneHandleCondAdapter = NetSceneHandleCondAdapter()
    /**
     * Passed, still empty, to NetSceneCondActivity when the screen opens in SENSOR_EASY mode.
     */
    var selectedConds = ArrayList<DeviceBean>()
    var condItems = ArrayList<DeviceBean>()
    var selectedRuns: ArrayList<DeviceBean>? = null
    var runItems = ArrayList<DeviceBean>()
    val runAdapter: NetSceneHandleRunAdapter = NetSceneHandleRunAdapter()
    /**
     * Drag and swipe handling for the condition list rvCond; rows move up or down and are removed
     * by a left or right swipe.
     */
    val requireCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlag, swipeFlag)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Puts every row back to a white background when a drag or swipe ends, whatever colour
            // it had during the gesture.
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            KLog.e("", viewHolder.adapterPosition)
            KLog.e("", target.adapterPosition)
            // Each call swaps only the two positions it is given, so a drag across several rows
            // takes effect as a series of swaps, for example 0↔1 then 1↔2, which keeps the backing
            // list in step with the view.
            condAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            Collections.swap(condAdapter.data, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            //侧滑删除可以使用
            condAdapter.data.removeAt(viewHolder.adapterPosition)
            condAdapter.notifyDataSetChanged()
            VibrateUtils.vibrate(this@NetSceneActivity)
            // The time card is shown only while at least one condition is left; swiping away the
            // last one hides it.
            if (condAdapter.data.size > 0) {
                binding.cvTime.visibility = View.VISIBLE
            } else {
                binding.cvTime.visibility = View.GONE
            }
        }
    }
    /**
     * The same gesture handling for the action list rvRun; it differs only in what happens after a
     * swipe.
     */
    val controlCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlag, swipeFlag)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return true
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            KLog.e("", viewHolder.adapterPosition)
            KLog.e("", target.adapterPosition)
            runAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            Collections.swap(runAdapter.data, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            //侧滑删除可以使用
            runAdapter.data.removeAt(viewHolder.adapterPosition)
            runAdapter.notifyDataSetChanged()
            VibrateUtils.vibrate(this@NetSceneActivity)
            // Redraws the action title with the number of actions left, for example 3 after one of
            // four is removed. With none left it shows the plain title string.
            if (runAdapter.data.isNotEmpty()) {
                CameraV2Helpers.setFormattedText(
                    this@NetSceneActivity.getString(R.string.scene_just_execute),
                    "",
                    runAdapter.data.size,
                    "",
                    binding.tvCmdTitle
                )
            } else {
                binding.tvCmdTitle.text = this@NetSceneActivity.getString(R.string.scene_just_execute)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.activity_net_scene_title), null)
        // The Submit text in the title bar uses listener code 0. The other controls below use
        // codes 1 to 6.
        TitleBarUtils.setRightText(this, getString(R.string.submit), NetSceneClickListener(this, 0))
        binding.rvCond.layoutManager = LinearLayoutManager(this)
        val condSpacing = DensityUtils.dpToPx(1f)
        binding.rvCond.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                condSpacing,
                condSpacing,
                false,
                false
            )
        )
        binding.rvCond.adapter = condAdapter
        // Drag and swipe helpers, and the long-press listener that starts a drag, are attached
        // only when apiVersion is "1" or "2". With any other version these lists have no touch
        // helper.
        if (BaseApplication.apiVersion == "1" || BaseApplication.apiVersion == "2") {
            val condItemTouchHelper = ItemTouchHelper(requireCallback)
            condItemTouchHelper.attachToRecyclerView(binding.rvCond)
            // The same listener class is used for both lists: 0 here and 1 for the action list.
            condAdapter.setOnItemLongClickListener(ItemLongClickDragListener(condItemTouchHelper, this, 0))
        }
        binding.rvRun.layoutManager = LinearLayoutManager(this)
        val runSpacing = DensityUtils.dpToPx(1f)
        binding.rvRun.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                runSpacing,
                runSpacing,
                false,
                false
            )
        )
        binding.rvRun.adapter = runAdapter
        if (BaseApplication.apiVersion == "1" || BaseApplication.apiVersion == "2") {
            val runItemTouchHelper = ItemTouchHelper(controlCallback)
            runItemTouchHelper.attachToRecyclerView(binding.rvRun)
            runAdapter.setOnItemLongClickListener(ItemLongClickDragListener(runItemTouchHelper, this, 1))
        }

        binding.rlSelectLogic.setOnClickListener(NetSceneClickListener(this, 4))

        //显示传感设备一键设置
        val isSensorEasy = intent.getBooleanExtra("SENSOR_EASY", false)
        // At this point the SCENE_LOGIC extra has not been read yet, so NetSceneCondActivity
        // receives logic as "" and empty condition lists.
        if (isSensorEasy) {
            NetSceneCondActivity.start(this, null, condItems, selectedConds, logic)
        }
        binding.btAdd.setOnClickListener(NetSceneClickListener(this, 5))
        binding.btAddCmd.setOnClickListener(NetSceneClickListener(this, 6))
        binding.cvTime.setOnClickListener(NetSceneClickListener(this, 1))
        binding.swScenePush.setOnCheckedChangeListener { _, isChecked ->
            repeatMode = if (isChecked) "1" else "0"
        }

        // The safe cast gives null when the extra is missing or of another type. All three fields
        // then become null and no time text is set.
        val timeRange: NetSceneTimeRange? = intent.getSerializableExtra("SCENE_TIME_RANGE") as? NetSceneTimeRange
        startTime = timeRange?.startTime
        endTime = timeRange?.endTime
        week = timeRange?.week
        var week2: String? = null
        // An empty week string means the "every day" label. A null week leaves week2 null.
        if (week == "" || week == "") {
            week2 = getString(R.string.time_every_day)
        } else {
            if (week != null) {
                // Each day digit becomes its localized name and the commas become spaces, so
                // "1,3,7" turns into the names for Monday, Wednesday and Sunday separated by
                // spaces.
                week2 = week!!.replace("1", getString(R.string.week__one))
                week2 = week2.replace("2", getString(R.string.week__two))
                week2 = week2.replace("3", getString(R.string.week__three))
                week2 = week2.replace("4", getString(R.string.week__four))
                week2 = week2.replace("5", getString(R.string.week__five))
                week2 = week2.replace("6", getString(R.string.week__six))
                week2 = week2.replace("7", getString(R.string.week__sunday))
                week2 = week2.replace(",", " ")
            }
        }
        // When the start and end times are equal, for example both "00:00", only the day label is
        // shown. Otherwise the formatted time span comes first, then a line break, then the days.
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            if (startTime == endTime) {
                binding.tvTimeRange.text = week2
            } else {
                binding.tvTimeRange.text = DateUtils.timeFormat(startTime, endTime).plus("\n").plus(week2)
            }
        }

        sceneId = intent.getStringExtra("SCENE_ID")
        if (sceneId != null) {
            binding.btDelScene.visibility = View.VISIBLE

            // Loading is shown before the detail request; NetSceneObserver handles the reply.
            setLoading(true)
            AppLinkUtils.bindLifecycle(
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .getSceneDetail(
                        SignedParams().apply {
                            // sceneId was checked above, but as a mutable property it cannot be
                            // smart-cast, so !! is used.
                            putParam("sceneid", sceneId!!)
                            putParam("userid", BaseApplication.getUserId())
                        }.buildSignedParams()
                    ),
                this
            ).subscribe(NetSceneObserver(this))
        }

        val name = intent.getStringExtra("SCENE_NAME")
        if (name != null) {
            binding.edSceneName.setText(name)
            // The cursor is moved to the end only for names shorter than 10 characters.
            if (name.length < 10)
                binding.edSceneName.setSelection(name.length)
        }

        logic = intent.getStringExtra("SCENE_LOGIC")
        if (logic != null) {
            // Note the crossover: "1" shows scene_logic_two, while "2" and all other values show
            // scene_logic_one.
            if (logic == "1") {
                binding.tvLogic.text = getString(R.string.scene_logic_two)
            } else if (logic == "2") {
                binding.tvLogic.text = getString(R.string.scene_logic_one)
            } else {
                logic = ""
                binding.tvLogic.text = getString(R.string.scene_logic_one)
            }
        }
        // A missing SCENE_THUMB extra leads to a new random pick, so a reopened scene may get a
        // different background.
        thumb = intent.getStringExtra("SCENE_THUMB") ?: (1..14).random().toString()
        // Values outside "1" to "14", such as "0" or "15", fall back to bg_001.
        when (thumb) {
            "1" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_001)
            "2" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_002)
            "3" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_003)
            "4" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_004)
            "5" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_005)
            "6" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_006)
            "7" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_007)
            "8" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_008)
            "9" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_009)
            "10" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_010)
            "11" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_011)
            "12" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_012)
            "13" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_013)
            "14" -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_014)
            else -> binding.rlSceneBg.setBackgroundResource(R.drawable.bg_001)
        }

        binding.btDelScene.setOnClickListener(NetSceneClickListener(this, 2))
        binding.ivChangeSceneBg.setOnClickListener(NetSceneClickListener(this, 3))

        // Four channels are each observed with this activity as owner. Codes 0 to 3 pick the
        // handler in NetSceneEventObserver.
        LiveEventBus.Holder
            .bus
            .channel("SceneBg")
            .observe(this, NetSceneEventObserver(this, 0))
        binding.edSceneName.requestFocus()
        LiveEventBus.Holder
            .bus
            .channel("NetSceneCond")
            .observe(this, NetSceneEventObserver(this, 1))
        LiveEventBus.Holder
            .bus
            .channel("NetSceneRun")
            .observe(this, NetSceneEventObserver(this, 2))
        LiveEventBus.Holder
            .bus
            .channel("NetSceneTimeRange")
            .observe(this, NetSceneEventObserver(this, 3))

        // The room request is made only when the cache has no rooms; otherwise the cached list is
        // used as is.
        deviceList = DeviceCache.getInstance().rooms
        if (deviceList == null || deviceList!!.isEmpty()) {
            AppLinkUtils.bindLifecycle(
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .getRoomList(
                        SignedParams().apply {
                            putParam("userid", BaseApplication.getUserId())
                            putParam("family_id", BaseApplication.appKey)
                        }.buildSignedParams()
                    ),
                this
            ).subscribe(RoomListObserver(this))
        }

        // The device list is requested twice, with type "1" and type "2". The replies go to
        // different observers: ActivityObserver with code 7, and NetSceneRunDeviceListObserver.
        AppLinkUtils.bindLifecycle(
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .getSceneDeviceList(
                    SignedParams().apply {
                        putParam("userid", BaseApplication.getUserId())
                        putParam("type", "1")
                    }.buildSignedParams()
                ),
            this
        ).subscribe(ActivityObserver(this, 7))

        AppLinkUtils.bindLifecycle(
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .getSceneDeviceList(
                    SignedParams().apply {
                        putParam("userid", BaseApplication.getUserId())
                        putParam("type", "2")
                    }.buildSignedParams()
                ),
            this
        ).subscribe(NetSceneRunDeviceListObserver(this))
    }

    companion object {
        /** The name under which the Java listeners hold this object. */
        @JvmField val companion: Companion = this

        // Opens a new scene with the "2" logic preset; name and thumb are only passed when set
        @JvmOverloads
        fun start(context: Context, name: String? = null, thumb: String? = (1..14).random().toString()) {
            val intent = Intent(context, NetSceneActivity::class.java)
            // Every scene opened through this method starts with logic "2", which onCreate shows
            // as scene_logic_one.
            intent.putExtra("SCENE_LOGIC", "2")
            if (name != null) {
                intent.putExtra("SCENE_NAME", name)
            }
            if (thumb != null) {
                intent.putExtra("SCENE_THUMB", thumb)
            }
            context.startActivity(intent)
        }
    }
}
