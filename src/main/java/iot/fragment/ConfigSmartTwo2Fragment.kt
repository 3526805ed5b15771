/*
 * Shows step-by-step setup tips for the device type being configured and looks for a nearby device
 * access point to use as the target network. newInstance stores a mode and a device type in the
 * arguments, and initView reads them back to fill the tip list, wire two buttons, register a Wi-Fi
 * broadcast receiver, start a scan and call selectTargetWifi. The receiver keeps the latest scan
 * results in scanResults, which selectTargetWifi uses as a fallback. The host context must
 * implement SmartConfigHost, checked in onAttach. The receiver is unregistered in onDestroy, and
 * the timer and host reference are dropped in onDetach.
 */
package iot.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.WifiUtils
import ipcamera.activity.ObserverDispatcher
import java.lang.ref.WeakReference
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.adapter.AddDeviceTipAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.AddDeviceTipBean
import zhy.iot.databinding.FragmentConfigSmartTwo2Binding

class ConfigSmartTwo2Fragment :
    BaseBindingFragment<FragmentConfigSmartTwo2Binding>(FragmentConfigSmartTwo2Binding::inflate) {


    /**
     * Read from the "param1" argument. This file checks for 1, 2 and 5: 1 and 2 choose between two
     * tip sets for some device types, 2 also changes the dialog message, and only 5 makes
     * selectTargetWifi search for an access point.
     */
    var mode: Int? = null
    var deviceType: String? = null


    /**
     * Set in onAttach only when the context implements SmartConfigHost, and cleared in onDetach,
     * so it is null whenever the fragment is detached.
     */
    var listener: SmartConfigHost? = null
    /**
     * Cancelled and set to null in onDetach so that no countdown outlives the fragment's
     * attachment.
     */
    var countDownTimer: CountDownTimer? = null
    var scanStarted: Boolean = false
    var retryCount: Int = 0
    var maxRetries: Int = 0

    /**
     * Created with the fragment and attached to the RecyclerView in initView; each
     * AddDeviceTipBean carries a step number, a text and a drawable, and the list shows them in
     * the order they are added.
     */
    val adapter = AddDeviceTipAdapter()

    override fun initView(view: View) {

        // Without arguments, mode and deviceType stay null, so no branch below matches and the tip
        // list stays empty; selectTargetWifi then does nothing because mode is not 5.
        arguments?.let {
            mode = it.getInt("param1")
            deviceType = it.getString("param2")
        }

        binding.rvTip.layoutManager = LinearLayoutManager(attachedContext)
        binding.rvTip.adapter = adapter

        // Each branch appends tips numbered from 1. A device type not listed adds nothing, and
        // "3D" and "1C" are matched on purpose to add nothing.
        when (deviceType) {
            "7E", "72" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_curtain_wifi),
                        R.drawable.device_curtain_wifi_tip
                    )
                )
            }

            "71" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_clothes_rack),
                        R.drawable.device_clothes_rack_tip
                    )
                )
            }

            "70" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_air_purifier),
                        R.drawable.device_air_purifier_tip
                    )
                )
            }

            "3C" -> {

                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_lamp),
                        R.drawable.device_lamp_tip
                    )
                )
            }

            "3A" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_chazuo),
                        R.drawable.device_chazuo_mofang_tip
                    )
                )
            }

            "35"-> {

                // "35" and "3B" share the same text and differ only in the image.
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_switch),
                        R.drawable.device_qingchu_tip
                    )
                )
            }

            "3B" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_switch),
                        R.drawable.device_fuwei_white_tip
                    )
                )
            }

            "69" -> {

                // The "69" type is the only one here with six steps, added in order 1 to 6 so that
                // the list shows them in sequence.
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_lock_a16_1),
                        R.drawable.device_lock_a16_tip1
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        2,
                        attachedContext.getString(R.string.net_config_lock_a16_2),
                        R.drawable.device_lock_a16_tip2
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        3,
                        attachedContext.getString(R.string.net_config_lock_a16_3),
                        R.drawable.device_lock_a16_tip3
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        4,
                        attachedContext.getString(R.string.net_config_lock_a16_4),
                        R.drawable.device_lock_a16_tip4
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        5,
                        attachedContext.getString(R.string.net_config_lock_a16_5),
                        R.drawable.device_lock_a16_tip5
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        6,
                        attachedContext.getString(R.string.net_config_lock_a16_66),
                        R.drawable.device_lock_a16_tip6
                    )
                )
            }

            "5F" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_gateway_5f),
                        R.drawable.device_gateway_5f_tip1
                    )
                )
            }

            "0B" -> {
                // "0B" always gets the AP-config texts, whatever the mode.
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_ap_config),
                        R.drawable.device_infrared_tip
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        2,
                        attachedContext.getString(R.string.net_config_ap_config2),
                        R.drawable.device_infrared_ap
                    )
                )
            }

            "0A" -> {


                // For "0A", mode 1 gives the smart-config texts and mode 2 the AP-config texts,
                // with the same first image. Any other mode adds no tips.
                if (mode == 1) {

                    adapter.addData(
                        AddDeviceTipBean(
                            1,
                            attachedContext.getString(R.string.net_config_smart_config),
                            R.drawable.device_infrared_tip
                        )
                    )

                    adapter.addData(
                        AddDeviceTipBean(
                            2,
                            attachedContext.getString(R.string.net_config_smart_config2),
                            R.drawable.device_infrared_smart
                        )
                    )
                } else if (mode == 2) {
                    adapter.addData(
                        AddDeviceTipBean(
                            1,
                            attachedContext.getString(R.string.net_config_ap_config),
                            R.drawable.device_infrared_tip
                        )
                    )

                    adapter.addData(
                        AddDeviceTipBean(
                            2,
                            attachedContext.getString(R.string.net_config_ap_config2),
                            R.drawable.device_infrared_ap
                        )
                    )
                }
            }

            "12", "53", -> {

                // Same split as "0A" but with the mini images. The trailing comma in the condition
                // list is legal Kotlin and adds no extra match.
                if (mode == 1) {
                    adapter.addData(
                        AddDeviceTipBean(
                            1,
                            attachedContext.getString(R.string.net_config_smart_config),
                            R.drawable.device_mini_tip
                        )
                    )

                    adapter.addData(
                        AddDeviceTipBean(
                            2,
                            attachedContext.getString(R.string.net_config_smart_config2),
                            R.drawable.device_mini_smart
                        )
                    )
                } else if (mode == 2) {
                    adapter.addData(
                        AddDeviceTipBean(
                            1,
                            attachedContext.getString(R.string.net_config_ap_config),
                            R.drawable.device_mini_tip
                        )
                    )

                    adapter.addData(
                        AddDeviceTipBean(
                            2,
                            attachedContext.getString(R.string.net_config_ap_config2),
                            R.drawable.device_mini_ap
                        )
                    )
                }
            }


            "3D", "1C" -> {

            }

            "52" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_net_config),
                        R.drawable.device_mini_52_tip1
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        2,
                        attachedContext.getString(R.string.net_config_net_config2),
                        R.drawable.device_mini_52_tip2
                    )
                )
            }
            "54" -> {
                adapter.addData(
                    AddDeviceTipBean(
                        1,
                        attachedContext.getString(R.string.net_config_ap_config),
                        R.drawable.device_mini_54_tip1
                    )
                )

                adapter.addData(
                    AddDeviceTipBean(
                        2,
                        attachedContext.getString(R.string.net_config_ap_config2),
                        R.drawable.device_mini_54_tip2
                    )
                )
            }
        }

        // Both buttons share one listener class; each instance gets this fragment and a tag, 0 for
        // the radio button and 1 for the next button, to tell them apart.
        binding.radioButton.setOnClickListener(ConfigSmartTwo2ClickListener(this, 0))
        binding.btConfigNext.setOnClickListener(ConfigSmartTwo2ClickListener(this, 1))


        // Three actions are registered, but the receiver acts only on scan results; the other two
        // arrive and are ignored.
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)

        // Registered before startScan so that the results broadcast of this scan can reach the
        // receiver.
        attachedContext.registerReceiver(wifiReceiver, filter)
        val wifiManager =
            attachedContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The return value of startScan is ignored. selectTargetWifi runs right away, before this
        // scan can report, so on first entry scanResults is still empty and only the WifiUtils
        // list can match.
        wifiManager.startScan();
        selectTargetWifi()

        // The fragment is passed as lifecycle owner, so the "MacLink" observation ends with the
        // fragment's lifecycle.
        LiveEventBusCore.get().with("MacLink", Any::class.java).observe(this, ObserverDispatcher(this, 28))
    }

    /**
     * 直接扫描传统的wifi列表来获取接入位置
     */
    var targetSsid = "demo1203"
    /**
     * Acts only when mode is 5. It tries three sources in order: the connected network, then a
     * fresh WifiUtils scan list, then the list kept by wifiReceiver. The first SSID that
     * AppLinkUtils accepts wins. If none matches, targetSsid keeps its previous value, which at
     * first is the default above.
     */
    fun selectTargetWifi() {

        if (mode == 5) {

            // If the phone is already on a device access point, that SSID is used and no scan list
            // is searched.
            if (AppLinkUtils.isDeviceApSsid(WifiUtils.getConnectedSsid(attachedContext))) {
                targetSsid = WifiUtils.getConnectedSsid(attachedContext)
                return
            }

            var nsr = WifiUtils.scanWifiNetworks(attachedContext)

            var scanOne: ScanResult? = null

            // Stops at the first match, so when two device access points are visible, the one
            // listed earlier wins.
            for (e in nsr) {

                if (AppLinkUtils.isDeviceApSsid(e.SSID)) {
                    scanOne = e
                    break
                }
            }


            // Example: if the fresh list has no device SSID but the broadcast list holds one at
            // index 2, the loop below picks it and the block after the if stores and logs it.
            if (scanOne == null) {
                // fall back to the results delivered by the scan broadcast
                for (e in scanResults) {

                    if (AppLinkUtils.isDeviceApSsid(e.SSID)) {
                        scanOne = e
                        break
                    }
                }
            } else {
                targetSsid = scanOne!!.SSID
            }

            // Logs only when a match was found; on no match nothing is logged and targetSsid is
            // unchanged.
            scanOne?.let {
                targetSsid = it.SSID
                KLog.e("demoApp", "target wifi is $targetSsid")
            }


        }

    }

    /**
     * Replaced as a whole on each scan-results broadcast, never merged; it starts empty until the
     * first broadcast arrives.
     */
    var scanResults = mutableListOf<ScanResult>()
    val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The WifiManager is looked up again on every broadcast, including the two actions
            // that fall through the when with no effect.
            val wifiManager =
                attachedContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            when (intent?.action) {
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    scanResults = wifiManager.scanResults
                }
            }
        }
    }

    /**
     * Returns early when the fragment has no activity. Mode 2 shows the mac AP message, and every
     * other mode, null included, shows the device AP message.
     */
    fun showConnectTipDialog() {

        activity ?: return
        var enter = if (mode == 2) {
            activity?.getString(R.string.config_smart_p_con_mac_ap)
        } else {
            activity?.getString(R.string.config_smart_p_con_device_ap)
        }
        // Any exception while building or showing the dialog is caught and ignored, so the call
        // then simply shows nothing.
        try {
            val ref = WeakReference(this).get()
            ref?.let {
                MaterialAlertDialogBuilder(it.attachedContext).apply {
                    setCancelable(true)
                    setTitle(getString(R.string.tip))
                    setMessage(enter)

                    // The positive button is tagged 1 and the neutral button 2, both for
                    // ConfigSmartDialogListener.
                    setPositiveButton(getString(R.string.is_yes), ConfigSmartDialogListener(it, 1))
                    setNeutralButton(R.string.config_smart_wifi_had_connected, ConfigSmartDialogListener(this@ConfigSmartTwo2Fragment, 2))
                    create().show()
                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * Attaching to a context that does not implement SmartConfigHost throws, so listener is never
     * set to an unrelated type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is SmartConfigHost) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context

    }

    /**
     * Pairs with the registration in initView; the receiver is removed before the superclass tears
     * the fragment down.
     */
    override fun onDestroy() {
        attachedContext.unregisterReceiver(wifiReceiver)
        super.onDestroy()
    }

    /**
     * Drops the timer and the host reference after detaching, so neither keeps work or the
     * activity alive past this point.
     */
    override fun onDetach() {
        super.onDetach()
        countDownTimer?.cancel()
        countDownTimer = null
        listener = null
    }

    companion object Factory {
        /**
         * The "param1" and "param2" keys must match those read in initView. For example,
         * newInstance(2, "54") gives mode 2 and type "54", which adds the two AP-config tips with
         * the 54 images.
         */
        fun newInstance(mode: Int, deviceType: String): ConfigSmartTwo2Fragment {
            val fragment = ConfigSmartTwo2Fragment()
            fragment.arguments = Bundle().apply {
                putInt("param1", mode)
                putString("param2", deviceType)
            }
            return fragment
        }

    }


}
