package app.iot.activity

import android.content.Intent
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
        // A missing extra or one of another type yields null. Save then still returns a result,
        // with a null bean.
        bean = intent.getSerializableExtra("IrCommonBean") as? IrCommonBean
        bean?.title?.let {
            binding.etName.text = it
        }
        binding.etName.text = bean?.title
        binding.btnSave.setOnClickListener {
            val newName = binding.etName.text.toString()
            // Only an empty string is rejected. A name of just spaces is accepted.
            if (newName.isNullOrEmpty()) {
                showToast(getString(R.string.p_enter_control_name))
                return@setOnClickListener
            }
            val intent = Intent()
            // The title is set on this activity's bean, and that bean is what the result returns.
            bean?.title = newName
            intent.putExtra("IrCommonBean", bean)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.etName.requestFocus()
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }
}
