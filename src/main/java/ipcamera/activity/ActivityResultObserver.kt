package ipcamera.activity

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.analytics.ListChoiceListener
import app.iot.activity.AccountCancellationActivity
import app.iot.activity.AccountMagActivity
import app.iot.activity.FamilyTransferActivity
import com.net.JsonResultListBeanNew
import com.utils.PickerBuilders
import iot.fragment.HomeNewFragment
import zhy.iot.R
import zhy.iot.bean.CharactersBean
import app.iot.activity.AddDeviceScanActivity
import app.iot.activity.ControlDiyActivity
import app.ui.listener.ControlButtonItem
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.ControlBean
import zhy.iot.bean.ControlButtonBean

/**
 * One observer of server answers for many screens: [kind] picks what the answer does on
 * [activity]. The camera kinds 0 to 3 (the camera password saved with the device after adding it
 * or changing it) only check and log the answer: their screens go on by themselves. 5, 7, 24,
 * 26 and 27 serve the account and family screens; 17, 18, 20 and 21 the device screens. The
 * other kinds belong to the screens of other features and are not written here yet: they fail
 * loudly.
 */
class ActivityResultObserver(
    private val activity: Any?,
    private val kind: Int,
    private val extra: Any? = null
) : ResultObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any?) {
        when (kind) {
            0, 1, 2, 3 -> KLog.e("zhyApp", "camera password saved: ${NetClient.checkResult(t)}")
            11 -> {
                // The custom remote being edited: its title, its rows (ControlBean.row, each row's
                // count of buttons) and its buttons (ControlBean.all, numOfRow#columns#slot#name#cmd
                // joined by '|').
                val diy = activity as ControlDiyActivity
                if (!NetClient.checkBaseResult(t)) return
                val bean = (t as JsonResultBean<*>).data as ControlBean? ?: return
                diy.binding.etTitle.setText(bean.title)
                bean.row?.split(",")?.filter { it.isNotEmpty() }?.forEach {
                    diy.buttons.add(ControlButtonItem(it.toInt(), arrayOfNulls(it.toInt())))
                }
                bean.all?.split("|")?.filter { it.isNotEmpty() }?.forEach {
                    val d = it.split("#")
                    diy.buttons[d[0].toInt()].buttons[d[2].toInt()] = ControlButtonBean(d[0], d[1], d[2], d[3], d[4])
                }
                diy.buttonAdapter.notifyDataSetChanged()
                if (diy.buttons.isNotEmpty()) diy.binding.bottomLayout.visibility = View.VISIBLE
            }
            // A command sent through the cloud to a device or group (queryUserDevices): a failure
            // is told; the device's new state comes back as its status event.
            17 -> NetClient.checkResult(t)
            18 -> {
                // The group's member devices: their count sets how long a group command waits.
                val group = activity as app.iot.activity.DeviceGroupLightCwRgbActivity
                if (!NetClient.checkListResult(t)) return
                group.deviceBean?.dev_group_count = ((t as JsonResultListBeanNew<*>).data?.list?.size ?: 0).toString()
            }
            20 -> {
                // The devices attached to a lock: a camera ("56", as DeviceLockPickerObserver
                // offers them) and a switch, shown as DeviceLockResultObserver shows a new one.
                val lock = activity as app.iot.activity.DeviceLock2Activity
                if (!NetClient.checkBaseResult(t)) return
                ((t as JsonResultBean<*>).data as List<*>?)?.filterIsInstance<zhy.iot.bean.DeviceBean>()?.forEach {
                    if (it.type == "56") {
                        lock.pendingBean = it
                        lock.busy = true
                        lock.binding.k.text = it.title
                    } else {
                        lock.boundBean = it
                        lock.dataLoaded = true
                        lock.binding.l.text = it.title
                    }
                }
            }
            21 -> {
                // The lock's users, to name them.
                val users = activity as app.iot.activity.DeviceLockUserMagActivity
                if (!NetClient.checkListResult(t)) return
                users.userAdapter.setNewData(ArrayList<Any>((t as JsonResultListBeanNew<*>).data?.list.orEmpty().filterNotNull()))
            }
            5 -> {
                // The account's cancellation is filed: the last step shows, and leaving signs out.
                val cancel = activity as AccountCancellationActivity
                if (!NetClient.checkResult(t)) return
                cancel.loggedIn = true
                cancel.binding.llGetCode.visibility = View.GONE
                cancel.binding.gpState.visibility = View.VISIBLE
                cancel.binding.btAccountCancel.visibility = View.GONE
                cancel.binding.btOk.visibility = View.VISIBLE
            }
            7 -> {
                // The saved accounts read from the account file (a plain list, the current one first).
                val accounts = activity as AccountMagActivity
                accounts.userAdapter.setNewData((t as List<*>).filterNotNull())
            }
            24, 26 -> {
                // The family roles to pick from; the choice goes to the inviting or member screen.
                if (!NetClient.checkListResult(t)) return
                val roles = (t as JsonResultListBeanNew<*>).data?.list ?: return
                PickerBuilders.createOptionsPicker(activity as Context, ListChoiceListener(kind, activity, roles)).build<String>()?.apply {
                    setPicker(roles.map { (it as CharactersBean).name })
                    show()
                }
            }
            27 -> {
                // The family is handed over: the family screens show the new owner.
                val transfer = activity as FamilyTransferActivity
                if (!NetClient.checkResult(t)) return
                transfer.showToastRes(R.string.control_success)
                HomeNewFragment.postHomePageUpdate()
                transfer.finish()
            }
            28 -> {
                // A sub-device's siblings, which its hardware scene may run.
                val scene = activity as app.iot.activity.HardwareSceneActivity
                scene.setLoading(false)
                if (!NetClient.checkBaseResult(t)) return
                @Suppress("UNCHECKED_CAST")
                ((t as JsonResultBean<*>).data as List<zhy.iot.bean.DeviceBean>?)?.let { scene.deviceList = ArrayList(it) }
            }
            // The setup guide of a sub-device type (AddSubDeviceActivity): checked and logged, the
            // screen goes on by itself.
            9 -> KLog.e("zhyApp", "sub-device guide: ${NetClient.checkResult(t)}")
            // A device added from its QR code (AddDeviceScanActivity): it goes into the device
            // cache, and its id is kept for naming it.
            10 -> {
                val scan = activity as AddDeviceScanActivity
                if (!NetClient.checkResult(t)) return
                val bean = t as JsonResultBean<*>
                AddDeviceScanActivity.onAddDeviceResult(scan, bean)
                scan.parentId = (bean.data as AddDeviceBean?)?.deviceid
            }
            // Care: the SOS alert records (12) and blood pressure records (13) of a device, with
            // the empty view when there are none; the emergency members (14); the recorded voice
            // of a reminder once uploaded (15), kept as the reminder's file.
            12 -> {
                val list = activity as app.iot.activity.DeviceCareAlertListActivity
                if (!NetClient.checkListResult(t)) return
                val records = (t as JsonResultListBeanNew<*>).data?.list.orEmpty()
                list.alertAdapter.setNewData(ArrayList<Any>(records.filterNotNull()))
                if (records.isEmpty()) list.mViewEmpty?.let { list.alertAdapter.emptyView = it }
            }
            13 -> {
                val list = activity as app.iot.activity.DeviceCareBloodPressureListActivity
                if (!NetClient.checkListResult(t)) return
                val records = (t as JsonResultListBeanNew<*>).data?.list.orEmpty()
                list.adapter.setNewData(ArrayList<Any>(records.filterNotNull()))
                if (records.isEmpty()) list.mViewEmpty?.let { list.adapter.emptyView = it }
            }
            14 -> {
                if (!NetClient.checkListResult(t)) return
                @Suppress("UNCHECKED_CAST")
                (activity as app.iot.activity.DeviceCareContactSosActivity).showMembers(
                    t as com.net.JsonResultListBeanNew2<zhy.iot.bean.AlertGroupMemberBean, zhy.iot.bean.GroupJoinMemberBean>
                )
            }
            15 -> {
                val edit = activity as app.iot.activity.DeviceCareRemindEditActivity
                if (!NetClient.checkResult(t)) return
                val upload = (t as com.net.JsonResultBeanNew<*>).data as zhy.iot.bean.RemindUploadBean? ?: return
                edit.recordFile = upload.file
                edit.showVoiceType(edit.voiceType)
            }
            else -> throw IllegalStateException("ActivityResultObserver kind $kind is not written")
        }
    }

    override fun onError(e: Throwable) {
        if (kind == 28) (activity as? app.iot.activity.HardwareSceneActivity)?.setLoading(false)
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
