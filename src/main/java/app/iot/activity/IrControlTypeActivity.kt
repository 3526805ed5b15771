/*
 * Lets the user pick the type of infrared remote to add for the hub described by the IrConfigBean
 * extra. onCreate shows twelve fixed type keys in a three-column grid, passes the same list to the
 * item-click listener, and then builds a bottom-sheet dialog from dialog_ir_add. selectClick
 * handles taps on the sheet's options. It builds a DeviceBean from the config and the TYPE extra,
 * sets a category code for the chosen option, opens the matching editor with IsAdd set to true,
 * and dismisses the sheet.
 */
package app.iot.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.AddIrTypeAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.IrConfigBean
import zhy.iot.databinding.ActivityIrControlTypeBinding

class IrControlTypeActivity : BaseBindingActivity<ActivityIrControlTypeBinding>({ ActivityIrControlTypeBinding.inflate(it) }) {
    // Null when the extra is missing, in which case the deviceid and macaddress read from it below
    // are also null.
    var irConfig: IrConfigBean? = null
    var deviceType: String? = null
    // lateinit: any read before it is assigned at the end of onCreate throws
    // UninitializedPropertyAccessException.
    lateinit var mBottomSheetDialog: BottomSheetDialog
    val adapter = AddIrTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.ir_device_type), null)

        irConfig = intent.getSerializableExtra("IrConfigBean") as? IrConfigBean
        deviceType = intent.getStringExtra("TYPE")

        // Grid position follows this order, and the click listener receives the same list, so a
        // reorder moves both together.
        val list = ArrayList<String>().apply {
            add("Custom")
            add("AirConditioning")
            add("TV")
            add("GuangDianTV")
            add("WangLuoHeZi")
            add("IPTV")
            add("DVD")
            add("Fan")
            add("Projector")
            add("Speaker")
            add("OtherTV")
            add("SweepingRobot")
        }

        adapter.setNewData(list)
        binding.addIrRv.layoutManager = GridLayoutManager(this, 3)
        // Gives 20 dp of spacing, converted to pixels, in both directions.
        binding.addIrRv.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f), true, true))
        binding.addIrRv.adapter = adapter
        // A remote type opens its brand (or province) list, "Custom" the bottom sheet of learned
        // remotes. mBottomSheetDialog is assigned below. This is safe only because no click can
        // arrive before onCreate returns.
        adapter.setOnItemClickListener(androidx.media3.exoplayer.analytics.ListChoiceListener(27, list, this))

        mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(R.layout.dialog_ir_add)
    }

    // Sets the DeviceBean fields shared by every option before branching on the tapped view's id.
    fun selectClick(view: View) {
        val deviceBean = DeviceBean().apply {
            id = irConfig?.deviceid
            macaddress = irConfig?.macaddress
            type = "5B"
            zj_type = deviceType
            title = getString(R.string.diy_control)
        }
        // Category codes: TV 1, TV box 2, second box 3 (all to IrCommonTvActivity), fan 4, speaker
        // 5, air conditioner 6. The custom option leaves category unset and passes the raw ids
        // instead of the bean.
        when(view.id) {
            R.id.tv_select_tv -> {
                deviceBean.category = "1"
                IrCommonTvActivity.Launcher.start(this, deviceBean, true)
            }
            R.id.tv_select_tv_box -> {
                deviceBean.category = "2"
                IrCommonTvActivity.Launcher.start(this, deviceBean, true)
            }
            R.id.tv_select_tv_box2 -> {
                deviceBean.category = "3"
                IrCommonTvActivity.Launcher.start(this, deviceBean, true)
            }
            R.id.tv_select_fan -> {
                deviceBean.category = "4"
                startActivity(Intent(this, IrCommonFanActivity::class.java).apply {
                    putExtra("IrBean", deviceBean)
                    putExtra("IsAdd", true)
                })
            }
            R.id.tv_select_speaker -> {
                deviceBean.category = "5"
                // The speaker option opens IrCommonDvdActivity with category 5.
                startActivity(Intent(this, IrCommonDvdActivity::class.java).apply {
                    putExtra("IrBean", deviceBean)
                    putExtra("IsAdd", true)
                })
            }
            R.id.tv_select_air -> {
                deviceBean.category = "6"
                startActivity(Intent(this, IrCommonAirActivity::class.java).apply {
                    putExtra("IrBean", deviceBean)
                    putExtra("IsAdd", true)
                })
            }
            R.id.tv_select_custom -> {
                ControlDiyActivity.start(this, null, irConfig?.deviceid, irConfig?.macaddress, deviceType)
            }
        }
        // Runs for any view id, including one that matches no branch.
        mBottomSheetDialog.dismiss()
    }

    companion object
}
