/*
 * Shows one device, passed in under "DEVICE_BEAN", as a two-page pager. The first page lists
 * sub-devices and its tab carries the device's title; the second page shows local scenes. Both
 * pages get the same device in their arguments. After the pages are built, onCreate requests the
 * device list for the device's MAC address. reportDevice repeats that request and also sends the
 * device's MAC, type and id through SocketManager, while network replies are handled by
 * LocalMacDeviceObserver.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.datepicker.TargetClickListener
import com.socks.library.KLog
import ipcamera.util.CameraV2Helpers
import iot.fragment.DeviceMarker
import iot.fragment.MacLocalSceneFragment
import iot.fragment.MacSubDeviceFragment
import iot.fragment.SceneCallbackMarkerD
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceLocalMacBinding

class DeviceLocalMacActivity : BaseBindingActivity<ActivityDeviceLocalMacBinding>(ActivityDeviceLocalMacBinding::inflate), DeviceMarker, SceneCallbackMarkerD {
    var device: DeviceBean? = null
    var params: ArrayList<DeviceBean>? = null
    var items: ArrayList<Any>? = null
    var subDeviceFragment: MacSubDeviceFragment? = null
    var localSceneFragment: MacLocalSceneFragment? = null
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? leaves device null when the extra is missing or of another type; every later use
        // goes through ?., so the screen still opens, with an empty tab title and null request
        // values.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        subDeviceFragment = MacSubDeviceFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", this@DeviceLocalMacActivity.device)
                putSerializable("param2", params)
            }
        }
        localSceneFragment = MacLocalSceneFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", this@DeviceLocalMacActivity.device)
                putSerializable("param2", params)
            }
        }

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, TargetClickListener(this, 21))

        // The order of adds sets the page order: index 0 is sub-devices and index 1 is local
        // scenes, matching the tab titles set below.
        subDeviceFragment?.let { fragments.add(it) }
        localSceneFragment?.let { fragments.add(it) }
        with(binding) {
            vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return fragments.size
                }
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
            // With only two pages, a limit of 4 keeps both fragments attached, so the page off
            // screen is not recreated on each swipe.
            vp.offscreenPageLimit = 4
            // setupWithViewPager builds the tabs from the adapter, so the getTabAt calls below
            // must come after it or they return null and set no text.
            addTab.setupWithViewPager(vp) //不要忘记这一行

            addTab.getTabAt(0)?.text = device?.title
            addTab.getTabAt(1)?.text = this@DeviceLocalMacActivity.getString(R.string.local_scene)

        }
        fetchDevice(device?.id)
    }

    /**
     * The tag argument is only logged; the request is keyed by the current device's macaddress,
     * with req_type "4" and the session user id, and the reply goes to LocalMacDeviceObserver,
     * with the subscription bound to this activity by autoDisposeSingle.
     */
    fun fetchDevice(tag: String?) {
        KLog.e("IotApp", "tag  $tag")
        NetClient.getInstance()
            .retrofit
            .create(IotApiService::class.java)
            .getDeviceList(SignedParams().also { params ->
                ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "req_type", "4")
                params.putParam("macaddress", device?.macaddress)
            }.buildSignedParams()).autoDisposeSingle(this)
            .subscribe(LocalMacDeviceObserver(this))

    }

    fun reportDevice() {
        // The refetch and the socket report start one after the other, and the socket call does
        // not wait for the fresh device data.
        fetchDevice(device?.id) // 重新获取设备信息
        SocketManager.sendDeviceInfo(
            device?.macaddress,
            device?.type,
            device?.id
        )
    }
    companion object Launcher{
        fun start(context: Context, bean: DeviceBean){
            CameraV2Helpers.startActivityWithBean(context, DeviceLocalMacActivity::class.java, "DEVICE_BEAN", bean)
        }

    }
}
