/*
 * Sending reads the trimmed text from the binding, stops with a toast when it is empty, and posts
 * it with the user id as signed parameters. The request is disposed with the activity. Any action
 * other than 0 uploads the log instead.
 */
package app.iot.activity

import android.view.View
import com.utils.LogUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication

/**
 * The feedback screen's buttons: [action] 0 sends the typed feedback (FeedbackObserver closes the
 * screen once it is kept), 1 uploads the app's log.
 */
class FeedbackClickListener(private val activity: FeedbackActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val content = activity.binding.edInfo.text.toString().trim()
                // Text of spaces only counts as empty here, since it was trimmed first.
                if (content.isEmpty()) {
                    activity.showToast(activity.getString(R.string.p_check_data))
                    return
                }
                val params = SignedParams()
                params.putParam("userid", BaseApplication.getUserId())
                params.putParam("content", content)
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    .addGuestBook(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(FeedbackObserver(activity))
            }
            else -> LogUtils.uploadLog(activity, false)
        }
    }
}
