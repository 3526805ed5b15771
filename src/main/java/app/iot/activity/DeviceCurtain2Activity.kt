/*
 * A curtain control screen built on DeviceCommonActivity. onProtocolReceived reads a hex frame in
 * which characters 6–8 are the status and 8–10 the value, and stores them in deviceBean.kgstatus
 * and jindu, or in checkResult for check reports. updateView then tints the open, close and stop
 * icons and sets the seek bar and percentage label. The shown percentage is 100 minus the device
 * value, mapped differently by firmware version. onCreate hides type-specific controls, decides
 * whether to show the check controls and attaches listeners; launch picks the group screen for
 * curtain groups.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.listener2.Colors
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceCurtain2Binding

class DeviceCurtain2Activity : DeviceCommonActivity<ActivityDeviceCurtain2Binding>(ActivityDeviceCurtain2Binding::inflate) {

    /**
     * Holds the two characters after a "0B" report; updateView reads it, and only "01" and "02"
     * produce a toast.
     */
    var checkResult = "00"
    /**
     * moveToPosition resets this to false before it starts its worker thread.
     */
    @JvmField var isSending = false

    override fun onProtocolReceived(data: String, protocolBean: ProtocolBean) {
        // data needs at least 10 characters or substring throws; for example, characters 6–9
        // "0332" store status "03" and jindu "32" (50).
        val opertype = data!!.substring(6, 8)
        //开合命令回报状态为'0A'时，不用管
        if (opertype == "0A") return

        //刷新状态
        deviceBean?.kgstatus = data.substring(6, 8)
        // Check reports stop here, so jindu keeps its previous value.
        if (deviceBean?.kgstatus == "0B") { //检查状态
            checkResult = data.substring(8, 10)
            return
        }

        //刷新进度
        //当data1值大于100（0~100对应十六进制0~64），不去更新进度显示值
        val jindu = data.substring(8, 10).toInt(16)
        if (jindu in 0..100) {
            deviceBean?.jindu = data.substring(8, 10)
        } else {
            if (data.substring(8, 10) != "88") {
                showToast(getString(R.string.curtain_need_check, deviceBean?.title))
            }
        }
    }

    companion object {
        fun launch(context: Context, deviceBean: DeviceBean) {
            // Both targets get the bean under the same extra key, so either screen's onCreate can
            // read it.
            val intent = if (deviceBean.group_category == "curtain") {
                Intent(context, DeviceGroupCurtainActivity::class.java)
            } else {
                Intent(context, DeviceCurtain2Activity::class.java)
            }
            intent.putExtra(DeviceCommonActivity.KEY_DEVICE_BEAN, deviceBean)
            context.startActivity(intent)
        }
    }

    override fun updateView() {
        val kgstatus = deviceBean?.kgstatus
        if (null != kgstatus) {
            // Tints only; the seek bar is handled further down.
            when (kgstatus) {
                "01" -> { //全开
                    binding.ivOpen.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                    binding.ivClose.imageTintList = null
                    binding.ivStop.imageTintList = null
                }
                "03" -> { //停止
                    binding.ivOpen.imageTintList = null
                    binding.ivClose.imageTintList = null
                    binding.ivStop.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                }
                "02" -> { //全关
                    binding.ivOpen.imageTintList = null
                    binding.ivClose.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                    binding.ivStop.imageTintList = null
                }
                "0A" -> { //进度
                    // For progress status only the ends change the tints: "64" (100) marks closed
                    // and "00" marks open, while values in between leave the tints unchanged.
                    if (deviceBean?.jindu == "64") {
                        binding.ivOpen.imageTintList = null
                        binding.ivClose.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                        binding.ivStop.imageTintList = null
                    }
                    if (deviceBean?.jindu == "00") {
                        binding.ivOpen.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                        binding.ivClose.imageTintList = null
                        binding.ivStop.imageTintList = null
                    }
                }
            }
        }
        // An intermediate progress value ends the method without moving the seek bar.
        if (deviceBean?.kgstatus == "0A") { //进度
            if (deviceBean?.jindu != "64" && deviceBean?.jindu != "00") {
                return
            }
        }
        // With check status the seek bar is never updated, because the progress branches sit in
        // the else block.
        if (deviceBean?.kgstatus == "0B") {
            if (checkResult == "01") {
                showToast("${getString(R.string.curtain_check)}${getString(R.string.complete)}")
            }
            if (checkResult == "02") {
                showToast("${getString(R.string.curtain_reverse)}${getString(R.string.complete)}")
                return
            }
        } else {
            // An 8-character version drops its first two characters, e.g. "02191124" becomes
            // "191124", before the number is compared.
            var version = deviceBean?.version
            if (version != null) {
                if ((version.length == 8)) {
                    //去除前面两位
                    version = version.substring(2, 8)
                }
                try {
                    when {
                        // For example, jindu "1E" (30) sets the seek bar to 70 and the label to
                        // "70%" and passes 30 on. The return skips the status switch below.
                        version.toInt() >= 191124 -> { //显示真实进度，app端是反相的
                            if (deviceBean?.jindu != null && deviceBean?.jindu != "88") {
                                binding.seekBar.setProgress((100 - deviceBean?.jindu!!.toInt(16)).toFloat())
                                binding.tvProgress.text = "${100 - deviceBean?.jindu!!.toInt(16)}%"
                                updateProgressUi(deviceBean?.jindu!!.toInt(16))
                            }
                            return
                        }
                        // Only firmware 191118 snaps values near the ends: "5F" (95) becomes 100
                        // and shows 0%, and "05" becomes 0 and shows 100%.
                        version.toInt() == 191118 -> {
                            if (deviceBean?.jindu != null && deviceBean?.jindu != "88") {
                                var progress = deviceBean?.jindu!!.toInt(16)
                                if (progress >= 95) {
                                    progress = 100
                                }
                                if (progress <= 5) {
                                    progress = 0
                                }
                                binding.seekBar.setProgress((100 - progress).toFloat())
                                binding.tvProgress.text = "${100 - progress}%"
                                updateProgressUi(progress)
                            }
                            return
                        }
                    }
                } catch (e: Exception) {
                    //字符串异常需捕获，不然崩溃
                }
            }
            // Reached for other versions, when version is null, or when a parse inside the try
            // throws. Fully open passes 0 and fully closed passes 100, so updateProgressUi takes
            // the device value, not the shown percentage.
            when (deviceBean?.kgstatus) {
                "01" -> { //全开 --》（进度100%
                    binding.seekBar.setProgress(100f)
                    binding.tvProgress.text = "100%"
                    updateProgressUi(0)
                }
                "03" -> { //停止
                    if (deviceBean?.jindu != null && deviceBean?.jindu != "88" && deviceBean?.jindu?.isNotEmpty() == true) {
                        binding.seekBar.setProgress((100 - deviceBean?.jindu!!.toInt(16)).toFloat())
                        binding.tvProgress.text = "${100 - deviceBean?.jindu!!.toInt(16)}%"
                        updateProgressUi(deviceBean?.jindu!!.toInt(16))
                    }
                }
                "02" -> { //全关
                    binding.seekBar.setProgress(0f)
                    binding.tvProgress.text = "0%"
                    updateProgressUi(100)
                }
            }
        }
    }

    fun moveToPosition(position: Int) {
        // An empty jindu aborts, while a null one goes on with 0.
        if (deviceBean?.jindu?.isEmpty() == true) return
        // The current value travels in an IntRef into the runnable, along with the target
        // position.
        val value = Ref.IntRef()
        try {
            value.element = deviceBean?.jindu?.toInt(16) ?: 0
        } catch (e: Exception) {
            //值异常问题
            deviceBean?.jindu = "00"
            e.printStackTrace()
        }
        isSending = false
        Thread(androidx.activity.DeviceStatusRunnable(position, value, this, 6)).start()
    }

    /**
     * 同步数值到界面上去
     */
    fun updateProgressUi(mJindu: Int) {
        // The work is posted with runOnUiThread, so this can be called from a background thread.
        runOnUiThread(CurtainImageRunnable(mJindu, this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //05型号隐藏部分控件
        if (deviceBean?.type == "05") {
            binding.extraBackground.visibility = View.GONE
            binding.extraButton.visibility = View.GONE
            binding.extraLabel.visibility = View.GONE
        } else {
            binding.extraBackground.visibility = View.VISIBLE
            binding.extraButton.visibility = View.VISIBLE
            binding.extraLabel.visibility = View.VISIBLE
        }
        binding.ivOpen.setOnClickListener(DeviceCurtain2ClickListener(this, 0))
        binding.ivClose.setOnClickListener(DeviceCurtain2ClickListener(this, 1))
        binding.extraButton.setOnClickListener(DeviceCurtain2ClickListener(this, 2))
        binding.ivStop.setOnClickListener(DeviceCurtain2ClickListener(this, 3))
        binding.seekBar.setOnSeekChangeListener(DeviceCurtain2SeekListener(this))
        //是否显示校验
        var showCheck = deviceBean?.zj_type == "5E"
        if (!showCheck && deviceBean?.type == "04") {
            var version = deviceBean?.version
            if (version != null) {
                if (version.length == 8) {
                    //去除前面两位
                    version = version.substring(2, 8)
                }
                try {
                    showCheck = version.toInt() >= 201019 //大于该版本时则显示，不然不显示
                } catch (e: Exception) { }
            }
        }
        if (showCheck) {
            binding.checkLayout.visibility = View.VISIBLE
            // The check and reverse buttons get listeners only when the check layout is shown.
            binding.btnCheck.setOnClickListener(DeviceCurtain2ClickListener(this, 4))
            binding.btnReverse.setOnClickListener(DeviceCurtain2ClickListener(this, 5))
        }
        binding.btnOption.setOnClickListener(DeviceCurtain2ClickListener(this, 6))
    }
}
