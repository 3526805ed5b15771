/*
 * Lists the indoor units behind one VRV controller in a two-column, pull-to-refresh grid. loadData
 * sends two signed requests, one for device detail and one for the device list, each bound to this
 * activity's lifecycle. updateVrvSlots turns a 16-hex-digit mask into unit entries held in a
 * 64-slot table. It subscribes each unit to its own event-bus key through the shared
 * statusObservers map, then hands the list to the adapter. Slots, once filled, stay filled for the
 * life of the activity.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.activity.OnUiResultObserver
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.toHexByteUpper
import zhy.iot.adapter.VrvSelectAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.VrvBean
import zhy.iot.databinding.ActivityDeviceVrvListBinding

class DeviceVrvListActivity :
    BaseBindingActivity<ActivityDeviceVrvListBinding>(ActivityDeviceVrvListBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing or not a DeviceBean, this stays null, and the event keys below
        // then contain the text "null".
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean

        TitleBarUtils.setDefaultBackListener(this)
        deviceBean?.title?.let {
            TitleBarUtils.setTitle(this, it, null)
        }
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, com.google.android.material.datepicker.TargetClickListener(this, 26))

        binding.c.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        // A pull reruns both requests, and updateVrvSlots clears the spinner.
        binding.c.setOnRefreshListener {
            loadData()
        }
        binding.b.layoutManager = GridLayoutManager(this, 2)
        binding.b.addItemDecoration(
            RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(12f), DensityUtils.dp2px(12f),
                true, true
            )
        )
        binding.b.adapter = adapter
        adapter.onItemClickListener = DeviceVrvListListener(this)

        setLoading(true)

        // Sticky observation delivers the last value posted on a key as soon as the subscription
        // is made.
        LiveEventBusCore.get().with("MacDevState" + deviceBean?.macaddress + deviceBean?.type, Any::class.java)
            .observeSticky(this, ProtocolDeviceObserver(this, 0))
        LiveEventBusCore.get().with("OnOffLine", Any::class.java).observeSticky(this, ProtocolDeviceObserver(this, 1))

        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_device_vrv, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so returning to the screen reloads the units.
        loadData()
    }

    fun loadData() {
        // Clicks on the grid are switched off while a load is in flight.
        binding.b.isClickable = false

        RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
            .getDeviceDetail(SignedParams().apply {
                CameraV2Helpers.putUserId(BaseApplication, this, "userid")
                putParam("deviceid", deviceBean?.id)
            }.buildSignedParams()).autoDisposeSingle(this)
            .subscribe(OnUiResultObserver(this, 22))

        RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
            .getDeviceList(SignedParams().apply {
                putParam("userid", BaseApplication.getUserId())
                putParam("req_type", "4")
                putParam("macaddress", deviceBean?.macaddress)
            }.buildSignedParams()).autoDisposeSingle(this)
            .subscribe(DeviceVrvListObserver(this))
    }

    val adapter: VrvSelectAdapter = VrvSelectAdapter()

    var statusText: String? = null

    @JvmField var deviceBean: DeviceBean? = null

    var mViewEmpty: View? = null

    @JvmField var vrvList: ArrayList<VrvBean> = arrayListOf()

    /**
     * Slot i stands for bit i of the mask and unit number i + 1. Shown code only fills slots and
     * never clears them, so a unit whose bit later turns off stays listed.
     */
    val vrvSlots = arrayOfNulls<VrvBean>(64)

    /**
     * Keyed by the same string as the event-bus subscription, so each key has one current
     * observer.
     */
    private val statusObservers = HashMap<String, DeviceStatusObserver>()

    fun updateVrvSlots(s: String?) {
        // A null value or any length other than 16 ends loading and leaves the list and slots
        // unchanged.
        if (s == null || s.length != 16) {
            setLoading(false)
            return
        }
        // Expand the 16-digit hex mask into 64 bits, lowest bit first, one slot per bit
        var binary = ""
        for (ch in s) {
            binary += when (ch) {
                '0' -> "0000"
                '1' -> "0001"
                '2' -> "0010"
                '3' -> "0011"
                '4' -> "0100"
                '5' -> "0101"
                '6' -> "0110"
                '7' -> "0111"
                '8' -> "1000"
                '9' -> "1001"
                'a', 'A' -> "1010"
                'b', 'B' -> "1011"
                'c', 'C' -> "1100"
                'd', 'D' -> "1101"
                'e', 'E' -> "1110"
                'f', 'F' -> "1111"
                else -> "0000"
            }
        }
        // Reversing puts the last hex digit's lowest bit at index 0. For example, a mask ending in
        // '5' gives "0101", reversed "1010", which fills slots 0 and 2, or units 1 and 3.
        // Characters that are not hex count as "0000".
        binary = binary.reversed()
        for (i in binary.indices) {
            if (binary[i] == '1' && vrvSlots[i] == null) {
                // Each unit copies the controller's MAC and zj_type and is marked online with
                // fenlunum "01". Those fields, together with type and subnum, form its event key.
                val subdeviceBean = DeviceBean()
                subdeviceBean.macaddress = deviceBean?.macaddress
                subdeviceBean.zj_type = deviceBean?.zj_type
                subdeviceBean.type = "5A"
                subdeviceBean.online = "1"
                subdeviceBean.subnum = toHexByteUpper(i + 1)
                subdeviceBean.fenlunum = "01"
                vrvSlots[i] = VrvBean(getString(R.string.vrv_count_x, i + 1), i + 1, subdeviceBean, false)
            }
        }

        // Rebuilt in slot order, so units are always listed by ascending number.
        vrvList = vrvSlots.filterNotNull().let(::ArrayList)

        vrvList.forEach {
            if (it.deviceBean == null) {
                return@forEach
            }
            val key = "SubDevState${it.deviceBean?.macaddress}${it.deviceBean?.type}${it.deviceBean?.subnum}${it.deviceBean?.fenlunum}"
            // One subscription a key, which hands each event to the observer of the unit listed now.
            if (statusObservers.put(key, DeviceStatusObserver(it, this, it.deviceBean!!)) != null) {
                return@forEach
            }
            // Only a key's first appearance subscribes. The lambda looks up the map at delivery
            // time, so a later put replaces the observer without adding a second subscription.
            LiveEventBusCore.get().with(key, Any::class.java)
                .observeSticky(this) { value -> statusObservers[key]?.onChanged(value) }
        }

        adapter.setNewData(vrvList)
        adapter.notifyDataSetChanged()

        // Loading ends only after the adapter holds the new list.
        setLoading(false)
    }

    companion object {
        /**
         * Passes the bean under the "DEVICE_BEAN" key that onCreate reads back.
         */
        fun start(context: Context, deviceBean: DeviceBean) {
            CameraV2Helpers.startActivityWithBean(context, DeviceVrvListActivity::class.java, "DEVICE_BEAN", deviceBean)
        }
    }
}
