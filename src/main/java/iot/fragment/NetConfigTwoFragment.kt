/*
 * Builds a paged set of device-setup tips chosen by a device type string, and wires the buttons
 * that move network configuration forward. newInstance packs a numeric mode and the type into the
 * arguments. initView reads them back and builds the tip fragments, falling back to the host
 * activity's guide list or the device's own image. It hands the tips to a FragmentStateAdapter
 * whose page changes update e's text and b's index. The host must implement ListRefreshCallback:
 * it is held from onAttach to onDetach and receives onConfirm and the MacLink dispatch. In mode 5
 * the Wi-Fi settings open instead, and findTargetWifi looks for a device SSID whenever a scan list
 * arrives.
 */
package iot.fragment

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.WifiUtils
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.NetConfigManagerActivity
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceGuideBean
import zhy.iot.databinding.FragmentNetConfigTwoBinding

class NetConfigTwoFragment : BaseBindingFragment<FragmentNetConfigTwoBinding>(
    FragmentNetConfigTwoBinding::inflate
) {
    /**
     * Mode read from the "param1" argument; the value 5 switches the confirm button, the MacLink
     * observer and findTargetWifi to their Wi-Fi-settings behaviour.
     */
    private var param1: Int? = null
    /**
     * Device type from the "param2" argument; it is the key of the when in initView and the id
     * passed to DeviceFactory in the fallback.
     */
    private var param2: String? = null
    /**
     * Host activity as ListRefreshCallback, non-null only between onAttach and onDetach, so every
     * use goes through ?. and is skipped outside that window.
     */
    private var listener: ListRefreshCallback? = null
    /**
     * Built once in initView and never cleared; its order is the page order, and its size drives
     * b's count and the adapter's item count.
     */
    private val tipFragments: ArrayList<DeviceAddTipFragment> = ArrayList()
    /**
     * Replaced by each WifiScanList event; until the first event it is empty, so the second search
     * in findTargetWifi finds nothing.
     */
    internal var scanResults: List<ScanResult> = ArrayList()
    /**
     * Guide entries taken from the host activity; when non-empty they become the pages for any
     * type without a built-in branch.
     */
    private var guideBeans:ArrayList<DeviceGuideBean> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(param1: Int, deviceType: String) =
            NetConfigTwoFragment().apply {
                // The keys "param1" and "param2" must match the ones read in initView, or both
                // fields stay null.
                arguments = Bundle().apply {
                    // Stored with putInt, so a missing key reads back as 0 through getInt rather
                    // than null.
                    putInt("param1", param1)
                    putString("param2", deviceType)
                }
            }
    }

    override fun initView(view: View) {
        // With no arguments both fields stay null: param1 never equals 5 and param2 matches no
        // listed case, so the else branch runs.
        arguments?.let {
            param1 = it.getInt("param1")
            param2 = it.getString("param2")
        }

        // The host is cast to NetConfigManagerActivity, so a host that implements
        // ListRefreshCallback but is another class throws here; a null devices list keeps
        // guideBeans empty.
        listener?.let {
            (it as NetConfigManagerActivity).devices?.let {
                guideBeans = it
            }
        }
        // The first matching branch wins, and each branch appends one to six tips in the order
        // they are shown; for example, "69" yields six pages and "35" yields one.
        when (param2) {
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config), R.drawable.device_infrared_tip)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config2), R.drawable.device_infrared_ap)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config), R.drawable.device_infrared_tip)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config2), R.drawable.device_infrared_ap)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_toilet_lid), R.drawable.device_toilet_lid_tip)
                )
            }
            "57", "" -> {
                // "57" shares this branch and gets the two VRV tips.
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_vrv), R.drawable.device_vrv_tip1)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_vrv2), R.drawable.device_vrv_tip2)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_eye_1), R.drawable.device_lock_eye_tip1)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_eye_2), R.drawable.device_lock_eye_tip2)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_eye_3), R.drawable.device_lock_eye_tip3)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_eye_4), R.drawable.device_lock_eye_tip4)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_eye_5), R.drawable.device_lock_eye_tip5)
                )
            }
            "35" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_switch), R.drawable.device_qingchu_tip)
                )
            }
            "12" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config), R.drawable.device_mini_tip)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config2), R.drawable.device_mini_ap)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_toilet), R.drawable.device_toilet_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lamp), R.drawable.device_lightstrip_cw_rgb_tip)
                )
            }
            "39" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_chazuo), R.drawable.device_chazuo_w_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_gateway_5f), R.drawable.device_gateway_5f_tip1)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_gateway_5f_2), R.drawable.device_gateway_5f_tip2)
                )
            }
            "52", "78", "" -> {
                // "52" and "78" both get the same two-page guide.
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_net_config), R.drawable.device_mini_52_tip1)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_net_config2), R.drawable.device_mini_52_tip2)
                )
            }
            "53" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config), R.drawable.device_mini_tip)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config2), R.drawable.device_mini_ap)
                )
            }
            "54" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config), R.drawable.device_mini_54_tip1)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config2), R.drawable.device_mini_54_tip2)
                )
            }
            "55" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_music), R.drawable.device_music)
                )
            }
            "56" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_camera), R.drawable.device_camera_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_vital_signs_monitor), R.drawable.device_vital_signs_monitor_tip)
                )
            }
            "69" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_a16_1), R.drawable.device_lock_a16_tip1)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_a16_2), R.drawable.device_lock_a16_tip2)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_a16_3), R.drawable.device_lock_a16_tip3)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_a16_4), R.drawable.device_lock_a16_tip4)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_a16_5), R.drawable.device_lock_a16_tip5)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lock_a16_6), R.drawable.device_lock_a16_tip6)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_curtain_wifi), R.drawable.device_curtain_wifi_tip)
                )
            }
            "70" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_air_purifier), R.drawable.device_air_purifier_tip)
                )
            }
            "71" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_clothes_rack), R.drawable.device_clothes_rack_tip)
                )
            }
            "72" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_curtain_wifi), R.drawable.device_curtain_wifi_tip)
                )
            }
            "73" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_air_purifier), R.drawable.device_air_purifier_73_tip)
                )
            }
            "74" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config), R.drawable.device_mini_tip)
                )
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_ap_config2), R.drawable.device_mini_ap)
                )
            }
            "76" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_instructions), R.drawable.device_air_switch_big)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_instructions), R.drawable.device_air_switch_big)
                )
            }
            "80" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_care), R.drawable.device_care_tip)
                )
            }
            "83" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_instructions), R.drawable.device_watch_big)
                )
            }
            "" -> {
                // This tip is created with an empty title, so the text shown for its page is
                // empty.
                tipFragments.add(
                    DeviceAddTipFragment.newInstance("", R.drawable.device_kettle_big)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lamp), R.drawable.device_lamp_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_instructions), R.drawable.device_light_circle)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_chazuo), R.drawable.device_chazuo_mofang_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_switch), R.drawable.device_fuwei_white_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_lamp), R.drawable.device_spotlight_tip)
                )
            }
            "" -> {
                tipFragments.add(
                    DeviceAddTipFragment.newInstance(mContext.getString(R.string.net_config_instructions), R.drawable.device_fan_big)
                )
            }
            else ->{
                // No built-in guide for this type: use the activity's guide list, else the device image
                if(guideBeans.isNotEmpty()) {
                    // One page per guide entry, in list order; a null image becomes an empty
                    // string through orEmpty.
                    for (g in guideBeans)
                        tipFragments.add(
                            DeviceAddTipFragment.newInstance(
                                g.title,
                                param3 = g.img.orEmpty()
                            )
                        )
                }else {
                    // With no guide list, a single page shows the generic instructions text with
                    // the image of the device that DeviceFactory returns for this type.
                    val device = DeviceFactory.getDevice(param2)
                    tipFragments.add(
                        DeviceAddTipFragment.newInstance(
                            mContext.getString(R.string.net_config_instructions),
                            device.img
                        )
                    )
                }
            }
        }

        binding?.b?.run {
            // Radius is 5 dp converted to pixels for the current screen density.
            setRadius(DensityUtils.dpToPx(5f))
            // Called after the when, so the count matches the pages built; six tips give a count
            // of 6.
            setCount(tipFragments.size)
        }

        binding?.f?.run {
            // The adapter uses this fragment as host, so the tip fragments live in its child
            // fragment manager.
            adapter = object : FragmentStateAdapter(this@NetConfigTwoFragment) {
                override fun createFragment(position: Int): Fragment {
                    // Hands out the prebuilt instance at that index instead of creating a new one,
                    // so each page is the fragment made in the when above.
                    return tipFragments[position]
                }

                override fun getItemCount(): Int {
                    return tipFragments.size
                }
            }
            // A limit one above the page count keeps every tip page created next to the current
            // one; with 6 tips the limit is 7.
            offscreenPageLimit = tipFragments.size + 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Shows the selected tip's param1 in e; for example, moving to page 2 of 6
                    // shows the third tip's title.
                    binding?.e?.text = tipFragments[position].param1
                    // Passes the total and the selected position, for example (6, 2), to b.
                    binding?.b?.setCurrentIndex(tipFragments.size, position)
                }
            })
            // The pager's first child gets overscroll turned off only when it is a RecyclerView;
            // otherwise nothing changes.
            val recyclerView = getChildAt(0)
            if (recyclerView is RecyclerView) {
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // Lets the user rerun the search for a device hotspot by hand.
        binding?.d?.setOnClickListener { findTargetWifi() }
        binding?.c?.setOnClickListener {

            // In mode 5 this opens the system Wi-Fi settings so the user can join the device
            // hotspot; in other modes it tells the host to go on, which does nothing once the host
            // has detached.
            if (param1 == 5) activity?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) else listener?.onConfirm()
        }
        // The observer is registered with this fragment as owner, and each event's payload is
        // taken as a List<ScanResult> that replaces scanResults before the search runs again.
        LiveEventBus.Holder.instance.get("WifiScanList").observe(this) { list ->
            @Suppress("UNCHECKED_CAST")
            scanResults = list as List<ScanResult>
            // Searching again right after the update means the new list is checked at once.
            findTargetWifi()
        }
        // Sent to the Wi-Fi settings (type 5), the user joins the device's hotspot there: the phone
        // on it ("MacLink") moves on to the configuration.
        if (param1 == 5) LiveEventBus.Holder.instance.get("MacLink").observe(this, ObserverDispatcher(listener, 23))
        // Uses the application context to get the WifiManager, then asks for one scan each time
        // initView runs; its return value is not checked.
        var result = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        result.startScan()
    }

    private fun findTargetWifi() {
        // Only mode 5 searches; other modes return without doing anything.
        if (param1 == 5) {
            var current = WifiUtils.getConnectedSsid(mContext)
            // Already joined to a network that AppLinkUtils counts as a device SSID, so no search
            // is needed.
            if(AppLinkUtils.isDeviceSsid(current) ) return

            // The fresh scan from WifiUtils is checked first; the first device SSID found is
            // logged and ends the search.
            var result = WifiUtils.scanWifiNetworks(mContext)
            result.firstOrNull { AppLinkUtils.isDeviceSsid(it.SSID) }?.let {
                KLog.e("","target wifi is " + it.SSID)
                return
            }
            // Falls back to the last list delivered through WifiScanList, again logging only the
            // first match.
            scanResults.firstOrNull { AppLinkUtils.isDeviceSsid(it.SSID) }?.let {
                KLog.e("","target wifi is " + it.SSID)
                return
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ListRefreshCallback; any other context makes attaching fail with
        // a RuntimeException.
        if (context is ListRefreshCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means nothing held by this fragment keeps the detached activity,
        // and later ?. calls on listener are skipped.
        listener = null
    }
}
