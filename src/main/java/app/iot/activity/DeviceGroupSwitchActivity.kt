/*
 * Shows one device group as a single on/off switch and colours it from the inherited deviceBean.
 * The switch tap is routed to DeviceSwitchClickListener type 0 and the title-bar menu icon to type
 * 1. The info, status and control sections of the shared layout are hidden.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceSwitchDetail2Binding

class DeviceGroupSwitchActivity : DeviceCommonActivity<ActivityDeviceSwitchDetail2Binding>(ActivityDeviceSwitchDetail2Binding::inflate) {

    override fun updateView() {
        // Only the exact string "01" counts as on; any other value, or a null bean, shows the
        // closed state.
        if(deviceBean?.kgstatus == "01"){
            binding.ivSwitch.isSelected =true
            binding.ivSwitch.imageTintList =ColorStateList.valueOf(Colors.TEAL)
            binding.tvSwitchStatus.text = getString(R.string.open)
            binding.tvSwitchStatus.setTextColor(Colors.TEAL)
        }else{
            binding.ivSwitch.isSelected =false
            // Clearing the tint lets the icon show its own colours again.
            binding.ivSwitch.imageTintList = null
            binding.tvSwitchStatus.text = getString(R.string.close)
            binding.tvSwitchStatus.setTextColor(Colors.GRAY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivSwitch.setOnClickListener(DeviceSwitchClickListener(this, 0))

        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, DeviceSwitchClickListener(this, 1))

        binding.extraInfo.visibility = View.GONE
        binding.extraStatus.visibility = View.GONE
        binding.extraControl.visibility = View.GONE

        com.bumptech.glide.Glide.with(this).load(R.drawable.device_group_switch_big).circleCrop()
            .into(binding.ivDevice)
    }

    /**
     * Protocol pushes are ignored here, so the view changes only through updateView.
     */
    override fun onProtocolReceived(id: String, protocolBean: ProtocolBean) {
    }


}
