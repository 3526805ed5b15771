/*
 * Receives the message list request and turns the flat list of MessageBean into display rows
 * grouped by day, which it gives to the activity's adapter. Each day gets a copied row flagged
 * timeTitle ahead of its messages, and the first and last messages of a day are marked top and
 * bottom. onComplete and onError both stop the refresh spinner; onComplete also sets the empty
 * view and calls onMessagesLoaded with null.
 */
package app.iot.activity

import android.view.LayoutInflater
import network2.NetClient
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DateUtils
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.MessageBean

class MessageLoadCallback(private val activity: MessageActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        activity.binding.refreshLayout.isRefreshing = false
        activity.adapter.emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_msg, null)
        KLog.e()
        activity.onMessagesLoaded(null)
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // This is an unchecked cast; a null or empty list leaves the adapter untouched.
            val msgList = (resultBean.data as ArrayList<MessageBean>?)
            if (!msgList.isNullOrEmpty()) {
                val msgSize = msgList.size
                val beanList = ArrayList<MessageBean>()
                when {
                    msgSize == 1 -> {
                        // The title copy is taken before top and bottom are set, so only the
                        // original row carries those flags.
                        val item = msgList[0].copy().apply { this.timeTitle = true }
                        beanList.add(item)
                        msgList[0].top = true
                        msgList[0].bottom = true
                        beanList.add(msgList[0])
                    }
                    msgSize > 1 -> {
                        val item0 = msgList[0].copy().apply { timeTitle = true }
                        beanList.add(item0)
                        msgList[0].top = true
                        beanList.add(msgList[0])
                        for (i in 1 until msgSize) {
                            // Appending "000" scales each addtime by 1000 before the two
                            // neighbouring messages are compared with isSameDay.
                            val oldTime = msgList[i - 1].addtime + "000"
                            val newTime = msgList[i].addtime + "000"
                            if (DateUtils.isSameDay(oldTime.toLong(), newTime.toLong())) {
                                beanList.add(msgList[i])
                            } else {
                                // A new day starts: close the previous group and add a time title
                                val newItem = msgList[i].copy().apply { timeTitle = true }
                                // For messages on days A, A, B the rows become title A, A1 top, A2
                                // bottom, title B, B1 top.
                                beanList[beanList.size - 1].bottom = true
                                beanList.add(newItem)
                                msgList[i].top = true
                                beanList.add(msgList[i])
                            }
                        }
                    }
                }
                (androidx.compose.ui.graphics.vector.CommandJoiner.fromEnd(1, beanList) as MessageBean).bottom = true
                activity.adapter.setNewData(beanList)
                activity.adapter.notifyDataSetChanged()
                // The click listeners are set again on every successful load, each time with fresh
                // MessageItemListener instances.
                activity.adapter.setOnItemClickListener(MessageItemListener(activity))
                activity.adapter.setOnItemChildClickListener(MessageItemListener(activity))
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.binding.refreshLayout.isRefreshing = false
        NetClient.handleError(e)
    }

}
