/*
 * Handles a tap in a choice dialog for one of two jobs chosen by SCENE_DEVICE_006. Modes 0 to 7
 * set how a DeviceBean acts in a local scene. Their preset items mark the bean selected, set
 * kgstatus with zeroed brightness and local_run, then notify the LocalSceneRunActivity and redraw
 * the adapter. The last item opens a detailed dialog on the activity. Any other mode opens the
 * sub-device add fragment and stops the activity's countdown. target, host and extra are cast
 * differently per mode, so a mismatched constructor argument throws ClassCastException on the
 * first tap.
 */
package app.iot.activity

import android.content.DialogInterface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import iot.fragment.AddLotSubDeviceFragment
import iot.fragment.AddSubDeviceFragment

/**
 * target/host/extra 的类型随模式而定：
 * 0~7：DeviceBean、LocalSceneRunActivity、BaseQuickAdapter
 * 其他：AddSubDeviceActivity、Ref.ObjectRef、String
 */
class SceneDialogClickListener(
    val SCENE_DEVICE_006: Int,
    val deviceId: String?,
    val target: Any,
    val host: Any,
    val extra: Any?
) : DialogInterface.OnClickListener {
    /**
     * which is the tapped item's index; an index a mode does not list does nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (SCENE_DEVICE_006) {
            // Mode 0: items 0 to 2 differ only in kgstatus ("01", "02", "F0"), and item 3 opens
            // the RGB dialog.
            0 -> {
                // The casts run before any field changes, so a wrong argument fails without
                // touching the bean.
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        // Fields are set before onDeviceNoneSelected so the bean already carries
                        // its new state when passed on.
                        bean.isSceneSelect = true
                        bean.kgstatus = "01"
                        bean.brightness = "00"
                        bean.color = "000000"
                        bean.local_run = "0000000000"
                        activity.onDeviceNoneSelected(bean)
                        // The whole list is redrawn because the listener does not know the changed
                        // item's position.
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        bean.isSceneSelect = true
                        bean.kgstatus = "02"
                        bean.brightness = "00"
                        bean.color = "000000"
                        bean.local_run = "0000000000"
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    2 -> {
                        bean.isSceneSelect = true
                        bean.kgstatus = "F0"
                        bean.brightness = "00"
                        bean.color = "000000"
                        bean.local_run = "0000000000"
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    3 -> {
                        // A null deviceId is passed as an empty string.
                        activity.showRgbDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            // Mode 1: item 0 is the "01" preset and item 1 opens the light dialog.
            1 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        // Passes true, "01", "00" and a ten-zero string, the values mode 0 assigns
                        // directly to isSceneSelect, kgstatus, brightness and local_run; no colour
                        // argument is passed.
                        ActivityDialogHelper.applyLightSceneState(bean, true, "01", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        activity.showLightDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }


            // Mode 2: same three presets as mode 0, but item 3 opens the light dialog instead of
            // the RGB one.
            2 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "01", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "02", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    2 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "F0", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    3 -> {
                        activity.showLightDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            // Mode 3: one "01" preset, then item 1 opens the single light dialog.
            3 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "01", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        activity.showLightOneDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            // Mode 4: the three presets of mode 2, with item 3 opening the single light dialog.
            4 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "01", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "02", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    2 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "F0", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    3 -> {
                        activity.showLightOneDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            // Mode 5: one "01" preset, then item 1 opens the CW dialog.
            5 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "01", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        activity.showLightCwDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            // Mode 6: as mode 2 with the CW dialog, except that item 1 depends on the bean's type.
            6 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "01", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        // A bean of type "60" gets a timing sheet instead of the fixed "02"
                        // preset.
                        if (bean.type == "60") {
                            val dialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                            dialog.setContentView(R.layout.dialog_local_scene_light_cw_close_run)

                            // The cancel button only dismisses through BottomSheetDismissListener
                            // mode 13; the bean stays unchanged.
                            dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 13))
                            //定时
                            val timeRef = Ref.IntRef()
                            // Starts at -1 before any time is picked. The same IntRef goes to both
                            // time buttons and to submit, so submit reads whatever they chose.
                            timeRef.element = -1
                            // The down and up buttons share one listener class and are told apart
                            // by modes 2 and 3.
                            dialog.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(
                                TimeSelectClickListener(
                                    timeRef,
                                    dialog,
                                    activity,
                                    2
                                )
                            )
                            dialog.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(
                                TimeSelectClickListener(
                                    timeRef,
                                    dialog,
                                    activity,
                                    3
                                )
                            )
                            // The bean is updated by the submit listener, not here; deviceId is
                            // passed as it is and may be null.
                            dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                                LocalSceneDeviceClickListener(
                                    timeRef,
                                    bean,
                                    dialog,
                                    activity,
                                    deviceId,
                                    adapter
                                )
                            )
                            // This path calls neither onDeviceNoneSelected nor
                            // notifyDataSetChanged; it only shows the sheet.
                            dialog.show()
                        } else {
                            // For every type other than "60", item 1 is the plain "02" preset.
                            ActivityDialogHelper.applyLightSceneState(bean, true, "02", "00", "0000000000")
                            activity.onDeviceNoneSelected(bean)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    2 -> {
                        ActivityDialogHelper.applyLightSceneState(bean, true, "F0", "00", "0000000000")
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    3 -> {
                        activity.showLightCwDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            // Mode 7: like mode 0 cut to two items, the "01" preset and the RGB dialog.
            7 -> {
                val activity = host as LocalSceneRunActivity
                val adapter = extra as BaseQuickAdapter<*, *>
                val bean = target as DeviceBean
                when (which) {
                    0 -> {
                        bean.isSceneSelect = true
                        bean.kgstatus = "01"
                        bean.brightness = "00"
                        bean.color = "000000"
                        bean.local_run = "0000000000"
                        activity.onDeviceNoneSelected(bean)
                        adapter.notifyDataSetChanged()
                    }
                    1 -> {
                        activity.showRgbDialog(bean, deviceId.orEmpty(), adapter)
                    }
                }
            }

            else -> {
                // In this mode the roles change: target is the activity, host is a reference to
                // clear, and extra is a text passed to the lot fragment.
                val activity = target as AddSubDeviceActivity
                val dataTypeRef = host as Ref.ObjectRef<String?>
                val extraText = extra as String?
                activity.macAddress?.let { macAddress ->
                    if (activity.deviceType.isNullOrEmpty()) {
                        // A null or empty deviceType uses the general sub-device fragment.
                        // commitAllowingStateLoss lets the swap go through even after the
                        // activity's state was saved.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.fl, AddSubDeviceFragment.newInstance(macAddress, activity.deviceType))
                            .commitAllowingStateLoss()
                    } else when (activity.deviceType) {
                        "6A", "6B", "EE" -> {
                            // Types "6A", "6B" and "EE" need deviceId and extraText, and the !!
                            // throws NullPointerException if either is null.
                            activity.supportFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fl,
                                    AddLotSubDeviceFragment.newInstance(macAddress, deviceId!!, extraText!!)
                                )
                                .commitAllowingStateLoss()
                        }

                        else -> {
                            activity.supportFragmentManager.beginTransaction()
                                .replace(R.id.fl, AddSubDeviceFragment.newInstance(macAddress, activity.deviceType))
                                .commitAllowingStateLoss()
                        }
                    }
                }
                // These three steps run even when macAddress is null and no fragment was shown.
                dataTypeRef.element = null
                // Cancelling stops further ticks and the finish call; nulling the field lets later
                // checks see that no timer is running.
                activity.countDownTimer?.cancel()
                activity.countDownTimer = null
            }

        }
    }

}
