/*
 * Lets one object stand in for many Android, RxJava and adapter listener slots, each time
 * forwarding the callback to the screen held in target. The kind number picks the branch in the
 * callbacks that switch on it, and each branch casts target to that screen's type, so a router
 * must be registered only where its target matches. Several callbacks ignore kind and always cast
 * to one screen, and a wrong target fails with ClassCastException. The router keeps no state of
 * its own beyond target and kind; every read and write goes to fields of the screen.
 */
package app.iot.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.navigation.NavigationBarView
import com.view.ColorPicker2
import crop.CropHelper
import ipcamera.util.CameraV2Helpers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ipcamera.util.DialogClickListener
import kotlin.jvm.internal.Ref.ObjectRef
import network2.IotApiService
import network2.NetClient
import com.contrarywind.listener.OnItemSelectedListener as OnWheelItemSelectedListener
import zhy.iot.R
import zhy.iot.bean.SelectBgPicBean
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.SelectSubPicBean

/** Routes several listener interfaces to the screen selected by [kind]. */
class ActivityCallbackRouter(val target: Any, val kind: Int) :
    Function<Any, Any>,
    ActivityResultCallback<Uri?>,
    SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any>,
    BaseQuickAdapter.OnItemClickListener,
    OnOptionsSelectListener,
    OnWheelItemSelectedListener,
    BaseQuickAdapter.OnItemChildClickListener,
    NavigationBarView.OnItemSelectedListener {

    /**
     * The kind value picks the cast, so target must be the type listed for that kind. A mismatch
     * throws ClassCastException. Every kind goes to an (Any?) -> Any? lambda.
     */
    override fun accept(value: Any) {
        when (kind) {
            5 -> (target as (Any?) -> Any?).invoke(value)
            6 -> (target as (Any?) -> Any?).invoke(value)
            20 -> (target as (Any?) -> Any?).invoke(value)
            21 -> (target as (Any?) -> Any?).invoke(value)
            25 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    override fun apply(value: Any): Any {
        // Each branch casts the result to non-null Any, so a lambda that returns null makes the
        // cast throw instead of passing null on.
        return when (kind) {
            // Kinds 0, 2 and 3 map through the screen's lambda. Any kind other than 0, 2 or 3
            // falls through to the last branch.
            0 -> (target as (Any?) -> Any?).invoke(value) as Any
            2 -> (target as (Any?) -> Any?).invoke(value) as Any
            3 -> (target as (Any?) -> Any?).invoke(value) as Any
            else -> (target as androidx.compose.animation.core.CommandReceiptCallback).invoke(value) as Any
        }
    }

    /**
     * Ignores kind, so target must always be a DeviceRepairActivity. The crop callback is assigned
     * before f() is called on the helper.
     */
    override fun onActivityResult(uri: Uri?) {
        val activity = target as DeviceRepairActivity
        if (uri != null) {
            val uCrop = CropHelper.of(activity)
            uCrop.g(uri, 0)
            uCrop.c_3 = DeviceRepairPicCallback(activity)
            uCrop.f()
            // Returning here keeps the failure toast for the null-URI case only.
            return
        }
        activity.showToastRes(R.string.pic_get_fail_p_retry)
    }

    /**
     * Kind 4 reloads the general settings screen and every other kind reloads the Wi-Fi settings
     * screen; a missing deviceBean passes a null id to either call.
     */
    override fun onRefresh() {
        when (kind) {
            4 -> {
                val activity = target as DeviceSettingActivity
                activity.refreshDevice(activity.deviceBean?.id)
            }

            else -> {
                val activity = target as DeviceWifiSettingActivity
                activity.fetchDeviceInfo(activity.deviceBean?.id)
            }
        }
    }

    /**
     * Handles kinds 7, 8, 9, 15, 16, 19, 22 and 28; any other kind is treated as the room
     * background picker, and position is the tapped row in the adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            7 -> {
                val activity = target as DeviceSubTypeSelectActivity
                // The tapped item is cast to SelectSubPicBean and its type is passed on as text.
                activity.updateSubType(
                    (CameraV2Helpers.getAdapterItem(
                        adapter, position,
                        "null cannot be cast to non-null type zhy.iot.bean.SelectSubPicBean"
                    ) as SelectSubPicBean).type.toString()
                )
            }

            8 -> {
                val activity = target as DeviceSwitchDetail2Activity
                // Only the second row opens the kWh statistics screen, with TYPE 3; taps on other
                // rows do nothing.
                if (position == 1) {
                    val intent = Intent(activity, DeviceKwHStatisticsActivity::class.java)
                    intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                    intent.putExtra("TYPE", 3)
                    activity.startActivity(intent)
                }
            }

            9 -> {
                val activity = target as DeviceSwitchHongfaActivity
                // Rows map to statistics modes: row 0 to 1, row 3 to 0, row 5 to 3; every other
                // row is ignored.
                when (position) {
                    0 -> DeviceAirSwitchStatisticsActivity.start(activity, activity.deviceBean, 1)
                    3 -> DeviceAirSwitchStatisticsActivity.start(activity, activity.deviceBean, 0)
                    5 -> DeviceAirSwitchStatisticsActivity.start(activity, activity.deviceBean, 3)
                }
            }

            15 -> {
                val activity = target as EditDeviceNameActivity
                // A row that is not a String leaves the field unchanged, but the sheet is still
                // dismissed.
                val name = adapter.data[position] as? String
                if (name != null) {
                    activity.binding.c.setText(name)
                    // Puts the cursor after the last character of the chosen name.
                    activity.binding.c.setSelection(name.length)
                }
                activity.mBottomSheetDialog.dismiss()
            }

            16 -> {
                val activity = target as FamilyCreateActivity
                // Flips the room's selection; a null entry is skipped, but the full list is still
                // redrawn.
                activity.rooms[position]?.let { it.isSelect = !it.isSelect }
                activity.roomAdapter.notifyDataSetChanged()
            }

            19 -> {
                val activity = target as FamilySettingActivity
                // The member and the whole family are both sent, so the detail screen gets both.
                val bean = activity.members[position]
                val intent = Intent(activity, FamilyMemberDetailActivity::class.java)
                intent.putExtra("FAMILY_MEMBER_BEAN", bean)
                intent.putExtra("FAMILY_BEAN", activity.family)
                activity.startActivity(intent)
            }

            22 -> {
                val activity = target as IrCommonActivity<*>
                // Edit mode opens the rename dialog for the tapped custom key and remembers it as
                // currentKey. Otherwise the key's value is sent straight away.
                if (activity.isCreating) {
                    // The save flag is raised and the rename sheet is shown with the key's text
                    // before the key dialog closes and currentKey is set.
                    activity.pendingKeySave = true
                    activity.mBottomSheetDialog.show()
                    activity.mEditName.setText(activity.customKeys[position].n)
                    activity.mKeyDialog.dismiss()
                    activity.currentKey = activity.customKeys[position]
                } else {
                    activity.transmitCode(activity.customKeys[position].v)
                }
            }

            28 -> {
                val activity = target as ProjectSceneTemplateSubmitActivity
                val sceneAdapter = activity.sceneAdapter
                // Copies every field of the tapped scene onto the screen before the detail
                // request, so the screen holds the selection even if no request is sent.
                activity.sceneId = sceneAdapter.data[position].id
                activity.sceneName = sceneAdapter.data[position].title
                activity.logic = sceneAdapter.data[position].logic
                activity.thumb = sceneAdapter.data[position].thumb
                activity.startTime = sceneAdapter.data[position].start_time
                activity.endTime = sceneAdapter.data[position].end_time
                activity.validWeek = sceneAdapter.data[position].valid_week
                val sceneId = activity.sceneId
                // With a null scene id the request is skipped and only the copied fields change.
                if (sceneId != null) {
                    val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = CameraV2Helpers.newParams("sceneid", sceneId)
                    params.add("userid", BaseApplication.AppSession.getUserId())
                    // The request is wrapped by AppLinkUtils.bind with the activity and its result
                    // goes to SceneTemplateObserver.
                    AppLinkUtils.bind(api.getSceneDetail(params.build()), activity).subscribe(SceneTemplateObserver(activity))
                }
            }

            else -> {
                val activity = target as RoomBgSettingActivity
                // Returns result code 101 with ROOM_BG set to the tapped background's bgNum; the
                // receiving screen reads the extra, not the intent's component.
                activity.setResult(
                    101,
                    Intent(activity, AddRoomActivity::class.java)
                        .putExtra("ROOM_BG", (activity.bgPicAdapter.data[position] as SelectBgPicBean).bgNum)
                )
                activity.finish()
                activity.finish()
            }
        }
    }

    /**
     * The wheel index is used as the new temperature, and the direction code is set by comparing
     * it with the old one before temp is overwritten. Example: temp "24" and index 26 give keyCode
     * "2"; index 24 or lower gives "3".
     */
    override fun onItemSelected(index: Int) {
        val activity = target as IrControlDetailActivity
        val acBean = activity.acState
        // temp must hold a whole number, or toInt() throws NumberFormatException.
        if (index > acBean.temp.toInt()) {
            acBean.keyCode = "2"
        } else {
            acBean.keyCode = "3"
        }
        acBean.power = "0"
        acBean.temp = index.toString()
        activity.sendRemoteCommand("0")
    }

    /**
     * Maps the three tabs to pager pages 0, 1 and 2. Returning true for every id marks the tapped
     * item as selected, even one that moves no page.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        when (item.itemId) {
            R.id.tab_home -> activity.binding.vp.setCurrentItem(0)
            R.id.tab_scene -> activity.binding.vp.setCurrentItem(1)
            R.id.tab_person -> activity.binding.vp.setCurrentItem(2)
        }
        return true
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (kind) {
            // Rows 0, 1 and 2 give speed "00", "01" and "02", and any later row gives "04". Row 1
            // sends "030100".
            10 -> {
                val activity = target as DeviceTemperature2Activity
                activity.deviceBean?.speed = when (options1) {
                    0 -> "00"
                    1 -> "01"
                    2 -> "02"
                    else -> "04"
                }
                activity.sendCommand("03" + activity.deviceBean?.speed + "00")
            }

            11 -> {
                val activity = target as DeviceTemperature485Activity
                // The chosen mode is stored on the screen, while the command sent is the fixed
                // prefix followed by targetTemperature.
                activity.mode = when (options1) {
                    0 -> "01"
                    1 -> "02"
                    2 -> "04"
                    3 -> "08"
                    else -> "01"
                }
                activity.sendControlCommand("9C9010" + activity.targetTemperature)
            }

            12 -> {
                val activity = target as DeviceTemperature485kailiActivity
                // Rows 0 to 3 give "01", "02", "04" and "08", and any later row falls back to
                // "01". Row 3 sends "030800".
                activity.deviceBean?.speed = when (options1) {
                    0 -> "01"
                    1 -> "02"
                    2 -> "04"
                    3 -> "08"
                    else -> "01"
                }
                activity.sendControlCommand("03" + activity.deviceBean?.speed + "00")
            }

            17 -> {
                val activity = target as FamilyInviteActivity
                // Picker rows are shifted by 2, so row 0 gives role "2" (manager) and row 1 gives
                // "3" (member); any other value is stored but leaves the label as it was.
                val role = (options1 + 2).toString()
                activity.familyCharacter = role
                when (role) {
                    "1" -> activity.binding.tvRole.setText(activity.getString(R.string.creator))
                    "2" -> activity.binding.tvRole.setText(activity.getString(R.string.manager))
                    "3" -> activity.binding.tvRole.setText(activity.getString(R.string.member))
                }
            }

            else -> {
                val activity = target as FamilyMemberDetailActivity
                // Uses the same +2 shift as the invite screen, shows the new identity, then sends
                // the update with argument 1.
                activity.mIdentity = (options1 + 2).toString()
                activity.showIdentity(activity.mIdentity)
                activity.updateMemberInfo(1)
            }
        }
    }

    /**
     * Ignores kind: target must be a LightRgbPresetActivity. The name row opens a rename dialog,
     * the colour swatch or its text opens the colour sheet, and taps on any other child view are
     * ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as LightRgbPresetActivity
        val presets = activity.presets
        val id = view.id
        if (id == R.id.rl_light) {
            val dialogView = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
            val nameEdit = dialogView.findViewById<EditText>(R.id.ed_name)
            nameEdit.setHint(R.string.p_edit_name)
            nameEdit.setText(presets[position].name)
            // The positive button uses the DialogClickListener imported from ipcamera.util, with
            // the field, screen, row and 8; the negative button uses this package's class of the
            // same name with 11.
            MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.name))
                .setView(dialogView)
                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(nameEdit, activity, position, 8))
                .setNegativeButton(activity.getString(R.string.is_cancel), app.iot.activity.DialogClickListener(11)).create().show()
            // Focus is requested after show() so the name field is active once the dialog is on
            // screen.
            nameEdit.requestFocus()
            return
        }
        if (id != R.id.iv_rgb && id != R.id.tv_rgb_data) {
            return
        }
        val dialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
        // Holds the colour picked in the dialog, shared by all of its listeners
        val selectedColor = ObjectRef<String>()
        // Stays "000000" until a listener changes it, so submitting before any pick passes that
        // value on.
        selectedColor.element = "000000"
        dialog.setContentView(R.layout.dialog_local_scene_rgb_color_cond)
        // The cancel text is wired to BottomSheetDismissListener with kind 2.
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 2))
        val redButton = dialog.findViewById<CheckableImageButton>(R.id.cib_red)
        val greenButton = dialog.findViewById<CheckableImageButton>(R.id.cib_green)
        val yellowButton = dialog.findViewById<CheckableImageButton>(R.id.cib_yellow)
        val blueButton = dialog.findViewById<CheckableImageButton>(R.id.cib_blue)
        val pickButton = dialog.findViewById<CheckableImageButton>(R.id.cib_pick)
        val blueLifeButton = dialog.findViewById<CheckableImageButton>(R.id.cib_blue_life)
        val whiteButton = dialog.findViewById<CheckableImageButton>(R.id.cib_white)
        val colorPicker = dialog.findViewById<ColorPicker2>(R.id.cp2)
        // Presets store the hex colour without '#', so "FF0000" becomes "#FF0000"; a malformed
        // value makes parseColor throw IllegalArgumentException.
        colorPicker?.setInitialColor(Color.parseColor("#" + presets[position].color))
        // Each of the seven buttons gets its own listener that holds all seven buttons, the shared
        // colour, the sheet and the picker. Only the last number differs: pick 0, blue-life 1,
        // white 2, red 3, green 4, yellow 5, blue 6. A view missing from the layout is skipped.
        redButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 3
            )
        )
        greenButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 4
            )
        )
        yellowButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 5
            )
        )
        blueButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 6
            )
        )
        pickButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 0
            )
        )
        blueLifeButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 1
            )
        )
        whiteButton?.setOnClickListener(
            LightRgbPresetColorClickListener(
                redButton, greenButton, yellowButton, blueButton, pickButton, blueLifeButton, whiteButton,
                selectedColor, dialog, activity, colorPicker, 2
            )
        )
        // The picker and the submit button share selectedColor with the button listeners, so a
        // confirm sends whichever colour was set last.
        colorPicker?.setColorListener(LightRgbColorPickListener(selectedColor, dialog, activity))
        dialog.findViewById<TextView>(R.id.tv_submit)
            ?.setOnClickListener(ColorPickConfirmListener(selectedColor, activity, position, dialog, 2))
        // The sheet is shown only after every listener is attached.
        dialog.show()
    }
}
