package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.iot.activity.AddSubDeviceActivity
import zhy.iot.R
import zhy.iot.bean.DeviceFactory

/**
 * Asks the user to put the sub-device ("DEVICE_TYPE") into pairing mode, once a gateway is picked
 * in AddSubSelectMacFragment; Next makes that gateway wait for it (AddSubDeviceActivity's
 * startPreConfig). The host must be a ConfigSyncMarker, or attaching fails.
 */
class AddSubDeviceTip2Fragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_sub_device_tip2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceType = arguments?.getString("DEVICE_TYPE")
        view.findViewById<ImageView>(R.id.iv_tip).setImageResource(DeviceFactory.getDevice(deviceType).img)
        view.findViewById<Button>(R.id.bt_next).setOnClickListener {
            val host = activity as AddSubDeviceActivity? ?: return@setOnClickListener
            host.canExitDirectly = false
            host.startPreConfig(host.macAddress, arguments?.getString("MAC_TYPE"), host.subNum, host.deviceId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ConfigSyncMarker) throw RuntimeException("$context must implement ConfigSyncMarker")
    }
}
