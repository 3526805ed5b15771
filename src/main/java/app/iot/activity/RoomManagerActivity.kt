/*
 * Sets up the room management screen for one family. onCreate reads the family from the intent and
 * binds the list. It sends item and child clicks to RoomManagerItemListener, and the back, manage
 * and add-room controls to RoomManagerClickListener with codes 0, 1 and 2. Rooms reload on every
 * onResume through loadRooms, and the result goes to RoomManagerListObserver. touchCallback
 * handles vertical reordering. onMove reorders roomAdapter.data to follow the drag, and
 * canDropOver keeps the first slot fixed. isDragEnabled is read during drags, while isEditing and
 * rooms are public state that this class does not use.
 */
package app.iot.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.socks.library.KLog
import java.util.Collections
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.RoomManagerAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityRoomManagerBinding

class RoomManagerActivity :
    BaseBindingActivity<ActivityRoomManagerBinding>(ActivityRoomManagerBinding::inflate) {

    companion object {
        /**
         * Holds a reference to the companion object itself, so Java code can read it as a static
         * field.
         */
        @JvmField val companion = this
    }

    val roomAdapter = RoomManagerAdapter()
    var family: FamilyBean? = null
    var mViewEmpty: View? = null
    var rooms: ArrayList<RoomBean> = arrayListOf()
    var isEditing = false
    var isDragEnabled = false

    /**
     * Assigned in onCreate, so reading it before onCreate throws.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    val touchCallback = object : ItemTouchHelper.Callback() {
        // Returning false means a long press never starts a drag, so a drag starts only when code
        // calls startDrag on the helper.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        // Left empty because getMovementFlags gives no swipe directions, so swipes never reach
        // this method.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Allows dragging up and down, and the 0 sets no swipe directions.
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Sets the row's background back to white once the drag or its settle animation ends.
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            KLog.e("IotApp", fromPosition)
            KLog.e("IotApp", toPosition)
            // Swaps neighbours step by step to carry the item to its new place. Moving from 1 to 3
            // swaps (1,2) and then (2,3), and moving from 3 to 1 swaps (3,2) and then (2,1).
            // Either way the rows in between shift by one.
            if (fromPosition < toPosition) {
                var i = fromPosition
                while (i < toPosition) {
                    Collections.swap(roomAdapter.data, i, i + 1)
                    i++
                }
            } else {
                var i = fromPosition
                while (i >= toPosition + 1) {
                    Collections.swap(roomAdapter.data, i, i - 1)
                    i--
                }
            }
            // Returning true tells ItemTouchHelper that the move was applied, so the drag keeps
            // going from the new position.
            roomAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // 不能拖动第一个
            return if (isDragEnabled && current.adapterPosition == 0) {
                false
            } else target.adapterPosition != 0
        }

    }

    fun loadRooms() {
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication, params, "userid")
        // family?.id sends null when no family came with the intent.
        params.putParam("family_id", family?.id)
        apiService.getRoomList(params.buildSignedParams()).autoDispose(this).subscribe(RoomManagerListObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setBackListener(this, RoomManagerClickListener(this, 0))
        TitleBarUtils.setTitle(this, getString(R.string.all_room), null)
        TitleBarUtils.setRightText(this, getString(R.string.manage), RoomManagerClickListener(this, 1))

        family = intent.getSerializableExtra("FAMILY_BEAN") as? FamilyBean
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = roomAdapter
        itemTouchHelper = ItemTouchHelper(touchCallback)

        roomAdapter.setOnItemChildClickListener(RoomManagerItemListener(this))
        roomAdapter.setOnItemClickListener(RoomManagerItemListener(this))

        binding.btAddRoom.setOnClickListener(RoomManagerClickListener(this, 2))

        // Unless the family's identity is "3" or apiVersion is "9", the method returns early and
        // keeps the manage text and the add-room button. Otherwise it clears the right text, gives
        // it a CheckedTextToggleListener, and hides the button.
        if (family?.identity != "3" && BaseApplication.apiVersion != "9"){
            mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_room, null)
            return
        }
        TitleBarUtils.setRightText(this, "", CheckedTextToggleListener(1))
        binding.btAddRoom.visibility = View.GONE

        // Both paths inflate the same empty view without a parent. The view is kept and is not
        // attached here.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_room, null)
    }

    override fun onResume() {
        super.onResume()
        // Loading here and not in onCreate makes the first load run right after creation. The list
        // also refreshes each time the screen comes back into view.
        loadRooms()
    }
}
