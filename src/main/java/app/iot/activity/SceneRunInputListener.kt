/*
 * Handles the confirm click on a bottom sheet that holds the ed_user_set field. An empty entry
 * only hides the keyboard and closes the sheet. An entry containing "-" shows music_inter_tip and
 * leaves the sheet open. Any other entry marks the device as selected and stores it as a run_type
 * "22" NetRun with oper_type "TS". The device is then handed to activity.addSelectedDevice before
 * the sheet closes. The position, adapter and refresh flag given at construction decide the run
 * code and are passed on unchanged.
 */
package app.iot.activity

import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.KeyboardUtils
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

class SceneRunInputListener(private val position: Int, private val adapter: BaseQuickAdapter<*, *>, private val dialog: BottomSheetDialog, text: String?, private val activity: NetSceneRunActivity, private val device: DeviceBean, private val refresh:Boolean):View.OnClickListener {

    override fun onClick(v: View?) {
        var v: NetSceneRunActivity.Companion = NetSceneRunActivity.Companion
        // A missing field and empty text both give "", so the empty branch below covers both
        // cases.
        val ed_user_set:String  = if ((dialog.findViewById<View>(R.id.ed_user_set) as EditText?)?.text.isNullOrEmpty()) {
            ""
        } else {
            dialog.findViewById<EditText>(R.id.ed_user_set)?.text.toString()
        }
        if (ed_user_set.isEmpty()) {
            KeyboardUtils.hideKeyboardForView(dialog.findViewById<EditText>(R.id.ed_user_set))
            dialog.dismiss()
        } else if (ed_user_set.contains("-", false)) {
            KeyboardUtils.hideKeyboardForView(dialog.findViewById<EditText>(R.id.ed_user_set))
            val string: String = activity.getString(R.string.music_inter_tip)
            activity.showToast(string)
        } else {
            device.isSceneSelect=true
            val scene_run_id: String? = device.id
            val scene_run_name: String? = device.title
            val scene_run_type: String? = device.type
            // The code is the one-based position padded to two digits, so position 0 gives "01"
            // and position 9 gives "10".
            val scene_run_index: String = String.format("%02d", position + 1)
            var scene_run_con_sub: String = ""
            // code_title is music_tts at position 9 and music_play_target at position 10. Every
            // other position leaves it empty.
            if (position != 9) {
                if (position == 10) {
                    scene_run_con_sub = activity.getString(R.string.music_play_target)
                }
            } else {
                scene_run_con_sub = activity.getString(R.string.music_tts)
            }
            device.net_scene_run = NetRun(
                run_type = "22",
                oper_type = "TS",
                deviceid = scene_run_id,
                code = scene_run_index,
                code_title = scene_run_con_sub,
                dev_title = scene_run_name,
                dev_type = scene_run_type,
                value = ed_user_set
            )
            // addSelectedDevice receives the device only after net_scene_run and isSceneSelect are
            // set. The adapter and refresh flag are passed through unchanged.
            activity.addSelectedDevice(device, adapter, refresh)
            KeyboardUtils.hideKeyboardForView(dialog.findViewById<EditText>(R.id.ed_user_set))
            dialog.dismiss()
        }
    }

}
