/*
 * Builds a spotlight light group: onCreate lists cached type "2B" and "2D" lights that are not yet
 * in a group as host candidates and, when a host bean arrives in the intent, shows the mesh
 * controls and fetches that host's group devices. Mesh replies come in on the "DeviceMesh2B" and
 * "DeviceMesh2D" LiveEventBus channels through MeshProtocolObserver. startCountdown sends the host
 * a query on each timer tick, up to 180 times, while deviceMap fills with the answering slaves,
 * and addLightGroup sends the host and those slaves to the server. onStop disposes the polling
 * subscription.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import eventbus.LiveEventBus
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import timer.Timers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.AddMeshAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceSpotLightMeshBinding

@StabilityInferred(parameters = 0)
class DeviceSpotLightMeshActivity : BaseBindingActivity<ActivityDeviceSpotLightMeshBinding>(ActivityDeviceSpotLightMeshBinding::inflate) {

    // region -- Device state --
    var device: DeviceBean? = null
    /**
     * True only when a DeviceBean came in the intent; nothing here sets it back to false.
     */
    var hasBoundDevice = false
    // endregion

    // region -- Countdown & subscription --
    @Volatile
    var subscription: Disposable? = null
    @Volatile
    var countdownSeconds = 0
    // endregion

    // region -- Adapters & collections --
    val deviceAdapter = AddMeshAdapter()
    /**
     * subAdapter gets its own empty view and click index 1, so its item taps are told apart from
     * deviceAdapter's.
     */
    val subAdapter = AddMeshAdapter()
    var emptyView: View? = null
    var emptyViewAlt: View? = null
    var devices: ArrayList<DeviceBean> = ArrayList()
    val deviceList = ArrayList<DeviceBean>()
    var cachedList: ArrayList<DeviceBean> = ArrayList()
    /** The slaves answering the mesh, by MAC, with the last status they reported. */
    val deviceMap = HashMap<String, String>()
    // endregion

    // region -- Setters --
    fun setMViewEmpty(view: View?) {
        emptyView = view
    }

    fun setMViewEmpty2(view: View?) {
        emptyViewAlt = view
    }
    // endregion

    // region -- API call --
    fun fetchMeshDevices() {
        // Signs the user id and the host's MAC and passes the response to SpotLightMeshObserver;
        // onCreate calls this only when device is set.
        val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val builder = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, builder, "userid")
        builder.putParam("macaddress", device?.macaddress)
        AppLinkUtils.autoDisposeSingle(
            apiService.getLightGroupDevicesWithToken(builder.buildSignedParams()),
            this
        ).subscribe(SpotLightMeshObserver(this))
    }

    /**
     * Registers the light group once the host reports the mesh complete: the host and the slaves
     * that answered it (deviceMap's MACs). DeviceSpotLightMeshObserver finishes the screen.
     */
    fun addLightGroup() {
        val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val builder = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, builder, "userid")
        builder.putParam("macaddress", device?.macaddress)
        // An empty deviceMap sends an empty string; two slaves "A1" and "B2" become "A1,B2" or
        // "B2,A1", since HashMap order is unspecified.
        builder.putParam("sub_macaddress", deviceMap.keys.joinToString(","))
        AppLinkUtils.autoDisposeSingle(
            apiService.addLightGroup(builder.buildSignedParams(), BaseApplication.requestTag),
            this
        ).subscribe(DeviceSpotLightMeshObserver(this))
    }
    // endregion

    // region -- Command sending --
    fun sendCommand(command: String) {
        // Does nothing when no host bean was passed in.
        val current = device ?: return
        SocketManager.sendSubDeviceCommand(
            current.macaddress, current.zj_type, current.type, current.subnum, current.id, command
        )
    }
    // endregion

    // region -- Countdown --
    fun startCountdown(payload: String) {
        // Each call restarts the budget at 180 polls.
        countdownSeconds = 180
        setLoading(true)
        // The query command reuses the payload with its first four characters replaced by "2002".
        val query = payload.replaceRange(0, 4, "2002")
        // Once countdownSeconds reaches 0, further ticks send nothing; the router with index 6
        // does nothing with its argument.
        subscription = AppLinkUtils.autoDisposeBitmap(
            Timers.timer(1L).schedule(),
            this
        ).subscribe(
            ActivityCallbackRouter(
                { _: Any? ->
                    if (countdownSeconds > 0) {
                        countdownSeconds--
                        sendCommand(query)
                    }
                },
                5
            ),
            ActivityCallbackRouter(
                { _: Any? ->
                },
                6
            )
        )
    }
    // endregion

    // region -- Lifecycle --
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or one that is not a DeviceBean leaves device null, so the screen only
        // lists candidates and makes no request.
        val serial = intent.getSerializableExtra("DEVICE_BEAN")
        device = serial as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, "设备组网", null)

        binding.rv.layoutManager = GridLayoutManager(this, 2)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(12.0f), DensityUtils.dp2px(12.0f), true, true
            )
        )
        binding.rv.adapter = deviceAdapter
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)
        emptyViewAlt = LayoutInflater.from(this).inflate(R.layout.empty_device_new, null)

        // Keeps types "2B" and "2D" whose is_light_group is not "1", e.g. a "2D" already in a
        // group is left out; LinkedHashMap keeps the entries in the order they were read.
        val allDevices = DeviceCache.getInstance().devicesById
        val filtered = LinkedHashMap<String, DeviceBean>()
        for (entry in allDevices.entries) {
            if ((entry.value.type == "2B" || entry.value.type == "2D") && entry.value.is_light_group != "1") {
                filtered[entry.key] = entry.value
            }
        }
        devices = ArrayList(filtered.values)
        // The new list holds the same bean objects as the cache, so setting dev_state to "00" also
        // changes the cached beans.
        for (bean in devices) {
            bean.dev_state = "00"
        }
        @Suppress("UNCHECKED_CAST")
        deviceAdapter.setNewData(devices as MutableList<Any>)
        deviceAdapter.setOnItemClickListener(SpotLightMeshItemClickListener(this, 0))

        // With no candidates the master row is hidden and deviceAdapter shows emptyView instead.
        if (devices.isEmpty()) {
            binding.llMaster.visibility = View.GONE
        }
        deviceAdapter.setEmptyView(emptyView)

        val current = device
        if (current != null) {
            hasBoundDevice = true
            // The title comes from the cached bean with the same MAC; if none is found the text
            // becomes null.
            val name = DeviceCache.getInstance().findDeviceByMac(current.macaddress)
            binding.tvMaster.text = name?.title
            binding.btMesh.visibility = View.VISIBLE
            binding.llSub.visibility = View.VISIBLE
            fetchMeshDevices()
        }

        subAdapter.hideGone = true
        subAdapter.setOnItemClickListener(SpotLightMeshItemClickListener(this, 1))
        subAdapter.setEmptyView(emptyViewAlt)

        // Index 0 (master row) and 1 (mesh button) choose the action inside
        // SpotLightMeshClickListener.
        binding.llMaster.setOnClickListener(SpotLightMeshClickListener(this, 0))
        binding.btMesh.setOnClickListener(SpotLightMeshClickListener(this, 1))

        // Each host type replies on its own channel, and index 0 or 1 tells MeshProtocolObserver
        // which channel delivered the frame.
        LiveEventBus.Holder.INSTANCE.get("DeviceMesh2B").observe(this, MeshProtocolObserver(this, 0))
        LiveEventBus.Holder.INSTANCE.get("DeviceMesh2D").observe(this, MeshProtocolObserver(this, 1))
    }

    /**
     * Polling stops each time the screen stops, and only a new startCountdown call starts it
     * again.
     */
    override fun onStop() {
        subscription?.dispose()
        subscription = null
        super.onStop()
    }
    // endregion

    companion object {
    }
}
