/*
 * Shows the family whose identity is "1" from a list passed in the intent. Five views are wired to
 * FamilyTransferClickListener with codes 0 to 4, and onDestroy cancels any countDownTimer held by
 * then.
 */
package app.iot.activity

import android.os.Bundle
import android.os.CountDownTimer
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityFamilyTransferBinding

class FamilyTransferActivity : BaseBindingActivity<ActivityFamilyTransferBinding>(ActivityFamilyTransferBinding::inflate) {
    var families: ArrayList<FamilyBean> = ArrayList()
    var family: FamilyBean = FamilyBean()
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.family_transfer, null)

        @Suppress("UNCHECKED_CAST")
        families = intent.getSerializableExtra("FAMILY_BEAN") as? ArrayList<FamilyBean> ?: ArrayList()
        // If several beans have identity "1" the last one wins. If none does, family stays a
        // default FamilyBean and the name text keeps its layout value.
        for (obj in families) {
            val bean = obj as FamilyBean
            if (bean.identity == "1") {
                family = bean
                binding.tvFamilyName.text = family.title
            }
        }

        binding.rlFamilyName.setOnClickListener(
            FamilyTransferClickListener(
                this,
                0
            )
        )
        binding.rlAccount.setOnClickListener(
            FamilyTransferClickListener(
                this,
                1
            )
        )
        binding.rlCode.setOnClickListener(
            FamilyTransferClickListener(
                this,
                2
            )
        )
        binding.tvCode.setOnClickListener(
            FamilyTransferClickListener(
                this,
                3
            )
        )
        binding.btSubmit.setOnClickListener(
            FamilyTransferClickListener(
                this,
                4
            )
        )
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no further tick reaches the destroyed screen.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object
}
