/*
 * Join-family screen. onCreate sets the title and sends clicks on views b and g to
 * FamilyJoinClickListener with indices 0 and 1. showJoinError switches the layout to an error
 * state.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityFamilyJoinBinding

class FamilyJoinActivity : BaseBindingActivity<ActivityFamilyJoinBinding>(ActivityFamilyJoinBinding::inflate) {
    var pending : Boolean = false
    var joined : Boolean = false

    /**
     * Public, so code outside this class can call it. It swaps the image, shows the message, hides
     * d, shows e and relabels b as complete.
     */
    fun showJoinError(message: String?) {
        binding.f.setImageResource(R.drawable.iv_join_error)
        binding.h.text = message
        binding.d.visibility = View.GONE
        binding.e.visibility = View.VISIBLE
        binding.b.text = getString(R.string.complete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.join_family), null)
        binding.b.setOnClickListener(FamilyJoinClickListener(this, 0))
        binding.g.setOnClickListener(FamilyJoinClickListener(this, 1))
    }
    companion object
}
