/*
 * Routes list and picker callbacks from several screens through one listener object: kind picks
 * the branch, and target and payload carry the two objects that branch casts and works on. Each
 * listener method reads kind on its own (onItemChildClick ignores it), and a kind it does not
 * match falls into that method's else branch, so what target and payload must be depends on both
 * the kind and which callback fires. Branches write into views of the fragment or activity they
 * cast, start activities or fragment transactions, or send commands through SocketManager. The
 * only state shared with a caller is the ObjectRef in onItemChildClick, whose element is read at
 * click time.
 */
package app.iot.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import kotlin.jvm.internal.Ref.ObjectRef
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.SelectNameAdapter
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SubDeviceNameAddBean
import iot.fragment.AddSubDeviceTip2Fragment
import iot.fragment.AddSubSelectMacFragment
import iot.fragment.ConfigEditDeviceName2Fragment
import iot.fragment.ConfigEditDeviceNameFragment
import iot.fragment.ConfigEditMoreDeviceName3Fragment
import iot.fragment.ConfigSmartOneFragment
import iot.fragment.DeviceListFragment
import iot.fragment.DeviceListLazyFragment
import iot.fragment.LocalSceneHandleCondFragment
import iot.fragment.LocalSceneHandleRunFragment
import iot.fragment.NetSceneHandleCondFragment
import iot.fragment.NetSceneHandleRunFragment
import iot.fragment.SceneFragment2
import app.iot.login.LoginActivity
import zhy.iot.toHexByteUpper

/**
 * 合并多个列表回调（BaseQuickAdapter 的 OnItemClickListener / OnItemChildClickListener /
 * OnItemLongClickListener 与 OptionsPickerView 的 OnOptionsSelectListener），按 [kind] 分发。
 *
 * 字段约定：
 *  - [kind]    : 回调类型。
 *  - [target] / [payload] : 该类型所需的两个对象（Fragment、Activity、对话框、列表或 ItemTouchHelper）。
 */
class ItemActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemLongClickListener, OnOptionsSelectListener {

    /** ConfigSmartOneFragment 的选项选择回调 */
    constructor(list: ArrayList<String>, fragment: ConfigSmartOneFragment) : this(SCENE_LISTENER, fragment, list)

    // ── OnOptionsSelectListener（kind = PROJECT_RATE_LISTENER，其余为 ConfigSmartOneFragment）──
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Only PROJECT_RATE_LISTENER is matched here; the secondary constructor's SCENE_LISTENER
        // kind, or any other value, takes the else branch.
        when (kind) {
            // ── ProjectMagActivity：打开测速页 ─────────────────
            PROJECT_RATE_LISTENER -> {
                val activity = target as ProjectMagActivity
                // options1 indexes the device list directly with no bounds check, so the picker
                // must have been filled from this same list in the same order.
                val deviceList = payload as ArrayList<DeviceBean>
                val bean = deviceList[options1]
                val intent = Intent(activity, MacRateTestActivity::class.java)
                intent.putExtra("DEVICE_BEAN", bean)
                activity.startActivity(intent)
            }
            // ── ConfigSmartOneFragment：填入所选网络名 ──
            else -> {
                val names = payload as ArrayList<String>
                val fragment = target as ConfigSmartOneFragment
                // Guards the lookup, so a stale options1 leaves the field unchanged instead of
                // throwing; for example, with 2 names and options1 = 2, nothing happens.
                if (names.isNotEmpty() && names.size > options1) {
                    fragment.binding.tvNetList.text = names[options1]
                    // requestFocus only succeeds on a focusable view, so focusability is set first
                    // to move the cursor into the password field after a network is chosen.
                    fragment.binding.edtNetSpace.isFocusable = true
                    fragment.binding.edtNetSpace.requestFocus()
                }
            }
        }
    }

    // ── OnItemChildClickListener（ConfigEditMoreDeviceName3Fragment）─────────────────────
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This callback does not check kind, so every instance registered for child clicks must
        // hold a ConfigEditMoreDeviceName3Fragment as target and an ObjectRef<String> as payload.
        val fragment = target as ConfigEditMoreDeviceName3Fragment
        val subDeviceList = fragment.subDeviceList
        // ObjectRef is the holder Kotlin uses for a captured var, so element is read at click time
        // and reflects whatever the fragment last stored in it.
        val curETPosition = payload as ObjectRef<String>
        when (view.id) {
            // Clears only the name of the clicked row; the full notify redraws every row.
            R.id.iv_del -> {
                (subDeviceList[position] as SubDeviceNameAddBean).name = ""
                fragment.addDeviceNameAdapter.notifyDataSetChanged()
            }
            R.id.iv_location -> {
                // The row's current isOpen value is sent inverted, so each click asks for the
                // opposite state. The 1-based row index goes through toHexByteUpper, so row 0 is
                // sent as the conversion of 1.
                val state = (subDeviceList[position] as SubDeviceNameAddBean).isOpen
                SocketManager.sendLocate(
                    fragment.subDevice?.mac,
                    curETPosition.element,
                    fragment.subDevice?.type, fragment.subDevice?.subnum,
                    toHexByteUpper(position + 1),
                    null, !state
                )
            }
            // Opens a bottom sheet of preset names; the choice is written back into the row that
            // was clicked.
            R.id.tv_auto_input -> {
                val modifyNameDialog = BottomSheetDialog(fragment.attachedContext, R.style.bottomSheetEdit)
                val modifyNameAdapter = SelectNameAdapter()
                // The preset names come from one string resource split on the full-width semicolon
                // "；", not the ASCII one.
                modifyNameAdapter.setNewData(fragment.getString(R.string.switch_name_tip).split("；"))
                modifyNameDialog.setContentView(R.layout.dialog_edit_common_name)

                // setContentView must run before these lookups; otherwise findViewById returns
                // null and the safe calls silently skip setting up the list. The grid shows 4
                // names per row with 12 dp spacing.
                modifyNameDialog.findViewById<RecyclerView>(R.id.rv)?.adapter = modifyNameAdapter
                modifyNameDialog.findViewById<RecyclerView>(R.id.rv)?.layoutManager = GridLayoutManager(fragment.attachedContext, 4)
                modifyNameDialog.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(
                    RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(12.0f), DensityUtils.dp2px(12.0f), true, true)
                )

                // position is the outer row captured when the sheet opened, not namePosition, so
                // the chosen name lands on the row whose button was tapped.
                modifyNameAdapter.setOnItemClickListener { nameAdapter, _, namePosition ->
                    (fragment.subDeviceList[position] as SubDeviceNameAddBean).name = nameAdapter.data[namePosition] as? String
                    fragment.addDeviceNameAdapter.notifyDataSetChanged()
                    modifyNameDialog.dismiss()
                }
                modifyNameDialog.show()
            }
        }
    }

    // ── OnItemClickListener（kind = AUTO_ADD_SUB_DEV / EDIT_NAME_*，其余为登录页账号选择）──
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // onItemClick branches use opposite slot orders: AUTO_ADD_SUB_DEV and the login default
        // put the list or activity in target, while both EDIT_NAME kinds put the dialog in target
        // and the fragment in payload.
        when (kind) {
            AUTO_ADD_SUB_DEV -> {
                val allList = target as List<DeviceBean>?
                val fragment = payload as AddSubSelectMacFragment
                // A null list or null entry makes the click do nothing at all.
                val bean = allList?.get(position)
                if (bean != null) {
                    // 12 网关:16进制子设备个数>14 不允许
                    if (bean.type == "12") {
                        // subnumret is parsed as hexadecimal. Under this limit "0E" gives 14 and
                        // is accepted, "0F" gives 15 and is refused, and a null or non-hex value
                        // is also refused.
                        val count = bean.subnumret?.toIntOrNull(16)
                        if (count == null || count > 14) {
                            fragment.showToast(fragment.getString(R.string.mac_has_full_p_choose_other))
                            return
                        }
                    }
                    //52/53/54/5F/74/75/77/78/B0/80 设备 16进制数子设备个数>63 不允许
                    if (bean.type == "52" || bean.type == "53" || bean.type == "54" || bean.type == "5F"
                        || bean.type == "74" || bean.type == "75" || bean.type == "77" || bean.type == "78"
                        || bean.type == "B0" || bean.type == "80"
                    ) {
                        // Same hex check with a limit of 63: "3F" passes, "40" (64) is refused.
                        val count = bean.subnumret?.toIntOrNull(16)
                        if (count == null || count > 63) {
                            fragment.showToast(fragment.getString(R.string.mac_has_full_p_choose_other))
                            return
                        }
                    }
                    // Kotlin's nullable equals returns false for a null online, so a device with
                    // no status takes the offline branch.
                    if (bean.online.equals("1", false)) {//在线
                        // The version and gateway checks apply only when the device type being
                        // added is EE, 6A or 6B; other types skip straight to the selection.
                        if (fragment.deviceType == "EE" || fragment.deviceType == "6A" || fragment.deviceType == "6B") {
                            try {
                                when (bean.type) {
                                    "52" -> {
                                        // A null version becomes "0" and so fails the minimum. A
                                        // non-numeric version makes parseInt throw, which the
                                        // catch below reports as unsupported instead of crashing.
                                        if (Integer.parseInt(bean.version ?: "0") < 52201220) {
                                            fragment.showToast(
                                                fragment.getString(R.string.version_too_low_p_update)
                                            )
                                            return
                                        }
                                    }

                                    "54" -> {
                                        if (Integer.parseInt(bean.version ?: "0") < 54010037) {
                                            fragment.showToast(
                                                fragment.getString(R.string.version_too_low_p_update)
                                            )
                                            return
                                        }
                                    }

                                    "12" -> {
                                        // A type 12 host passes the count check above but is still
                                        // refused for these device types.
                                        fragment.showToast(
                                            fragment.getString(R.string.gateway_not_support)
                                        )
                                        return
                                    }
                                }
                            } catch (e: Exception) {
                                fragment.showToast(
                                    fragment.getString(R.string.gateway_not_support)
                                )
                                return
                            }
                        }

                        // Without a listener nothing is recorded and no page changes, even though
                        // every check passed.
                        val listener = fragment.listener
                        if (listener != null) {
                            // These four bean fields must be non-null once a listener exists,
                            // because !! throws otherwise.
                            val macaddress = bean.macaddress!!
                            val type = bean.type!!
                            val subnumret = bean.subnumret!!
                            val id = bean.id!!
                            // 记录所选主机，并切换到添加提示页
                            val activity = listener as AddSubDeviceActivity
                            // The chosen host is stored on the activity before the tip page is
                            // shown, so that page and later steps can read it from there.
                            activity.isConfiguring = false
                            activity.macAddress = macaddress
                            activity.productType = type
                            activity.subNum = subnumret
                            activity.deviceId = id
                            // The tip page replaces whatever is in R.id.fl and receives both the
                            // device type being added and the host's type.
                            val transaction = activity.supportFragmentManager.beginTransaction()
                            val tipFragment: Fragment = AddSubDeviceTip2Fragment()
                            val bundle = Bundle()
                            bundle.putString("DEVICE_TYPE", activity.deviceType ?: "")
                            bundle.putString("MAC_TYPE", type)
                            tipFragment.arguments = bundle
                            // commitAllowingStateLoss lets the replace go through even after the
                            // activity has saved its state, where commit would throw.
                            transaction.replace(R.id.fl, tipFragment).commitAllowingStateLoss()
                        }
                    } else {
                        // After warning, a command is sent to the offline host according to its
                        // type. Types not listed send nothing.
                        fragment.showToast(fragment.getString(R.string.device_not_online))
                        KLog.e()
                        when (bean.type) {
                            "12", "2A", "2C", "57" -> SocketManager.sendCmd(
                                bean.macaddress,
                                "00",
                                bean.type,
                                "00",
                                "00",
                                "01",
                                "02",
                                bean.id
                            )

                            "0A", "0B" -> SocketManager.sendCmd(
                                bean.macaddress,
                                "00",
                                bean.type,
                                "00",
                                "00",
                                "06",
                                "020000000000",
                                bean.id
                            )

                            "52", "53", "54", "5F", "74", "75", "77", "78", "B0", "80" -> {
                                SocketManager.sendCmd(
                                    bean.macaddress,
                                    "00",
                                    bean.type,
                                    "00",
                                    "00",
                                    "01",
                                    "02",
                                    bean.id
                                )
                            }
                        }
                    }
                }
            }

            // Copies the tapped preset name into the name field with the cursor at its end. A
            // non-String item only closes the sheet.
            EDIT_NAME_DEV2 -> {
                val hisBottomSheetDialog = target as BottomSheetDialog
                val fragment = payload as ConfigEditDeviceName2Fragment
                val msg = adapter.data[position]
                if (msg is String) {
                    fragment.binding.edDeviceName.setText(msg)
                    fragment.binding.edDeviceName.setSelection(msg.length)
                }
                // The sheet is dismissed whether or not a name was copied.
                hisBottomSheetDialog.dismiss()
            }
            EDIT_NAME_DEV -> {
                val hisBottomSheetDialog = target as BottomSheetDialog
                val fragment = payload as ConfigEditDeviceNameFragment
                val msg = adapter.data[position]
                if (msg is String) {
                    fragment.binding.edtName.setText(msg)
                    fragment.binding.edtName.setSelection(msg.length)
                }
                hisBottomSheetDialog.dismiss()
            }

            // ── LoginActivity：选择已保存的账号 ──
            else -> {
                // Default branch, reached by any kind not matched above. It fills the login form
                // from the saved account at position in the activity's list.
                val activity = target as LoginActivity
                val bottomSheetDialog = payload as BottomSheetDialog
                val cache = activity.list[position]
                activity.binding.etAccount.setText(cache.account)
                // Only accounts saved as "pwd_save" refill the password and tick
                // remember-password. Any other type clears both, so a previous account's password
                // never carries over.
                if (cache.type == "pwd_save") {
                    val decryptECB = com.blankj.utilcode.util.EncryptUtils.decryptHexStringAES(
                        cache.pwdEncrypt,
                        com.blankj.utilcode.util.ConvertUtils.hexString2Bytes(""),
                        "AES/ECB/PKCS5Padding",
                        null
                    )
                    val deciphering = com.blankj.utilcode.util.ConvertUtils.bytes2String(decryptECB)
                    activity.binding.etPassword.setText(deciphering)
                    activity.binding.cbRememberPwd.isChecked = true
                } else {
                    activity.binding.etPassword.setText("")
                    activity.binding.cbRememberPwd.isChecked = false

                }
                // Focus moves to the password field in both cases so the user can type or confirm
                // it.
                activity.binding.etPassword.requestFocus()
                activity.binding.tvNickname.text = cache.nickname
                // Glide loads the saved avatar into a circle and falls back to ic_avatar if the
                // load fails.
                com.bumptech.glide.Glide.with(activity).load(cache.pic)
                    .error(R.drawable.ic_avatar)
                    .circleCrop()
                    .into(activity.binding.ivAvatar)
                bottomSheetDialog.dismiss()
            }
        }
    }


    // ── OnItemLongClickListener（kind = DRAG_*，其余为 SceneFragment2）──────────────────
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The cast runs before kind is checked, so every long-click instance, the SceneFragment2
        // default included, needs an ItemTouchHelper as target.
        val itemTouchHelper = target as ItemTouchHelper
        // Each branch returns true, marking the long press as handled once dragging starts.
        return when (kind) {

            // getChildViewHolder needs view to be a direct child of that fragment's recyclerView.
            // The item's card is greyed to show it is being dragged.
            DRAG_MAIN_DEV -> {
                val fragment = payload as DeviceListFragment
                KLog.e()
                view.findViewById<CardView>(R.id.cv_net_bg)?.setCardBackgroundColor(Colors.LIGHT_GRAY_2)
                itemTouchHelper.startDrag(fragment.binding.recyclerView.getChildViewHolder(view))
                // Only the two device-list kinds post true on the "FragmentItemDrag" bus channel;
                // the scene lists do not.
                LiveEventBusCore.get().with("FragmentItemDrag", Any::class.java).post(true)
                true
            }

            // Same as the main list but with no highlight, and binding must be non-null here.
            DRAG_ONE_DEV -> {
                val fragment = payload as DeviceListLazyFragment
                KLog.e()
                itemTouchHelper.startDrag(fragment.binding!!.recyclerView.getChildViewHolder(view))
                LiveEventBusCore.get().with("FragmentItemDrag", Any::class.java).post(true)
                true
            }

            // The four scene-editing lists grey the whole item view rather than a card inside it.
            DRAG_LOCAL_COND -> {
                val fragment = payload as LocalSceneHandleCondFragment
                itemTouchHelper.startDrag(fragment.binding.rvNet.getChildViewHolder(view))
                view.setBackgroundColor(Colors.LIGHT_GRAY_2)
                true
            }

            DRAG_LOCAL_RUN -> {
                val fragment = payload as LocalSceneHandleRunFragment
                itemTouchHelper.startDrag(fragment.binding.rv.getChildViewHolder(view))
                view.setBackgroundColor(Colors.LIGHT_GRAY_2)
                true
            }

            DRAG_NET_COND -> {
                val fragment = payload as NetSceneHandleCondFragment
                itemTouchHelper.startDrag(fragment.binding.rv.getChildViewHolder(view))
                view.setBackgroundColor(Colors.LIGHT_GRAY_2)
                true
            }

            DRAG_NET_RUN -> {
                val fragment = payload as NetSceneHandleRunFragment
                itemTouchHelper.startDrag(fragment.binding.rv.getChildViewHolder(view))
                view.setBackgroundColor(Colors.LIGHT_GRAY_2)
                true
            }

            else -> {
                // Default for any unmatched kind: the scene list greys the item's cv_scene card.
                val fragment = payload as SceneFragment2
                itemTouchHelper.startDrag(fragment.binding.rvScene.getChildViewHolder(view))
                view.findViewById<CardView>(R.id.cv_scene)?.setCardBackgroundColor(Colors.LIGHT_GRAY_2)
                true
            }
        }
    }

    /**
     * The codes are private, so code outside this class can only get SCENE_LISTENER through the
     * secondary constructor and must otherwise pass the matching raw numbers.
     */
    private companion object {
        // ── 选项选择器 ───────────────────────────────────────────────────────────────
        const val PROJECT_RATE_LISTENER = 0

        // ── 添加子设备 ───────────────────────────────────────────────────────────────
        const val AUTO_ADD_SUB_DEV = 1

        // ── 编辑名称 ─────────────────────────────────────────────────────────────────
        const val EDIT_NAME_DEV2 = 2
        const val EDIT_NAME_DEV = 3

        // ── 选项选择器 ───────────────────────────────────────────────────────────────
        const val SCENE_LISTENER = 5

        // ── 拖拽排序 ─────────────────────────────────────────────────────────────────
        const val DRAG_MAIN_DEV = 6
        const val DRAG_ONE_DEV = 7
        const val DRAG_LOCAL_COND = 8
        const val DRAG_LOCAL_RUN = 9
        const val DRAG_NET_COND = 10
        const val DRAG_NET_RUN = 11
    }

}
