/*
 * Drives a clothes rack screen from hex status strings and sends its commands through
 * SocketManager. onProtocolReceived slices each status into two-character fields for motion mode,
 * fan, sterilize, air-dry and drying, stores them in the fields below, and reacts to some modes
 * with a command or a toast. updateView repaints icon tints and time labels from those fields, and
 * sendCommand refreshes the view, sends and vibrates. onCreate seeds mode from the device bean and
 * gives each control icon a ClothesRackClickListener with an index from 0 to 6.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceClothesRackBinding

class DeviceClothesRackActivity: DeviceCommonActivity<ActivityDeviceClothesRackBinding>(ActivityDeviceClothesRackBinding::inflate) {
    /**
     * Fields start at character 6, each one byte as two hex characters: 6-8 mode, 8-10 fan, 10-12
     * sterilize flag, 12-14 its time, 14-16 air-dry flag, 16-18 its time, 18-20 drying flag, 20-22
     * its time. A string shorter than 22 characters makes substring throw, and a flag counts as on
     * only for "01".
     */
    override fun onProtocolReceived(data: String, protocolBean: ProtocolBean) {
        mode = data.substring(6, 8)
        fanOn = data.substring(8, 10) == "01"
        sterilizeOn = data.substring(10, 12) == "01"
        sterilizeTime = data.substring(12, 14)
        airDryOn = data.substring(14, 16) == "01"
        airDryTime = data.substring(16, 18)
        dryingOn = data.substring(18, 20) == "01"
        dryingTime = data.substring(20, 22)
        // An air-dry field of "02" is not "01", so airDryOn stays false and the fan error dialog
        // is raised instead.
        if (data.substring(14, 16) == "02") {
            dialog!!.setTitle(getString(R.string.tip))
            dialog!!.setMessage(getString(R.string.clothes_fan_close_error))
            refreshDialog()
        }
        when (mode) {
            "01", "02" -> {
                // Movement up or down clears the counter, while mode "03" leaves it unchanged.
                retryCount = 0
            }

            "03" -> {

            }

            "04" -> {
                // Each "04" report resends this command and bumps retryCount, so two "04" reports
                // with no "01" or "02" in between show the error text in updateView.
                sendCommand("02020100010300000000000000000000")

                retryCount++

            }

            "05" -> {
                showToast(getString(R.string.clothes_gan_up_over))
            }

            "06" -> {
                showToast(getString(R.string.clothes_gan_down_over))
            }
        }
    }

    override fun updateView() {
        // All three direction icons are reset first so only the one matching mode stays tinted.
        // "05" and "06" reuse the up and down icons, and "04" leaves all three plain.
        binding.upIcon.imageTintList = null
        binding.downIcon.imageTintList = null
        binding.stopIcon.imageTintList = null
        when (mode) {
            "01" -> {
                CameraV2Helpers.setTintColor(
                    this.resources,
                    R.color.green,
                    binding.upIcon
                )
            }

            "02" -> {
                CameraV2Helpers.setTintColor(
                    this.resources,
                    R.color.green,
                    binding.downIcon
                )
            }

            "03" -> {
                CameraV2Helpers.setTintColor(
                    this.resources,
                    R.color.green,
                    binding.stopIcon
                )
            }

            "05" -> {
                CameraV2Helpers.setTintColor(
                    this.resources,
                    R.color.green,
                    binding.upIcon
                )
            }

            "06" -> {
                CameraV2Helpers.setTintColor(
                    this.resources,
                    R.color.green,
                    binding.downIcon
                )
            }
        }

        if (retryCount > 1) {
            binding.ganErrorText.visibility = View.VISIBLE
        } else {
            binding.ganErrorText.visibility = View.GONE
        }

        if (fanOn) {
            CameraV2Helpers.setTintColor(
                this.resources,
                R.color.green,
                binding.fanIcon
            )
        } else {
            binding.fanIcon.imageTintList = null
        }
        if (airDryOn) {
            binding.airDryIcon.imageTintList =
                ColorStateList.valueOf(this.resources.getColor(R.color.green))
            // dryTimeText is shared with the drying branch below, so when both are on, the drying
            // text is set last and wins.
            binding.dryTimeText.setText(
                HtmlCompat.fromHtml(
                    getString(
                        R.string.html_air_dry_time, CameraV2Helpers.parseInt(
                            16, 16,
                            airDryTime
                        )
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            binding.airDryIcon.imageTintList = null
        }
        if (dryingOn) {
            binding.dryingIcon.imageTintList =
                ColorStateList.valueOf(this.resources.getColor(R.color.green))
            binding.dryTimeText.setText(
                HtmlCompat.fromHtml(
                    getString(
                        R.string.html_drying_time, CameraV2Helpers.parseInt(
                            16, 16,
                            dryingTime
                        )
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            binding.dryingIcon.imageTintList = null
        }
        if (sterilizeOn) {
            binding.sterilizeIcon.imageTintList =
                ColorStateList.valueOf(this.resources.getColor(R.color.green))
            binding.sterilizeTimeText.setText(
                HtmlCompat.fromHtml(
                    getString(
                        R.string.html_sterilize_time, CameraV2Helpers.parseInt(
                            16, 16,
                            sterilizeTime
                        )
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            binding.sterilizeTimeText.visibility = View.VISIBLE
        } else {
            binding.sterilizeIcon.imageTintList = null
            binding.sterilizeTimeText.visibility = View.GONE
        }

        // The shared time label is shown while either air-dry or drying is on, and hidden
        // otherwise.
        if (dryingOn || airDryOn) {
            binding.dryTimeText.visibility = View.VISIBLE
        } else {
            binding.dryTimeText.visibility = View.GONE
        }
    }

    /**
     * Holds the last two-character mode code, starting at "03" until onCreate or a status report
     * replaces it.
     */
    var mode = "03"
    var fanOn = false
    @JvmField var sterilizeOn = false
    @JvmField var airDryOn = false
    @JvmField var dryingOn = false

    /**
     * Times stay as the raw two-character hex fields and are passed to CameraV2Helpers.parseInt
     * only when updateView formats them.
     */
    @JvmField var sterilizeTime = "00"
    @JvmField var airDryTime = "00"
    @JvmField var dryingTime = "00"

    // 状态为 "04" 时重发停止指令的次数
    var retryCount = 0

    /**
     * The UI is refreshed from the current fields before sending, and the vibration runs even when
     * nothing is sent. For a 32-character command, slice(30..31) passes its last two characters,
     * together with the MAC, types, sub-number and id from deviceBean.
     */
    fun sendCommand(data: String) {
        updateView()
        // 指令不足 32 位时不发送
        if (data.length >= 32) {
            SocketManager.sendCmd(
                deviceBean?.macaddress,
                "02", deviceBean?.zj_type, deviceBean?.type, deviceBean?.subnum, "10",
                data.slice(30..31),
                deviceBean?.id
            )
        }
        VibrateUtils.vibrate(this)
    }


    /**
     * mode is seeded from the bean's kgstatus before any status arrives, falling back to "03" when
     * the bean or its value is null. Each listener gets the activity and a fixed index: 0 to 2 for
     * up, down and stop, 3 for the fan, and 4 to 6 for sterilize, air-dry and drying.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            mode = deviceBean?.kgstatus ?: "03"

            upIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 0))
            downIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 1))
            stopIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 2))

            fanIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 3))

            sterilizeIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 4))
            airDryIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 5))
            dryingIcon.setOnClickListener(ClothesRackClickListener(this@DeviceClothesRackActivity, 6))
        }
    }

    companion object
}
