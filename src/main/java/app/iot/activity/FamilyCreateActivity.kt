/*
 * Lets the user pick rooms for a new family and create it. onCreate fills rooms with 15 preset
 * room names, three of them preselected, and shows them in a three-column grid; tapping a cell
 * flips that entry's isSelect. The create button gathers the names of the selected entries in list
 * order and passes them to createFamily. createFamily rejects an empty selection, stores
 * familyName locally and posts a signed addFamily request whose response goes to
 * FamilyCreateObserver.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.utils.DensityUtils
import com.utils.SpUtils
import com.utils.ToastUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.RoomSelectAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.RoomSelectBean
import zhy.iot.databinding.ActivityFamilyCreateBinding

//家庭创建
class FamilyCreateActivity :
    BaseBindingActivity<ActivityFamilyCreateBinding>(ActivityFamilyCreateBinding::inflate) {
    /**
     * rooms is the same list the adapter shows. Toggling isSelect there is what the create button
     * reads.
     */
    val roomAdapter = RoomSelectAdapter()
    var rooms: ArrayList<RoomSelectBean?> = ArrayList<RoomSelectBean?>()
    /**
     * Starts empty. createFamily sends and stores whatever value it holds at the moment it runs.
     */
    var familyName: String? = ""

    /**
     * Type 1 is the create button. Type 0, used for the family name row, does nothing.
     */
    private inner class FamilyCreateClickListener internal constructor(private val type: Int) :
        CustomClickListener() {
        override fun onSingleClick(view: View?) {
            when (type) {
                0 -> {}

                1 -> {
                    // Example: with the default selection untouched, room holds the living room,
                    // dining room and bedroom names in that order.
                    val room = ArrayList<String?>()
                    for (roomSelectBean in rooms!!) {
                        if (roomSelectBean!!.isSelect) {
                            room.add(roomSelectBean.roomName)
                        }
                    }
                    createFamily(room)
                }
            }
        }
    }

    private fun createFamily(room: ArrayList<String?>?) {
        // Stops with a toast and sends no request when no room is selected.
        if (room!!.size == 0) {
            ToastUtils.show("请选择要添加的房间")
            return
        }
        //create family/create
        val iotApiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val familyCreateParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, familyCreateParams, "userid")
        // The same value is saved to preferences just below, before the request is sent, so it is
        // stored whatever the response.
        familyCreateParams.putParam("family_name", familyName)
        //这里需要把familyname 加入到spref中
        SpUtils.putValue(null, "familyName", familyName)
        // putParam is called with the key room_list once per selected name, in the order gathered.
        for (s in room) {
            familyCreateParams.putParam("room_list", s)
        }
        val mutableMap= familyCreateParams.buildSignedParams()
        AppLinkUtils.autoDisposeSingle(
            iotApiService.addFamily(mutableMap),
            this
        )
            .subscribe(FamilyCreateObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.create_family), null)
        binding!!.rlFamilyName.setOnClickListener(app.iot.activity.FamilyCreateClickListener(this, 0))
        // Fifteen names from string resources, with living room, dining room and bedroom selected
        // at start. The order sets both the grid positions and the order of room_list.
        rooms = arrayListOf(
            RoomSelectBean(getString(R.string.entrydoor), false),
            RoomSelectBean(getString(R.string.entrance), false),
            RoomSelectBean(getString(R.string.corridor), false),
            RoomSelectBean(
                getString(R.string.livingroom), true
            ),
            RoomSelectBean(
                getString(R.string.diningroom), true
            ),
            RoomSelectBean(
                getString(R.string.kitchen), false
            ),
            RoomSelectBean(
                getString(R.string.bathroom), false
            ),
            RoomSelectBean(
                getString(R.string.bedroom), true
            ),
            RoomSelectBean(
                getString(R.string.secondbedroom), false
            ),
            RoomSelectBean(
                getString(R.string.childrenroom), false
            ),
            RoomSelectBean(
                getString(R.string.bookroom), false
            ),
            RoomSelectBean(
                getString(R.string.oldroom), false
            ),
            RoomSelectBean(
                getString(R.string.guestroom), false
            ),
            RoomSelectBean(
                getString(R.string.cloakroom), false
            ),
            RoomSelectBean(getString(R.string.balcony), false)
        )
        roomAdapter.setNewData(rooms as List<Any>)
        // Three columns. The decoration spacings are given in dp and converted to pixels.
        binding!!.rv.layoutManager = GridLayoutManager(this, 3)
        binding!!.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(10F),
                DensityUtils.dpToPx(15F), true, true
            )
        )
        binding!!.rv.adapter = roomAdapter
        // Flips the tapped entry in place, then rebinds the list so the cell redraws. For example,
        // tapping position 3 turns the living room from selected to unselected.
        roomAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            rooms!![position]!!.isSelect = !rooms!![position]!!.isSelect
            roomAdapter.setNewData(rooms as List<Any>)
            roomAdapter.notifyDataSetChanged()
        }
        binding!!.createFamily.setOnClickListener(app.iot.activity.FamilyCreateClickListener(this, 1))
    }

    companion object
}
