/*
 * Lets the user choose a room in one of three modes, set by the start helpers in EXTRA_ADD_DEVICE.
 * Mode 0 takes a device and its current room, mode 1 takes a sub-device id, and mode 2 takes a
 * SubDeviceAddBean. onCreate copies the extras into fields, sets up the title bar and the list,
 * and inflates an empty-state view. onResume asks the server for the room list each time the
 * screen is shown and hands the reply to DeviceRoomObserver. setMViewEmpty can replace the
 * empty-state view.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration

import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DeviceMagRoomAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.databinding.ActivityDeviceMagRoomBinding

class DeviceMagRoomActivity : BaseBindingActivity<ActivityDeviceMagRoomBinding>(
    ActivityDeviceMagRoomBinding::inflate
) {
    var deviceId: String? = null
    var roomId: String? = null
    var viewEmpty: View? = null
    /**
     * 0 when the extra is absent. The start helpers set 0, 1 or 2.
     */
    var addDeviceType: Int = 0
    var addBean: SubDeviceAddBean? = null
    val roomAdapter: DeviceMagRoomAdapter = DeviceMagRoomAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the key is missing. startForSubDevice sets neither id,
        // and only startForRoom sets a room id.
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        roomId = intent.getStringExtra(EXTRA_ROOM_ID)
        addDeviceType = intent.getIntExtra(
            EXTRA_ADD_DEVICE,
            0
        )
        // Null in modes 0 and 1, since only startForSubDevice puts a bean.
        addBean = intent.getSerializableExtra(EXTRA_ADD_BEAN) as? SubDeviceAddBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.room_select), null)
        TitleBarUtils.setRightText(this, getString(R.string.build_up), RoomMagClickListener(this, 0))
        binding.rvChoose.layoutManager = LinearLayoutManager(this)
        // A 1dp gap is used between rows here, while the lock user list uses 6dp.
        val spacing = DensityUtils.dp2px(1f)
        binding.rvChoose.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacing,
                spacing,
                false,
                false
            )
        )
        binding.rvChoose.adapter = roomAdapter
        // Inflated with no parent and not attached here. The view is only kept in the field for
        // later use.
        viewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_room, null)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs in onResume rather than onCreate, so the list is refreshed each time the
        // user comes back, for example after creating a room.
        val apiService = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
        signedParams.putParam("deviceid", deviceId)
        // family_id is filled from BaseApplication.appKey, not from any extra.
        signedParams.putParam("family_id", BaseApplication.appKey)
        val observable = apiService.getRoomList(signedParams.buildSignedParams())
        AppLinkUtils.autoDisposeSingle(observable, this)
            .subscribe(DeviceRoomObserver(this))
    }

    /**
     * Replaces the empty-state view that was inflated in onCreate.
     */
    fun setMViewEmpty(viewEmpty: View?) {
        this.viewEmpty = viewEmpty
    }

    companion object {
        const val EXTRA_DEVICE_ID: String = "DEVICE_ID"
        const val EXTRA_ROOM_ID: String = "ROOM_ID"
        const val EXTRA_ADD_DEVICE: String = "ADD_DEVICE"
        const val EXTRA_ADD_BEAN: String = "ADD_BEAN"

        fun startForRoom(context: Context, deviceId: String?, roomId: String?) {
            val starter =
                CameraV2Helpers.newIntent(context, "context", context, DeviceMagRoomActivity::class.java)
            starter.putExtra(EXTRA_DEVICE_ID, deviceId)
            starter.putExtra(EXTRA_ROOM_ID, roomId)
            // Writes 0 explicitly, which is the same value onCreate falls back to.
            starter.putExtra(EXTRA_ADD_DEVICE, 0)
            context.startActivity(starter)
        }

        fun startForAddDevice(context: Context, subDeviceId: String?) {
            val starter =
                CameraV2Helpers.newIntent(context, "context", context, DeviceMagRoomActivity::class.java)
            // The sub-device id is stored under EXTRA_DEVICE_ID, so onResume sends it as
            // "deviceid".
            starter.putExtra(EXTRA_DEVICE_ID, subDeviceId)
            starter.putExtra(EXTRA_ADD_DEVICE, 1)
            context.startActivity(starter)
        }

        fun startForSubDevice(context: Context, addBean: SubDeviceAddBean?) {
            val starter =
                CameraV2Helpers.newIntent(context, "context", context, DeviceMagRoomActivity::class.java)
            // The bean is read back in onCreate with getSerializableExtra. No device id is put, so
            // the room request in this mode sends a null deviceid.
            starter.putExtra(EXTRA_ADD_BEAN, addBean)
            starter.putExtra(EXTRA_ADD_DEVICE, 2)
            context.startActivity(starter)
        }
    }
}
