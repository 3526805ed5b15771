/*
 * Lists the member devices of the group passed under the "DEVICE_BEAN" extra in a two-column grid
 * with swipe-to-refresh. onCreate only wires the title bar, listeners and adapter. The data comes
 * from loadGroupDevices, which onResume calls, so the list is fetched again each time the screen
 * returns to the foreground. The response is handed to DeviceGroupMeshEditObserver.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.DelDevicceGroupAdapter
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceGroupMeshEditBinding

class DeviceGroupMeshEditActivity : BaseBindingActivity<ActivityDeviceGroupMeshEditBinding>(ActivityDeviceGroupMeshEditBinding::inflate) {

    companion object {

    }

    var mViewEmpty: View? = null
    val delAdapter = DelDevicceGroupAdapter()
    var deviceBean: DeviceBean? = null
    val deviceList = ArrayList<DeviceBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.device_mesh_manage, null)
        // The title-bar "add" action and the delete button share MeshEditClickListener, told apart
        // by code 0 here and 1 below.
        TitleBarUtils.setRightTextRes(this, R.string.add, MeshEditClickListener(this, 0))
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // Separate GroupMeshEditListener instances handle both pull-to-refresh and item clicks.
        binding.srl.setOnRefreshListener(GroupMeshEditListener(this))
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(12f),
                DensityUtils.dp2px(12f),
                true, true
            )
        )
        binding.rv.adapter = delAdapter
        delAdapter.setOnItemClickListener(GroupMeshEditListener(this))
        binding.btMeshDel.setOnClickListener(MeshEditClickListener(this, 1))
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
    }
    override fun onResume() {
        super.onResume()
        loadGroupDevices()
    }

    /**
     * Builds the same signed request as the add screen, with the user id and this group's id, and
     * subscribes the edit observer to the result.
     */
    fun loadGroupDevices() {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication, signedParams, "userid")
        signedParams.putParam("group_deviceid", deviceBean?.id)
        iotApiService.getDevGroupDevice(signedParams.buildSignedParams()).autoDispose(this).subscribe(
            DeviceGroupMeshEditObserver(this)
        )

    }
}
