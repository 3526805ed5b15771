/*
 * Shows an infrared remote-control screen for the device item passed in the launching Intent, and
 * turns button taps into remote-control requests. onCreate reads the item and room id, sets up the
 * title bar, subscribes three event-bus observers, then builds the pager tabs and key layout from
 * the item's category_id and attaches the key listeners. sendKey, the IrControlCallback entry
 * point, vibrates, builds signed parameters from irBean plus the key code and sends them through
 * IotApiService, with the reply handled by IrControlTVSubscriber. Every request field is read from
 * irBean, so it must be set in onCreate before any key is sent.
 */
package app.iot.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import eventbus.LiveEventBus
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.HWItemBean
import zhy.iot.databinding.ActivityIrControlTvBinding
import iot.fragment.IrControlCallback
import iot.fragment.IrTabMenuFragment
import iot.fragment.IrTabNumberFragment

class IrControlTVActivity : BaseBindingActivity<ActivityIrControlTvBinding>({ ActivityIrControlTvBinding.inflate(it) }), IrControlCallback {
    // Null when the "IrBean" extra is missing or is not an HWItemBean; @JvmField exposes it as a
    // plain public field to Java callers.
    @JvmField var irBean: HWItemBean? = null
    var roomId: String? = null
    // Backs the pager adapter: its size is the tab count and its order is the tab order. It is
    // filled only in onCreate.
    val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null instead of throwing, and the ?. calls below then give a screen
        // with no title and no tabs.
        irBean = intent.getSerializableExtra("IrBean") as? HWItemBean
        roomId = intent.getStringExtra("ROOM_ID")

        TitleBarUtils.setDefaultBackListener(this)
        irBean?.title?.let { TitleBarUtils.setTitle(this, it, null) }
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, IrControlClickListener(this, 0))

        val liveEventBus = LiveEventBus.Holder.bus
        // The InfraredControl channel is looked up per device MAC address, and each of the three
        // channels gets its own IrControlTVObserver instance with a distinct index.
        CameraV2Helpers.busChannel("InfraredControl", irBean?.macaddress, liveEventBus).observeEvent(this, IrControlTVObserver(this, 0))
        // With LiveEventBus, a sticky observer also receives the last value posted before it
        // subscribed, so this channel sees an online/offline state posted before the screen
        // opened.
        liveEventBus.channel<String>("OnOffLine").observeStickyEvent(this, IrControlTVObserver(this, 1))
        liveEventBus.channel<String>("InfraredName").observeEvent(this, IrControlTVObserver(this, 2))

        // Tabs setup based on category
        when (irBean?.category_id) {
            "2", "3", "11" -> {
                // Categories 2, 3 and 11 get two tabs: the number pad at index 0 and the menu at
                // index 1. A null or unlisted category sets no adapter at all.
                val fragmentNumber = IrTabNumberFragment()
                fragmentNumber.arguments = Bundle().apply {
                    // The number fragment gets its own tabType, while the menu fragment below gets
                    // the category id.
                    putString("param1", fragmentNumber.tabType)
                    putString("param2", fragmentNumber.tabExtra)
                }
                fragments.add(fragmentNumber)
                val fragmentMenu = IrTabMenuFragment()
                fragmentMenu.arguments = Bundle().apply {
                    putString("param1", irBean?.category_id)
                    putString("param2", fragmentMenu.tabExtra)
                }
                fragments.add(fragmentMenu)

                // With this behavior, only the visible page reaches RESUMED; the other page is
                // held at STARTED.
                binding.irVp.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount(): Int = fragments.size
                    override fun getItem(position: Int): Fragment = fragments[position]
                }
                // setupWithViewPager rebuilds the tabs from the adapter, and getPageTitle is not
                // overridden, so the tab texts have to be set after this call.
                binding.irTab.setupWithViewPager(binding.irVp)
                binding.irTab.getTabAt(0)?.text = getString(R.string.ir_tab_number)
                binding.irTab.getTabAt(1)?.text = getString(R.string.ir_tab_menu)
                // Opens on the menu tab (index 1) rather than the number pad.
                binding.irVp.currentItem = 1
            }
            "4", "5", "6", "8", "9" -> {
                // Categories 4, 5, 6, 8 and 9 get a single menu tab at index 0.
                val fragmentMenu = IrTabMenuFragment()
                fragmentMenu.arguments = Bundle().apply {
                    putString("param1", irBean?.category_id)
                    putString("param2", fragmentMenu.tabExtra)
                }
                fragments.add(fragmentMenu)

                binding.irVp.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getCount(): Int = fragments.size
                    override fun getItem(position: Int): Fragment = fragments[position]
                }
                binding.irTab.setupWithViewPager(binding.irVp)
                binding.irTab.getTabAt(0)?.text = getString(R.string.ir_tab_menu)

                // For category 4 the power button is hidden and the voice button shows the power
                // icon; its click listener is still the one with index 3.
                if (irBean?.category_id == "4") {
                    binding.ivBg2.visibility = android.view.View.INVISIBLE
                    binding.ivPower.visibility = android.view.View.GONE
                    binding.ivVoice.setImageResource(R.drawable.ir_power)
                }
                // Category 8 also relabels the channel pair as zoom with bigger/smaller icons, but
                // keeps the channel listeners with indices 1 and 2.
                if (irBean?.category_id == "8") {
                    binding.ivBg2.visibility = android.view.View.INVISIBLE
                    binding.ivPower.visibility = android.view.View.GONE
                    binding.ivVoice.setImageResource(R.drawable.ir_power)
                    binding.tvChannel.text = getString(R.string.zoom)
                    binding.ivChannelUp.setImageResource(R.drawable.ir_mode_bigger)
                    binding.ivChannelDown.setImageResource(R.drawable.ir_mode_smaller)
                }
                if (irBean?.category_id == "6") {
                    binding.ivVoice.setImageResource(R.drawable.ir_dvd_mode_push)
                }
            }
        }

        // Listeners are attached for every category, including ivPower when it is GONE, which then
        // cannot receive taps.
        binding.ivVoice.setOnClickListener(IrControlClickListener(this, 3))
        binding.ivPower.setOnClickListener(IrControlClickListener(this, 4))
        binding.ivMenu.setOnClickListener(IrControlClickListener(this, 5))
        binding.ivVoiceUp.setOnClickListener(IrControlClickListener(this, 6))
        binding.ivVoiceDown.setOnClickListener(IrControlClickListener(this, 7))
        binding.ivChannelUp.setOnClickListener(IrControlClickListener(this, 1))
        binding.ivChannelDown.setOnClickListener(IrControlClickListener(this, 2))
    }

    // Vibrates first, so the tap gets feedback before the network request. A new IotApiService is
    // created from the shared Retrofit instance on every call.
    override fun sendKey(keyCode: String) {
        VibrateUtils.vibrate(this)
        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams().apply {
            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
            putParam("remote_id", irBean?.id)
            putParam("macaddress", irBean?.macaddress)
            putParam("irext_remote_id", irBean?.irext_remote_id)
            putParam("category_id", irBean?.category_id)
            putParam("sub_cate", irBean?.sub_cate)
        }
        // remote_map and key_code are joined with the signed parameters into the single map the
        // request takes.
        val map = CameraV2Helpers.buildMap(params, "remote_map", irBean?.remote_map, "key_code", keyCode)
        AppLinkUtils.autoDisposeSingle(api.remoteControlWithToken(map), this).subscribe(IrControlTVSubscriber(this))
    }

    companion object {
        /**
         * Exposes the companion object to Java as a static field named companion.
         */
        @JvmField val companion: Companion = this
    }
}
