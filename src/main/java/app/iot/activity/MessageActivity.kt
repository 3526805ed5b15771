package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import eventbus.LiveEventBus
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.MessageAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.MessageBean
import zhy.iot.databinding.ActivityMessageBinding

/**
 * The messages of one kind of the message centre (all kinds when the kind is empty), grouped by
 * day ([MessageLoadCallback]). A tap marks a message read and opens its link; invitations are
 * answered and messages deleted from their buttons ([MessageItemListener]).
 */
class MessageActivity : BaseBindingActivity<ActivityMessageBinding>(ActivityMessageBinding::inflate) {

    val adapter = MessageAdapter()

    /** The kind of message shown ("" for all). */
    var type = ""

    companion object {
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun start(context: Context, type: String?) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("MSG_TYPE", type ?: "")
            context.startActivity(intent)
        }

        /** Answers an invitation message: "1" accepts it, "2" refuses it, "3" agrees to a request. */
        @JvmStatic
        fun markRead(activity: MessageActivity, msgId: String?, operResult: String) {
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("msgid", msgId)
            params.putParam("oper_result", operResult)
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .handleMessage(params.buildSignedParams())
                .autoDisposeSingle(activity)
                .subscribe(ControlResultObserver(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("MSG_TYPE") ?: ""
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.message_center), null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(MessageItemListener(this))
        loadMessages()
    }

    /** Asks for the messages again; [MessageLoadCallback] shows them. */
    fun loadMessages() {
        binding.refreshLayout.isRefreshing = true
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        params.putParam("type", type)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getMessages(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(MessageLoadCallback(this))
    }

    /** Marks [message] read, or every message of the list when it is null ([MessageReadCallback]). */
    fun markRead(message: MessageBean?) {
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        params.putParam("msgid", message?.id ?: "")
        params.putParam("type", type)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .markMessageRead(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(MessageReadCallback(message, this))
    }

    /**
     * Told when a load has ended: the home page's message badge shows whether an unread message
     * is left in the list.
     */
    fun onMessagesLoaded(messages: List<MessageBean>?) {
        val list = messages ?: adapter.data
        LiveEventBus.Holder.INSTANCE.with("NotificationMessage").post(list.any { it.unread == "1" })
    }
}
