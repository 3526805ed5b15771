/*
 * Builds the account and password login page. It sets the title bar, then gives the eye icon and
 * the login button to ProjectAccountLoginClickListener with codes 0 and 1.
 */
package app.iot.activity

import android.os.Bundle
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityProjectAccountLoginBinding

/**
 * 账号密码登录
 */
class ProjectAccountLoginActivity : BaseBindingActivity<ActivityProjectAccountLoginBinding>(ActivityProjectAccountLoginBinding::inflate) {
    companion object

    /**
     * Starts as false, and this class's own code never reads or changes it.
     */
    var loginPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.account_login, null)

        binding.ivEye.setOnClickListener(ProjectAccountLoginClickListener(this, 0))
        binding.btLogin.setOnClickListener(ProjectAccountLoginClickListener(this, 1))
    }
}
