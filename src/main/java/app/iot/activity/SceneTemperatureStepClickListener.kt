/*
 * Steps a temperature held in a shared IntRef by one degree per click and keeps it within 16 to
 * 30. Modes 0, 2 and 4 lower it; modes 1, 5 and any other value raise it. After each change it
 * passes the new value and "℃" to CameraV2Helpers.setTextWithPrefix to update the dialog's
 * tv_temp. Because the value lives in an IntRef, the code that created the listener sees every
 * step.
 */
package app.iot.activity

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import zhy.iot.R

/**
 * 场景对话框中温度的加减，范围 16~30℃
 * mode: 0、2、4 减小，其他增大
 */
class SceneTemperatureStepClickListener(
    val flagRef: Ref.IntRef,
    val dialog: BottomSheetDialog,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            4 -> {
                // The check runs before the decrement, so 17 becomes 16 and the next click does
                // nothing, not even a redraw.
                if (flagRef.element > 16) {
                    flagRef.element = flagRef.element - 1
                    // The label changes only when the value does; if tv_temp is missing, the value
                    // still changes silently.
                    dialog.findViewById<TextView>(R.id.tv_temp)?.let {
                        CameraV2Helpers.setTextWithPrefix(flagRef.element, "℃", it)
                    }
                }
            }
            5 -> {
                // 29 becomes 30 and further raising clicks are ignored. A value already above 30
                // is left alone here, but a lowering mode still steps it down.
                if (flagRef.element < 30) {
                    flagRef.element = flagRef.element + 1
                    dialog.findViewById<TextView>(R.id.tv_temp)?.let {
                        CameraV2Helpers.setTextWithPrefix(flagRef.element, "℃", it)
                    }
                }
            }

            0 -> {
                if (flagRef.element > 16) {
                    flagRef.element = flagRef.element - 1
                    dialog.findViewById<TextView>(R.id.tv_temp)?.let {
                        CameraV2Helpers.setTextWithPrefix(flagRef.element, "℃", it)
                    }
                }
            }

            2 -> {
                if (flagRef.element > 16) {
                    flagRef.element = flagRef.element - 1
                    dialog.findViewById<TextView>(R.id.tv_temp)?.let {
                        CameraV2Helpers.setTextWithPrefix(flagRef.element, "℃", it)
                    }
                }
            }

            1 -> {
                if (flagRef.element < 30) {
                    flagRef.element = flagRef.element + 1
                    dialog.findViewById<TextView>(R.id.tv_temp)?.let {
                        CameraV2Helpers.setTextWithPrefix(flagRef.element, "℃", it)
                    }
                }
            }

            else -> {
                // Any mode not listed above raises the temperature.
                if (flagRef.element < 30) {
                    flagRef.element = flagRef.element + 1
                    dialog.findViewById<TextView>(R.id.tv_temp)?.let {
                        CameraV2Helpers.setTextWithPrefix(flagRef.element, "℃", it)
                    }
                }
            }


        }
    }
}
