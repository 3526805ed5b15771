/*
 * Shows the signed-in user's account settings and lets the user change them, including the avatar.
 * onCreate reads the user bean from the intent and fills the switches and bound-account labels
 * from it and from stored preferences. It also builds an upload manager and requests an upload
 * token. A cropped image returned to onActivityResult is uploaded under an avatar key.
 * uploadAvatar sends a key to the edit-user-info endpoint. Each onResume reloads the user info,
 * and the upload SDK's global DNS flag is on from onResume until onStop.
 */
package app.iot.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FileUtils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.GlobalConfiguration
import com.qiniu.android.storage.UploadManager
import com.utils.LanguageUtils
import com.utils.SpUtils
import com.yalantis.ucrop.UCrop
import ipcamera.activity.CheckedSwitchListener
import ipcamera.activity.QiniuTokenObserver
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.UserInfoBean
import zhy.iot.databinding.ActivityAccountEditBinding

class AccountEditActivity : BaseBindingActivity<ActivityAccountEditBinding>(ActivityAccountEditBinding::inflate) {

    /**
     * Null when the intent has no "USER_BEAN" extra or holds another type; every read goes through
     * safe calls, so the screen still fills with defaults.
     */
    var userInfo: UserInfoBean? = null
    /**
     * Passed as the upload token to uploadManager.put when the cropped avatar is uploaded.
     */
    var uploadToken: String? = null
    /**
     * Created in onCreate; onActivityResult skips the upload while this is null.
     */
    var uploadManager: UploadManager? = null
    /**
     * Registered only on API 33 (TIRAMISU) and above, so it stays null on older devices.
     */
    var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleString = getString(R.string.person_center)
        TitleBarUtils.setTitle(this, titleString, null)
        TitleBarUtils.setDefaultBackListener(this)

        // 1. 初始化数据
        userInfo = intent.getSerializableExtra("USER_BEAN") as? UserInfoBean
        // Without a nickname the layout's default text stays.
        userInfo?.nickname?.let { binding.tvUserNickname.text = it }

        // 2. 初始化选择器
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // The Activity Result API requires registration before the activity is started, so
            // this has to happen in onCreate.
            pickMediaLauncher = registerForActivityResult(
                ActivityResultContracts.PickVisualMedia(),
                AccountEditCallbacks(this, 0)
            )
        }

        // 3. 设置 UI 状态与监听
        setupListeners()

        // 4. 获取上传凭证
        val configBuilder = Configuration.Builder().connectTimeout(10).useHttps(true).responseTimeout(60)
        // The zone is fixed by region id rather than resolved, so all uploads go to that one
        // region.
        val zone = FixedZone.createWithRegionId("z2")
        configBuilder.zone(zone)
        // Connections time out after 10 seconds, responses after 60, and HTTPS is used.
        uploadManager = UploadManager(configBuilder.buildV2())
        val api = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val map = SignedParams()
        map.putParam("userid", BaseApplication.getUserId())
        val qiniuToken = api.getQiniuToken(map.buildSignedParams())
        // autoDisposeSingle ties the token request to this activity, and the observer receives the
        // signed response.
        AppLinkUtils.autoDisposeSingle(
            qiniuToken,
            this
        ).subscribe(QiniuTokenObserver(this, 6))
    }

    /**
     * Written with apply, so the function returns the binding.
     */
    private fun setupListeners() = binding.apply {
        // 点击事件，第二个参数区分具体操作
        rlUserAvatar.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 9))
        rlUserNickname.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 10))
        rlAccountSecurity.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 0))
        rlFollowIp.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 1))

        // 开关先初始化状态，再设置监听
        swFollowIp.setChecked(userInfo?.auto_change_family == "1")
        swFollowIp.setOnCheckedChangeListener(SwitchCheckListener(this@AccountEditActivity, 0))
        rlSingleLogin.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 2))
        swSingleLogin.setChecked(userInfo?.single_login == "1")
        swSingleLogin.setOnCheckedChangeListener(SwitchCheckListener(this@AccountEditActivity, 1))
        // These three switches read local preferences, not the server's user info.
        swLowPower.setChecked(SpUtils.getBoolean2(null, "LowPower"))
        swLowPower.setOnCheckedChangeListener(CheckedSwitchListener(4))
        swVibrator.setChecked(SpUtils.getBoolean2(null, "StopVibrator"))
        swVibrator.setOnCheckedChangeListener(CheckedSwitchListener(5))
        rlSwitchSort.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 3))
        swSwitchSort.setChecked(SpUtils.getBoolean2(null, "SwitchSort"))
        swSwitchSort.setOnCheckedChangeListener(CheckedSwitchListener(6))

        // 绑定信息
        if (!userInfo?.phone.isNullOrEmpty()) {
            tvUserPhone.text = userInfo?.phone
        } else {
            tvUserPhone.text = getString(R.string.unbind)
        }
        if (!userInfo?.email.isNullOrEmpty()) {
            tvUserEmail.text = userInfo?.email
        } else {
            tvUserEmail.text = getString(R.string.unbind)
        }
        // Only an exact 0 shows "unbind"; a null userInfo fails the comparison, and the else
        // branch then sets a null nickname.
        if (userInfo?.bind_wechat == 0) {
            tvUserBindWx.text = getString(R.string.unbind)
        } else {
            tvUserBindWx.text = userInfo?.wechat_nickname
        }
        rlUserPhone.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 4))
        rlUserEmail.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 5))
        rlUserBindWx.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 6))

        tvLanguage.text = LanguageUtils.getLanguageName(this@AccountEditActivity)
        rlLanguage.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 7))
        btLogout.setOnClickListener(AccountEditClickListener(this@AccountEditActivity, 8))
    }

    /**
     * The crop screen still reports back through the older request-code callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = data?.let { UCrop.getOutput(it) }
            if (resultUri != null && uploadManager != null) {
                val cr = contentResolver
                // For user 42 and a crop file ".../crop_123.jpg" the key becomes
                // "avatar/42/crop_123.jpg".
                val key = "avatar/${BaseApplication.getUserId()}/${FileUtils.getFileName(resultUri.path)}"
                // The image is read through the content resolver, and the callback with code 1
                // receives the upload result.
                uploadManager?.put(resultUri, cr, key, uploadToken, AccountEditCallbacks(this@AccountEditActivity, 1), null)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showToastRes(R.string.pic_upload_fail_p_retry)
        }
    }

    /**
     * Saves the given key as the user's avatar field through a signed edit request.
     */
    fun uploadAvatar(key: String) {
        val api = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val map = SignedParams()
        map.putParam("userid", BaseApplication.getUserId())
        map.putParam("avatar", key)
        AppLinkUtils.autoDisposeSingle(
            api.editUserInfo(map.buildSignedParams()),
            this
        ).subscribe(AccountEditAvatarObserver(this@AccountEditActivity))
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
        // Paired with onStop, which turns the flag off again.
        GlobalConfiguration.getInstance().isDnsOpen = true
    }

    override fun onStop() {
        GlobalConfiguration.getInstance().isDnsOpen = false
        super.onStop()
    }

    /**
     * Runs on every resume, so edits made on other screens show up when the user returns.
     */
    fun loadUserInfo() {
        val api = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val map = SignedParams()
        map.putParam("userid", BaseApplication.getUserId())
        AppLinkUtils.autoDisposeSingle(
            api.getUserInfo(map.buildSignedParams()),
            this
        ).subscribe(AccountInfoObserver(this@AccountEditActivity))
    }

    companion object {
        @JvmField val companion = this
    }
}
