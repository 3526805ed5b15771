/*
 * Sets up the feedback screen. The submit button and the title bar's upload-log text get
 * FeedbackClickListener with codes 0 and 1, and a runnable is posted on the input field.
 */
package app.iot.activity

import android.os.Bundle
import androidx.compose.material.ripple.DeferredActionRunnable
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityFeedbackBinding

/**
 * 意见反馈
 */
class FeedbackActivity : BaseBindingActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_feedback), null)

        binding.btSubmit.setOnClickListener(FeedbackClickListener(this, 0))
        TitleBarUtils.setRightText(this, getString(R.string.upload_log),
            FeedbackClickListener(
                this,
                1
            )
        )

        // Runs 200 ms after setup, through edInfo's message queue and not directly inside
        // onCreate.
        binding.edInfo.postDelayed(DeferredActionRunnable(this, 27), 200)
    }

    companion object {
        const val defaultFlag = 0
    }
}
