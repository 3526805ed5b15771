/*
 * Controls a curtain group. It tints the open, close or stop button from the shared deviceBean
 * status and turns the hex progress byte into a seek bar value, a percent label and a curtain
 * image. It also animates that image locally while the group moves. startMoveThread keeps one live
 * background thread, stepping the image every 800 ms until an end is reached or checkGroupTimeout
 * reports true. onCreate switches the layout to its group views and routes the buttons, title icon
 * and seek bar to CurtainControlListener and CurtainControlCallback.
 */
package app.iot.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.listener2.Colors
import com.utils.DoubleClickChecker
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceCurtain2Binding

@SuppressLint("SetTextI18n")
class DeviceGroupCurtainActivity : DeviceCommonActivity<ActivityDeviceCurtain2Binding>(ActivityDeviceCurtain2Binding::inflate) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private val direction = "00"
    /**
     * Cleared to stop the running move thread; each new thread sets it back to true when it
     * starts.
     */
    var threadRunning = false
    /**
     * Bumped by each startMoveThread call, and a thread exits once its captured value no longer
     * matches. This is needed because the newer thread sets threadRunning back to true, and that
     * flag alone would not stop the older one.
     */
    @Volatile
    private var moveGeneration = 0
    override fun onProtocolReceived(dataZt: String, protocolBean: ProtocolBean) {
    }
    override fun updateView() {
        when(deviceBean?.kgstatus){
            "01" -> {
                binding.ivOpen.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.ivClose.imageTintList = null
                binding.ivStop.imageTintList = null
            }
            "02" -> {
                binding.ivOpen.imageTintList = null
                binding.ivClose.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.ivStop.imageTintList = null
            }
            "03" -> {
                binding.ivOpen.imageTintList = null
                binding.ivClose.imageTintList = null
                binding.ivStop.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
            "0A" -> if(deviceBean?.jindu=="64"){
                binding.ivOpen.imageTintList = null
                binding.ivClose.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.ivStop.imageTintList = null
            }else if(deviceBean?.jindu=="00"){
                binding.ivOpen.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.ivClose.imageTintList = null
                binding.ivStop.imageTintList = null
            }
        }
        // Mid-travel "0A" leaves the progress views untouched.
        if(deviceBean?.kgstatus=="0A" && deviceBean?.jindu !="64" && deviceBean?.jindu !="00"){
            return
        }else if(deviceBean?.kgstatus=="0B"){
            if(direction == "01")
                showToast(getString(R.string.curtain_check) + getString(R.string.complete))
            if(direction == "02")
                showToast(getString(R.string.curtain_reverse) + getString(R.string.complete))
        }else{
            val version = deviceBean?.version
            if(version!=null){
                val v: String
                // An 8-character version drops its first two characters, so only the last six
                // digits are compared as a number.
                if(version.length==8) {
                    v = version.substring(2, 8)
                }else {
                    v = version
                }
                // A non-numeric version or progress throws inside this try, is ignored, and falls
                // through to the status-based branch below.
                try {
                    if(v.toInt()>=191124) {
                        val jindu = deviceBean?.jindu
                        if(jindu!=null && jindu!="88") {
                            // The seek bar and label show 100 minus the hex progress while the
                            // image gets the raw value, e.g. "1E" (30) gives 70% and image index
                            // 30; "88" is skipped.
                            binding.sbProgress.setProgress(100f - jindu.toInt(16))
                            binding.tvProgress.text = "${100 - jindu.toInt(16)}%"
                            setProgressOnUi(jindu.toInt(16))
                        }
                        return
                    }
                    if(v.toInt()==191118) {
                        val jindu = deviceBean?.jindu
                        if(jindu!=null && jindu!="88"){
                            // This version snaps near the ends: "60" (96) becomes 100 and shows
                            // 0%, and "04" (4) becomes 0 and shows 100%.
                            var jd = jindu.toInt(16)
                            if (jd >= 95) jd = 100
                            if (jd <= 5) jd = 0
                            binding.sbProgress.setProgress(100f - jd)
                            binding.tvProgress.text = "${100 - jd}%"
                            setProgressOnUi(jd)
                        }
                        return
                    }
                }catch (e:Exception) { }
            }
            // Without a usable version the percent comes from status alone: open is 100% with
            // image 0, close is 0% with image 100, and stop reads the hex progress.
            when(deviceBean?.kgstatus){
                "01" -> { binding.sbProgress.setProgress(100f)
                    binding.tvProgress.text = "100%"
                    setProgressOnUi(0)
                }
                "02" -> { binding.sbProgress.setProgress(0f)
                    binding.tvProgress.text = "0%"
                    setProgressOnUi(100)
                }
                "03" -> {
                    val jindu = deviceBean?.jindu
                    if(jindu!=null && jindu!="88" && jindu.isNotEmpty()) {
                        binding.sbProgress.setProgress(100f - jindu.toInt(16))
                        binding.tvProgress.text = "${100 - jindu.toInt(16)}%"
                        setProgressOnUi(jindu.toInt(16))
                    }
                }
            }
        }
    }
    fun startMoveThread(state: Int) {
        val currentJindu = deviceBean?.jindu
        // An empty progress string aborts, a null one starts from 0, and an unparsable one is
        // reset to "00" and starts from 0.
        if(currentJindu!=null && currentJindu.isEmpty()) return
        var index = DEFAULT_INDEX
        try {
            index = deviceBean?.jindu?.toInt(16) ?: 0
        }catch (e:Exception){
            deviceBean?.jindu = "00"
            e.printStackTrace()
        }
        threadRunning = false
        val generation = ++moveGeneration
        Thread{
            threadRunning = true
            while (threadRunning && generation == moveGeneration) {
                try {
                    // State 1 counts up to 100 and any other state counts down to 0, one step per
                    // loop, with the new value shown after an 800 ms sleep; e.g. 30 becomes 31.
                    if (state == 1) {
                        if(index >= 100) {
                            threadRunning = false
                            return@Thread
                        }
                        index++
                    } else {
                        if(index <= 0) {
                            threadRunning = false
                            return@Thread
                        }
                        index--
                    }
                    Thread.sleep(800)
                    runOnUiThread {
                        setProgressOnUi(index)
                    }
                    if (checkGroupTimeout()) {
                        // Captured before posting, so the UI block clears the tints only if this
                        // thread was still running at the check.
                        val wasRunning = threadRunning
                        runOnUiThread {
                            if (wasRunning) {
                                binding.ivOpen.setImageTintList(null)
                                binding.ivClose.setImageTintList(null)
                                binding.ivStop.setImageTintList(null)
                            }
                        }
                        threadRunning = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
    /**
     * The window is 800 ms per group member, e.g. a dev_group_count of "3" gives 2400 ms. A
     * missing or non-numeric count uses 1, and the result is what DoubleClickChecker reports for
     * that window and device id.
     */
    fun checkGroupTimeout(): Boolean {
        var count = 1
        try {
            val groupCount = deviceBean?.dev_group_count
            if (groupCount != null) count = groupCount.toInt()
        } catch (e: Exception) {
        }
        return DoubleClickChecker.isDoubleClickById(
            count * 800L,
            deviceBean?.id
        )
    }
    /**
     * Posts the image update, so the move thread can call it directly.
     */
    fun setProgressOnUi(index: Int) {
        //当前窗帘开到百分之多少应该显示什么在
        runOnUiThread(CurtainImageRunnable(index, this, 2))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared layout has group and single variants, and only the group views are shown
        // here.
        binding.groupPanel.visibility = View.VISIBLE
        binding.groupButton.visibility = View.VISIBLE
        binding.groupLabel.visibility = View.VISIBLE
        binding.singlePanel.visibility = View.GONE
        binding.singleButton.visibility = View.GONE
        binding.singleLabel.visibility = View.GONE
        binding.singleExtra.visibility = View.GONE

        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, CurtainControlListener(this, 0))
        binding.ivOpen.setOnClickListener(CurtainControlListener(this, 1))
        binding.ivClose.setOnClickListener(CurtainControlListener(this, 2))
        binding.groupButton.setOnClickListener(CurtainControlListener(this, 3))
        binding.ivStop.setOnClickListener(CurtainControlListener(this, 4))
        binding.sbProgress.setOnSeekChangeListener(CurtainControlCallback(this))
        // offlineObserver gets its own CurtainControlCallback instance, separate from the seek
        // bar's.
        offlineObserver = CurtainControlCallback(this)
    }
}
