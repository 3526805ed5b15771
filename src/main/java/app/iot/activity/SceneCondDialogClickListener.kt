/*
 * Handles taps in a two-item condition dialog for three scene-condition screens, and the
 * constructor used decides which one. Each public constructor packs its arguments into the same
 * private fields and fixes mode, and onClick casts the fields back according to that mode. Item 0
 * is refused with a toast when flagRef is true, and in modes 0 and 2 item 1 is refused likewise
 * when secondaryRef is true. Otherwise the device is set up as a condition and handed to the
 * activity, either directly, through a picker or after a door user list request.
 */
package app.iot.activity

import android.content.DialogInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.jvm.internal.Ref.BooleanRef
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetCond
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams

/**
 * Field meanings change with mode. In mode 1, activityRef holds a String? and secondaryRef holds
 * the NetSceneCondActivity. In modes 0 and 2, activityRef is the activity and secondaryRef is a
 * BooleanRef that guards item 1. extra is an Array<String>? indexed by item in modes 0 and 1, and
 * a String? in mode 2.
 */
class SceneCondDialogClickListener private constructor(
    private val flagRef: BooleanRef,
    private val activityRef: Any?,
    private val secondaryRef: Any?,
    private val extra: Any?,
    private val device: DeviceBean,
    private val adapter: BaseQuickAdapter<*, *>,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val mode: Int
) : DialogInterface.OnClickListener {
    /**
     * Mode 2 for NetSceneCondActivity: extra is a String? that is passed on to
     * showTempHumidityPicker.
     */
    constructor(
        flagRef: BooleanRef,
        activity: NetSceneCondActivity,
        secondaryRef: BooleanRef,
        device: DeviceBean,
        extra: String?,
        adapter: BaseQuickAdapter<*, *>,
        flagOne: Boolean,
        flagTwo: Boolean
    ) : this(flagRef, activity, secondaryRef, extra, device, adapter, flagOne, flagTwo, 2)

    /**
     * Mode 1: the activity is stored in secondaryRef and extra2 in activityRef, which matches the
     * casts in onClick's mode 1 branch. This overload differs from the previous one only because
     * its third parameter is an Array<String>? and not a BooleanRef.
     */
    constructor(
        flagRef: BooleanRef,
        activity: NetSceneCondActivity,
        extra: Array<String>?,
        device: DeviceBean,
        extra2: String?,
        adapter: BaseQuickAdapter<*, *>,
        flagOne: Boolean,
        flagTwo: Boolean
    ) : this(flagRef, extra2, activity, extra, device, adapter, flagOne, flagTwo, 1)

    /**
     * Mode 0 for LocalCondSceneCondActivity: secondaryRef guards item 1 and extra holds the toast
     * text for each refused item.
     */
    constructor(
        flagRef: BooleanRef,
        activity: LocalCondSceneCondActivity,
        extra: Array<String>?,
        secondaryRef: BooleanRef,
        device: DeviceBean,
        extra2: String?,
        adapter: BaseQuickAdapter<*, *>,
        flagOne: Boolean,
        flagTwo: Boolean
    ) : this(flagRef, activity, secondaryRef, extra, device, adapter, flagOne, flagTwo, 0)

    /**
     * which is the index of the tapped item; any other index passes the guards, matches no branch
     * and does nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                // These casts only hold because each constructor fixes mode together with the
                // field layout that this branch expects.
                val activity = activityRef as LocalCondSceneCondActivity
                // With flagRef true, tapping item 0 shows extra[0] and leaves the device
                // unchanged. extra must be non-null and hold an entry for the tapped index, or the
                // cast or the index throws.
                if (which == 0 && flagRef.element) {
                    activity.showToast((extra as Array<String>)[which])
                    return
                }
                if (which == 1 && (secondaryRef as BooleanRef).element) {
                    activity.showToast((extra as Array<String>)[which])
                    return
                }
                val device = device
                val it = adapter
                val firstFlag = flagOne
                val secondFlag = flagTwo
                when (which) {
                    0 -> {
                        // applyDeviceState sets the device from two codes that differ between item
                        // 0 and item 1, and this happens before addSelectedDevice receives the
                        // device.
                        CameraV2Helpers.applyDeviceState("00", "0188000000", device, true)
                        activity.addSelectedDevice(device, it, firstFlag, secondFlag)
                    }

                    1 -> {
                        CameraV2Helpers.applyDeviceState("01", "0700000000", device, true)
                        activity.addSelectedDevice(device, it, firstFlag, secondFlag)
                    }
                }
            }

            1 -> {
                // In mode 1 only item 0 has a guard; item 1 always goes on to the door user list
                // request.
                val activity = secondaryRef as NetSceneCondActivity
                if (which == 0 && flagRef.element) {
                    activity.showToast((extra as Array<String>)[which])
                    return
                }
                val device = device
                val it = adapter
                val firstFlag = flagOne
                val secondFlag = flagTwo
                when (which) {
                    0 -> {
                        // The condition is built from the device's id, type and title, with
                        // extra[0] as its last field.
                        val cond = NetCond(
                            "01",
                            "02",
                            device.id,
                            null,
                            device.type,
                            "12",
                            null,
                            device.title,
                            (extra as Array<String>)[0],
                        )
                        // The selection flag and the condition are both set on the device before
                        // addSelectedDevice receives it.
                        device.isSceneSelect = true
                        device.net_scene_cond = cond
                        activity.addSelectedDevice(device, it, firstFlag, secondFlag)
                    }

                    1 -> {
                        // The two fixed entries map display names to ids: open_door to an empty
                        // string and remote_open_door to "0". Both collections are passed to
                        // LockUserPickerObserver.
                        val nameValues: MutableList<String> = ArrayList()
                        val nameAndId: MutableMap<String, String> =
                            HashMap()
                        nameValues.add(activity.getString(R.string.open_door))
                        nameAndId[activity.getString(R.string.open_door)] = ""
                        nameValues.add(activity.getString(R.string.remote_open_door))
                        nameAndId[activity.getString(R.string.remote_open_door)] = "0"
                        val api2 = NetClient.getInstance().retrofit.create(
                            IotApiService::class.java
                        )
                        // The request carries the current user id and the device id, signed by
                        // buildSignedParams before the call.
                        val params2 = SignedParams()
                        params2.putParam("userid", BaseApplication.getUserId())
                        params2.putParam("deviceid", device.id)
                        val s2 = params2.buildSignedParams()

                        // The Single is wrapped by AppLinkUtils.autoDisposeSingle with the
                        // activity. In this mode activityRef is the String? extra2 from the
                        // constructor, not an activity.
                        AppLinkUtils.autoDisposeSingle(api2.getDoorUserList(s2), activity).subscribe(LockUserPickerObserver(it, activityRef as String?, nameValues, nameAndId, activity, device, firstFlag, secondFlag))
                    }
                }
            }

            else -> {
                // Mode 2 refuses either item with the same fixed message, not a per-item text.
                val activity = activityRef as NetSceneCondActivity
                if (which == 0 && flagRef.element) {
                    activity.showToastRes(R.string.p_modify_or_delete_conditions)
                    return
                }
                if (which == 1 && (secondaryRef as BooleanRef).element) {
                    activity.showToastRes(R.string.p_modify_or_delete_conditions)
                    return
                }
                val device = device
                val it = adapter
                val firstFlag = flagOne
                val secondFlag = flagTwo
                when (which) {
                    0 -> {
                        // The last argument tells showTempHumidityPicker which item was chosen: true for
                        // item 0, false for item 1.
                        activity.showTempHumidityPicker(device, extra as String?, it, firstFlag, secondFlag, true)
                    }

                    1 -> {
                        activity.showTempHumidityPicker(device, extra as String?, it, firstFlag, secondFlag, false)
                    }
                }
            }
        }
    }
}
