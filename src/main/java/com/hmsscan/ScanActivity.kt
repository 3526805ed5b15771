package com.hmsscan

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.iot.activity.AddDeviceScanActivity
import app.listener2.CallbackRouter
import com.huawei.hms.ml.scan.HmsScan
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import org.json.JSONObject
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity

/**
 * The app's QR code scanner around the Huawei scan kit (a service, stood in by its result
 * types): the kit's view reports the codes it reads to [resultCallback], and [handleScan] acts on
 * the first. With DEVICE_TYPE "SCAN_TOKEN" the code is another user's ({"family": token}, as
 * MyQRCodeActivity shows it), who joins the family FAMILY_ID or the care group GROUP_ID (the SOS
 * contacts' ALERT_GROUP_ID); any other code is a device to add ({"uuid": ..., "type": ...}, or its
 * id alone with the type DEVICE_TYPE).
 */
class ScanActivity : BaseBindingActivity<ViewBinding>({ inflater ->
    val root = inflater.inflate(R.layout.activity_scan, null)
    ViewBinding { root }
}) {

    val resultCallback = CallbackRouter(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
    }

    fun handleScan(scan: HmsScan) {
        val text = scan.originalValue ?: return
        val json = try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
        val type = intent.getStringExtra("DEVICE_TYPE")
        if (type == "SCAN_TOKEN") {
            val token = json?.optString("family").orEmpty()
            if (token.isEmpty()) {
                showToastRes(R.string.p_scan_right_code)
                return
            }
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
            params.putParam("temp_token", token)
            val familyId = intent.getStringExtra("FAMILY_ID")
            val request = if (familyId != null) {
                params.putParam("family_id", familyId)
                service.addFamilyMember(params.buildSignedParams())
            } else {
                params.putParam("im_group_id", intent.getStringExtra("GROUP_ID") ?: intent.getStringExtra("ALERT_GROUP_ID"))
                service.addAlertGroupMember(params.buildSignedParams())
            }
            request.autoDisposeSingle(this).subscribe({
                if (NetClient.checkResult(it)) {
                    showToastRes(R.string.add_success)
                    finish()
                }
            }, { NetClient.handleError(it) })
        } else {
            val uuid = json?.optString("uuid").orEmpty().ifEmpty { if (json == null) text else "" }
            if (uuid.isEmpty()) {
                showToastRes(R.string.p_scan_right_code)
                return
            }
            AddDeviceScanActivity.start(this, uuid, json?.optString("type").orEmpty().ifEmpty { type.orEmpty() })
            finish()
        }
    }

    companion object
}
