/*
 * Handles refresh, row taps and switch taps on the timer list. Refresh reloads the list for the
 * activity's device, and a row tap opens the editor for that timer together with the full list.
 * Toggling a row's switch sends that timer's new on/off state as a signed request, and
 * TimeSettingObserver handles the reply.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kyleduo.switchbutton.SwitchButton
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.time.LocalTime
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceTimeBean
import com.utils.DateUtils

class TimeSettingListener : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    val activity: TimeSettingActivity

    constructor(activity: TimeSettingActivity) {
        this.activity = activity
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter!!.data.get(position)
        val deviceTimeBean = if(item is DeviceTimeBean) item else null
        val bean = deviceTimeBean
        val sc = view!!.findViewById<SwitchButton>(R.id.sc)
        // The switch already shows its new state: checked sends 1 and unchecked sends 2.
        val on :String
        if(sc.isChecked){
            // a one-time timer (type 7) set for today must not lie in the past
            if (bean?.timer_type != null && bean.timer_type == 7) {
                // For example, with timer_value equal to today's yyyy-MM-dd and timer_time 08:00
                // while it is 09:30, the switch is turned back off and nothing is sent.
                // LocalTime.parse expects an ISO time such as 08:00 or 08:00:00.
                val currentDate = DateUtils.format(AppLinkUtils.now(), "yyyy-MM-dd")
                if (currentDate == bean.timer_value) {
                    val currentTime = LocalTime.now()
                    val targetTime = LocalTime.parse(bean.timer_time)
                    if (targetTime.isBefore(currentTime)) {
                        activity.showToastRes(R.string.time_invalid)
                        sc.isChecked=false
                        return
                    }
                }
            }
            on = "1"
       }else{
            on = "2"
        }
        val id :String?= bean?.id

        val api: IotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val builder = SignedParams()
        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, builder,"userid","",id)
        builder.putParam("timerkg", on)
        AppLinkUtils.autoDisposeSingle(api.modifyTimerSwitch(builder.buildSignedParams(), BaseApplication.apiVersion),activity)
            .subscribe(TimeSettingObserver(activity))

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val device = activity.device
        val timeAdapter = activity.adapter
        if (device != null) {
            DeviceFactory.getDevice(device.type)
            val bean = timeAdapter.data[position] as DeviceTimeBean
            // The safe cast passes null if the adapter's data is not an ArrayList.
            TimeAddOrEditActivity.Launcher.start(activity, bean, device, timeAdapter.data as? ArrayList<DeviceTimeBean>)
        }
    }

    override fun onRefresh() {
        val device = activity.device
        // A null device passes a null id to loadTimeList.
        activity.loadTimeList(device?.id)
    }
}
