/*
 * Sets up the about screen: it shows a formatted version label, wires click listeners onto the
 * version, update, about, filing and comment views, and builds a single agreement text with two
 * tappable spans. Click behaviour is handed to listener objects that each get this activity and an
 * integer. onResume makes the version label clickable again every time the screen comes back to
 * the foreground.
 */
package app.iot.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.listener2.ActionClickListener
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version number is a fixed literal passed into the R.string.version format, not read
        // from the package info.
        binding.tvVersion.text = getString(R.string.version, "2.6.9")
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_about_us), null)
        binding.tvVersion.setOnClickListener(ActionClickListener(this))
        binding.tvUpdate.setOnClickListener(AboutUsClickListener(this, 0))
        binding.tvAboutUs.setOnClickListener(ActionClickListener(4))
        val text = SpannableStringBuilder(getString(R.string.protocol_fw_ys))
        val protocolSpan = PolicySpan(this)
        val privacySpan = ProtocolClickSpan(this)
        // Both protocol_fw and protocol_ys must occur inside protocol_fw_ys; each span covers
        // exactly the characters of its substring, found by indexOf.
        val start01 = text.indexOf(getString(R.string.protocol_fw))
        val end01 = start01 + getString(R.string.protocol_fw).length
        val start02 = text.indexOf(getString(R.string.protocol_ys))
        val end02 = start02 + getString(R.string.protocol_ys).length
        text.setSpan(protocolSpan, start01, end01, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(privacySpan, start02, end02, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvFwYs.text = text
        // Without LinkMovementMethod, tapping inside tvFwYs does not reach the spans set above.
        binding.tvFwYs.movementMethod = LinkMovementMethod.getInstance()
        // The filing row is hidden but still receives a listener, so showing it again needs no
        // further wiring.
        binding.tvFiling.visibility = View.GONE
        binding.tvFiling.setOnClickListener(AboutUsClickListener(this, 1))
        binding.tvComment.setOnClickListener(AboutUsClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        binding.tvVersion.isClickable = true
    }

    companion object {
        const val DEFAULT_PARAMS = 0
    }
}
