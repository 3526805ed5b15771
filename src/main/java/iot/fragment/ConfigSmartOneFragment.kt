/*
 * Collects the Wi-Fi name and password for one-key network configuration. initView reads the mode
 * from the arguments, restores a remembered password, fills in the connected SSID and sets texts
 * for the mode. It then registers a receiver for Wi-Fi broadcasts and starts a scan whose results
 * end up in scanResults. The host must implement FragmentMarker. The receiver is unregistered in
 * onDestroy, and onResume refreshes the SSID.
 */
package iot.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.LogUtils
import com.utils.SpUtils
import com.utils.WifiUtils
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigSmartOneBinding

/**
 * 智能一键配网
 */
@SuppressLint("SetTextI18n")
@Deprecated("")
class ConfigSmartOneFragment : BaseBindingFragment<FragmentConfigSmartOneBinding>(FragmentConfigSmartOneBinding :: inflate) {

    companion object

    var wifiMode = 2

    var pickerView: OptionsPickerView<String>? = null

    /**
     * Held only between onAttach and onDetach, and null otherwise.
     */
    var listener: FragmentMarker? = null

    /**
     * Empty until the first scan finishes. Each scan-results broadcast replaces the whole list
     * rather than appending to it.
     */
    var scanResults = mutableListOf<ScanResult>()

    private val wifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val newContext = attachedContext.applicationContext
            val wifiManager = newContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The filter also delivers Wi-Fi state and network state changes, but only the
            // scan-results action is handled. The comparison is case-sensitive, and a null intent
            // or action just falls through.
            if (intent?.action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, false)) {
                scanResults = wifiManager.scanResults
                scanResults.forEach {
                    LogUtils.writeLog("【WIFI】 | $it \n")
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        arguments?.let {
            // The mode defaults to 2. It picks the title and chooser text below and is passed on
            // with the Wi-Fi.
            wifiMode = it.getInt("param1", 2)
            it.getString("param2")
        }

        // The password and checkbox are restored only when the remember flag is set. Otherwise
        // both keep their layout defaults.
        val isRemember = SpUtils.getBoolean2(null, "isRememberWifiPwd")
        if (isRemember) {
            binding.edWifiPassword.setText(SpUtils.getString2(null, "wifiPwd"))
            binding.cbRemember.isChecked = true
        }

        binding.edWifi.text = WifiUtils.getConnectedSsid(attachedContext)

        // 0 picks the Wi-Fi from a scan, 1 hands the Wi-Fi and password on, 2 switches the mode.
        binding.tvGetWifi.setOnClickListener(ConfigSmartOneButtonClickListener(this, 0))
        binding.btNext.setOnClickListener(ConfigSmartOneButtonClickListener(this, 1))

        // Only mode 1 uses the plain title. Modes 3 and 5 hide the chooser text, and modes 1 and 2
        // reword it. Any other value leaves the title and chooser as laid out.
        when (wifiMode) {
            1 -> {
                binding.tvTitle.text  = getString(R.string.config_smart_one_title)
                binding.tvAp.text = getString(R.string.config_smart_choose_ap)
            }

            5 -> {
                binding.tvTitle.text = getString(R.string.config_smart_one_title_ap)
                binding.tvAp.visibility = View.GONE
            }

            3 -> {
                binding.tvTitle.text = getString(R.string.config_smart_one_title_ap)
                binding.tvAp.visibility = View.GONE
            }

            2 -> {
                binding.tvTitle.text = getString(R.string.config_smart_one_title_ap)
                binding.tvAp.text = getString(R.string.config_smart_choose_smart)
            }
        }

        binding.tvAp.setOnClickListener(ConfigSmartOneButtonClickListener(this, 2))

        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        }

        // Registered here and unregistered in onDestroy, and scanResults only changes while it is
        // registered.
        attachedContext.registerReceiver(wifiReceiver, filter)

        val newContext = attachedContext.applicationContext
        val wifiManager = newContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // This only requests a scan. The results arrive later through wifiReceiver, not from this
        // call.
        wifiManager.startScan()

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentMarker) {
            listener = context
        } else {
            // A host that does not implement FragmentMarker makes attaching fail with a
            // RuntimeException.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroy() {
        attachedContext.unregisterReceiver(wifiReceiver)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, so a network change made while the fragment was paused appears
        // here.
        binding.edWifi.text = WifiUtils.getConnectedSsid(attachedContext)
    }
}
