/*
 * Account security screen: sets the title and back handling, then sends taps on the password row
 * and the account cancellation row to AccountSafeClickListener.
 */
package app.iot.activity

import android.os.Bundle
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityAccountSafeBinding

class AccountSafeActivity :
    BaseBindingActivity<ActivityAccountSafeBinding>(
        ActivityAccountSafeBinding::inflate
    ) {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(
            this,
            R.string.account_security,
            null
        )

        // Both rows share one listener class. The integer code, 0 for the password row and 1 for
        // cancellation, is all that tells the two actions apart.
        binding.rlUserPwd.setOnClickListener(
            AccountSafeClickListener(
                this,
                0
            )
        )
        binding.rlAccountCancellation.setOnClickListener(
            AccountSafeClickListener(
                this,
                1
            )
        )
    }
}
