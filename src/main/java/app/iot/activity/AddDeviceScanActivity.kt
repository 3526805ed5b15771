/*
 * Registers a freshly provisioned device with the server, shows a success screen, and then reacts
 * to callbacks from the fragments it hosts. onCreate reads the MAC and type from the intent extras
 * that start() sets. It shows NetConfigSuccessFragment and at once posts an add-device request
 * titled with the type's display name. The fragment callbacks then swap in a naming fragment, open
 * the room activity, or send add and edit requests. Every request is tied to the activity
 * lifecycle through autoDispose. The static onAddDeviceResult refreshes the device cache and the
 * home page from an add result.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.utils.ApplicationHolder
import com.utils.DoubleClickChecker
import com.utils.WifiUtils
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import app.listener2.DialogActionListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.databinding.ActivityAddDeviceScanBinding
import iot.fragment.BleCommandCallback
import iot.fragment.ConfigEditDeviceName2Fragment
import iot.fragment.ConfigEditMoreDeviceName2Fragment
import iot.fragment.HomeNewFragment
import iot.fragment.NetConfigSuccessFragment
import iot.fragment.OnStringResult
import iot.fragment.ConfigEditDeviceName2Listener

class AddDeviceScanActivity :
    BaseBindingActivity<ActivityAddDeviceScanBinding>(ActivityAddDeviceScanBinding::inflate),
    BleCommandCallback, ConfigEditDeviceName2Listener,
    OnStringResult {

    /**
     * MAC taken from the "UUID" extra; while null, onCreate and the two fragment callbacks send
     * nothing. It is lowercased in the add requests but sent as-is in accept.
     */
    var uuid: String? = null
    /**
     * When non-empty, onReceiveData and onCommandError treat the device as belonging to a parent
     * and skip the direct add request; onMessage edits the device with this id.
     */
    var parentId: String? = null
    /**
     * Falls back to "12" in onCreate when the extra is missing, and is copied into zjType there.
     */
    var deviceType: String = ""
    private val groupId: String = ""
    val parentMac: String = ""
    /**
     * Key for DeviceFactory and the value sent as zj_type.
     */
    var zjType: String = ""
    /**
     * Parsed with toInt() to choose a branch, so it must stay a numeric string.
     */
    val fenluSum: String = "01"
    private val versionInfo: List<String> = ArrayList()

    /**
     * Names the scanned device via addDeviceInfoWithToken with subnum "00"; rapid repeat taps are
     * dropped before any request is built.
     */
    override fun accept(name: String) {
        if (DoubleClickChecker.isFastDoubleClick()) {
            return
        }

        // A fresh service proxy is created from the shared Retrofit instance on each call.
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.instance, signedParams, "userid")
        signedParams.putParam("macaddress", uuid)
        signedParams.putParam("subnum", "00")
        iotApiService.addDeviceInfoWithToken(
            CameraV2Helpers.buildMap(
                signedParams,
                "groupid", groupId,
                "title", name
            )
        ).autoDispose(this@AddDeviceScanActivity)
            .subscribe(SubDeviceScanAddObserver(this))
    }

    /**
     * Renames the device identified by parentId through editDeviceWithToken; unlike accept there
     * is no double-click guard.
     */
    override fun onMessage(name: String) {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.instance, signedParams, "userid")
        iotApiService.editDeviceWithToken(
            CameraV2Helpers.buildMap(
                signedParams,
                "id", parentId,
                "title", name
            )
        ).autoDispose(this@AddDeviceScanActivity)
            .subscribe(AddDeviceObserver(this))
    }

    /**
     * Runs the same branching as onReceiveData, but ends in the room activity instead of a naming
     * fragment. With a connection, a MAC already present in DeviceCache just closes the screen, so
     * a known device is not added twice.
     */
    override fun onCommandError(name: String) {

        if (WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
            if (DeviceCache.getInstance().findDeviceByMac(uuid) != null) {
                finish()
                return
            }
            uuid?.let { uid ->
                if (!DoubleClickChecker.isFastDoubleClick()) {
                    // A device under a parent only needs its room page opened
                    if (!parentId.isNullOrEmpty()) {
                        // A value such as "02" parses to 2 and opens the room page for a
                        // sub-device bean built with parentMac; "01" parses to 1 and opens it by
                        // parentId.
                        if (fenluSum.toInt() > 1) {
                            val bean = SubDeviceAddBean(
                                uuid, parentMac, deviceType, "",
                                true, "00", fenluSum, zjType, "", "")
                            DeviceMagRoomActivity.startForSubDevice(this, bean)
                        } else {
                            DeviceMagRoomActivity.startForAddDevice(this, parentId)
                        }
                        // Success is reported and the screen closed here without any request from
                        // this method.
                        showToast(getString(R.string.add_device_success))
                        finish()
                        return
                    }
                    val iotApiService =
                        NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.instance, signedParams, "userid")
                    signedParams.putParam("macaddress", uid.lowercase())
                    signedParams.putParam("groupid", groupId)
                    signedParams.putParam("type", deviceType)
                    signedParams.putParam("title", name)
                    // The result, together with the MAC and chosen name, goes to
                    // AddDeviceScanObserver.
                    iotApiService.addDeviceWithToken(
                        CameraV2Helpers.buildMap(
                            signedParams,
                            "zj_type", zjType,
                            "fenlusum", fenluSum,
                        )
                    ).autoDispose(this)
                        .subscribe(AddDeviceScanObserver(this, uid, name))
                }
            }
        } else {
            // Without internet the dialog cannot be dismissed by tapping outside; its only button
            // is handled by DialogActionListener.
            MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.p_connect_net))
                .setPositiveButton(getString(R.string.is_yes), DialogActionListener(14)).create().show()
        }
    }

    /**
     * Either hands naming over to a fragment (parent case) or posts the add request directly,
     * reporting to AddDeviceSubscriber.
     */
    override fun onReceiveData(name: String) {

        if (WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
            uuid?.let { uid ->
                if (!DoubleClickChecker.isFastDoubleClick()) {
                    // A device under a parent goes on to the naming page
                    if (!parentId.isNullOrEmpty()) {
                        if (fenluSum.toInt() > 1) {
                            val bean = SubDeviceAddBean(
                                uuid, "", deviceType, "",
                                true, "00", fenluSum, zjType, "", "")
                            // commitAllowingStateLoss lets the swap go through even after the
                            // state has been saved, where commit() would throw.
                            supportFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.fl,
                                    ConfigEditMoreDeviceName2Fragment.newInstance(bean)
                                ).commitAllowingStateLoss()
                            return
                        }
                        supportFragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.fl,
                                ConfigEditDeviceName2Fragment.newInstance(name)
                            ).commitAllowingStateLoss()
                        return
                    }
                    val iotApiService =
                        NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.instance, signedParams, "userid")
                    signedParams.putParam("macaddress", uid.lowercase())
                    signedParams.putParam("groupid", groupId)
                    signedParams.putParam("type", deviceType)
                    signedParams.putParam("title", name)
                    iotApiService.addDeviceWithToken(
                        CameraV2Helpers.buildMap(
                            signedParams,
                            "zj_type", zjType,
                            "fenlusum", fenluSum,
                        )
                    ).autoDispose(this)
                        .subscribe(AddDeviceSubscriber(this, uid, name))
                }
            }
        } else {
            MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.p_connect_net))
                .setPositiveButton(getString(R.string.is_yes), DialogActionListener(14)).create().show()
        }
    }

    /**
     * The success fragment goes in before the request, so it shows even when the request is
     * skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        uuid = intent.getStringExtra("UUID")
        val deviceTypeValue = intent.getStringExtra("DEVICE_TYPE")
        deviceType = deviceTypeValue ?: "12"
        intent.getIntExtra("CONFIG_TYPE", 6)
        zjType = deviceType
        // The display name from DeviceFactory serves both as the fragment title and as the request
        // title.
        val device = DeviceFactory.getDevice(zjType)
        val title = device.getName(this)

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fl,
                NetConfigSuccessFragment.newInstance(title, deviceType, false)
            ).commitAllowingStateLoss()

        uuid?.let {
            // Returning here leaves onCreate, so a rapid relaunch shows the screen without sending
            // the add request.
            if (DoubleClickChecker.isFastDoubleClick()) {
                return
            }
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val signedParams = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication.instance, signedParams, "userid")
            signedParams.putParam("macaddress", it.lowercase())
            signedParams.putParam("groupid", groupId)
            signedParams.putParam("type", deviceType)
            signedParams.putParam("title", title)
            // Here zj_type and fenlusum go into the signed params themselves, and the body comes
            // from buildSignedParams rather than buildMap.
            signedParams.putParam("zj_type", deviceType)
            signedParams.putParam("fenlusum", fenluSum)
            iotApiService.addDeviceWithToken(signedParams.buildSignedParams())
                .autoDispose(this)
                .subscribe(ActivityResultObserver(this, 10, title))
        }

    }

    companion object {
        /**
         * Supplies the extras onCreate reads; CONFIG_TYPE is always 6.
         */
        fun start(context: Context, uuid: String, deviceType: String) {
            val intent = Intent(context, AddDeviceScanActivity::class.java)
            intent.putExtra("UUID", uuid)
            intent.putExtra("DEVICE_TYPE", deviceType)
            intent.putExtra("CONFIG_TYPE", 6)
            context.startActivity(intent)
        }

        /**
         * Casts the payload to AddDeviceBean. A null payload passes a null deviceid to
         * fetchDevice, and a payload of another type throws ClassCastException before the home
         * page update is posted.
         */
        fun onAddDeviceResult(
            context: AddDeviceScanActivity,
            data: JsonResultBean<*>
        ) {
            // 添加成功
            DeviceCache.getInstance()
                .fetchDevice((data.data as AddDeviceBean?)?.deviceid)
            HomeNewFragment.postHomePageUpdate()
        }
    }
}
