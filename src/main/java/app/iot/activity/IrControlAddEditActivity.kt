/*
 * Screen for naming an IR remote control. start puts the config bean and remote id into intent
 * extras, and onCreate reads them back under the same keys. onCreate also fills the name field
 * from the bean's title, if one is present. Both values then go to a ViewClickDispatcher, which
 * becomes a click listener.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.listener2.ViewClickDispatcher
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.IrConfigBean
import zhy.iot.databinding.ActivityEditDeviceNameBinding

class IrControlAddEditActivity :
    BaseBindingActivity<ActivityEditDeviceNameBinding>(ActivityEditDeviceNameBinding::inflate) {
    companion object {
        /**
         * These keys are shared by start and onCreate, so renaming one breaks the round trip.
         */
        private const val KEY_BEAN = "IrConfigBean"
        private const val REMOTE_ID = "REMOTEID"

        fun start(context: Context, info: IrConfigBean?, remoteId: String?) {
            context.startActivity(Intent(context, IrControlAddEditActivity::class.java).apply {
                putExtra(KEY_BEAN, info)
                putExtra(REMOTE_ID, remoteId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.control_name), null)
        binding.etName.hint = getString(R.string.p_enter_control_name)
        // The as? cast yields null when the extra is missing or of another type. The field then
        // stays empty and the dispatcher receives null.
        val bean = intent.getSerializableExtra(KEY_BEAN) as? IrConfigBean
        val remoteId = intent.getStringExtra(REMOTE_ID)
        bean?.title?.let { binding.etName.setText(it) }
        binding.b.setOnClickListener(
            ViewClickDispatcher(
                this,
                8,
                bean,
                remoteId
            )
        )
        binding.etName.requestFocus()
        binding.d.setOnClickListener(BackgroundClickListener(this, 0))
        // Cancel only finishes the activity and stores nothing itself.
        binding.btnCancel.setOnClickListener { finish() }
    }
}
