/*
 * Renames a group that has just been created. onCreate takes the group id from the intent and
 * shows NetConfigSuccessFragment, and both BleCommandCallback methods pass the name they receive
 * to rename. rename sends editDeviceWithToken with the user id, the group id and the title, and
 * AddDeviceSuccessObserver takes the answer, so the screen must be opened through start() for
 * DEVICE_ID to be set.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import iot.fragment.BleCommandCallback
import iot.fragment.NetConfigSuccessFragment
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityAddDeviceSuccessBinding

/**
 * The success page of a device group that was just created (light groups, spotlight meshes): it
 * shows the group (NetConfigSuccessFragment) and saves the name the user gives it, then the
 * group's room is chosen (AddDeviceSuccessObserver).
 */
class AddDeviceSuccessActivity : BaseBindingActivity<ActivityAddDeviceSuccessBinding>(ActivityAddDeviceSuccessBinding::inflate),
    BleCommandCallback {

    /**
     * Null until onCreate reads DEVICE_ID; rename sends it as the id.
     */
    var deviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = intent.getStringExtra("DEVICE_ID")
        // commitAllowingStateLoss commits even after the state has been saved, at the cost that
        // this transaction may be lost if the screen is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, NetConfigSuccessFragment.newInstance(intent.getStringExtra("TITLE"), intent.getStringExtra("TYPE"), false))
            .commitAllowingStateLoss()
    }

    override fun onReceiveData(name: String) = rename(name)

    /**
     * An error callback still carries a name, and it is saved the same way as a received one.
     */
    override fun onCommandError(name: String) = rename(name)

    private fun rename(name: String) {
        // A second tap in quick succession is dropped, so each tap leads to at most one request
        // and one loading state.
        if (DoubleClickChecker.isFastDoubleClick()) return
        setLoading(true)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("id", deviceId)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .editDeviceWithToken(CameraV2Helpers.buildParams(params, "groupid", "", "title", name))
            .autoDisposeSingle(this)
            .subscribe(AddDeviceSuccessObserver(this))
    }

    companion object {
        fun start(context: Context, title: String?, type: String?, deviceId: String) {
            val intent = Intent(context, AddDeviceSuccessActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("TYPE", type)
            intent.putExtra("DEVICE_ID", deviceId)
            context.startActivity(intent)
        }
    }
}
