/*
 * Edits one room. The name, ID and background key arrive as intent extras, the room's devices are
 * fetched into a reorderable list, and changes are posted back to the server. Each onResume resets
 * the screen to view mode and calls loadRoom, whose response goes to RoomDeviceListObserver.
 * Returning from any activity started here runs onActivityResult, which applies a returned ROOM_BG
 * and then calls saveRoom; editRoomName also ends in saveRoom. Dragging reorders
 * deviceAdapter.data in place, and tapping a device's child view opens DeviceSettingActivity with
 * devices[position].
 */
package app.iot.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.socks.library.KLog
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import java.util.Collections
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceManagerAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityEditRoomBinding

//房间编辑
class EditRoomActivity : BaseBindingActivity<ActivityEditRoomBinding>(ActivityEditRoomBinding::inflate) {
    var roomName: String? = null
    /**
     * Background key, "1" to "15" as understood by setRoomBgImage. saveRoom sends it as
     * background, and any result carrying ROOM_BG replaces it.
     */
    private var roomBg: String? = null
    var needsRefresh = false
    /**
     * Stays null when the intent has no ROOM_ID. loadRoom compares it with the empty string to
     * choose its request shape.
     */
    var roomId: String? = null
    var familyBean: FamilyBean? = null
    val deviceAdapter = DeviceManagerAdapter()
    /**
     * Item child clicks read from this list by adapter position.
     */
    var devices = ArrayList<DeviceBean>()
    /**
     * Created in onCreate with dragCallback and attached to binding.rv. Long-press drag is off, so
     * a drag begins only through this helper's startDrag.
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    private val dragCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Allows vertical dragging only. The swipe flags are 0, so no swipe gesture is
            // recognised and onSwiped has nothing to handle.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        // Moves the dragged item with a chain of adjacent swaps, so the items in between shift by
        // one instead of trading places with the target. Each call handles one hop of the drag as
        // ItemTouchHelper reports it, and returning true tells it the move was accepted.
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean { //得到当拖拽的viewHolder的Position
            val fromPosition = source.adapterPosition //拿到当前拖拽到的item的viewHolder
            val toPosition = target.adapterPosition
            KLog.e("RoomApp", fromPosition)
            KLog.e("RoomApp", toPosition)
            // Example: a move from 1 to 4 swaps (1,2), (2,3), (3,4), leaving the dragged item at 4
            // and the old items 2 to 4 at 1 to 3. A move from 4 to 1 swaps (4,3), (3,2), (2,1).
            if (fromPosition < toPosition) { //分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(deviceAdapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(deviceAdapter.data, i, i - 1)
                }
            }
            // The adapter is told of a single move, so the one row animates rather than the whole
            // list rebinding.
            deviceAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
            return true
        }

        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
        // Returning false means a long press alone does not start a drag.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        // Runs when a drag and its settle animation end, and forces the row background back to
        // white.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Routes the screen's clicks by a type code. Types 1 and 2 open RoomBgSettingActivity, 3
     * enters edit mode, 4 leaves it, 5 opens RoomAddDeviceActivity, and 0 does nothing.
     */
    private inner class EditRoomClickListener internal constructor(private val type: Int) : CustomClickListener() {
        override fun onSingleClick(view: View) {
            when (type) {
                0 -> {}
                1 -> startActivityForResult(Intent(this@EditRoomActivity, RoomBgSettingActivity::class.java),
                        46)
                2 -> startActivityForResult(Intent(this@EditRoomActivity, RoomBgSettingActivity::class.java),
                        46)
                // Enters edit mode. The adapter redraws with editMode on, the manage label shrinks
                // away, the add button hides, and the config label fades in.
                3 -> {
                    deviceAdapter.editMode = true
                    deviceAdapter.notifyDataSetChanged()
                    // Scales from full size to 0 on both axes over 500 ms. fillAfter keeps the end
                    // frame, and the overshoot interpolator runs past the end value before
                    // settling.
                    val anim = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f)
                    anim.fillAfter = true
                    anim.interpolator = OvershootInterpolator()
                    anim.duration = 500
                    binding!!.tvMag.startAnimation(anim)
                    binding!!.tvMag.visibility = View.GONE
                    binding!!.btAddDevice.visibility = View.GONE
                    // startOffset delays the fade by 500 ms, so it begins as the shrink ends; it
                    // then runs for 1000 ms.
                    val anim2 = AlphaAnimation(0.0f, 1.0f)
                    anim2.startOffset = 500
                    anim2.fillAfter = true
                    anim2.duration = 1000
                    anim2.interpolator = LinearInterpolator()
                    binding!!.tvConfig.startAnimation(anim2)
                    binding!!.tvConfig.visibility = View.VISIBLE
                }

                // Leaves edit mode by restoring the view-mode visibilities directly, with no
                // animation. This is the same state that onResume sets.
                4 -> {
                    deviceAdapter.editMode = false
                    deviceAdapter.notifyDataSetChanged()
                    binding!!.tvMag.visibility = View.VISIBLE
                    binding!!.btAddDevice.visibility = View.VISIBLE
                    binding!!.tvConfig.visibility = View.GONE
                }

                5 -> {
                    startActivityForResult(
                            Intent(this@EditRoomActivity, RoomAddDeviceActivity::class.java),
                            44
                    )
                }
            }
        }
    }

    /**
     * Runs for every request code, and resultCode is not checked. A returned ROOM_BG updates
     * roomBg and the image. The room is then saved, even when data is null.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data) {
            val bg = data.getStringExtra("ROOM_BG")
            if (bg != null) {
                roomBg = bg
                setRoomBgImage(bg)
            }
        }
        saveRoom()
    }

    /**
     * Maps the background key to a drawable. Keys outside "1" to "15", such as "0" or "16", show
     * the entry door image, the same as "1".
     */
    private fun setRoomBgImage(bg: String) {
        when (bg) {
            "1" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_entrydoor)
            "2" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_entrance)
            "3" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_corridor)
            "4" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_livingroom)
            "5" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_diningroom)
            "6" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_kitchen)
            "7" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_bathroom)
            "8" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_bedroom)
            "9" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_secondbedroom)
            "10" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_childrenroom)
            "11" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_bookroom)
            "12" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_oldroom)
            "13" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_guestroom)
            "14" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_cloakroom)
            "15" -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_balcony)
            else -> binding!!.ivRoomBg.setImageResource(R.drawable.group_bg_entrydoor)
        }
    }

    /**
     * Reads the ROOM_NAME, ROOM_BG and ROOM_ID extras and keeps the field defaults for any that
     * are absent. It then wires the click listeners, the list, its drag helper and the device
     * click handler. The list is not loaded here; onResume loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_edit_room), null)
        val rname = intent.getStringExtra("ROOM_NAME")
        if (rname != null) {
            roomName = rname
            binding!!.tvRoomName.text = rname
        }
        val bg = intent.getStringExtra("ROOM_BG")
        if (bg != null) {
            roomBg = bg
            setRoomBgImage(bg)
        }
        val id = intent.getStringExtra("ROOM_ID")
        if (id != null) {
            roomId = id
        }
        // as? gives null for a missing extra or one of another type. In that case saveRoom sends a
        // null family_id.
        familyBean = intent.getSerializableExtra("FAMILY_BEAN") as? FamilyBean
        binding!!.rlRoomName.setOnClickListener(app.iot.activity.EditRoomClickListener(this, 0))
        binding!!.rlRoomBg.setOnClickListener(app.iot.activity.EditRoomClickListener(this, 1))
        binding!!.ivRoomBg.setOnClickListener(app.iot.activity.EditRoomClickListener(this, 2))
        binding!!.tvMag.setOnClickListener(app.iot.activity.EditRoomClickListener(this, 3))
        binding!!.tvConfig.setOnClickListener(app.iot.activity.EditRoomClickListener(this, 4))
        binding!!.btAddDevice.setOnClickListener(app.iot.activity.EditRoomClickListener(this, 5))
        binding!!.rv.layoutManager = LinearLayoutManager(this)
        binding!!.rv.adapter = deviceAdapter
        itemTouchHelper =ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.rv)
        // Opens the device's settings with request code 45. Its result comes back through
        // onActivityResult, which saves the room.
        deviceAdapter.setOnItemChildClickListener { adapter, view, position ->
            val device = devices[position]
            val intent = Intent(this@EditRoomActivity, DeviceSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            intent.putExtra("ROOM_ID", roomId)
            intent.putExtra("FAMILY_BEAN", familyBean)
            startActivityForResult(intent, 45)
        }
    }

    /**
     * Returns the screen to view mode on every resume, including after coming back from a started
     * activity. It then reloads the devices, so additions or edits made there appear.
     */
    override fun onResume() {
        super.onResume()
        binding!!.tvMag.visibility = View.VISIBLE
        binding!!.tvConfig.visibility = View.GONE
        binding!!.btAddDevice.visibility = View.VISIBLE
        needsRefresh = false
        deviceAdapter.editMode = false
        deviceAdapter.notifyDataSetChanged()
        loadRoom()
    }

    /** Keeps the name typed in the rename dialog and saves the room with it. */
    fun editRoomName(name: String) {
        roomName = name
        binding.tvRoomName.text = name
        saveRoom()
    }

    /**
     * Sends the current name, background and IDs in one signed request to editRoomInfo with
     * BaseApplication.apiVersion. EditRoomSaveObserver handles the response.
     */
    private fun saveRoom() {
        val iotApiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
        // familyBean?.id passes null when no family was supplied.
        signedParams.putParam("family_id", familyBean?.id)
        signedParams.putParam("room_id", roomId)
        signedParams.putParam("background", roomBg)
        signedParams.putParam("title", roomName)
        val mutableMap = signedParams.buildSignedParams()
        AppLinkUtils.autoDisposeSingle(
            iotApiService!!.editRoomInfo(mutableMap, BaseApplication.apiVersion),
            this
        )
            .subscribe(EditRoomSaveObserver(this))
    }

    /**
     * Builds one of two signed request shapes depending on roomId and sends it to getDeviceList.
     * RoomDeviceListObserver receives the response.
     */
    fun loadRoom() {
        binding!!.rv.isClickable = false
        var paramsMap: MutableMap<*, *>
        // An empty roomId sends req_type "1" with only the user ID. Any other value, null
        // included, sends req_type "3" together with room_id.
        if (roomId == "") {
            val initParams = SignedParams()
            paramsMap = ResultCheckerShortcuts.putUserIdAndBuild(
                BaseApplication.session,
                initParams,
                "userid",
                "req_type",
                "1"
            )
        } else {
            val initParams = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(
                BaseApplication.session,
                initParams,
                "userid",
                "req_type",
                "3"
            )
            initParams.putParam("room_id", roomId)
            paramsMap = initParams.buildSignedParams()
        }
        val iotApiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        AppLinkUtils.autoDisposeSingle(iotApiService!!.getDeviceList(paramsMap!!), this)
            .subscribe(RoomDeviceListObserver(this))
    }

    companion object
}
