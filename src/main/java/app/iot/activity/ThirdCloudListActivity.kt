/*
 * Shows the current user's third-party cloud links and hands taps on each cloud row to shared
 * click handlers. onCreate sets up the title bar and gives every row, and the title bar's right
 * text, a ThirdCloudClickListener with its own integer code. It then requests the user's binding
 * list once. The remaining methods open a confirm-unbind dialog, a bottom-sheet tip and the detail
 * screen for a cloud type, and nothing in this class calls them itself.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import app.listener2.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityThirdCloudListBinding

class ThirdCloudListActivity : BaseBindingActivity<ActivityThirdCloudListBinding>(
    ActivityThirdCloudListBinding::inflate
) {

    /**
     * Builds a fresh service and SignedParams on each call, keyed only by BaseApplication.userId.
     * The Single goes through AppLinkUtils.autoDisposeSingle with this activity, and the reply
     * goes to ThirdCloudBindingObserver, which also receives the activity.
     */
    fun loadThirdCloudList() {
        val userThirdParty = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val params = SignedParams()
        params.putParam("userid",BaseApplication.userId)
        AppLinkUtils.autoDisposeSingle(userThirdParty.getUserThirdParty(params.buildSignedParams()), this).subscribe(ThirdCloudBindingObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this,getString(R.string.cloud_link),null)
        // Codes 0 through 13 are each used once: 5 goes to the title bar's right text and the
        // other thirteen to the cloud rows, so a new row needs a code that is not yet taken.
        TitleBarUtils.setRightTextRes(this,R.string.auth_code,ThirdCloudClickListener(this,5))
        binding.rlHw.setOnClickListener(ThirdCloudClickListener(this,10))
        binding.rlBd.setOnClickListener(ThirdCloudClickListener(this,11))
        binding.rlMi.setOnClickListener(ThirdCloudClickListener(this,12))
        binding.rlTm.setOnClickListener(ThirdCloudClickListener(this,13))
        binding.rlHonor.setOnClickListener(ThirdCloudClickListener(this,0))
        binding.rlVivo.setOnClickListener(ThirdCloudClickListener(this,1))
        binding.rlAphaea.setOnClickListener(ThirdCloudClickListener(this,2))
        binding.rlWechat.setOnClickListener(ThirdCloudClickListener(this,3))
        binding.rlGoogle.setOnClickListener(ThirdCloudClickListener(this,4))
        binding.rlAmazon.setOnClickListener(ThirdCloudClickListener(this,6))
        binding.rlXw.setOnClickListener(ThirdCloudClickListener(this,7))
        binding.rlCt.setOnClickListener(ThirdCloudClickListener(this,8))
        binding.rlJd.setOnClickListener(ThirdCloudClickListener(this,9))
        // Runs after every listener is set, so the request starts only once the screen is fully
        // wired.
        loadThirdCloudList()
    }

    /**
     * The type string goes unchanged to the confirm button's ClickActionListener with code 11.
     * Cancel uses DialogClickListener with code 27, and the dialog is shown at once.
     */
    fun showUnbindDialog(type: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.tip)
            .setMessage(R.string.third_party_is_unlink)
            .setPositiveButton(R.string.is_yes,ClickActionListener(11,type,this))
            .setNegativeButton(R.string.is_cancel,DialogClickListener(27))
            .create()
            .show()
    }

    /**
     * tv_unbind is looked up after the sheet is shown. If the layout has no such view, the safe
     * call skips the listener. The dispatcher receives the originally tapped view, code 9, this
     * activity and the sheet itself.
     */
    fun showTip(view: View){
        val dialog = BottomSheetDialog(this,R.style.bottomSheetEdit)
        dialog.setContentView(R.layout.dialog_third_party_tip)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_unbind)?.setOnClickListener(ViewClickDispatcher(view,9,this,dialog))
    }

    fun openDetail(type: String){
        ThirdCloudDetailActivity.start(this,type)
    }
}
