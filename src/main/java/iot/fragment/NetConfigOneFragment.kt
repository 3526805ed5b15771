/*
 * Collects the Wi-Fi SSID and password for device network configuration and hands them to the host
 * NetConfigManagerActivity. initView reads the config type, restores the remember checkbox, wires
 * the listeners and starts a Wi-Fi scan; scan lists are observed on the "WifiScanList" bus
 * channel. onResume refills the SSID with the connected network and restores any password saved
 * for it. goNext saves or blanks that password, copies the values onto the activity, then shows
 * step two or step three depending on isTip. The host must implement BleConnectCallback.
 */
package iot.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import eventbus.LiveEventBus
import com.bigkoo.pickerview.view.OptionsPickerView
import com.utils.LogUtils
import com.utils.SpUtils
import com.utils.WifiUtils
import ipcamera.activity.WifiPasswordWatcher
import zhy.iot.R
import app.iot.activity.NetConfigManagerActivity
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentNetConfigOneBinding

/**
 * These argument keys are shared with NetConfigFailFragment in the same package.
 */
const val ARG_PARAM1 = "param1"
const val ARG_PARAM2 = "param2"

@SuppressLint("MissingPermission")
class NetConfigOneFragment : BaseBindingFragment<FragmentNetConfigOneBinding>(FragmentNetConfigOneBinding::inflate) {

    /**
     * A default of 2 applies when no arguments are set, and is also the getInt fallback.
     */
    private var configType: Int = 2
    private var mListener: BleConnectCallback? = null

    var wifiList: MutableList<ScanResult> = mutableListOf()
    var pickerView: OptionsPickerView<String>? = null

    companion object {}

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so it overwrites a typed SSID with the currently connected
        // one.
        binding.edWifi.setText(WifiUtils.getConnectedSsid(attachedContext))
        // Reads what goNext stored under "wifiPwd" for this SSID. A null or empty result leaves
        // the password field untouched.
        var str = SpUtils.getString2("wifiPwd", binding.edWifi.text.toString())
        if (str.isNullOrEmpty()) str = ""
        if (str.isNotEmpty()) {
            binding.edWifiPassword.setText(str)
        }
    }

    override fun initView(view: View) {
        arguments?.let {
            configType = it.getInt(ARG_PARAM1, 2)
            it.getString(ARG_PARAM2)
        }
        if(SpUtils.getBoolean2(null, "isRememberWifiPwd")){
            binding.cbRemember.isChecked=true
        }
        binding.edWifi.addTextChangedListener(WifiPasswordWatcher(this, 7))
        binding.ivGetWifi.setOnClickListener(NetConfigOneClickListener(this, 0))
        binding.btNext.setOnClickListener(NetConfigOneClickListener(this, 1))
        // Observing with this fragment as lifecycle owner ties delivery of scan lists to the
        // fragment's lifecycle.
        LiveEventBus.SingletonHolder.INSTANCE.with("WifiScanList").observe(this, FragmentLiveDataObserver(this, 1))
        val systemService = attachedContext.applicationContext.getSystemService(
            Context.WIFI_SERVICE
        ) as WifiManager
        // startScan only requests a scan; nothing in this method reads its results.
        systemService.startScan()
    }

    fun goNext(){
        // When unchecked, an empty password is stored for the SSID, so the next onResume will not
        // refill it.
        if(binding.cbRemember.isChecked){
            SpUtils.putValue("wifiPwd", binding.edWifi.text.toString(),binding.edWifiPassword.text.toString())
            SpUtils.putValue(null, "isRememberWifiPwd", true)

        }else{
            SpUtils.putValue("wifiPwd", binding.edWifi.text.toString(),"")
            SpUtils.putValue(null, "isRememberWifiPwd", false)
        }
        // After onDetach mListener is null, so only the preferences are written. The cast below
        // throws if the host is not a NetConfigManagerActivity.
        mListener?.also{
            val ssid = binding.edWifi.text.toString()
            val pwd = binding.edWifiPassword.text.toString()
            val managerActivity = it as NetConfigManagerActivity
            managerActivity.ssid = ssid
            managerActivity.password = pwd
            LogUtils.writeLog("【SSID】 | target ssid: 【$ssid】 config_type: $configType device_type: ${managerActivity.deviceType} \n")
            managerActivity.configType = configType
            managerActivity.isExit = false
            // If isTip is true, step two replaces the R.id.fl container, built from configType and
            // deviceType. Otherwise the activity jumps to step three. commitAllowingStateLoss lets
            // the swap run even after state is saved, at the cost of it not being restored.
            if(managerActivity.isTip){
                managerActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fl, NetConfigTwoFragment.newInstance(configType,managerActivity.deviceType)).commitAllowingStateLoss()
            }else{
                managerActivity.showThreeStepFragment()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BleConnectCallback) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
}
