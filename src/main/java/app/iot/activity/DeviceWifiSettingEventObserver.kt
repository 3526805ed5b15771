/*
 * Observes three kinds of device events for DeviceWifiSettingActivity, with the constructor's type
 * choosing how the untyped value is cast. Type 0 handles an online notice for this device's MAC.
 * Type 1 drives the update progress and result dialogs through the activity's updating flag and
 * loading indicator. Any other type stores a ProtocolBean and shows the mode it encodes. A value
 * of the wrong class for the given type fails the cast.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.UpdatePercentBean

class DeviceWifiSettingEventObserver(private val activity: DeviceWifiSettingActivity, private val type:Int) : Observer<Any?> {
    override fun onChanged(bean: Any?) {
        activity.run {
            when(type){
                0->{
                    bean as OnOffBean
                    // Only a state of 1 for a matching MAC marks the device online and fetches its
                    // info again; other states are ignored.
                    if (deviceBean?.macaddress.equals(bean.mac) &&
                        bean.state == 1) {
                        deviceBean?.online = "1"
                        fetchDeviceInfo(deviceBean?.id)
                    }
                }
                1->{
                    bean as UpdatePercentBean
                    if (bean.result) {
                        val percent = bean.percent
                        if (percent != null) {
                            // Progress arrives as a string: "100" ends the update with a success
                            // dialog, any other value keeps updating true, and a null percent
                            // changes nothing.
                            if (percent == "100") {
                                updating = false
                                setLoading(false)
                                MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(getString(R.string.tip))
                                    .setMessage(getString(R.string.update_device_success))
                                    .setPositiveButton(getString(R.string.is_yes),DeviceWifiDialogClickListener(activity,2))
                                    .create().show()
                            } else {
                                updating = true
                                // While dialogShown is set, the loading indicator with the
                                // progress message is not shown.
                                if (!dialogShown) {
                                    setLoading(true, bean.msg)
                                }
                            }
                        }
                    } else {
                        updating = false
                        setLoading(false)
                        val msg = bean.message
                        val builder = MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(getString(R.string.tip))
                            .setMessage(msg)
                            .setPositiveButton(getString(R.string.is_yes),DialogClickListener(27))
                            .create()
                        builder.show()
                    }
                }
                else->{
                    var bean = bean as ProtocolBean;
                    deviceBean?.protocolBean = bean
                    val data = (bean?.data) ?: ""
                    // Characters 26 and 27 of data pick the mode text; for example, "01" at those
                    // positions shows master_mode. Data shorter than 28 characters leaves the text
                    // as it was, and an unknown pair blanks it.
                    if (data.length >= 28) {
                        binding.w.text = when (data.substring(26, 28)) {
                            "00" -> getString(R.string.single_mode)
                            "01" -> getString(R.string.master_mode)
                            "02" -> getString(R.string.sub_mode)
                            "03" -> getString(R.string.independent_mode)
                            else -> ""
                        }
                    }
                }
            }
        }
    }
}
