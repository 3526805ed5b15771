/*
 * Routes seek bar events from several device screens to the activity picked by kind. While the bar
 * is dragged, it only refreshes a label on that screen's binding. On release, it sends the
 * progress through the activity, mostly as an upper-case hex byte inside a command string. The
 * same object is also a camera date-time callback that writes a GMT offset into the playback
 * screen. Kind and target are cast on every call, so a mismatched pair fails only when an event
 * arrives.
 */
package com.bumptech.glide

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import android.support.v4.media.concatThreeStrings
import com.socks.library.KLog
import com.warkiz.tickseekbar.TickSeekBar
import ipcamera.BridgeService
import ipcamera.activity.VstcPlayBackTfActivity
import java.util.Locale
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import app.iot.activity.DeviceKettleActivity
import app.iot.activity.DeviceLampActivity
import app.iot.activity.DeviceTemperature2Activity
import app.iot.activity.DeviceTemperature485Activity
import app.iot.activity.DeviceTemperature485kailiActivity
import app.iot.activity.DeviceVrvControl3Activity
import zhy.iot.databinding.ActivityDeviceKettleBinding
import zhy.iot.databinding.ActivityDeviceLampBinding
import zhy.iot.databinding.ActivityDeviceTemperature2Binding
import zhy.iot.databinding.ActivityDeviceTemperature485Binding
import zhy.iot.databinding.ActivityDeviceVrvControl3Binding

/**
 * The seek bar listener of several device screens: kind picks the screen, and target must be that
 * screen's activity, or a ClassCastException follows.
 */
class DeviceSeekListener : OnSeekChangeListener, BridgeService.DateTimeInterface {
    /**
     * Selects the branch in both seek callbacks: 24 to 28 name specific screens, and any other
     * value falls through to DeviceVrvControl3Activity.
     */
    val kind: Int
    /**
     * Untyped so that one class can serve every screen; each callback casts it, so a null target
     * throws on the first event.
     */
    var target: Any? = null

    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.target = obj
    }

    override fun onSeeking(progressValue: SeekParams?) {
        when (this.kind) {
            24 -> {
                // Null params leave the label untouched here, unlike kinds 26 and up.
                if (progressValue != null) CameraV2Helpers.removeAll(progressValue.progress, "℃", ((this.target as DeviceKettleActivity).binding as ActivityDeviceKettleBinding).tvTemperature)
            }
            25 -> {
                // The label shows progress scaled by five, so a progress of 20 is shown as 100%.
                if (progressValue != null) CameraV2Helpers.removeAll(progressValue.progress * 5, "%", ((target as DeviceLampActivity).binding as ActivityDeviceLampBinding).tvBrightness)
            }
            // With null params the safe call yields null, and its toString puts the text null
            // before the degree sign.
            26 -> ((target as DeviceTemperature2Activity).binding as ActivityDeviceTemperature2Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
            27 -> ((target as DeviceTemperature485Activity).binding as ActivityDeviceTemperature485Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
            // This screen is read through the same binding class as kind 27.
            28 -> ((target as DeviceTemperature485kailiActivity).binding as ActivityDeviceTemperature485Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
            else -> ((target as DeviceVrvControl3Activity).binding as ActivityDeviceVrvControl3Binding).tvTemperature.setText(progressValue?.progress.toString() + "℃")
        }
    }

    override fun onStopTrackingTouch(bar: TickSeekBar) {
        when (this.kind) {
            24 -> {
                val context = this.target as DeviceKettleActivity
                // The bean keeps the hex form of the progress; with no bean the assignment is
                // skipped and the read below falls back to 00.
                context.deviceBean?.temperature = AppLinkUtils.toHexByteUpper(bar.progress)
                val temperature = context.deviceBean?.temperature ?: "00"
                val str = concatThreeStrings("02020142", temperature, "000000")
                context.sendCommand(str)
            }
            25 -> {
                val progress = bar.progress
                val context = this.target as DeviceLampActivity
                // Unlike the label, the command carries the raw progress and not the value scaled
                // by five.
                val str2 = concatThreeStrings("0203010000", AppLinkUtils.toHexByteUpper(progress), "000000000000F2")
                context.sendCommand(str2)
            }
            26 -> {
                val progress = bar.progress
                KLog.e("iotApp", progress)
                val context = this.target as DeviceTemperature2Activity
                // The device model from the bean goes between the prefix and the progress byte;
                // with no bean, null is passed as the middle part.
                context.sendCommand(concatThreeStrings("05", context.deviceBean?.model, AppLinkUtils.toHexByteUpper(progress)))
            }
            27 -> {
                val progress = bar.progress
                KLog.e("iotApp", progress)
                val context = this.target as DeviceTemperature485Activity
                // Sent through the control path as a fixed prefix followed by the progress as a
                // hex byte.
                context.sendControlCommand("9C9110" + AppLinkUtils.toHexByteUpper(progress))
            }
            28 -> {
                val progress = bar.progress
                KLog.e("iotApp", progress)
                val context = this.target as DeviceTemperature485kailiActivity
                context.sendControlCommand("0500" + AppLinkUtils.toHexByteUpper(progress))
            }
            else -> {
                val context = this.target as DeviceVrvControl3Activity
                val progress = bar.progress
                KLog.e("iotApp", progress)
                context.deviceBean?.temperature = progress.toString()
                // This screen gets the temperature as decimal text on its bean, not as hex built
                // here, and the send call gets no payload.
                context.sendControlCommand(false)
            }
        }
    }

    /**
     * Nothing happens when a drag starts; only dragging and release are handled.
     */
    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}

    /** Kind 14: the camera's time zone (tz, seconds east of GMT) for the playback screen's time labels. */
    override fun onDateTimeParams(did: String?, now: Int, tz: Int, ntpEnable: Int, ntpServer: String?) {
        // Uses the absolute offset in whole minutes and adds the sign separately: -18000 seconds
        // gives 300 minutes and GMT-05:00, and 19800 gives GMT+05:30.
        val minutes = Math.abs(tz) / 60
        (target as VstcPlayBackTfActivity).timeZoneId =
            String.format(Locale.US, "GMT%s%02d:%02d", if (tz < 0) "-" else "+", minutes / 60, minutes % 60)
    }
}
