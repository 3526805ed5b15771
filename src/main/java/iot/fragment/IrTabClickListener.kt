/*
 * Maps a fixed button index and the fragment's current tabType to the key code string passed to
 * the fragment listener. The tab types "2", "3", "5" and "11" shift the codes of buttons 0 to 3
 * and 6 up by one, while buttons 4, 5, 7 and the fallback each have their own table. Nothing is
 * sent while the listener is null.
 */
package iot.fragment

import android.view.View

/**
 * The type is the button index, fixed at construction, while tabType is read from the fragment on
 * every click, so a tab change takes effect without new listeners.
 */
class IrTabClickListener(
    private val fragment: IrTabMenuFragment,
    private val type: Int
) : View.OnClickListener {

    // The key code sent for a button depends on the fragment's tab type
    override fun onClick(v: View) {
        when (type) {
            // Example: with tabType "3" this sends "2", and with "1" or any unlisted type it sends
            // "1".
            0 -> {
                if (fragment.tabType == "2" || fragment.tabType == "3"
                    || fragment.tabType == "5" || fragment.tabType == "11") {
                    fragment.listener?.sendKey("2")
                } else {
                    fragment.listener?.sendKey("1")
                }
            }
            1 -> {
                if (fragment.tabType == "2" || fragment.tabType == "3"
                    || fragment.tabType == "5" || fragment.tabType == "11") {
                    fragment.listener?.sendKey("3")
                } else {
                    fragment.listener?.sendKey("2")
                }
            }
            2 -> {
                if (fragment.tabType == "2" || fragment.tabType == "3"
                    || fragment.tabType == "5" || fragment.tabType == "11") {
                    fragment.listener?.sendKey("4")
                } else {
                    fragment.listener?.sendKey("3")
                }
            }
            3 -> {
                if (fragment.tabType == "2" || fragment.tabType == "3"
                    || fragment.tabType == "5" || fragment.tabType == "11") {
                    fragment.listener?.sendKey("5")
                } else {
                    fragment.listener?.sendKey("4")
                }
            }
            // Only tabType "6" differs here, and every other type, including the shifted group,
            // sends "10".
            4 -> {
                if (fragment.tabType == "6") {
                    fragment.listener?.sendKey("9")
                } else {
                    fragment.listener?.sendKey("10")
                }
            }
            5 -> {
                if (fragment.tabType == "6") {
                    fragment.listener?.sendKey("8")
                } else {
                    fragment.listener?.sendKey("13")
                }
            }
            6 -> {
                if (fragment.tabType == "2" || fragment.tabType == "3"
                    || fragment.tabType == "5" || fragment.tabType == "11") {
                    fragment.listener?.sendKey("6")
                } else {
                    fragment.listener?.sendKey("5")
                }
            }
            // Here tabType "2" is not grouped and falls through to "12", while "4" joins the "10"
            // group.
            7 -> {
                val key = when (fragment.tabType) {
                    "3", "4", "5", "11" -> "10"
                    "6" -> "11"
                    else -> "12"
                }
                fragment.listener?.sendKey(key)
            }
            else -> {
                // Any index other than 0 to 7 lands here, for example tabType "4" sends "8" and an
                // unlisted type sends "11".
                val key = when (fragment.tabType) {
                    "2", "3", "5", "11" -> "9"
                    "4" -> "8"
                    "6" -> "12"
                    else -> "11"
                }
                fragment.listener?.sendKey(key)
            }
        }
    }
}
