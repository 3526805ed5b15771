/*
 * Edits a remote's name: reads the IrCommonBean passed in the intent, fills the field with its
 * title, and saves through IrCommonEditNameClickListener.
 */
package app.iot.activity

import android.os.Bundle
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.IrCommonBean
import zhy.iot.databinding.ActivityEditDeviceNameBinding

class IrCommonEditNameActivity :
    BaseBindingActivity<ActivityEditDeviceNameBinding>(ActivityEditDeviceNameBinding::inflate) {

    companion object

    var bean:IrCommonBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.control_name), null)
        binding.etName.hint = getString(R.string.p_enter_control_name)
        // The as? cast leaves bean null when the extra is missing or not an IrCommonBean, and the
        // field then stays empty.
        bean = intent.getSerializableExtra("IrCommonBean") as? IrCommonBean
        bean?.title?.let {
            binding.etName.setText(it)
        }
        binding.etName.setText(bean?.title)
        // Saving sends the new name to the server; IrCommonEditNameCallback then tells the
        // remote's screen and closes.
        binding.btnSave.setOnClickListener(IrCommonEditNameClickListener(this, 0))
        binding.etName.requestFocus()
        // Cancel closes the screen without sending the name anywhere.
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }
}
