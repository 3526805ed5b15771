package app.iot.activity

import android.os.Bundle
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityMsgCenterBinding

/**
 * The message centre: the device log and the five kinds of message, each with its count of unread
 * messages ([ActivityObserver] kind 5). "Read all", and leaving while something was unread, mark
 * the messages read ([MsgCenterObserver]).
 */
class MsgCenterActivity : BaseBindingActivity<ActivityMsgCenterBinding>(ActivityMsgCenterBinding::inflate) {

    /** Set once a kind of message shows unread ones. */
    @JvmField
    var needsRefresh = false

    companion object {
        @JvmField
        val companion: Companion = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setBackListener(this, MsgCenterClickListener(this, 0))
        TitleBarUtils.setTitle(this, getString(R.string.message_center), null)
        TitleBarUtils.setRightText(this, getString(R.string.message_read_all), MsgCenterClickListener(this, 1))
        binding.rlDeviceLog.setOnClickListener(MsgCenterClickListener(this, 2))
        binding.rlMessage1.setOnClickListener(MsgCenterClickListener(this, 3))
        binding.rlMessage2.setOnClickListener(MsgCenterClickListener(this, 4))
        binding.rlMessage3.setOnClickListener(MsgCenterClickListener(this, 5))
        binding.rlMessage4.setOnClickListener(MsgCenterClickListener(this, 6))
        binding.rlMessage5.setOnClickListener(MsgCenterClickListener(this, 7))
    }

    override fun onResume() {
        super.onResume()
        checkList()
    }

    /** Asks for the unread count of each kind of message. */
    fun checkList() {
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getUnreadMessageCount(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ActivityObserver(this, 5))
    }

    /** Marks every message read; the counts are then asked for again. */
    fun loadMessageList() {
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        params.putParam("msgid", "")
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .markMessageRead(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(MsgCenterObserver(this))
    }
}
