/*
 * Shows a two-column grid of cached devices that can be added to a group of the kind named by the
 * MESH_TYPE extra. onCreate reads the extras and filters DeviceCache's devices against a whitelist
 * of type codes for that kind. It drops devices already in a group of the same kind and devices
 * whose virtual field is "2", then sets each candidate's dev_state to "00" and hands the list to
 * the adapter. When a group bean was passed, it also requests that group's member devices, and
 * GroupMeshDevicesObserver receives the response. Item clicks and the mesh button go to listener
 * objects built from this activity and an integer code.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.datepicker.TargetClickListener
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import app.listener2.CallbackRouter
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.AddDeviceGroupAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceGroupMeshBinding

class DeviceGroupMeshActivity : BaseBindingActivity<ActivityDeviceGroupMeshBinding>(ActivityDeviceGroupMeshBinding::inflate) {


    companion object {
        /**
         * The extras are read back in onCreate under the same keys, "MESH_TYPE" and "BEAN"; a null
         * deviceBean means onCreate makes no group-member request.
         */
        fun start(context: Context, type: String, deviceBean: DeviceBean?) {

            val intent = Intent(context, DeviceGroupMeshActivity::class.java)
            intent.putExtra("MESH_TYPE", type)
            intent.putExtra("BEAN", deviceBean)
            context.startActivity(intent)
        }
    }

    val adapter = AddDeviceGroupAdapter()
    val deviceList: ArrayList<DeviceBean> = ArrayList()
    /**
     * Holds the candidates shown in the grid; the adapter receives this same list object through
     * setNewData.
     */
    var filteredDevices = ArrayList<DeviceBean>()
    val cache = HashMap<String, Any>()
    var mViewEmpty: View? = null
    var mViewEmpty2: View? = null
    var deviceBean: DeviceBean? = null
    var  meshType = ""

    /**
     * Maps the three known group kinds to localized names; any other value yields an empty string.
     */
    fun getTypeName(type: String): String {
        return when (type) {
            "switch" -> getString(R.string.device_group_switch)
            "light" -> getString(R.string.device_group_light)
            "curtain" -> getString(R.string.device_group_curtain)
            else -> ""
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to "switch", which lands in the else branch of the filter
        // below, as any unrecognized type does.
        meshType = intent.getStringExtra("MESH_TYPE") ?: "switch"
        // The safe cast gives null instead of throwing when the extra is absent or is not a
        // DeviceBean.
        deviceBean = intent.getSerializableExtra("BEAN") as? DeviceBean

        // 设置工具栏。
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.activity_device_mesh, null)
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(12f),
                DensityUtils.dp2px(12f),
                true,
                true
            )
        )
        // Both empty views are inflated without a parent; only mViewEmpty2 is attached to the
        // adapter below.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        mViewEmpty2 = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)

        // 按 MESH_TYPE 筛选可加入分组的设备类型，排除已属于同类分组及虚拟设备。
        val filteredTemp = when (meshType) {
            "curtain" -> {
                // A device passes only if all three tests hold. For example, type "05" with
                // is_light_group "light" and virtual "1" is kept, but the same device with
                // is_light_group "curtain" is excluded.
                DeviceCache.getInstance().getAllDevices()
                    .filter { d ->
                        (d.type in arrayOf(
                            "04", "05", "7E", "2F",
                            "72"
                        ) && d.is_light_group != "curtain" && d.virtual != "2")
                    }
            }

            "light" -> {
                DeviceCache.getInstance().getAllDevices()
                    .filter { device ->
                        val i =
                            (device.type in arrayOf(
                                "2B",
                                "2D",
                                "08",
                                "09",
                                "60",
                                "6A",
                                "6B",
                                "6C",
                                "6D",
                                "6E",
                                "6F",
                                "68"
                            )) && device.is_light_group != "light" && device.virtual != "2"
                        i
                    }
            } else -> {
                // Covers "switch" and every other meshType value, so unknown types are filtered
                // with the switch whitelist.
                DeviceCache.getInstance().getAllDevices()
                    .filter { device ->
                        (device.type in arrayOf(
                            "01",
                            "16",
                            "06",
                            "07",
                            "13",
                            "19",
                            "03",
                            "67",
                            "39",
                            "3A",
                            "3B",
                            "17",
                            "35",
                            "61",
                            "64",
                            "44",
                            "45",
                            "7C",
                            "7B",
                            "36",
                            "7D"
                        ) && device.is_light_group != "switch" && device.virtual != "2")
                    }
            }
        }
        // The ArrayList copies the list, not the beans, so the dev_state change on the next line
        // alters the same DeviceBean objects that filter returned.
        filteredDevices = ArrayList(filteredTemp)
        filteredDevices.forEach { it.dev_state = "00" }
        if (deviceBean != null) {
            val iotApiService1: IotApiService =
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val signedParams1 = SignedParams()
            CameraV2Helpers.putUserId(
                BaseApplication, signedParams1, "userid"
            )
            // deviceBean is a mutable property, so Kotlin cannot smart-cast it after the null
            // check, hence the safe call.
            signedParams1.putParam("group_deviceid", deviceBean?.id)
            iotApiService1.getDevGroupDevice(
                signedParams1.buildSignedParams()
            ).autoDispose(this)
                .subscribe(GroupMeshDevicesObserver(this, 1))

        }
        // 设置数据和空布局。
        if (filteredDevices.isEmpty()) {
            // With no candidates the mesh button is hidden, leaving only the empty view.
            binding.btMesh.visibility = View.GONE
        }
        adapter.setNewData(filteredDevices)
        binding.rv.adapter = adapter
        adapter.subtitleGone = true
        adapter.setOnItemClickListener(CallbackRouter(this, 21))
        adapter.emptyView = mViewEmpty2
        binding.btMesh.setOnClickListener(TargetClickListener(this, 19))
    }

}
