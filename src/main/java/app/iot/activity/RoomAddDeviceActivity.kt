/*
 * Sets up a screen that lists devices to add to a room. onCreate reads the room name, room id and
 * family from the intent, attaches unselectedAdapter to a vertical list and prepares an
 * empty-state view that shows the "no device" tip. It then calls loadDevices, whose response goes
 * to DeviceListLoadObserver. The submit button goes to RoomAddDeviceClickListener with code 0.
 * deviceList, isEmptyShown and mViewEmpty are public state for those handlers, and @JvmField
 * exposes deviceList and the adapter to Java as plain fields.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceUnSelect2Adapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityRoomAddDeviceBinding

class RoomAddDeviceActivity :
    BaseBindingActivity<ActivityRoomAddDeviceBinding>(ActivityRoomAddDeviceBinding::inflate) {

    companion object

    var roomName: String? = null
    var roomId: String? = null

    /**
     * Starts false, and nothing in this class changes it.
     */
    var isEmptyShown = false
    var mViewEmpty: View? = null
    var family: FamilyBean? = null
    @JvmField val deviceList: ArrayList<Any> = arrayListOf()
    @JvmField val unselectedAdapter = DeviceUnSelect2Adapter()


    /**
     * Creates the service and a new SignedParams on each call, so calling it again sends a fresh
     * request.
     */
    fun loadDevices() {
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, params, "userid", "req_type", "3")
        // room_id is added after the user id and "req_type" entries and before the parameters are
        // signed in the next call.
        params.putParam("room_id", "0")
        apiService.getDeviceList(params.buildSignedParams()).autoDispose(this)
            .subscribe(DeviceListLoadObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_add_device), null)
        // The let blocks assign only when the extra is present, so a missing extra leaves roomName
        // or roomId null.
        intent.getStringExtra("ROOM_NAME")?.let { roomName = it }
        intent.getStringExtra("ROOM_ID")?.let { roomId = it }
        // The safe cast gives null, not an exception, when the extra is missing or is not a
        // FamilyBean.
        family = intent.getSerializableExtra("FAMILY_BEAN") as? FamilyBean

        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = unselectedAdapter

        // Inflates with no parent, so the layout's root parameters are not applied. The view is
        // kept in mViewEmpty and is not added to the screen here.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        mViewEmpty?.findViewById<TextView>(R.id.empty_tv)?.text =
            getString(R.string.tip_no_device_add)

        loadDevices()

        binding.btSubmit.setOnClickListener(RoomAddDeviceClickListener(this, 0))

    }
}
