/*
 * Shows and controls a curtain device with a second blind section, by decoding hex status frames
 * into shared fields and redrawing from them. onProtocolReceived stores the status, progress and
 * blind fields, and updateView then reads those fields to tint buttons, set seek bars and show
 * toasts. Buttons and seek bars hand off to listener classes that carry an integer code.
 * runCurtainCommand starts a worker thread that shares the current position with it through an
 * IntRef.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import app.listener2.Colors
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceDreamCurtainBinding

class DeviceDreamCurtainActivity : DeviceCommonActivity<ActivityDeviceDreamCurtainBinding>(ActivityDeviceDreamCurtainBinding::inflate) {

    override fun onProtocolReceived(value: String, protocolBean: ProtocolBean) {
        // Frames whose status field (chars 6–8) is "0A" are dropped whole, so this handler never
        // stores "0A" and never changes any field for them.
        if(!value.substring(6, 8).equals("0A")){
            deviceBean?.kgstatus = value.substring(6, 8)
            if(deviceBean?.kgstatus == "0B"){
                checkStatus = value.substring(8, 10)
            }else{
                // The progress field is hex, so "32" parses to 50 and is kept, while "88" parses
                // to 136, fails the 0..100 range check and falls to the else branch.
                val progress = Integer.parseInt(value.substring(8, 10), 16)
                if(progress in 0 ..100){
                    deviceBean?.jindu = value.substring(8, 10)
                    baiyeStatus = value.substring(10, 12)
                    baiyeProgress = value.substring(12, 14)
                }else{
                    // "88" is out of range but raises no toast; updateView skips "88" as well.
                    if(!value.substring(8, 10).equals("88")){
                        showToast(getString(R.string.curtain_need_check, deviceBean?.title))
                    }
                }
            }
        }
    }

    /**
     * Set only from frames with status "0B"; updateView reads it to choose the completion toast.
     */
    var checkStatus = "00"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each control gets its own integer code, and the listener class uses that code to tell
        // the controls apart. The two seek bars use different listener classes.
        binding.ivOpen.setOnClickListener(DreamCurtainClickListener(this, 0))
        binding.ivClose.setOnClickListener(DreamCurtainClickListener(this, 7))
        binding.ivHalf.setOnClickListener(DreamCurtainClickListener(this, 8))
        binding.ivStop.setOnClickListener(DreamCurtainClickListener(this, 9))
        binding.sbCurtain.setOnSeekChangeListener( DreamCurtainSeekBarListener(this))


        binding.ivOpenBaiye.setOnClickListener(DreamCurtainClickListener(this, 10))
        binding.ivCloseBaiye.setOnClickListener(DreamCurtainClickListener(this, 11))
        binding.ivHalfBaiye.setOnClickListener(DreamCurtainClickListener(this, 12))
        binding.ivStopBaiye.setOnClickListener(DreamCurtainClickListener(this, 1))
        binding.sbCurtainBaiye.setOnSeekChangeListener( DreamCurtainSeekListener(this))



        binding.cvCurtainCheck.setOnClickListener(DreamCurtainClickListener(this, 2))
        binding.cvCurtainReverse.setOnClickListener(DreamCurtainClickListener(this, 3))
        binding.cvBaiyeCheck.setOnClickListener(DreamCurtainClickListener(this, 4))
        binding.cvBaiyeReverse.setOnClickListener(DreamCurtainClickListener(this, 5))
        binding.cvTime.setOnClickListener(DreamCurtainClickListener(this, 6))

    }

    /**
     * Drawing stops at the first early return. With status "0A" and a mid-range position, or with
     * status "0B", the blind section is not redrawn.
     */
    override fun updateView() {
        when (deviceBean?.kgstatus) {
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
            "0A" -> {
                // "00" and "64" are the two ends of the range, 0 and 100 after hex parsing. They
                // tint Close and Open.
                if(deviceBean?.jindu == "00"){
                    binding.ivOpen.imageTintList = null
                    binding.ivClose.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                    binding.ivStop.imageTintList = null
                }
                if(deviceBean?.jindu == "64"){
                    binding.ivOpen.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                    binding.ivClose.imageTintList = null
                    binding.ivStop.imageTintList = null
                }
            }
        }
        if(deviceBean?.kgstatus == "0A" && deviceBean?.jindu != "64" && deviceBean?.jindu != "00"){

            return
        }

        if(deviceBean?.kgstatus == "0B"){
            if(checkStatus == "01"){
                showToast(getString(R.string.curtain_check) + getString(R.string.complete))
            }
            if(checkStatus == "02"){
                showToast(getString(R.string.curtain_reverse)+ getString(R.string.complete) )
            }
           return
        }
        //进度条
        deviceBean?.jindu?.let {
            try {
                if(it == "88"){
                    return
                }
                // With "32", the bar is set to 50 and the label shows "50%".
                binding.sbCurtain.setProgress(Integer.parseInt(it,16) )
                binding.tvCurtainData.setText(Integer.parseInt(it,16).toString() + "%")
                // The parsed position is posted to CurtainImageRunnable with the mode value 1.
                runOnUiThread(CurtainImageRunnable(Integer.parseInt(it,16),this, 1))
            }catch (e : Exception){

            }
        }
        when (baiyeStatus) {
            "01" -> {
                binding.ivOpenBaiye.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.ivCloseBaiye.imageTintList = null
                binding.ivStopBaiye.imageTintList = null
            }
            "02" -> {
                binding.ivOpenBaiye.imageTintList = null
                binding.ivCloseBaiye.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.ivStopBaiye.imageTintList = null
            }
            "03" -> {
                binding.ivOpenBaiye.imageTintList = null
                binding.ivCloseBaiye.imageTintList = null
                binding.ivStopBaiye.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
        }

        // baiyeProgress starts as "". Until a valid frame arrives, parseInt throws, the catch
        // swallows it, and the blind bar stays as it is.
        baiyeProgress.takeIf {
            it != "88"
        }?.let {
            try {
                binding.sbCurtainBaiye.setProgress(Integer.parseInt(it,16) )
                binding.tvCurtainDataBaiye.setText(Integer.parseInt(it,16).toString() + "%")
            }catch (e: Exception){

            }

        }
    }

    /**
     * Written only by frames whose progress is in 0..100. Otherwise the previous values remain.
     */
    var baiyeStatus = ""
    var baiyeProgress = ""

    @JvmField var isMoving = false

    /**
     * An empty jindu returns at once. A null jindu passes the length check, because null is not 0,
     * and the position then defaults to 0.
     */
    fun runCurtainCommand(string: Int) {
        if(deviceBean?.jindu?.length ==0){
            return
        }
        // current position, shared with the worker thread
        val currentPosition = Ref.IntRef()
        try {
            currentPosition.element = deviceBean?.jindu?.let { Integer.parseInt(it, 16) } ?: 0
        } catch (e: Exception) {
            deviceBean?.jindu = "00"
            e.printStackTrace()
        }
        isMoving = false
        // The thread receives the command code, the shared position, this activity, and the value
        // 7.
        Thread(androidx.activity.DeviceStatusRunnable(string, currentPosition, this, 7)).start()
    }

    companion object
}
