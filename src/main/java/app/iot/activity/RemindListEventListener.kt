/*
 * Handles user actions on the device care-reminder list: pull-to-refresh reloads reminds for the
 * current device, and the row switch turns a reminder on or off on the server. The play icon loads
 * the reminder's audio into the activity's player, and a row click opens the edit screen for that
 * reminder.
 */
package app.iot.activity

import android.view.View
import androidx.media3.common.MediaItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kyleduo.switchbutton.SwitchButton
import com.utils.convertDateTime
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.time.LocalTime
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.CareRemindBean
import zhy.iot.bean.DeviceBean

class RemindListEventListener(@JvmField val activity: DeviceCareRemindListActivity) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    override fun onRefresh() {
        val deviceBean: DeviceBean? = activity.deviceBean
        activity.loadReminds(deviceBean?.id)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The safe cast leaves bean null when the row is not a CareRemindBean, and later steps
        // then use a null id or file.
        val bean = adapter.data[position] as? CareRemindBean
        if (view.id == R.id.sc) {    //打开、关闭云定时
            var status: String
            if ((view.findViewById<View>(R.id.sc) as SwitchButton).isChecked()) {
                status = "1"
                // For timer_type 7 whose timer_value equals today's server date as yyyy-MM-dd, the
                // time of day is checked before enabling; the date comes from server time but the
                // comparison below uses the device clock through LocalTime.now().
                if (bean != null && bean.timer_type == 7 && AppLinkUtils.getServerTimeMillis()
                        .convertDateTime("yyyy-MM-dd") == bean.timer_value
                ) {   //今天的时间需要判断时间先后
                    val time: LocalTime = LocalTime.parse(bean.timer_time)
                    val nowTime: LocalTime = LocalTime.now()
                    if (time.isBefore(nowTime)) {
                        // A past time shows a toast, unchecks the switch and returns without any
                        // request.
                        activity.showToastRes(R.string.time_invalid)
                        (view.findViewById<View>(R.id.sc) as SwitchButton).setChecked(false)
                        return
                    }
                }
            } else {
                status = "2"
            }
            val remind_id: String? = bean?.id
            val service = NetClient.getInstance().retrofit
                .create(IotApiService::class.java)

            val params = SignedParams()
            // Status is "1" for checked and "2" for unchecked; the result goes to
            // DeviceCareRemindObserver, tied to the activity through autoDisposeSingle.
            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "remind_id", remind_id)
            params.putParam("status", status)
            AppLinkUtils.autoDisposeSingle(service.setVoiceRemindStatus(params.buildSignedParams()), activity).subscribe(DeviceCareRemindObserver(activity))
            return
        }
        if (view.id == R.id.iv_play) {
            try {
                activity.player?.stop()
                activity.showToastRes(R.string.audio_play)

                // The URL is the fixed media base followed by bean.file; any exception in this
                // block is only printed.
                val mediaItem: MediaItem = MediaItem.fromUri("https://media.example/" + bean?.file)
                activity.player?.setMediaItem(mediaItem)
                activity.player?.prepare()
                activity.deleteRemind(bean?.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.deviceBean != null) {
            DeviceCareRemindEditActivity.start(activity, activity.deviceBean!!, adapter.data[position] as? CareRemindBean)
        }
    }
}
