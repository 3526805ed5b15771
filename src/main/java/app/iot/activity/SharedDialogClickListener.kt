/*
 * One dialog click handler shared by several screens: kind names the screen, and activity is cast
 * to that screen's type on click, so a mismatched pair throws ClassCastException. Most branches
 * ignore which; the scene branches use it to choose on, off or reverse, and the web branch uses it
 * to choose reload or share. Both scene branches end by moving the pre-selected devices into the
 * chosen set and swapping the list back to its normal adapter.
 */
package app.iot.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun
import iot.fragment.AddSubDeviceFragment
import iot.fragment.DeviceCareChatSosGroupFragment
import iot.fragment.ControlResultObserver
import iot.fragment.LocalSceneDevicesRunFragment
import iot.fragment.NetSceneDevicesRunFragment
import iot.fragment.PersonFragment
import zhy.iot.openAppStoreReview
import zhy.iot.web.WebActivity

class SharedDialogClickListener(val activity: Any, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                (activity as RoomManagerActivity).finish()
            }

            1 -> {
                val listener = (activity as AddSubDeviceFragment).listener
                // The fragment's listener must be an AddSubDeviceActivity; when there is no
                // listener, nothing is cancelled.
                listener?.apply { (this as AddSubDeviceActivity).cancelConfig() }
            }

            2 -> {
                activity as DeviceCareChatSosGroupFragment
                // deviceBean may be null, which gives a null imGroupId that is passed on unchanged
                // to putUserIdAndBuild.
                val imGroupId = activity.deviceBean?.im_group_id
                // The request is bound to the fragment through autoDisposeSingle, and
                // ControlResultObserver handles the reply.
                autoDisposeSingle(
                    NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        .leaveAlertGroup(
                            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(
                                BaseApplication.Companion,
                                SignedParams(),
                                "userid",
                                "im_group_id",
                                imGroupId
                            )
                        ),
                    activity
                ).subscribe(ControlResultObserver(activity))
            }

            3 -> {
                activity as LocalSceneDevicesRunFragment
                activity.binding.tvMore.visibility = View.VISIBLE
                activity.binding.tvAll.visibility = View.GONE
                activity.binding.tvCommit.visibility = View.GONE
                // On leaving edit mode, the More button returns and the select-all and commit
                // buttons hide before the selections are applied.
                activity.inEditMode = false
                //记录所有勾选设备的场景编辑信息
                activity.selectAdapter.data.apply devices@{
                    forEach { device ->
                        if (device.isSceneSelectPre) {
                            // Each device the user pre-ticked becomes a confirmed scene member,
                            // and its selectCount grows by one on every confirmation. For example,
                            // which 2 gives kgstatus "F0".
                            device.isSceneSelectPre = false
                            device.isSceneSelect = true
                            device.selectCount += 1
                            device.kgstatus = when (which) {
                                0 -> "01" //开
                                1 -> "02" //关
                                else -> "F0" //反向
                            }
                            //重置
                            device.color = null
                            // Clearing color, brightness and jindu and resetting local_run keeps
                            // earlier detailed values from travelling with the new switch state.
                            device.brightness = null
                            device.jindu = null
                            device.local_run = "0000000000"
                            // For scene types "80", "90" and "70" the listener gets a Gson
                            // round-trip copy, so later changes to the list item don't reach it;
                            // every other type gets the list item itself. The two when blocks
                            // never both fire for one device.
                            when (activity.sceneType) {
                                "80", "90", "70" -> {

                                }

                                else -> {
                                    activity.listener?.onDeviceNoneSelected(device)
                                }
                            }
                            when (activity.sceneType) {
                                "80", "90", "70" -> {
                                    val deviceBean = Gson().fromJson(Gson().toJson(device), DeviceBean::class.java)
                                    activity.listener?.onDeviceNoneSelected(deviceBean)
                                }
                            }
                        }
                    }
                }
                // Switching rvDevice back to runAdapter and refreshing it shows the updated run
                // list.
                activity.binding.rvDevice.adapter = activity.runAdapter
                activity.runAdapter.notifyDataSetChanged()
            }

            4 -> {
                activity as NetSceneDevicesRunFragment
                val selectedAdapter = activity.selectedAdapter
                activity.binding.tvMore.visibility = View.VISIBLE
                activity.binding.tvAll.visibility = View.GONE
                activity.binding.tvCommit.visibility = View.GONE
                activity.selectPre = false
                //记录所有勾选设备的场景编辑信息
                activity.moreAdapter.data.forEach { device ->
                    if (device.isSceneSelectPre) {
                        device.isSceneSelectPre = false
                        device.isSceneSelect = true
                        device.selectCount += 1
                        val deviceId = device.id
                        val title = device.title
                        val type = device.type
                        // run_type is always "22" here. which 0 gives code "01" with the open
                        // label, 1 gives "02" with the close label, and any other value gives "04"
                        // with the reverse label.
                        val periodStart = "22"
                        var run = "04" // 执行反向
                        if (which == 0) run = "01" //执行
                        if (which == 1) run = "02" // 执行的关
                        val ending = if (which == 1) activity.getString(R.string.close) else if (which == 0) activity.getString(R.string.open) else activity.getString(R.string.reverse)
                        device.net_scene_run = NetRun(
                            deviceid = deviceId,
                            dev_title = title,
                            dev_type = type,
                            code = run,
                            oper_type = "01",
                            code_title = ending,
                            run_type = periodStart
                        )
                        // A Gson copy carrying net_scene_run is added, so the stored entry does
                        // not depend on the list item. A non-null listener of another type makes
                        // the cast throw.
                        val deviceBean = Gson().fromJson(Gson().toJson(device), DeviceBean::class.java)
                        (activity.listener as NetSceneRunActivity?)?.selectedDevices?.add(deviceBean)
                    }
                }
                activity.binding.rvDevice.adapter = selectedAdapter
                selectedAdapter.notifyDataSetChanged()
            }

            5 -> {
                (activity as PersonFragment).attachedContext.run {
                    openAppStoreReview(this)
                }
            }

            else -> {
                activity as WebActivity
                when (which) {
                    0 -> {
                        //重新加载网页
                        activity.url?.also { url ->
                            activity.binding.webView.loadUrl(url)
                            // Loading is turned on only when there is a url to reload; with a null
                            // url this item does nothing.
                            activity.setLoading(true)
                        }
                    }

                    1 -> {
                        //分享网页
                        val sendIntent = Intent(Intent.ACTION_SEND).apply {
                            // The url is shared as text with the text/html type through a system
                            // chooser. Values of which other than 0 and 1 do nothing.
                            type = "text/html"
                            putExtra(Intent.EXTRA_TEXT, activity.url)
                        }
                        activity.startActivity(
                            Intent.createChooser(
                                sendIntent,
                                activity.getString(R.string.share)
                            )
                        )
                    }
                }
            }
        }
    }
}
