/*
 * Shows a screen for renaming one device, whose id arrives as the "DEVICE_ID" extra that start
 * sets. onCreate sets up the title bar, requests the device's details and builds a bottom sheet
 * with a four-column grid of suggested names. Picking a suggestion closes the sheet and writes
 * that name into binding.c. The suggestions start as the switch list and are replaced by the
 * curtain list when the detail response reports a curtain type. On SDK 36 and later, back
 * navigation goes through backPressedCallback; below 36 it goes through onKeyDown. Both paths hide
 * the keyboard before finishing.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DensityUtils
import com.utils.KeyboardUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDispose
import zhy.iot.adapter.SelectNameAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityEditDeviceNameBinding

@Suppress("DEPRECATION")
class EditDeviceNameActivity :
    BaseBindingActivity<ActivityEditDeviceNameBinding>(ActivityEditDeviceNameBinding::inflate) {

    /**
     * Read from the intent in onCreate. It is null when the extra is missing, and is then still
     * passed on to the detail request.
     */
    var deviceId: String? = null
    /**
     * Stays null until the detail response arrives, and is replaced by that response's data.
     */
    var deviceBean: DeviceBean? = null
    /**
     * Assigned in onCreate before the grid and the picker click listener that use it.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below SDK 36 this callback is not registered; onKeyDown calls it directly instead, so
        // each version finishes through one path only.
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        deviceId = intent.getStringExtra("DEVICE_ID")

        TitleBarUtils.setBackListener(this, View.OnClickListener {
            KeyboardUtils.hideKeyboardForView(binding.c)
            finish()
        })
        TitleBarUtils.setTitle(this, getString(R.string.config_edit_name), null)

        val retrofitClient = RetrofitClient.getInstance().retrofit
        val service = retrofitClient.create(ApiService::class.java)
        val signedParams = ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "deviceid", deviceId)
        val call = service.getDeviceDetail(signedParams)
        val adapter = SelectNameAdapter()
        // autoDispose ties this subscription to the activity's lifecycle. The response replaces
        // deviceBean and switches curtain types to the curtain suggestions.
        call.autoDispose(this).subscribe { response ->
            deviceBean = response.data
            // The listed type codes are treated as curtains; any other type, or a null bean,
            // leaves the current list unchanged.
            when (deviceBean?.type) {
                "04", "05", "72", "7E", "2F" -> adapter.setNewData(getString(R.string.curtain_name_tip).split("；"))
            }
        }

        // EditDeviceNameClickListener sends the new name and closes the screen once it is saved.
        binding.b.setOnClickListener(EditDeviceNameClickListener(this, 1))
        binding.btnCancel.setOnClickListener(EditDeviceNameClickListener(this, 0))
        mBottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        // Switch names are the default list. Names in the resource are separated by full-width
        // semicolons, so "A；B；C" yields three suggestions.
        var nameTip = getString(R.string.switch_name_tip)
        when (deviceBean?.type) {
            "04", "05", "72", "7E", "2F" -> nameTip = getString(R.string.curtain_name_tip)
        }
        val names: List<String> = nameTip.split("；")
        // This runs right after the request is sent, and the response handler above may later
        // replace these names with the curtain list.
        adapter.setNewData(names)

        mBottomSheetDialog.setContentView(R.layout.dialog_edit_common_name)
        val rv = mBottomSheetDialog.findViewById<RecyclerView>(R.id.rv)
        val spacingHorizontal = 12f
        val spacingVertical = 12f
        rv?.adapter = adapter
        // Four names fit in each row, so ten suggestions lay out as rows of 4, 4 and 2.
        rv?.layoutManager = GridLayoutManager(this, 4)
        // Both 12 values go through DensityUtils.dpToPx before they reach the decoration.
        rv?.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(spacingVertical), DensityUtils.dpToPx(
                    spacingHorizontal),true, true
            )
        )
        // The sheet is dismissed first. Then the name at the tapped position in the adapter's data
        // is written into binding.c.
        adapter.setOnItemClickListener { adapter, view, position ->
            mBottomSheetDialog.dismiss()
            binding.c.setText(adapter.data[position] as String)
        }
        binding.d.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.show()
        })
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            KeyboardUtils.hideKeyboardForView(binding.c)
            finish()
        }
    }

    /**
     * On versions below 36, the back key is routed to the same callback the dispatcher uses, so
     * both paths hide the keyboard and finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (Build.VERSION.SDK_INT < 36) {
            // For older versions, handle back press
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backPressedCallback.handleOnBackPressed()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    companion object {
        /**
         * Launches the screen with deviceId in the "DEVICE_ID" extra that onCreate reads; a null
         * id is passed through unchanged.
         */
        fun start(context: Context, deviceId: String?) {
            val intent = Intent(context, EditDeviceNameActivity::class.java)
            intent.putExtra("DEVICE_ID", deviceId)
            context.startActivity(intent)
        }
    }
}
