/*
 * Lets the user pick one device for a local scene control from tabbed pages, one page for all
 * devices and one per room. Device and room lists come from intent extras, and devices whose type
 * maps to NotSupportLocalDingTong are dropped. A ViewPager shows LocalSceneDevicesCondFragment
 * pages, and the SearchView pushes its query into every page. When a page reports a condition
 * added or changed, the device is posted on the "LocalSceneControl" LiveEventBus channel and the
 * activity closes.
 */
package app.iot.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.utils.KeyboardUtils
import eventbus.LiveEventBus
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LocalSceneDeviceSelectedCondAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.NotSupportLocalDingTong
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityLocalSceneControlBinding
import iot.fragment.LocalSceneConditionCallback
import iot.fragment.LocalSceneDevicesCondFragment

class LocalSceneControlActivity : BaseBindingActivity<ActivityLocalSceneControlBinding>(ActivityLocalSceneControlBinding::inflate),
    LocalSceneConditionCallback {
    companion object {
        const val DEVICE_LIST = "DeviceList"
        const val ROOM_LIST = "RoomList"
    }
    /**
     * Stays null when the extra is missing or is not an ArrayList; otherwise it holds a filtered
     * copy, not the list from the intent.
     */
    private var localDevices: ArrayList<DeviceBean>? = null
    private var rooms: ArrayList<RoomBean>? = null

    /**
     * Set by onPageSelected and read by the search listener to pick which page to resume.
     */
    private var currentPage = 0
    /**
     * fragments and pageTitles are parallel: title i labels fragment i. The "all devices" title
     * goes in first, so it pairs with the first fragment added below.
     */
    private val fragments = arrayListOf<Fragment>()
    private val pageTitles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // filterTo builds a new ArrayList that keeps a device only when DeviceFactory's object for
        // its type is not a NotSupportLocalDingTong.
        localDevices = (intent.getSerializableExtra(DEVICE_LIST) as? ArrayList<DeviceBean>)
            ?.filterTo(ArrayList()) { DeviceFactory.getDevice(it.type) !is NotSupportLocalDingTong }
        rooms = (intent.getSerializableExtra(ROOM_LIST) as? ArrayList<RoomBean>)

        TitleBarUtils.setDefaultBackListener(this)
        val title = getString(R.string.select_scene_control_device)
        TitleBarUtils.setSubTitle(this, title, null)

        val allText = getString(R.string.scene_all_device)
        pageTitles.add(allText)
        binding.lsVp.apply {
            // The adapter reads fragments on each call, so pages added later in onCreate show up
            // after notifyDataSetChanged. Only the visible page is moved to the resumed state.
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment = fragments[position]

                override fun getPageTitle(position: Int): CharSequence? {
                    return pageTitles[position]
                }
            }
            // The tabs take their labels from getPageTitle, which means from pageTitles.
            binding.lsTb.setupWithViewPager(binding.lsVp)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })
        }

        binding.lsSv.apply {
            findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(Color.WHITE)
            findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(Color.WHITE)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextChange(newText: String?): Boolean {
                    // With no pages there is nothing to filter, so the change is reported as not
                    // handled.
                    if (fragments.isEmpty() || currentPage > fragments.size) {
                        return false
                    }
                    for (fragment in fragments) {
                        if (fragment is LocalSceneDevicesCondFragment) {
                            // Every page gets the SearchView's current query, not only the visible
                            // one, so switching tabs keeps the same filter.
                            fragment.filterText = this@apply.query.toString()
                        }
                    }
                    // The visible page's onResume is called directly so it runs again with the new
                    // filterText, since no lifecycle change would trigger it.
                    fragments[currentPage].onResume()
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting only hides the keyboard, because filtering already happened as
                    // the text changed.
                    KeyboardUtils.hideKeyboard(this@LocalSceneControlActivity)
                    return true
                }
            })
        }
        // 初始化页面
        localDevices?.apply {
            // The first page gets every supported device, and it is only added when the device
            // extra was present.
            fragments.add(LocalSceneDevicesCondFragment.newInstance("", this))
        }
        rooms?.apply {
            // roomTitles takes only rooms with both an id and a title, while roomDevices gets a
            // bucket for every room with an id. mutableMapOf keeps insertion order, so room tabs
            // follow the order of the room list.
            val roomTitles = mutableMapOf<String, String>()
            val roomDevices = mutableMapOf<String, ArrayList<DeviceBean>>()
            for (room in this) {
                val roomId = room.id
                val roomTitle = room.title
                if (roomId != null && roomTitle != null) {
                    roomTitles[roomId] = roomTitle
                }
                room.id?.apply {
                    roomDevices[this] = arrayListOf()
                }
            }
            localDevices?.forEach {
                // A device goes into the bucket whose room id equals its groupid, and unmatched
                // devices appear only on the all page. Example: rooms "1" and "2" with devices in
                // groups "1", "1" and "3" give room "1" two devices, room "2" none, and the "3"
                // device stays only in the all page.
                roomDevices[it.groupid]?.add(it)
            }
            for (room in roomTitles) {
                val devicesPerPage = roomDevices[room.key]
                // Rooms without devices get neither a page nor a title, which keeps the two lists
                // aligned.
                if (devicesPerPage?.isNotEmpty() == true) {
                    fragments.add(LocalSceneDevicesCondFragment.newInstance("", devicesPerPage))
                    pageTitles.add(room.value)
                }
            }
        }
        binding.lsVp.adapter?.notifyDataSetChanged()
    }

    /**
     * Picking a device alone does not close the screen; only an added or changed condition does.
     */
    override fun onDeviceSelected(selectedDevice: DeviceBean) {
    }

    override fun onConditionAdded(conditionDevice: DeviceBean, condition: String?, mAdapter: LocalSceneDeviceSelectedCondAdapter) {
        // The condition text and adapter are ignored; listeners on this channel receive only the
        // device.
        LiveEventBus.Holder.instance.channel("LocalSceneControl").post(conditionDevice)
        finish()
    }

    override fun onConditionChanged(conditionDevice: DeviceBean, condition: String?, mAdapter: LocalSceneDeviceSelectedCondAdapter) {
        LiveEventBus.Holder.instance.channel("LocalSceneControl").post(conditionDevice)
        finish()
    }
}
