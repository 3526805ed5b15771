package app.iot.activity

import android.view.View

/**
 * Click listener for the IR control configuration screen.
 *
 * [clickAction] values:
 * - 0: step back to the previous IR config item
 * - 1, 2 and any other value not listed: send a key code that depends on the category
 * - 3, 6: send key code "0"
 * - 4: step forward to the next IR config item
 * - 5: copy the current item into the config and open IrControlAddEditActivity
 */
class IrControlConfigClickListener(
    val activity: IrControlConfigActivity,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                // Step back to the previous item
                activity.setupButtons()
                activity.currentIndex--
                if (activity.currentIndex < 0) {
                    activity.currentIndex = 0
                } else {
                    activity.showItem(activity.currentIndex)
                }
            }

            1 -> {
                // The key code depends on categoryId. An unlisted category sends nothing.
                when (activity.categoryId) {
                    "4", "8", "9" -> activity.sendRemoteKey("9")
                    "2", "3", "5", "11" -> activity.sendRemoteKey("11")
                    "6" -> activity.sendRemoteKey("13")
                }
            }

            2 -> {
                when (activity.categoryId) {
                    "4", "6", "8", "9" -> activity.sendRemoteKey("5")
                    "2", "3", "5", "11" -> activity.sendRemoteKey("6")
                }
            }

            3 -> {
                activity.sendRemoteKey("0")
            }

            4 -> {
                // Step forward to the next item
                activity.setupButtons()
                activity.currentIndex++
                if (activity.currentIndex > activity.irConfigList!!.size - 1) {
                    activity.currentIndex = activity.irConfigList!!.size - 1
                } else {
                    activity.showItem(activity.currentIndex)
                }
            }

            5 -> {
                // Copy the selected item into the config and open AddEdit
                activity.config?.category_id =
                    activity.irConfigList?.get(activity.currentIndex)?.category_id
                activity.config?.irext_remote_id =
                    activity.irConfigList?.get(activity.currentIndex)?.irext_remote_id
                activity.config?.sub_cate =
                    activity.irConfigList?.get(activity.currentIndex)?.sub_cate
                activity.config?.remote_map =
                    activity.irConfigList?.get(activity.currentIndex)?.remote_map
                // The title is one-based. For example, configTitle "TV" with currentIndex 2 gives
                // "TV_3".
                activity.config?.title = """${activity.configTitle}_${activity.currentIndex + 1}"""
                IrControlAddEditActivity.Companion.start(activity, activity.config, null)
            }

            6 -> {
                activity.sendRemoteKey("0")
            }

            else -> {
                when (activity.categoryId) {
                    "2", "3", "5", "11" -> activity.sendRemoteKey("7")
                    "4", "6", "8", "9" -> activity.sendRemoteKey("6")
                }
            }
        }
    }
}
