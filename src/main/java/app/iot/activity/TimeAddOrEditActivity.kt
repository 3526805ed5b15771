/*
 * Shows a screen for adding or editing one scheduled timer for a device, then sends the result to
 * the server. onCreate reads the timer, device and timer list from intent extras. A null timer
 * puts the screen in add mode; the device type picks sensor mode (defend codes "01"/"02") or
 * switch mode (status codes "f1"/"f2"). Two wheels hold the hour and minute. createTimer and
 * editTimer read the wheels and the shared fields status, timerType and timerValue, sign the
 * parameters and post them through IotApiService, and observer objects handle the replies.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DoubleClickChecker
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import java.util.Locale
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceTimeBean
import zhy.iot.bean.TypeSensor
import zhy.iot.databinding.ActivityTimeAddOrEditBinding
import zhy.iot.io_main

/**
 * 添加或编辑定时任务
 */
class TimeAddOrEditActivity : BaseBindingActivity<ActivityTimeAddOrEditBinding>(
    ActivityTimeAddOrEditBinding::inflate
) {

    /**
     * Null means add mode. When set, its fields fill the screen and its id identifies the timer in
     * editTimer.
     */
    @JvmField var timeBean: DeviceTimeBean? = null
    var device: DeviceBean? = null
    var timeList: ArrayList<DeviceTimeBean> = arrayListOf()
    /**
     * Set once in onCreate when DeviceFactory returns a TypeSensor. It decides whether requests
     * carry "defend" or "devicestatus" plus a "cmd".
     */
    var isSensor = false

    //是否是传感器
    /**
     * 定时任务类型
     * 1-每天 2-工作日 3-节假日 4-指定每周 5-指定每月 6-指定每年 7-单次
     */
    var timerType = 1


    /**
     * 定时任务日期
     */
    var timerValue: String = ""

    /**
     * Wire code sent with the timer: "01"/"02" for sensors, lowercase "f1"/"f2" otherwise. In edit
     * mode it stays null unless the stored value matches one of these codes.
     */
    @JvmField var status: String? = null

    lateinit var mBottomSheetDialog: BottomSheetDialog

    /**
     * The order matters: extras first, then the sensor check, then mode and status, then the
     * wheels. Later steps read what earlier ones set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        // The second constructor argument tells apart the four listeners created here: 0 for save,
        // 1 for delete, 2 for the control row and 3 for the repeat row.
        TitleBarUtils.setRightTextRes(this,
            R.string.save,
            TimeAddOrEditClickListener(this, 0)
        )

        // A missing extra or one of another type yields null through as?, which puts the screen in
        // add mode.
        timeBean = this.intent.getSerializableExtra(TIME_BEAN) as? DeviceTimeBean?

        device = this.intent.getSerializableExtra(DEVICE_BEAN) as? DeviceBean?

        timeList = this.intent.getSerializableExtra(TIME_LIST) as? ArrayList<DeviceTimeBean> ?: arrayListOf()


        // Only a TypeSensor result switches to sensor mode. A null device type is passed to the
        // factory as null.
        val device1 = DeviceFactory.getDevice(device?.type)
        if (device1 is TypeSensor) {
            isSensor = true
            binding.tvControl.text = getString(R.string.device_defend)
        }

        // In add mode the delete button is hidden and status gets a default, defend for sensors
        // and open otherwise, so saving always has a code to send.
        if (timeBean == null) {
            TitleBarUtils.setTitle(this, getString(R.string.activity_device_add_time), null)
            binding.btDel.visibility = View.GONE
            if (isSensor) {
                status = "01"
                binding.tvState.text = getString(R.string.defend)
            } else {
                status = "f1"
                binding.tvState.text = getString(R.string.open)
            }
        } else {
            TitleBarUtils.setTitle(this, getString(R.string.activity_device_edit_time), null)
            binding.btDel.visibility = View.VISIBLE
            binding.btDel.setOnClickListener(TimeAddOrEditClickListener(this, 1))
        }

        // In add mode this falls back to type 1 with an empty value, and the repeat row shows the
        // every-day label.
        timerType = timeBean?.timer_type ?: 1

        timerValue = timeBean?.timer_value ?: ""
        updateRepeatText(timerType, timerValue)


        // 设置切换设备状态
        if (isSensor) {
            // Only exact "01" or "02" change status. Any other stored value leaves status null and
            // the state text as the layout set it.
            timeBean?.defend?.let {
                if (it.equals("01")) {
                    status = "01"
                    binding.tvState.text = getString(R.string.defend)
                }
                if (it.equals("02")) {
                    status = "02"
                    binding.tvState.text = getString(R.string.undefend)
                }
            }
        } else {
            timeBean?.devicestatus?.let {
                // Comparison ignores case, so a stored "F1" still selects open, but status is
                // always stored lowercase.
                if (it.lowercase().equals("f1")) {
                    status = "f1"
                    binding.tvState.text = getString(R.string.open)
                }

                if (it.lowercase().equals("f2")) {
                    status = "f2"
                    binding.tvState.text = getString(R.string.close)
                }
            }

        }

        binding.rlControl.setOnClickListener(TimeAddOrEditClickListener(this, 2))

        // 初始化字 0-23小时
        val hourList: ArrayList<String> = arrayListOf()
        // Labels are zero-padded, so each wheel index equals its value: index 7 shows "07". The
        // list holds 24 items, and the minute list below holds 60.
        for (index in 0..23) {
            hourList.add(String.format("%02d", index))
        }
        val hourAdapter = ArrayWheelAdapter(hourList)
        // 初始化分钟
        val minuteList: ArrayList<String> = arrayListOf()
        for (index in 0..59) {
            minuteList.add(String.format("%02d", index))
        }
        val minuteAdapter = ArrayWheelAdapter(minuteList)
        binding.wheelHour.adapter = hourAdapter
        binding.wheelMin.adapter = minuteAdapter

        // 设置可见数目
        binding.wheelHour.setItemsVisibleCount(3)
        binding.wheelHour.setTextColorCenter(Colors.TEAL)
        binding.wheelHour.setTextSize(20f)
        binding.wheelHour.setLineSpacingMultiplier(3.4f)

        binding.wheelMin.setItemsVisibleCount(3)
        binding.wheelMin.setTextColorCenter(Colors.TEAL)
        binding.wheelMin.setTextSize(20f)
        binding.wheelMin.setLineSpacingMultiplier(3.4f)

        // 设置时间
        val timeList = timeBean?.timer_time?.split(":")
        // A stored "07:30" selects items 7 and 30. If the minute part is missing or a part is not
        // a number, the exception resets both wheels to 0.
        try {
            binding.wheelHour.currentItem =timeList?.get(0)?.toInt() ?: 0
            binding.wheelMin.currentItem = timeList?.get(1)?.toInt() ?: 0
        } catch (e: Exception) {
            binding.wheelHour.currentItem = 0
            binding.wheelMin.currentItem = 0
        }


        binding.rlRepeat.setOnClickListener(TimeAddOrEditClickListener(this, 3))
    }


    /**
     * Returns at once on a fast repeated click. Otherwise it posts a new timer keyed by
     * "deviceid".
     */
    fun createTimer() {
        if (DoubleClickChecker.isFastDoubleClick())
            return

        // Locale.ROOT keeps ASCII digits in the sent time. Wheel items 9 and 5 give "09:05".
        val timer_time = "${String.format(Locale.ROOT, "%02d", binding.wheelHour.currentItem)}:${
            String.format(Locale.ROOT, "%02d", binding.wheelMin.currentItem)
        }"
        var map = mapOf<String, String>()
        // A sensor timer sends only the defend code. A switch timer also sends a command from
        // buildCommand, whose last argument is true only when status is "f1", ignoring case.
        if (isSensor) {
            map = SignedParams().apply {
                ipcamera.util.CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                putParam("deviceid", device?.id)
                putParam("defend", status)
                putParam("timer_time", timer_time)
                putParam("timer_type", timerType.toString())
                putParam("timer_value", timerValue)
            }.buildSignedParams()
        } else {
            // 生成指令
            val command = SocketManager.CommandSender.buildCommand(device?.macaddress,
                device?.zj_type,
                device?.type,
                device?.subnum,
                device?.fenlunum,
                device?.id,
            status?.lowercase() == "f1")
            map =  SignedParams().apply {
                ipcamera.util.CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                putParam("deviceid", device?.id)
                putParam("devicestatus", status)
                putParam("timer_time", timer_time)
                putParam("timer_type", timerType.toString())
                putParam("timer_value", timerValue)
                putParam("cmd", command)

            }.buildSignedParams()
        }

        // The reply goes to TimeAddObserver, which holds this activity.
        val api: IotApiService = NetClient.getInstance().getService(IotApiService::class.java)
        api.addTimerSwitch(map,BaseApplication.apiVersion).io_main(this)
            .subscribe(TimeAddObserver(this))

    }

    /**
     * Sends only the user id and the given timer id; DeleteObserver receives the reply.
     */
    fun deleteTimer(timerId: String?) {
        val api: IotApiService = NetClient.getInstance().getService(IotApiService::class.java)
        val map = SignedParams().apply {
            ipcamera.util.CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
            putParam("id", timerId)
        }.buildSignedParams()
        api.deleteTimerSwitch(map,BaseApplication.apiVersion).io_main(this)
            .subscribe(DeleteObserver(this))
    }

    /**
     * Builds the same parameters as createTimer, but keys the request by the timer's "id" instead
     * of "deviceid". It has no double-click guard and sends its reply to TimeAddResultObserver.
     */
    fun editTimer() {
        val timer_time = "${String.format(Locale.ROOT, "%02d", binding.wheelHour.currentItem)}:${
            String.format(Locale.ROOT, "%02d", binding.wheelMin.currentItem)
        }"
        var map = mapOf<String, String>()
        if (isSensor) {
            map = SignedParams().apply {
                ipcamera.util.CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                putParam("id", timeBean?.id)
                putParam("defend", status)
                putParam("timer_time", timer_time)
                putParam("timer_type", timerType.toString())
                putParam("timer_value", timerValue)
            }.buildSignedParams()
        } else {
            // 生成指令
            val command = SocketManager.CommandSender.buildCommand(device?.macaddress,
                device?.zj_type,
                device?.type,
                device?.subnum,
                device?.fenlunum,
                device?.id,
                status?.lowercase() == "f1")
            // A null timeBean here sends a null "id"; putParam receives it unchanged.
            map =  SignedParams().apply {
                ipcamera.util.CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                putParam("id", timeBean?.id)
                putParam("devicestatus", status)
                putParam("timer_time", timer_time)
                putParam("timer_type", timerType.toString())
                putParam("timer_value", timerValue)
                putParam("cmd", command)

            }.buildSignedParams()
        }

        val api: IotApiService = NetClient.getInstance().getService(IotApiService::class.java)
        api.editTimerSwitch(map,BaseApplication.apiVersion).io_main(this)
            .subscribe(TimeAddResultObserver(this))

    }

    /**
     * Maps a repeat type and value to the label on the repeat row. Types 1–3 ignore the value,
     * types 5–7 put it into a format string, and unknown or null types show every day.
     */
    fun updateRepeatText(repeatType: Int?, timerValue: String?) {
        val repeatText = when (repeatType) {
            1 -> getString(R.string.time_every_day)
            2 -> getString(R.string.time_workday)
            3 -> getString(R.string.time_holiday)
            // The value is read as comma-separated weekday digits 1–7. "1,3,7" becomes the Monday,
            // Wednesday and Sunday labels separated by spaces. A null value leaves the text null.
            4 -> timerValue?.replace(
                "1",
                getString(R.string.week__one)
            )?.replace(
                "2",
                getString(R.string.week__two)
            )?.replace(
                "3",
                getString(R.string.week__three)
            )?.replace(
                "4",
                getString(R.string.week__four)
            )?.replace(
                "5",
                getString(R.string.week__five)
            )?.replace(
                "6",
                getString(R.string.week__six)
            )?.replace(
                "7",
                getString(R.string.week__sunday)
            )?.replace(
                ",",
                " "
            )

            5 -> getString(R.string.time_every_mouth, timerValue)
            6 -> getString(R.string.time_every_year, timerValue)
            7 -> getString(R.string.time_select_date, timerValue)
            else -> getString(R.string.time_every_day)
        }



        // Both onCreate and the repeat-row handling can rely on this single place to refresh the
        // label.
        binding.tvRepeatState.text = repeatText
    }

    companion object Launcher {
        /** The name under which DialogClickListener holds this object. */
        @JvmField val launcher: Launcher = this
        const val TIME_BEAN: String = "TIME_BEAN"
        const val DEVICE_BEAN: String = "DEVICE_BEAN"
        const val TIME_LIST: String = "TIME_LIST"

        /**
         * Packs the three extras that onCreate reads back. Passing a null timeBean opens the
         * screen in add mode.
         */
        fun start(
            context: Context,
            timeBean: DeviceTimeBean?,
            device: DeviceBean,
            timeList: ArrayList<*>?
        ) {
            // onCreate casts the list back to ArrayList<DeviceTimeBean> without checking, and a
            // null list becomes an empty one.
            val starter = Intent(context, TimeAddOrEditActivity::class.java).apply {
                putExtra(TIME_BEAN, timeBean)
                putExtra(DEVICE_BEAN, device)
                putExtra(TIME_LIST, timeList)
            }
            context.startActivity(starter)
        }
    }
}
