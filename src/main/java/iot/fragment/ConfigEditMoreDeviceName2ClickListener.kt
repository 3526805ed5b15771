/*
 * Handles taps on the device-name editing screen. The index picks the action: clear and focus one
 * name field, open the fragment's name dialog, or save. Saving checks the first fenluSum fields of
 * g, h, i and j, then passes all four texts, comma-joined, to the fragment's listener.
 */
package iot.fragment

import android.view.View
import android.view.View.OnClickListener
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.databinding.FragmentConfigEditMoreDeviceName2Binding

class ConfigEditMoreDeviceName2ClickListener(val fragment: ConfigEditMoreDeviceName2Fragment, val index: Int) : OnClickListener {
    override fun onClick(view: View?) {
        // Only index 2 yields a value. Every other branch returns after its action, so the checks
        // and the listener call below run only when saving.
        val type = when (index) {
            0 -> {
                fragment.binding.i.setText("")
                fragment.binding.i.requestFocus()
                return
            }

            1 -> {
                fragment.binding.j.setText("")
                fragment.binding.j.requestFocus()
                return
            }

            (2) -> {
                // fenluSum is parsed as hex: "4" gives 4, "a" gives 10 (which matches no branch
                // below and skips all checks), null gives 1, and non-hex text throws
                // NumberFormatException.
                fragment.fenluSum?.toInt(16) ?: 1
            }

            (3) -> {
                // Indexes 3 to 6 pass index minus 2, so the dialog gets 1 to 4.
                fragment.showNameDialog(1)
                return
            }

            (4) -> {
                fragment.showNameDialog(2)
                return
            }

            (5) -> {
                fragment.showNameDialog(3)
                return
            }

            (6) -> {
                fragment.showNameDialog(4)
                return
            }

            (7) -> {
                fragment.binding.g.setText("")
                fragment.binding.g.requestFocus()
                return
            }

            else -> {
                fragment.binding.h.setText("")
                fragment.binding.h.requestFocus()
                return
            }
        }
        // Only the first `type` name fields are checked; other counts skip validation
        when (type) {
            1 -> {
                if (fragment.binding.g.text.isNullOrEmpty()) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                if (CameraV2Helpers.isValidText(fragment.binding.g)) return
            }

            2 -> {
                if (fragment.binding.g.text.isNullOrEmpty() or fragment.binding.h.text.isNullOrEmpty()) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                // A true isValidText result for any listed field ends the save with no toast from
                // this method. The non-short-circuit or calls it on every field.
                if (CameraV2Helpers.isValidText(fragment.binding.g) or CameraV2Helpers.isValidText(fragment.binding.h))
                    return
            }

            3 -> {
                if (fragment.binding.g.text.isNullOrEmpty() or fragment.binding.h.text.isNullOrEmpty() or
                    fragment.binding.i.text.isNullOrEmpty()
                ) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                if (CameraV2Helpers.isValidText(fragment.binding.g) or CameraV2Helpers.isValidText(fragment.binding.h) or
                    CameraV2Helpers.isValidText(fragment.binding.i)
                )
                    return
            }

            4 -> {
                if (fragment.binding.g.text.isNullOrEmpty() or fragment.binding.h.text.isNullOrEmpty() or
                    fragment.binding.i.text.isNullOrEmpty() or fragment.binding.j.text.isNullOrEmpty()
                ) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                if (CameraV2Helpers.isValidText(fragment.binding.g) or CameraV2Helpers.isValidText(fragment.binding.h) or
                    CameraV2Helpers.isValidText(fragment.binding.i) or CameraV2Helpers.isValidText(fragment.binding.j)
                )
                    return
            }
        }
        // All four texts are joined even when fewer were checked, so g "A", h "B" and empty i and
        // j give "A,B,,".
        fragment.listener?.accept("${fragment.binding.g.text},${fragment.binding.h.text},${fragment.binding.i.text},${fragment.binding.j.text}")
    }
}
