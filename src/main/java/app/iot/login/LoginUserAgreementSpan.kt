/*
 * Opens WebActivity on string resource protocol_fw when its text is tapped, and draws that text in
 * the paint's link colour without the usual underline.
 */
package app.iot.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import zhy.iot.R
import zhy.iot.web.WebActivity

class LoginUserAgreementSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.start(activity, "", activity.getString(R.string.protocol_fw))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
