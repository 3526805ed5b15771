/*
 * Shows the user's personal menu, forwarding each row or icon tap to PersonMenuClickListener with
 * a numeric code. On every resume it re-requests the user's info and checks the cached devices to
 * show or hide a tip icon and the person-tab badge. It also shows or hides the project-management
 * and QR-code rows from stored settings. Both initView and onResume dereference binding with !!,
 * so they assume the view binding exists when they run.
 */
package iot.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.MainActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.base.DeviceCache
import zhy.iot.bean.UserInfoBean
import zhy.iot.databinding.FragmentPerson2Binding

class PersonFragment : BaseBindingFragment<FragmentPerson2Binding>(FragmentPerson2Binding::inflate) {
    var userInfo: UserInfoBean? = null
    var alertDialog: AlertDialog? = null

    override fun initView(view: View) {
        if (arguments != null) {
            arguments!!.getString("param1")
            arguments!!.getString("param2")
        }

        // Each view gets its own integer code, and PersonMenuClickListener receives the fragment
        // as well. The 24 codes, 0 through 23, are each used once, so the listener can tell every
        // entry apart by its code alone.
        binding!!.rlQrcode.setOnClickListener(PersonMenuClickListener(this, 0))
        binding!!.rlMacMag.setOnClickListener(PersonMenuClickListener(this, 2))
        binding!!.rlHomeMag.setOnClickListener(PersonMenuClickListener(this, 7))
        binding!!.rlMessage.setOnClickListener(PersonMenuClickListener(this, 8))
        binding!!.rlFeedback.setOnClickListener(PersonMenuClickListener(this, 9))
        binding!!.rlDeviceRepair.setOnClickListener(PersonMenuClickListener(this, 10))
        binding!!.rlHelp.setOnClickListener(PersonMenuClickListener(this, 12))
        binding!!.rlHideDevice.setOnClickListener(PersonMenuClickListener(this, 13))
        binding!!.rlChangeAccount.setOnClickListener(PersonMenuClickListener(this, 14))
        binding!!.flUserInfo.setOnClickListener(PersonMenuClickListener(this, 15))
        binding!!.rlAboutUs.setOnClickListener(PersonMenuClickListener(this, 11))
        binding!!.btLogout.setOnClickListener(PersonMenuClickListener(this, 16))
        binding!!.rlProjectManage.setOnClickListener(PersonMenuClickListener(this, 17))
        binding!!.rlVideo.setOnClickListener(PersonMenuClickListener(this, 18))
        binding!!.rlMiniapp.setOnClickListener(PersonMenuClickListener(this, 19))
        binding!!.rlCloud.setOnClickListener(PersonMenuClickListener(this, 20))
        binding!!.ivHw.setOnClickListener(PersonMenuClickListener(this, 21))
        binding!!.tvHw.setOnClickListener(PersonMenuClickListener(this, 22))
        binding!!.ivBd.setOnClickListener(PersonMenuClickListener(this, 23))
        binding!!.tvBd.setOnClickListener(PersonMenuClickListener(this, 1))
        binding!!.ivMi.setOnClickListener(PersonMenuClickListener(this, 3))
        binding!!.tvMi.setOnClickListener(PersonMenuClickListener(this, 4))
        binding!!.ivTm.setOnClickListener(PersonMenuClickListener(this, 5))
        binding!!.tvTm.setOnClickListener(PersonMenuClickListener(this, 6))
    }

    /** Opens the app's page in the phone's app market, where the newer version is. */
    fun jump2update() {
        AppLinkUtils.openAppStoreReview(attachedContext)
    }

    fun requestUserInfo() {
        val retrofit = NetClient.getInstance().retrofit
        // A new service proxy is built from the shared Retrofit instance on each call.
        val apiService: IotApiService = retrofit.create<IotApiService>(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        // Only the user id is put in before signing, so the signed set covers just that one
        // parameter.
        val signedParams = params.buildSignedParams()
        // The signed request goes through AppLinkUtils together with this fragment, and its result
        // is handled by a PersonInfoObserver that also holds the fragment.
        AppLinkUtils.autoDisposeSingle(apiService.getUserInfo(signedParams), this)
            .subscribe(PersonInfoObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the info is fetched again each time the fragment returns to the
        // foreground.
        requestUserInfo()

        var deviceCount = 0
        for (entry in DeviceCache.getInstance().devicesById.entries) {
            // A null version yields null from the safe call, which is not equal to true, so such
            // devices are not counted. Example: with three cached devices where only one version
            // contains the marker, deviceCount ends at 1.
            if (entry.value.version?.contains("12200410") == true) {
                deviceCount = deviceCount + 1
            }
        }

        if (deviceCount > 0) {
            binding!!.ivMacTip.visibility = View.VISIBLE

            // The badge is changed only when the host is MainActivity. Any other host still gets
            // the tip icon change but no badge update.
            val mContext: Context? = getAttachedContext()
            if (mContext is MainActivity) {
                mContext.setBadgeVisible(R.id.tab_person, 1)
            }
        } else {
            binding!!.ivMacTip.visibility = View.GONE

            val mContext: Context? = getAttachedContext()
            if (mContext is MainActivity) {
                mContext.setBadgeVisible(R.id.tab_person, 0)
            }
        }

        // The divider and the row are always switched together, so the list never shows a stray
        // separator.
        if (SpUtils.getBoolean2(null, "projectMode")) {
            //工程模式
            binding!!.vProjectManage.visibility = View.VISIBLE
            binding!!.rlProjectManage.visibility = View.VISIBLE
        } else {
            binding!!.vProjectManage.visibility = View.GONE
            binding!!.rlProjectManage.visibility = View.GONE
        }

        // This is an exact string match, so only the value "9" hides the QR-code row and its
        // divider.
        if (BaseApplication.apiVersion == "9") {
            // 版本 9：隐藏二维码入口
            binding!!.rlQrcode.visibility = View.GONE
            binding!!.vQrcode.visibility = View.GONE
        } else {
            binding!!.rlQrcode.visibility = View.VISIBLE
            binding!!.vQrcode.visibility = View.VISIBLE
        }
    }

    companion object {
    }
}
