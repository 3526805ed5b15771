/*
 * Routes clicks on the infrared device detail screen by the selector given at construction.
 * Selector 0 opens the settings screen for the current device. Every other selector, on page "0",
 * shows a tip dialog whose only button goes to DialogActionListener(14); on any other page it
 * starts IrControlTypeActivity with a fresh IrConfigBean and the device type.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import zhy.iot.R
import zhy.iot.bean.IrConfigBean

class InfraredDetailClickListener(val activity:DeviceInfraredDetailActivity, val selector:Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(selector){
            0->{
                DeviceSettingActivity.start(activity,activity.deviceBean)
            }
            1->{
                // page is compared as a string, so only the exact value "0" shows the dialog; any
                // other value opens the control-type screen.
                if(activity.page=="0"){
                    // With setCancelable(false), back presses and outside taps cannot close the
                    // dialog, so its one button is the only way out.
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.ir_net_check))
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            DialogActionListener(14)
                        )
                        .create().show()
                }else{
                    // The first six fields start empty; only the device id and MAC address are
                    // filled, and both are null when deviceBean is null.
                    val bean = IrConfigBean("", "", "", "", "", "",
                        activity.deviceBean?.id,
                        activity.deviceBean?.macaddress)
                    val intent = Intent(activity, IrControlTypeActivity::class.java)
                    intent.putExtra("IrConfigBean", bean)
                    intent.putExtra("TYPE", activity.deviceBean?.type)
                    activity.startActivity(intent)
                }
            }
            else->{
                // Same as selector 1, so every selector except 0 behaves this way.
                if(activity.page=="0"){
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.ir_net_check))
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            DialogActionListener(14)
                        )
                        .create().show()
                }else{
                    val bean = IrConfigBean("", "", "", "", "", "",
                        activity.deviceBean?.id,
                        activity.deviceBean?.macaddress)
                    val intent = Intent(activity, IrControlTypeActivity::class.java)
                    intent.putExtra("IrConfigBean", bean)
                    intent.putExtra("TYPE", activity.deviceBean?.type)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
