/*
 * Builds a device selection screen for an authorization code, with one ViewPager2 page per room
 * that has cached devices. onCreate reads the AuthCodeBean from the intent, wires the title bar
 * and the select control, and creates the tab mediator, which loadData attaches once the pages
 * exist. loadData groups devices by room, marks the devices already listed in the code as
 * selected, creates one DeviceSelectFragment per remaining room and installs a pager adapter over
 * them. onDestroy clears the fragments and detaches the mediator.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AuthCodeBean
import zhy.iot.bean.DeviceSelectBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityThirdPartyCodeAddDeviceBinding
import iot.fragment.DeviceSelectFragment

class ThirdPartyCodeAddDeviceActivity : BaseBindingActivity<ActivityThirdPartyCodeAddDeviceBinding>(
    ActivityThirdPartyCodeAddDeviceBinding::inflate
) {

    /**
     * Null when the intent has no AuthCodeBean extra or the extra is of another type; loadData
     * then marks nothing as selected.
     */
    var authCode: AuthCodeBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authCode = intent.getSerializableExtra("AuthCodeBean") as? AuthCodeBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.add_device, null)
        TitleBarUtils.setRightTextRes(this, R.string.submit,ThirdPartyCodeAddDeviceClickListener(this, 0))
        // Created here but not attached, because attaching needs the pager adapter that loadData
        // sets later.
        tabLayoutMediator = TabLayoutMediator(binding.tl, binding.vp2, DispatchListener(this,1))
        binding.tvSel.setOnClickListener(ThirdPartyCodeAddDeviceClickListener(this,1))
        loadData()
    }

    /**
     * Page fragments in tab order; after loadData, index i here matches rooms[i].
     */
    val fragments = ArrayList<Fragment>()

    val rooms = ArrayList<RoomBean>()

    /**
     * Every cached device is wrapped exactly once across all rooms, and the same objects sit in
     * the per-room lists handed to the pages.
     */
    val deviceSelects = ArrayList<DeviceSelectBean>()

    var tabLayoutMediator:TabLayoutMediator? = null

    private fun loadData(){
        DeviceCache.getInstance().rooms.forEach {
            rooms.add(it)
        }
        val devices = DeviceCache.getInstance().getAllDevices()
        // With no devices the select control is hidden, the right text is blanked and the method
        // stops. No adapter is set, and the mediator is never attached.
        if (devices.isEmpty()){
            binding.tvSel.visibility = View.GONE
            TitleBarUtils.setRightText(this,"",CheckedTextToggleListener(3))
            return
        }else{
            binding.tvSel.visibility = View.VISIBLE
        }
        //存入Map，准备转换为List<Fragment>
        val deviceMap:HashMap<String,ArrayList<DeviceSelectBean>> = HashMap()
        devices.forEach {
            if (deviceMap[it.groupid] == null){
                // A device with an empty groupid adds a default room at the front the first time
                // that group is seen, so the default room becomes the first tab.
                if (it.groupid==""){
                    rooms.add(0,RoomBean(id = "", title = getString(R.string.default_room)))
                }
                deviceMap[it.groupid!!] = ArrayList()
            }
            val deviceSelectBean = DeviceSelectBean(it)
            deviceMap[it.groupid]?.add(deviceSelectBean)
            deviceSelects.add(deviceSelectBean)
        }
        //查看哪些设备已经选定了
        authCode?.deviceids?.split(",")?.forEach { deviceId ->
            deviceSelects.forEach { deviceSelect ->
                if (deviceSelect.deviceBean?.id == deviceId){
                    deviceSelect.selectState = "01"
                }
            }
        }
        // Pages follow room order. A room with no devices gets no page and leaves the rooms, whose
        // titles name the tabs by position. Devices whose groupid matches no room also get no page
        // but stay in deviceSelects.
        rooms.retainAll { deviceMap[it.id] != null }
        rooms.forEach {room ->
            val deviceList = deviceMap[room.id]?:return@forEach
            val fragment = DeviceSelectFragment()
            val bundle = Bundle()
            bundle.putSerializable("param1", deviceList)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // The adapter returns the prebuilt fragment instances by position instead of creating new
        // ones.
        binding.vp2.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // One more than the page count keeps every page loaded; with 3 rooms the limit is 4.
        binding.vp2.offscreenPageLimit = fragments.size + 1
        // Detaching first lets attach run again on repeat calls. Attach must follow the adapter
        // assignment, since TabLayoutMediator needs the pager to have an adapter.
        tabLayoutMediator?.detach()
        tabLayoutMediator?.attach()
    }

    /**
     * Clears the fragment list and detaches the mediator before the base class tears the activity
     * down.
     */
    override fun onDestroy() {
        fragments.clear()
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    companion object

}
