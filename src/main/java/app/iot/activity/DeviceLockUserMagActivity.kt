/*
 * Shows and refreshes the list of users on a door lock. onCreate reads the device, sets up
 * pull-to-refresh and the RecyclerView, and starts a first load. onResume loads the list again
 * each time the screen returns. loadUsers sends a signed request and hands the reply to
 * ActivityResultObserver with code 21. showAliasDialog opens an edit box for one user's alias, and
 * its confirm button gives the field, this activity and the list position to DialogClickListener.
 */
package app.iot.activity

import android.os.Bundle
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration

import ipcamera.activity.ActivityResultObserver
import ipcamera.util.DialogClickListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LockUserNewAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceLockUserMagBinding

class DeviceLockUserMagActivity :
    BaseBindingActivity<ActivityDeviceLockUserMagBinding>(ActivityDeviceLockUserMagBinding::inflate) {
    @JvmField var device: DeviceBean? = null
    /**
     * The adapter is created once. The same instance serves the RecyclerView and the item click
     * listener set in onCreate.
     */
    val userAdapter: LockUserNewAdapter = LockUserNewAdapter()

    fun loadUsers(deviceId: String?) {
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        // The user id and the device id are added under the keys "userid" and "deviceid" before
        // the parameters are built. A null deviceId is passed on as it is.
        AppLinkUtils.autoDisposeSingle(
            apiService
                .getDoorUserList(
                    anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(
                        BaseApplication.session, signedParams, "userid",
                        "deviceid", deviceId
                    )
                ),
            this
        )
            .subscribe(ActivityResultObserver(this, 21))
    }

    fun showAliasDialog(position: Int) {
        // Inflating with a null root means the dialog gives the view its parent once setView
        // attaches it.
        val v = layoutInflater.inflate(R.layout.dialog_lock_user_set, null)
        val ed = v.findViewById<EditText>(R.id.ed_user_set)
        MaterialAlertDialogBuilder(this)
            .setCancelable(true)
            .setTitle(getString(R.string.lock_user_alias))
            .setView(v)
            .setPositiveButton(
                getString(R.string.is_yes),
                DialogClickListener(ed, this, position, 3)
            )
            .setNegativeButton(getString(R.string.is_cancel), NoOpDialogClickListener(18))
            .create().show()
        // Focus is requested after show(), so the edit box is ready for typing in the dialog now
        // on screen.
        ed.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.lock_user_manage), null)
        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.srl.setOnRefreshListener(DeviceLockUserMagListener(this))
        binding.rv.setLayoutManager(LinearLayoutManager(this))
        // 6dp is converted to pixels once and used for both spacing arguments of the decoration.
        val spacing = DensityUtils.dp2px(6f)
        binding.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacing,
                spacing,
                false,
                false
            )
        )
        binding.rv.setAdapter(userAdapter)
        // Only loads when a device was passed. On first start onResume then runs and loads again,
        // so two requests are sent.
        device?.let { loadUsers(it.id) }
        binding.btAddUser.setOnClickListener(com.google.android.material.datepicker.TargetClickListener(this, 22))
        // This is a second DeviceLockUserMagListener, separate from the one used for
        // pull-to-refresh.
        userAdapter.setOnItemClickListener(DeviceLockUserMagListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Unlike onCreate, this call does not check device, so a missing device sends a null
        // deviceid.
        loadUsers(device?.id)
    }

    companion object
}
