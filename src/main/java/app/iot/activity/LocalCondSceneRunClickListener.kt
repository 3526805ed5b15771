/*
 * Applies the value chosen in a bottom sheet to a device in a local conditional scene and adds the
 * device to the activity's selection. The action code decides which device fields are written:
 * brightness, fan state with temperature, an off timer, or an inverted position value, each ending
 * in a local_run string. Every accepted branch dismisses the dialog, then calls
 * activity.addSelectedDevice with the adapter and the enabled flag. Only the brightness branch can
 * reject a value.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class LocalCondSceneRunClickListener(val device:DeviceBean,
    val valueRef:Ref.IntRef, val dialog:BottomSheetDialog,
    val activity:LocalCondSceneRunActivity, label:String,
    val adapter:BaseQuickAdapter<*, *>,
    val enabled:Boolean, val action:Int
):View.OnClickListener
{
    // This constructor picks action 2 when dialog comes before activity in the argument list, and
    // the one below, with activity first, picks action 0.
    constructor(valueRef:Ref.IntRef,device:DeviceBean,
        dialog:BottomSheetDialog,activity:LocalCondSceneRunActivity,label:String,
        adapter:BaseQuickAdapter<*, *>,enabled:Boolean
    ): this(device,valueRef,dialog,activity,label,adapter,enabled,2)

    constructor(valueRef:Ref.IntRef,device:DeviceBean,activity:LocalCondSceneRunActivity,
        dialog:BottomSheetDialog,label:String,adapter:BaseQuickAdapter<*, *>,enabled:Boolean)
            : this(device,valueRef,dialog,activity,label,adapter,enabled,0)

    override fun onClick(p0:View)
    {
        when(action){
            0->{
                // Brightness from 5 to 100 is accepted. A value of 4 or 101 shows a toast and
                // leaves the sheet open with the device untouched.
                if(valueRef.element in 5..100){
                    device.isSceneSelect=true
                    device.kgstatus="01"
                    device.brightness= AppLinkUtils.toHexByteUpper(valueRef.element)
                    // local_run is "00", then the brightness text, then "000000".
                    device.local_run="00${device.brightness}000000"
                    dialog.dismiss()
                    activity.addSelectedDevice(device,adapter,enabled)
                }else{
                    activity.showToastRes(R.string.p_set_brightness)
                }
            }
            1->{
                ActivityDialogHelper.applyFanSceneState(device, true, "01", "00", "00")
                device.temperature=AppLinkUtils.toHexByteUpper(valueRef.element)
                device.local_run="04000000${AppLinkUtils.toHexByteUpper(valueRef.element)}"
                dialog.dismiss()
                activity.addSelectedDevice(device,adapter,enabled)
            }
            2->{
                // A value of -1 takes the preset light state from ActivityDialogHelper. Any other
                // value becomes the turn-off time and is placed between "0000EE" and "EE" in
                // local_run.
                if(valueRef.element==-1){
                    ActivityDialogHelper.applyLightSceneState(device, true, "02", "00", "0000000000")
                }else{
                    device.isSceneSelect=true
                    device.kgstatus="02"
                    device.brightness="00"
                    device.turnon_time="EE"
                    device.turnoff_time=AppLinkUtils.toHexByteUpper(valueRef.element)
                    device.local_run="0000EE${AppLinkUtils.toHexByteUpper(valueRef.element)}EE"
                }
                dialog.dismiss()
                activity.addSelectedDevice(device,adapter,enabled)
            }
            else->{
                device.isSceneSelect=true
                // The value is stored inverted. 0 maps to kgstatus "02" with jindu "64", 100 maps
                // to "01" with "00", and 30, for example, maps to "01" with toHexByteUpper(70).
                when(valueRef.element){
                    0->{
                        device.kgstatus="02"
                        device.jindu="64"
                        device.local_run="0064000000"
                    }
                    100->{
                        device.kgstatus="01"
                        device.jindu="00"
                        device.local_run="0000000000"
                    }
                    else->{
                        device.kgstatus="01"
                        device.jindu=AppLinkUtils.toHexByteUpper(100-valueRef.element)
                        device.local_run="00${device.jindu}000000"
                    }
                }
                dialog.dismiss()
                activity.addSelectedDevice(device,adapter,enabled)
            }
        }
    }
}
