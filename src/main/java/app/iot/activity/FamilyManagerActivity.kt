/*
 * Family management screen. It lists families in a RecyclerView and, on every resume, reloads both
 * the family list and the accounts linked to this user. Each load is a signed request whose Single
 * is tied to this activity by autoDisposeSingle and then handed to an observer. The stored login
 * type picks the mode. Under "linkAccount", view c is hidden, the adapter enters edit mode, and
 * requests use the stored master id and token. Otherwise a bottom sheet for linking an account is
 * built. onClick handles navigation and shows that sheet.
 */
package app.iot.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.listener2.ViewClickDispatcher
import app.iot.activity.ui.theme.LinkAccountManagerActivity
import iot.fragment.DeviceSelectCallback
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import ipcamera.util.CameraV2Helpers
import com.utils.SpUtils
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.FamilyManagerAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityFamilyManagerBinding

class FamilyManagerActivity : BaseBindingActivity<ActivityFamilyManagerBinding>(ActivityFamilyManagerBinding::inflate),
    DeviceSelectCallback {
    /**
     * Initialized only when the login type is not "linkAccount"; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    val adapter = FamilyManagerAdapter()
    /**
     * Passed whole to the transfer screen by onClick.
     */
    var familyList = ArrayList<FamilyBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.family_manager), null)
        binding.d.layoutManager = LinearLayoutManager(this)
        binding.d.adapter = adapter
        // The same listener class handles item clicks and child clicks, as two separate instances.
        adapter.setOnItemClickListener(FamilyManagerItemListener(this))
        adapter.setOnItemChildClickListener(FamilyManagerItemListener(this))
        val login = SpUtils.getString2(null, "loginType")
        if (login == "linkAccount") {
            binding.c.visibility = View.GONE
            adapter.editMode = true
        } else {
            bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
            bottomSheetDialog.setContentView(R.layout.dialog_account_link)
            val account = bottomSheetDialog.findViewById<EditText>(R.id.ed_account)
            val password = bottomSheetDialog.findViewById<EditText>(R.id.ed_password)
            val login = bottomSheetDialog.findViewById<MaterialButton>(R.id.bt_login)
            // Runs each time the sheet is shown and receives the account field.
            bottomSheetDialog.setOnShowListener(ClearTextOnShowListener(account))
            // The login button hands both input fields and this activity to ViewClickDispatcher.
            login?.setOnClickListener(ViewClickDispatcher(account, 7, this, password))
        }


    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_create_family, R.id.tv_create_family -> startActivity(Intent(this, FamilyCreateActivity::class.java))
            R.id.iv_join_family, R.id.tv_join_family -> startActivity(Intent(this, FamilyJoinActivity::class.java))
            // Same key the invite screen uses, but here the value is the whole ArrayList rather
            // than a single bean.
            R.id.iv_family_transfer, R.id.tv_family_transfer -> startActivity(Intent(this, FamilyTransferActivity::class.java).apply {
                putExtra("FAMILY_BEAN", familyList)
            })
            // The guard avoids calling show on a sheet that is already visible.
            R.id.bt_link -> if (!bottomSheetDialog.isShowing) {
                bottomSheetDialog.show()
            }
            R.id.bt_link_to -> startActivity(Intent(this, LinkAccountManagerActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Both lists reload on every resume, so returning from the create, join or transfer
        // screens refreshes them.
        loadFamilyList()
        var api = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val prepareParams = SignedParams().apply {
            putParam("userid", BaseApplication.AppSession.userId)
        }

        AppLinkUtils.autoDisposeSingle(
            api.getLinkedToAccountList(prepareParams.buildSignedParams()),
            this
        ).subscribe(FamilyManagerObserver(this, 0))

    }

    /**
     * In link mode the request targets the master id. Otherwise it targets the current user id.
     */
    fun loadFamilyList() {
        val masterID: String
        val login = SpUtils.getString2(null, "loginType")
        val userId = BaseApplication.AppSession.userId
        // the token before switching to the master account is handed to the observer
        val userToken = BaseApplication.AppSession.userToken
        if (login == "linkAccount") {
            masterID = SpUtils.getString2(null, "userMasterId")
            val userToken2 = SpUtils.getString2(null, "userMasterToken")
            // This replaces the shared session token before the request is built.
            BaseApplication.AppSession.userToken = userToken2
        } else {
            masterID = userId
        }
        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams().apply {
            putParam("userid", masterID)
        }

        AppLinkUtils.autoDisposeSingle(
            api.getFamilyList(params.buildSignedParams()),
            this
        ).subscribe(FamilyListObserver(this, login, userId, userToken))
    }

    /**
     * When isMaster is true, the current user id is sent and the token is left unchanged. When it
     * is false, the session token is switched to the stored master token, and userid becomes
     * userMasterId while link_userid becomes bean.userid.
     */
    fun linkMember(bean: FamilyBean, isMaster: Boolean) {
        val userId: String
        userId = if (isMaster) {
            val userId = BaseApplication.AppSession.userId
            userId
        } else {
            val masterId = SpUtils.getString2(null, "userMasterId")
            val masterToken = SpUtils.getString2(null, "userMasterToken")
            BaseApplication.AppSession.userToken = masterToken
            masterId
        }
        var api = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        // createParams seeds userid, then link_userid is added before signing.
        val prepareParams = CameraV2Helpers.createParams("userid", userId).apply {
            putParam("link_userid", bean.userid)
        }



        AppLinkUtils.autoDisposeSingle(
            api.getLinkedAccountToken(prepareParams.buildSignedParams()),
            this
        ).subscribe(LinkAccountObserver(isMaster, this, bean))
    }

    companion object {
        /**
         * Exposes the companion to Java callers as a static field.
         */
        @JvmField val companion = this
    }
}
